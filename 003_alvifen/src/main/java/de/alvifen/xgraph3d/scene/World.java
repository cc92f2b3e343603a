package de.alvifen.xgraph3d.scene;

import de.alvifen.xgraph3d.identity.IdentityControl;

import javax.media.j3d.Locale;
import javax.media.j3d.Transform3D;

/**
 * in der Welt werden alle lokalen Objekte angesiedelt, die durch
 * keine direkte Verlinkung beeinflusst werden.
 *
 * <li> Markierung auf einer Karte
 */
public final class World extends AbstractWorld {

 /**
   * das Locale dieser Welt im virtuellen Universum des Space,
   * in das die Länder eingehängt werden
   */
  private Locale myLocale =  null;

  /**
   * privater default constructor
   */
  private World() {
  }


  /**
   * der einzigste Konstuktor für diese Welt-Klasse,
   * über den jedesWElt-Objekt angelegt werden kann.
   *
   * @note bei jedem Erzeugen eines Weltobjektes wird dies als 
   *       in den Space eingetragen.
   *
   * @param name der Name des zu erzeugenen Weltobjektes
   * @param mySpace In dem die entsprechende Welt hängen soll (ROOT_NAME!)
   *                Welt also in den Space Knoten einhängen
   */
  public World(String name, Space mySpace) {
    // The identity is set first, so the name is known for the error message below.
    setIdentity(IdentityControl.newIdentity(this, name, "World"));

    // myLocale is only created when the Space accepts this World; addChild and removeChild need
    // that Locale.
    if (setParentObject(mySpace)) { // parent World eintragen
      
      // erzeugen der dazugehörigen Locale
      myLocale = new Locale(mySpace.getUniverse());
      
      // The bounding box starts from its initial values before any Land is added.
      clearBounds(); // Boundingbox auf Initialwerte setzen

      if(debug) System.out.println("World:World - Bounds :"+getBoundingBox());
    }
    else {
      System.err.println("FEHLER: World "+name+" konnte nicht an "
                        +mySpace+"angefügt werden!!");
    }
  }

  /**
   * Liefert die hier benutze Welt, in unserem Fall handelt es sich
   * dabei um ein und dasselbe Objekt
   * (IAbstract3DScene)
   */
  public World getWorld() {
    return this;
  }

  /**
   * Liefert das Locale welches in diesem Weltobjekt Dankt ab
   * (IAbstract3DWorld)
   */
  public Locale getLocale() {
    return myLocale;
  }  


  /**
   * @grundlegende Abdeckung des abstrakten Interfaces, um eine Weltspezfische Übergabe zu haben
   */
  public Transform3D getTransformToChild(SceneObject child) {
    // The identity transform, so a World adds no offset of its own to its children.
    return new Transform3D();
  }


  /**
   * @grundlegende Abdeckung des abstrakten Interfaces, um eine Weltspezfische Übergabe zu haben
   */
  public Transform3D getTransformToChild(LinkObject child) {
    return new Transform3D();
  }

  /**
   * zufügen eines Kindes in die Welt
   *
   * @param child Object was als Kind angehängt werden soll.
   * @return null - Fehler bei Anhängen das Objekt sonst das eingefügte Obj.
   */
  public Object addChild(Object child) {
    Object ret = null;

    if ((child instanceof Land) // es ist ein Land
	  && (!hasChild(child)) // das Kind ist noch nicht registriert
          && (((Land)child).getParentObject() == null)) { // world als Eltern
      
      // Listed before setParentObject is asked; on refusal the entry is removed again.
      addChildToListOfChildren(child,new ChildObjectData());

      if (((Land) child).setParentObject(this)) {
        // Attaching the Land's root group to this Locale puts it into the Space's universe.
        myLocale.addBranchGraph(((Land)child).getRootGroup()); // BG einkoppeln
        
	ret = child;
        ((Land)child).setTreeModelNode(
                   addObjectToModelTree(getTreeModelNode(), child, true));
      }
      else {
	removeChildFromListOfChildren(child);
      }
    }
  
    return ret;
  }

   /**
   * Löschen des Kindes aus der Welt
   *
   * @param child das zu löschende Objekt
   * @return boolean was sagt, ob das Objekt gefunden wurde
   */
  public boolean removeChild(Object child) {
    boolean ret = false;
    
    if ((child instanceof Land) 	// es ist ein Land
        && (hasChild(child))) {  // Land ist als Kind dort registriert
      
      removeChildFromListOfChildren(child);

      ((Land)child).clearParentObject(this);
      // Detaches the Land's root group from the Locale, so it leaves the universe.
      myLocale.removeBranchGraph(((Land)child).getRootGroup());
      ret = true;

      removeObjectFromModelTree(child);
    }
    
    return  ret;
  }

  /**
   * löschen des übergebenen Objektes
   *
   * @param child das Objekt, was gelöscht werden soll
   * @return true wenn Objekt gefunden und gelöscht sonst false
   */
  public boolean deleteChild(Object child) {
    return  false;
  }

  /**
   * Komplettes Löschen aller Kinder
   *
   * @return true wenn Objekt gefunden und gelöscht sonst false
   */
  public boolean deleteAllChildren() {
    return false;
  }
}
