/*
 * Checks the main window after Alvifen.start(): its title and width, the menus and toolbar
 * buttons, the log that shows console output, and the File menu's Save, New Project and Open,
 * which must give back the same file and a model that runs alike. The properties dialog must write
 * the name into .alvifen and the title, Help must show the doc folder's index.html, and the pace
 * slider must set how fast scheduler time grows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.WorkingPlanTable;
import de.alvifen.simulator.scheduler.Scheduler;
import de.alvifen.util.attribute.AttributeTable;
import de.alvifen.util.properties.SfxProperties;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** The main window, its File and Help menus and the run toolbar. */
public class StartTest {

    @Before
    public void startProject() throws Exception {
        Alvifen.start();
    }

    @Test
    public void mainWindowHasMenusToolbarLogAndModelWindow() throws Exception {
        JFrame frame = Alvifen.find(JFrame.class, f -> f.getTitle().startsWith("Alvifen - "));
        assertEquals("Alvifen - untitled", frame.getTitle());
        assertEquals(1024, frame.getWidth());
        for (String menu : new String[] { "Datei", "Fenster", "Hilfe" })
            Alvifen.find(JMenu.class, m -> menu.equals(m.getText()));
        for (String command : new String[] { "start", "pause", "step", "stop", "reset", "debug" })
            Alvifen.find(JButton.class, b -> command.equals(b.getText()));
        // A line printed to System.out is expected to show up in the log text area.
        System.out.println("a message of the program");
        JTextArea log = Alvifen.find(JTextArea.class, a -> a.getText().contains("a message of the program"));
        assertTrue(log.getText().contains("Reset"));
        Alvifen.find(JLabel.class, l -> "Model".equals(l.getText()));
    }

    @Test
    public void saveNewAndOpenThroughTheFileMenu() throws Exception {
        ModelTest model = new ModelTest();
        model.buildModel();
        File file = new File("project.xml");
        file.delete();
        Alvifen.answerFileDialog(file);
        Alvifen.menu("Save");
        assertTrue(file.isFile());
        // After Save the properties hold the file's path as the project's file name.
        assertEquals(file.getPath(), SfxProperties.properties.getFileName());

        Alvifen.menu("New Project");
        assertEquals(0, Model.model.size());
        assertEquals(0, WorkingPlanTable.plans.getRowCount());
        assertEquals("untitled", SfxProperties.properties.getFileName());

        // The answer is set before the Open menu item shows its file dialog.
        Alvifen.answerFileDialog(file);
        Alvifen.menu("Open...");
        assertEquals(4, Model.model.size());
        assertEquals(1, WorkingPlanTable.plans.getRowCount());
        assertNotNull(Alvifen.find(JFrame.class, f -> f.getTitle().equals("Alvifen - project.xml")));
        // Saving the reopened project must give the same bytes, so load and save lose nothing.
        String saved = new String(Files.readAllBytes(file.toPath()));
        Alvifen.menu("Save");
        assertEquals(saved, new String(Files.readAllBytes(file.toPath())));
        // the reopened model runs as the saved one
        Alvifen.run();
        // The exit is looked up by identity, since the reopened model holds new objects in place
        // of those built by ModelTest.
        assertEquals(4, ((Exit) Model.model.getUnitByIdentity(model.exit.getIdentity())).getCounter());
    }

    @Test
    public void propertiesDialogSavesTheSettings() throws Exception {
        Alvifen.menu("Properties...");
        JTable table = Alvifen.find(JTable.class, t -> t.isShowing() && t.getModel() instanceof AttributeTable
                && ((AttributeTable) t.getModel()).hasVariable("fileName"));
        int row = 0;
        // Searches for the row labelled "Name"; its value sits in column 1.
        while (!"Name".equals(table.getValueAt(row, 0)))
            row++;
        int nameRow = row;
        SwingUtilities.invokeAndWait(() -> table.setValueAt("Demo", nameRow, 1));
        SwingUtilities.invokeAndWait(Alvifen.find(JButton.class, b -> "OK".equals(b.getText()))::doClick);
        Properties saved = new Properties();
        saved.load(new FileInputStream(".alvifen"));
        assertEquals("Demo", saved.getProperty("name"));
        Alvifen.find(JFrame.class, f -> f.getTitle().equals("Alvifen - Demo"));
    }

    @Test
    public void helpShowsTheJavadocOfTheDocFolder() throws Exception {
        // An index.html is written into the doc folder of the properties, so Help has a page to
        // show.
        Files.write(new File(SfxProperties.properties.getDocPath().getAbsoluteFile(), "index.html").toPath(),
                "<html><body>The ALVIFEN API</body></html>".getBytes());
        Alvifen.menu("Javadoc");
        Thread.sleep(500);
        Alvifen.find(SfxHtmlPanel.class, p -> p.getDocument().getLength() > 0 && p.isShowing()
                && getText(p).contains("The ALVIFEN API"));
    }

    /**
     * Reads the panel's document text; any failure yields "", which the find predicate above
     * simply rejects.
     */
    private static String getText(SfxHtmlPanel p) {
        try {
            return p.getDocument().getText(0, p.getDocument().getLength());
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void toolbarRunsTheModelAtTheChosenPace() throws Exception {
        ModelTest model = new ModelTest();
        model.buildModel();
        JSlider delay = Alvifen.find(JSlider.class, s -> true);
        SwingUtilities.invokeAndWait(() -> delay.setValue(50));
        SwingUtilities.invokeAndWait(Alvifen.find(JButton.class, b -> "start".equals(b.getText()))::doClick);
        Thread.sleep(1000);
        // 100 ms a time unit
        long time = Scheduler.scheduler.getTime();
        // At a pace of 100 ms a time unit, one second gives about ten units; 0 and 20 leave room
        // for timing.
        assertTrue("time " + time, time > 0 && time < 20);
        Alvifen.find(JLabel.class, l -> l.getText().equals("Time: " + Scheduler.scheduler.getFormatedTime()));
        SwingUtilities.invokeAndWait(() -> delay.setValue(1));
        // At pace 1 the run finishes; the wait gives up after 100 times 100 ms.
        for (int i = 0; i < 100 && model.exit.getCounter() < 4; i++)
            Thread.sleep(100);
        assertEquals(4, model.exit.getCounter());
    }
}
