/*
 * Loads a VRML file into a Java 3D branch and keeps an axis-aligned bounding box around all of its
 * geometry. The constructor registers an identity, starts the box as a single point at the origin,
 * and hands the branch from loadVRMLGroup to addBranchGroup. loadVRMLGroup calls
 * calculateBoundsAndSetCapabilitys, which walks the loaded tree, sets node capabilities and
 * picking, and multiplies TransformGroup transforms down each path. At each GeometryArray it calls
 * getGeometryBoundingBox, which grows myBoundingBox point by point. calculateBounds repeats the
 * same walk but changes only the box and Link picking.
 */
package de.alvifen.xgraph3d.primitiv;

import com.sun.j3d.loaders.vrml97.VrmlLoader;
import com.sun.j3d.loaders.vrml97.VrmlScene;
import com.sun.j3d.utils.geometry.Primitive;
import com.sun.j3d.utils.picking.PickTool;

import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.identity.IdentityIfc;
import de.alvifen.xgraph3d.scene.BaseElement;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Group;
import javax.media.j3d.Link;
import javax.media.j3d.Morph;
import javax.media.j3d.Node;
import javax.media.j3d.NodeComponent;
import javax.media.j3d.SceneGraphObject;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import vrml.InvalidVRMLSyntaxException;

/**
 * An element whose content is a loaded VRML scene, registered under the SHAREDVRML identity type.
 */
public class SharedVRML extends BaseElement
{
	/**
	 * Holds the scene from the most recent load and is replaced each time loadVRMLGroup succeeds.
	 */
	private VrmlScene scene;
	/**
	 * Read by toString; it keeps the name as passed in, not the canonical path.
	 */
	String myVRMLFileName;

	private SharedVRML()
	{
		// makes no sense
	}

	/**
	 * checkName inside newIdentity may append a counter, so a second "house" of this type becomes
	 * "house1".
	 */
	public SharedVRML(String name, String vrmlFileName)
	{
		setIdentity(
			IdentityControl.newIdentity(
					this,
					name,
					IdentityIfc.SHAREDVRML ));


		//die Boundingbox entsprechend setzen
		myBoundingBox = new BoundingBox();
		// The box starts as the point (0,0,0) and combine only enlarges it, so the origin always
		// stays inside; vertices between (2,3,4) and (5,6,7) give lower (0,0,0) and upper (5,6,7).
		myBoundingBox.setLower(0.0, 0.0, 0.0);
		myBoundingBox.setUpper(0.0, 0.0, 0.0);

		myVRMLFileName = vrmlFileName;
		// The box must be reset before this call, because loading grows it during the tree walk.
		addBranchGroup(loadVRMLGroup(vrmlFileName));

		if(debug)
		{
			System.out.println(
				"Bounds (SharedVrml)"
					+ " <"
					+ name
					+ "> :"
					+ myBoundingBox);
		}
	} //end of constructor

	/**
	 * Always returns a branch; on an IO or VRML syntax error it prints a message and the branch
	 * may be empty or partly filled.
	 */
	public BranchGroup loadVRMLGroup(String vrmlFileName)
	{
		BranchGroup vrmlBranch = createBranchGroup();

		try
		{
			if(debug)
				System.out.println(
					"SharedVRML;loadVRMLGroup -"
						+ " Vrml-Datei <"
						+ vrmlFileName
						+ "> wird geladen.");

			// Resolving the canonical path first gives an absolute path, which the file URL on the
			// next step needs.
			String file = new File(vrmlFileName).getCanonicalPath();

			scene =
				(VrmlScene) new VrmlLoader().load(
						new URL("file:///" + file));

			// The scene group has to be a child before the walk below, which starts at vrmlBranch.
			vrmlBranch.addChild(scene.getSceneGroup());

			if(debug)
				System.out.println(
					"SharedVRML;loadVRMLGroup - VRML eingeladen,");

			// Starts the walk from this element's own location transform, so the box is expressed
			// in the same frame as myLocation.
			Transform3D localTransformation = new Transform3D();

			// eigene Transformation übernehmen
			myLocation.getTransform(localTransformation);

			// Start der rekursiven BoundingBox-Setzung
			calculateBoundsAndSetCapabilitys(
				vrmlBranch,
				localTransformation);

			// Covers the whole root group of the element, not only the new VRML branch.
			recursiveSetPickAble(getRootGroup());

			// cleanForCompile runs before compile so the scene can prepare the branch for
			// compilation.
			scene.cleanForCompile(vrmlBranch);

			vrmlBranch.compile();
		}
		catch (IOException e)
		{
			System.err.println("Error: IO exception reading URL");
		}
		catch (InvalidVRMLSyntaxException e)
		{
			System.err.println("Error: VRML parse error");
			e.printStackTrace(System.err);
		}

		return vrmlBranch;
	} //end of loadVRMLGroup

