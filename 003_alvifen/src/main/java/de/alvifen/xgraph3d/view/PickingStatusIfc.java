package de.alvifen.xgraph3d.view;

import javax.vecmath.Point3d;

/**
 * Only picked objects that implement this count toward the selection center. Others can still be
 * picked.
 */
public interface PickingStatusIfc {
  
 	/**********************************************************************************
	** Beschreibung : Interface für Objekte, die ihren Mittelpunkt liefern
	**
	*************************************************************************************/
  
  Point3d getCenter ();
  
}
