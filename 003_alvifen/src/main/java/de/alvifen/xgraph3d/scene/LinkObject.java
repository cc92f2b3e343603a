package de.alvifen.xgraph3d.scene;

import de.alvifen.interfaces.SfxDebugIfc;
import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.identity.IdentityData;
import de.alvifen.xgraph3d.identity.IdentityIfc;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.Group;
import javax.media.j3d.Link;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Die Klasse <code>LinkObject</code> dient als Verlinkung zu einem
 * Basis-Element das in der Szene eine zusammengesetze BoundingBox zur Folge hat.
 * In der Szene stellt das LinkObjekt einen Verweis zu den
 * Geometriedaten dar, die im Basis Element zusammengefasst sind. Auf
 * den SceenGraph auswirkungen hat nur das LinkObjekt.
 *
 */
public final class LinkObject
    extends Link
    implements SfxDebugIfc, IdentityIfc
{
    /** Debug-Ausgaben fuer alle neu erzeugten Objekte der Klasse */
    private static boolean debugClass = false;

    /** Debug - Ausgaben. O=nur fehler, 1=gering, 9=alle */
    protected static int debugLevel = 0;

    /** Debug - Ausgaben dieses Objektes. true : an, false : aus */
    protected boolean debug = false;

    /** Parent, wo das Linkobjekt hinzugefuegt wurde */
    private AbstractScene myParent;

    /** BaseObjekt, das den geteilten Inhalt enthaelt. */
    private BaseElement myShare;

    /** Identify-Daten des Objektes. */
    private IdentityData myIdentity;

    /** Referenz auf das Knoten Objekt im Baum des Szenegraph-Tree-Viewers
     * -- FOR TREE VIEWER SUPPORT --
     */
    private DefaultMutableTreeNode myTreeModelNode = null;

    /** Status des LinkObjektes. -1 = gelöscht, 0 = nicht verlinkt, 1 = verlinkt. */
    private int linkStatus;





    /** Setzen der Klassendebug-Uhr
     *  true : Debugausgaben sind an, false : aus.
     * 
     * @param status
     */
    public static void setDebugClass(boolean status)
    {
        debugClass = status;
    } // static setDebugClass ****************************************************

    /** Leifert den Debug-Status der Klasse zurueck
     *  true : Debugausgaben sind an, false : aus.
     * 
     * @return boolean 
     */
    public static boolean getDebugClass()
    {
        return debugClass;
    } // static getDebugClass ****************************************************

    /** Setzen des Debug-Levels der Klasse
     * 
     * @param level neuer Debug-Level
     */
    public static void setDebugLevel(int level)
    {
        debugLevel = level;
    } // static setDebugLevel ****************************************************

    /** Liefert den Debug-Level der Klasse
     * 
     * @return Debug-Level
     */
    public static int getDebugLevel()
    {
        return debugLevel;
    } // static getDebugLevel ****************************************************

    /** Setzen des Debug-Status dieses Objektes
     *  true : Debugausgaben sind an, false : aus.
     * 
     * @param status
     */
    public void setDebug(boolean status)
    {
        debug = status;
    } // setDebug ***************************************************************

    /** Liefert den Debug-Status dieses Objektes zurueck
     *  true : Debugausgaben sind an, false : aus.
     * 
     * @return boolean 
     */
    public boolean getDebug()
    {
        return debug;
    } // getDebug ***************************************************************

    /** privater Konstruktor
     */
    private LinkObject()
    {
        super();
    } // LinkObject ***************************************************************

    /** Konstruktor ohne Parent - Referenz.
     *
     * @param share geteiltes Element
     */
    public LinkObject(BaseElement share)
    {
        // Without a parent the link starts with status 0. It can be attached once later via
        // setParentObject, for example by Land.addEnvironment.
        super(share.getRootGroup());
        if (debugClass)
        {
            debug = true;
        }

        linkStatus = 0;
        myParent = null;
        myShare = share;
        String name = new StringBuffer("Link to ").
                      append(myShare.getName()).append(", no Parent set.").
                      toString();
        setIdentity(IdentityControl.newIdentity(this, name, "Link"));

    } // LinkObject ***************************************************************

    /**
     * Konstruktor
     *
     * @param share geteiltes BaseElement
     * @param parent uebergeordnetes Objekt
     * @param linkTo Branch, an den verlinkt wird
     */
    public LinkObject(BaseElement share, AbstractScene parent, Group linkTo)
    {
        // The Link points at the shared element's root group, so share must not be null. Every
        // LinkObject for the same BaseElement shows the same geometry.
        super(share.getRootGroup());

        linkStatus = 0;
        myParent = parent;
        myShare = share;
        // The link attaches itself to linkTo. The getParent() check that follows decides whether
        // the status becomes 1.
        linkTo.addChild(this);

        if (this.getParent() != null)
        {
            // The identity and the parent notification happen only when attachment succeeded.
            // Otherwise the status stays 0 and only an error line is printed.
            linkStatus = 1;
            String name = new StringBuffer("Link from ").
                          append(myParent.getName()).append(" to ").
                          append(myShare.getName()).toString();
            setIdentity(IdentityControl.newIdentity(this, name, "Link"));
            notifyParent();
        }
        else
        { //uups, hinzufuegen ist schief gegangen
            System.err.println(new StringBuffer("FEHLER! : Konnte ").
                               append(share).append(" nicht mit ").append(
                                   parent).append(" verlinken !!").toString());
        }

    } // LinkObject **************************************************************

    /**
     * Setzt das LinkObjekt auf deleted. Loescht die Identity aus dem
     * Container. Physikalisches entlinken geschieht in der Umgebung,
     * in der dieses LinkObjekt eingetragen ist.
     * @param parent Umgebung in der das LinkObjekt eingetragen ist.
     * @return true: alles OK, false: sonst
     */
    public boolean removeLink(Object parent)
    {
        // Succeeds only when called with the link's own parent and only while the status is 1. Any
        // other parent, or a second call, returns false.
        boolean ret = false;

        if (parent instanceof AbstractScene)
        {
            if (parent == myParent)
            {
                if (linkStatus == 1)
                {
                    // The status is set to -1 before the scene and identity removal. It stays -1
                    // even if a later step fails, and Land.addEnvironment rejects links whose
                    // status is non-zero.
                    linkStatus = -1;
                    if (((AbstractScene) parent).removeLink(this))
                    {
                        // loeschen der Identity aus dem Container
                        if (IdentityControl.removeObject(this))
                        {
                            ret = true;

                        } //Identity aus dem Container loeschen
                    } // von AbstractScene loeschen *****************************
                }
            }
        }
        return ret;

    } //removeLink **************************************************************

    /**
     * Leifert
     * -1 bei : in Loeschung befindlich,
     * 1 = erfolgreich hinzugefuegt, sonst 0 = nicht hinzugefuegt.
     * @return Link-Status
     */
    public int getLinkStatus()
    {
        return linkStatus;
    } // getLinkStatus ************************************************************

    /**
     * Prueft, ob das uebergebene Element das geteilte Element ist.
     *
     * @param shareObj zu pruefendes Element
     * @return true, wenn shareObj das geteilte Element ist
     */
    public boolean hasShare(BaseElement shareObj)
    {
        // Compares by reference, not equals(): only the very same BaseElement instance matches.
        return shareObj == myShare;
    } // hasShare *****************************************************************

    /**
     * Liefert das geteilte Element.
     *
     * @return geteiltes BaseElement
     */
    public BaseElement getShare()
    {
        return myShare;
    } // getShare *****************************************************************

    public String toString()
    {
        return myIdentity.toString();
    } // toString ****************************************************************

    /**
     * The first identity wins and later calls are ignored. The return value is always false.
     */
    private boolean setIdentity(IdentityData newIdentity)
    {
        boolean ret = false;

        if (myIdentity == null)
        {
            myIdentity = newIdentity;
        }

        return ret;
    } // setIdentity **************************************************************

    /**
     * Fordert den Identitystring des Objektes an.
     *
     * @return String Identitystring
     */
    public String getIdentityToString()
    {
        return myIdentity.toString();
    } // getIdentityToString *****************************************************

    /**
     * Fordert den Namen des Objektes an.
     *
     * @return Name
     */
    public String getName()
    {
        return myIdentity.getName();
    } // getName ******************************************************************

    /**
     * Setzt den Namen des Objektes. Im Link Objekt nicht möglich
     */
    public void setName(String name)
    {
    } // setName ******************************************************************

    /**
     * Fordert innerhalb der Objektklasse die ID-Nummer an.
     *
     * @return ID-Nummer
     */
    public int getIDNumber()
    {
        return myIdentity.getIDNumber();
    } // getIDNumber **************************************************************

    /**
     * Fordert den Type der Objektklasse  an.
     *
     * @return Type
     */
    public String getType()
    {
        return myIdentity.getType();
    } // getType ******************************************************************

    /** Fordert die Objektreferenz auf das uebergeordnete Objekt an.
     *
     * @return Zeiger auf uebergeordnetes Objekt
     */
    public Object getParentObject()
    {
        return myParent;
    } // getParentObject **********************************************************

    /** Weist dem Objekt das ParentObject zu.
     *
     * @param newParent Zeiger auf uebergeordnetes Objekt
     * @param linkTo Gruppe, an die verlinkt wird
     * @return true, wenn das ParentObject gesetzt wurde
     */
    public boolean setParentObject(AbstractScene newParent, Group linkTo)
    {
        boolean ret = false;
        // A parent can be set only once, only from the unlinked state, and only with a target
        // group. newParent must be non-null because its name is read just below.
        if ((linkStatus == 0) && (myParent == null) && (linkTo != null))
        {
            myParent = newParent;
            linkStatus = 1;
            linkTo.addChild(this);
            // Replaces the "Link to X, no Parent set." name given by the parentless constructor
            // with "Link from P to X".
            myIdentity.setName("Link from " + myParent.getName() + " to "
                               + myShare.getName());
            ret = true;
        }
        return ret;
    } // setParentObject ********************************************************

    /**
     * Erfragt den Knoten, der dieses Objekt im Baum des
     * Szenegraphen-Tree-Viewers repräsentiert.
     * -- FOR TREE VIEWER SUPPORT --
     *
     * @return Knoten im Tree des Tree-Viewers
     */
    public DefaultMutableTreeNode getTreeModelNode()
    {
        return myTreeModelNode;
    } // getTreeModelNode ********************************************************

    /**
     * Setzt den Knoten, der dieses Objekt im Baum des
     * Szenegraphen-Tree-Viewers repräsentiert.
     * -- FOR TREE VIEWER SUPPORT --
     *
     * @param newNode neuer Knoten im Tree des Tree-Viewers
     */
    public void setTreeModelNode(DefaultMutableTreeNode newNode)
    {
        myTreeModelNode = newNode;
    } // setTreeModelNode ********************************************************

    /** Leifert die aktuelle BoundingBox.
     * @return aktuelle Bounding Box
     */
    public BoundingBox getBoundingBox()
    {
        // The bounds come from the shared element, so all links to one BaseElement report the same
        // box regardless of where they are placed.
        return myShare.getBoundingBox();
    } // getBoundingBox **********************************************************

    /**
     * Prueft, ob die BoundingBox aktuell ist.
     * @return true : akutell, false : veraltet
     */
    public boolean isActual()
    {
        return myShare.isActual();
    } // isActual ****************************************************************

    /** Im LinkObjekt ohne Wirkung.
     */
    public void invalidateBounds()
    {
    } // invalidateBounds ********************************************************

    /** Meldet dem ParentObjekt, dass Änderungen in diesem Objekt
     * vorgenommen wurden, damit es seine Bounding-Box anpasst.
     */
    public void notifyParent()
    {
        if (debug)
        {
            System.out.println("In NotyfyParent of " + getIdentityToString());
        }

        // Only an AbstractScene parent is notified. With no parent set, this does nothing.
        if (getParentObject() instanceof AbstractScene)
        {
            ((AbstractScene) getParentObject()).
            adjustBoundsAndNotifyParent(this);
        }

    } // notifyParent ************************************************************

    /** Fordert das geteilte Element auf, seine BoundingBox
     *  neu zu berechnen.
     */
    public void adjustBoundsForAllChildren()
    {
        // Recomputes the shared element's box, which affects every link that shares it.
        myShare.adjustBoundingBox();
    } // adjustBoundsForAllChildren **********************************************
}