	/**
	 * Adds the translation before scaling and ignores rotation; with translation (1,0,0), scale 2
	 * and vertex (3,0,0) the point becomes (8,0,0).
	 */
	public void getGeometryBoundingBox_v1(
		GeometryArray geoArray,
		Transform3D transformation)
	{
		// Transformation des Gesamtobjektes

		Vector3d translation = new Vector3d();
		transformation.get(translation);
		double scale = transformation.getScale();

		float[] coordinates = new float[3 * geoArray.getVertexCount()];
		geoArray.getCoordinates(0, coordinates);

		Point3d punkt3d = new Point3d();

		// in der Geometrie enthaltenes
		for (int n = 0; n < coordinates.length; n += 3)
		{
			punkt3d.x = (translation.x + coordinates[n]) * scale;
			punkt3d.y = (translation.y + coordinates[n + 1]) * scale;
			punkt3d.z = (translation.z + coordinates[n + 2]) * scale;

			myBoundingBox.combine(punkt3d);
		}
	} //end of getGeometryBoundingBox_v1


	/**
	 * Applies the full transform to each vertex, rotation included, and widens myBoundingBox to
	 * contain it; it never shrinks the box.
	 */
	public void getGeometryBoundingBox(
		GeometryArray geoArray,
		Transform3D transformation)
	{
		// The array holds x,y,z for each vertex in turn, so a 4-vertex array gives 12 floats read
		// in steps of 3.
		float[] coordinates = new float[3 * geoArray.getVertexCount()];
		geoArray.getCoordinates(0, coordinates);

		Point3d punkt3d = new Point3d();

		// in der Geometrie enthaltenes
		for (int n = 0; n < coordinates.length; n += 3)
		{
			punkt3d.x = coordinates[n];
			punkt3d.y = coordinates[n + 1];
			punkt3d.z = coordinates[n + 2];

			// Transforms the point in place, which is why one Point3d can be reused across the
			// loop.
			transformation.transform(punkt3d);
			myBoundingBox.combine(punkt3d);
		}
	} //end of getGeometryBoundingBox


