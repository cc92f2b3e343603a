/*
 * Keeps a unit's position, axis-angle rotation, size and shape file name, and tells listeners when
 * these change. Every position change goes through moveAbsolute: moveRelative adds an offset
 * first, setPosition delegates to it, and setPermanentUnit moves the unit onto its new owner's
 * position. Rotations reuse the position listeners through notifyAngleChanged, while shape changes
 * reach a separate shape listener list. A static listener list shared by every instance carries
 * the model events (unit added, switched, removed), which subclasses raise.
 */
package de.alvifen.units;

import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.ModelChangedListener;
import de.alvifen.simulator.PositionChangedListener;
import de.alvifen.simulator.ShapeChangedListener;
import de.alvifen.util.attribute.Attribute;
import de.alvifen.interfaces.SfxStdConstants;
import de.alvifen.util.properties.SfxProperties;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

/**
 * Abstract base class for all units with a changeable position,
 * angle and shape in the virtual world.
 */
public abstract class TempPosition extends ModelNode  {

	/**
	 * Shared by every TempPosition and subclass instance; created lazily on the first
	 * addModelChangedListener, so the notify methods must check for null.
	 */
	protected static LinkedList modelListener;
    /**
     * Both instance lists stay null until the first listener is added, which is why each notify
     * method checks for null before iterating.
     */
    protected LinkedList positionListener;
    protected LinkedList shapeListener;
    protected Vector3d position;
    /**
     * Starts with a zero axis and a zero angle.
     */
    protected AxisAngle4d angle;
    protected Vector3d size;
	protected PermanentUnit permanentUnit;
    /**
     * Holds only a file name; getShapeFile joins it to the images directory.
     */
    protected String vrmlFile = "cube.wrl";
    
    public TempPosition() {
       	position = new
    			javax.vecmath.Vector3d(0.0, 0.0, 0.0);
       	angle = new AxisAngle4d(0.0,0.0,0.0,0.0);
       	size = new javax.vecmath.Vector3d(1.0, 1.0, 1.0);
    }
    
	/**
	 * Move to absolute position
	 */
	 
	public void moveAbsolute(Vector3d v) { 
		if (debug) System.out.println(this + " move to: " + v);
		// The copy keeps v intact while the offset to the current position is computed.
		Vector3d rel = new Vector3d(v);
		rel.sub(position);
		// Stores the given object itself, not a copy.
		position = v; 
		// Listeners hear only real moves: from (1,2,0), moving to (1,2,0) gives an offset of
		// length 0 and no notification.
		if (rel.length() != 0.0f) {
			notifyPositionChanged();
		}
		if (debug) System.out.println(this + " move to: " + v);
	};
	
	/**
	 * Move to Relative Position
	 */
	public void moveRelative(Vector3d v) {
		// Copying keeps the caller's offset unchanged; from (1,0,0), an offset of (0,2,0) moves
		// the unit to (1,2,0).
		Vector3d p = new Vector3d(v);
		p.add(position);
		moveAbsolute( p );
	}

	public void rotate(AxisAngle4d v) {
		if (debug) System.out.println(this + " rotate to: " + v);
		// Unlike moveAbsolute, this notifies even when the angle is unchanged.
		angle = v;
		notifyAngleChanged();
	}

	/**
	 * @wbp.parser.clientMethod
	 */
	public void setPosition(Vector3d v) {
		moveAbsolute(v);
		}
				 
	/**
	 * @wbp.parser.clientMethod
	 */ 
	public void setAngle(AxisAngle4d v) {
		angle = v;
		notifyAngleChanged();
		}
	
	public AxisAngle4d getAngle() { return angle; }

	public Vector3d getPosition() {
		return position;
	}
    
	/**
	 * @wbp.parser.attribute
	 */
	public String getVrmlFile() {
		return vrmlFile;
        }
	
	public void setVrmlFile(String n) {
		vrmlFile = n;
		notifyShapeChanged();
		if(debug==true){System.err.println("\n\n Paletten Shape geaendert!! \n\n");}
		}

    public void setShapeFile(File f) {
    	// The directory is discarded, so the file must sit in the images path for getShapeFile to
    	// find it again.
    	vrmlFile = f.getName();
    	notifyShapeChanged();
    }
    
	public File getShapeFile() {
		String fs = SfxStdConstants.FS;
		// The name is joined to the images path with SfxStdConstants.FS, so changing vrmlFile
		// changes the returned file.
		return new File(SfxProperties.properties.getImagesPath().getAbsolutePath() + fs +vrmlFile);
	}
    
    public void setSize(Vector3d v) { size = v; }
    public Vector3d getSize() { return size; }
    
