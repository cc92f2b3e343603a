/*
 * Tests the XGraph 3D window on the model ModelTest builds, with source, machine and exit placed
 * at fixed points and the camera set to the Top view before each test. World points are projected
 * to canvas pixels, and mouse events are dispatched straight to the Canvas3D to select, move, zoom
 * and pan. A listener on TempPosition follows the pallets of a run, and unit classes are dropped
 * from the Units tab with ModelWindowTest's robot drag. The methods run in name order, so
 * clickingAUnit... is the first to drag in the window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.alvifen.gui.windows.manager.AlvifenWindow;
import de.alvifen.gui.windows.manager.WindowManager;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.ModelChangedListener;
import de.alvifen.units.ModelNode;
import de.alvifen.units.TempPosition;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.scene.AbstractSpace;
import de.alvifen.xgraph3d.scene.SceneObject;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.swing.JButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The 3D module (XGraph): its window, camera, picking, runs and drops. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class XGraphTest {

    /**
     * JUnit makes a new test instance for each test, so each test builds its own model.
     */
    ModelTest model = new ModelTest();
    AlvifenWindow window;
    Canvas3D canvas;

    @Before
    public void buildModel() throws Exception {
        model.buildModel();
        model.source.setPosition(new Vector3d(-6, 0, 0));
        model.machine.setPosition(new Vector3d(0, 3, 0));
        model.exit.setPosition(new Vector3d(6, 0, 0));
        window = WindowManager.wm.getModulManager().getWindow("XGraph");
        // switchWindow is called only while the window is hidden, so a window already shown is
        // left as it is.
        if (!window.isShown()) SwingUtilities.invokeAndWait(() -> WindowManager.wm.switchWindow(window));
        canvas = Alvifen.find(Canvas3D.class, c -> c.isShowing());
        // Each test starts from the Top view, which the camera and pixel computations below rely
        // on.
        click("Top");
    }

    void click(String button) throws Exception {
        SwingUtilities.invokeAndWait(Alvifen.find(JButton.class, b -> b.isShowing() && button.equals(b.getText()))::doClick);
        Thread.sleep(500);
    }

    static Vector3d position(ModelNode unit) {
        Vector3d v = new Vector3d();
        ((SceneObject) unit.getXGraphObject()).getTransformToSpace().get(v);
        return v;
    }

    static List<String> childNames(AbstractSpace scene) {
        List<String> names = new ArrayList<>();
        for (Enumeration e = scene.getEnumerationOfChildren(); e.hasMoreElements();)
            names.add(e.nextElement().toString());
        return names;
    }

    @Test
    public void windowShowsTheEnvironmentAndTheUnitsAtTheirPositions() throws Exception {
        assertEquals(new Vector3d(0, 3, 0), position(model.machine));
        assertEquals(new Vector3d(6, 0, 0), position(model.exit));
        SceneObject shop = (SceneObject) model.shop.getXGraphObject();
        assertSame(shop, ((SceneObject) model.machine.getXGraphObject()).getParentObject());
        // The environment objects hang beside the shop under the shop's parent.
        String land = childNames(shop.getParentObject()).toString();
        for (String environment : new String[] { "Koordinaten System", "Raster", "Ebene" })
            assertTrue(land, land.contains(environment));
    }

    @Test
    public void windowMenuCloseButtonAndReloadHideAndShowTheWindow() throws Exception {
        Alvifen.menu("XGraph");
        assertFalse(window.isShown());
        Alvifen.menu("XGraph");
        assertTrue(window.isShown());
        // The close button is the one without text inside the XGraph window.
        SwingUtilities.invokeAndWait(Alvifen.find(JButton.class, b -> b.isShowing() && b.getText() == null
                && SwingUtilities.isDescendingFrom(b, window))::doClick);
        assertFalse(window.isShown());
        Alvifen.menu("XGraph");
        Alvifen.menu("Reload Window");
        AlvifenWindow reloaded = WindowManager.wm.getModulManager().getWindow("XGraph");
        // Reload makes a new window object and hides the old one, while the same canvas now sits
        // in the new window.
        assertNotEquals(window, reloaded);
        assertTrue(reloaded.isShown());
        assertFalse(window.isShown());
        assertTrue(SwingUtilities.isDescendingFrom(canvas, reloaded));
    }

    Transform3D camera() {
        Transform3D t = new Transform3D();
        canvas.getImagePlateToVworld(t);
        return t;
    }

    @Test
    public void topFrontAndIsoButtonsTurnTheCamera() throws Exception {
        Transform3D top = camera();
        click("Front");
        Transform3D front = camera();
        click("Iso");
        Transform3D iso = camera();
        assertNotEquals(top, front);
        assertNotEquals(front, iso);
        click("Top");
        // Compared with a tolerance, since returning to Top need not give exactly the same
        // numbers.
        assertTrue(top.epsilonEquals(camera(), 1e-6));
    }

    /** the pixel of the canvas where the point of the world is seen */
    Point pixel(Vector3d world) {
        Transform3D toPlate = new Transform3D();
        canvas.getVworldToImagePlate(toPlate);
        Point3d p = new Point3d(world);
        toPlate.transform(p);
        Point3d eye = new Point3d();
        canvas.getCenterEyeInImagePlate(eye);
        // t scales the line from the eye to the point so it meets the image plate at z 0: eye z 2
        // and point z -2 give t 0.5, halfway between them.
        double t = eye.z / (eye.z - p.z);
        Point2d pix = new Point2d();
        canvas.getPixelLocationFromImagePlate(new Point3d(eye.x + t * (p.x - eye.x), eye.y + t * (p.y - eye.y), 0), pix);
        return new Point((int) pix.x, (int) pix.y);
    }

    void mouse(int id, Point at, int modifiers) throws Exception {
        mouse(id, at, modifiers, MouseEvent.BUTTON1);
    }

    void mouse(int id, Point at, int modifiers, int button) throws Exception {
        // The event goes straight to the canvas on the event thread, with click count 1 and no
        // popup trigger.
        SwingUtilities.invokeAndWait(() -> canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(),
                modifiers, at.x, at.y, 1, false, button)));
    }

    /** a drag with that button from the point 40 pixels down, slow enough for the camera's behaviour */
    Transform3D dragCamera(Point from, int button, int mask) throws Exception {
        Transform3D before = camera();
        mouse(MouseEvent.MOUSE_PRESSED, from, mask, button);
        for (int i = 1; i <= 4; i++) {
            Thread.sleep(50);
            // Four steps of 10 pixels, 50 ms apart, make the 40 pixel drag; drag events carry
            // NOBUTTON and the button only in the mask.
            mouse(MouseEvent.MOUSE_DRAGGED, new Point(from.x, from.y + 10 * i), mask, MouseEvent.NOBUTTON);
        }
        Thread.sleep(300);
        // The release carries no modifiers, as no button is down any more.
        mouse(MouseEvent.MOUSE_RELEASED, new Point(from.x, from.y + 40), 0, button);
        Thread.sleep(300);
        return before;
    }

    @Test
    public void clickingAUnitSelectsItAndDraggingMovesIt() throws Exception {
        // the first drag of the window (the methods run in name order), slow enough for the camera's behaviour
        Point machine = pixel(new Vector3d(0, 3, 0.5));
        Point target = pixel(new Vector3d(0, -3, 0.5));
        Transform3D camera = camera();
        mouse(MouseEvent.MOUSE_PRESSED, machine, InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 4; i++) {
            Thread.sleep(50);
            // Each step covers a quarter of the vertical distance between the two pixels.
            mouse(MouseEvent.MOUSE_DRAGGED, new Point(machine.x, machine.y + i * (target.y - machine.y) / 4), InputEvent.BUTTON1_DOWN_MASK);
        }
        Thread.sleep(300);
        mouse(MouseEvent.MOUSE_RELEASED, target, 0);
        // A drag that starts on a unit moves the unit and leaves the camera as it was.
        assertEquals(camera, camera());
        assertSame(model.machine, Model.model.getTree().getLastSelectedPathComponent());
        Vector3d moved = model.machine.getPosition();
        // The dropped position must lie within 0.5 of (0, -3) in x and y.
        assertEquals(0, moved.x, 0.5);
        assertEquals(-3, moved.y, 0.5);
        assertEquals(moved, position(model.machine));

        // a drag that begins on empty ground turns the camera, the selected unit stays
        Transform3D before = dragCamera(pixel(new Vector3d(4, 5, 0)), MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK);
        assertSame(model.machine, Model.model.getTree().getLastSelectedPathComponent());
        assertEquals(moved, model.machine.getPosition());
        assertNotEquals(before, camera());
    }

    @Test
    public void middleDragZoomsAndRightDragPansTheCamera() throws Exception {
        // a click selects the unit, a click with Shift deselects it: the right button pans only without a selection
        Point machine = pixel(new Vector3d(0, 3, 0.5));
        mouse(MouseEvent.MOUSE_PRESSED, machine, InputEvent.BUTTON1_DOWN_MASK);
        mouse(MouseEvent.MOUSE_RELEASED, machine, 0);
        mouse(MouseEvent.MOUSE_PRESSED, machine, InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        mouse(MouseEvent.MOUSE_RELEASED, machine, InputEvent.SHIFT_DOWN_MASK);
        Point ground = pixel(new Vector3d(4, 5, 0));
        // The same ground point serves for the middle button and then the right.
        Transform3D before = dragCamera(ground, MouseEvent.BUTTON2, InputEvent.BUTTON2_DOWN_MASK);
        assertNotEquals(before, camera());
        before = dragCamera(ground, MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK);
        assertNotEquals(before, camera());
    }

    @Test
    public void palletsAppearMoveWithTheirUnitsAndVanishAtTheExit() throws Exception {
        List<TemporaryUnit> pallets = new ArrayList<>();
        List<String> where = new ArrayList<>();
        ModelChangedListener watch = new ModelChangedListener() {
            public void unitAdded(ModelNode unit) { pallets.add((TemporaryUnit) unit); }
            public void unitSwitched(ModelNode unit, ModelNode to) {
                // the pallet's shape hangs under the unit's shape, at the unit's place
                Vector3d offset = new Vector3d();
                ((SceneObject) unit.getXGraphObject()).getTransformToParent().get(offset);
                // A switch is recorded only when the pallet's shape hangs directly under the
                // target's shape with no offset.
                if (((SceneObject) unit.getXGraphObject()).getParentObject() == to.getXGraphObject() && offset.length() == 0)
                    where.add(to.getName());
            }
            public void unitRemoved(ModelNode unit) {}
            public void modelChanged() {}
        };
        // The listener is registered on TempPosition and removed in finally, so it does not
        // outlive this run.
        TempPosition.addModelChangedListener(watch);
        try {
            Alvifen.run();
        } finally {
            TempPosition.removeModelChangedListener(watch);
        }
        // The model of ModelTest makes four pallets in a run.
        assertEquals(4, pallets.size());
        assertTrue(where.toString(), where.containsAll(List.of(model.source.getName(), model.machine.getName(), model.exit.getName())));
        for (TemporaryUnit pallet : pallets)
            assertNull(((SceneObject) pallet.getXGraphObject()).getParentObject());
        // the scene objects of the pallets are forgotten: their name is free again
        String name = pallets.get(0).getName();
        // checkName returns the name unchanged once no scene object uses it.
        assertEquals(name, IdentityControl.checkName(name, "GeoObject"));
    }

    @Test
    public void unitClassDroppedOnTheWindowBecomesAUnit() throws Exception {
        // The test starts a project of its own; the loop below waits until the dropped class gives
        // the model a root.
        Alvifen.start();
        ModelWindowTest.tab("Units");
        JTree units = Alvifen.find(JTree.class, t -> t.isShowing() && t.getModel().getRoot() instanceof de.alvifen.gui.tree.UnitClassNode);
        ModelWindowTest.select(units, "Shop");
        SwingUtilities.invokeAndWait(() -> units.scrollRowToVisible(units.getLeadSelectionRow()));
        ModelWindowTest.drag(ModelWindowTest.centre(units, units.getRowBounds(units.getLeadSelectionRow())),
                ModelWindowTest.centre(canvas, new java.awt.Rectangle(canvas.getSize())));
        for (int i = 0; i < 30 && Model.model.getRoot() == null; i++)
            Thread.sleep(100);
        assertTrue(Model.model.getRoot() instanceof Shop);
    }

    @Test
    public void demoMainsOfThe3DLibraryShowTheirWindows() throws Exception {
        // one program each, as they are started
        List<Process> demos = new ArrayList<>();
        // Each demo runs in its own JVM with this test's class path, exporting sun.awt to unnamed
        // modules, with stderr merged into stdout so an exception trace appears in the output read
        // below.
        for (String demo : new String[] { "Kugel", "Test", "FirstTest", "VieleVRMLs", "vrmlTest" })
            demos.add(new ProcessBuilder("java", "--add-exports", "java.desktop/sun.awt=ALL-UNNAMED", "-cp",
                    System.getProperty("java.class.path"), "de.alvifen.xgraph3d.test." + demo).redirectErrorStream(true).start());
        // Twelve seconds for the demos to open their windows; a demo still alive then is taken as
        // showing.
        Thread.sleep(12000);
        for (Process demo : demos) {
            assertTrue(demo.isAlive());
            // Reads only the bytes already available, so the read does not block on a running
            // process.
            String out = new String(demo.getInputStream().readNBytes(demo.getInputStream().available()));
            demo.destroy();
            assertFalse(out, out.contains("Exception"));
        }
    }

}
