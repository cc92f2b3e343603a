package de.alvifen.xgraph3d.scene;

import de.alvifen.interfaces.SfxStdConstants;
import de.alvifen.xgraph3d.view.AbstractView;

import java.util.Enumeration;
import java.util.Vector;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.Locale;
import javax.media.j3d.Transform3D;
import javax.media.j3d.VirtualUniverse;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 *<p>Abstrakte Basisklasse fuer Welten, die Kindelemente verwalten und
 * deren Bounding-Boxen zu einer gemeinsamen Bounding-Box zusammenfassen.</p>
 *<p>Dabei haelt diese Klasse die zur Verwaltung der Elemente und ihrer
 * Transformationen notwendigen Daten und liefert die dazugehoerigen
 * Interface-Methoden.</p>
 *<p>Ein Teil dieser Methoden ist fest implementiert und gewaehrleistet
 * damit eine gleichartige Datenhaltung in den betreffenden Klassen.
 * Daneben gibt es Methoden, die lediglich abstrakt definiert sind und
 * von den betreffenden Unterklassen implementiert werden muessen.</p>
 *<p>Fuer weitere Informationen ueber die eigentliche Datenhaltung
 * siehe {@link de.alvifen.xgraph3d.scene.AbstractSpace AbstractSpace}.</p>
 */

