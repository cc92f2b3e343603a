/*
 * Callbacks for changes to the set of picked scene objects: replace it with one object, add one,
 * remove one, or clear all.
 */
package de.alvifen.interfaces;

import de.alvifen.xgraph3d.scene.SceneObject;

/**
 *  Listener interface for pickedObject changes
 */

public interface PickedObjectListener {
	public void setObjectPicked(SceneObject object);
	public void addObjectPicked(SceneObject object);
	public void clearObjectPicked(SceneObject object);
	public void clearAllObjectsPicked();
}