    public PermanentUnit getPermanentUnit() {
    	return permanentUnit;
    }
    public void setPermanentUnit(PermanentUnit pu) { 
    	// Moves only when the owner object differs; pu must be non-null in that case, since its
    	// position is read.
    	if (permanentUnit != pu) {
    		// Because moveAbsolute stores the given vector, this unit then shares its owner's
    		// position object.
    		moveAbsolute(pu.getPosition());
    	}
    	permanentUnit = pu;
    }
    
    
	public void addShapeChangedListener(ShapeChangedListener l) {
		if(shapeListener == null)
			shapeListener = new LinkedList();
		shapeListener.add(l);
	}

	public void removeShapeChangedListener(ShapeChangedListener l) {
	    if(shapeListener != null)
			shapeListener.remove(l);
	}
    
	/**
	 * A listener that adds or removes shape listeners during this loop makes the LinkedList
	 * iterator throw ConcurrentModificationException.
	 */
	protected void notifyShapeChanged() {
		if (debug) System.out.println(this + " Shape changed. ");
		if (shapeListener != null) for (
			Iterator it = shapeListener.iterator(); 
			it.hasNext();) {
			ShapeChangedListener l = (ShapeChangedListener)
				it.next();
			l.shapeChanged();
		}
	}

    
	
	public void addPositionChangedListener(PositionChangedListener l) {
		if(positionListener == null)
			positionListener = new LinkedList();
		positionListener.add(l);
	}
    
	public void removePositionChangedListener(PositionChangedListener l) {
		if(positionListener != null) {
			positionListener.remove(l);
		}
	}

	protected void notifyPositionChanged() {
		if (debug) System.out.println(this + 
		" position changed: " + position);
		if (positionListener != null) for (
			Iterator it = positionListener.iterator(); 
			it.hasNext();) {
			PositionChangedListener l = (PositionChangedListener)
				it.next();
			// Each listener gets the new position first and then the argument-less call.
			l.positionChanged(position);
			l.positionChanged();
		}
	}
    
	protected void notifyAngleChanged() {
		if (positionListener != null) for (
			Iterator it = positionListener.iterator(); 
			it.hasNext();) {
			PositionChangedListener l = (PositionChangedListener)
				it.next();
			// The angle is reported first, followed by the same argument-less positionChanged that
			// moves also send.
			l.angleChanged(angle);
			l.positionChanged();
		}
	}
    
    
	/**
	 * Duplicates are not checked, so a listener added twice is notified twice.
	 */
	public static void addModelChangedListener(ModelChangedListener l) {
		if(modelListener == null) modelListener = new LinkedList();
			modelListener.add(l);
	}

	public static void removeModelChangedListener(ModelChangedListener l) {
		if(modelListener != null) modelListener.remove(l);
	}

	protected static void notifyUnitAdded(TempPosition tu){
		if (modelListener != null) for (
			Iterator it = modelListener.iterator(); 
			it.hasNext();) {
			ModelChangedListener l = (ModelChangedListener)
				it.next();
			// In this method and the two after it, modelChanged always comes before the specific
			// event.
			l.modelChanged();
			l.unitAdded( tu );
		}
	}
    
	protected static void notifyUnitSwitched(TempPosition tu, PermanentUnit pu){
		if (modelListener != null) for (
			Iterator it = modelListener.iterator(); 
			it.hasNext();) {
			ModelChangedListener l = (ModelChangedListener)
				it.next();
			l.modelChanged();
			l.unitSwitched( tu, pu );
		}
	}

	protected static void notifyUnitRemoved(TempPosition tu){
		if (modelListener != null) for (
				 Iterator it = modelListener.iterator(); 
				     it.hasNext();) {
					    ModelChangedListener l = (ModelChangedListener)
							  it.next();
					l.modelChanged();
					l.unitRemoved( tu );
				}
	}

	/**
	 * The second entry of each row matches a get/set pair in this class, such as "shapeFile" with
	 * getShapeFile and setShapeFile.
	 */
	public static Attribute attribute[] = { 
		new Attribute("Position", "position", "Basic", javax.vecmath.Vector3d.class, 2),
		new Attribute("Angle", "angle", "Basic", javax.vecmath.AxisAngle4d.class, 2),
		new Attribute("Size", "size", "Basic", javax.vecmath.Vector3d.class, 2),
		new Attribute("vrml", "vrmlFile", "Basic", String.class, 2),
		new Attribute("Shape", "shapeFile", "Basic", File.class, 12)
	};
    
    public static String description() {
        return "Sets the position of the <b>Temporary Unit</b><br><br>" + "See also " + 
        SfxHtmlPanel.addDocHyperlink(de.alvifen.units.TempPosition.class);
    }


}
