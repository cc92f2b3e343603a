package de.alvifen.xgraph3d.scene;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Switch;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;

/**
 *<p>Hiermit koennen die Daten zu statischen Objekten gespeichert werden,
 * die anderen statischen Objekten untergeordnet sind und sich somit in
 * deren Space aufhalten.</p>
 *<p>Die hier gespeicherten Daten sind:</p>
 *<ul>
 * <li> BranchGroup
 * <li> SwitchGroup => Steuert das Aus-/Einblenden
 * <li> TransformGroup => Haelt die Transformation zur Positionierung dieses
 * Childs in diesem Space.
 * <li> Pickable-Flag => Kennzeichnet, ob das Child selektiert werden darf.
 *</ul>
 */

final public class ChildObjectData {
  /**
   *<p>Das Objekt zum Halten der Branch-Group</p>
   */
  private BranchGroup childsBranchGroup = null;
  /**
   *<p>Die Switch-Gruppe zum Ein-/Ausblenden des Childs.</p>
   */
  private Switch childsSwitchGroup = null;
  /**
   * Holds the placement of the child in this space. It may stay null, in which case
   * getTransform3D() yields the identity.
   */
  private TransformGroup childsTransformGroup = null;
  /**
   *<p>Das Kennzeichen, das anzeigt, ob das passende Child
   * selektiert werden darf.</p>
   */
  private boolean childsPickableStatus = true;
  /**
   *<p>Der Status der gewollten Sichtbarkeit des entsprechenden
   * Objektes in der Scene.</p>
   */
  private boolean childsSwitchStatus = true;

  /**
   * Setzt die BranchGroup
   * @param newBranchGroup BranchGroup
   */
  public void setBranchGroup (BranchGroup newBranchGroup) {
    childsBranchGroup = newBranchGroup;
  }

  /**
   * Liefert die BranchGroup
   * @return BranchGroup
   */
  public BranchGroup getBranchGroup () {
    return( childsBranchGroup );
  }


  /**
   * Setzt die Switch-Gruppe
   * @param newSwitchGroup Switch
   */
  public void setSwitchGroup (Switch newSwitchGroup) {
    childsSwitchGroup = newSwitchGroup;
  }

  public Switch getSwitchGroup () {
    return( childsSwitchGroup );
  }

  public void setTransformGroup (TransformGroup newTransformGroup) {
    childsTransformGroup = newTransformGroup;
  }

  public TransformGroup getTransformGroup () {
    return( childsTransformGroup );
  }

  public void setTransform3D (Transform3D newTransformation) {
    // Requires setTransformGroup to have been called with a non-null group; otherwise this throws
    // NullPointerException.
    childsTransformGroup.setTransform(newTransformation);
  }

  /**
   * Kopiert die Transformation der Transformgruppe in das uebergebene Objekt.
   * @param trans Transform3D, in das die Transformation uebernommen wird
   */
  public void getTransform3D (Transform3D trans) {
    if (childsTransformGroup != null) {
      childsTransformGroup.getTransform(trans);
    } else {
      trans = new Transform3D();
    }
  }

/**
 * Liefert die Transformation der Transformgruppe als Instanz zur&uuml;ck.
 * @return Transform3D
 */
  public Transform3D getTransform3D () {
    /* Objekt der Transformation anlegen */
    Transform3D trans = new Transform3D();
    // Always returns a new Transform3D, so changing it does not move the child until it is passed
    // to setTransform3D.
    if (childsTransformGroup != null) {
      /* Transformation holen */
      childsTransformGroup.getTransform(trans);
    }
    return( trans );
  }

  /**
   * Only stores the wanted visibility; the Switch group is not touched here.
   */
  public void setSwitchStatus (boolean newStatus) {
    childsSwitchStatus = newStatus;
  }

  public boolean getSwitchStatus () {
    return( childsSwitchStatus );
  }

  /**
   * Stores the flag only; like the switch status, it defaults to true.
   */
  public void setPickableStatus (boolean newStatus) {
    childsPickableStatus = newStatus;
  }

  public boolean getPickableStatus () {
    return( childsPickableStatus );
  }
}
