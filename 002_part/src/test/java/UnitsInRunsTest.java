/*
 * Builds on a freshly started project a Shop holding a Source and an Exit, then adds and links the
 * unit under test through the Alvifen helpers, runs the model, and checks the counters and
 * recorders. The protocol test instead steps and resets the Scheduler directly and counts the
 * lines the Protocol prints.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.alvifen.simulator.scheduler.Scheduler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;
import javax.vecmath.Vector3d;

import org.junit.Before;
import org.junit.Test;

/** The 002_part units in runs of a Shop with a Source and an Exit. */
public class UnitsInRunsTest {

    /**
     * Set anew in each startProject, so every test begins from the same three units.
     */
    Shop shop;
    Source source;
    Exit exit;

    @Before
    public void startProject() throws Exception {
        Alvifen.start();
        shop = Alvifen.add(Shop.class, null);
        source = Alvifen.add(Source.class, shop);
        exit = Alvifen.add(Exit.class, shop);
    }

    @Test
    public void accumulatorBuffersPalletsInFrontOfABusyMachine() throws Exception {
        Accumulator accumulator = Alvifen.add(Accumulator.class, shop);
        // room for two pallets of length 1
        accumulator.setSize(new Vector3d(2.5, 1, 1));
        Machine machine = Alvifen.add(Machine.class, shop);
        Alvifen.link(source, accumulator);
        Alvifen.link(accumulator, machine);
        Alvifen.link(machine, exit);
        Alvifen.plan(5, 25, source, accumulator, machine, exit);
        Alvifen.run();
        assertEquals(5, exit.getCounter());
        // The recorder's maximum shows that at most two pallets were buffered at once, as many as
        // the size allows.
        assertEquals(2, accumulator.getRecorder().getMax());
    }

    @Test
    public void carWithGetAndPutCarriesPalletsAlongTheLinks() throws Exception {
        Car car = Alvifen.add(Car.class, shop);
        car.setDirection(new Vector3d(2, 0, 0));
        Get get = Alvifen.add(Get.class, car);
        Put put = Alvifen.add(Put.class, car);
        Machine machine = Alvifen.add(Machine.class, shop);
        machine.setPosition(new Vector3d(10, 0, 0));
        Alvifen.link(source, car);
        Alvifen.link(car, machine);
        Alvifen.link(get, put);
        Alvifen.link(put, machine);
        Alvifen.link(machine, exit);
        // The plan is passed to Alvifen.every with 100.
        Alvifen.every(Alvifen.plan(3, 5, source, machine, exit), 100);
        Alvifen.run();
        assertEquals(3, exit.getCounter());
        assertEquals(3, put.getCounter());
        // After the runs the car stands at the machine's position.
        assertEquals(new Vector3d(10, 0, 0), car.getPosition());
    }

    @Test
    public void machineWithShelfPassesPalletsToFreeShelfPlaces() throws Exception {
        MachineWithShelf machine = Alvifen.add(MachineWithShelf.class, shop);
        Shelf shelf = Alvifen.add(Shelf.class, machine);
        Place first = Alvifen.add(Place.class, shelf);
        Place second = Alvifen.add(Place.class, shelf);
        Alvifen.link(source, machine);
        Alvifen.link(machine, exit);
        Alvifen.link(first, machine);
        Alvifen.link(second, machine);
        Alvifen.plan(4, 25, source, machine, exit);
        Alvifen.run();
        assertEquals(4, exit.getCounter());
        // Of the four pallets that left, three went through the shelf places.
        assertEquals(3, first.getCounter() + second.getCounter());
        // the machine counts in what it receives, as it counts out what it releases
        assertEquals(0, machine.getInside());
        // The load is only required not to be negative.
        assertTrue(machine.getRecorder().getLoad() >= 0);
        assertEquals(0, shop.getInside());
    }

    @Test
    public void protocolPrintsEveryIntervalAlsoAfterAReset() throws Exception {
        Protocol protocol = Alvifen.add(Protocol.class, shop);
        protocol.setIntervall(5);
        Scheduler scheduler = Scheduler.scheduler;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream former = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            // Steps and the reset run on the event thread in one call, so System.out is still
            // redirected while the protocol prints.
            SwingUtilities.invokeAndWait(() -> {
                scheduler.step(null);
                scheduler.step(null);
                scheduler.reset(null);
                scheduler.step(null);
            });
        } finally {
            System.setOut(former);
        }
        // the four units of the model, at the times 0, 5 and after the reset 0
        assertEquals(3 * 4, out.toString().split("(?m)^Unit: ", -1).length - 1);
        assertEquals(0, scheduler.getTime());
        // After the reset the scheduler is back at time 0 and still has an event to run.
        assertTrue(scheduler.hasNext());
    }
}
