package de.alvifen.xgraph3d.scene;

import javax.media.j3d.BoundingBox;

/**
 *<p>Interface fuer alle Objekte, die BoundingBoxen speichern
 * und an Clients weiterreichen.</p>
 */

public interface BoundsIfc {

  /**
   * Diese Methode gibt die BoundingBox des
   * entsprechenden Objektes zur&uuml;ck.
   *
   * @return javax.media.j3d.BoundingBox
   **/
  public abstract BoundingBox getBoundingBox ();
  /**
   *<p>Diese Methode haengt ein Klientenobjekt an, an welches die BoundingBoxen
   * weitergereicht werden sollen.</p>
   *
   * @param client BoundsIfc, Das anzumeldende Objekt
   * @return boolean
   */
  public abstract boolean addApplyBoundsClient (BoundsIfc client);

  /**
   * Diese Methode testet, ob &uuml;bergebenes Objekt ein Apply-Client ist.
   * @param client BoundsIfc
   * @return boolean
   */
  public abstract boolean isApplyBoundsClient (BoundsIfc client);

  /**
   *<p>Mit dieser Methode wird das uebergebene Objekt als Client
   * abgemeldet.</p>
   *<p>Wird die Methode mit einem Objekt aufgerufen, das nicht
   * existiert so wird sie ohne Fehler abgearbeitet, es geschieht
   * jedoch <code>nichts</code>.</p>
   *
   * @param client de.alvifen.xgraph3d.scene.BoundsIfc
   * @return boolean
   */
  public abstract boolean removeApplyBoundsClient (BoundsIfc client);

  /**
   * Weist die Clients an, ihre BoundingBox zu uebernehmen.
   */
  public abstract void applyBoundingBox();
  /**
   * Uebernimmt die BoundingBox des uebergebenen Objektes.
   * @param boundsObject BoundsIfc, das Objekt, dessen BoundingBox
   * uebernommen werden soll.
   */
  public abstract void applyBoundingBox(BoundsIfc boundsObject);
}
