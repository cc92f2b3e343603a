package de.alvifen.units;

import de.alvifen.gui.windows.SfxHtmlPanel;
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
 * This abstract class is the super class of all units that have a position.
 *
 * @see Unit, Attribute
 */

public abstract class PositionedUnit extends ModelNode  {

	/**
	 * The origin of the Unit.
	 */
	protected Vector3d origin;

	/**
	 * The current position of the Unit.
	 */
	protected Vector3d position;

	/**
	 * Incoming connection vector.
	 */
	protected Vector3d incoming;
	/**
	 * Outgoing connection vector.
	 */
	protected Vector3d outgoing;
	/**
	 * The rotation of the Shape.
	 */
	protected AxisAngle4d angle;
	/**
	 * The size of the unit.
	 */
	protected Vector3d size;
	/**
	 * The VRML file that describes the shape of the unit.
	 */
	protected String vrmlFile = "cube.wrl";
	/**
	 * The list of registered PositionChangedListener. They have to be notified whenever the position changed.
	 */
	protected LinkedList positionListener;
	/**
	 * The list of registered ShapeChangedListener. They have to be notified whenever the shape changed.
	 */
	protected LinkedList shapeListener;
	/**
	 * Marks wether this Unit has a Shape in the model.
	 */
	protected boolean hasShape = false;


	/**
	 * BeanInfo Attributes......
	 */
	public static Attribute[]	attribute =
	{
		new Attribute(	"Position",
			"position",
			"Basic",
			Vector3d.class,
			2),

		new Attribute(	"Angle",
			"angle",
			"Basic",
			AxisAngle4d.class,
			2),

		new Attribute(	"Size",
			"size",
			"Basic",
			Vector3d.class,
			2),

		new Attribute(	"vrml",
			"vrmlFile",
			"Basic",
			String.class,
			2),

		new Attribute(	"Shape",
			"shapeFile",
			"Basic",
			File.class,
			12),

	};

	/**
	 * Constructor. Initializes origin, position, connection vectors, angle and size.
	 */
	public PositionedUnit() {
		origin = new Vector3d( 0.0, 0.0, 0.0);
		position = new Vector3d( 0.0, 0.0, 0.0);
		incoming = new Vector3d( 0.0, 0.0, 0.0);
		outgoing = new Vector3d( 0.0, 0.0, 0.0);
		// Axis (0,0,1) with angle 0, meaning no rotation.
		angle = new AxisAngle4d( 0.0, 0.0, 1.0, 0.0);
		size = new Vector3d( 1.0, 1.0, 1.0);
	}

	/**
	 * Move the unit to the position given by the vector.
	 */
	public void moveAbsolute( Vector3d v) {
		if (debug) {System.out.println( this +" move to: "+ v);}
		Vector3d rel = new Vector3d( v);
		rel.sub( position);
		setPosition( v);
	}

	/**
	 * Sets the origin of the unit.
	 */
	public void setOrigin( Vector3d v) {
		origin = v;
	}

	/**
	 * Move the unit from the position given by the vector.
	 */
	public void moveRelative( Vector3d v) {
		// Works on a copy so the caller's vector is left unchanged. Position (1,1,0) moved by
		// (0,2,0) ends at (1,3,0).
		Vector3d newV = new Vector3d( v);
		newV.add( position);
		moveAbsolute( newV);
	}

	/**
	 * Rotate the unit to the position given by the vector.
	 */
	public void rotate( AxisAngle4d v) {
		if (debug) {System.out.println( this +" rotate to: "+ v);}
		angle = v;
		notifyAngleChanged();
	}

	public void setPosition( Vector3d v) {
		if (debug) {System.out.println( this +" moveAbsolute "+ v);}
		// The delta must be taken before position is replaced. Moving from (1,0,0) to (3,2,0)
		// gives rel (2,2,0).
		Vector3d rel = new Vector3d( v);
		rel.sub( position);
		// The caller's vector is stored as is, so changing it afterwards moves the unit without
		// notifying anyone.
		position = v;
		// Listeners are notified before incoming and outgoing are shifted, so during the callback
		// those still hold the old values.
		notifyPositionChanged();
		// Connection vectors are shifted by the same delta, so they move with the unit.
		incoming.add( rel);
		outgoing.add( rel);
	}

	public void setIncoming( Vector3d v) {
		incoming = v;
	}

	public void setAngle( AxisAngle4d v) {
		angle = v;
		notifyAngleChanged();
	}