	/**
	 * Depth-first walk that prepares every reachable node for reading and picking and adds all
	 * geometry to the box.
	 */
	public void calculateBoundsAndSetCapabilitys(
		Group group,
		Transform3D treeTransformation)
	{
		Transform3D transformation = new Transform3D();
		// Works on a copy so the caller's treeTransformation is never changed and can be used to
		// reset between siblings.
		transformation.set(treeTransformation);

		Enumeration tmpChilds = group.getAllChildren();

		// nun für alle enthaltenen Elemente
		while (tmpChilds.hasMoreElements())
		{
			Object tmpObj = tmpChilds.nextElement();

			if(debug)
				System.out.println("Actual Object :" + tmpObj);

			if (tmpObj instanceof SceneGraphObject)
			{
				if(debug)
					System.out.print("Its a SceneGraphObject --> ");

				if (tmpObj instanceof Node)
				{
					if(debug)
						System.out.print("Node --> ");

					Node tmpNode = (Node) tmpObj;
					tmpNode.setCapability(5);
					tmpNode.setCapability(1);
						
					// Java 3D computes this node's bounds itself from its contents.
					tmpNode.setBoundsAutoCompute(true);
					tmpNode.setPickable(true);

					if (tmpNode instanceof Group)
					{
						if(debug)
							System.out.print("Group --> ");

						((Group) tmpNode).setCapability(
							Group.ALLOW_CHILDREN_READ);

						if (tmpNode instanceof TransformGroup)
						{
							if(debug)
								System.out.print("TransformGroup --> ");

							((TransformGroup) tmpNode).setCapability(
								TransformGroup.ALLOW_TRANSFORM_READ);

							Transform3D tx = new Transform3D();
							((TransformGroup) tmpNode).getTransform(tx);
							// The accumulated transform is parent times child: under parent T, a
							// TransformGroup moving by (0,5,0) passes T·(0,5,0) to its children.
							transformation.mul(tx);
						} // if TransformGroup

						if(debug)
							System.out.println(":->");

						calculateBoundsAndSetCapabilitys(
							(Group) tmpNode,
							transformation);
						// Resets after each group so the next sibling does not inherit this
						// group's TransformGroup transform.
						transformation.set(treeTransformation);

						// Tested after the Group branch, since a Primitive is itself a Group and
						// has already been recursed into.
						if (tmpNode instanceof Primitive)
						{
							((Primitive) tmpNode).setCapability(32);

							if(debug)
							{
								System.out.print("Primitive --> ");
								System.out.println(":->");
								System.out.println();
							}
						} // if Primitive

					} // Group

					else if (tmpNode instanceof Morph)
					{
						// Morph nodes are only prepared for picking; their geometry does not enter
						// the box.
						PickTool.setCapabilities(
							(Morph) tmpNode,
							PickTool.INTERSECT_FULL);
						
						if(debug)
						{
							System.out.println("Morph -- >o)");
							System.out.println();
						}
					}

					else if (tmpNode instanceof Shape3D)
					{
						if(debug)
						{
							System.out.println("Shape3D -- :o)");
						}
						Shape3D tmpShape = (Shape3D) tmpNode;	
						
						// There is Geometry in that Tree 
						// so set its Capabilitys
						tmpShape.setCapability(12);

						// A Shape3D can hold several geometries, and each GeometryArray among them
						// adds its vertices.
						Enumeration tmpAllGeometries =
							tmpShape.getAllGeometries();

						// nun für alle darin enthaltenen Geometrien
						while (tmpAllGeometries.hasMoreElements())
						{
							Object tmpGeom =
								tmpAllGeometries.nextElement();

							if (tmpGeom instanceof Geometry)
							{
								if(debug)
									System.out.print("Geometry --> ");

								if (tmpGeom instanceof GeometryArray)
								{
									if(debug)
										System.out.print("GeometryArray -- ");

									int setCap;

									setCap = 18;
									((GeometryArray) tmpGeom).setCapability(setCap);

									setCap = 17;
									((GeometryArray) tmpGeom).setCapability(setCap);
									
									setCap = 8;
									((GeometryArray) tmpGeom).setCapability(setCap);
									
									setCap = 0;
									((GeometryArray) tmpGeom).setCapability(setCap);
									
									// Uses the transform accumulated down this path, so vertices
									// land in the element's frame.
									getGeometryBoundingBox(
										(GeometryArray) tmpGeom, transformation);
								} // if GeometryArray
							} // if Geometry
							if(debug)
								System.out.println(":-)");
						} // while geom
						if(debug)
							System.out.println();
					}
					
					else if (tmpNode instanceof Link)
					{
						// For a Link, its shared group is walked with the current transform, so
						// shared content counts at each place it is linked.
						PickTool.setCapabilities(tmpNode,	PickTool.INTERSECT_FULL);
						
						if(debug)
							System.out.println("Link -->");
						
						calculateBoundsAndSetCapabilitys(
							((Link) tmpNode).getSharedGroup(),
							transformation);
					}
					
					else if(debug)
					{
						System.out.println("Hier fehlt noch etwas !!");
					}
				} //if Node
				
				else if( debug && tmpObj instanceof NodeComponent )
				{
					System.out.println("NodeComponent --> :-| ");
				}
				
				else if( debug )
				{
					System.out.println("NOT A NODE OR A NODECOMPONENT !! - ?? - !! :-(");
				}
			} //if SceneGraphObject

			
		} // while enum of children
	} //end of calculateBoundsAndSetCapabilitys

