/*
 * Hosts a HoverView's panel in an application window with its own toolbar. The toolbar holds a
 * close button and three camera preset buttons; their SfxAction objects name "close", "top",
 * "front" and "iso", which match the public methods below that take an SfxAction. Each preset
 * zooms so that the square from (-10,-10,0) to (10,10,0) fits the view. Items dropped on the
 * window are routed to the "add_unit" action of PopupExe.ex.
 */
package de.alvifen.module.xgraph;

import de.alvifen.gui.PopupExe;
import de.alvifen.gui.dnd.SfxDropTarget;
import de.alvifen.gui.windows.manager.AlvifenWindow;
import de.alvifen.gui.windows.manager.WindowManager;
import de.alvifen.util.SfxAction;
import de.alvifen.xgraph3d.view.HoverView;
import de.alvifen.xgraph3d.view.PickingStatus;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.vecmath.Point3d;

/**
 * Über dieses Fenster kann eine dreidimensionale Ansicht aus Alvifen erstellt
 * werden
 */
public class Sfx3DWindow extends AlvifenWindow {

    protected JPanel panel;
    protected SfxDropTarget droptarget;
    protected HoverView myView;
    private PickingStatus pickingStatus = null;
    
    /**
     * Constructor Sfx3DWindow.
     */
    public Sfx3DWindow(HoverView view) {        
        super("XGraph");
        
        setPreferredSize(new Dimension(700, 500));
        setMinimumSize(new Dimension(100, 100));
        // The panel belongs to the view, so a window rebuilt from the same view (as reload does)
        // shows the same panel.
        panel = view.getViewPanel();
        myView = view;
        // The drop target is bound to this window, with dropped items handed to the "add_unit"
        // action.
        droptarget = new SfxDropTarget(this, new SfxAction(PopupExe.ex, "add_unit"));      
        panel.setPreferredSize(new Dimension(550, 450));
        add(panel);
        
     }

    /**
     * Every window should provide its own toolbar (if any) with this method.
     */
    protected JToolBar getInsideToolbar() {
        // A new toolbar is built on every call.
        return new InsideToolBar(this);
    }

    // -------------------- internal ToolBar ----------------------------------

    class InsideToolBar extends JToolBar {

        protected ImageIcon closeIcon;
        protected JButton close;
        protected JLabel label;
        protected JButton top;
        protected JButton front;
        protected JButton iso;

        public InsideToolBar(AlvifenWindow instance) {
            // BorderLayout places the label at the west edge and close at the east edge, and the
            // preset buttons go to the center because that add has no constraint.
            setLayout(new BorderLayout());
            closeIcon = new ImageIcon(getURL("de/images/close.gif"));
            close = new JButton(new SfxAction(instance, "close"));
            top = new JButton(new SfxAction(instance, "top"));
            top.setText("Top");
            front = new JButton(new SfxAction(instance, "front"));
            front.setText("Front");
            iso = new JButton(new SfxAction(instance, "iso"));
            iso.setText("Iso");
            label = new JLabel(instance.getName());
            setFloatable(false);
            close.setIcon(closeIcon);
            // The close button is limited to 12 by 12 pixels and has no border, so it shows only
            // its icon.
            close.setPreferredSize(new Dimension(12, 12));
            close.setMaximumSize(new Dimension(12, 12));
            close.setBorderPainted(false);
            add(label, BorderLayout.WEST);
            add(close, BorderLayout.EAST);
            JPanel buttonPanel = new JPanel();
            buttonPanel.add(top);
            buttonPanel.add(front);
            buttonPanel.add(iso);
            add(buttonPanel);
        }
    }

    /**
     * switches this window via the window manager
     */
    public void close(SfxAction action) {
        // This is the same call reload uses, both to take a shown window away and to bring in its
        // replacement.
        WindowManager.wm.switchWindow(this);
    }

    public void top(SfxAction action) {
        // This fits the 20 by 20 square centered on the origin in the z = 0 plane, viewed from the
        // top.
        myView.setTopViewAutoZoom(new Point3d(-10, -10, 0), new Point3d(10, 10, 0));
    }
    
    public void front(SfxAction action) {
        myView.setFrontViewAutoZoom(new Point3d(-10, -10, 0), new Point3d(10, 10, 0));
    }
    
    public void iso(SfxAction action) {
        myView.setISOViewAutoZoom(new Point3d(-10, -10, 0), new Point3d(10, 10, 0));
    }

}
