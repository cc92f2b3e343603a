/*
 * Tests drive the cost-balance editor through its Swing interface and check the model behind it.
 * Before each test, the hierarchy's top units are removed and the cost-driver list is reset to a
 * copy of the one seen at first setup. Tests then act through graph popup menus, synthetic mouse
 * events, dialog buttons and file menu entries. Helpers push GUI work onto the event dispatch
 * thread with invokeAndWait and share the static editor reference `ed`.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.alvifen.balance.calculation.NoFirstColumnEditTable;
import de.alvifen.balance.costDriver.TimeDriver;
import de.alvifen.balance.costDriver.TransactionDriver;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.balance.gui.PopupFunctions;
import de.alvifen.module.costBalance.costUnits.CostCentre;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.SfxAction;
import de.alvifen.util.attribute.AttributeTable;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jgraph.graph.DefaultGraphModel;
import org.junit.Before;
import org.junit.Test;

/** The cost-balance module: editor, cost hierarchy, dialogs and files. */
public class CostBalanceTest {

    /**
     * Set again before every test and read by every helper; static so the static helpers can reach
     * it.
     */
    static CostBalanceEditor ed;
    /**
     * Taken once, at the first setup, and copied so that later changes to ed.costDriverList cannot
     * alter it; the start test expects this snapshot to hold one driver.
     */
    static ArrayList<Object> defaultDrivers;

    /**
     * Also called directly in the middle of costBalanceFileLoadsBackUnitsValuesLinksAndPositions,
     * to clear the hierarchy between saving and loading.
     */
    @Before
    public void emptyHierarchy() throws Exception {
        Alvifen.start();
        ed = CostBalanceEditor.costEditor;
        if (defaultDrivers == null)
            defaultDrivers = new ArrayList<Object>(ed.costDriverList);
        // A fresh copy each time, so drivers that one test adds or removes do not reach the next
        // test.
        ed.costDriverList = new ArrayList<Object>(defaultDrivers);
        SwingUtilities.invokeAndWait(() -> {
            CostUnit root = (CostUnit) ed.CHTree.getRoot();
            // Walks a copy, because removeNode changes the root's child list while it is being
            // walked.
            for (Object unit : new ArrayList<Object>(root.getChilds()))
                ed.CHTree.removeNode((CostUnit) unit);
        });
    }

    /**
     * Copies the root's children so callers hold a list that later edits to the tree do not
     * change.
     */
    static List<CostUnit> topUnits() {
        return new ArrayList<CostUnit>(((CostUnit) ed.CHTree.getRoot()).getChilds());
    }

