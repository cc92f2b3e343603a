/*
 * Drives the model window as a user would, with Alvifen.start() run before each test. Tabs are
 * switched, tree rows selected and popup commands fired as SfxAction calls, each on the Swing
 * event thread through invokeAndWait, so a step has finished before the next assertion reads the
 * model. A unit made by a command is told apart by comparing Model.model.getUnits() before and
 * after it. Matrix links, working plans and the toolbar run are checked on the Model, Matrix and
 * WorkingPlanTable singletons the views edit. XGraphTest calls the static helpers tab, select,
 * centre and drag.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.alvifen.gui.PopupExe;
import de.alvifen.gui.tree.UnitClassNode;
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.gui.windows.TemporaryUnitTable;
import de.alvifen.simulator.AdvancedTable;
import de.alvifen.simulator.Matrix;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.WorkingPlan;
import de.alvifen.simulator.WorkingPlanTable;
import de.alvifen.units.ModelNode;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.SfxAction;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.attribute.AttributeTable;

import java.util.Arrays;
import java.util.List;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** The tabs of the model window: model tree, Units, Working plans, Matrix. */
public class ModelWindowTest {

    /**
     * The Units tab tree, recognised by its UnitClassNode root; popups on it act on unit classes
     * rather than model units.
     */
    JTree units;
    JTree modelTree;

    @Before
    public void startProject() throws Exception {
        Alvifen.start();
        units = Alvifen.find(JTree.class, t -> t.getModel().getRoot() instanceof UnitClassNode);
        // The model tree comes from the model itself, so it is the tree whose selection the Model
        // popups act on.
        modelTree = Model.model.getTree();
    }

