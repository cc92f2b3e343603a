package de.alvifen.balance.editor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.jgraph.graph.BasicMarqueeHandler;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.Port;
import org.jgraph.graph.PortView;

/**
 * Class used to define and configure the marquee handler 
 * created in <code>CostBalanceEditor</code>. 
 * Where the Marquee handler is necessary for displaying the needed
 * context menu of the <code>CostBalanceEditor</code>. 
 * @see CostBalanceEditor
 */
public class MyMarqueeHandler extends BasicMarqueeHandler {
	
	// Holds the Start and the Current Point
	protected Point2D start, current;
		
	// Holds the first and the current port under the mousepointer
	protected PortView port, firstPort;
		
	//------------------------------------------
	public boolean isForceMarqueeEvent(MouseEvent e) {
		
		//Benachrichtige im Graphen existierende Graphzellenlistener darüber, daß eine Graphzelle selektiert wurde
		((CostBalanceEditor.MyGraph)CostBalanceEditor.costEditor.graph).notifyListenerGraphCellSelected(e);
		
		// Graph-cell listeners are notified on every query, before any branch, including right
		// clicks.
		if (SwingUtilities.isRightMouseButton(e))
			// Signal to start marquee selection
			return true;
		// If over a port, signal the start of a new connection 
		port = getSourcePortAt(e.getPoint());
		// A connection can start only while ports are visible.
		if (port != null && CostBalanceEditor.costEditor.graph.isPortsVisible())
			return true;
		return super.isForceMarqueeEvent(e);
	}
	//------------------------------------------
	
	public void mousePressed(MouseEvent e) {
			
		// Right clicks open a popup menu for the cell under the pointer, or with a null cell over
		// empty space.
		if (SwingUtilities.isRightMouseButton(e)) {
	    		// das Grafenobjekt
	    		Object cell = null;
	    		
	    		// Konstruiere Ort in Graphspezifischen Bezug
	    		Point2D loc = CostBalanceEditor.costEditor.graph.fromScreen(e.getPoint());
	    			    		
	    		// Init the selected Cell
	    		cell = CostBalanceEditor.costEditor.graph.getFirstCellForLocation(loc.getX(), loc.getY());
	    		
	    		JPopupMenu menu = CostBalanceEditor.costEditor.createPopupMenu(e.getPoint(),cell);

	    		// Display the Popup Menu at the point found above
	    		menu.show(CostBalanceEditor.costEditor.graph, e.getX(), e.getY());
		}
		
		
		else if (port != null && !e.isConsumed()
			&& CostBalanceEditor.costEditor.graph.isPortsVisible()) {
			// The start is held in screen coordinates because the connector is drawn directly with
			// Graphics.
			this.start = CostBalanceEditor.costEditor.graph.toScreen(port.getLocation(null));
			this.firstPort = port;
			// The event is consumed so the graph UI does not also start a move or selection.
			e.consume();
		} else
			super.mousePressed(e);
	}
	
	public void mouseDragged(MouseEvent e) {

		if (start != null && !e.isConsumed()) {
			// XOR drawing is its own inverse. Painting the old connector again erases it before
			// the new one is drawn.
			Graphics g = CostBalanceEditor.costEditor.graph.getGraphics();
			// Xor-Paint the old connector
			paintConnector(Color.black, CostBalanceEditor.costEditor.graph.getBackground(), g);
			// Lookup a port under the mousepointer
			port = getTargetPortAt(e.getPoint());
			
			// Over a port the line ends at that port's location. Otherwise it ends at the snapped
			// pointer position.
			if (port != null)
				current = CostBalanceEditor.costEditor.graph.toScreen(port.getLocation(null));
			else
				current = CostBalanceEditor.costEditor.graph.snap(e.getPoint());
			// Xor-Paint the new connector
			paintConnector(CostBalanceEditor.costEditor.graph.getBackground(), Color.black, g);
			// Consume Event
			// Note: This is to signal the BasicGraphUI's
			// MouseHandle to stop further event processing.
			e.consume();
		}
		super.mouseDragged(e);
	}

