/*
 * Shows positioned model units as 3D objects on a land and keeps the two in step both ways. The
 * adapter registers with the global model; for each positioned unit added, an inner GraphObject
 * creates a SceneObject at the unit's position, attaches a shared VRML shape, and stores the scene
 * object on the unit. Unit position, angle and shape events then update the geometry, while a
 * moved scene object writes its position back into the unit. VRML shapes are cached by absolute
 * file path, and a scene-object-to-unit table lets picked geometry be mapped back to its model
 * node.
 */
package de.alvifen.module.xgraph;

import de.alvifen.interfaces.SceneObjectPositionChangedListener;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.ModelChangedListener;
import de.alvifen.simulator.PositionChangedListener;
import de.alvifen.simulator.ShapeChangedListener;
import de.alvifen.units.ModelNode;
import de.alvifen.units.PositionedUnit;
import de.alvifen.util.interfaces.SfxDebug;
import de.alvifen.interfaces.SfxStdConstants;
import de.alvifen.util.properties.SfxProperties;
import de.alvifen.xgraph3d.primitiv.SharedVRML;
import de.alvifen.xgraph3d.scene.AbstractScene;
import de.alvifen.xgraph3d.scene.Land;
import de.alvifen.xgraph3d.scene.LinkObject;
import de.alvifen.xgraph3d.scene.SceneObject;

import java.util.Hashtable;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