	public AxisAngle4d getAngle( ) {
		return angle;
	}

	public void setOutgoing( Vector3d v) {
		outgoing = v;
	}

	public Vector3d getPosition() {
		return position;
	}

	/**
	 * Sets the name of the VRML file and notifies the shape listeners.
	 * @param s
	 */
	public void setVrmlFile(String s) {
		this.vrmlFile = s;
		notifyShapeChanged();
	}
	public String getVrmlFile() {
		return vrmlFile;
	}
	public void setShapeFile(File s) {
		// Only the file name is kept; getShapeFile() always resolves it inside the images
		// directory. For example /x/y/box.wrl is stored as box.wrl.
		this.vrmlFile = s.getName();
		notifyShapeChanged();
	}
	/**
	 * Returns the VRML file of this unit inside the images directory.
	 */
	public File getShapeFile() {
		String FS = SfxStdConstants.FS;
		return 	new File(SfxProperties.properties.getImagesPath().getAbsolutePath() + FS + vrmlFile);
	}
	public void setSize( Vector3d s) {
		size = s;
	}
	public Vector3d getSize() {
		return size;
	}

	/**
	 * Get the current distance to the target.
	 */
	public double distance( PositionedUnit pu) {
		Vector3d v = new Vector3d( pu.position);
		v.sub( position);
		// Straight-line distance: from (0,0,0) to (3,4,0) it is 5.
		return v.length();
	}

	/**
	 * Get the current connection vector to the target.
	 */
	public Vector3d connection( PositionedUnit pu) {
		// Points from this unit to pu and is not normalised.
		Vector3d v = new Vector3d( pu.position);
		v.sub( position);
		return v;
	}

	/**
	 * Adds an ShapeChangedListener, which will get notified whenever the model changes.
	 */
	public void addShapeChangedListener( ShapeChangedListener l) {
		// The list is created lazily, so the remove and notify methods must allow it to be null.
		if ( shapeListener == null) {
			shapeListener = new LinkedList();
		}
		shapeListener.add( l);
	}

	/**
	 * Removes an ShapeChangedListener.
	 */
	public void removeShapeChangedListener( ShapeChangedListener l) {
		if ( shapeListener != null) {
			shapeListener.remove( l);
		}
	}

	/**
	 * Notify the registered ShapeChangedListener that the shape changed.
	 */
	protected void notifyShapeChanged() {
		if (debug) {System.out.println( this +" Shape changed. ");}
		if ( shapeListener != null) {
			for ( Iterator it = shapeListener.iterator(); it.hasNext();) {
				ShapeChangedListener l = (ShapeChangedListener) it.next();
				l.shapeChanged();
			}
		}
	}

	/**
	 * Adds an PositonChangedListener, which will get notified whenever the unit moves.
	 */
	public void addPositionChangedListener( PositionChangedListener l) {
		if ( positionListener == null) {
			positionListener = new LinkedList();
		}
		positionListener.add( l);
	}

	/**
	 * Removes a PositionChangedListener.
	 */
	public void removePositionChangedListener( PositionChangedListener l) {
		if ( positionListener != null) {
			positionListener.remove( l);
		}
	}

	/**
	 * Notify the registered PositonChangedListener that the position has changed.
	 */
	protected void notifyPositionChanged() {
		if (debug) {System.out.println( this +" Position changed: "+ position);}
		if ( positionListener != null) {
			for ( Iterator it = positionListener.iterator(); it.hasNext();) {
				PositionChangedListener l = (PositionChangedListener) it.next();
				// Each listener receives both the parameterless call and the call carrying the new
				// position.
				l.positionChanged();
				l.positionChanged( position);
			}
		}
	}

	/**
	 * Notify the registered PositonChangedListener that the angle has changed.
	 */
	protected void notifyAngleChanged() {
		if (debug) {System.out.println( this +" Angle changed: "+ angle);}
		if ( positionListener != null) {
			for ( Iterator it = positionListener.iterator(); it.hasNext();) {
				PositionChangedListener l = (PositionChangedListener) it.next();
				// An angle change also fires the parameterless positionChanged().
				l.positionChanged();
				l.angleChanged( angle);
			}
		}
	}


	public static String description() {
		return "This abstract unit sets the position of each permanent unit <br><br>See also: " +
			   SfxHtmlPanel.addDocHyperlink( PositionedUnit.class);
	}

}
