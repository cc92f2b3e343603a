package de.alvifen.xgraph3d.scene;

import de.alvifen.interfaces.SceneObjectPositionChangedListener;
import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.utils.XG3dColor;
import de.alvifen.xgraph3d.view.PickingStatusIfc;

import java.util.Iterator;
import java.util.LinkedList;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Switch;
import javax.media.j3d.Transform3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Quat4d;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Erzeugt ein Objekt in der Scene dessen Koordinatensystem transformiert
 * werden kann.
 *
 */
public final class SceneObject
    extends AbstractScene
    implements XG3dColor, PickingStatusIfc
{
    /**
     * Switch that holds at most one BranchGroup with the wrap box shape. Its which-child setting
     * shows or hides the box.
     */
    private Switch myWrapBoxGroup;
    private Shape3D myWrapBoxShape = null;
    private boolean myWrapBoxStatus = false;
    /**
     * Dirty flag for the wrap box shape. It is cleared by every add, remove or delete and by any
     * bounds change. Only createmyWrapBox sets it to true.
     */
    protected boolean myWrapBoxShapeOK = false;

    /** Darf das Object vom Pickvorgang bemerkt werden ? */
    private boolean pickReportAbility = false;

    /** Darf ein Kindobjekt vom Pickbeobachter gesehen werden ? */
    private boolean allowPickChild = false;

    /** Status des Objektes beim Pick-Vorgang, true, wenn selektiert false sonst */
    private boolean pickReportStatus = false;

    /** enthält alle Objekte die ein Signal erhalten wollen, wenn das Objekt ausgewählt und verschoben wird*/
    private LinkedList selectionMovedListners = null;

    /** Konstruktor
     */
    protected SceneObject()
    {
    }

    /**
     * Erzeugt ein SceneObjekt mit vorgegebenem Namen. Es ist auf jeden
     * Fall Selektierbar
     *
     * @param name Name des Objektes
     */
    public SceneObject(String name)
    {
        // Objects created by name alone are always pickable.
        this(name, (Transform3D) null, true);
    }

    /**
     * Erzeugt ein SceneObjekt mit vorgegebenem Namen. Es ist Selektierbar, wenn
     * pickAble true ist
     *
     * @param name Name des Objektes
     * @param pickAble kann das Objekt seiene Selektierung
     */
    public SceneObject(String name, boolean pickAble)
    {
        initNewSceneObject(name, (Transform3D) null, pickAble);
    }

    /**
     * Konstruktor mit initialer Ortsveraenderung. Es ist Selektierbar
     *
     * @param name Name des Objektes
     * @param vec Translation des Objektes.
     */
    public SceneObject(String name, Vector3d vec)
    {
        // vec becomes the translation part, with scale 1.0.
        Transform3D location = new Transform3D(new Quat4f(), vec, 1.0D);

        initNewSceneObject(name, location, true);
    }

    /**
     * Konstruktor mit initialer Ortsveraenderung. Es ist Selektierbar
     *
     * @param name Name des Objektes
     * @param x Translation auf der x Achse
     * @param y Translation auf der y Achse
     * @param z Translation auf der z Achse
     */
    public SceneObject(String name, double x, double y, double z)
    {
        Transform3D location = new Transform3D(new Quat4f(),
                                               new Vector3d(x, y, z), 1.0D);

        initNewSceneObject(name, location, true);
    }

    /**
     * Konstruktor mit initialer Ortsveraenderung. Es ist Selektierbar
     *
     * @param name Name des Objektes
     * @param x Translation auf der x Achse
     * @param y Translation auf der y Achse
     * @param z Translation auf der z Achse
     */
    public SceneObject(String name, float x, float y, float z)
    {
        Transform3D location = new Transform3D(new Quat4f(),
                                               new Vector3f(x, y, z), 1.0F);

        initNewSceneObject(name, location, true);
    }

    /** Konstruktor mit initialer Ortsveraenderung. Es ist Selektierbar
     *
     * @param name Name des Objektes
     * @param location Transformations-Matrix für die Lage des Objektes.
     */
    public SceneObject(String name, Transform3D location)
    {
        this();
        initNewSceneObject(name, location, true);
    }

    /**
     * Konstruktor mit initialer Ortsveraenderung. Es ist Selektierbar, wenn
     * pickAble true ist
     *
     * @param name Name des Objektes
     * @param location Transformations-Matrix für die Lage des Objektes.
     * @param pickAble kann das Objekt seine Selektierung
     */
    public SceneObject(String name, Transform3D location, boolean pickAble)
    {
        this();
        initNewSceneObject(name, location, pickAble);
    }

    /** Initialisiert neues Objekt entsprechend der Schablone
     *
     * @param name Name des Objektes
     * @param locationToParent Transformations-Matrix für die Lage des Objektes.
     * @param pickAble kann das Objekt seine Selektierung weitermelden
     */
    public void initNewSceneObject(String name, Transform3D locationToParent,
                                   boolean pickAble)
    {
        setIdentity(IdentityControl.newIdentity(this, name, "GeoObject"));

        // The root group's user data is this object, so code that only holds the root group can
        // get back to the SceneObject.
        getRootGroup().setUserData(this);
        getRootGroup().setCapability(1);

        // A null location leaves the transform to the parent as it is.
        if (locationToParent != null)
        {
            setTransformToParent(locationToParent);
        }

        // WrapBox erzeugen
        myWrapBoxGroup = createSwitchGroup();
        addWrapBox(myWrapBoxGroup);
        // The wrap box starts hidden and marked stale, so the first showWrapBox builds the shape.
        myWrapBoxStatus = false;
        myWrapBoxShapeOK = false;

        // The pick status starts equal to pickAble, so a pickable object starts out reported as
        // selected.
        pickReportAbility = pickAble; //  am Anfang ist das Objekt Selektierbar und beobachtet den
        // PickingVorgang
        pickReportStatus = pickAble; // wird bei Pick - Vorgang gesetzt oder geloescht

        allowPickChild = false;

    } // initNewSceneObject *******************************************************

    /**
     * Laesst eine bunte Wrapbox drum herum zeichnen/ loeschen
     */
    public void showWrapBox(boolean status)
    {
        if (debug)
        {
            System.out.println(
                "SceneObject:showWrapBox - Methodenanfang.");
        }

        // Bounding Box entsprechend anpassen
        if ((getBoundingBox() == null) || (!isActual()))
        {
            if (debug)
            {
                System.out.println(
                    "SceneObject:showWrapBox - vor adust All Children BoundingBox ist : "
                    + getBoundingBox());
            }
            // The bounds are refreshed when missing or stale before the shape is built, because
            // the box geometry is taken from them.
            adjustBoundsForAllChildren();
            if (debug)
            {
                System.out.println(
                    "SceneObject:showWrapBox - nach adust All Children BoundingBox ist : "
                    + getBoundingBox());
            }
        }

        // neue Wrap Shape erzeugen
        if (!myWrapBoxShapeOK)
        {
            if (debug)
            {
                System.out.println(
                    "SceneObject:showWrapBox - WrapBox Shape wird neu erzeugt.");
            }
            // alte Shape aus der Switch Group loeschen
            if (myWrapBoxGroup.numChildren() > 0)
            {
                // The old shape is dropped before the new one is added, which keeps the Switch at
                // a single child.
                myWrapBoxGroup.removeAllChildren();
            }
            // createmyWrapBox sets myWrapBoxShapeOK to true, so the shape is rebuilt only after
            // the next invalidation.
            myWrapBoxShape = createmyWrapBox();
            // neu shape hinzufaegen 
            BranchGroup wbbg = createBranchGroup();
            wbbg.addChild(myWrapBoxShape);
            myWrapBoxGroup.addChild(wbbg);
        }

        // und hinzufuegen
        if (status) // anzeigen
        {
            // CHILD_ALL shows the single wrap box child. CHILD_NONE hides it without discarding
            // the shape.
            myWrapBoxGroup.setWhichChild(Switch.CHILD_ALL);
            if (debug)
            {
                System.out.println(
                    "SceneObject:showWrapBox - BoundingBox ist : "
                    + getBoundingBox());
                System.out.println(
                    "                          WrapBox wird angezeigt : "
                    + myWrapBoxShape);
            }
        }
        else
        {
            myWrapBoxGroup.setWhichChild(Switch.CHILD_NONE);
            if (debug)
            {
                System.out.println("SceneObject:showWrapBox - WrapBox ist Aus. ");
            }
        }
        // The requested state is recorded after the switch is set.
        myWrapBoxStatus = status;

    } // showWrapBox *************************************************************

    /**
     * erzeugt eine Linienorientierte WrapBox um diese Object herum und speichert sie ab
     * @return Shape3D der WrapBox
     */
    private Shape3D createmyWrapBox()
    {
        double xMin, xMax, yMin, yMax, zMin, zMax;
        Point3d minPoint, maxPoint;

        if (debug)
        {
            System.out.println(
                "SceneObject:createmyWrapBox - Methodenanfang.");
        }

        // The geometry is read from myBoundingBox directly, so the box is brought up to date
        // first. It must be non-null by this point.
        if (!isActual())
        {
            adjustBoundsForAllChildren();
        }

        minPoint = new Point3d();
        maxPoint = new Point3d();

        myBoundingBox.getLower(minPoint);
        myBoundingBox.getUpper(maxPoint);

        xMin = minPoint.x;
        yMin = minPoint.y;
        zMin = minPoint.z;
        xMax = maxPoint.x;
        yMax = maxPoint.y;
        zMax = maxPoint.z;

        // A LineArray draws vertex pairs, so 12 box edges need 24 vertices. Vertices 2k and 2k+1
        // form edge k.
        LineArray landGeom = new LineArray(24,
                                           GeometryArray.COORDINATES | GeometryArray.COLOR_3);

        // Points 0-3 run around the zMin face and 4-7 around the zMax face in the same order, so
        // point[i+4] lies directly above point[i]. Example: box (-1,-1,-1)..(1,1,1) gives
        // point[1]=(1,-1,-1) and point[5]=(1,-1,1).
        Point3d[] point = new Point3d[8];
        point[0] = new Point3d(xMin, yMin, zMin);
        point[1] = new Point3d(xMax, yMin, zMin);
        point[2] = new Point3d(xMax, yMax, zMin);
        point[3] = new Point3d(xMin, yMax, zMin);
        point[4] = new Point3d(xMin, yMin, zMax);
        point[5] = new Point3d(xMax, yMin, zMax);
        point[6] = new Point3d(xMax, yMax, zMax);
        point[7] = new Point3d(xMin, yMax, zMax);

        for (int i = 0; i <= 7; i++)
        {
            if (debug)
            {
                System.out.println(
                    "SceneObject:createmyWrapBox - WrapBox Point #" + i
                    + " : " + point[i]);
            }
        }

        // untere Grundflaeche
        landGeom.setCoordinate(0, point[0]);
        landGeom.setCoordinate(1, point[1]);
        landGeom.setCoordinate(2, point[1]);
        landGeom.setCoordinate(3, point[2]);
        landGeom.setCoordinate(4, point[2]);
        landGeom.setCoordinate(5, point[3]);
        landGeom.setCoordinate(6, point[3]);
        landGeom.setCoordinate(7, point[0]);
        // obere Grundflaeche
        landGeom.setCoordinate(8, point[4]);
        landGeom.setCoordinate(9, point[5]);
        landGeom.setCoordinate(10, point[5]);
        landGeom.setCoordinate(11, point[6]);
        landGeom.setCoordinate(12, point[6]);
        landGeom.setCoordinate(13, point[7]);
        landGeom.setCoordinate(14, point[7]);
        landGeom.setCoordinate(15, point[4]);
        // 4 senkrechte Linien
        landGeom.setCoordinate(16, point[0]);
        landGeom.setCoordinate(17, point[4]);
        // The vertical edges pair each lower corner i with upper corner i+4: 0-4, 1-5, 2-6, 3-7.
        landGeom.setCoordinate(18, point[1]);
        landGeom.setCoordinate(19, point[5]);
        landGeom.setCoordinate(20, point[2]);
        landGeom.setCoordinate(21, point[6]);
        landGeom.setCoordinate(22, point[3]);
        landGeom.setCoordinate(23, point[7]);

        Color3f col = XG3dColor.GREEN;
        for (int i = 0; i < 24; i++)
        {
            landGeom.setColor(i, col);
        }

        // This local variable shadows the field. The field is assigned from the return value in
        // showWrapBox.
        Shape3D myWrapBoxShape = new Shape3D(landGeom);
        // The box is excluded from picking so that picks hit the object's own geometry, not its
        // outline.
        myWrapBoxShape.setPickable(false);


        myWrapBoxShapeOK = true;

        return myWrapBoxShape;

    } // createmyWrapBox *********************************************************

    /**
     * Fuegt die Kinder zum Gruppenobjekt an entsprechender Gruppe an. 
     * Bei Objekten, die unter einem SceneObject haengen, bedeutet Hinzufuegen 
     * an dieser Stelle, dass das SceneObjekt im SceneGraph erhalten bleibt 
     * nur das angehaengte Objekt als Kind hinzugefuegt wird.
     * Sind geteilte Daten am uebergebenen Objekt gesetzt, wird dafuer gesorgt, dass diese
     * richtig beruecksichtigt werden (LinkObjekt wird zB dabei generiert).
     *
     * @param child Kindobjekt, das angefuegt werden soll
     * @return  einen Zeiger auf das LinkObject oder das Child bei Erfolg, null sonst
     */
    public Object addChild(Object child)
    {
        // Any change of children marks the wrap box stale. It is only rebuilt on the next
        // showWrapBox, so a visible box keeps its old size until then.
        myWrapBoxShapeOK = false;
        return super.addChild(child, (Transform3D) null);

    } // addChild()************************************************************

    /**
     * FÜgt die Kinder zum Gruppenobjekt an entsprechender Gruppe an.
     * Bei Objekten, die unter einem SceneObject haengen, bedeutet Hinzufuegen
     * an dieser Stelle, dass das SceneObjekt im SceneGraph erhalten bleibt
     * nur das angehaengte Objekt als Kind hinzugefuegt wird.
     * Die Objekte erhalten dabei ein zum SceneObjekt relatives locToChild,
     * das angehaengte Objekt lagemaessig zu platzieren.
     * Sind geteilte Daten am uebergebenen Objekt gesetzt, wird dafuer gesorgt, dass diese
     * richtig beruecksichtigt werden (LinkObjekt wird zB dabei generiert).

     * @param child Kind, das angefuegt werden soll
     * @param locToChild Position des Objektes
     * @return  Objekt bei Erfolg, null bei Misserfolg
     */
    public Object addChild(Object child, Transform3D locToChild)
    {
        myWrapBoxShapeOK = false;
        return super.addChild(child, locToChild);
    } // addChild *******************************************************************

    /** Loescht das Kindobjekt child aus der Szene, das GUI-Element bleibt
     *  bestehen.
     *
     * @param child zu Kind zu entfernendes Objekt
     * @return true     : Alles OK
     */
    public boolean removeChild(Object child)
    {
        myWrapBoxShapeOK = false;
        return super.removeChild(child);
    } // removeChild ****************************************************************

    /** Loescht das Kindobjekt child physikalisch aus der Szene und aus dem Container 
     *  mit der Identitaeten des GUI-Elementes der SCene, so dass selbst die ID 
     *  nicht mehr vergeben ist.
     *
     * @param child Kind, das geloescht werden soll
     * @return boolean erfolg
     */
    public boolean deleteChild(Object child)
    {
        myWrapBoxShapeOK = false;
        return super.deleteChild(child);
    } // deleteChild ****************************************************************

    /** Aendert die Ausmasse der BoundingBox eines Objekt, je nach
     * Update-Methode evtl. nach ausser.
     * Wenn es zu einer Änderung kommt meldet diese Methode dies mit true; dann
     * muss die WrapBox neu erzeugt werden.
     *
     * @param bounds aeussere Grenzen des Einflusses
     * @param transform Transformation der Grenzen
     * @return true : is Change, false : no Change
     */
    protected boolean adjustBoundingBox(BoundingBox bounds, Transform3D transform)
    {
        // Only a real bounds change invalidates the wrap box. An unchanged box keeps the current
        // shape.
        boolean ret = super.adjustBoundingBox(bounds, transform);
        if (ret)
        {
            myWrapBoxShapeOK = false;
        }
        return ret;
    } // adjustBoundingBox *****************************************************

    /** Weist dem Objekt eine Beobachtbarkeitseigenschaft der selektion zu.
     */
    public void setPickReportAbility(boolean newStatus)
    {
        pickReportAbility = newStatus;
    } // setPickReportAbility(boolean newStatus)

    /**
     * Fordert den Selektionsfaehigkeiteintrag an
     * @return boolean true/false
     */
    public boolean getPickReportAbility()
    {
        return pickReportAbility;
    } // getPickReportAbility()

    /**
     * Erlaubt oder verbietet die Selektierung des Kindobjektes.
     * @param newStatus wert auf den der Allowstatus gesetzte werden soll
     */
    public void setChildPickingAllowed(boolean newStatus)
    {
        allowPickChild = newStatus;
    } // setChildPickingAllowed(boolean newStatus)

    /**
     * Meldet zurueck, ob die Selektierung des Kindobjektes erlaubt ist
     * @return boolean true : erlaubt, false : verboten
     */
    public boolean setChildPickingAllowed()
    {
        return allowPickChild;
    } // setChildPickingAllowed()

    /**
     * Traegt den Auswahlstatus ein
     * @param newStatus der neue Status wert false/true
     */
    public void setPickReportStatus(boolean newStatus)
    {
        // The status can only become true while pickReportAbility is true. Setting true on a
        // non-reporting object yields false.
        pickReportStatus = (newStatus == true) ?
            pickReportAbility : false;
    } // setPickReportStatus(boolean newStatus)

    /**
     * liefert den Auswahlstatus true wenn Selektiert false sonst
     * @return boolean true/false
     */
    public boolean getPickReportStatus()
    {
        return pickReportStatus;
    } // getPickReportStatus()

    /**
     * fuegt ein Listener hinzu, der informiert wird, wenn das Objekt seine position veraendert
     * @param listener Objekt das informiert werden will
     */
    public void addPositionChangeListener(Object listener)
    {
        if (selectionMovedListners == null)
        {
            selectionMovedListners = new LinkedList();
        }
        // The list is created lazily. The same listener can be added twice and is then notified
        // twice. Remove takes out one occurrence.
        selectionMovedListners.add(listener);
    }

    /**
     * entfernt ein ein position Listener, damit er nicht mehr informiert wird
     * @param listener Objekt, welches nicht mehr informiert werden soll
     */
    public void removePositionChangeListener(Object listener)
    {
        if (selectionMovedListners != null && selectionMovedListners.contains(listener))
        {
            selectionMovedListners.remove(listener);
        }
    }

    /**
     * benachrichtigt die registrierten Listener mit der absoluten Position
     * dieses Objektes
     */
    public void notifyPositionChangeListener()
    {
        Transform3D absTrans = new Transform3D();
        Vector3d absLoc = new Vector3d();
        Quat4d rot = new Quat4d();
        SceneObjectPositionChangedListener l;
        // Without listeners, the absolute transform is not computed at all.
        if (selectionMovedListners != null)
        {
            absTrans = getTransformToSpace();
            if (debug)
            {
                System.out.println(
                    "SceneObject:notifyPositionChangeListener - absTrans : "
                    + absTrans);
            }
            // Splits the absolute transform into rotation and translation. Only the translation is
            // passed on, and the rotation is discarded.
            absTrans.get(rot, absLoc);
            for (Iterator it = selectionMovedListners.iterator();    it.hasNext();)
            {
                // Listeners are stored as Object but must implement
                // SceneObjectPositionChangedListener, otherwise this cast fails.
                l = (SceneObjectPositionChangedListener) it.next();
                l.sceneObjectPositionChanged(absLoc);
            }
        }
    }
}