	/**
	 * Returns the topmost port at the specified location.
	 *
	 * @param point
	 * @return PortView
	 */
	public PortView getSourcePortAt(Point point) {
		// Find a Port View in Model Coordinates
		Point2D tmp = CostBalanceEditor.costEditor.graph.fromScreen(new Point(point));
		return CostBalanceEditor.costEditor.graph.getPortViewAt(tmp.getX(), tmp.getY());
	}
	
	/**
	 * Returns the target-port the cell under the specified location
	 *
	 * @param point
	 * @return PortView
	 */
	protected PortView getTargetPortAt(Point point) {
		// Find a Cell at point and Return its first Port
		Object cell = CostBalanceEditor.costEditor.graph.getFirstCellForLocation(point.x, point.y);
		
		// Returns the first port child of the cell other than the starting port. If there is none,
		// it falls back to whatever port lies under the pointer.
		for (int i = 0; i < CostBalanceEditor.costEditor.graph.getModel().getChildCount(cell); i++) {
			Object tmp = CostBalanceEditor.costEditor.graph.getModel().getChild(cell, i);
			tmp = CostBalanceEditor.costEditor.graph.getGraphLayoutCache().getMapping(tmp, false);
			
			if (tmp instanceof PortView && tmp != firstPort)
				return (PortView) tmp;
		}
		
		return getSourcePortAt(point);
	}

	public void mouseReleased(MouseEvent e) {
		
		// Ports are connected only when both ends exist and differ. Otherwise the graph is
		// repainted to clear the XOR preview.
		if (e != null && !e.isConsumed() && port != null && firstPort != null
			&& firstPort != port) {
			// Connect the first and the last port
			CostBalanceEditor.costEditor.connect((Port) firstPort.getCell(),
				(Port) port.getCell());
			e.consume();
		} else
			CostBalanceEditor.costEditor.graph.repaint();
		
		// The drag state is cleared so the next gesture starts fresh.
		firstPort = port = null;
		current = start = null;
		super.mouseReleased(e);
	}
	
	
	/**
	 * Used to Switch the Cursor of the Graph-Component
	 */
	public void mouseMoved(MouseEvent e) {
		if (e != null && this.getSourcePortAt(e.getPoint()) != null
			&& !e.isConsumed() && CostBalanceEditor.costEditor.graph.isPortsVisible()) {
			CostBalanceEditor.costEditor.graph.setCursor(new Cursor(Cursor.HAND_CURSOR));
			e.consume();
		}
		super.mouseReleased(e);
	}

	

	/**
	 * Use the Graphics for Drawing the Connector
	 *
	 * @param fg Foreground Color for the Connector
	 * @param bg Background Color for the Connector
	 * @param g Graphics Object
	 */
	protected void paintConnector(Color fg, Color bg, Graphics g) {
		// Set the Foreground
		g.setColor(fg);
		// Use the Xor-Mode for Drawing on Background
		g.setXORMode(bg);
		// Highlight the Current Port
		paintPort(CostBalanceEditor.costEditor.graph.getGraphics());
		
		// A line is drawn only while a connection drag is in progress.
		if (firstPort != null && start != null && current != null) {
			// Then Draw A Line From Start to Current Point
			g.drawLine((int) start.getX(), (int) start.getY(), (int) current.getX(), (int) current.getY());
		}
	}
	
	/**
	 * Use the Preview Flag to Draw a Highlighted Port
	 */
	protected void paintPort(Graphics g) {
		
		if (port != null) {
			// A port with an offset has its own position, so only its bounds are highlighted.
			// Otherwise the whole parent cell is highlighted.
			boolean o = (GraphConstants.getOffset(port.getAttributes()) != null);
			Rectangle2D r = (o) 
				? port.getBounds() : port.getParentView().getBounds();
				
			// The bounds are cloned so the conversion to screen coordinates cannot change the
			// view's own bounds.
			r = CostBalanceEditor.costEditor.graph.toScreen((Rectangle2D) r.clone());
			// The highlight grows 3 px on each side. For example, 10x10 at (20,20) becomes 16x16
			// at (17,17).
			r.setFrame(r.getX() - 3, r.getY() - 3, r.getWidth() + 6, r.getHeight() + 6);
			CostBalanceEditor.costEditor.graph.getUI().paintCell(g, port, r, true);
		}
	}

}
