/*
 * Shows temporary units as 3D objects on a land. The adapter registers through the static
 * TemporaryUnit.addModelChangedListener, and each unit it hears of gets a GraphObject. That
 * GraphObject listens for position, angle and shape changes on the unit. Positions arrive as
 * absolute vectors but are applied as relative moves, so each GraphObject remembers the last
 * absolute position it applied. When a unit changes parent, its scene object is re-parented and
 * given a local translation equal to its offset from the parent.
 */
package de.alvifen.module.xgraph;

import de.alvifen.interfaces.SfxStdConstants;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.ModelChangedListener;
import de.alvifen.simulator.PositionChangedListener;
import de.alvifen.simulator.ShapeChangedListener;
import de.alvifen.units.ModelNode;
import de.alvifen.units.PositionedUnit;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.interfaces.SfxDebug;
import de.alvifen.util.properties.SfxProperties;
import de.alvifen.xgraph3d.primitiv.SharedVRML;
import de.alvifen.xgraph3d.scene.AbstractScene;
import de.alvifen.xgraph3d.scene.Land;
import de.alvifen.xgraph3d.scene.LinkObject;
import de.alvifen.xgraph3d.scene.SceneObject;

import java.util.Hashtable;

import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

public class TemporaryUnit3DAdapter
	implements ModelChangedListener, SfxDebug {

	protected static boolean debug = false;
	private Hashtable vrmlList = null;
	protected SceneObject geo1;
	protected Model model = Model.model;
	
	protected Land stdLand;
	public TemporaryUnit3DAdapter(Land land) {
		TemporaryUnit.addModelChangedListener(this);
		stdLand = land;		
	}

	public void modelChanged() {
	}

	public SharedVRML getSharedVRML(TemporaryUnit tu) {
		
		boolean loadVrml = true;
		SharedVRML vrmlObject = null;
		String fs = SfxStdConstants.FS;
		// Same path rule as the permanent adapter: one cache entry per absolute file path.
		String vrmlFile = SfxProperties.properties.getImagesPath().getAbsolutePath() + fs + tu.getVrmlFile();
		
		if(debug) System.out.println("TemporaryUnit created ( File : " + vrmlFile + " )");
		if (vrmlList == null) {
			vrmlList = new Hashtable();
		} else if (vrmlList.containsKey(vrmlFile)) {
			Object value = vrmlList.get(vrmlFile);
			if (value instanceof SharedVRML) {
				vrmlObject = (SharedVRML) value;
				loadVrml = false;
			}
		}
		if (loadVrml) {
			vrmlObject = new SharedVRML(vrmlFile, vrmlFile);
			vrmlList.put(vrmlFile, vrmlObject);
		}
		return vrmlObject;
		
	}
	
	public void unitAdded(ModelNode tu) {
		
		if(debug) System.out.println("TemporaryUnit3DAdapter:unitAdded - TemporaryUnit created");
		// Every node passed here is cast to TemporaryUnit; any other type throws
		// ClassCastException.
		new GraphObject(tu, getSharedVRML((TemporaryUnit)tu));	
		
	}
	
	public void unitSwitched(ModelNode tu, ModelNode parent) {
		if(debug) System.out.println("TemporaryUnit3DAdapter:unitSwitched - TemporaryUnit switched " + tu);
		SceneObject geo = (SceneObject)tu.getXGraphObject();
		if(geo != null) {
			
			if(debug) System.out.println("TemporaryUnit3DAdapter:unitSwitched - geo switched " + geo);

			
			AbstractScene oldparent = (AbstractScene)geo.getParentObject();
			
			if(oldparent != null) {
				oldparent.removeChild(geo);
			}
			
			SceneObject newparent = (SceneObject)parent.getXGraphObject();
			newparent.addChild(geo);
			// within its new parent the unit stands where it is, relative to the parent
			Transform3D local = geo.getTransformToParent();
			Vector3d offset = new Vector3d(((TemporaryUnit)tu).getPosition());
			// The parent must be a PositionedUnit for this cast to succeed.
			offset.sub(((PositionedUnit)parent).getPosition());
			local.setTranslation(offset);
			geo.setTransformToParent(local);
			
		}
		
	}
	
	public void unitRemoved(ModelNode tu) {
		
		if(debug) System.out.println("TemporaryUnit3DAdapter:unitRemoved - TemporaryUnit destroyed");
		
		SceneObject geo = (SceneObject)tu.getXGraphObject();
		if(geo != null) {
			
			if(debug) System.out.println("TemporaryUnit3DAdapter:unitRemoved - geo destroyed " + geo);
			
			AbstractScene oldparent = (AbstractScene)geo.getParentObject();
			if(oldparent != null) {
				oldparent.deleteChild(geo);
			}

		}

	}
	
	class GraphObject implements PositionChangedListener, ShapeChangedListener {
		
		TemporaryUnit temporaryUnit;
		/**
		 * The last absolute position applied to the geometry; positionChanged moves by the
		 * difference from it.
		 */
		protected Vector3d oldpos = new Vector3d();
		protected SceneObject geoObj = null;
		protected LinkObject link = null;
		
		public GraphObject(ModelNode tu, SharedVRML vrmlObject) {
			
            if(debug) System.out.println("GraphObject:GraphObject - TemporaryUnit created " + tu);

			temporaryUnit = (TemporaryUnit)tu;
			temporaryUnit.addPositionChangedListener(this);
			temporaryUnit.addShapeChangedListener(this);
			
            // The scene object is made without a position and then moved by the unit's position;
            // after that, oldpos records this position as the base for later relative moves.
            geoObj = new SceneObject(tu.getName());
            link = (LinkObject) geoObj.addChild(vrmlObject);
            
            stdLand.addChild(geoObj);
			
            tu.setXGraphObject(geoObj);	
			geoObj.move(temporaryUnit.getPosition());
			oldpos = new Vector3d(temporaryUnit.getPosition());
			
		}
		
		public void positionChanged() {
			
		}
		
		public void positionChanged(Vector3d pos) {
			
			if(debug) System.out.println("GraphObject:positionChanged - Absolute " + pos);
			
			Vector3d rel = new Vector3d(pos);
			// For example, with oldpos at (1,1,0) and pos at (4,2,0), the object moves by (3,1,0)
			// and oldpos becomes (4,2,0). Both vectors are copies, so oldpos never shares the
			// caller's vector.
			rel.sub(oldpos);
			
			if(debug) System.out.println("GraphObject:positionChanged - Relative " + rel);
			
			geoObj.move(rel);
			oldpos = new Vector3d(pos);
		
		}
		
		public void angleChanged(AxisAngle4d axisAngle) {
			if(debug) System.out.println("Rotate to " + axisAngle);
			// Only the angle is used, as a rotation about Z.
			geoObj.rotateZ(axisAngle.angle);
		}
		
		public void shapeChanged() {
			
			// With debug on, the lookup runs one extra time, but the cache returns the same shape
			// to the next line.
			if(debug) System.out.println("GraphObject:shapeChanged - NewShape : " + getSharedVRML(temporaryUnit));
			
			if(link != null) geoObj.removeChild(link);
			link = (LinkObject)geoObj.addChild(getSharedVRML(temporaryUnit));
			
		}
		
	}
	
	public static void setDebug(boolean enabled) {
		debug = enabled;
	}

}
