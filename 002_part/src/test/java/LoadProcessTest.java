/*
 * Builds a Shop holding a Source, a Machine and an Exit linked in a line, plus one working plan of
 * four pallets with one time unit per action, then runs the scheduler to its end. The test
 * registers itself with TempPosition as a model listener, and each unitAdded call records the
 * scheduler's time as a pallet's birth. Two tests check the gaps produced by explicit and
 * rectangular distributions; the third checks how often an action's program is called.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.alvifen.simulator.ModelChangedListener;
import de.alvifen.simulator.WorkingPlan;
import de.alvifen.simulator.process.LoadProcess;
import de.alvifen.simulator.random.RectangularDistribution;
import de.alvifen.simulator.scheduler.Scheduler;
import de.alvifen.units.ModelNode;
import de.alvifen.units.TempPosition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The load process creates the pallets of a plan after its distribution; actions run their programs. */
public class LoadProcessTest implements ModelChangedListener {

    /**
     * One entry per unitAdded call, in call order, so entry i is the time at which the i-th new
     * unit appeared.
     */
    List<Long> births = new ArrayList<>();
    Source source;
    Machine machine;
    Exit exit;
    WorkingPlan plan;

    @Before
    public void buildModel() throws Exception {
        Alvifen.start();
        Shop shop = Alvifen.add(Shop.class, null);
        source = Alvifen.add(Source.class, shop);
        machine = Alvifen.add(Machine.class, shop);
        exit = Alvifen.add(Exit.class, shop);
        Alvifen.link(source, machine);
        Alvifen.link(machine, exit);
        plan = Alvifen.plan(4, 1, source, machine, exit);
        // Registered only after the model is built, so the shop's own units are not counted as
        // births.
        TempPosition.addModelChangedListener(this);
    }

    @Test
    public void explicitDistributionGivesTheSameIntervalAndCountIsTheNumberOfPallets() throws Exception {
        Alvifen.every(plan, 7);
        Alvifen.run();
        // With an interval of 7 and a count of 4, births are at 0, 7, 14 and 21.
        assertEquals(List.of(0L, 7L, 14L, 21L), births);
    }

    @Test
    public void rectangularDistributionGivesIntervalsBetweenMinimumAndMaximum() throws Exception {
        RectangularDistribution d = new RectangularDistribution();
        d.setMinimum(3);
        d.setMaximum(6);
        ((LoadProcess) plan.getProcess()).setDistribution(d);
        Alvifen.run();
        assertEquals(4, births.size());
        for (int i = 1; i < births.size(); i++) {
            long gap = births.get(i) - births.get(i - 1);
            // Every gap must lie in [3, 6): the minimum is allowed, the maximum never is.
            assertTrue("gap " + gap, gap >= 3 && gap < 6);
        }
    }

    @Test
    public void actionRunsItsUserProgram() throws Exception {
        // the Advanced tab names the program file; its class is loaded by that name
        File program = new File("UserProgram.class");
        // createNewFile leaves an existing file unchanged; only the name is then handed to the
        // action.
        program.createNewFile();
        plan.getAction(1).setProgramName(program.getName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream former = System.out;
        // Output goes to a buffer during the run, and the finally block restores System.out even
        // when the run fails.
        System.setOut(new PrintStream(out, true));
        try {
            Alvifen.run();
        } finally {
            System.setOut(former);
        }
        String printed = out.toString();
        for (String call : new String[] { "receive", "work", "cancel", "release" })
            assertEquals(call, 4, printed.split("UserProgram " + call + "\\R", -1).length - 1);
    }

    public void unitAdded(ModelNode unit) {
        // Records simulation time from the scheduler, not wall-clock time.
        births.add(Scheduler.scheduler.getTime());
    }

    public void modelChanged() {}

    public void unitRemoved(ModelNode unit) {}

    public void unitSwitched(ModelNode unit, ModelNode parent) {}
}
