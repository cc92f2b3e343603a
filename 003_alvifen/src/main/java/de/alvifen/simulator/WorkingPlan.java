/*
 * Holds a plan as an ordered series of Action objects keyed by row index, and serves them as a
 * three-column Swing table model (name, permanent unit, time) that popup commands can add to,
 * delete from and reorder. The keys must stay 0 to size-1, since lookups, appends and the table
 * all use them as row numbers. Progress through the actions is tracked either per TemporaryUnit
 * through its progress counter or by the plan's own status field. A template TemporaryUnit is
 * cloned for each new unit. The plan, its template unit, load process and actions are written to
 * and read back from a DOM tree, with class names recorded for re-creation.
 */
package de.alvifen.simulator;

import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.gui.menu.SfxMenuItem;
import de.alvifen.gui.menu.SfxPopupListener;
import de.alvifen.gui.table.CellTypeListener;
import de.alvifen.gui.table.SelectionCellEditor;
import de.alvifen.gui.table.SfxTable;
import de.alvifen.units.ModelNode;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.SfxAction;
import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeListener;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.AttributeTableIfc;
import de.alvifen.util.interfaces.SfxDebug;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WorkingPlan extends AbstractTableModel implements CellTypeListener, SfxDebug, AttributeTableIfc, XMLSerialisationIfc {

	/**
	 * Indexed 0, 1, 2 by getValueAt, setValueAt and getCellEditor.
	 */
	protected final String[] columnNames={"Name","Unit","Time"};
	protected static boolean debug = false;
	protected int id;
	protected String name;
	protected TemporaryUnit temporaryUnit;

	/**
	 * Integer keys 0 to size-1 match table rows; addAction and new_action append at key size, and
	 * delete_action renumbers after a removal.
	 */
	protected TreeMap actions;

	/**
	 * Index of the current action for the plan-level cursor used by getNextAction(), hasNext() and
	 * getAction(); an int field, so it starts at 0.
	 */
	protected int status;

	protected SfxTable table;
	protected JScrollPane tableview;
	protected SfxPopupListener popup;

	protected de.alvifen.simulator.process.LoadProcess loadProcess;
	protected de.alvifen.simulator.scheduler.Scheduler scheduler = de.alvifen.simulator.scheduler.Scheduler.scheduler;
	protected Model model = Model.model;

	protected AttributeManager attributeManager;
    protected AdvancedTable advancedTable;

	// Node Nr
	private static int nr=0;

	public WorkingPlan() {
		name = "unknown";
        advancedTable = new AdvancedTable(this);
		loadProcess = new de.alvifen.simulator.process.LoadProcess(this);
		attributeManager = new AttributeManager(this);
		actions = new TreeMap();
		id = nr++;
	}

	public void init() {
		loadProcess.init();
	}

	public de.alvifen.simulator.process.Process getProcess() {
		return (de.alvifen.simulator.process.Process) loadProcess;
	}

	public void setProcess(de.alvifen.simulator.process.Process l) {
		loadProcess = (de.alvifen.simulator.process.LoadProcess) l;
	}

	public int getId() {
		return id;
	}

	public de.alvifen.simulator.process.Process getProcessAt(int row) {
		return getAction(row).getProcess();
	}

	public void setProcessAt(de.alvifen.simulator.process.Process l, int row) {
		getAction(row).setProcess(l);
	}

	/**
	 * Appends: with 3 actions the new one gets key 3.
	 */
	public void addAction(Action item) {
		actions.put(new Integer(getRowCount()), item);
	}

	public Action getFirstAction() {
		return (Action) actions.get(new Integer(0));
	}

	/**
	 * On an empty plan this looks up key -1 and returns null.
	 */
	public Action getLastAction() {
		return (Action) actions.get(new Integer(getRowCount() - 1));
	}

	public Action getAction(int n) {
		return (Action) actions.get(new Integer(n));
	}

	/**
	 * Advances the unit's progress before the lookup, so it returns the action after the current
	 * one, or null past the last key.
	 */
	public Action getNextAction(TemporaryUnit tu) {
		tu.incrementProgress();
		return (Action) actions.get(new Integer(tu.getProgress()));
	}

	/**
	 * Same as the unit version but moves the plan's own status cursor.
	 */
	public Action getNextAction() {
		status++;
		return (Action) actions.get(new Integer(status));
	}

	public boolean hasNext(TemporaryUnit tu) {
		// Example: with 4 actions, progress 3 is the last index, so this returns false.
		if (tu.getProgress() != actions.size()-1) {
			return true;
		}
		return false;
	}

	public boolean hasNext() {
		if (status != actions.size()-1) {
			return true;
		}
		return false;
	}

	public Action getAction(TemporaryUnit tu) {
		return (Action) actions.get(new Integer(tu.getProgress()));
	}

	public Action getAction() {
		return (Action) actions.get(new Integer(status));
	}

	/**
	 * TreeMap values come in ascending key order, which is table row order.
	 */
	public Collection getAllActions() {
		return actions.values();
	}

    public int size()	{
	    return actions.size();
    }

	public void setName(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}

	public void setTemporaryUnit(TemporaryUnit tu) {
		temporaryUnit = tu;
	}

	public TemporaryUnit getTemporaryUnit() {
		return temporaryUnit;
	}

	/**
	 * Each unit gets its own clone of the template bound to this plan; if cloning throws,
	 * including when no template is set, the trace is printed and null returned.
	 */
	public TemporaryUnit getNewTemporaryUnit() {
		TemporaryUnit newtu = null;
		try {
			newtu = (TemporaryUnit) temporaryUnit.clone();
			newtu.setWorkingPlan(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newtu;
	}

	public String toString() {
		return name;
	}

	/**
	 * Registers the same popup menu on the table and its scroll pane, so it opens over rows and
	 * over empty space below them.
	 */
	public void initTable() {
		table = new SfxTable(this);
        tableview = new JScrollPane(table);
		popup = new SfxPopupListener(table);
		popup.setDefaultPopupMenu(new ItemPopup(this));
		popup.setDefaultPopupMenu(Object.class, new ItemPopup(this));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		TableColumn col = table.getColumnModel().getColumn(0);
		col.setPreferredWidth(150);
		table.getColumnModel().getColumn(0).setPreferredWidth(100);
		table.getColumnModel().getColumn(1).setPreferredWidth(80);
		table.getColumnModel().getColumn(2).setPreferredWidth(20);
		table.addMouseListener(popup);
		tableview.addMouseListener(popup);
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}
	/**
	 * Any column other than 0 or 1 shows the action's time as text.
	 */
	public Object getValueAt(int row,int col) {
		Action item = (Action) actions.get(new Integer(row));
		if (col== 0 ) return item.getName();
		if (col== 1 ) return item.getPermanentUnit();
		return new StringBuffer().append(item.getTime()).toString();
	}
	public int getColumnCount() {
		return columnNames.length;
	}
	public int getRowCount() {
		return actions.size();
	}
	/**
	 * Every cell is editable; getCellEditor chooses the editor per column.
	 */
	public boolean isCellEditable(int row,int col) {
		return true;
	}

	public SfxTable getTable() {
		return table;
	}

	public JScrollPane getTableView() {
		return tableview;
	}

	/**
	 * Column 1 expects a ModelNode from the selection editor; column 2 text is parsed as a double
	 * and throws NumberFormatException if it is not numeric.
	 */
	public void setValueAt(Object aValue, int row, int col) {
		Action item = (Action) actions.get(new Integer(row));
		if (col== 0 ) item.setName(aValue.toString());
		if (col== 1 ) item.setPermanentUnit((ModelNode)aValue);
		else if (col== 2 ) item.setTime(Double.parseDouble(aValue.toString()));
	}

	/**
	 * Column 1 offers a choice of the model's current units; other columns get a plain text field.
	 * A new editor is built on each call.
	 */
	public TableCellEditor getCellEditor(int row, int col) {
		if (col==1) {
			return new SelectionCellEditor(model.getUnits());
		}
		TableCellEditor edit = new DefaultCellEditor(new JTextField(20));
		return edit;
	}

	public TableCellRenderer getCellRenderer(int row, int col) {
		return null;
	}

 	/**
 	 * Writes a workingPlan element holding attributes, then the template unit, the process, and
 	 * each action in row order; the type attributes record class names so XMLDOMin can re-create
 	 * the objects by reflection.
 	 */
 	public void XMLDOMout (Document doc, Element elem) {
		Element wpElement = doc.createElement("workingPlan");
		wpElement.setAttribute("type",this.getClass().getName());
		// Attributes
		attributeManager.XMLDOMout(doc,wpElement);
		// TemporaryUnit
		Element childElement = doc.createElement("temporaryUnit");
		childElement.setAttribute("type", temporaryUnit.getClass().getName());
		childElement.setAttribute("identity", temporaryUnit.getIdentity());
     	temporaryUnit.XMLDOMout(doc,childElement);
		wpElement.appendChild(childElement);
		// LoadProcess
		Element processElement = doc.createElement("process");
		processElement.setAttribute("type", loadProcess.getClass().getName());
     	loadProcess.XMLDOMout(doc,processElement);
		wpElement.appendChild(processElement);
		// Actions
		Action act;
		Iterator it = actions.values().iterator();
		while (it.hasNext()) {
			// Catching per action lets the remaining actions still be written if one fails.
			try {
				act =(Action) it.next();
				act.XMLDOMout(doc, wpElement);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		elem.appendChild(wpElement);
	}

 	/**
 	 * getElementsByTagName searches all descendants of root, so item(0) is the first matching
 	 * element at any depth. Each section has its own error handling, so a failure in one does not
 	 * stop the others.
 	 */
 	public void XMLDOMin (Document doc, Element root) {
		// Attributes
		attributeManager.XMLDOMin(doc,root);

		// TemporaryUnit
		try {
			Element unitElement = (Element)(root.getElementsByTagName("temporaryUnit")).item(0);
			String className = unitElement.getAttribute("type");
			Class tuClass = Class.forName(className);
			// Needs a public no-argument constructor on the recorded class.
			TemporaryUnit tu = (TemporaryUnit) tuClass.newInstance();
			// Identität setzen
			String ident = unitElement.getAttributeNode("identity").getValue();
			System.out.println("Identity "+ident);
			tu.setIdentity(ident);
			tu.XMLDOMin(doc, unitElement);
			setTemporaryUnit(tu);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// LoadProcess
		Element procElement = (Element)(root.getElementsByTagName("process")).item(0);
		try {
			String processClassName = procElement.getAttribute("type");
			Class processClass = Class.forName(processClassName);

			// setWorkingPlan comes before XMLDOMin so the process is bound to this plan while it
			// reads its own data.
			loadProcess = (de.alvifen.simulator.process.LoadProcess) processClass.newInstance();
			loadProcess.setWorkingPlan(this);

			loadProcess.XMLDOMin(doc, procElement);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Actions
		NodeList actionList= root.getElementsByTagName("action");
		for (int i = 0; i < actionList.getLength(); i++) {
			Element actionElement = (Element) actionList.item(i);
			Action act = new Action();
			act.XMLDOMin(doc,actionElement);
			addAction(act);
		}
	}


	public void new_action(SfxAction a) {
		Action p = new Action("unknown");
		int nr = getRowCount();
		actions.put(new Integer(nr), p);
		// The insert event makes the table show the new row at index nr.
		fireTableRowsInserted(nr, nr);
	}

	public void delete_action(SfxAction a) {
		// With no selection this is -1; removing that key changes nothing, and the renumbering
		// below leaves the order as it was.
		int actnum = table.getSelectedRow();
		actions.remove(new Integer(actnum));
		// renumber the remaining actions so the keys match the row indices again
		TreeMap renumbered = new TreeMap();
		int nr = 0;
		// Example: keys 0, 1, 2 with 1 deleted become 0 → 0 and 2 → 1, so keys match row indices
		// again.
		for (Iterator it = actions.values().iterator(); it.hasNext();) {
			renumbered.put(new Integer(nr++), it.next());
		}
		actions = renumbered;
		fireTableStructureChanged();
	}

	public void move_action_up(SfxAction a) {
		int actnum = table.getSelectedRow();
		// The first key is 0 while the keys stay contiguous, so only a selected row above 0 moves;
		// -1 or 0 leaves the order unchanged.
		int first = Integer.parseInt(actions.firstKey().toString());
		if (first < actnum) {
			switchActions(actnum,actnum-1);
		}
		fireTableStructureChanged();
	}

	/**
	 * Swaps the two actions' places while the keys stay the same; both keys must exist, or a null
	 * is stored.
	 */
	private void switchActions(int n1, int n2) {
		Action act1 = (Action) actions.get(new Integer(n1));
		Action act2 = (Action) actions.get(new Integer(n2));
		actions.put(new Integer(n1), act2);
		actions.put(new Integer(n2), act1);
	}

	public void move_action_down(SfxAction a) {
		int actnum = table.getSelectedRow();
		// Example: last key 3 and row 3 selected gives no move.
		int last= Integer.parseInt(actions.lastKey().toString());
		// only move when a row is selected
		if (actnum >= 0 && last > actnum) {
			switchActions(actnum,actnum+1);
		}
		fireTableStructureChanged();
	}

	public static void setDebug(boolean d) {
		debug = d;
	}

	// Popups
	class ItemPopup extends JPopupMenu {
		ItemPopup(Object target) {
			SfxMenuItem item1= new SfxMenuItem("New Action",new SfxAction(target,"new_action"));
			SfxMenuItem item2= new SfxMenuItem("Delete Action",new SfxAction(target,"delete_action"));
			SfxMenuItem item3= new SfxMenuItem("Move Action Up",new SfxAction(target,"move_action_up"));
			SfxMenuItem item4= new SfxMenuItem("Move Action Down",new SfxAction(target,"move_action_down"));
			this.add(item1);
			this.add(item2);
			this.add(item3);
			this.add(item4);
		}
	}

	/**
	 * The three attribute-listener methods neither store nor notify listeners.
	 */
	public void addAttributeListener(AttributeListener l) {

	}

	public void removeAttributeListener(AttributeListener l) {

	}

	public void notifyAttributeChanged(String name) {

	}

	public static Attribute[] attribute = new Attribute[] {
		new Attribute("Name","name","WorkingPlan",String.class,4),
	};

    public JComponent getAdvancedTable()	{
		return advancedTable.getTableView();
	}
}
