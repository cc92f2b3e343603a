package de.alvifen.xgraph3d.scene;

import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.utils.XGraph3dModelTree;

import java.util.Enumeration;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.VirtualUniverse;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * in der Klasse Space wird der eigentliche Raum verwaltet,
 * sowie das virtuelle Universuum, in dem sich alle Welten
 * eintragen.
 */
public final class Space extends AbstractSpace {

  /**
   * das virtuelle Universum, das zur Laufzeit aufgebaut und allen
   * Welten zur Verfügung gestellt wird
   */
  private VirtualUniverse myUniverse;

  /**
   * das Model für den ModelTree im Controlframe
   */
  private XGraph3dModelTree myModelTree;

  /**
   * privater default constructor
   */
  private Space() {
  }
  
  /**
   * der einzigste Konstuktor für dies XGraph3D Klasse,
   * über den jedes Objekt angelegt werden kann.
   *
   * @note bei jedem erschaffen eines XGraph3D Objektes 
   *       wird die Identity erzeugt, nach der das Objekt 
   *       sich dann richtet.
   * @param name der Name des zu erzeugenen Objektes
   */
  public Space(String name) {
    // The identity is set before anything else, so toString already returns this Space's key when
    // the model tree is built with this object.
    setIdentity(IdentityControl.newIdentity(this, name, "Space"));

    // Each Space owns one universe; every World constructed with this Space creates its Locale in
    // it.
    myUniverse = new VirtualUniverse();

    myModelTree = new XGraph3dModelTree(this);
  }

  /**
   * Zurückliefern des virtuellen Universums
   * @return das im Space erzeugte VirtualUniverse Objekt
   */
  public VirtualUniverse getUniverse() {
    return myUniverse;
  }

  /**
   * The Space is the top of the scene, so it returns itself.
   */
  public Space getSpace() {
    return this;
  }
  
  /**
   * Liefert die Referenz auf das Model für den ModelTree im Controlframe
   * @return ein Referenz auf das das Model für den ModelTree im Controlframe
   */
  public XGraph3dModelTree getModelTree() {
    return myModelTree;
  }
  
  /**
   * liefert den Schlüssel eines Objektes 
   * @return der Schlüssel
   */
  public String toString() {
    return getIdentityToString();
  }

  /**
   * zufügen eines Kindes in den Space
   *
   * @param child Object was als Kind angehängt werden soll.
   * @return null - Fehler bei Anhängen das Objekt sonst das eingefügte Obj.
   */
  public Object addChild(Object child) {

    // Stays null when the child is not a World, is already registered here, already has a parent,
    // or refuses this Space as parent.
    Object ret = null;
    if ((child instanceof World) // es ist eine Welt
	  && (!hasChild(child)) // das Kind ist noch nicht registriert
	   && (((World)child).getParentObject() == null))
    { // die Welt ist noch ohne Eltern
      
      // The child is listed before setParentObject is asked; if that refuses, the entry is removed
      // again, so the list only holds accepted Worlds.
      addChildToListOfChildren(child,new ChildObjectData());

      // A tree node is only created for a World that accepted this Space as parent.
      if (((World) child).setParentObject(this)) {
	ret = child;
        ((World)child).setTreeModelNode(
                         myModelTree.addObject(getTreeModelNode(), child, true));
      }
      else {
	removeChildFromListOfChildren(child);
      }
    }
    
    return ret;
  }

 /**
   * Löschen des Kindes aus dem Space
   *
   * @param child das zu löschende Objekt
   * @return boolean was sagt, ob das Objekt gefunden wurde
   */
  public boolean removeChild(Object child) {
    boolean ret = false;
    
    if ((child instanceof World) 	// es ist eine Welt
        && (hasChild(child))) {  // world ist als Kind dort registriert
      
      // After this the World's Locale is no longer in the universe, and addChild does not put it
      // back.
      removeChildFromListOfChildren(child);

      ((World)child).clearParentObject(this);
      myUniverse.removeLocale(((World)child).getLocale());
      
      myModelTree.removeObject(child); // Objekt vom TreeModelNode lösen
      ret = true;
    }

    return  ret;
  }

  /**
   * das übergebene Objekte dem übergebenen DefaultMutableTreeNode zufügen.
   * @param parentTMN an diesen TN angekoppelt werden
   * @param child das Objekt, was an den TN gehängt werden soll.
   * @param shouldBeVisible wird die default Expanding benutzt oder wo nicht
   * @return der Knoten, der das Objekt vertritt
   */
  public DefaultMutableTreeNode addObjectToModelTree(
          DefaultMutableTreeNode parentTMN, Object child, boolean shouldBeVisible) {
    return myModelTree.addObject(parentTMN, child, shouldBeVisible);
  }

  /**
   * lösen des übergeben Objektes vom ModelTree
   * @param child das Objekte, was den ModelTree lösen will
   */
  public void removeObjectFromModelTree(Object child) {
    myModelTree.removeObject(child);
  }

  /**
   * Kinder anzeigen des Objektes
   */
  public void showChildern() {

    // alle vorhandenen Locales ermitteln
    System.out.println("Universe Tree");
    // Prints each Locale with its branch graphs; user data is only printed for a BranchGroup whose
    // user data is not null, otherwise the line is just ended.
    Enumeration locales = myUniverse.getAllLocales();
    while (locales.hasMoreElements()) {
      Locale tmpLocale = (Locale) locales.nextElement();
      System.out.println("Locale;" + tmpLocale);

      // ermitteln der BranchGroups im ltzten gefundendenen Locale
      Enumeration tmpBGroups = tmpLocale.getAllBranchGraphs();
      while (tmpBGroups.hasMoreElements()) {
        Object tmpBG = tmpBGroups.nextElement();
        System.out.print("BG:" + tmpBG);
        if ((tmpBG instanceof BranchGroup)
          && (((BranchGroup) tmpBG).getUserData() != null)) {
          System.out.println("--" + ((BranchGroup) tmpBG).getUserData());
        }
        else {
          System.out.println();
        }
      }
    }
  }

}