    /** selects the tab of that title */
    static void tab(String title) throws Exception {
        // Only a showing tabbed pane that has the title is taken, so a pane hidden behind another
        // tab is not picked up.
        JTabbedPane tabs = Alvifen.find(JTabbedPane.class, t -> t.isShowing() && t.indexOfTab(title) >= 0);
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab(title)));
    }

    /** selects the row of the tree shown as text */
    static void select(JTree tree, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Every row whose text matches is selected in turn, so with duplicate texts the last
            // one stays selected; the loop covers only rows currently visible, so a collapsed row
            // is not found.
            for (int row = 0; row < tree.getRowCount(); row++)
                if (tree.getPathForRow(row).getLastPathComponent().toString().equals(text))
                    tree.setSelectionRow(row);
        });
        // Fails when no visible row matched, since the earlier selection is then still in place.
        assertEquals(text, tree.getLastSelectedPathComponent().toString());
    }

    /** the item of a popup menu: its action on the tree's selection */
    static void popup(Object target, String command, JTree tree) throws Exception {
        // The tree must implement SelectionIfc, otherwise the cast throws; the action reads its
        // operands from that selection, so select() has to come first.
        SwingUtilities.invokeAndWait(() -> new SfxAction(target, command, (SelectionIfc) tree).actionPerformed());
    }

    /** a new unit of the class chosen in the Units tab (popup: Add new unit) */
    ModelNode addFromUnitsTab(String unitClass) throws Exception {
        // A snapshot of the units before the command; the first unit missing from it is taken as
        // the new one.
        List<Object> before = Arrays.asList(Model.model.getUnits());
        select(units, unitClass);
        popup(PopupExe.ex, "class_add_new_unit", units);
        Thread.sleep(2);
        for (Object unit : Model.model.getUnits())
            if (!before.contains(unit)) return (ModelNode) unit;
        // Reached when the command added no unit to the model.
        throw new AssertionError("no new " + unitClass);
    }

    @Test
    public void modelBuiltThroughTheViewsRunsFromTheToolbar() throws Exception {
        select(units, "Source");
        Alvifen.find(SfxHtmlPanel.class, p -> p.getText().contains("<b>Source</b> generates TemporaryUnits"));
        ModelNode shop = addFromUnitsTab("Shop");
        ModelNode source = addFromUnitsTab("Source");
        ModelNode spare = addFromUnitsTab("Machine");
        // the machine of the run: Copy Unit on the first, Paste Unit on the Shop in the model tree
        tab("Model");
        // The third unit added from the Units tab is only a template: it is copied here, pasted
        // under the Shop, and deleted further down.
        select(modelTree, spare.getName());
        popup(Model.model, "copy_unit", modelTree);
        select(modelTree, shop.getName());
        List<Object> made = Arrays.asList(Model.model.getUnits());
        popup(Model.model, "paste_unit", modelTree);
        // The pasted machine is the only unit not in the snapshot taken just before paste_unit.
        ModelNode machine = (ModelNode) Arrays.stream(Model.model.getUnits()).filter(u -> !made.contains(u)).findFirst().get();
        assertSame(shop, machine.getParent());
        select(units, "Exit");
        // A copy and paste in the Units tab works on the class and yields a new Exit; the snapshot
        // between the two calls lets the new Exit be picked out.
        popup(PopupExe.ex, "class_copy_unit", units);
        List<Object> before = Arrays.asList(Model.model.getUnits());
        popup(PopupExe.ex, "class_paste_unit", units);
        Exit exit = (Exit) Arrays.stream(Model.model.getUnits()).filter(u -> !before.contains(u)).findFirst().get();
        // The Shop added first became the root, and the class paste put the Exit under it.
        assertSame(shop, Model.model.getRoot());
        assertSame(shop, exit.getParent());

        // the matrix: rows and columns in the order of the identities
        JTable matrix = Matrix.matrix.getVisibleTable();
        // The two links source to machine and machine to exit are the path the pallets take in the
        // run below.
        tick(matrix, source, machine);
        tick(matrix, machine, exit);
        assertTrue(Matrix.matrix.hasLink(source.getIdentity(), machine.getIdentity()));
        // a linked unit deleted takes its links along
        tick(matrix, source, spare);
        select(modelTree, spare.getName());
        popup(Model.model, "delete_unit", modelTree);

        WorkingPlanTable plans = WorkingPlanTable.plans;
        // new_workingplan adds a plan row; column 1 of that row holds the WorkingPlan itself.
        SwingUtilities.invokeAndWait(() -> new SfxAction(plans, "new_workingplan").actionPerformed());
        SwingUtilities.invokeAndWait(() -> plans.getTable().setRowSelectionInterval(0, 0));
        WorkingPlan wp = (WorkingPlan) plans.getValueAt(0, 1);
        assertTrue(wp.getTemporaryUnit() instanceof TemporaryUnit);
        // Row i of the plan gets the station stations[i]: column 1 takes the unit, column 2 the
        // string "2".
        ModelNode[] stations = { source, machine, exit };
        for (int i = 0; i < stations.length; i++) {
            // A copy of i that stays fixed, since the lambda may only capture effectively final
            // locals.
            int row = i;
            SwingUtilities.invokeAndWait(() -> {
                new SfxAction(wp, "new_action").actionPerformed();
                wp.getTable().setValueAt(stations[row], row, 1);
                wp.getTable().setValueAt("2", row, 2);
            });
        }
        // Row 1 was given the machine, so the action there is bound to it.
        assertSame(machine, wp.getAction(1).getPermanentUnit());

        // The first slider found is the pace slider; a value of 1 keeps the run short.
        JSlider delay = Alvifen.find(JSlider.class, s -> true);
        SwingUtilities.invokeAndWait(() -> delay.setValue(1));
        SwingUtilities.invokeAndWait(Alvifen.find(JButton.class, b -> "start".equals(b.getText()))::doClick);
        // Polls for at most 100 times 100 ms, that is ten seconds, and stops as soon as the exit
        // has counted 20.
        for (int i = 0; i < 100 && exit.getCounter() < 20; i++)
            Thread.sleep(100);
        assertEquals(20, exit.getCounter());
    }

    /**
     * Finds the row whose column 0 shows from's name and the column headed with to's name, then
     * ticks that cell, which links the two units. One loop index serves both, so the table needs
     * as many unit columns as rows, with unit column i + 1 matching row i; a name that is not
     * found leaves row or column at 0.
     */
    static void tick(JTable matrix, ModelNode from, ModelNode to) throws Exception {
        int row = 0, col = 0;
        for (int i = 0; i < matrix.getRowCount(); i++) {
            if (matrix.getValueAt(i, 0).equals(from.getName())) row = i;
            if (matrix.getColumnName(i + 1).equals(to.getName())) col = i + 1;
        }
        // Copies that are effectively final for the lambda.
        int r = row, c = col;
        SwingUtilities.invokeAndWait(() -> matrix.setValueAt(Boolean.TRUE, r, c));
    }

    @Test
    public void modelTreeEditsRenamesCopiesAndDeletesUnits() throws Exception {
        Shop shop = Alvifen.add(Shop.class, null);
        Machine machine = Alvifen.add(Machine.class, shop);
        tab("Model");
        select(modelTree, machine.getName());
        // The attribute table of the selected machine is the showing one whose model knows the
        // variable maxInside.
        JTable basic = Alvifen.find(JTable.class, t -> t.isShowing() && t.getModel() instanceof AttributeTable
                && ((AttributeTable) t.getModel()).hasVariable("maxInside"));
        int row = 0;
        // Searches for the row labelled "max. inside" in column 0; its value sits in column 1.
        while (!"max. inside".equals(basic.getValueAt(row, 0)))
            row++;
        int maxInside = row;
        // The value is entered as text "7" and read back from the machine as the number 7.
        SwingUtilities.invokeAndWait(() -> basic.setValueAt("7", maxInside, 1));
        assertEquals(7, machine.getMaxInside());

        // A rename goes through the tree model, as an in-place edit of the selected row would.
        SwingUtilities.invokeAndWait(() -> modelTree.getModel()
                .valueForPathChanged(modelTree.getSelectionPath(), "Press"));
        assertEquals("Press", machine.getName());

        popup(Model.model, "add_new_unit", modelTree);
        // Three units now: the Shop, Press and the one just added.
        assertEquals(3, Model.model.size());
        select(modelTree, "Press");
        popup(Model.model, "copy_unit", modelTree);
        select(modelTree, "Press");
        // Copying Press and pasting it onto Press itself makes the copy a child of Press.
        popup(Model.model, "paste_unit", modelTree);
        assertEquals(1, machine.getChildCount());
        assertTrue(machine.getChild(0) instanceof Machine);
        File file = new File("node.xml");
        select(modelTree, "Press");
        // The answer is set up before the popup that opens the file dialog.
        Alvifen.answerFileDialog(file);
        popup(Model.model, "save_node", modelTree);
        // The child is kept before Press is deleted, so its identity can still be checked
        // afterwards.
        ModelNode child = machine.getChild(0);
        select(modelTree, "Press");
        popup(Model.model, "delete_unit", modelTree);
        assertSame(null, Model.model.getUnitByIdentity(machine.getIdentity()));
        assertEquals(-1, shop.getIndex(machine));
        // the unit goes with its children
        assertSame(null, Model.model.getUnitByIdentity(child.getIdentity()));
        // Of the four units only the Shop and the added unit remain, one matrix row each.
        assertEquals(2, Matrix.matrix.getVisibleTable().getRowCount());

        select(modelTree, shop.getName());
        Alvifen.answerFileDialog(file);
        popup(Model.model, "load_node", modelTree);
        // The loaded unit is found by the identity of the deleted one, so save_node and load_node
        // keep the identity.
        Machine loaded = (Machine) Model.model.getUnitByIdentity(machine.getIdentity());
        assertSame(shop, loaded.getParent());
        assertEquals("Press", loaded.getName());
        assertEquals(7, loaded.getMaxInside());

        // the root: the model is empty, as after File > New
        select(modelTree, shop.getName());
        popup(Model.model, "delete_unit", modelTree);
        assertSame(null, Model.model.getRoot());
        assertEquals(0, Model.model.size());
        assertEquals(0, modelTree.getRowCount());
    }

    @Test
    public void workingPlanTabEditsPlansAndActions() throws Exception {
        Shop shop = Alvifen.add(Shop.class, null);
        WorkingPlan wp = Alvifen.plan(3, 1, shop, shop, shop);
        // The three actions are named first, unchanged and third, so the moves below can be told
        // apart by name.
        wp.getAction(0).setName("first");
        wp.getAction(2).setName("third");
        WorkingPlanTable plans = WorkingPlanTable.plans;
        SwingUtilities.invokeAndWait(() -> {
            plans.getTable().setRowSelectionInterval(0, 0);
            // duplicate_workingplan acts on the selected row, so the row is selected inside the
            // same event-thread call.
            new SfxAction(plans, "duplicate_workingplan").actionPerformed();
        });
        assertEquals(2, plans.getRowCount());
        WorkingPlan copy = (WorkingPlan) plans.getValueAt(1, 1);
        assertEquals("copy of unknown", copy.getName());
        assertEquals(3, copy.getRowCount());
        // Row 0 is still selected, so the original plan is deleted and the copy moves up to row 0.
        SwingUtilities.invokeAndWait(() -> new SfxAction(plans, "delete_workingplan").actionPerformed());
        assertSame(copy, plans.getValueAt(0, 1));

        SwingUtilities.invokeAndWait(() -> {
            wp.getTable().setRowSelectionInterval(2, 2);
            new SfxAction(wp, "move_action_up").actionPerformed();
            wp.getTable().setRowSelectionInterval(0, 0);
            new SfxAction(wp, "move_action_down").actionPerformed();
            wp.getTable().setRowSelectionInterval(0, 0);
            new SfxAction(wp, "delete_action").actionPerformed();
        });
        // first, mid, third -> up: first, third, mid -> down: third, first, mid -> delete: first, mid
        assertEquals(2, wp.getRowCount());
        assertEquals("first", wp.getFirstAction().getName());
        assertEquals("first", wp.getAction(0).getName());
    }

    @Test
    public void advancedAndTemporaryUnitTabsOfAPlan() throws Exception {
        Shop shop = Alvifen.add(Shop.class, null);
        WorkingPlan wp = Alvifen.plan(3, 1, shop);
        // A plan row is selected so that the Advanced tab shows the actions of this plan.
        SwingUtilities.invokeAndWait(() -> WorkingPlanTable.plans.getTable().setRowSelectionInterval(0, 0));
        tab("Working plans");
        tab("Advanced");
        JTable advanced = Alvifen.find(JTable.class, t -> t.isShowing() && t.getModel() instanceof AdvancedTable);
        // Editing column 1 opens a file dialog, answered with UserProgram.class; the wait gives up
        // after 50 times 100 ms.
        Alvifen.answerFileDialog(new File("UserProgram.class"));
        SwingUtilities.invokeAndWait(() -> advanced.editCellAt(0, 1));
        for (int i = 0; i < 50 && wp.getAction(0).getProgramName().isEmpty(); i++)
            Thread.sleep(100);
        assertEquals("UserProgram.class", wp.getAction(0).getProgramName());

        // Editing column 2 opens the process frame, which is closed with OK.
        SwingUtilities.invokeAndWait(() -> advanced.editCellAt(0, 2));
        Alvifen.find(JFrame.class, f -> f.isShowing() && f.getTitle().equals("Alvifen - Process"));
        SwingUtilities.invokeAndWait(Alvifen.find(JButton.class, b -> b.isShowing() && "OK".equals(b.getText()))::doClick);

        // a unit class dragged from the Units tab over the tabs Working plans and Temporary Unit into the panel
        JTabbedPane planTabs = Alvifen.find(JTabbedPane.class, t -> t.isShowing() && t.indexOfTab("Temporary Unit") >= 0);
        JTabbedPane modelTabs = Alvifen.find(JTabbedPane.class, t -> t.isShowing() && t.indexOfTab("Working plans") >= 0);
        tab("Temporary Unit");
        TemporaryUnitTable tuTab = Alvifen.find(TemporaryUnitTable.class, t -> t.isShowing());
        Point panel = centre(tuTab, new Rectangle(tuTab.getSize()));
        Point planTab = centre(planTabs, planTabs.getBoundsAt(planTabs.indexOfTab("Temporary Unit")));
        Point plansTab = centre(modelTabs, modelTabs.getBoundsAt(modelTabs.indexOfTab("Working plans")));
        tab("Operations");
        tab("Units");
        select(units, "Person");
        // The row is scrolled into view so that its bounds lie on the screen where the robot
        // presses.
        SwingUtilities.invokeAndWait(() -> units.scrollRowToVisible(units.getLeadSelectionRow()));
        drag(centre(units, units.getRowBounds(units.getLeadSelectionRow())), plansTab, planTab, panel);
        // Waits at most three seconds for the drop to set the temporary unit.
        for (int i = 0; i < 30 && !(wp.getTemporaryUnit() instanceof Person); i++)
            Thread.sleep(100);
        assertTrue(wp.getTemporaryUnit() instanceof Person);
        // the workpieces of a run are made from it
        assertTrue(wp.getNewTemporaryUnit().getName().startsWith("Person"));
    }

    /** the point of the screen in the middle of the area of the component */
    static Point centre(Component c, Rectangle area) {
        Point p = c.getLocationOnScreen();
        // An area of x 10, width 40, y 0, height 20 moves the component's screen location by (30,
        // 10).
        p.translate(area.x + area.width / 2, area.y + area.height / 2);
        return p;
    }

    /** a drag with the mouse from the first point over the others (resting on each) to the last */
    static void drag(Point... points) throws Exception {
        // The window is brought to the front so the robot's events reach it and not a window above
        // it.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(Model.model.getTree()).toFront());
        Robot robot = new Robot();
        robot.setAutoDelay(40);
        Point from = points[0];
        robot.mouseMove(from.x, from.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // Five steps of 2 pixels to the left, 10 pixels in all, start the drag gesture before the
        // moves to the targets.
        for (int i = 1; i <= 5; i++)
            robot.mouseMove(from.x - 2 * i, from.y);
        for (int p = 1; p < points.length; p++) {
            Point to = points[p];
            for (int i = 1; i <= 20; i++)
                robot.mouseMove(from.x + i * (to.x - from.x) / 20, from.y + i * (to.y - from.y) / 20);
            robot.waitForIdle();
            // The pause on each point gives a tab under the mouse time to react before the drag
            // goes on.
            robot.delay(300);
            from = to;
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }
}