    /** right-click in the graph at the point, Add new <type>: the new unit */
    static CostUnit addInGraph(String type, int x, int y) throws Exception {
        // Only the item whose text is "Add new " + type is clicked. The new unit is taken as the
        // last top-level child. If no item matches, nothing is added and the previous last unit
        // comes back, or get(-1) throws on an empty hierarchy.
        JPopupMenu menu = ed.createPopupMenu(new Point(x, y), null);
        for (Component c : menu.getComponents())
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals("Add new " + type))
                SwingUtilities.invokeAndWait(((JMenuItem) c)::doClick);
        List<CostUnit> units = topUnits();
        return units.get(units.size() - 1);
    }

    /**
     * Sends one event with click count 1 and no popup trigger to the graph, on the event dispatch
     * thread.
     */
    static void mouse(int id, Point at, int modifiers, int button) throws Exception {
        SwingUtilities.invokeAndWait(() -> ed.graph.dispatchEvent(new MouseEvent(ed.graph, id,
                System.currentTimeMillis(), modifiers, at.x, at.y, 1, false, button)));
    }

    /**
     * Takes the centre of the graph cell's bounds. A unit added at (20, 300) is expected at (120,
     * 325), so it is a 200 by 50 cell placed at the click point.
     */
    static Point centre(CostUnit unit) {
        Rectangle2D r = ed.graph.getCellBounds(unit.getSister());
        return new Point((int) r.getCenterX(), (int) r.getCenterY());
    }

    /** drags from the port of one cell to the other, as a user connects them */
    static void connect(CostUnit from, CostUnit to) throws Exception {
        // Press, drag and release must come in this order for the graph to see a connecting drag.
        // The release carries no button mask, because the button is up by then.
        mouse(MouseEvent.MOUSE_PRESSED, centre(from), InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_DRAGGED, centre(to), InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, centre(to), 0, MouseEvent.BUTTON1);
    }

    static int edges(CostUnit from, CostUnit to) {
        // With directed set to true, only edges from the first cell to the second are counted.
        return DefaultGraphModel.getEdgesBetween(ed.graph.getModel(), from.getSister(), to.getSister(), true).length;
    }

    static void click(JButton b) throws Exception {
        // Sends a raw MOUSE_CLICKED at (1, 1) to the button instead of calling doClick.
        SwingUtilities.invokeAndWait(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    /** clicks the button and closes the message dialog it opens: the message */
    static Object message(JButton b) throws Exception {
        // The click runs on its own thread, because the modal dialog it opens keeps the click from
        // returning. Exceptions from that thread are dropped.
        new Thread(() -> { try { click(b); } catch (Exception e) { } }).start();
        // Polls every 100 ms and rethrows the lookup's AssertionError after 51 tries, about five
        // seconds.
        for (int i = 0; ; i++) {
            Thread.sleep(100);
            try {
                JOptionPane pane = Alvifen.find(JOptionPane.class, JOptionPane::isShowing);
                // The dialog's window is disposed before the message is returned, so the blocked
                // click can finish.
                SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(pane).dispose());
                return pane.getMessage();
            } catch (AssertionError e) {
                if (i == 50) throw e;
            }
        }
    }

    /** types the text into the cell and leaves the cell's editor open */
    static void type(JTable table, int row, int column, String text) throws Exception {
        // The editor stays open, so the saves tested below must pick up a value that was never
        // committed to the model.
        SwingUtilities.invokeAndWait(() -> {
            table.editCellAt(row, column);
            ((JTextField) table.getEditorComponent()).setText(text);
        });
    }

    static JFrame frame(String title) {
        return Alvifen.find(JFrame.class, f -> f.isShowing() && title.equals(f.getTitle()));
    }

    static <T extends Component> T in(JFrame f, Class<T> type, java.util.function.Predicate<T> test) {
        // Restricts the lookup to components whose window is the given frame, so equal button
        // texts in other windows are ignored.
        return Alvifen.find(type, c -> SwingUtilities.getWindowAncestor(c) == f && test.test(c));
    }

    @Test
    public void startShowsMenuWindowTabsAndTheSimulatorsUnits() throws Exception {
        Alvifen.find(JMenu.class, m -> m.getText().equals("CostBalance"));
        // JMenu is excluded because it is itself a JMenuItem and carries the same "CostBalance"
        // text.
        JMenuItem window = Alvifen.find(JMenuItem.class, i -> !(i instanceof JMenu) && "CostBalance".equals(i.getText()));
        SwingUtilities.invokeAndWait(window::doClick);
        assertTrue(ed.isShowing());
        Alvifen.find(JTabbedPane.class, t -> t.indexOfTab("CostHierarchy") >= 0 && t.indexOfTab("TempUnits") >= 0);
        // The expected state right after start: 9 permanent simulator units, working plans 1, 2
        // and -1, and the single default driver.
        assertEquals(9, ed.simulatorPermanentUnitList.size());
        assertEquals("[1, 2, -1]", ed.simulatorWorkingPlanList.toString());
        assertEquals(1, ed.costDriverList.size());
    }

    @Test
    public void graphPopupAndDragsBuildTheHierarchy() throws Exception {
        CostUnit centre = addInGraph("CostCentre", 20, 300);
        CostUnit param = addInGraph("CostParameter", 20, 420);
        CostUnit key = addInGraph("KeyValue", 250, 420);
        CostUnit sim = addInGraph("SimulationUnit", 250, 300);
        assertTrue(centre instanceof CostCentre && param instanceof CostParameter && key instanceof KeyValue && sim instanceof SimulationUnit);
        // The centre (120, 325) checks the placement example worked through in centre().
        assertEquals(new Point(120, 325), centre(centre));

        connect(centre, param);
        connect(centre, key);
        assertSame(centre, param.getParent());
        assertSame(centre, key.getParent());
        // Connecting also records the cost centre's unique id on the parameter.
        assertEquals(centre.getUniqueId(), ((CostParameter) param).getOriginallyFrom_costCentre());
        assertEquals(1, edges(centre, param));

        // moved under another unit: the old edge goes, a cycle is refused
        connect(sim, key);
        assertSame(sim, key.getParent());
        assertEquals(0, edges(centre, key));
        assertEquals(1, edges(sim, key));
        // This drag would make centre the child of its own child, so it is refused and centre
        // stays under the root.
        connect(param, centre);
        assertSame(ed.CHTree.getRoot(), centre.getParent());

        // deleting a unit takes the cells of its subtree
        SwingUtilities.invokeAndWait(() -> PopupFunctions.popupFunctions.delete_CostUnit(new SfxAction(null, "", centre)));
        assertFalse(ed.graph.getModel().contains(param.getSister()));
        assertTrue(ed.graph.getModel().contains(sim.getSister()));
    }

    @Test
    public void selectionAndNamesFollowBetweenGraphTreeAndTable() throws Exception {
        CostUnit centre = addInGraph("CostCentre", 20, 20);
        // (30, 30) lies inside the cell added at (20, 20), so this click selects it, and the tree
        // selection follows.
        mouse(MouseEvent.MOUSE_PRESSED, new Point(30, 30), InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_RELEASED, new Point(30, 30), 0, MouseEvent.BUTTON1);
        assertSame(centre, ed.CHTree.getTree().getLastSelectedPathComponent());
        // Picks the attribute table whose "name" value is centre's current name.
        AttributeTable table = (AttributeTable) Alvifen.find(JTable.class, t -> t.getModel() instanceof AttributeTable
                && ((AttributeTable) t.getModel()).hasVariable("name") && centre.getName().equals(((AttributeTable) t.getModel()).getValue("name"))).getModel();

        for (int row = 0; row < table.getRowCount(); row++)
            if ("Name".equals(table.getValueAt(row, 0))) {
                // Copied into a new variable because the lambda needs an effectively final value.
                int nameRow = row;
                SwingUtilities.invokeAndWait(() -> table.setValueAt("Fertigung", nameRow, 1));
            }
        // Three renames follow, each in a different view: table to graph cell, graph cell to unit,
        // and tree to graph cell.
        assertEquals("Fertigung", centre.getSister().toString());
        SwingUtilities.invokeAndWait(() -> ed.graph.getGraphLayoutCache().valueForCellChanged(centre.getSister(), "Montage"));
        assertEquals("Montage", centre.getName());
        SwingUtilities.invokeAndWait(() -> ed.CHTree.valueForPathChanged(new javax.swing.tree.TreePath(ed.CHTree.getPathToRoot(centre)), "Lager"));
        assertEquals("Lager", centre.getSister().toString());

        // the CostHierarchy tab's popup adds units; selecting in the tree selects in the graph
        SwingUtilities.invokeAndWait(() -> new SfxAction(PopupFunctions.popupFunctions, "add_new_KeyValue", (SelectionIfc) ed.CHTree.getTree()).actionPerformed());
        CostUnit key = topUnits().get(1);
        assertTrue(key instanceof KeyValue && ed.graph.getModel().contains(key.getSister()));
        SwingUtilities.invokeAndWait(() -> ed.CHTree.getTree().setSelectionRow(2));
        assertSame(key.getSister(), ed.graph.getSelectionCell());
    }

    @Test
    public void workingTimeDialogSavesItsTable() throws Exception {
        Alvifen.menu("Arbeitszeit Basisdefinitionen editieren");
        JFrame f = frame("Arbeitszeiten Basisdefinitionen");
        NoFirstColumnEditTable table = in(f, NoFirstColumnEditTable.class, t -> true);
        // The first column holds labels and must not be editable.
        assertFalse(table.isCellEditable(3, 0));
        JButton save = in(f, JButton.class, b -> b.getText().equals("Speichern und schliessen"));
        // a value that is no number: nothing is saved, the dialog says so and stays open
        SwingUtilities.invokeAndWait(() -> table.setValueAt("230", 0, 1));
        type(table, 1, 1, "abc");
        assertEquals("Keine ganze Zahl bei Quartal in Monaten: abc", message(save));
        assertEquals(220, ed.workingtimeBasicdefinitions.getA_year_in_workingdays());
        assertTrue(f.isShowing());
        // the value typed last is saved without leaving its cell
        SwingUtilities.invokeAndWait(() -> {
            table.setValueAt("220", 0, 1);
            table.setValueAt("3", 1, 1);
        });
        // 10 is left in the open editor; the save must commit it before reading the table.
        type(table, 3, 1, "10");
        click(save);
        assertEquals(10, ed.workingtimeBasicdefinitions.getD_day_in_hours());
        assertFalse(f.isShowing());
        // Put back because the working-time definitions are not reset before each test.
        ed.workingtimeBasicdefinitions.setD_day_in_hours(8);
    }

    @Test
    public void costDriverDialogAddsAndRemovesDrivers() throws Exception {
        Alvifen.menu("Kostentreiber editieren");
        JFrame f = frame("Kostentreiber Basisdefinitionen");
        SwingUtilities.invokeAndWait(() -> in(f, JTextField.class, t -> t.getText().equals("Zeittreiber Name")).setText("Rüsten"));
        // One time driver and two transaction drivers are added, and the second transaction row is
        // then deleted. Together with the default driver, 3 remain.
        click(in(f, JButton.class, b -> b.getText().equals("Zeittreiber hinzufügen")));
        click(in(f, JButton.class, b -> b.getText().equals("Transaktionstreiber hinzufügen")));
        click(in(f, JButton.class, b -> b.getText().equals("Transaktionstreiber hinzufügen")));
        NoFirstColumnEditTable transactions = in(f, NoFirstColumnEditTable.class, t -> t.getColumnName(3).equals("Zugeordneter Arbeitsplan"));
        SwingUtilities.invokeAndWait(() -> transactions.setRowSelectionInterval(1, 1));
        click(in(f, JButton.class, b -> b.getText().equals("Lösche selekt. Transaktionstreiber")));
        JButton save = in(f, JButton.class, b -> b.getText().equals("Speichern und schliessen"));
        // a plan that is no number: the list stays, the dialog says so; then the name typed last is saved
        List<Object> before = ed.costDriverList;
        type(transactions, 0, 3, "eins");
        assertEquals("Keine Arbeitsplannummer: eins", message(save));
        // The failed save did not assign a new list.
        assertSame(before, ed.costDriverList);
        SwingUtilities.invokeAndWait(() -> transactions.setValueAt("1", 0, 3));
        // The name is left in the open editor, as with the working-time dialog.
        type(transactions, 0, 1, "Fläche");
        click(save);

        assertEquals(3, ed.costDriverList.size());
        assertEquals("Rüsten", ((TimeDriver) ed.costDriverList.get(1)).getDescriptiveName());
        TransactionDriver td = (TransactionDriver) ed.costDriverList.get(2);
        // "Fläche" is the name typed last, and 1 is the plan number set in row 0.
        assertEquals("Fläche 1", td.getDescriptiveName() + " " + td.getAssignedWorkingplan().getNumber());
    }

    @Test
    public void costDriverFileSavesAndLoads() throws Exception {
        File file = new File("costDriver-test.xml");
        TransactionDriver td = new TransactionDriver();
        td.setDescriptiveName("Fläche");
        td.setPhys_Unit("m²");
        // Index 1 of the working-plan list is plan 2, which the loaded driver must show.
        td.setAssignedWorkingplan((de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan) ed.simulatorWorkingPlanList.get(1));
        ed.costDriverList.add(td);
        // Each file menu call is preceded by its own file answer, given before the menu call.
        Alvifen.answerFileDialog(file);
        Alvifen.menu("Cost Driver Datei speichern");
        Alvifen.answerFileDialog(file);
        Alvifen.menu("Cost Driver Datei laden");
        // 2 entries, not 4, so loading does not append to the drivers already in the list.
        assertEquals(2, ed.costDriverList.size());
        assertEquals("Zeittreiber Name", ed.costDriverList.get(0).toString());
        TransactionDriver loaded = (TransactionDriver) ed.costDriverList.get(1);
        assertEquals("Fläche m² 2", loaded + " " + loaded.getPhys_Unit() + " " + loaded.getAssignedWorkingplan());
    }

    @Test
    public void costBalanceFileLoadsBackUnitsValuesLinksAndPositions() throws Exception {
        CostUnit centre = addInGraph("CostCentre", 20, 20);
        CostParameter param = (CostParameter) addInGraph("CostParameter", 20, 120);
        CostUnit sim = addInGraph("SimulationUnit", 250, 120);
        param.setValue(800);
        param.setTimeSlice("Monat");
        param.setDateOf_aquisition(new java.util.GregorianCalendar(1999, 11, 25).getTime().toLocaleString());
        ((SimulationUnit) sim).setSimUnit((de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit) ed.simulatorPermanentUnitList.get(5));
        connect(centre, param);
        connect(centre, sim);
        File file = new File("costBalance-test.xml");
        Alvifen.answerFileDialog(file);
        Alvifen.menu("Cost Balance Datei speichern");

        // Clears the units before loading, so every unit found afterwards came from the file.
        emptyHierarchy();
        Alvifen.answerFileDialog(file);
        Alvifen.menu("Cost Balance Datei laden");
        List<CostUnit> top = topUnits();
        assertEquals(1, top.size());
        CostUnit c = top.get(0);
        // centre was never renamed, so the loaded name is the one it got when it was added.
        assertEquals("Kostenunit [Kostenstelle]", c.getName());
        assertEquals(new Point(120, 45), centre(c));
        // After loading, sim is child 0 and param is child 1, although param was connected first.
        CostParameter p = (CostParameter) c.getChild(1);
        CostUnit s = c.getChild(0);
        assertEquals(800, p.getValue());
        assertEquals("Monat", p.getTimeSlice());
        assertEquals(param.getDateOf_aquisition(), p.getDateOf_aquisition());
        assertEquals(c.getUniqueId(), p.getOriginallyFrom_costCentre());
        assertEquals(9, ((SimulationUnit) s).getSimUnit().getNumber());
        assertSame(s, ((SimulationUnit) s).getSimUnit().getCostSimUnit());
        assertEquals(1, edges(c, p));
        // sim was added at (250, 120), so its centre (350, 145) shows that positions survive the
        // round trip.
        assertEquals(new Point(350, 145), centre(s));
    }
}
