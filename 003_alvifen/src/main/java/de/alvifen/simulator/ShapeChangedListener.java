/*
 * Callback without arguments telling that a shape has changed.
 */
package de.alvifen.simulator;

public interface ShapeChangedListener {
    public void shapeChanged();
}
