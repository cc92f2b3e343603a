package de.alvifen.xgraph3d.view;

import java.util.Enumeration;
import java.util.Vector;

import javax.vecmath.Point3d;

/**
 * Keeps picked objects in pick order without equal duplicates, the last newly added one, and the
 * mean center of those that implement PickingStatusIfc.
 */
public class PickingStatus {
  
 	/**********************************************************************************
	** Beschreibung : PickingStatus enthält die Logiken zur Markierung
	**						   des Systems  
	**
	*************************************************************************************/
  
  private Object lastPickedObject = null;
  private Vector pickedObjectList = null;
  
  /**
   * One instance is reused, so getCenterOfSelection always hands out this same object. A kept
   * reference changes on the next calculation, and writes to it change this field.
   */
  private Point3d centerOfSelection = null;
  
  public PickingStatus () {
    pickedObjectList    = new Vector();
    centerOfSelection   = new Point3d ();
  }

  /*****************************************************************************
  ** 
  ** getCenterOfSelection : Methode zum Auslesen des Schwerpunkts der Aktuellen Markierung
  **
  ******************************************************************************
  ** 
  ** @param : 
  **         nothing
  ** @return: 
  **         Point3d-Object enthält die Koordinaten des Mittelpunkts
  **  
  ****************************************************************************/
  
  public Point3d getCenterOfSelection () {
    // Recomputed on every call, so it reflects removals made since the last call.
    calculateCenterOfSelection ();
    return centerOfSelection;
  }
  
	/**
	 * Unweighted mean of getCenter over list members that implement PickingStatusIfc; other
	 * members are ignored. Example: centers (0,0,0) and (2,4,6) give (1,2,3). With no such member
	 * the result is the origin, not 0/0. A null center throws NullPointerException.
	 */
	private void calculateCenterOfSelection () {
    // Schwerpunkt berechnung ...
    double zaehler = 0.0d;
    double summeX  = 0.0d;
    double summeY  = 0.0d;
    double summeZ  = 0.0d;
    // Enumeration der Liste mit den ausgewählten Objecten ...
    Enumeration enumPO = pickedObjectList.elements ();
    while (enumPO.hasMoreElements ()) {
      // aktuelles Element ...
      Object pO = enumPO.nextElement ();
      // Betrifft nur Objekte mit PickingStatusIfc
      if (pO instanceof PickingStatusIfc) {
        zaehler = zaehler + 1;
        summeX  = summeX + ( (PickingStatusIfc)pO).getCenter ().x;
        summeY  = summeY + ( (PickingStatusIfc)pO).getCenter ().y;
        summeZ  = summeZ + ( (PickingStatusIfc)pO).getCenter ().z;
      }
    }
    // Setzten des Schwerpunkt ...
    if (zaehler == 0.0d) { centerOfSelection.set (0.0d, 0.0d, 0.0d); return; }
    centerOfSelection.x =  summeX / zaehler;
    centerOfSelection.y =  summeY / zaehler;
    centerOfSelection.z =  summeZ / zaehler;
  }
      
  
  /*****************************************************************************
  ** 
  ** setPickingStatus : Methode zum setzen eines Listobjekts , welcher der Liste
  **                    der gepickten Objekte hinzugefügt werden soll
  **
  ******************************************************************************
  ** 
  ** @param :
  **         Object pickedObj  : das Objekt, das gepickt wurde
  ** @return: (boolean)
  **         -true.. pick erfolgreich (Objekt noch nicht in der Liste)
  **         -false. Objekt "bereits gepickt"
  **  
  ****************************************************************************/  
  
  public boolean setPickingStatus (Object pickedObj) {
    // contains compares with equals. A duplicate returns false and leaves lastPickedObject
    // unchanged. null is accepted like any other value.
    if (!pickedObjectList.isEmpty ()) {
      if (pickedObjectList.contains (pickedObj)) {
        return false;
      }
    }
    // speichern des Objekts, wenn es nicht schon in der liste ist ..
    lastPickedObject = pickedObj;
    // easy add the Object
    pickedObjectList.add (pickedObj);
    return true;
  }
  
  
  /*****************************************************************************
  ** 
  ** removeObjectFromList : Methode zum Remove eines Listobjekts , welcher aus der Liste
  **                      der gepickten Objekte entfernt werden soll
  **
  ******************************************************************************
  ** 
  ** @param :
  **         Object obj  : Objekt , was entfernt werden soll
  ** @return: (boolean)
  **            true  -  Entfernen ohne Fehler durchgeführt
  **            false -  Fehler beim Entfernen
  **  
  ****************************************************************************/  
  
