package de.alvifen.javaHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.balance.editor.GCellproperties;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.jgraph.graph.Port;
import org.junit.Test;

/** The jobs of the native host, run through its stand-in target/javahandler as the host runs them. */
public class JavaHandlerTest {

    static final File TOP = new File(System.getProperty("basedir"), "../..");

    /**
     * Runs the host with the test's class path and the calls in the folder; reads its console up to the line
     * that starts with until (then ends the host, whose windows would keep it running) or to its end.
     */
    static List<String> host(File dir, String until, String... calls) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("basedir"), "target/javahandler").getPath(),
                "-J-Djava.class.path=" + System.getProperty("java.class.path"),
                "-J--add-exports=java.desktop/sun.awt=ALL-UNNAMED", "-model", "model.xml"));
        command.addAll(Arrays.asList(calls));
        Process host = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader console = new BufferedReader(new InputStreamReader(host.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = console.readLine()) != null;) {
                lines.add(line);
                if (until != null && line.startsWith(until)) break;
            }
        } finally {
            host.destroy();
            host.waitFor(10, TimeUnit.SECONDS);
        }
        assertFalse(String.join("\n", lines), lines.stream().anyMatch(l -> l.startsWith("javahandler: Java exception")));
        return lines;
    }

    @Test
    public void handlerTest2CallsPrintAndReturnTheirResults() throws Exception {
        List<String> out = host(new File("."), null, "new welvovik.HandlerTest2 ()V",
                "call print ()V", "call print (I)V 42", "call print (Z)V true", "call print (D)V 2.5",
                "call print (C)V x", "call print ([DI)V 1.5,2.5 2", "call print ([Ljava/lang/String;I)V a,b 2",
                "call summe (II)I 3 4", "call summe (JJ)J 2000000000 3000000000", "call summe (BB)B 100 30",
                "call summe (DD)D 1.5 2.5", "call summe (IJ)J 1 5000000000", "call groesser (CC)C a x",
                "call add (Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String; Hallo Welt");
        for (String line : new String[] { "Hallo wilkommen bei HelloJava aus dem Paket welvovik.",
                "Java: Übergeben: Int    :42", "Java: Übergeben: Bolean :True", "Java: Übergeben: Double :2.5",
                "Java: Übergeben: Char   :x", "Übergeben: Double-Array mit (Int:) 2 Feldern.", "Array[1] = 2.5",
                "Array[1] = b", "summe = 7", "summe = 5000000000", "summe = -126", "summe = 4",
                "summe = 5000000001", "groesser = x", "add = HalloWelt" })
            assertTrue(line, out.contains(line));
    }

    @Test
    public void nativeFunctionsOfTheCounterWindowAndTheWindow() throws Exception {
        List<String> out = host(new File("."), "Fensterinhalt ist Zusammengestellt.",
                "new de.alvifen.javaHandler.test.TestCFunction ()V",
                "call ersteCFunktion (D)Ljava/lang/String; 4", "call ersteCFunktion (D)Ljava/lang/String; 3",
                "call zweiteCFunktion (D)D 16", "static de.alvifen.javaHandler.test.MySwingButton main ()V");
        assertTrue(out.contains("ersteCFunktion = Der Zähler ist gerade."));
        assertTrue(out.contains("ersteCFunktion = Der Zähler ist ungerade."));
        assertTrue(out.contains("zweiteCFunktion = 4"));
        assertTrue(out.contains("Fenster wird aufgebaut..."));
    }

    @Test
    public void outputGoesThroughTheHostWithItsUmlauts() throws Exception {
        List<String> out = host(new File("."), null,
                "static de.alvifen.javaHandler.SetStdOutToNative setOutToC ()V", "new welvovik.HandlerTest2 ()V",
                "call print (Ljava/lang/String;)V Grüße", "static de.alvifen.javaHandler.SetStdOutToNative setErrToC ()V",
                "static de.alvifen.javaHandler.SetStdOutToNative resetJavaStandartOut ()V",
                "static de.alvifen.javaHandler.SetStdOutToNative resetJavaStandartErr ()V");
        assertTrue(String.join("\n", out), out.contains("Java: Übergeben: String :Grüße"));
    }

    @Test
    public void lceEvaluationWindowTakesThePlansOfTheHost() throws Exception {
        List<String> calls = new ArrayList<>(Arrays.asList("new LCE_Auswertfenster ()V", "call anzeigen (I)V 1"));
        for (int plan = 3; plan >= 1; plan--) {
            calls.add("call normierung (IIII)V " + plan + " 3 4 5");
            calls.add("call oekologisch (IIIIII)V " + plan + " 1 2 3 4 5");
            calls.add("call oekonomisch (IIIIII)V " + plan + " 6 7 8 9 10");
            calls.add("call technisch (IIII)V " + plan + " 2 4 6");
        }
        calls.add("call getTitle ()Ljava/lang/String;");
        calls.add("call isShowing ()Z");
        List<String> out = host(new File("."), "isShowing", calls.toArray(new String[0]));
        assertTrue(out.contains("getTitle = ALVIFEN/3D-LCE Auswertung"));
        assertEquals("isShowing = true", out.get(out.size() - 1));
    }

    @Test
    public void alvifenStartsThroughTheHostAndItsMessagesGoThroughIt() throws Exception {
        List<String> out = host(TOP, "summe",
                "static de.alvifen.javaHandler.SetStdOutToNative setOutToC ()V", "static Main startAlvifen ()V",
                "new welvovik.HandlerTest2 ()V", "call summe (II)I 3 4");
        assertTrue(String.join("\n", out), out.contains("CostBalanceAdapter gestartet"));
    }

    /** called by the host: the user's part, a simulation unit of unit 9 with a rent of 800 per day, the static calculation and the activation */
    public static void prepareCostBalance() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CostBalanceEditor ed = CostBalanceEditor.costEditor;
            SimulationUnit unit = new SimulationUnit();
            unit.setSimUnit(SimulatorPermanentUnit.findSimulationUnitByNumber(9));
            ed.insert_SimulationUnit(new GCellproperties(), null, unit);
            CostParameter rent = new CostParameter();
            rent.setName("Miete");
            rent.setValue(800);
            ed.insert_CostParameter(new GCellproperties(), new java.awt.Point(10, 100), rent);
            ed.connect((Port) unit.getSister().getChildAt(0), (Port) rent.getSister().getChildAt(0));
            for (Frame f : Frame.getFrames())
                if (f instanceof JFrame && ((JFrame) f).getJMenuBar() != null)
                    for (int m = 0; m < ((JFrame) f).getJMenuBar().getMenuCount(); m++)
                        for (Component item : ((JFrame) f).getJMenuBar().getMenu(m).getMenuComponents())
                            if (item instanceof JMenuItem && ((JMenuItem) item).getText().matches("(Statische|Dynamische) Berechnung (starten|aktivieren)"))
                                ((JMenuItem) item).doClick();
        });
    }

    /** called by the host: prints the TempUnits tree with the costs under each unit */
    public static void reportCostBalance() {
        StringBuilder tree = new StringBuilder("TempUnits:");
        CostUnit root = (CostUnit) CostBalanceEditor.costEditor.TUTree.getRoot();
        for (Object workpiece : root.getChilds()) {
            tree.append(" ").append(workpiece).append(" [");
            for (Object cost : ((CostUnit) workpiece).getChilds())
                tree.append(cost).append(" = ").append(((CostParameter) cost).getValue()).append(";");
            tree.append("]");
        }
        System.out.println(tree);
    }

    @Test
    public void costsOfTheHostsWorkpiecesAndEventsReachTheTempUnits() throws Exception {
        String call = "call notifyEventChanged (Ljava/lang/String;IIID)V ";
        List<String> out = host(TOP, "TempUnits", "static Main startAlvifen ()V",
                "static de.alvifen.javaHandler.JavaHandlerTest prepareCostBalance ()V",
                "new de.alvifen.module.costBalance.transferDataFromSFXToCostbalance.CallFromALVIFEN ()V",
                "call temporaryUnitInsertedInALVIFEN (III)V 100 1 7", call + "ETaaufnehmen 9 7 3600 0.5",
                call + "ETaarbeiten 9 7 3700 0.5",
                call + "ETearbeiten 9 7 7300 0.6", "call temporaryUnitDestroyedInALVIFEN (III)V 100 1 7",
                "call temporaryUnitInsertedInALVIFEN (III)V 100 1 8", call + "ETaaufnehmen 9 8 7400 0.5",
                call + "ETaarbeiten 9 8 7500 0.5", call + "ETearbeiten 9 8 11100 0.6",
                "static de.alvifen.javaHandler.JavaHandlerTest reportCostBalance ()V");
        assertTrue(out.contains("DELETED temporaryUnitDestoryedInALVIFEN Produkt 1 1 7"));
        // the rent, normed to hours, once for each hour of work
        assertEquals("TempUnits: Produkt 1 1 7 [ARBEITEN > Miete = 100;] Produkt 1 1 8 [ARBEITEN > Miete = 100;]",
                out.get(out.size() - 1));
    }
}
