package de.alvifen.balance.editor;

import de.alvifen.balance.calculation.Workingtime_Basicdefinitions;
import de.alvifen.balance.costDriver.makeDefaultCostDriverList.MakeDefaultCostDriverList;
import de.alvifen.balance.expandedJgraph.CostGraphCell;
import de.alvifen.balance.gui.PopupFunctions;
import de.alvifen.gui.menu.SfxMenuItem;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorTemporaryUnitTree;
import de.alvifen.module.costBalance.costUnits.CalculationPropertiesUnit;
import de.alvifen.module.costBalance.costUnits.CostCentre;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costUnits.ProcessCostParameter;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;
import de.alvifen.util.SfxAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.Port;

/**
 * Der Kostenbilanz-Editor: die Kostenhierarchie als JGraph-Graph. Jede Graphzelle
 * (CostGraphCell) gehoert zu einer CostUnit im Baum CHTree; eine Kante fuehrt von der
 * Eltern-Unit zur Kind-Unit. Graph, Baum und Attributtabelle werden ueber die Listener
 * in Schritt gehalten.
 */
public class CostBalanceEditor extends JPanel implements CHTreeChangedListener,
		CHGraphChangedListener, CostUnitAttributeChangedListener, TreeModelListener {

	public static CostBalanceEditor costEditor = new CostBalanceEditor();

	/** der Graph (MyGraph) */
	public JGraph graph;

	/** Baum der Kostenhierarchie; seine Wurzel wird weder gezeichnet noch gespeichert */
	public CostHierarchyTree CHTree;

	/** Baum der temporaeren Einheiten (Werkstuecke) */
	public SimulatorTemporaryUnitTree TUTree;

	/** Kostentreiber (CostDriver) */
	public ArrayList costDriverList = new ArrayList();

	/** Bausteine des Simulators (SimulatorPermanentUnit) */
	public ArrayList simulatorPermanentUnitList = new ArrayList();

	/** Arbeitsplaene des Simulators (SimulationWorkingPlan) */
	public ArrayList simulatorWorkingPlanList = new ArrayList();

	public Workingtime_Basicdefinitions workingtimeBasicdefinitions = new Workingtime_Basicdefinitions();

	public CostBalanceEditor() {
		super(new BorderLayout());
		new MakeDefaultCostDriverList(costDriverList);

		graph = new MyGraph(new DefaultGraphModel() {
			// im Graphen editierte Beschriftung ist der Name der CostUnit
			public Object valueForCellChanged(Object cell, Object newValue) {
				if (!(cell instanceof CostGraphCell))
					return super.valueForCellChanged(cell, newValue);
				CostUnit unit = ((CostGraphCell) cell).getBrother();
				String oldName = unit.getName();
				unit.setName(newValue.toString());
				return oldName;
			}
		});
		graph.setMarqueeHandler(new MyMarqueeHandler());
		graph.setPortsVisible(true);
		((MyGraph) graph).addCHGraphChangedListener(this);

		CHTree = new CostHierarchyTree();
		CostUnit root = new CostUnit();
		root.setName("Kostenhierarchie");
		CHTree.addNode(root);
		CHTree.addCHTreeChangedListener(this);
		CHTree.addTreeModelListener(this);

		TUTree = new SimulatorTemporaryUnitTree();

		add(new JScrollPane(graph), BorderLayout.CENTER);
	}

	/**
	 * Werkzeugleiste: Verbinden schaltet die Ports ein und aus; nur ueber sichtbare
	 * Ports lassen sich Zellen verbinden (MyMarqueeHandler).
	 */
	public JToolBar createToolBar() {
		JToolBar toolbar = new JToolBar();
		toolbar.setFloatable(false);
		final JToggleButton connectButton = new JToggleButton("Verbinden", graph.isPortsVisible());
		connectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				graph.setPortsVisible(connectButton.isSelected());
			}
		});
		toolbar.add(connectButton);
		return toolbar;
	}

	/**
	 * Kontextmenue des Graphen: neue Units jeder Art an der Stelle, und fuer eine Zelle
	 * das Loeschen ihrer Unit.
	 */
	public JPopupMenu createPopupMenu(Point pt, Object cell) {
		JPopupMenu menu = new JPopupMenu();
		final Point2D loc = graph.fromScreen(new Point(pt));
		String[] unitTypes = { "SimulationUnit", "CostCentre", "CostParameter", "KeyValue",
				"ProcessCostParameter", "CalculationPropertiesUnit" };
		for (int i = 0; i < unitTypes.length; i++) {
			final String unitType = unitTypes[i];
			menu.add(new AbstractAction("Add new " + unitType) {
				public void actionPerformed(ActionEvent e) {
					try {
						PopupFunctions.class.getMethod("add_new_" + unitType, new Class[] { Integer.TYPE, Integer.TYPE })
								.invoke(PopupFunctions.popupFunctions, new Object[] { new Integer((int) loc.getX()), new Integer((int) loc.getY()) });
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
		}
		if (cell instanceof CostGraphCell) {
			menu.addSeparator();
			menu.add(new SfxMenuItem("Delete CostUnit", new SfxAction(PopupFunctions.popupFunctions, "delete_CostUnit", ((CostGraphCell) cell).getBrother())));
		}
		return menu;
	}

	/**
	 * Verbindet zwei Zellen: die Unit des Ziels wandert im Baum unter die Unit der Quelle,
	 * ein Kostenparameter stammt dann urspruenglich von ihr. Die Kante zeichnet chTreeChanged.
	 */
	public void connect(Port source, Port target) {
		CostUnit parent = ((CostGraphCell) ((DefaultPort) source).getParent()).getBrother();
		CostUnit child = ((CostGraphCell) ((DefaultPort) target).getParent()).getBrother();
		// keine Schleife: die Quelle darf nicht unter dem Ziel haengen
		if (parent == child || child.isChild(parent))
			return;
		if (child instanceof CostParameter)
			((CostParameter) child).setOriginallyFrom_costCentre(parent.getUniqueId());
		((CostUnit) child.getParent()).removeChild(child);
		CHTree.addNode(parent, child);
	}

	/** Verbindet die Zellen an den beiden Punkten */
	public void Edgezeichnen(int x1, int y1, int x2, int y2) {
		Object source = graph.getFirstCellForLocation(x1, y1);
		Object target = graph.getFirstCellForLocation(x2, y2);
		if (source instanceof CostGraphCell && target instanceof CostGraphCell)
			connect((Port) ((CostGraphCell) source).getChildAt(0), (Port) ((CostGraphCell) target).getChildAt(0));
	}

	/** der Punkt des Ports einer platzierten Zelle: ihre Mitte */
	public Point PunktaufPortumrechnen(GCellproperties gCproperties) {
		return new Point(gCproperties.getPosX() + gCproperties.getWidth() / 2,
				gCproperties.getPosY() + gCproperties.getHeight() / 2);
	}

	/** eine per Popup erzeugte Unit beliebiger Art einfuegen */
	public void DnD_triggers_insert(CostUnit unit) {
		drawCell(new GCellproperties(), null, unit);
		CHTree.addNode(unit);
	}

	public void insert_SimulationUnit(GCellproperties gCproperties, Point point, SimulationUnit unit) {
		drawCell(gCproperties, point, unit);
		CHTree.addNode(unit);
	}

	public void insert_CostCentre(GCellproperties gCproperties, Point point, CostCentre unit) {
		drawCell(gCproperties, point, unit);
		CHTree.addNode(unit);
	}

	public void insert_CostParameter(GCellproperties gCproperties, Point point, CostParameter unit) {
		drawCell(gCproperties, point, unit);
		CHTree.addNode(unit);
	}

	public void insert_KeyValue(GCellproperties gCproperties, Point point, KeyValue unit) {
		drawCell(gCproperties, point, unit);
		CHTree.addNode(unit);
	}

	public void insert_ProcessCostParameter(GCellproperties gCproperties, Point point, ProcessCostParameter unit) {
		drawCell(gCproperties, point, unit);
		CHTree.addNode(unit);
	}

	public void insert_CalculationPropertiesUnit(GCellproperties gCproperties, Point point, CalculationPropertiesUnit unit) {
		drawCell(gCproperties, point, unit);
		CHTree.addNode(unit);
	}

	/**
	 * Zeichnet die Zelle einer Unit mit Lage und Farbe aus den GCellproperties und einem Port;
	 * Zelle und Unit kennen einander.
	 */
	protected void drawCell(GCellproperties gC, Point point, CostUnit unit) {
		if (point != null) {
			gC.setPosX(point.x);
			gC.setPosY(point.y);
		}
		Color back = gC.getGCellBackColor_CostCentre();
		Color border = gC.getGCellBorderColor();
		if (unit instanceof SimulationUnit)
			back = gC.getGCellBackColor_SimulationUnit();
		if (unit instanceof CostParameter)
			back = gC.getGCellBackColor_CostParameter();
		if (unit instanceof ProcessCostParameter)
			back = gC.getGCellBackColor_ProcessCostParameter();
		if (unit instanceof KeyValue)
			back = gC.getGCellBackColor_KeyValue();
		if (unit instanceof CalculationPropertiesUnit) {
			back = gC.getGCellBackColor_CalculationPropertiesUnit();
			border = gC.getGCellBorderColor_CalculationPropertiesUnit();
		}
		CostGraphCell cell = new CostGraphCell(unit);
		cell.setBrother(unit);
		unit.setSister(cell);
		Map attributes = cell.getAttributes();
		GraphConstants.setBounds(attributes, new Rectangle2D.Double(gC.getPosX(), gC.getPosY(), gC.getWidth(), gC.getHeight()));
		GraphConstants.setBackground(attributes, back);
		GraphConstants.setOpaque(attributes, true);
		GraphConstants.setBorderColor(attributes, border);
		cell.add(new DefaultPort(gC.getPortname()));
		graph.getGraphLayoutCache().insert(cell);
		unit.addCostUnitAttributeChangedListener(this);
	}

	// CHTreeChangedListener

	/**
	 * Der Baum hat sich geaendert: Zellen und Kanten, die nicht mehr zum Baum passen,
	 * werden entfernt; Units ohne Zelle (z.B. Ergebnisse der Berechnung) werden unter
	 * ihrer Eltern-Unit gezeichnet, fehlende Kanten ergaenzt.
	 */
	public void chTreeChanged() {
		GraphModel model = graph.getModel();
		ArrayList units = new ArrayList();
		collectUnits((CostUnit) CHTree.getRoot(), units);

		ArrayList removed = new ArrayList();
		Object[] roots = DefaultGraphModel.getRoots(model);
		for (int i = 0; i < roots.length; i++) {
			if (roots[i] instanceof CostGraphCell) {
				if (!units.contains(((CostGraphCell) roots[i]).getBrother()))
					removed.add(roots[i]);
			} else if (model.isEdge(roots[i])) {
				CostGraphCell source = (CostGraphCell) DefaultGraphModel.getSourceVertex(model, roots[i]);
				CostGraphCell target = (CostGraphCell) DefaultGraphModel.getTargetVertex(model, roots[i]);
				if (source == null || target == null || target.getBrother().getParent() != source.getBrother())
					removed.add(roots[i]);
			}
		}
		graph.getGraphLayoutCache().remove(removed.toArray(), true, true);

		for (Iterator it = units.iterator(); it.hasNext();) {
			CostUnit unit = (CostUnit) it.next();
			CostUnit parent = (CostUnit) unit.getParent();
			if (unit.getSister() == null || !model.contains(unit.getSister())) {
				GCellproperties gC = new GCellproperties();
				if (parent.getSister() != null) {
					Rectangle2D parentBounds = graph.getCellBounds(parent.getSister());
					gC.setPosX((int) parentBounds.getX() + 20);
					gC.setPosY((int) parentBounds.getMaxY() + 20 + 60 * parent.getIndex(unit));
				}
				drawCell(gC, null, unit);
			}
			if (parent.getSister() != null
					&& DefaultGraphModel.getEdgesBetween(model, parent.getSister(), unit.getSister(), true).length == 0) {
				DefaultEdge edge = new DefaultEdge();
				GraphConstants.setLineEnd(edge.getAttributes(), GraphConstants.ARROW_CLASSIC);
				GraphConstants.setEndFill(edge.getAttributes(), true);
				graph.getGraphLayoutCache().insertEdge(edge, parent.getSister().getChildAt(0), unit.getSister().getChildAt(0));
			}
		}
	}

	/** alle Units unter der Unit, Eltern vor Kindern */
	protected void collectUnits(CostUnit parent, ArrayList units) {
		for (Enumeration e = parent.children(); e.hasMoreElements();) {
			CostUnit unit = (CostUnit) e.nextElement();
			units.add(unit);
			collectUnits(unit, units);
		}
	}

	public void costUnitRemoved(CostUnit cU) {
		// die Zellen entfernt chTreeChanged
	}

	public void costUnitSwitched(CostUnit cU, CostUnit parentcU) {
		// die Kanten setzt chTreeChanged
	}

	/** im Baum gewaehlt: die Zelle im Graphen waehlen */
	public void costUnitSelected(CostUnit cU) {
		if (cU.getSister() != null)
			graph.setSelectionCell(cU.getSister());
	}

	// CHGraphChangedListener

	public void chGraphChanged() {
	}

	public void costGraphCellRemoved(CostGraphCell cGC) {
	}

	public void costGraphCellSwitched(CostGraphCell cGC, CostGraphCell parentcGC) {
	}

	/** im Graphen angeklickt: die Unit im Baum waehlen (zeigt ihre Attribute) */
	public void costGraphCellSelected(MouseEvent evt) {
		if (evt.getID() != MouseEvent.MOUSE_PRESSED)
			return;
		Object cell = graph.getFirstCellForLocation(evt.getX(), evt.getY());
		if (cell instanceof CostGraphCell)
			CHTree.getTree().setSelectionPath(new TreePath(CHTree.getPathToRoot(((CostGraphCell) cell).getBrother())));
	}

	// CostUnitAttributeChangedListener

	/** Name im Baum und Beschriftung im Graphen nachfuehren */
	public void costUnitAttributeChanged(CostUnit cU) {
		CHTree.nodeChanged(cU);
		graph.refresh();
	}

	// TreeModelListener des CHTree

	public void treeStructureChanged(TreeModelEvent e) {
		chTreeChanged();
	}

	public void treeNodesChanged(TreeModelEvent e) {
	}

	public void treeNodesInserted(TreeModelEvent e) {
	}

	public void treeNodesRemoved(TreeModelEvent e) {
	}

	/**
	 * Der Graph des Kostenbilanz-Editors; meldet angeklickte Zellen an die CHGraphChangedListener.
	 */
	public static class MyGraph extends JGraph {

		protected LinkedList chGraphChangedListener = new LinkedList();

		public MyGraph(GraphModel model) {
			super(model);
		}

		public void addCHGraphChangedListener(CHGraphChangedListener listener) {
			chGraphChangedListener.add(listener);
		}

		public void notifyListenerGraphCellSelected(MouseEvent evt) {
			for (Iterator it = chGraphChangedListener.iterator(); it.hasNext();)
				((CHGraphChangedListener) it.next()).costGraphCellSelected(evt);
		}
	}

	/**
	 * Das Graphmodell als Baum (Graphmodeltest): die Wurzeln des Modells und ihre Kinder.
	 */
	public static class GraphModelTreeNode implements TreeNode {

		protected GraphModel model;

		protected Object cell;

		protected TreeNode parent;

		public GraphModelTreeNode(GraphModel aModel) {
			this(aModel, null, null);
		}

		protected GraphModelTreeNode(GraphModel aModel, Object aCell, TreeNode aParent) {
			model = aModel;
			cell = aCell;
			parent = aParent;
		}

		public TreeNode getChildAt(int i) {
			return new GraphModelTreeNode(model, (cell == null) ? model.getRootAt(i) : model.getChild(cell, i), this);
		}

		public int getChildCount() {
			return (cell == null) ? model.getRootCount() : model.getChildCount(cell);
		}

		public TreeNode getParent() {
			return parent;
		}

		public int getIndex(TreeNode node) {
			Object child = ((GraphModelTreeNode) node).cell;
			return (cell == null) ? model.getIndexOfRoot(child) : model.getIndexOfChild(cell, child);
		}

		public boolean getAllowsChildren() {
			return true;
		}

		public boolean isLeaf() {
			return getChildCount() == 0;
		}

		public Enumeration children() {
			Vector v = new Vector();
			for (int i = 0; i < getChildCount(); i++)
				v.add(getChildAt(i));
			return v.elements();
		}

		public String toString() {
			return (cell == null) ? "Graph" : String.valueOf(cell);
		}
	}
}
