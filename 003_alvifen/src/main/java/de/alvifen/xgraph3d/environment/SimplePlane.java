/*
 * Builds the ground as one filled quad that cannot be picked, centred on the origin at z =
 * -depthBelow, so it lies beneath the grid and axes drawn at z = 0. Its bounding box is fixed
 * here; adjustBoundingBox only marks the element actual.
 */
package de.alvifen.xgraph3d.environment;

import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.identity.IdentityIfc;
import de.alvifen.xgraph3d.scene.BaseElement;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

/**
 * Die Bodenebene, um den Ursprung zentriert, um depthBelow unter der x-y-Ebene.
 * Sie ist nicht selektierbar.
 */
public class SimplePlane extends BaseElement
{
    public SimplePlane(String name, float width, float depth, float depthBelow)
    {
        setIdentity(IdentityControl.newIdentity(this, name, IdentityIfc.ENVIRONMENT));

        // A positive depthBelow puts the plane below the x-y plane; depthBelow 0.1 gives z = -0.1.
        float z = -depthBelow;
        QuadArray quad = new QuadArray(4, QuadArray.COORDINATES);
        quad.setCoordinate(0, new Point3f(-width / 2, -depth / 2, z));
        quad.setCoordinate(1, new Point3f(width / 2, -depth / 2, z));
        quad.setCoordinate(2, new Point3f(width / 2, depth / 2, z));
        // Corners run counter-clockwise seen from +z, which makes the front face point up.
        quad.setCoordinate(3, new Point3f(-width / 2, depth / 2, z));
        Appearance look = new Appearance();
        // With no Material the quad is unlit and stays this pale grey-green under any lights.
        look.setColoringAttributes(new ColoringAttributes(new Color3f(0.8f, 0.85f, 0.8f), ColoringAttributes.FASTEST));
        // CULL_NONE draws both faces, so the plane stays visible when the view looks from below.
        look.setPolygonAttributes(new PolygonAttributes(PolygonAttributes.POLYGON_FILL, PolygonAttributes.CULL_NONE, 0f));
        Shape3D shape = new Shape3D(quad, look);
        shape.setPickable(false);
        addShape(shape);

        // The box is flat at the plane's height z, spanning width by depth.
        myBoundingBox = new BoundingBox(new Point3d(-width / 2, -depth / 2, z), new Point3d(width / 2, depth / 2, z));
        setActual(true);
    }

    public boolean adjustBoundingBox()
    {
        setActual(true);
        return true;
    }
}
