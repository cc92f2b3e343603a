/*
 * Builds the fixed environment of a world under one environment root: a light-grey background, an
 * ambient and a directional light, then axis arrows, a line raster and a plane added as children.
 * The constructor sets identity and parent first, then attaches the environment root, and only
 * after that fills it. addEnvironment puts each extra child into a BranchGroup, Switch and
 * TransformGroup chain and records it in a ChildObjectData entry. It then attaches the chain below
 * the environment root and reports it for the bounds and the tree viewer. applyBoundingBox keeps
 * the background's application bounds in step with the land's bounding box.
 */
package de.alvifen.xgraph3d.scene;

import de.alvifen.xgraph3d.environment.AxisArrows;
import de.alvifen.xgraph3d.environment.Lights;
import de.alvifen.xgraph3d.environment.LineRaster;
import de.alvifen.xgraph3d.environment.SimplePlane;
import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.utils.XG3dColor;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.Bounds;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Switch;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * Ein Land verwaltet die Umgebung der Welt: Hintergrund, Lichter,
 * Koordinatensystem, Raster und Ebene.
 */
public final class Land
    extends AbstractScene
    implements BoundsIfc, XG3dColor
{
    /**
     * Holds the background, the lights and every child added through addEnvironment, apart from
     * the children added with addChild.
     */
    private BranchGroup myEnvironmentRoot = null;
    /**
     * Set by each cerateBackground call and kept so that applyBoundingBox can move its application
     * bounds later.
     */
    private Background myBackground = null;

    /**
     * Keeps a Land from being built without a name, an identity and a parent world.
     */
    private Land()
    {
    }

    /** Konstruktor.
     *
     * @param name Name des Landes
     * @param myWorld uebergeordnete Welt
     */
    public Land(String name, World myWorld)
    {
        // The identity type is fixed to "Land", and the string form of the identity is later
        // stored as user data of the root group.
        setIdentity(IdentityControl.newIdentity(this, name, "Land"));

        setParentObject(myWorld);

        // Root-Group für die Environment-Objekte anlegen
        myEnvironmentRoot = createBranchGroup();

        //Scene Graph Struktur herstellen.
        addEnvironmentRoot(myEnvironmentRoot);

        // Standard-Bounding-Box kreieren
        myBoundingBox = new BoundingBox(new Point3d(-20.0D, -20.0D, -20.0D),
                                        new Point3d(20.0D, 20.0D, 20.0D));

        // Hintergrund kreieren
        myEnvironmentRoot.addChild(cerateBackground(new Color3f(0.9f, 0.9f,
            0.9f), getBoundingBox()));

        // Ambientlight erzeugen und SG Struktur hinzufügen
        AmbientLight myAbjL = Lights.createAmbientLight(XG3dColor.LIGHTGRAY,
            getBoundingBox());

        // Licht zum Szenegraph hinzufuegen
        BranchGroup myLightsBG = createBranchGroup();
        // Both lights get the bounding box as it stands here, -20 to 20 on every axis;
        // applyBoundingBox later updates only the background, not these lights.
        myLightsBG.addChild(myAbjL);
        myEnvironmentRoot.addChild(myLightsBG);

        // DirectionalLight erzeugen und SG Struktur hinzufügen
        DirectionalLight dirLight = Lights.createDirectionaltLight(
            XG3dColor.LIGHTGRAY, getBoundingBox(), -1.0E00F, -1.0E00F,
            -1.0E00F);

        // Licht zum Szenegraph hinzufuegen
        BranchGroup dirLightBG = createBranchGroup();
        dirLightBG.addChild(dirLight);
        myEnvironmentRoot.addChild(dirLightBG);

        // Name in RootGruppe speichern, um
        // später darauf zugreifen auf zu können
        getRootGroup().setUserData(getIdentityToString());

        if (debug)
        {
            System.out.println("Land:Land - Bounds of Land:"
                               + myBoundingBox);
        }

        // Koordinatensystem erzeugen und SG Struktur hinzufügen
        addChild(new AxisArrows("Koordinaten System"));
        // Raster erzeugen und SG Struktur hinzufügen
        addChild(new LineRaster("Raster", 20.0f, 20.0f, 0.5f));
        // Ebene erzeugen und SG Struktur hinzufügen
        addChild(new SimplePlane("Ebene", 20.0f, 20.0f, 0.5f));

        // Printing the box before and after adding axis arrows, raster and plane shows whether
        // these children changed myBoundingBox.
        if (debug)
        {
            System.out.println("Land:Land - Bounds of Land:"
                               + myBoundingBox);
        }


    } // Land *******************************************************************

    /**
     * Passing null makes addEnvironment use a TransformGroup without an initial location.
     */
    protected Object addEnvironment(Object child)
    {
        return addEnvironment(child, null);
    }

    /** SceneObject, BaseElement oder LinkObject zur Umgebung hinzufuegen
     */
    protected Object addEnvironment(Object child, Transform3D locToChild)
    {
        BranchGroup bgToChild;
        TransformGroup tgToChild;
        Switch switchOfChild;
        LinkObject childLink;
        Object ret = null;

        // Three kinds of child are handled: a SceneObject is hung in directly, a BaseElement gets
        // a new LinkObject, and a free LinkObject is attached. Any other object, or a rejected
        // one, gives null.
        if (child instanceof SceneObject)
        {
            // A SceneObject is taken only if it is not yet a child here and has no parent;
            // otherwise nothing is built and null is returned.
            if (!hasChild(child) && ((SceneObject) child).getParentObject() == 
                                    null)
            {
                bgToChild = createBranchGroup();
                if (locToChild == null)
                {
                    tgToChild = createTransformGroup();
                }
                else
                {
                    tgToChild = createTransformGroup(locToChild);
                }
                // The Switch sits between the BranchGroup and the TransformGroup, so that the
                // whole child can be hidden while its placement stays in the TransformGroup.
                switchOfChild = createSwitchGroup();
                switchOfChild.addChild(tgToChild);
                bgToChild.addChild(switchOfChild);
                ChildObjectData cAD = new ChildObjectData();
                cAD.setBranchGroup(bgToChild);
                cAD.setTransformGroup(tgToChild);
                cAD.setSwitchGroup(switchOfChild);
                // The child is listed before setParentObject is tried; if that returns false, the
                // entry is removed again and bgToChild is never attached to the graph.
                addChildToListOfChildren(child, cAD);
                if (((SceneObject) child).setParentObject(this))
                {
                    tgToChild.addChild(((SceneObject) child).getRootGroup());
                    addChildToEnvironmentGroup(bgToChild);
                    // Bounds are adjusted only after the child's root group is in place, and the
                    // tree viewer node is made last.
                    adjustBoundsAndNotifyParent((SceneObject) child);
                    ret = child;
                    ((SceneObject) child).setTreeModelNode(
                        addObjectToModelTree(getTreeModelNode(), child, true));
                }
                else
                // hinzufügen fehlgeschlagen
                {
                    removeChildFromListOfChildren(child);
                }
            }
        }
        else
        {
            if (child instanceof BaseElement)
            {
                // There is no duplicate check on this path: each call with the same BaseElement
                // creates another LinkObject that shares its geometry.
                bgToChild = createBranchGroup();
                if (locToChild == null)
                {
                    tgToChild = createTransformGroup();
                }
                else
                {
                    tgToChild = createTransformGroup(locToChild);
                }
                switchOfChild = createSwitchGroup();
                switchOfChild.addChild(tgToChild);
                bgToChild.addChild(switchOfChild);
                ChildObjectData cAD = new ChildObjectData();
                cAD.setBranchGroup(bgToChild);
                cAD.setTransformGroup(tgToChild);
                cAD.setSwitchGroup(switchOfChild);
                // erzeugt LinkObjekt, 
                // fügt es der TransformGroup hinzu : 
                childLink = new LinkObject((BaseElement) child, this, 
                                           tgToChild);
                // The three-argument LinkObject constructor has already put the link under
                // tgToChild. The list and the return value hold the link, not the BaseElement.
                addChildToEnvironmentGroup(bgToChild);
                addChildToListOfChildren(childLink, cAD);
                adjustBoundsAndNotifyParent(childLink);
                ret = childLink;
                childLink.setTreeModelNode(
                    addObjectToModelTree(getTreeModelNode(), childLink, true));
            }
            else
            {
                // A LinkObject is taken only with status 0 (not linked) and only if it is not yet
                // a child; links with status 1 or -1 fall through to null.
                if (child instanceof LinkObject && !hasChild(child) && 
                                                   ((LinkObject) child).getLinkStatus() == 
                                                   0)
                {
                    bgToChild = createBranchGroup();
                    if (locToChild == null)
                    {
                        tgToChild = createTransformGroup();
                    }
                    else
                    {
                        tgToChild = createTransformGroup(locToChild);
                    }
                    switchOfChild = createSwitchGroup();
                    switchOfChild.addChild(tgToChild);
                    bgToChild.addChild(switchOfChild);
                    ChildObjectData cAD = new ChildObjectData();
                    cAD.setBranchGroup(bgToChild);
                    cAD.setTransformGroup(tgToChild);
                    cAD.setSwitchGroup(switchOfChild);
                    addChildToListOfChildren(child, cAD);
                    // This succeeds only while the link has no parent and tgToChild is not null;
                    // on success the link adds itself under tgToChild and takes the name "Link
                    // from … to …".
                    if (((LinkObject) child).setParentObject(this, 
                                                             tgToChild))
                    {
                        addChildToEnvironmentGroup(bgToChild);
                        adjustBoundsAndNotifyParent((LinkObject) child);
                        ret = child;
                        ((LinkObject) child).setTreeModelNode(
                            addObjectToModelTree(getTreeModelNode(), child, true));
                    }
                    else
                    // hinzufügen fehlgeschlagen
                    {
                        removeChildFromListOfChildren(child);
                    }
                }
            }
        }
        return ret;
    } // addEnvironment ***********************************************************

    /**
     * Recomputes the own box unless this Land itself is passed in, then hands the resulting box to
     * the background.
     */
    public void applyBoundingBox(BoundsIfc boundsObject)
    {
        if (this != boundsObject)
        {
            applyBoundingBox();
        }

        // The constructor always calls cerateBackground, so after construction the else branch is
        // the normal path.
        if (myBackground == null)
        {
            cerateBackground(new Color3f(0.9f, 0.9f, 0.9f), 
                             getBoundingBox());
        }
        else
        {
            myBackground.setApplicationBounds(getBoundingBox());
        }

    } // applyBoundingBox ********************************************************

    /**
     * Replaces myBackground and returns it wrapped in a new BranchGroup; attaching that group is
     * left to the caller, as the constructor does.
     */
    protected BranchGroup cerateBackground(Color3f color, Bounds localBounds)
    {
        myBackground = new Background(color);
        myBackground.setCapability(13);
        myBackground.setCapability(13);
        myBackground.setApplicationBounds(localBounds);
        BranchGroup myBackgroundBG = createBranchGroup();
        myBackgroundBG.addChild(myBackground);
        return myBackgroundBG;
    }

    ///////////////////////////////////////////////////////////////////
    //following Methods adjust the Tree of the Environment
    ///////////////////////////////////////////////////////////////////
    private void addChildToEnvironmentGroup(BranchGroup cBG)
    {
        myEnvironmentRoot.addChild(cBG);
    }

    /**
     * Counterpart of addChildToEnvironmentGroup; it expects the BranchGroup that addEnvironment
     * built for the child.
     */
    private void removeChildFromEnvironmentGroup(BranchGroup cBG)
    {
        myEnvironmentRoot.removeChild(cBG);
    }

    ///////////////////////////////////////////////////////////////////
 }// Land end**************************************************************************
