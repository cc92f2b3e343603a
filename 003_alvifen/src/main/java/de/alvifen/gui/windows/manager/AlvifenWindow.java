/*
 * Provides the leaf window of the window tree: a panel with a fixed title toolbar on top and its
 * content in the centre. As a leaf it ignores all child-node calls. It stores the parent node, the
 * side and the shown flag that the window manager sets and reads.
 */
package de.alvifen.gui.windows.manager;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * A default window in alvifen
 *
 */
public class AlvifenWindow extends JPanel implements WindowNodeIfc {

	protected WindowManager wm=WindowManager.wm;

	protected int id;
	
	protected int direction;
	
	protected String name;
	
	protected WindowNodeIfc parent;
	
	protected int position;
	
	protected boolean visible;
	
	private static int nr=0;
	
	public AlvifenWindow(String n) {
		super(new BorderLayout());
		name=n;
		// Called from the constructor, so an override runs before the subclass's own fields are
		// initialised.
		add(getInsideToolbar(), BorderLayout.PAGE_START);
		// Ids come from one counter shared by all windows, starting at 0.
		id=AlvifenWindow.nr++;
		visible=false;
	}
	
	protected JToolBar getInsideToolbar() {
		return new InsideToolBar(this);
	}
	
	public void add(JComponent comp) {
		add(comp, BorderLayout.CENTER);
	}
	
	public void setPosition(int p) {
		position=p;
	}
	
	public String getName() {
		return name;
	}
	
	public int getPosition() {
		return position;
	}
	
	public Object getContent() {
		return this;
	}
	
	public void setParentNode(WindowNodeIfc w) {
		parent=w;
	}
	
	public void removeChildNodes() {}
	public void removeChildNode(WindowNodeIfc c) {}
	public void addChildNode(WindowNodeIfc win,int dir) {}
	public WindowNodeIfc getParentNode() {
		return parent;
	}
	public boolean isLeaf() {
		return true;
	}
	
	/**
	 * Tracks whether the manager counts this window as open, apart from Swing's own visibility.
	 */
	public void setShown(boolean flag) {
		visible=flag;
	}
	
	public boolean isShown() {
		return visible;
	}
	
	protected URL getURL(String fileName) {
        return getClass().getClassLoader().getResource(fileName);
    }
	
	class InsideToolBar extends JToolBar {
		protected JLabel label;
		
		public InsideToolBar(AlvifenWindow window) {
			setLayout(new BorderLayout());
			label=new JLabel(window.getName());
			setFloatable(false);
			add(label,"West");
		}
	}
} // end of AlvifenWindow
