/*
 * Holds the state shared by scene nodes: an identity that supplies the name, number, type and
 * toString text, a table mapping each child object to its ChildObjectData, a model tree node, and
 * per-instance and class-wide debug flags. Subclasses register and look up children only through
 * the protected table methods, and they supply the parent handling and the model tree handling.
 */
package de.alvifen.xgraph3d.scene;

import de.alvifen.interfaces.SfxDebugIfc;
import de.alvifen.xgraph3d.identity.IdentityData;
import de.alvifen.xgraph3d.identity.IdentityIfc;
import de.alvifen.xgraph3d.utils.XGraph3dModelTreeIfc;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.media.j3d.VirtualUniverse;
import javax.swing.tree.DefaultMutableTreeNode;

public abstract class AbstractSpace implements SfxDebugIfc, IdentityIfc, XGraph3dModelTreeIfc {
  private static boolean debugClass= false;
  protected static int debugLevel= 0;

  private IdentityData          myIdentity;
  /**
   * Keys are the child objects, matched by equals and hashCode; Hashtable rejects null keys and
   * values.
   */
  private Hashtable children;
  private DefaultMutableTreeNode myTreeModelNode= null;

  public static void setDebugClass(boolean status) {
    debugClass= status;
  }

  public static boolean getDebugClass() {
    return debugClass;
  }

  public static void setDebugLevel(int level) {
    debugLevel= level;
  }

  public static int getDebugLevel() {
    return debugLevel;
  }

  protected boolean debug = false;
  public void setDebug(boolean status) {
    debug= status;
  }

  public boolean getDebug() {
    return debug;
  }

  protected AbstractSpace() {
    // The class-wide debugClass is read only here, so it affects instances created after it is
    // set.
    if (debugClass) debug= true;
    myIdentity= null;
    children= new Hashtable();
  }

  public abstract Space getSpace();

  public abstract VirtualUniverse getUniverse();

  public abstract Object addChild(Object child);
    public abstract boolean removeChild(Object child);

  /**
   * All identity accessors need setIdentity to have been called first; before that, myIdentity is
   * null.
   */
  public String toString() {
    return myIdentity.toString();
  }

  public String getName() {
    return myIdentity.getName();
  }

  public void setName(String name) {
    myIdentity.setName(name);
  }

  public int getIDNumber() {
    return myIdentity.getIDNumber();
  }

  public String getType() {
    return myIdentity.getType();
  }

  protected boolean setIdentity(IdentityData newIdentity) {
    boolean ret= false;
    // Only the first identity is kept; later calls leave it unchanged.
    if (myIdentity==null) myIdentity= newIdentity;
    return ret;
  }

  public String getIdentityToString() {
    return myIdentity.toString();
  }

  public final boolean hasChild(Object spaceObj) {
    return children.containsKey(spaceObj);
  }

  protected void addChildToListOfChildren(Object child, Object value) {
    // A null value is replaced by an empty ChildObjectData, so the cast in getChildData finds that
    // type for entries made here.
    if (value==null) value= new ChildObjectData();
    children.put(child, value);
  }

  protected void removeChildFromListOfChildren(Object child) {
    children.remove(child);
  }

  protected boolean hasChildData(Object child) {
    return children.containsKey(child);
  }

  protected ChildObjectData getChildData(Object child) {
    return (ChildObjectData) children.get(child);
  }

  /**
   * Enumerates the table's keys, which are the children themselves, not their ChildObjectData.
   */
  public Enumeration getEnumerationOfChildren() {
    return children.keys();
  }

  public DefaultMutableTreeNode getTreeModelNode() { return myTreeModelNode; }

  public void setTreeModelNode( DefaultMutableTreeNode newNode ) { myTreeModelNode= newNode; }

  public abstract DefaultMutableTreeNode addObjectToModelTree( DefaultMutableTreeNode parentNode, Object object, boolean attach );
  public abstract void removeObjectFromModelTree( Object object );

} // AbstractSpace
