import de.alvifen.gui.io.FileHandling;
import de.alvifen.simulator.Action;
import de.alvifen.simulator.Matrix;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.WorkingPlan;
import de.alvifen.simulator.WorkingPlanTable;
import de.alvifen.simulator.process.LoadProcess;
import de.alvifen.simulator.random.ExplicitDistribution;
import de.alvifen.simulator.scheduler.Scheduler;
import de.alvifen.simulator.scheduler.SimulationStatusListener;
import de.alvifen.units.ModelNode;
import de.alvifen.units.Unit;
import de.alvifen.util.properties.SfxProperties;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/** Test helper: starts the program once, as Main does, and builds models through its classes. */
public class Alvifen {

    /**
     * Set once per JVM: the program's main runs only on the first call, and every later call only
     * opens a new project.
     */
    private static boolean started;

    /** the main window with an empty project (File > New) */
    public static void start() throws Exception {
        if (!started) {
            // the settings of the checkout's .alvifen, for the working directory target/
            SfxProperties.properties.setModul("de.alvifen.module.xgraph.XGraph3DModul,de.alvifen.module.costBalance.CostBalanceModul");
            SfxProperties.properties.setProperty("imagesPath", "../../images");
            SfxProperties.properties.setProperty("unitsPath", "classes");
            // invokeAndWait returns only after main has run on the event thread, so its windows
            // exist before the first find.
            SwingUtilities.invokeAndWait(() -> Main.main(new String[0]));
            started = true;
        }
        // Runs on every call, the first included, so each test starts from an empty project.
        SwingUtilities.invokeAndWait(() -> FileHandling.io.new_project(null));
    }

    /** the first component of the open windows (menus included) of that type that passes the test */
    public static <T> T find(Class<T> type, Predicate<T> test) {
        for (Window w : Window.getWindows()) {
            T found = find(w, type, test);
            if (found != null) return found;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth first, a parent before its children; null when nothing in this subtree matches.
     */
    private static <T> T find(Component c, Class<T> type, Predicate<T> test) {
        if (type.isInstance(c) && test.test(type.cast(c)))
            return type.cast(c);
        // A JMenu keeps its items in its popup menu, not among its components, so
        // getMenuComponents is needed to reach them.
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component child : children) {
            T found = find(child, type, test);
            if (found != null) return found;
        }
        return null;
    }

    /** clicks the menu item of the main menu */
    public static void menu(String text) throws Exception {
        JMenuItem item = find(JMenuItem.class, i -> text.equals(i.getText()));
        // Blocks until the action ends, so an item that opens a modal dialog returns only after
        // the dialog is answered.
        SwingUtilities.invokeAndWait(item::doClick);
    }

    /** answers the next file dialog with the file */
    public static void answerFileDialog(File file) {
        // Polls every 50 ms, up to 200 times (about 10 s), for a showing dialog that holds a file
        // chooser. It answers one dialog and then ends.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                try {
                    Thread.sleep(50);
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing() && w instanceof JDialog) {
                            JFileChooser chooser = find(w, JFileChooser.class, c -> true);
                            if (chooser != null) {
                                // Selection and approval happen on the event thread. Approving
                                // closes the dialog, which releases the blocked click.
                                SwingUtilities.invokeAndWait(() -> {
                                    chooser.setSelectedFile(file);
                                    chooser.approveSelection();
                                });
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, an interrupt included, ends the polling without answering.
                    return;
                }
            }
        });
        // A daemon thread, so a poll that never finds a dialog does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /** a new unit of the model; its identity holds the time in ms, so wait one */
    public static <T extends ModelNode> T add(Class<T> type, ModelNode parent) throws Exception {
        Thread.sleep(2);
        T unit = type.getDeclaredConstructor().newInstance();
        Model.model.addNode(unit);
        if (parent != null) Model.model.addNode(parent, unit);
        return unit;
    }

    public static void link(Unit from, Unit to) {
        Matrix.matrix.setLink(from.getIdentity(), to.getIdentity());
    }

    /** a working plan of pallets, count of them every 10 time units, one action per unit */
    public static WorkingPlan plan(int count, double time, ModelNode... units) {
        WorkingPlan wp = new WorkingPlan();
        wp.setTemporaryUnit(new Palette());
        for (ModelNode unit : units) {
            // One action per unit, in the order the units are given, each lasting the given time.
            Action a = new Action("at " + unit.getName(), unit);
            a.setTime(time);
            wp.addAction(a);
        }
        ((LoadProcess) wp.getProcess()).setCount(count);
        WorkingPlanTable.plans.addWorkingPlan(wp);
        return wp;
    }

    /** a new pallet every interval time units */
    public static void every(WorkingPlan wp, int interval) {
        ExplicitDistribution d = new ExplicitDistribution();
        // A single explicit value gives the same interval every time. With 7 and a count of 4,
        // pallets appear at 0, 7, 14 and 21.
        d.setValue(interval);
        ((LoadProcess) wp.getProcess()).setDistribution(d);
    }

    /** runs the model to its end with the least delay, as the toolbar's start does; the steps follow the start at once */
    public static void run(Runnable... afterStart) throws Exception {
        CountDownLatch stopped = new CountDownLatch(1);
        SimulationStatusListener listener = new SimulationStatusListener() {
            public void simulationStopped() { stopped.countDown(); }
            public void timeChanged(double time) {}
            public void eventListChanged(int events) {}
            public void simulationStarted() {}
            public void simulationPaused() {}
            public void simulationReseted() {}
        };
        // Registered before the start, so a run that stops at once still counts the latch down.
        Scheduler.scheduler.addSimulationStatusListener(listener);
        // Set on every run, since ModelTest raises the factor to 50.
        Scheduler.scheduler.setFactor(1);
        // The start and the steps share one event-thread task, so no other event-thread work runs
        // between them.
        SwingUtilities.invokeAndWait(() -> {
            Scheduler.scheduler.start(null);
            for (Runnable step : afterStart) step.run();
        });
        try {
            // Fails after 60 s instead of hanging the test run.
            if (!stopped.await(60, TimeUnit.SECONDS)) throw new AssertionError("the run did not end");
        } finally {
            // Removed even on a timeout, so listeners do not pile up across tests.
            Scheduler.scheduler.removeSimulationStatusListener(listener);
        }
    }
}
