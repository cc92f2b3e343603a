/*
 * Builds a small cost hierarchy through the editor's insert methods rather than its popup.
 * CostCentre Werk holds a daily rent "Miete" of 1600 and a key value of 10. Under it are
 * SimulationUnits for simulator units 9 and 10 with key values 6 and 4. The tests run the static
 * and dynamic calculations from the main menu, then read the generated parameters and the datasets
 * behind the charts opened through PopupFunctionsGraphicEvaluation. The setup reuses
 * CostBalanceTest to clear the hierarchy and shares its static editor and frame helper.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.alvifen.balance.costDriver.TimeDriver;
import de.alvifen.balance.editor.GCellproperties;
import de.alvifen.balance.gui.PopupFunctionsGraphicEvaluation;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorTemporaryUnit;
import de.alvifen.module.costBalance.costUnits.CostCentre;
import de.alvifen.module.costBalance.costUnits.CostOf_Idleness;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;
import de.alvifen.util.SfxAction;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.jgraph.graph.Port;
import org.junit.Before;
import org.junit.Test;

/** The static and dynamic calculation of the cost balance, and its charts. */
public class CostCalculationTest {

    CostCentre werk;
    CostParameter miete;
    SimulationUnit drehen, schleifen;

    @Before
    public void hierarchy() throws Exception {
        // Runs CostBalanceTest's setup, which starts the program, sets CostBalanceTest.ed and
        // empties the hierarchy; every helper below depends on that field.
        new CostBalanceTest().emptyHierarchy();
        // All inserts run in one task on the event thread, since they change the editor's graph
        // and tree.
        SwingUtilities.invokeAndWait(() -> {
            werk = new CostCentre();
            werk.setName("Werk");
            CostBalanceTest.ed.insert_CostCentre(new GCellproperties(), null, werk);
            miete = parameter(werk, "Miete", 1600, "Tag");
            // With key values 6 and 4 under the machines, the static calculation is expected to
            // split Werk's 1600 into 960 and 640.
            key(werk, 10);
            drehen = simulationUnit(9);
            key(drehen, 6);
            schleifen = simulationUnit(10);
            key(schleifen, 4);
        });
    }

    /**
     * Connects the first child of each cell, cast to Port, as the editor's connect does for a
     * drag; the second unit becomes a child of the first in the hierarchy.
     */
    static void link(CostUnit parent, CostUnit child) {
        CostBalanceTest.ed.connect((Port) parent.getSister().getChildAt(0), (Port) child.getSister().getChildAt(0));
    }

    static CostParameter parameter(CostUnit parent, String name, int value, String timeSlice) {
        CostParameter p = new CostParameter();
        p.setName(name);
        p.setValue(value);
        p.setTimeSlice(timeSlice);
        CostBalanceTest.ed.insert_CostParameter(new GCellproperties(), null, p);
        link(parent, p);
        return p;
    }

    static KeyValue key(CostUnit parent, int value) {
        KeyValue k = new KeyValue();
        k.setCostDriver_value(value);
        CostBalanceTest.ed.insert_KeyValue(new GCellproperties(), null, k);
        link(parent, k);
        return k;
    }

    /**
     * Not static, because every simulation unit is linked under the werk field.
     */
    SimulationUnit simulationUnit(int number) {
        SimulationUnit s = new SimulationUnit();
        s.setName("Maschine " + number);
        s.setSimUnit(SimulatorPermanentUnit.findSimulationUnitByNumber(number));
        CostBalanceTest.ed.insert_SimulationUnit(new GCellproperties(), null, s);
        link(werk, s);
        return s;
    }

    /**
     * Returns the first CostParameter child with exactly that name, or null. Generated parameters
     * differ by prefixes such as "> " and "ARBEITEN ".
     */
    static CostParameter child(CostUnit unit, String name) {
        for (Object c : unit.getChilds())
            if (c instanceof CostParameter && ((CostParameter) c).getName().equals(name)) return (CostParameter) c;
        return null;
    }

    /**
     * Runs the named chart command on the unit, as the matching popup item would.
     */
    static void chart(String command, CostUnit unit) throws Exception {
        SwingUtilities.invokeAndWait(() -> new SfxAction(PopupFunctionsGraphicEvaluation.PopupFGE, command, unit).actionPerformed());
    }

    @Test
    public void staticCalculationDividesByKeyValuesAndNormsToTheReferenceUnit() throws Exception {
        parameter(drehen, "Maschine", 50000, "Anschaffung");
        Alvifen.menu("Statische Berechnung starten");
        // The calculation runs twice, yet drehen ends with only four children, so the second run
        // adds no second share of the rent.
        Alvifen.menu("Statische Berechnung starten");

        // Once its rent has been split, Werk's own parameter is flagged as not to be calculated.
        assertEquals(false, miete.getCalculateThis());
        assertEquals(960, child(drehen, "Miete").getValue());
        assertEquals(640, child(schleifen, "Miete").getValue());
        // The normed copy turns 960 per "Tag" into 120 per "Stunde", which is 960 / 8.
        assertEquals(120, child(drehen, "> Miete").getValue());
        assertEquals("Stunde", child(drehen, "> Miete").getTimeSlice());
        assertEquals(50000, child(drehen, "Maschine").getValue());
        // A parameter with the time slice "Anschaffung" keeps its value and gets no normed "> "
        // copy.
        assertNull(child(drehen, "> Maschine"));
        // The four children are the key value, "Miete", "> Miete" and "Maschine".
        assertEquals(4, drehen.getChildCount());
        assertTrue(CostBalanceTest.ed.graph.getModel().contains(child(drehen, "> Miete").getSister()));

        chart("startCostListingStaticVariable", drehen);
        // Dataset keys join the parameter's name and its source unit with " von ".
        assertEquals(120, drehen.getStaticLinkedDataset().getValue("> Miete von Werk").intValue());
        assertNotNull(CostBalanceTest.frame("Maschine 9 (statisch variabel)"));
        chart("startCostListingStaticFixed", drehen);
        assertEquals(50000, drehen.getStaticLinkedDataset().getValue("Maschine von Maschine 9").intValue());
    }

