/*
 * Static factories for Java 3D lights; each sets the influencing bounds, since a Java 3D light
 * with no bounds lights nothing.
 */
package de.alvifen.xgraph3d.environment;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Bounds;
import javax.media.j3d.DirectionalLight;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

/**
 * Erzeugt die Lichter eines Landes.
 */
public class Lights
{
    public static AmbientLight createAmbientLight(Color3f color, Bounds bounds)
    {
        AmbientLight light = new AmbientLight(color);
        light.setInfluencingBounds(bounds);
        return light;
    }

    /**
     * Ein gerichtetes Licht in Richtung (x, y, z).
     */
    public static DirectionalLight createDirectionaltLight(Color3f color, Bounds bounds, float x, float y, float z)
    {
        // (x, y, z) is the direction the light travels, not a position; (0, 0, -1) shines straight
        // down onto the x-y plane.
        DirectionalLight light = new DirectionalLight(color, new Vector3f(x, y, z));
        light.setInfluencingBounds(bounds);
        return light;
    }
}
