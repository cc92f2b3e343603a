package de.alvifen.xgraph3d.scene;

import com.sun.j3d.utils.geometry.Primitive;
import com.sun.j3d.utils.picking.PickTool;

import de.alvifen.interfaces.SfxDebugIfc;
import de.alvifen.xgraph3d.identity.IdentityData;
import de.alvifen.xgraph3d.identity.IdentityIfc;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Group;
import javax.media.j3d.Link;
import javax.media.j3d.Morph;
import javax.media.j3d.Node;
import javax.media.j3d.NodeComponent;
import javax.media.j3d.SceneGraphObject;
import javax.media.j3d.Shape3D;
import javax.media.j3d.SharedGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;

/**
 * <p>Diese abstrakte Klasse wird von denjenigen anderen Klassen verwendet,
 * die Fl&auml;chen und zusammengesetzte Objekte erstellen.</p>
 * <p>Sie hat eine setName und eine getName-Methode.<br>
 * Diese setzen bzw. liefern den mit der Methode <code>setIdentity()</code>
 * gesetzten Namen.</p>
 * <p>Hier werden die n&ouml;tigsten Groups angelegt und in eigene
 * Methoden gepackt.</p>
 */

public abstract class BaseElement
  implements SfxDebugIfc, IdentityIfc
  {
  // ---- Klassenvariablen ----
  /**
   * <p>Variable zum Anzeigen von Debugausgaben nur in der aktuellen
   * Klasse.</p>
   **/
  private static boolean debugClass = false;
  /**
   * Hier kann das Debug-Level f&uuml;r diese Klasse gesetzt  werden.
   **/
  protected static int debugLevel = 0;

  // ---- Instanzenvariablen ----
  // ---- Debug-Variable ----
  /**
   * <p>Variable zum Anzeigen von Debugausgaben</p>
   **/
  protected boolean debug = false;
  /**
   * Diese Variable haelt die Id des Elements.
   **/
  private IdentityData myIdentity;
  /**
   * <p>Eine Bounding-Box, die diejenige Box darstellt, die die untergeordneten
   * Objekte komplett umschlie&szlig;t.</p>
   **/
  protected BoundingBox myBoundingBox;

  /**
   * <p>Der Mittelpunkt (CenterPoint) der Boundingbox.</p>
   **/
  private Point3d myCenterPoint = null;
  /**
   * Eine Variable, die den Status der BoundingBox protokolliert.
   * Sie zeigt an, ob - bezogen auf die Kinder des Objektes - eine
   * gr&ouml;&szlig;ere oder kleinere BoundingBox vorliegt, also, ob
   * der Status der BoundingBox aktuell ist oder nicht.
   */
  private boolean actual;
  /**
   *<p>Die Wurzel-SharedGroup des Elements. Dient
   * zur Eltern/Ketten-Abhaengigkeit.</p>
   */
  private final SharedGroup myRoot;
  /**
   *<p>Die TransformGroup unterhalb von <code>myRoot</code>, in die
   * die Kinder des Elements eingebaut werden.</p>
   */
  protected TransformGroup myLocation;

  /**
   * Klassenmethode: Setzt die allgemeine Debugging Variable.
   *
   * @param status boolean
   *
   */
  public static void setDebugClass (boolean status) {
    // debugClass is read only in the constructor, so switching it affects elements created
    // afterwards, not existing ones.
    debugClass = status;
  }

  /**
   * Gibt den Wert der allgemeinen Debugging Variable aus.
   *
   * @return boolean
   *
   */
  public static boolean getDebugClass () {
    return( debugClass );
  }

  /**
   * Diese Methode setzt das Debuglevel.
   *
   * @param level int
   */
  public static void setDebugLevel (int level) {
    // debugLevel is static and therefore shared by all instances; setting it changes the level for
    // every element.
    debugLevel = level;
  }

  /**
   * Diese Methode liefert das Debuglevel dieses Elements.
   *
   * @return int
   */
  public static int getDebugLevel () {
    return( debugLevel );
  }

  /**
   * Methode zum Aktivieren/Deaktivieren der Protokollerstellung.
   *
   * @param status boolean
   *
   */
  public void setDebug (boolean status) {
    // This is a per-instance switch that overrides the value taken from debugClass at
    // construction.
    debug = status;
  }

  /**
   * Diese Methode liefert den anstehenden Zustand des Debug-Status;
   *
   * @return boolean
   */
  public boolean getDebug () {
  return( debug );
  }

  /**
   * Legt die Wurzel-SharedGroup und die darunterliegende TransformGroup an.
   */
  protected BaseElement () {
    /* Bei Bedarf wird der Debugging-Output eingeschaltet */
    if (debugClass) {
      debug = true;
    }
    /* <code>myLocation</code> wird als TransformGroup angelegt. Des
       Weiteren wird sie dann als Knoten der <code>myRoot</code> der eigenen
       SharedGroup beigefuegt. */
    myRoot = createSharedGroup();
    // createSharedGroup and createTransformGroup are public and overridable. An override runs here
    // before the subclass's own field initialisers, so it must not rely on subclass fields.
    myLocation = createTransformGroup();
    // myLocation is the single child of myRoot. addShape, addPrimitive and addBranchGroup attach
    // below it, so its transform moves all content of the element. The bounding box is not created
    // here and stays null until clearBounds or a subclass assigns one.
    myRoot.addChild(myLocation);
    /* Den Status der Bounding-Box auf falsch setzen */
    actual = false;
  }

  //-------- Methoden zum Anlegen von Gruppen-Objekten -------
  /**
   * <p>Diese Methode liefert ein BranchGroup-Objekt.</p>
   *
   * @return javax.media.j3d.BranchGroup
   **/
  public BranchGroup createBranchGroup () {
    // - Erzeugen eines BranchGroup-Objektes -
    BranchGroup newBranchGroup = new BranchGroup();
    // - Setzen von Capabilities, damit Kinder angehaengt,
    // - entfernt usw. werden koennen.
    newBranchGroup.setCapability(17);
    // Java3D accepts setCapability only while a node is neither live nor compiled, so every group
    // is equipped at creation.
    newBranchGroup.setCapability(14);
    newBranchGroup.setCapability(12);
    newBranchGroup.setCapability(13);
    // - und das Ganze geben wir wieder aus der Methode zurueck
    return( newBranchGroup );
  }

  /**
   * <p>Diese Methode liefert ein SharedGroup-Objekt.</p>
   *
   * @return javax.media.j3d.SharedGroup
   **/
  public SharedGroup createSharedGroup () {
    // - Erzeugen eines SharedGroup-Objektes -
    SharedGroup newSharedGroup = new SharedGroup();
    // - Setzen von Capabilities, damit Kinder angehaengt,
    // - entfernt usw. werden koennen.
    newSharedGroup.setCapability(17);
    // This is the same set of capabilities as in createBranchGroup; the order of the calls has no
    // effect.
    newSharedGroup.setCapability(12);
    newSharedGroup.setCapability(13);
    newSharedGroup.setCapability(14);
    // - und das Ganze geben wir wieder aus der Methode zurueck
    return( newSharedGroup );
  }

  /**
   * Diese Methode liefert die dem Objekt uebergeordnete SharedGroup.
   *
   * @return javax.media.j3d.SharedGroup
   **/
  public SharedGroup getRootGroup () {
    return( myRoot );
  }

  //---- Methoden zum Anlegen von TransformGruppen-Objekten ----

  /**
   * <p>Mit dieser Methode kann eine TransformGroup erzeugt werden.</p>
   *
   * @return javax.media.j3d.TransformGroup
   **/
  public TransformGroup createTransformGroup () {
    // - Den Methoden-Aufruf durchreichen
    return( createTransformGroup(null) );
  }

  /**
   * <p>Mit dieser Methode kann ein Transformation-Objekt uebergeben und
   * eine entsprechende TransformGroup erzeugt werden.</p>
   *
   * @param localTransform javax.media.j3d.Transform3D
   * @return javax.media.j3d.TransformGroup
   **/
  public TransformGroup createTransformGroup (Transform3D localTransform) {
    // With a null transformation the group starts at the identity transform.
    TransformGroup newTransformGroup;
    // - es wird eine TransformGroup erzeugt
    if (localTransform != null) {
      newTransformGroup = new TransformGroup(localTransform);
    } else {
      newTransformGroup = new TransformGroup();
    }
    // - Setzen von Capabilities, damit die Transformation gelesen und
    // - geschrieben sowie Kinder angehaengt, entfernt usw. werden koennen.
    newTransformGroup.setCapability(18);
    newTransformGroup.setCapability(17);
    newTransformGroup.setCapability(14);
    newTransformGroup.setCapability(12);
    newTransformGroup.setCapability(13);
    return( newTransformGroup );
  }

  /**
   * <p>Diese Methode liefert die relative Transformation
   * von der Basisgruppe.</p>
   * <p>Es wird also die <code>myLocation</code>-Gruppe abgefragt.</p>
   *
   * @return javax.media.j3d.Transform3D
   */
  protected Transform3D getRelTransformation () {
    // getTransform copies into trans, so changing the result does not move the element until it is
    // written back with setTransform.
    Transform3D trans = new Transform3D();
    // Es wird die relative Transformation zur
    myLocation.getTransform(trans);
    // lokalen Grundgruppe geliefert.
    return( trans );
  }

  /**
   * Diese Methode haengt ein Shape3D-Objekt an die Base-Gruppe an.
   *
   * @param newShape javax.media.j3d.Shape3D
   **/
  protected void addShape (Shape3D newShape) {
    // Children go below myLocation, not myRoot, so they follow its transform.
    myLocation.addChild(newShape);
  }

  /**
   * Diese Methode haengt ein Primitive-Objekt an die Base-Gruppe an.
   *
   * @param newPrimitive com.sun.j3d.utils.geometry.Primitive
   **/
  protected void addPrimitive (Primitive newPrimitive) {
    myLocation.addChild(newPrimitive);
  }

  /**
   * Diese Methode haengt ein BranchGroup-Objekt an die Base-Gruppe an.
   *
   * @param newBranchGroup javax.media.j3d.BranchGroup
   **/
  protected void addBranchGroup (BranchGroup newBranchGroup) {
    myLocation.addChild(newBranchGroup);
  }

  /**
   * Mit dieser Methode wird der entsprechenden Klasse eine Identity &uuml;bergeben,
   * sofern noch keine gesetzt ist.
   * Die uebergebene Identity mu&szlig; zuvor erzeugt werden.
   *
   * @param newIdentity de.alvifen.xgraph3d.identity.IdentityData, statische Identity
   * des Objektes
   * @return boolean
   */
  protected boolean setIdentity (IdentityData newIdentity) {
    // Only the first identity is kept; later calls leave it unchanged.
    boolean ret = false;
    /* Gehoert schon eine Identity zu dem Objekt? */
    if (myIdentity == null) {
      /* Vergabe der zuvor erzeugten Objektidentitaet */
      myIdentity = newIdentity;
    }
    return( ret );
  }

  /**
   * Liefert den momentanen Namen des Objekts.
   *
   * @return String
   **/
  public String getName () {
    // Requires setIdentity to have run. Until then myIdentity is null, and this and the other
    // identity accessors throw NullPointerException.
    return( myIdentity.getName() );
  }

  /**
   * Diese Methode setzt den Namen auf den &uuml;bergebenen Wert.
   * Vorsicht bei einer Namens&auml;nderung, die Namen sollen eindeutig sein,
   * um sie sp&auml;ter noch identifizieren zu k&ouml;nnen.
   *
   * @param name String
   */
  public void setName (String name) {
    myIdentity.setName(name);
  }

  /**
   *<p>Diese Methode liefert die Objekt-Nummer des Elementes.</p>
   *
   * @return int
   */
  public int getIDNumber () {
    return( myIdentity.getIDNumber() );
  }

  /**
   * Diese Methode liefert einen String mit dem Typ des Objektes,
   * wie er im IdentityData-Objekt gespeichert ist.
   *
   * @return String
   */
  public String getType () {
    return( myIdentity.getType() );
  }

  /**
   *<p>Diese Methode liefert einen String mit der Identity des Elements.</p>
   *
   * @return java.lang.String
   */
  public String getIdentityToString () {
    return( myIdentity.toString() );
  }

  /**
   * Diese Methode setzt den Status der Bounds, das bedeutet, mit dieser
   * Methode wird angezeigt, ob die entsprechende BoundingBox noch
   * einen korrekten Status aufweist oder ob durch eine &Auml;nderung
   * die Bounds angepa&szlig;t werden sollten.
   *
   * @param status boolean, true kennzeichnet den aktuellen Status, ein false
   * f&uuml;r einen nicht aktuellen Status.
   */
  protected void setActual (boolean status) {
    actual = status;
  }

  /**
   * Diese Methode liefert das actual, also den Zustand, dass die entsprechenden
   * Bounds korrekt sind.
   *
   * @return boolean
   */
  public boolean isActual () {
    return( actual );
  }

  /**
   * Diese Methode passt die BoundingBox des
   * entsprechenden Objektes an.
   *
   * @return boolean
   **/
  public abstract boolean adjustBoundingBox ();

  /**
   * Diese Methode gibt die BoundingBox des
   * entsprechenden Objektes zur&uuml;ck.
   *
   * @return javax.media.j3d.BoundingBox
   **/
  public final BoundingBox getBoundingBox () {
    // Returns the stored box itself, not a copy. It is null until clearBounds or a subclass has
    // assigned one.
    return( myBoundingBox );
  }

  /**
   * <p>Diese Methode berechnet den Mittelpunkt der BoundingBox.</p>
   */
  protected void calculateCenterPoint () {
    if (debug) {
      System.out.println("SceneObject:calculateCenterPoint - Methodenanfang.");
    }
    // Bei Bedarf ein Point-Objekt anlegen
    if (myCenterPoint == null) {
      // Needs a non-null myBoundingBox, because getLower would otherwise throw. Example: lower (1,
      // 1, 1) and upper (3, 5, 9) give the center (2, 3, 5).
      myCenterPoint = new Point3d();
    }
    /* Errechne das Center anhand der BoundingBox. */
    Point3d minPoint = new Point3d();
    myBoundingBox.getLower(minPoint);
    Point3d maxPoint = new Point3d();
    myBoundingBox.getUpper(maxPoint);
    // und setze das Point-Objekt auf entsprechende Werte
    myCenterPoint.x = minPoint.x + ( (maxPoint.x-minPoint.x) / 2.0);
    myCenterPoint.y = minPoint.y + ( (maxPoint.y-minPoint.y) / 2.0);
    myCenterPoint.z = minPoint.z + ( (maxPoint.z-minPoint.z) / 2.0);
    if (debug) {
      System.out.println("SceneObject:calculateCenterPoint - " +
        "CenterPoint is : " + myCenterPoint);
    }
  }

  /**
   * Diese Methode liefert eine Enumeration der Eltern, also der Objekte,
   * ueber deren Link-Objekte das eigene Objekt eingebunden wird.
   *
   * @return java.util.Enumeration
   */
  public Enumeration getEnumerationOfParents () {
    // Parents are found through the Link nodes that reference myRoot, and only links that are
    // LinkObject instances count. The result is a snapshot in a new Vector, so later link changes
    // are not reflected. An element used through several links reports each link's parent,
    // possibly the same one more than once.
    Vector v = new Vector();
    List liste = Arrays.asList(myRoot.getLinks());
    Iterator it = liste.iterator();
    while(it.hasNext()) {
      Object obj = it.next();
      if (obj instanceof LinkObject) {
        v.add(((LinkObject)obj).getParentObject());
      }
    }
    return( v.elements() );
  }

  /**
   * Diese Methode mu&szlig; aufgerufen werden, falls solche SharedGroups
   * verwendet werden, die Links aufweisen.
   */
  protected void notifyParents () {
    // Every LinkObject referencing myRoot is told to notify its parent, so a shared element pushes
    // its bounds to every place it is used.
    List liste = Arrays.asList(myRoot.getLinks());
    Iterator it = liste.iterator();
    while(it.hasNext()) {
      Object obj = it.next();
      if (obj instanceof LinkObject) {
        ((LinkObject)obj).notifyParent();
      }
    }
  }

  /**
   * Diese Methode l&ouml;scht die Bounds, also die BoundingBox.
   */
  protected void clearBounds () {
    /* Erstelle eine Bounding-Box (in diesem Falle eine leere) */
    myBoundingBox = new BoundingBox();
    /* Den unteren Punkt setzen */
    myBoundingBox.setLower(0.0, 0.0, 0.0);
    /* Jetzt den oberen Punkt */
    myBoundingBox.setUpper(0.0, 0.0, 0.0);
  }

  /**
   * Leere Implementierung.
   */
  public final void applyBoundingBox () {
  }

  /**
   * <p>Rekursive Methode zum Setzen der untergeordneten Objekte
   * der Szene auf Pickable.</p>
   *
   * @param sgObj javax.media.j3d.SceneGraphObject
   */
  public void recursiveSetPickAble (Object sgObj) {
    // Anything that is not a Group is ignored, including a Shape3D passed directly. Capabilities
    // can only be set before the graph is live or compiled, so this has to run before that.
    if (sgObj instanceof SceneGraphObject) {
      if (sgObj instanceof Group) {
        Group g = (Group)sgObj;
        // The group's own capabilities are set before its children are read with getAllChildren.
        g.setCapability(5);
        g.setCapability(1);
        Enumeration tmpChilds = g.getAllChildren();

        while (tmpChilds.hasMoreElements()) {
          Object tmpObj = tmpChilds.nextElement();

          if (debug) {
            System.out.println("Actual Object :" + tmpObj);
          }
          if (tmpObj instanceof SceneGraphObject) {
            if (debug) {
              System.out.print("Its a SceneGraphObject --> ");
            }
            if (tmpObj instanceof Node) {
              if (debug) {
                System.out.print("Node --> ");
              }
              Node tmpNode = (Node)tmpObj;
              //Node-Capabilities setzen.
              tmpNode.setCapability(5);
              tmpNode.setCapability(1);
              // Every Node child becomes pickable. Morph, Shape3D and Link children additionally
              // receive picking capabilities through PickTool.
              tmpNode.setPickable(true);
              if (tmpNode instanceof Group) {
                if (debug) {
                  System.out.print("Group --> ");
                }
                //GroupCapabilities setzen.
                ( (Group)tmpNode).setCapability(12);
                if (tmpNode instanceof TransformGroup) {
                  if (debug) {
                    System.out.print("TransformGroup --> ");
                  }
                }
                if (debug) {
                  System.out.println(":->");
                }
                //und Rekursion...
                recursiveSetPickAble(tmpNode);
                // Primitive is itself a Group, so it reaches this branch. Its capability is set
                // after the recursion has processed its children.
                if (tmpNode instanceof Primitive) {
                  ( (Primitive)tmpNode).setCapability(32);
                  if (debug) {
                    System.out.print("Primitive --> ");
                    System.out.println(":->");
                    System.out.println();
                  }
                }
              }
              else if (tmpNode instanceof Morph) {
                PickTool.setCapabilities(tmpNode, 4100);
                if (debug) {
                  System.out.println("Morph -- >o)");
                  System.out.println();
                }
              }
              else if (tmpNode instanceof Shape3D) {
                if (debug) {
                  System.out.println("Shape3D -- :o)");
                }
                Shape3D tmpShape = (Shape3D)tmpNode;
                tmpShape.setCapability(12);
                PickTool.setCapabilities(tmpNode, 4100);
                Enumeration tmpAllGeometries = tmpShape.getAllGeometries();
                while (tmpAllGeometries.hasMoreElements()) {
                  Object tmpGeom = tmpAllGeometries.nextElement();
                  // Only GeometryArray geometries get the extra capability; other Geometry types
                  // are left unchanged.
                  if (tmpGeom instanceof Geometry) {
                    if (debug) {
                      System.out.print("Geometry --> ");
                    }
                    if (tmpGeom instanceof GeometryArray) {
                      if (debug) {
                        System.out.print("GeometryArray -- ");
                      }
                      ( (GeometryArray)tmpGeom).setCapability(18);
                    }
                  }
                  if (debug) {
                    System.out.println(":-)");
                  }
                }
                if (debug) {
                  System.out.println();
                }
              }
              else if (tmpNode instanceof Link) {
                PickTool.setCapabilities(tmpNode, 4100);
                if (debug) {
                  System.out.println("Link -->");
                }
                // A SharedGroup reachable through several links is walked once per link and
                // receives the same capabilities again.
                recursiveSetPickAble( ( (Link)tmpNode).getSharedGroup());
              }
              else {
                if (debug) {
                  System.out.println("Hier fehlt noch etwas !!");
                }
              }
            }
            else if (tmpObj instanceof NodeComponent) {
              if (debug) {
                System.out.println("NodeComponent --> :-| ");
              }
            }
            else {
              if (debug) {
                System.out.
                  println("NOT A NODE OR A NODECOMPONENT !! - ?? - !! :-(");
              }
            }
          }
        }
      }
    }
  }
}
