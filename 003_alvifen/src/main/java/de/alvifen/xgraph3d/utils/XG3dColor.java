/*
 * Shared RGB colours with components from 0 to 1; Color3f is mutable, so changing a constant
 * changes it for every user.
 */
package de.alvifen.xgraph3d.utils;

import javax.vecmath.Color3f;

/**
 * Farben der 3D-Darstellung.
 */
public interface XG3dColor
{
    public static final Color3f GREEN = new Color3f(0.0f, 1.0f, 0.0f);
    public static final Color3f LIGHTGRAY = new Color3f(0.75f, 0.75f, 0.75f);
    public static final Color3f CYAN = new Color3f(0.0f, 1.0f, 1.0f);
}
