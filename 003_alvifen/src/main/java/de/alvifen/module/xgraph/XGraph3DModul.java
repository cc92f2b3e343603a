/*
 * Assembles the 3D view module and links picking to model selection. The constructor builds a
 * space, a world and a land named "Mars", plus a HoverView and a window, then attaches one adapter
 * for temporary units and one for permanent units to that land. Pick callbacks turn scene objects
 * back into model nodes through the permanent adapter's table and change the model's selection.
 * The module menu offers a reload that replaces the window while keeping the same view.
 */
package de.alvifen.module.xgraph;

import de.alvifen.gui.menu.SfxMenuItem;
import de.alvifen.gui.windows.manager.AlvifenWindow;
import de.alvifen.gui.windows.manager.WindowManager;
import de.alvifen.interfaces.PickedObjectListener;
import de.alvifen.module.SfxModulIfc;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.SelectionListener;
import de.alvifen.units.ModelNode;
import de.alvifen.util.SfxAction;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.xgraph3d.scene.Land;
import de.alvifen.xgraph3d.scene.SceneObject;
import de.alvifen.xgraph3d.scene.Space;
import de.alvifen.xgraph3d.scene.World;
import de.alvifen.xgraph3d.view.HoverView;
import de.alvifen.xgraph3d.view.PickingStatus;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenu;
import javax.vecmath.Point3d;

public class XGraph3DModul implements SfxModulIfc, PickedObjectListener, SelectionListener {

	private static final String NAME = "XGraph";
	private AlvifenWindow window;
	private Land stdLand = null;
	private PickingStatus pickingStatus = null;
	private Space stdSpace = null; 
	private World stdWorld = null;
	private HoverView stdView = null;
	PermanentUnit3DAdapter puAdapter;
	TemporaryUnit3DAdapter tuAdapter;
	private Model myModel= null;
	

	public XGraph3DModul() {
       
        // Each level of the scene is built with the one above it: the world is built in the space,
        // and the land in the world.
        stdSpace = new Space("Space");
        stdWorld = new World("World", stdSpace);
        stdLand = new Land("Mars", stdWorld);

        // The module is passed to the view, and it implements PickedObjectListener for the pick
        // callbacks below.
        stdView = new HoverView("View", stdWorld, this);
		window = new Sfx3DWindow(stdView);
		
		// The initial framing matches the toolbar's Top preset.
		stdView.setTopViewAutoZoomWhenShown(new Point3d(-10, -10, 0), new Point3d(10, 10, 0));
		
		myModel = Model.model;
		// Both adapters put their scene objects under the same land.
		tuAdapter = new TemporaryUnit3DAdapter(stdLand);
		puAdapter = new PermanentUnit3DAdapter(stdLand);
		
	}

	/**
	 * @see SfxModulIfc#getName()
	 */
	public String getName() {
		return NAME;
	}
	
	/**
	 * @see SfxModulIfc#getMenu()
	 */
	public JMenu getMenu() {
		return new XGraphMenu(this);
	};
	
	/**
	 * @see SfxModulIfc#getWindow()
	 */
	public AlvifenWindow getWindow() {
		return window;
	};
	
	/**
	 * @see SfxModulIfc#getStartupOptions()
	 */
	public int getStartupOptions() {
		return 1;
	};
	
	/**
	 * @see SfxModulIfc#getPreferredWindowPosition()
	 */
	public int getPreferredWindowPosition() {
		return 2;
	};
    
    /**
     * reloads the 3D-Window 
     * 
     */
    public void reload(SfxAction a) {
        // the new window takes the old one's place
        boolean shown = window.isShown();
        // If the window was shown, it is switched away, replaced, and the new one is switched in;
        // if it was hidden, only the field changes.
        if (shown) WindowManager.wm.switchWindow(window);
        window = new Sfx3DWindow(stdView);
        if (shown) WindowManager.wm.switchWindow(window);
    }

	class XGraphMenu extends JMenu {
        XGraphMenu(Object owner) {
            super("XGraph");

            // The action name "reload" matches reload(SfxAction) on the owner.
            SfxMenuItem test = new SfxMenuItem("Reload Window", new SfxAction(owner, "reload"));
            add(test);
        }
    }
    
    public void setObjectPicked( SceneObject sceneObject ) {
		
    	// Only permanent units are in the lookup table, so geometry from a temporary unit maps to
    	// null.
    	ModelNode mn = puAdapter.getModelNode(sceneObject);
    	// The global Model.model is read again on each pick; the node's own model is used only
    	// when the global one is null.
    	myModel = Model.model;
    	if( myModel == null ) myModel = mn.getModel();
		myModel.setSelection(mn);
	}
	
	public void addObjectPicked( SceneObject sceneObject ) {

    	ModelNode mn = puAdapter.getModelNode(sceneObject);
    	myModel = Model.model;
    	if( myModel == null ) myModel = mn.getModel();
		myModel.addSelection(mn);
	}
	
	public void clearObjectPicked ( SceneObject sceneObject ) {
		
    	ModelNode mn = puAdapter.getModelNode(sceneObject);
		// This uses whichever model the last set or add call stored.
		myModel.removeSelection(mn);
	}
	
	public void clearAllObjectsPicked () {
		
		// Does nothing when no model has been stored.
		if( myModel != null ) myModel.removeAllSelections();
	}
	
	public void selectionChanged(Vector sel) {
		
		Enumeration en = sel.elements();
		while(en.hasMoreElements()) {
			ModelNode node = (ModelNode)en.nextElement();
			SceneObject xGraphObject = (SceneObject)node.getXGraphObject();
			
		}
	}
	
	public void selectionChanged(int length) {
	}
    
    public Hashtable getTabs() {
        return null;
    }
    
    public Vector getUnitClasses() {
        return null;
    }

    public AttributeManager getProperties() {
        return null;
    }
}
