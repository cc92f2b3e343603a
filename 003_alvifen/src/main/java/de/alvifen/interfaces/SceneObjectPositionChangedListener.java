package de.alvifen.interfaces;

import javax.vecmath.Vector3d;

/**
 * <p>Überschrift: Alvifen-System</p>
 * <p>Beschreibung: Listener interface for scene object changes.
 * When a transformation occurs the classes using the interface
 * will be updated</p>
 *
 */

public interface SceneObjectPositionChangedListener {
	public void sceneObjectPositionChanged(Vector3d position);
	/**
	 * An angle change passes a vector together with a scalar angle.
	 */
	public void sceneObjectAngleChanged(Vector3d vector, double angle);
}
