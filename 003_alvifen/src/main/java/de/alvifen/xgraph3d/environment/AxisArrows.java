/*
 * Builds an axis cross that cannot be picked from one LineArray: for each of x, y and z a shaft
 * from the origin to LENGTH plus two head strokes, in red, green and blue. The bounding box is set
 * once here; adjustBoundingBox only marks the element actual.
 */
package de.alvifen.xgraph3d.environment;

import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.identity.IdentityIfc;
import de.alvifen.xgraph3d.scene.BaseElement;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

/**
 * Das Koordinatensystem: Pfeile entlang x (rot), y (gruen) und z (blau).
 * Es ist nicht selektierbar.
 */
public class AxisArrows extends BaseElement
{
    private static final float LENGTH = 2.0f;
    private static final float HEAD = 0.2f;

    public AxisArrows(String name)
    {
        setIdentity(IdentityControl.newIdentity(this, name, IdentityIfc.ENVIRONMENT));

        Color3f[] colors = { new Color3f(1f, 0f, 0f), new Color3f(0f, 0.6f, 0f), new Color3f(0f, 0f, 1f) };
        // Six vertices per axis, that is three segments as vertex pairs, 18 in all; a vertex index
        // is axis * 6 + i.
        LineArray lines = new LineArray(3 * 6, LineArray.COORDINATES | LineArray.COLOR_3);
        for (int axis = 0; axis < 3; axis++)
        {
            // Schaft und zwei Striche der Pfeilspitze
            float[] tip = new float[3];
            tip[axis] = LENGTH;
            float[] side = new float[3];
            side[axis] = LENGTH - HEAD;
            // The head strokes lie in the plane of the axis and the next axis in cyclic order (x
            // with y, y with z, z with x); for x, side is (1.8, 0.1, 0) and other is (1.8, -0.1,
            // 0).
            side[(axis + 1) % 3] = HEAD / 2;
            float[] other = (float[]) side.clone();
            other[(axis + 1) % 3] = -HEAD / 2;
            // Pairs in order: origin to tip (shaft), tip to side and tip to other (head).
            float[][] points = { new float[3], tip, tip, side, tip, other };
            for (int i = 0; i < 6; i++)
            {
                lines.setCoordinate(axis * 6 + i, new Point3f(points[i]));
                lines.setColor(axis * 6 + i, colors[axis]);
            }
        }
        Shape3D shape = new Shape3D(lines);
        shape.setPickable(false);
        addShape(shape);

        myBoundingBox = new BoundingBox(new Point3d(0, 0, 0), new Point3d(LENGTH, LENGTH, LENGTH));
        setActual(true);
    }

    public boolean adjustBoundingBox()
    {
        setActual(true);
        return true;
    }
}
