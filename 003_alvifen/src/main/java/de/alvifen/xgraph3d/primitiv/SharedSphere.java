package de.alvifen.xgraph3d.primitiv;

import com.sun.j3d.utils.geometry.Sphere;

import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.identity.IdentityIfc;
import de.alvifen.xgraph3d.scene.BaseElement;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.ColoringAttributes;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

public final class SharedSphere extends BaseElement
{
	private float diameter;
	private Sphere mySphere;

	private SharedSphere()
	{
		// makes no sense    
	}

	public SharedSphere(String name, float diameter, Color3f color)
	{
		setIdentity(
			IdentityControl.newIdentity(
					this,
					name,
					IdentityIfc.SHAREDOBJECT ));

		clearBounds();

		// The field must be set before adjustBoundingBox, which reads it instead of the parameter.
		this.diameter = diameter;
		mySphere = createSphere(diameter, color);
		addPrimitive(mySphere);
		recursiveSetPickAble(getRootGroup());
		adjustBoundingBox();

		if (debug)
		{
			System.out.println(
				"Bounds (SharedSphere)"
					+ " <"
					+ name
					+ "> :"
					+ myBoundingBox);
		}
	} //end of constructor

	public Sphere createSphere(float diameter, Color3f color)
	{
		Appearance appSphere = new Appearance();
		ColoringAttributes colorAttrib =
			new ColoringAttributes(color, ColoringAttributes.FASTEST);

		appSphere.setColoringAttributes(colorAttrib);

		// Sphere takes this value as its radius, so the box from -diameter to +diameter, e.g.
		// (-2,-2,-2) to (2,2,2) for 2, encloses it exactly.
		Sphere newSphere = new Sphere(diameter, appSphere);
		newSphere.setCapability(5);
		newSphere.setCapability(6);
		newSphere.setCapability(32);
		newSphere.setPickable(true);

		//die Boundingbox entsprechend setzen
		myBoundingBox =
			new BoundingBox(
				new Point3d(-diameter, -diameter, -diameter),
				new Point3d(diameter, diameter, diameter));

		//dies ist das einzigste mal wo das richtig ist - sonst ist
		//bei Transformierten abweichungen da:
		setActual(true);

		return newSphere;
	}

	public boolean adjustBoundingBox()
	{
		//falls es keine Bounding Box gibt eine erzeugen
		if(myBoundingBox == null)
		{
			clearBounds();
		}

		// The old box is copied so the center, the applied bounds and the parents are only updated
		// when the extent really changed.
		BoundingBox oldBB = (BoundingBox)myBoundingBox.clone();

		myBoundingBox.setLower(
			new Point3d(
					-diameter, 
					-diameter,
					-diameter));

		myBoundingBox.setUpper(
			new Point3d(
					diameter, 
					diameter,
					diameter));

		//einige Eintraege waren nicht "actual", da kann es
		//keine richtige Bounding-Box geben
		setActual(true);


		//wenn was rumgeschoben wurde, kann nicht alles stimmen
		if(!myBoundingBox.equals(oldBB))
		{
			calculateCenterPoint();
			applyBoundingBox();

			//die Myparents informieren
			notifyParents();
		}
		

		if(debug)
			System.out.println("In SharedSphere - Bounds " + myBoundingBox);

		return true;
	}


} //END of class
