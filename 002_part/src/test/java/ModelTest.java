import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.alvifen.simulator.scheduler.Scheduler;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** A model of Shop, Source, Machine, Exit and one working plan, and the controls of its run. */
public class ModelTest {

    Shop shop;
    Source source;
    Machine machine;
    Exit exit;

    @Before
    public void buildModel() throws Exception {
        Alvifen.start();
        shop = Alvifen.add(Shop.class, null);
        source = Alvifen.add(Source.class, shop);
        machine = Alvifen.add(Machine.class, shop);
        exit = Alvifen.add(Exit.class, shop);
        Alvifen.link(source, machine);
        Alvifen.link(machine, exit);
        // Action time 3, so the machine's work ends at time 3.
        Alvifen.plan(4, 3, source, machine, exit);
    }

    @Test
    public void pauseStepStopAndResetControlTheRun() throws Exception {
        Scheduler scheduler = Scheduler.scheduler;
        // More delay per event than run's factor of 1, so the pause lands while an event waits in
        // the timer.
        scheduler.setFactor(50);
        SwingUtilities.invokeAndWait(() -> {
            scheduler.start(null);
            scheduler.pause(null);
        });
        // the machine's work end at time 3 was waiting in a timer: it runs, nothing after it
        Thread.sleep(800);
        assertEquals(3, scheduler.getTime());
        assertEquals("CANCELED", machine.getState());
        SwingUtilities.invokeAndWait(() -> scheduler.step(null));
        assertEquals("RECEIVED", exit.getState());

        SwingUtilities.invokeAndWait(() -> {
            scheduler.pause(null);
            scheduler.stop(null);
        });
        // the event waiting in the timer goes back to the list, the run stands
        Thread.sleep(800);
        // Two readings 400 ms apart must match, which shows the run stands.
        long stopped = scheduler.getTime();
        Thread.sleep(400);
        assertEquals(stopped, scheduler.getTime());
        assertTrue(stopped < 10);

        SwingUtilities.invokeAndWait(() -> scheduler.reset(null));
        assertEquals(0, scheduler.getTime());
        // Reset leaves no events.
        assertFalse(scheduler.hasNext());
        // After the reset a full run brings all 4 pallets to the exit.
        Alvifen.run();
        assertEquals(4, exit.getCounter());
    }

    @Test
    public void pauseAndGoOnWhileAnEventWaitsInTheTimerLoseNoEvent() throws Exception {
        Alvifen.run(() -> {
            // Two pauses in a row: the second goes on, while an event waits in the timer.
            Scheduler.scheduler.pause(null);
            Scheduler.scheduler.pause(null);
        });
        assertEquals(4, exit.getCounter());
    }
}
