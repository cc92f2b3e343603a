package de.alvifen.simulator;

import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.gui.menu.SfxMenuItem;
import de.alvifen.gui.menu.SfxPopupListener;
import de.alvifen.gui.table.CellTypeListener;
import de.alvifen.gui.table.ProcessCellEditor;
import de.alvifen.gui.table.SfxTable;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.SfxAction;
import de.alvifen.util.interfaces.SfxDebug;

import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class holds the WorkingPlanTable
 */
public class WorkingPlanTable extends AbstractTableModel implements CellTypeListener,
                                                            de.alvifen.simulator.scheduler.SimulationStatusListener,
                                                            SfxDebug,
                                                            XMLSerialisationIfc {

    /**
     * Static Membervariable "plans"
     */
    public static WorkingPlanTable plans = new WorkingPlanTable();

    /**
     * Membervariable debug switches the debug output
     */
    protected static boolean debug = false;

    /**
     * Membervariable table is an instanc of <tt>SfxTable</tt>
     */
    protected de.alvifen.gui.table.SfxTable table;

    /**
     * Membervariable popup is an instance of <tt>SfxPopupListener</tt>
     */
    protected SfxPopupListener popup;

    /**
     * Membervariable workingPlans is the list of all workingplans
     */
    protected TreeMap workingPlans;

    /**
     * Membervariable tableview is an instance of <tt>JScrollPane</tt>.
     * It is the panel that holds all the content.
     */
    protected javax.swing.JScrollPane tableview;

    /**
     * Editor for the process column
     */
    protected ProcessCellEditor processEditor;

    /**
     * scheduler is the <tt>Scheduler</tt> that hold the <tt>EventList</tt>
     */
    protected de.alvifen.simulator.scheduler.Scheduler scheduler = de.alvifen.simulator.scheduler.Scheduler.scheduler;

    /**
     * The Column Names.
     */
    protected final String[] columnNames = { "Nr","Working Plan","Process" };

    /**
     * Creates a table model that can hold a list of working plans.
     * Registers itself as simulation status listener and creates the process editor.
     */
    protected WorkingPlanTable() {
        // Runs for the shared instance when the class is first loaded. The scheduler field
        // initializer has already run, so registration uses Scheduler.scheduler as it stands at
        // that moment.
        workingPlans = new TreeMap();
        scheduler.addSimulationStatusListener(this);
        processEditor = new ProcessCellEditor();
    }

    /**
     * Creates an new table of working plans.
     */
    public void newWorkingplanTable() {
        // Replaces the map instead of clearing it. The data-changed event makes the view re-read
        // the row count, which is now zero.
        workingPlans = new TreeMap();
        fireTableDataChanged();
    }

    /**
     * Initialises every workingplan.
     */
    public void initAllWorkingPlans() {

        // TreeMap keys iterate in ascending order, so plans are initialised in row order.
        Iterator it = workingPlans.keySet().iterator();
        while(it.hasNext()) {
            Integer key = (Integer)it.next();
            WorkingPlan value = (WorkingPlan)workingPlans.get(key);
            value.init();
        }
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Returns the row number, the working plan or its process.
     */
    public Object getValueAt(int row, int col) {

        // Rows are shown one-based: row 0 displays "1".
        if (col == 0)
            return new StringBuffer("").append(row+1).toString();
        // Keys are always the row indices 0..size-1, so a row maps straight to its key.
        // addWorkingPlan and delete_workingplan keep that rule.
        if (col == 1)
            return workingPlans.get(new Integer(row));
        else return ((WorkingPlan)workingPlans.get(new Integer(row))).getProcess();

    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return workingPlans.size();
    }

    /**
     * All columns except the number column are editable.
     */
    public boolean isCellEditable(int row, int col) {
        // The number column is derived from the row index and cannot be edited.
        if (col!=0) return true;
        else return false;
    }

    /**
     * Moves the TableView to a Swing Panel
     */
    public void initTable() {
        // getTable, getTableView, the delete and duplicate actions and getCellEditor all use
        // table, so this must run before them.
        table = new SfxTable(this);
        tableview = new JScrollPane(table);

        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);

        popup = new SfxPopupListener(table);
        popup.setDefaultPopupMenu(new ListPopup(this));
        popup.setDefaultPopupMenu(Object.class,new ListPopup(this));
        table.getColumnModel().getColumn(0).setPreferredWidth(50);
        table.getColumnModel().getColumn(1).setPreferredWidth(250);

        // Listening on the scroll pane as well lets the popup open for clicks outside the table
        // rows.
        table.addMouseListener(popup);
        tableview.addMouseListener(popup);
    }

    public SfxTable getTable() { return table; }

    public JScrollPane getTableView() {
        return tableview;
    }

    /**
     * Sets the name (column 1) or the process (column 2) of a working plan.
     */
    public void setValueAt(Object aValue, int row, int col) {
        WorkingPlan wp = (WorkingPlan)workingPlans.get(new Integer(row));
        if (col == 1) {
            wp.setName(aValue.toString());
            workingPlans.put(new Integer(row),wp);
        }
        if (col == 2) {
            wp.setProcess((de.alvifen.simulator.process.Process)aValue);
        }
    }

    /**
     * Adds an existing workingplan to the tabelview
     * @param wp a WorkingPlan
     */
    public void addWorkingPlan(WorkingPlan wp) {
        // The current size is the next free key, which keeps the keys contiguous. With rows 0..2
        // the new plan gets key 3 and is shown as "4".
        int nr = getRowCount();
        wp.initTable();
        workingPlans.put(new Integer(nr),wp);
        fireTableRowsInserted(nr, nr);
    }

    /**
     * Adds a new empty working plan.
     * @param action
     */
    public void new_workingplan(SfxAction action) {
        WorkingPlan wp = new WorkingPlan();

        addWorkingPlan(wp);
    }

    /**
     * Deletes the selected working plan.
     * @param action
     */
    public void delete_workingplan(SfxAction action) {
        getRowCount();
        // getSelectedRow returns -1 without a selection. Removing key -1 changes nothing, and no
        // event is fired below.
        int del = table.getSelectedRow();
        workingPlans.remove(new Integer(del));
        // renumber the remaining plans so the keys match the row indices again
        TreeMap renumbered = new TreeMap();
        // values() runs in ascending key order, so relative order is kept. Keys 0,1,2,3 with 1
        // deleted become 0,1,2.
        Iterator it = workingPlans.values().iterator();
        int nr = 0;
        while(it.hasNext()) {
            renumbered.put(new Integer(nr++), it.next());
        }
        workingPlans = renumbered;
        if (del >= 0) fireTableRowsDeleted(del, del);
    }

    /**
     * Adds a copy of the selected working plan.
     * @param action
     */
    public void duplicate_workingplan(SfxAction action) {
        // With no selection cp is -1, the lookup yields null and nothing is copied.
        int cp = table.getSelectedRow();
        WorkingPlan original = (WorkingPlan)workingPlans.get(new Integer(cp));
        if (original == null) return;
        WorkingPlan copy = new WorkingPlan();

        copy.setName("copy of "+original.getName());
        // The copy gets new Action instances built from the original's, not the original's own
        // objects.
        Iterator it = original.getAllActions().iterator();
        while(it.hasNext()){
            copy.addAction(new Action((Action)it.next()));
        }

        de.alvifen.units.TemporaryUnit tu = null;
        try{
            // Only the unit's class is reused, and a new instance is made with its no-argument
            // constructor. If that fails, or the original has no unit, the exception is printed
            // and the copy gets null.
            tu = (de.alvifen.units.TemporaryUnit)original.getTemporaryUnit().getClass().newInstance();
        }catch(Exception e) {e.printStackTrace();}

        copy.setTemporaryUnit(tu);

        // The copy is appended as the last row, not next to the original.
        addWorkingPlan(copy);
    }

    /**
     * Returns the process editor for the process column,
     * otherwise the table's default editor for the cell value.
     */
    public TableCellEditor getCellEditor(int row, int col) {

        if (col==2) {
            // A single editor instance serves every row, so it is loaded with this row's process
            // each time it is requested.
            processEditor.setProcess(((WorkingPlan)workingPlans.get(new Integer(row))).getProcess());
            return processEditor;
        } else
        return table.getDefaultEditor(getValueAt(row,col).getClass());
    }

    public TableCellRenderer getCellRenderer(int row, int col) {
        return null;
    }

    public void timeChanged(double time) {}

    /**
     * Not implemented.
     */
    public void eventListChanged(int size) {}

    public void simulationStopped() {}

    public void simulationPaused() {}

    /**
     * Initialises all working plans when the simulation starts.
     */
    public void simulationStarted() {
        initAllWorkingPlans();
    }

    public void simulationReseted() {}

    /**
     * Writes the Table to an XML file.
     * @param doc
     * @param elem
     */
    public void XMLDOMout(Document doc, Element elem){
         Element childElement = doc.createElement("workingPlanTable");
         childElement.setAttribute("type", getClass().getName());

         // Plans are written in key order, which is row order. XMLDOMin appends them in document
         // order, so rows keep their order on reload.
         Iterator it = workingPlans.values().iterator();
         while(it.hasNext()){
             WorkingPlan wp = (WorkingPlan)it.next();
             wp.XMLDOMout(doc,childElement);
         }

         elem.appendChild(childElement);
     }

    /**
     * Reads an XMLfile and fills the WorkingPlanTable.
     * @param doc
     * @param root
     */
     public void XMLDOMin(Document doc, Element root){
         // Only the first workingPlanTable element anywhere below root is read, and without one
         // nothing is loaded. Existing rows are kept, and loaded plans are appended after them.
         Element workingTable = (Element)(root.getElementsByTagName("workingPlanTable")).item(0);

         if (workingTable!=null){
             NodeList workingPlanList = workingTable.getElementsByTagName("workingPlan");
             for(int i=0; i<workingPlanList.getLength(); i++){
                 WorkingPlan wp = new WorkingPlan();
                 System.out.println("new WP");
                 wp.XMLDOMin(doc,(Element)workingPlanList.item(i));
                 addWorkingPlan(wp);
             }
         }
     }

    /**
     * Popup menu
     */
    class ListPopup extends JPopupMenu {
        ListPopup(Object obj) {

            // The strings match the names of the handler methods above and must stay in step with
            // them.
            SfxMenuItem item1 = new SfxMenuItem("New WorkingPlan", new SfxAction(obj,"new_workingplan"));
            SfxMenuItem item2 = new SfxMenuItem("Duplicate WorkingPlan", new SfxAction(obj,"duplicate_workingplan"));
            SfxMenuItem item3 = new SfxMenuItem("Delete WorkingPlan", new SfxAction(obj,"delete_workingplan"));

            // Items are added in the order New, Delete, Duplicate, which is the order shown in the
            // menu.
            add(item1);
            add(item3);
            add(item2);
        }
    }

}