public class PermanentUnit3DAdapter
	implements ModelChangedListener, SfxDebug {

	protected static boolean debug = false;
	/**
	 * Shape cache keyed by absolute VRML path, created on the first getSharedVRML call.
	 */
	private Hashtable vrmlList = null;
	/**
	 * Maps each SceneObject to its ModelNode; it stays null until the first positioned unit is
	 * added, and getModelNode returns null until then.
	 */
	private Hashtable unitToGeoList = null;
	protected SceneObject geo1;
	protected Model model = Model.model;
	
	protected Land stdLand;
	public PermanentUnit3DAdapter(Land land) {
		model.addModelChangedListener(this);
		stdLand = land;		
	}

	public void modelChanged() {
	}

	public SharedVRML getSharedVRML(PositionedUnit pu) {
		
		boolean loadVrml = true;
		SharedVRML vrmlObject = null;
		String fs = SfxStdConstants.FS;
		// The key is the images directory, a separator and the unit's file name, so units naming
		// the same file share one SharedVRML.
		String vrmlFile = SfxProperties.properties.getImagesPath().getAbsolutePath() + fs + pu.getVrmlFile();
		
		if(debug) System.out.println("PermanentUnit created");
		if (vrmlList == null) {
			vrmlList = new Hashtable();
		} else if (vrmlList.containsKey(vrmlFile)) {
			Object value = vrmlList.get(vrmlFile);
			if (value instanceof SharedVRML) {
				vrmlObject = (SharedVRML) value;
				loadVrml = false;
			}
		}
		// Loads when no entry exists or the stored value is not a SharedVRML; the new object then
		// replaces that entry.
		if (loadVrml) {
			vrmlObject = new SharedVRML(vrmlFile, vrmlFile);
			vrmlList.put(vrmlFile, vrmlObject);
		}
		return vrmlObject;
		
	}
	
	public void unitAdded(ModelNode tu) {
		
		// Other node types are ignored, so they get no scene object and no entry in unitToGeoList.
		if(tu instanceof PositionedUnit) {
			PositionedUnit pu = (PositionedUnit) tu;
			// Must exist before the GraphObject constructor runs, because that constructor puts
			// into it.
			if (unitToGeoList == null) unitToGeoList = new Hashtable();
			// The GraphObject is not stored here; it stays reachable through the listeners it
			// registers on the unit and on the scene object.
			new GraphObject(tu, getSharedVRML(pu));	
		} 
		
	}
	
	public void unitSwitched(ModelNode tu, ModelNode parent) {
		if(debug) System.out.println("PermanentUnit switched");
		SceneObject geo = (SceneObject)tu.getXGraphObject();
		if(geo != null) {
			
			// The geometry is detached from its old parent first, then added under the new
			// parent's scene object; its transform is left unchanged, unlike in
			// TemporaryUnit3DAdapter.
			AbstractScene oldparent = (AbstractScene)geo.getParentObject();
			
			if(oldparent != null) {
				oldparent.removeChild(geo);
			}
			
			SceneObject newparent = (SceneObject)parent.getXGraphObject();
			newparent.addChild(geo);
			
		}
		
	}
	
	public void unitRemoved(ModelNode pu) {
		
		if(debug) System.out.println("PermanentUnit destroyed");
		
		SceneObject geo = (SceneObject)pu.getXGraphObject();
		if(geo != null) {
			
			if(debug) System.out.println("PermanetUnit3DAdapter:unitRemoved - geo destroyed " + geo);
			
			AbstractScene oldparent = (AbstractScene)geo.getParentObject();
			if(oldparent != null) {
				oldparent.deleteChild(geo);
			}

		}

	}
	
	/**
	 * Binds one positioned unit to one scene object: unit events drive the geometry, and
	 * scene-object moves drive the unit.
	 */
	class GraphObject implements PositionChangedListener, ShapeChangedListener, SceneObjectPositionChangedListener {
		
		protected PositionedUnit permanentUnit;
		protected SceneObject geoObj = null;
		protected LinkObject link = null;
		
		public GraphObject(ModelNode tu, SharedVRML vrmlObject) {
			
			permanentUnit = (PositionedUnit)tu;
			permanentUnit.addPositionChangedListener(this);
			permanentUnit.addShapeChangedListener(this);
			
            // The scene object starts at the unit's absolute position and is added under stdLand.
            geoObj = new SceneObject(tu.getName(), permanentUnit.getPosition()) ;

            // The returned child is kept as the link so shapeChanged can swap it out.
            link = (LinkObject) geoObj.addChild(vrmlObject);
            
            stdLand.addChild(geoObj);
			
            // Stored on the unit so unitSwitched and unitRemoved can find the geometry again.
            tu.setXGraphObject(geoObj);	
            geoObj.addPositionChangeListener(this);
            unitToGeoList.put(geoObj, tu);
            
		}
		
		public Object getSceneObject() {
			return geoObj;
		}
		
		public void positionChanged() {
			
		}
		
		public void positionChanged(Vector3d pos) {
			
			if(debug) System.out.println("GraphObject:positionChanged - Absolute " + pos);
			// Positions are applied absolutely here, whereas the temporary adapter moves by
			// differences.
			geoObj.setPosition(pos);
			
		}
		
		public void angleChanged(AxisAngle4d axisAngle) {
			if(debug) System.out.println("Rotate to " + axisAngle.angle);
			// Only the angle is used, as a rotation about Z; the axis of the AxisAngle4d is
			// ignored.
			geoObj.rotateZ(axisAngle.angle);
		}
		
		public void shapeChanged() {
			
			// The old shape is removed before the new one is added, and getSharedVRML re-reads the
			// unit's file name, so a changed name loads or reuses the matching shape.
			if(link != null) geoObj.removeChild(link);
			link = (LinkObject)geoObj.addChild(getSharedVRML(permanentUnit));
			
		}
		
		public void sceneObjectPositionChanged(Vector3d vec) {
			System.out.println("Vector ist : " + vec);
			// After the position is written, notifyAttributeChanged("position") announces the
			// change on the unit.
			permanentUnit.setPosition(vec);
			permanentUnit.notifyAttributeChanged("position");
		}
		
		public void sceneObjectAngleChanged(Vector3d vec, double angle) {
			
		}

	}
	
	public ModelNode getModelNode(SceneObject sceneObject) {
		ModelNode ret = null;
		// Returns null for scene objects that were never registered.
		if(unitToGeoList != null && unitToGeoList.containsKey(sceneObject)) {
			ret = (ModelNode)unitToGeoList.get(sceneObject);
			if(debug) System.out.println("SceneObject<-->ModelNode OK");
		}
		return ret;
	}
	
	public static void setDebug(boolean enabled) {
		debug = enabled;
	}

}