	/**
	 * Same traversal as calculateBoundsAndSetCapabilitys without changing node capabilities; the
	 * only setting it changes is picking on Link nodes. It only widens myBoundingBox, so a caller
	 * wanting fresh bounds must reset the box first.
	 */
	public void calculateBounds(Group group, Transform3D treeTransformation)
	{
		Transform3D transformation = new Transform3D();
		transformation.set(treeTransformation);

		Enumeration tmpChilds = group.getAllChildren();

		// nun für alle enthaltenen Elemente
		while (tmpChilds.hasMoreElements())
		{
			Object tmpObj = tmpChilds.nextElement();

			if(debug)
				System.out.println("Actual Object :" + tmpObj);

			if (tmpObj instanceof SceneGraphObject)
			{
				if(debug)
					System.out.print("Its a SceneGraphObject --> ");

				if (tmpObj instanceof Node)
				{
					if(debug)
						System.out.print("Node --> ");

					Node tmpNode = (Node) tmpObj;

					if (tmpNode instanceof Group)
					{
						if(debug)
							System.out.print("Group --> ");

						if (tmpNode instanceof TransformGroup)
						{
							if(debug)
								System.out.print("TransformGroup --> ");

							Transform3D tx = new Transform3D();
							((TransformGroup) tmpNode).getTransform(tx);
							transformation.mul(tx);
						} // if TransformGroup

						if(debug)
							System.out.println(":->");

						calculateBounds((Group) tmpNode, transformation);
						transformation.set(treeTransformation);

						if (tmpNode instanceof Primitive && debug)
						{
							System.out.print("Primitive --> ");
							System.out.println(":->");
							System.out.println();
						} // if Primitive

					} // Group

					else if (tmpNode instanceof Morph)
					{
						if(debug)
						{
							System.out.println("Morph -- >o)");
							System.out.println();
						}
					}

					else if (tmpNode instanceof Shape3D)
					{
						if(debug)
						{
							System.out.println("Shape3D -- :o)");
						}
						Shape3D tmpShape = (Shape3D) tmpNode;	

						Enumeration tmpAllGeometries =
							tmpShape.getAllGeometries();

						// nun für alle darin enthaltenen Geometrien
						while (tmpAllGeometries.hasMoreElements())
						{
							Object tmpGeom =
								tmpAllGeometries.nextElement();

							if (tmpGeom instanceof Geometry)
							{
								if(debug)
									System.out.print("Geometry --> ");

								if (tmpGeom instanceof GeometryArray)
								{
									if(debug)
										System.out.print("GeometryArray -- ");
									getGeometryBoundingBox(
										(GeometryArray) tmpGeom, transformation);
								} // if GeometryArray
							} // if Geometry
							if(debug)
								System.out.println(":-)");
						} // while geom
						if(debug)
							System.out.println();
					}
					
					else if (tmpNode instanceof Link)
					{
						PickTool.setCapabilities(tmpNode,	PickTool.INTERSECT_FULL);
						
						if(debug)
							System.out.println("Link -->");
						
						calculateBounds(
							((Link) tmpNode).getSharedGroup(),
							transformation);
					}
					
					
					else if(debug)
						System.out.println("Hier fehlt noch etwas !!");
				} //if Node
			} //if SceneGraphObject
		} // while enum of children
	} //end of claculateBounds



	/**
	 * liefert die Identitaet zusammen mit dem Namen der VRML-Datei
	 *
	 * @return      die Identitaet und die VRML-Datei als Text
	 */
	public String toString()
	{ 
		// String.valueOf turns a null result into the text "null" before the file name is
		// appended.
		String ret = getIdentityToString();

		ret = new StringBuffer(String.valueOf(ret)).append(" VRML Datei :").append(
						myVRMLFileName).toString();

		return ret;
	}


	/**
	 * Does not recompute the box; it only marks the element as actual and always returns true,
	 * leaving the box from loading unchanged.
	 */
	public boolean adjustBoundingBox()
	{
		//dies ist das einzigste mal wo das richtig ist - sonst ist
		//bei Transformierten abweichungen da:
		setActual(true);

		if(debug)
			System.out.println("In SharedSphere - Bounds " + myBoundingBox);

		return true;
	} //end of adjustBoundingBox

} //END of class