	public boolean removeObjectFromList (Object obj) {
    // Vector.remove reports a missing object by its return value, which is not used here. The
    // result is therefore true even when obj was not in the list, and lastPickedObject is not
    // touched.
    boolean ret = false;
    try {
      // Eigendliches hier ...
      pickedObjectList.remove (obj);
      ret = true;
    } catch (UnsupportedOperationException ue) {
      System.err.println ( "PickingStatus:removeObjectFromList - UnsupportedOperationException :" );
      System.err.println ( ue );
        ret = false;     
    } catch (ClassCastException cce) {
		  System.err.println ( "PickingStatus:removeObjectFromList - ClassCastException :"  );
      System.err.println ( cce );
      ret = false;     
    } catch (NullPointerException npe) {
		  System.err.println ( "PickingStatus:removeObjectFromList - NullPointerException :"  );
      System.err.println ( npe );
      ret = false;     
    }
    return ret;
	}
  
  
  /*****************************************************************************
  ** 
  ** resetPickingStatus : Methode zum Remove alle Listobjekte , alle elem werden gelöscht
  **
  ******************************************************************************
  ** 
  ** @param :
  **            --
  ** @return: (boolean)
  **            true  -  liste erfolgreich entfernt
  **              false
  **  
  ****************************************************************************/  
  
  public boolean resetPickingStatus () {
    // lastPickedObject is cleared only when the clear succeeded, so both stay consistent.
    boolean ret = false;
    try {
      // selection of picked objects is in the list
      pickedObjectList.clear ();
      ret = true;
    } catch (UnsupportedOperationException ue) {
      System.err.println ( "PickingStatus:resetPickingStatus - UnsupportedOperationException :" );
      System.err.println ( ue );
      ret = false;
    }
    // ggf. Auf null setzten ...
    if (ret == true) {
      lastPickedObject = null;
    }
    return ret;
  }
  
  
  public Object getLastPickedObject () {
    return lastPickedObject;
  }
  
  /*****************************************************************************
  ** 
  ** getEnumerationOfPickedObjects : ermittelt eine Enumerationliste &uuml;ber alle 
  **                                 aktuell "gepickten" Object des Systems
  **
  ******************************************************************************
  ** 
  ** @param :
  **            --
  ** @return: (Enumeration)
  **            &uuml;ber alle markierten Objekte
  **  
  ****************************************************************************/
  
  
  public Enumeration getEnumerationOfPickedObjects () {
     // Enumerates the live list, not a copy. Vector's Enumeration is not fail-fast, so changes
     // made while enumerating can show up or cause elements to be skipped.
     return pickedObjectList.elements ();
  }
  
  
  /*****************************************************************************
  ** 
  ** getPickingStatus : 
  **
  ******************************************************************************
  ** 
  ** @param : - 
  ** @return: boolean  - true .. mindestens ein Objekt markiert
  **                   - false.. nichts markiert
  **  
  ****************************************************************************/  
  
  public boolean getPickingStatus () {
    return (!pickedObjectList.isEmpty ());
  }
  
  
  /*****************************************************************************
  ** 
  ** hasObject : pr&uuml;ft , ob ein objekt in der liste enthalten
  ** ist oder nicht
  **
  ******************************************************************************/  
  
   public boolean hasObject (Object obj) {
    // Membership by equals. null is a valid argument.
    boolean ret = false;
    try {
      ret = pickedObjectList.contains (obj);
    } catch (ClassCastException cce) {
		  System.err.println ( "PickingStatus:hasObject - ClassCastException :"  );
      System.err.println ( cce );
      ret = false;     
    } catch (NullPointerException npe) {
		  System.err.println ( "PickingStatus:hasObject - NullPointerException :"  );
      System.err.println ( npe );
      ret = false;
    }
    return ret;
	}
  
  
}
