package de.alvifen.xgraph3d;

import de.alvifen.interfaces.PickedObjectListener;
import de.alvifen.xgraph3d.scene.Land;
import de.alvifen.xgraph3d.scene.SceneObject;
import de.alvifen.xgraph3d.scene.Space;
import de.alvifen.xgraph3d.scene.World;
import de.alvifen.xgraph3d.view.HoverView;

import javax.swing.JFrame;
import javax.vecmath.Point3d;

/**
 * Ein eigenstaendiges 3D-Fenster, aufgebaut wie das des XGraph-Moduls:
 * Space, World, das Land "Mars" und ein HoverView.
 */
public class XGraph3d implements PickedObjectListener {

    private Space stdSpace;
    private World stdWorld;
    private Land stdLand;
    private HoverView stdView;

    public XGraph3d() {
        stdSpace = new Space("Space");
        stdWorld = new World("World", stdSpace);
        stdLand = new Land("Mars", stdWorld);
        stdView = new HoverView("View", stdWorld, this);
    }

    /**
     * Zeigt das Fenster an der Stelle (x, y) und blickt von oben auf das Land.
     */
    public void showWindow(int x, int y) {
        JFrame frame = new JFrame("XGraph3d");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(stdView.getViewPanel(600, 450));
        frame.setLocation(x, y);
        frame.pack();
        frame.setVisible(true);
        stdView.setTopViewAutoZoomWhenShown(new Point3d(-10, -10, 0), new Point3d(10, 10, 0));
    }

    public Land getStdLand() {
        return stdLand;
    }

    // die Auswahl zeigt der View selbst (WrapBox), hier ist niemand zu benachrichtigen
    public void setObjectPicked(SceneObject object) {
    }

    public void addObjectPicked(SceneObject object) {
    }

    public void clearObjectPicked(SceneObject object) {
    }

    public void clearAllObjectsPicked() {
    }
}