public abstract class AbstractWorld
  extends AbstractSpace
  implements BoundsIfc, SfxStdConstants, ChildObjectIfc
{
  /**
   *<p>Das uebergeordnete Element oder <code>null</code>.</p>
   */
  private AbstractSpace myParent;
  /**
   *<p>Eine Bounding-Box, die die Box der untergeordneten
   * Objekte umschlie&szlig;t.</p>
   */
  protected BoundingBox myBoundingBox;
  /**
   *<p>Der Mittelpunkt der entsprechenden Box myBoundingBox.</p>
   */
  private Point3d myCenterPoint = null;
  /**
   *<p>Der Status der myBoundingBox zeigt an, ob diese noch
   * korrekt ist oder ob ein Childelement groessere oder kleinere Bounds
   * hat als das speichernde Element.</p>
   */
  private boolean actual;
  /**
   *<p>Sammlung der Objekte, an welche die errechnete BoundingBox
   * weitergereicht werden soll.</p>
   */
  private Vector applyBoundsList;

  /**
   *<p>Der Konstruktor stellt grundlegende Eigenschaften eines
   * World-Objekts bereit.</p>
   *
   */
  public AbstractWorld () {
    /* Keine Vaterelement-Initialisierung */
    myParent = null;
    /* Den Status der Bounding-Box auf falsch setzen */
    actual = false;
    /* Eine leere Anfangsbox anlegen */
    clearBounds();
  }

  /**
   * Liefert das World-Objekt dieser Klasse.
   * @return World
   */
  public abstract World getWorld ();

  /**
   * Gibt dasjenige Locale zurueck, das f&uuml;r diese Instanz
   * gesetzt ist.
   *
   * @return javax.media.j3d.Locale
   *
   */
  public abstract Locale getLocale ();

  /**
   *<p>Diese Methode liefert die zu einem Childelement gespeicherte
   * Transformation.</p>
   *
   * @param child SceneObject, zu dem die Transformation gewuenscht
   * wird.
   * @return javax.media.j3d.Transform3D
   */
  public abstract Transform3D getTransformToChild (SceneObject child);

  /**
   *<p>Diese Methode liefert die zu einem Childelement gespeicherte
   * Transformation.</p>
   *
   * @param child LinkObject, zu dem die Transformation gewuenscht
   * wird.
   * @return javax.media.j3d.Transform3D
   */
  public abstract Transform3D getTransformToChild (LinkObject child);

  /**
   *<p>Mit dieser Methode wird der Space angefragt, in welchem sich
   * das Objekt befindet.</p>
   *<p>Die Anfrage wird an das Elternobjekt weitergereicht, damit man
   * immer den jeweils korrekten Space erhaelt.</p>
   *
   * @return de.alvifen.xgraph3d.scene.Space
   */
  public Space getSpace () {
    // Walks up the parent chain until an ancestor answers with its own space. A world without a
    // parent yields null here, and getUniverse relies on this result being non-null.
    AbstractSpace nextObject = getParentObject();
    /* Anfrage an Eltern weiterreichen. Ist das Objekt jedoch
       nicht eingefuegt, so gibt es kein Elternobjekt und damit
       auch keinen Space. */
    if (nextObject != null) {
      return( nextObject.getSpace() );
    } else {
      return( null );
    }
  }

  /**
   *<p>Diese Methode liefert das Java3D VirtualUniverse-Objekt in dem
   * sich dieses Objekt befindet.</p>
   *<p>Die Anfrage wird an den Space weitergereicht, damit man immer
   * das jeweils korrekte Universum erhaelt.</p>
   *
   * @return javax.media.j3d.VirtualUniverse
   */
  public VirtualUniverse getUniverse () {
    /* Anfrage an den entsprechenden Space weiterreichen und dessen
       Universe zurueckbekommen */
    return( getSpace().getUniverse() );
  }

  /**
   *<p>Nur zum Debuggen gedachte Methode.</p>
   *<p>Sie liefert eine Beschreibung dieses Objekts und seiner Kinder.</p>
   *
   * @return java.lang.String
   */
  public String toString () {
    // Each child is appended through its own toString, so a nested world prints its whole subtree
    // and the text grows with the size and depth of the tree.
    String ret = getIdentityToString();
    if (myParent != null) {
      ret = ret + "Parent:" + myParent.getIdentityToString();
    }
    Enumeration childs = getEnumerationOfChildren();
    ret = ret + " Children :";
    while (childs.hasMoreElements()) {
      ret = ret + childs.nextElement() + " ;";
    }
    return( ret );
  }

  /**
   * Mit dieser Methode wird das gegebene Objekt
   * aus der Liste der untergeordneten Objekte gel&ouml;scht.
   *
   * @param child Object
   * @return boolean
   */
  public abstract boolean deleteChild (Object child);

  /**
   *<p>Mit dieser Methode werden alle Childobjekte geloescht.</p>
   *
   * @return boolean
   */
  protected abstract boolean deleteAllChildren ();

  /**
   *<p>Mit dieser Methode wird das &uuml;bergebene Objekt
   * in das ModelTreeNode-Objekt eingefuegt.</p>
   *
   * @param parentTMN javax.swing.tree.DefaultMutableTreeNode
   * @param child Object
   * @param shouldBeVisible boolean
   * @return javax.swing.tree.DefaultMutableTreeNode
   */
  public DefaultMutableTreeNode addObjectToModelTree (
    DefaultMutableTreeNode parentTMN, Object child, boolean shouldBeVisible) {
      // This world never builds the tree node itself; it hands the request to its parent. Without
      // a parent nothing is inserted and the caller receives null.
      AbstractSpace nextObject = getParentObject();
      /* Anfrage an Eltern weiterreichen. Ist das Objekt jedoch
         nicht eingefuegt, so gibt es kein Elternobjekt.
       */
      if (nextObject != null) {
        /* Einfuegen in das Elternobjekt durchfuehren */
        return( nextObject.addObjectToModelTree( parentTMN,
                                                 child,
                                                 shouldBeVisible ) );
      } else {
        return( null );
      }
    }

  /**
   *<p>Mit dieser Methode wird das &uuml;bergebene Objekt
   * aus dem ModelTreeNode-Objekt entfernt.</p>
   *<p>Wird die Methode mit einem Objekt aufgerufen, das nicht
   * existiert so wird sie ohne Fehler abgearbeitet, es geschieht
   * jedoch <code>nichts</code>.</p>
   *
   * @param child Object, welches aus dem Baum entfernt werden
   * soll.
   */
  public void removeObjectFromModelTree (Object child) {
    // This is the same delegation as in addObjectToModelTree; without a parent the call has no
    // effect.
    AbstractSpace nextObject = getParentObject();
    /* Anfrage an Eltern weiterreichen. Ist das Objekt jedoch
       nicht eingefuegt, so gibt es kein Elternobjekt.
     */
    if (nextObject != null) {
      /* Entfernen im Elternobjekt durchfuehren */
      nextObject.removeObjectFromModelTree(child);
    }
  }

  /**
   *<p>Diese Methode liefert das gespeicherte Elternobjekt
   * (ein Objekt des Typs
   * {@link de.alvifen.xgraph3d.scene.AbstractSpace AbstractSpace}).</p>
   *
   * @return de.alvifen.xgraph3d.scene.AbstractSpace
   */
  public final AbstractSpace getParentObject () {
    return( myParent );
  }

  /**
   *<p>Mit dieser Methode kann ein Objekt des Typs
   * {@link de.alvifen.xgraph3d.scene.AbstractSpace AbstractSpace}
   * als Elternobjekt gesetzt werden.</p>
   *<p>Enthaelt das gegebene Space-Objekt dieses Objekt bereits, wird es
   * als Vater gespeichert, sonst wird dieses Objekt dort als Kind
   * hinzugefuegt.</p>
   *<p>Es wird bei Erfolg ein <code>true</code>,
   * sonst ein <code>false</code> zurueckgeliefert.</p>
   *
   * @param mum de.alvifen.xgraph3d.scene.AbstractSpace
   * @return boolean
   */
  public final boolean setParentObject (AbstractSpace mum) {
    // mum must not be null. If mum already lists this object, only the back reference is stored
    // here. Otherwise the insertion is left to mum.addChild, and success means a non-null result
    // from it; this branch does not assign myParent in this method.
    boolean ret = false;
    /* Ueberpruefen ob das Childobjekt und das SpaceObjekt etwas miteinander
       zu tun haben */
    if (mum.hasChild(this)) {
      /* Als Parent speichern */
      myParent = mum;
      ret = true;
    } else if (mum.addChild(this) != null) {
      ret = true;
    }
    return( ret );
  }

  /**
   *<p>Mit dieser Methode kann man ein Objekt als Elternobjekt
   * austragen.<br> Aufruf mu&szlig; vom Elternobjekt erfolgen.</p>
   *
   * @param mum de.alvifen.xgraph3d.scene.AbstractSpace, mu&szlig; das
   * entsprechende Elternobjekt sein.
   * @return boolean
   */
  public final boolean clearParentObject (AbstractSpace mum) {
    // The test asks mum alone, so the stored parent is cleared whenever mum still lists this
    // object as a child. The parent has to call this before it removes the child from its list,
    // because afterwards hasChild is false and nothing is cleared.
    boolean ret = false;
    /* Ueberpruefen, ob das Elternobjekt Eltern des Childobjektes ist */
    if (mum.hasChild(this)) {
      /* Als Parent austragen */
      myParent = null;
      ret = true;
    }
    return( ret );
  }

  /**
   *<p>Diese Methode gibt das Bounding-Box-Objekt des Elementes
   * zurueck.<br> Es beinhaltet NICHT die Transformation der Koordinaten
   * dieser Welt.</p>
   *<p>Sie dient somit nur und ausschlie&szlig;lich der Verwaltung der
   * Childobjekte.</p>
   *<p>Achtung: Sollten sich weitere Kinder unterhalb dieser Welt befinden,
   * so muessen auch deren Bounds berechnet sein, damit diese Box korrekt
   * ist.</p>
   *
   * @return javax.media.j3d.BoundingBox
   */
  public BoundingBox getBoundingBox () {
    // Returns the stored box itself, not a copy. A caller that changes it changes this world's
    // bounds without updating the center or the actual flag.
    return( myBoundingBox );
  }

  /**
   * Gibt den Mittelpunkt der BoundingBox zur&uuml;ck.
   * @return Point3d
   */
  public Point3d getCenter () {
    // Stays null until calculateCenterPoint has run. clearBounds does not reset it, so after a
    // clear it still holds the center of the previous box.
    return( myCenterPoint );
  }

  /**
   *<p>Diese Methode berechnet den Mittelpunkt der BoundingBox.</p>
   */
  protected void calculateCenterPoint () {
    /* Bei Bedarf ein Point-Objekt anlegen */
    if (myCenterPoint == null) {
      // The point object is reused, so a reference obtained earlier from getCenter sees every
      // later update.
      myCenterPoint = new Point3d();
    }
    /* Errechne das Center anhand der BoundingBox. */
    Point3d minPoint = new Point3d();
    // Example: lower (-2, 0, 4) and upper (6, 2, 10) give the center (2, 1, 7).
    myBoundingBox.getLower(minPoint);
    Point3d maxPoint = new Point3d();
    myBoundingBox.getUpper(maxPoint);
    /* Aufbauen des Center Points */
    myCenterPoint.x = minPoint.x + ( (maxPoint.x-minPoint.x) / 2.0);
    myCenterPoint.y = minPoint.y + ( (maxPoint.y-minPoint.y) / 2.0);
    myCenterPoint.z = minPoint.z + ( (maxPoint.z-minPoint.z) / 2.0);
  }

  /**
   *<p>Mit dieser Methode wird eine eingehende Bounding-Box (bei Bedarf
   * zuvor transformiert) mit der eigenen Bounding-Box vereinigt.</p>
   *<p>Es wird ein <code>true</code> zurueckgegeben, wenn eine &Auml;nderung
   * erfolgte, sonst <code>false</code>.</p>
   *
   * @param bounds javax.media.j3d.BoundingBox
   * @param transformation javax.media.j3d.Transform3D, darf <code>null</code> sein
   * @return boolean
   */
  protected boolean adjustBoundingBox (
    BoundingBox bounds, Transform3D transformation) {
      boolean ret = false;

      // Only the translation and the uniform factor from getScale are applied, per component, as
      // translation + coordinate * scale; a rotation in the transform does not enter the box.
      // Example: translation (1, 0, 0), scale 2 and a box from (-1, -1, -1) to (1, 1, 1) give (-1,
      // -2, -2) to (3, 2, 2). With a null transformation the box is combined unchanged.
      if (transformation != null) {
        /* Nun die Bounding-Box mit Versatz und Skalierungsfaktor
           auf die Welt umrechnen. Es wird eine neue Box erzeugt, damit
           die uebergebene Box unveraendert bleibt. */
        Vector3d translation = new Vector3d();
        transformation.get(translation);
        /* Nun den Faktor ermitteln, mit welchem die Koordinaten skaliert
           werden muessen. */
        double scale = transformation.getScale();
        /* Nun die MinPunkte anpassen ... */
        Point3d minPoint = new Point3d();
        bounds.getLower(minPoint);
        /* Skalieren und dann verschieben */
        minPoint.x = translation.x + (minPoint.x * scale);
        minPoint.y = translation.y + (minPoint.y * scale);
        minPoint.z = translation.z + (minPoint.z * scale);
        /* Nun die MaxPunkte anpassen ... */
        Point3d maxPoint = new Point3d();
        bounds.getUpper(maxPoint);
        /* Skalieren und dann verschieben */
        maxPoint.x = translation.x + (maxPoint.x * scale);
        maxPoint.y = translation.y + (maxPoint.y * scale);
        maxPoint.z = translation.z + (maxPoint.z * scale);
        /* Nun eine neue Box errechnen und die Parameter
         * entsprechend verwenden. */
        bounds = new BoundingBox( minPoint, maxPoint );
      }

      /* Stelle sicher, dass ein gueltiges Objekt zur Verfuegung steht */
      if (myBoundingBox == null) {
        // A subclass may have left the box null; a fresh box at the origin gives combine something
        // to work on.
        clearBounds();
      }
      /* Nun vergleichen. Dazu eine Kopie anlegen, da combine() die
       * eigene Box veraendert. */
      BoundingBox oldBB = (BoundingBox)myBoundingBox.clone();
      // After clearBounds the own box is the single point at the origin, so every combined result
      // still contains the origin. Example: a child box from (2, 2, 2) to (3, 3, 3) yields (0, 0,
      // 0) to (3, 3, 3).
      myBoundingBox.combine(bounds);
      /* Unsere BoundingBox ist nun auf dem neuesten Stand */
      setActual(true);
      /* Nun nachsehen, ob sich die BoundingBox veraendert hat */
      if (!myBoundingBox.equals( oldBB )) {
        // Only a real change recomputes the center and notifies the clients. The actual flag is
        // set to true either way.
        ret = true;
        /* Nun das Center-Objekt auf den neuesten Stand bringen */
        calculateCenterPoint();
        /* und die Bounds anwenden, denn die Box wurde veraendert */
        applyBoundingBox();
      }
      return( ret );
    }

  /**
   *<p>Diese Methode l&ouml;scht die Bounds indem sie eine leere
   * Box in den Bounds speichert.</p>
   *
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
   *<p>Diese Methode rechnet die BoundingBox des Childobjektes mit
   * der gespeicherten Transformation in diese Welt um und vereinigt
   * sie mit der vorhandenen BoundingBox.</p>
   *<p>Die Bounds des Childobjektes muessen zum Zeitpunkt des Aufrufes
   * bereits korrekt berechnet sein.</p>
   *
   * @param child de.alvifen.xgraph3d.scene.AbstractScene
   */
  public final void adjustBoundingBox (AbstractScene child) {
    // Transform3D.mul makes trans = stored placement × child's own transform. A point of the child
    // is therefore first moved by its own transform and then by the placement held in its
    // ChildObjectData. The child's bounds must already be current, because nothing is recomputed
    // here.
    Transform3D trans = new Transform3D();
    getChildData(child).getTransform3D(trans);
    /* Nun muessen wir die Transformation des eigentlichen Child-Objektes noch dazurechnen */
    trans.mul( child.getTransformToParent() );
    /* Nun uebernehmen wir die Bounds des Childobjektes in unsere Welt */
    adjustBoundingBox(child.getBoundingBox(), trans);
  }

  /**
   *<p>Diese Methode setzt den Status der Bounds, das bedeutet, mit dieser
   * Methode wird angezeigt, ob die entsprechende BoundingBox noch einen korrekten
   * Status aufweist oder ob durch eine Veraenderung oder Hinzufuegen von
   * Kindelementen die Bounds angepa&szlig;t werden sollten.</p>
   *
   * @param status boolean, true kennzeichnet den aktuellen Status, ein false
   * fuer einen nicht aktuellen Status.
   */
  protected final void setActual (boolean status) {
    // Only sets this object's flag; it neither recomputes nor reaches ancestors. invalidateBounds
    // marks the ancestors as well.
    actual = status;
  }

  /**
   *<p>Diese Methode liefert den actual-Zustand des Elementes.</p>
   *<p><code>true</code> kennzeichnet den aktuellen Status, ein
   * <code>false</code> zeigt einen nicht aktuellen Status, damit
   * duerfen die Bounds nicht verwendet werden, ohne da&szlig; diese
   * korrigiert werden.</p>
   *
   * @return boolean
   */
  public final boolean isActual () {
    return( actual );
  }

  /**
   *<p>Diese Methode kennzeichnet den Status der Bounds als
   * veraltet und gibt dieses an das Elternelement weiter.</p>
   *
   */
  public final void invalidateBounds () {
    /* Kennzeichnung, dass sich die Bounds veraendert haben */
    actual = false;
    // Propagation stops at the first ancestor that is not an AbstractWorld, and spaces above it
    // keep their flag. The recursion is as deep as the chain of world ancestors.
    if (getParentObject() instanceof AbstractWorld) {
      /* Die Anfrage an die Eltern weiterreichen */
      ((AbstractWorld)getParentObject()).invalidateBounds();
    }
  }

  /**
   *<p>Diese Methode teilt dem Elternobjekt mit, dass es die
   * BoundingBox dieses Objekts uebernehmen soll.</p>
   *
   */
  protected final void notifyParent () {
    /* Anfrage an AbstractScene richten */
    if (getParentObject() instanceof AbstractScene) {
      ((AbstractScene)getParentObject()).adjustBoundsAndNotifyParent(
        (AbstractScene)this);
      /* Anfrage an AbstractWorld richten */
    } else if (getParentObject() instanceof AbstractWorld) {
      ((AbstractWorld)getParentObject()).adjustBoundingBox(
        (AbstractScene)this);
    }
  }

  /**
   *<p>Diese Methode berechnet die Bounds f&uuml;r ein neues bzw.
   * fuer ein veraendertes KindObjekt und gibt diese an das Elternobjekt
   * weiter.</p>
   *
   * @param child de.alvifen.xgraph3d.scene.AbstractScene, Kind dessen Bounds
   * ermittelt werden sollen.
   */
  public final void adjustBoundsAndNotifyParent (AbstractScene child) {
    /* Es mu&szlig; geprueft werden, ob das Kindobjekt aktuelle Bounds hat,
       sonst wuerden falsche Bounds uebernommen */
    if (!child.isActual()) {
      /* Errechne die Bounds der Kinder */
      child.adjustBoundsForAllChildren();
    }
    /* Rechne die Bounds des entsprechenden Kindes in diese Welt um
       und vereinige sie mit den Bounds dieses Objektes.
     */
    adjustBoundingBox(child);
    /* Die eigenen Bounds sind nun aktuell */
    actual = true;
    /* Nun diese an das Elternobjekt weitergeben */
    notifyParent();
  }

  /**
   * Diese Methode rechnet die Bounds des LinkObject-Kindes mit der zugehoerigen
   * Transformation in diese Welt um, vereinigt sie mit den eigenen Bounds
   * und gibt diese an das Elternobjekt weiter.
   * @param child LinkObject, das angepasst werden soll...
   */
  public final void adjustBoundsAndNotifyParent (LinkObject child) {
    /* Es mu&szlig; geprueft werden, ob das Kindobjekt aktuelle Bounds hat,
       sonst wuerden falsche Bounds uebernommen */
    if (!child.isActual()) {
      /* Errechne die Bounds der Kinder */
      child.adjustBoundsForAllChildren();
    }
    /* Rechne die Bounds des entsprechenden Kindes in diese Welt um */
    adjustBoundingBox(child.getBoundingBox(), getTransformToChild(child));
    /* Die eigenen Bounds sind nun aktuell */
    actual = true;
    /* Nun diese an das Elternobjekt weitergeben */
    notifyParent();
  }

  /**
   * Diese Methode rekursiert &uuml;ber alle unterliegenden Objekte
   * und fordert deren Bestimmung der Bounds an.
   */
  public final void adjustBoundsForAllChildren () {
    /* Die alte Box verwerfen, damit sie neu aufgebaut wird */
    clearBounds();
    /* Abfragen der Kinder und das Rekursieren der Berechnung durchfuehren */
    Enumeration e = getEnumerationOfChildren();
    // The box is rebuilt from the origin point, so extents of removed children disappear.
    // AbstractScene children are recomputed only when they are not actual; LinkObject children are
    // always recomputed; other child types add nothing. Every combine that enlarges the box calls
    // applyBoundingBox, so clients can be notified several times during one pass.
    while (e.hasMoreElements()) {
      Object tmpObj = e.nextElement();
      if (tmpObj instanceof AbstractScene) { // statische Objekte
        /* Es mu&szlig; geprueft werden, ob das Kindobjekt aktuelle Bounds hat,
           sonst wuerden falsche Bounds uebernommen */
        if (!((AbstractScene)tmpObj).isActual()) {
          /* Errechne die Bounds der Kinder */
          ((AbstractScene)tmpObj).adjustBoundsForAllChildren();
        }
        /* Rechne die Bounds des entsprechenden Kindes in diese Welt um
           und vereinige sie mit den Bounds des Objektes. */
        adjustBoundingBox( (AbstractScene)tmpObj );
      } else if (tmpObj instanceof LinkObject) {
        /* Errechne die Bounds der Kinder */
        ((LinkObject)tmpObj).adjustBoundsForAllChildren();
        adjustBoundingBox( ((LinkObject)tmpObj).getBoundingBox(),
                           getTransformToChild( ((LinkObject)tmpObj)));
      }
    }
    /* Und das Objekt selbst ist ja auch in Ordnung */
    setActual(true);
  }

  /**
   *<p>Diese Methode ermittelt, ob sich ein Punkt in den internen
   * Bounds befindet (true), oder eben nicht (false).</p>
   *<p>Es werden somit also nur Informationen der eigenen Bounds
   * ausgewertet.</p>
   *
   * @param point javax.vecmath.Point3d
   * @return boolean
   */
  public final boolean isPointInLocalBounds (Point3d point) {
    // Only this world's own box is tested, and after a rebuild that box always includes the
    // origin.
    return( myBoundingBox.intersect(point) );
  }

  /**
   *<p>Diese Methode testet, ob sich die Bounds eines Objektes
   * mit denen dieses Objekts ueberschneiden.</p>
   *
   * @param child de.alvifen.xgraph3d.scene.AbstractWorld, dessen
   * Bereich betrachtet werden soll.
   * @return boolean
   */
  public final boolean isObjectInBounds (AbstractWorld child) {
    /* Pruefe ob man sich ueberschneidet */
    return( myBoundingBox.intersect( child.getBoundingBox() ) );
  }

  /**
   *<p>Diese Methode fuegt einen Client hinzu, an den die berechnete
   * Bounding-Box weitergereicht werden soll.</p>
   *<p>Dabei soll es sich um ein Objekt handeln, welches das
   * Interface {@link de.alvifen.xgraph3d.scene.BoundsIfc BoundsIfc}
   * unterstuetzt.</p>
   *
   * @param client de.alvifen.xgraph3d.scene.BoundsIfc
   * @return boolean
   */
  public final boolean addApplyBoundsClient (BoundsIfc client) {
    // instanceof is false only for null, so a null client is refused with false. The same client
    // can be added more than once and is then notified once per entry.
    boolean ret = false;
    /* Ist das uebergebene Objekt gueltig? */
    if (client instanceof BoundsIfc) {
      /* Existiert bereits die Clientliste? */
      if (applyBoundsList == null) {
        /* Nein, die Liste bitte noch bereitstellen */
        applyBoundsList = new Vector();
      }
      ret = applyBoundsList.add(client);
    }
    return( ret );
  }

  /**
   * Diese Methode testet, ob &uuml;bergebenes Objekt ein Apply-Client ist.
   * @param client BoundsIfc
   * @return boolean
   */
  public final boolean isApplyBoundsClient (BoundsIfc client) {
    boolean ret = false;
    if (applyBoundsList != null) {
      ret = applyBoundsList.contains(client);
    }
    return( ret );
  }

  /**
   *<p>Mit dieser Methode wird das uebergebene Objekt aus der
   * Clientliste geloescht.</p>
   *<p>Wird die Methode mit einem Objekt aufgerufen, das nicht
   * existiert, so wird sie ohne Fehler abgearbeitet, es geschieht
   * jedoch <code>nichts</code>.</p>
   *
   * @param client de.alvifen.xgraph3d.scene.BoundsIfc
   * @return boolean
   */
  public final boolean removeApplyBoundsClient (BoundsIfc client) {
    boolean ret = false;
    /* Existieren bereits Clients am Objekt? */
    if (applyBoundsList != null) {
      // Vector.remove drops only the first occurrence, so a client that was registered twice
      // remains registered once.
      ret = applyBoundsList.remove(client);
    }
    return( ret );
  }

  /**
   * Weist die Clients an, die BoundingBox zu uebernehmen.
   */
  public final void applyBoundingBox () {
    /* Zuerst das Objekt selbst, dann die Clients */
    applyBoundingBox(this);
    // The overridable applyBoundingBox(this) always runs first. Of the registered clients, only
    // Land and AbstractView objects are called; other BoundsIfc entries stay in the list without
    // being notified.
    if (applyBoundsList != null) {
      /* Nun die Clients rufen */
      Enumeration e = applyBoundsList.elements();
      while (e.hasMoreElements()) {
        Object tmpObj = e.nextElement();
        if (tmpObj instanceof Land) {
          /* Dem Land-Objekt seine Boundingbox mitteilen */
          ((Land)tmpObj).applyBoundingBox(this);
        } else if (tmpObj instanceof AbstractView) {
          /* Unserem View das gleiche beibringen */
          ((AbstractView)tmpObj).applyBoundingBox(this);
        }
      }
    }
  }

  /**
   *<p>Diese Methode ist in der aktuellen Form leer und kann von
   * Unterklassen ueberschrieben werden.<br>
   * Fuer das Benachrichtigen der Clients ist die Methode {@link #applyBoundingBox()}
   * bereitgestellt.</p>
   *
   * @param boundsObject de.alvifen.xgraph3d.scene.BoundsIfc
   */
  public void applyBoundingBox (BoundsIfc boundsObject) {
  }
}
