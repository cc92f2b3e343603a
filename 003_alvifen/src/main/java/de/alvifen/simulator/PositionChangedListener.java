/*
 * Callbacks for a change of position or orientation, given as a Vector3d or an axis-angle.
 */
package de.alvifen.simulator;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

public interface PositionChangedListener {

	public void positionChanged();

	public void positionChanged(Vector3d position);

	public void angleChanged(AxisAngle4d angle); 
}