    @Test
    public void withoutAKeyValueInEveryUnitNothingIsDivided() throws Exception {
        // schleifen's child 0 is its only child, its key value; without it no division happens.
        SwingUtilities.invokeAndWait(() -> CostBalanceTest.ed.CHTree.removeNode(schleifen.getChild(0)));
        Alvifen.menu("Statische Berechnung starten");
        assertNull(child(drehen, "Miete"));
        // Werk's rent is still normed in place: 1600 / 8 gives 200.
        assertEquals(200, child(werk, "> Miete").getValue());
        // nor with key values of nought
        SwingUtilities.invokeAndWait(() -> {
            key(schleifen, 0);
            ((KeyValue) drehen.getChild(0)).setCostDriver_value(0);
        });
        Alvifen.menu("Statische Berechnung starten");
        assertNull(child(drehen, "Miete"));
        assertEquals(200, child(werk, "> Miete").getValue());
    }

    @Test
    public void dynamicCalculationGeneratesCostsOfTheEventsAndInterest() throws Exception {
        TimeDriver stoerung = new TimeDriver();
        stoerung.setDescriptiveName("Störzeit");
        stoerung.setCalculationType("Störung");
        CostBalanceTest.ed.costDriverList.add(stoerung);
        // The maintenance parameter is tied to the "Störung" time driver; the costs generated from
        // it are checked below as CostOf_Idleness.
        SwingUtilities.invokeAndWait(() -> parameter(drehen, "Instandhaltung", 800, "Tag").setCostDriver(stoerung));
        SwingUtilities.invokeAndWait(() -> parameter(drehen, "Maschine", 50000, "Anschaffung"));
        Alvifen.menu("Statische Berechnung starten");
        Alvifen.menu("Dynamische Berechnung aktivieren");
        chart("startCostListingDynamic", drehen);
        // Before the simulation has run, the interest on "Maschine" is still 0.
        assertEquals(0, drehen.getDynamicLinkedDataset().getValue("ZINSAUFWAND Maschine").intValue());

        Alvifen.menu("Dynamische Berechnung testen");
        // working from 123485 to 1231273 s: 120 per hour
        assertEquals(36926, child(drehen, "ARBEITEN > Miete").getValue());
        assertEquals(36926, drehen.getDynamicLinkedDataset().getValue("ARBEITEN > Miete von Werk").intValue());
        // charged once: not the original that the static calculation normed, nor the costs the events recorded
        assertNull(child(drehen, "ARBEITEN Miete"));
        assertNull(child(drehen, "ARBEITEN ARBEITEN > Miete"));
        // malfunction from 1233310 to 1235087 s: 100 per hour
        CostParameter idle = child(drehen, "STÖRUNG > Instandhaltung");
        assertTrue(idle instanceof CostOf_Idleness);
        // 1235087 − 1233310 = 1777 s, or about 0.494 h; at 800 / 8 = 100 per hour that gives 49.4,
        // asserted as 49.
        assertEquals(49, idle.getValue());
        assertTrue(drehen.getDynamicLinkedDataset().getValue("ZINSAUFWAND Maschine").intValue() > 0);

        // Workpiece 2 sits directly under the TempUnits tree root and carries the same working
        // cost as the machine.
        SimulatorTemporaryUnit workpiece2 = SimulatorTemporaryUnit.findSimulationUnitByNumber(2);
        assertSame(CostBalanceTest.ed.TUTree.getRoot(), workpiece2.getParent());
        assertEquals(36926, child(workpiece2, "ARBEITEN > Miete").getValue());
        chart("startCostListingDynamic", workpiece2);
        assertTrue(workpiece2.getDynamicLinkedDataset().getValue("ZINSAUFWAND " + workpiece2.getName()).intValue() > 0);
        // Workpiece 1 is the one that carries the malfunction cost.
        assertEquals(49, child(SimulatorTemporaryUnit.findSimulationUnitByNumber(1), "STÖRUNG > Instandhaltung").getValue());

        // a closed dynamic chart is no longer kept up to date, and the item opens it again
        JFrame live = CostBalanceTest.frame("Maschine 9 (dynamisch)");
        // A WINDOW_CLOSING event runs the frame's window listeners, which must drop the unit's
        // dynamic dataset; the chart command then opens a new frame.
        SwingUtilities.invokeAndWait(() -> live.dispatchEvent(new WindowEvent(live, WindowEvent.WINDOW_CLOSING)));
        assertNull(drehen.getDynamicLinkedDataset());
        chart("startCostListingDynamic", drehen);
        assertNotSame(live, CostBalanceTest.frame("Maschine 9 (dynamisch)"));
    }
}
