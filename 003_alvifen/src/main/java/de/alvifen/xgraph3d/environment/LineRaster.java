/*
 * Builds a flat grey grid that cannot be picked, centred on the origin in the x-y plane. Its
 * bounding box is fixed here, and adjustBoundingBox only marks the element actual.
 */
package de.alvifen.xgraph3d.environment;

import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.identity.IdentityIfc;
import de.alvifen.xgraph3d.scene.BaseElement;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

/**
 * Ein Linienraster in der x-y-Ebene, um den Ursprung zentriert.
 * Es ist nicht selektierbar.
 *
 * @param width Ausdehnung in x, depth Ausdehnung in y, spacing Linienabstand
 */
public class LineRaster extends BaseElement
{
    public LineRaster(String name, float width, float depth, float spacing)
    {
        setIdentity(IdentityControl.newIdentity(this, name, IdentityIfc.ENVIRONMENT));

        // Lines parallel to y, spaced by spacing from x = -width/2; the +1 counts both edges.
        // Width 10 and spacing 2 give 6 lines at -5, -3, ..., 5. With width 9 the cast truncates
        // 4.5 to 4, giving 5 lines with the last at x = 3.5, short of 4.5.
        int nx = (int) (width / spacing) + 1;
        int ny = (int) (depth / spacing) + 1;
        // Two vertices per line, so the array holds exactly nx + ny lines and v ends at 2 * (nx +
        // ny).
        LineArray lines = new LineArray(2 * (nx + ny), LineArray.COORDINATES);
        int v = 0;
        for (int i = 0; i < nx; i++)
        {
            float x = -width / 2 + i * spacing;
            lines.setCoordinate(v++, new Point3f(x, -depth / 2, 0f));
            lines.setCoordinate(v++, new Point3f(x, depth / 2, 0f));
        }
        for (int i = 0; i < ny; i++)
        {
            float y = -depth / 2 + i * spacing;
            lines.setCoordinate(v++, new Point3f(-width / 2, y, 0f));
            lines.setCoordinate(v++, new Point3f(width / 2, y, 0f));
        }
        Appearance look = new Appearance();
        // With no Material the appearance is unlit, so the grid keeps this grey whatever lights
        // the Land has.
        look.setColoringAttributes(new ColoringAttributes(new Color3f(0.6f, 0.6f, 0.6f), ColoringAttributes.FASTEST));
        Shape3D shape = new Shape3D(lines, look);
        shape.setPickable(false);
        addShape(shape);

        // The box is flat, z = 0 at both corners, matching the grid.
        myBoundingBox = new BoundingBox(new Point3d(-width / 2, -depth / 2, 0), new Point3d(width / 2, depth / 2, 0));
        setActual(true);
    }

    public boolean adjustBoundingBox()
    {
        setActual(true);
        return true;
    }
}
