/*
 * Maintains a movable node in a Java 3D scene graph: a root BranchGroup, which a parent attaches,
 * holds one TransformGroup, myLocation, whose transform places the scene and everything under it.
 * Each child gets its own BranchGroup and TransformGroup under myLocation. These are recorded as
 * ChildObjectData in the children table inherited from AbstractSpace, and every per-child move,
 * rotation and removal finds its groups through that table. Adding a SceneObject, a BaseElement
 * (wrapped in a new LinkObject) or a LinkObject ties together the parent link, graph nodes, bounds
 * and model tree; removal undoes these in the order the table lookups require. Moves and rotations
 * post-multiply the current transform, while the absolute setters read local-to-vworld transforms
 * and so work only while the nodes are part of a live scene graph.
 */
package de.alvifen.xgraph3d.scene;

import de.alvifen.xgraph3d.identity.IdentityControl;

import java.util.Enumeration;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.Switch;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public abstract class AbstractScene extends AbstractWorld {
  /**
   * Top node handed to a parent through getRootGroup; the constructor gives it myLocation as its
   * only child.
   */
  private final BranchGroup    myRoot;
  /**
   * Placement of this scene relative to its parent; every child's BranchGroup, the environment
   * root and the wrap box hang under it, so changing it moves them all.
   */
  private TransformGroup       myLocation;

  public AbstractScene() {
    // Both groups come from the factory methods below, so they carry the capabilities needed to
    // change them once live.
    myLocation = createTransformGroup();
    myRoot = createBranchGroup();
    myRoot.addChild(myLocation);
  } // AbstractScene konstruktor


  public World getWorld() {
    // Delegates to the parent: a parent that is an AbstractWorld supplies the world, and any other
    // parent or no parent gives null.
    AbstractSpace nextObject = getParentObject();
    if (nextObject!=null && nextObject instanceof AbstractWorld) return ((AbstractWorld) nextObject).getWorld();
    else return null;
  } // getWorld


  public Locale getLocale() {
    // Requires attachment under a world; with no AbstractWorld parent, getWorld returns null and
    // this call fails.
    return this.getWorld().getLocale();
  } // getLocale


  public void setTransformation ( Transform3D trans ) {
    myLocation.setTransform(trans);
  } // setTransformation


  public void move ( Vector3f vec3f ) {
    // Translation-only step at unit scale; post-multiplying it applies vec3f in the scene's own
    // rotated frame, e.g. after a 90° turn about Z, (1,0,0) moves the scene along the parent's Y
    // axis.
    Transform3D newTrans= new Transform3D ( new Quat4f(), vec3f, 1f );
    Transform3D actualTrans= new Transform3D();
    myLocation.getTransform(actualTrans);
    actualTrans.mul ( newTrans );
    myLocation.setTransform(actualTrans);
  } // move


  /**
   * Double-precision form of move with the same post-multiplied, local-frame translation.
   */
  public void move ( Vector3d vec3d ) {
    Transform3D newTrans= new Transform3D ( new Quat4f(), vec3d, 1d );
    Transform3D actualTrans= new Transform3D( new Quat4f(), new Vector3f( 0, 0, 0 ), 1f );
    myLocation.getTransform(actualTrans);
    actualTrans.mul ( newTrans );
    myLocation.setTransform(actualTrans);
  } // move


  public void setPosition ( Vector3f vec3f ) {
    Transform3D locToWorldTrans= new Transform3D();
    // L is the parent-side transform from myLocation's frame to the virtual world; it does not
    // include myLocation's own transform, which getTransformToSpace multiplies in separately.
    myLocation.getLocalToVworld(locToWorldTrans);
    Transform3D actualTrans= new Transform3D();
    myLocation.getTransform(actualTrans);
    locToWorldTrans.invert();
    // set(vec3f) replaces the whole matrix with a pure translation, so the value just read and any
    // current rotation are discarded.
    actualTrans.set(vec3f);
    // The result is L⁻¹·T, so L·local equals T and the scene origin lands at vec3f in world
    // coordinates with no world rotation; e.g. a parent frame shifted by (5,0,0) and vec3f (6,0,0)
    // give a local translation of (1,0,0).
    actualTrans.mul(locToWorldTrans, actualTrans);
    myLocation.setTransform(actualTrans);
  } // setPosition


  public void setPosition ( Vector3d vec3d ) {
    Transform3D locToWorldTrans= new Transform3D();
    // getTransformToSpace returns L·A, the parent frame times the current local transform; the
    // instance created on the line above is replaced.
    locToWorldTrans= getTransformToSpace();

    Transform3D actualTrans= new Transform3D();
    myLocation.getTransform(actualTrans);

    actualTrans.invert();
    // L·A·A⁻¹ leaves L, the same parent frame the float overload reads directly; this requires A
    // to be invertible.
    locToWorldTrans.mul(actualTrans);
    actualTrans.set(vec3d);
    locToWorldTrans.invert();
    // As in the float overload, the local transform becomes L⁻¹·T, placing the scene at vec3d in
    // world coordinates.
    actualTrans.mul(locToWorldTrans, actualTrans);

    myLocation.setTransform(actualTrans);
  } // setPosition


  /**
   * Angle is in radians; post-multiplying turns the scene about its own current X axis, after any
   * earlier rotations, rather than about the parent's axis.
   */
  public void rotateX(double angle) {
    Transform3D actualTrans= new Transform3D();
    myLocation.getTransform(actualTrans);
    Transform3D newRotation= new Transform3D();
    newRotation.rotX(angle);
    actualTrans.mul(newRotation);
    myLocation.setTransform(actualTrans);
  } // rotateX


  /**
   * Same post-multiplied local rotation as rotateX, about the Y axis.
   */
  public void rotateY(double angle) {
    Transform3D actualTrans= new Transform3D();
    myLocation.getTransform(actualTrans);
    Transform3D newRotation= new Transform3D();
    newRotation.rotY(angle);
    actualTrans.mul(newRotation);
    myLocation.setTransform(actualTrans);
  } // rotateY


  /**
   * Same post-multiplied local rotation as rotateX, about the Z axis.
   */
  public void rotateZ(double angle) {
    Transform3D actualTrans= new Transform3D();
    myLocation.getTransform(actualTrans);
    Transform3D newRotation= new Transform3D();
    newRotation.rotZ(angle);
    actualTrans.mul(newRotation);
    myLocation.setTransform(actualTrans);
  } // rotateZ


  /**
   * The child must be in the children table: for an unknown child, getTransformGroupToChild
   * returns null and the getTransform call fails. The offset is applied in the child's own rotated
   * frame, as in move.
   */
  public void moveChild ( Object child, Vector3f vec3f ) {
    Transform3D newTrans= new Transform3D ( new Quat4f(), vec3f, 1f );
    TransformGroup actualTransGroup= getTransformGroupToChild ( child );
    Transform3D actualTrans= new Transform3D();

    actualTransGroup.getTransform(actualTrans);
    actualTrans.mul ( newTrans );
    actualTransGroup.setTransform(actualTrans);
  } // moveChild


  /**
   * Double-precision form of moveChild acting on the same per-child TransformGroup.
   */
  public void moveChild ( Object child, Vector3d vec3d ) {
    Transform3D newTrans= new Transform3D ( new Quat4f(), vec3d, 1d );
    TransformGroup actualTransGroup= getTransformGroupToChild ( child );
    Transform3D actualTrans= new Transform3D();

    actualTransGroup.getTransform(actualTrans);
    actualTrans.mul ( newTrans );
    actualTransGroup.setTransform(actualTrans);
  } // moveChild


  public void setPositionToChild ( Object child, Vector3f vec3f ) {
    TransformGroup actualTransGroup= getTransformGroupToChild ( child );
    Transform3D locToWorldTrans= new Transform3D();
    // The child group's local-to-vworld includes myLocation and everything above it, so the child
    // is placed at absolute position vec3f with its rotation dropped; e.g. a scene at world
    // (2,0,0) and vec3f (2,3,0) give the child a local translation of (0,3,0).
    actualTransGroup.getLocalToVworld(locToWorldTrans);
    Transform3D actualTrans= new Transform3D();
    actualTransGroup.getTransform(actualTrans);
    locToWorldTrans.invert();
    actualTrans.set(vec3f);
    actualTrans.mul(locToWorldTrans, actualTrans);
    actualTransGroup.setTransform(actualTrans);
  } // setPositionToChild


  /**
   * Double-precision counterpart of setPositionToChild, with the same absolute placement and the
   * same need for a registered, live child.
   */
  public void setChildPosition ( Object child, Vector3d vec3d ) {
    TransformGroup actualTransGroup= getTransformGroupToChild ( child );
    Transform3D locToWorldTrans= new Transform3D();
    actualTransGroup.getLocalToVworld(locToWorldTrans);
    Transform3D actualTrans= new Transform3D();
    actualTransGroup.getTransform(actualTrans);
    locToWorldTrans.invert();
    actualTrans.set(vec3d);
    actualTrans.mul(locToWorldTrans, actualTrans);
    actualTransGroup.setTransform(actualTrans);
  } // setChildPosition


  /**
   * Rotates the child in its own frame by post-multiplication; the angle is in radians and the
   * child must be registered.
   */
  public void rotateChildX( Object child, double angle) {
    TransformGroup actualTransGroup= getTransformGroupToChild(child);
    Transform3D actualTrans= new Transform3D();
    actualTransGroup.getTransform(actualTrans);
    Transform3D newRotation= new Transform3D();
    newRotation.rotX(angle);
    actualTrans.mul(newRotation);
    actualTransGroup.setTransform(actualTrans);
  } // rotateChildX


  /**
   * Same as rotateChildX, about the Y axis.
   */
  public void rotateChildY( Object child, double angle) {
    TransformGroup actualTransGroup= getTransformGroupToChild(child);
    Transform3D actualTrans= new Transform3D();
    actualTransGroup.getTransform(actualTrans);
    Transform3D newRotation= new Transform3D();
    newRotation.rotY(angle);
    actualTrans.mul(newRotation);
    actualTransGroup.setTransform(actualTrans);
  } // rotateChildY


  /**
   * Same as rotateChildX, about the Z axis.
   */
  public void rotateChildZ( Object child, double angle) {
    TransformGroup actualTransGroup= getTransformGroupToChild(child);
    Transform3D actualTrans= new Transform3D();
    actualTransGroup.getTransform(actualTrans);
    Transform3D newRotation= new Transform3D();
    newRotation.rotZ(angle);
    actualTrans.mul(newRotation);
    actualTransGroup.setTransform(actualTrans);
  } // rotateChildZ


  public Object addChild ( Object child ) {
    // A null transform makes the child's TransformGroup start at identity.
    return addChild(child,null);
  } // addChild


  /**
   * Returns what was actually attached, or null when nothing was: an unsupported type, a child
   * already in the table, a SceneObject that already has a parent, a LinkObject with a status
   * other than 0, or a refusal by setParentObject. For a BaseElement the return is the new
   * LinkObject wrapping it, which also becomes the table key.
   */
  public Object addChild ( Object child, Transform3D locToChild ) {
    Object ret= null;

    if (child instanceof SceneObject) {
      // Both checks keep a SceneObject under one parent with one entry; the Hashtable matches keys
      // by equals, so an equal object also counts as present.
      if (!hasChild(child) && ((SceneObject) child).getParentObject()==null) {
        TransformGroup tgToChild;
        BranchGroup bgToChild= createBranchGroup();

        if (locToChild==null) tgToChild= createTransformGroup(); else tgToChild= createTransformGroup(locToChild);
        bgToChild.addChild(tgToChild);

        ChildObjectData cAD= new ChildObjectData();
        cAD.setBranchGroup(bgToChild);
        cAD.setTransformGroup(tgToChild);
        // The entry is made before setParentObject and removed again below if that call returns
        // false, leaving the table as it was.
        addChildToListOfChildren(child,cAD);

        if (((SceneObject) child).setParentObject(this)) {
          // The child's subtree goes under tgToChild before bgToChild is added to myLocation, so
          // it joins the scene graph in one attach.
          tgToChild.addChild(((SceneObject) child).getRootGroup());
          addChildToLocalTG(bgToChild);

          setActual(false);
          adjustBoundsAndNotifyParent( (SceneObject) child);

          ret= child;
          ((SceneObject) child).setTreeModelNode(addObjectToModelTree(getTreeModelNode(),child,true));
        } else removeChildFromListOfChildren(child);
      }
    } else if (child instanceof BaseElement) {
      // Neuen LinkObject erzeugen
      TransformGroup tgToChild;
      // There is no duplicate check here: each call wraps the element in a new LinkObject, so
      // adding the same BaseElement twice gives two links and two subtrees.
      BranchGroup bgToChild= createBranchGroup();

      if (locToChild==null) tgToChild= createTransformGroup(); else tgToChild= createTransformGroup(locToChild);
      bgToChild.addChild(tgToChild);

      ChildObjectData cAD= new ChildObjectData();
      cAD.setBranchGroup(bgToChild);
      cAD.setTransformGroup(tgToChild);

      // The LinkObject receives this scene and tgToChild directly; unlike the other branches,
      // there is no setParentObject call that could refuse, so this branch always attaches.
      LinkObject childLink= new LinkObject((BaseElement) child, this, tgToChild);

      addChildToLocalTG(bgToChild);
      addChildToListOfChildren(childLink,cAD);

      setActual(false);
      // notifyParent runs only when adjustBoundingBox reports a change; the link's box is placed
      // by its stored transform.
      if (adjustBoundingBox(childLink.getBoundingBox(),getTransformToChild(childLink))) notifyParent();

      ret= childLink;
      childLink.setTreeModelNode(addObjectToModelTree(getTreeModelNode(),childLink,true));
    } else if (child instanceof LinkObject) {
      // A link is taken only if it is not yet in the table and has status 0; its setParentObject
      // then receives tgToChild to attach into.
      if (!hasChild(child) && ((LinkObject) child).getLinkStatus()==0) {
        TransformGroup tgToChild;
        BranchGroup bgToChild= createBranchGroup();

        if (locToChild==null) tgToChild= createTransformGroup(); else tgToChild= createTransformGroup(locToChild);
        bgToChild.addChild(tgToChild);

        ChildObjectData cAD= new ChildObjectData();
        cAD.setBranchGroup(bgToChild);
        cAD.setTransformGroup(tgToChild);
        addChildToListOfChildren(child,cAD);

        if (((LinkObject) child).setParentObject(this,tgToChild)) {
          addChildToLocalTG(bgToChild);

          setActual(false);
          if (adjustBoundingBox(((LinkObject) child).getBoundingBox(),getTransformToChild((LinkObject) child)) ) notifyParent();

          ret= child;
          ((LinkObject) child).setTreeModelNode(addObjectToModelTree(getTreeModelNode(),child,true));
        } else removeChildFromListOfChildren(child);
      }
    }

    return ret;
  } // addChild


  /**
   * Detaches a child without deleting it; returns true only when the child was in the table and,
   * for a SceneObject, accepted clearParentObject(this).
   */
  public boolean removeChild ( Object child ) {
    boolean ret= false;

    if (child instanceof SceneObject) {
      if (hasChild(child) && ((SceneObject) child).clearParentObject(this)) {
        // The graph nodes are found through the table entry, so they must be removed before the
        // entry is.
        removeSceneObjectFromLocalTG((SceneObject) child);
        removeChildFromListOfChildren(child);

        // Bounds are cleared and rebuilt over the children still in the table, which no longer
        // include the removed one.
        clearBounds();
        setActual(false);
        adjustBoundsForAllChildren();

        ret= true;
        removeObjectFromModelTree(child);
      }
    } else if (child instanceof LinkObject) {
      if (hasChild(child)) {
        // For a link, the work is handed to the link's removeLink, whose result is returned.
        ret = ((LinkObject) child).removeLink(this);
        child= null;
      }
    }
    return ret;
  } // removeChild


  /**
   * Like removeChild, but also deletes the child's own children recursively and drops it from
   * IdentityControl, so the child is discarded rather than detached.
   */
  public boolean deleteChild ( Object child ) {
    debug= true;

    boolean ret= false;

    if (child instanceof SceneObject) {
      if (hasChild(child) && ((SceneObject) child).clearParentObject(this)) {
        removeSceneObjectFromLocalTG((SceneObject) child);
        removeChildFromListOfChildren(child);

        clearBounds();
        setActual(false);
        adjustBoundsForAllChildren();

        ret= true;
        removeObjectFromModelTree(child);
        ((SceneObject) child).deleteAllChildren();
        IdentityControl.removeObject(child);
        child= null;
      }
    } else if (child instanceof LinkObject) {
      if (hasChild(child))  {
        ((LinkObject) child).removeLink(this);
        // The entry is removed here whatever removeLink returned, so the bounds and model tree are
        // cleared for the link either way.
        removeChildFromListOfChildren(child);

        clearBounds();
        setActual(false);
        adjustBoundsForAllChildren();

        ret= true;
        removeObjectFromModelTree(child);
        IdentityControl.removeObject(child);
        child= null;
      }
    }
    return ret;
  } // deleteChild


  /**
   * Empties this scene's children without rebuilding bounds; returns false if any SceneObject
   * refused clearParentObject or a key was of another type, but the loop continues over the rest.
   */
  protected boolean deleteAllChildren() {
    debug= true;

    boolean ret= true;
    Object child= null;
    Enumeration enumerationOfChildren = getEnumerationOfChildren();
    while (enumerationOfChildren.hasMoreElements()) {
      child= enumerationOfChildren.nextElement();

      if (child instanceof SceneObject) {
        if (hasChild(child)) {
          if (((SceneObject) child).clearParentObject(this)) {
            removeSceneObjectFromLocalTG( (SceneObject) child );
            removeChildFromListOfChildren(child);
            removeObjectFromModelTree(child);
            ((SceneObject) child).deleteAllChildren();
            // Each SceneObject's own subtree is deleted before the object leaves IdentityControl.
            IdentityControl.removeObject(child);
            child= null;
          } else ret= false;
        }
      } else if (child instanceof LinkObject) {
        if (hasChild(child)) {
          ((LinkObject) child).removeLink(this);
          removeChildFromListOfChildren(child);
          removeObjectFromModelTree(child);
          IdentityControl.removeObject(child);
          child= null;
        }
        else ret= false;
      }
      else ret= false;
    }
    return ret;
  } // deleteAllChildren


  /**
   * ALLOW_DETACH lets the branch be removed while live, and the children capabilities let its
   * children be read, added and removed after it is live; removeSceneObjectFromLocalTG and
   * removeLink detach such branches from myLocation.
   */
  public BranchGroup createBranchGroup() {
    BranchGroup newBranchGroup= new BranchGroup();
    newBranchGroup.setCapability ( BranchGroup.ALLOW_CHILDREN_EXTEND );
    newBranchGroup.setCapability ( BranchGroup.ALLOW_CHILDREN_READ );
    newBranchGroup.setCapability ( BranchGroup.ALLOW_CHILDREN_WRITE );
    newBranchGroup.setCapability ( BranchGroup.ALLOW_DETACH );
    return newBranchGroup;
  } // createBranchGroup


  public TransformGroup createTransformGroup() {
    return createTransformGroup(null);
  } // createTransformGroup


  public TransformGroup createTransformGroup( Transform3D localTransform ) {
    // Starts at identity; a given localTransform is copied by value, so the caller may keep using
    // its own object afterwards.
    Transform3D newTransform3D= new Transform3D ( new Quat4f(), new Vector3f( 0, 0, 0), 1f );

    if (localTransform!=null) newTransform3D.set(localTransform);

    TransformGroup newTransformGroup= new TransformGroup( newTransform3D );
    newTransformGroup.setCapability( TransformGroup.ALLOW_CHILDREN_READ );
    newTransformGroup.setCapability( TransformGroup.ALLOW_CHILDREN_WRITE );
    newTransformGroup.setCapability( TransformGroup.ALLOW_CHILDREN_EXTEND );
    newTransformGroup.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
    newTransformGroup.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
    // Needed by getLocalToVworld in the absolute setters and getTransformToSpace; the transform
    // read and write flags serve move, the rotations and the set and get methods.
    newTransformGroup.setCapability( TransformGroup.ALLOW_LOCAL_TO_VWORLD_READ );
    return newTransformGroup;
  } // createTransformGroup


  public void setTransformToParent( Transform3D location ) {
    myLocation.setTransform(location);
  } // setTransformToParent


  /**
   * Returns a fresh copy of myLocation's transform; changing it does not move the scene.
   */
  public Transform3D getTransformToParent() {
    Transform3D location= new Transform3D();
    myLocation.getTransform(location);
    return location;
  } // getTransformToParent


  public void setTransformToChild ( SceneObject child, Transform3D location ) {
    // Fails for an unregistered child, since getChildData then returns null.
    getChildData(child).getTransformGroup().setTransform(location);
  } // setTransformToChild


  public Transform3D getTransformToChild ( SceneObject child ) {
    Transform3D location= new Transform3D();
    // An unregistered child yields the identity of a new Transform3D instead of an error.
    if (hasChildData(child)) getChildData(child).getTransformGroup().getTransform(location);
    return location;
  } // getTransformToChild


  public Transform3D getTransformToChild ( LinkObject child ) {
    Transform3D location= new Transform3D();
    // For a link, the transform is read from the stored child data rather than from a group.
    if (hasChildData(child)) getChildData(child).getTransform3D(location);
    return location;
  } // getTransformToChild


  /**
   * Sets the local transform to L⁻¹·location so the scene ends up at the absolute transform given;
   * e.g. a parent frame translated by (2,0,0) and a location translation of (3,0,0) give a local
   * translation of (1,0,0).
   */
  public void setTransformToSpace( Transform3D location ) {
    Transform3D absLocation= new Transform3D();
    myLocation.getLocalToVworld(absLocation);
    absLocation.invert();
    absLocation.mul(location);
    myLocation.setTransform(absLocation);
  } // setTransformToSpace


  /**
   * Absolute transform of the frame that children and attached roots live in: parent frame L times
   * the local transform A.
   */
  public Transform3D getTransformToSpace() {
    Transform3D location= new Transform3D();
    myLocation.getLocalToVworld(location);

    Transform3D localTrans= new Transform3D();
    myLocation.getTransform(localTrans);
    location.mul(localTrans);

    return location;
  } // getTransformToSpace


  public Switch createSwitchGroup() {
    Switch newSwitch=new Switch();
    newSwitch.setCapability(Switch.ALLOW_CHILDREN_READ);
    newSwitch.setCapability(Switch.ALLOW_CHILDREN_EXTEND);
    newSwitch.setCapability(Switch.ALLOW_CHILDREN_WRITE);
    newSwitch.setCapability(Switch.ALLOW_SWITCH_READ);
    newSwitch.setCapability(Switch.ALLOW_SWITCH_WRITE);
    // CHILD_ALL renders every child at first; the switch capabilities allow another selection
    // while live.
    newSwitch.setWhichChild(Switch.CHILD_ALL);
    return newSwitch;
  } // createSwitchGroup


  /**
   * Node a parent puts under its per-child TransformGroup when this scene is added.
   */
  public BranchGroup getRootGroup() {
    return myRoot;
  } // getRootGroup


  /**
   * Goes directly under myLocation without a table entry, so it moves with the scene, but
   * hasChild, the child enumeration and the per-child methods do not see it.
   */
  protected void addEnvironmentRoot ( BranchGroup myERG ) {
    myLocation.addChild (myERG);
  } // addEnvironmentRoot


  /**
   * Same placement as addEnvironmentRoot, for the wrap box Switch.
   */
  protected void addWrapBox ( Switch myWBS ) {
    myLocation.addChild(myWBS);
  } // addWrapBox

  /**
   * Copy of myLocation's local transform, the same value getTransformToParent returns.
   */
  protected Transform3D getRelTransformation() {
    Transform3D trans= new Transform3D();
    myLocation.getTransform(trans);
    return trans;
  }


  protected void addChildToLocalTG ( BranchGroup cBG ) {
    myLocation.addChild(cBG);
  } // addChildToLocalTG


  /**
   * Both lookups go through the children table, so this must run before the entry is removed; the
   * child's root leaves its group before that group's branch leaves myLocation.
   */
  protected void removeSceneObjectFromLocalTG ( SceneObject child ) {
    getTransformGroupToChild(child).removeChild(child.getRootGroup());
    myLocation.removeChild(getBranchGroupToChild(child));
  } // removeSceneObjectFromLocalTG


  /**
   * Null when the child has no entry, because a missing value fails the instanceof test.
   */
  protected BranchGroup getBranchGroupToChild(Object child) {
    BranchGroup ret= null;
    Object value= getChildData(child);
    if (value instanceof ChildObjectData) ret= ((ChildObjectData) value).getBranchGroup();
    return ret;
  } // getBranchGroupToChild


  /**
   * Null for an unregistered child; the callers that dereference the result therefore need a
   * registered child.
   */
  protected TransformGroup getTransformGroupToChild(Object child) {
    TransformGroup ret= null;
    Object value= getChildData(child);
    if (value instanceof ChildObjectData) ret= ((ChildObjectData) value).getTransformGroup();
    return ret;
  } // getTransformGroupToChild


  /**
   * Null for a non-child; an entry without a TransformGroup is reported on System.err and also
   * yields null.
   */
  protected Transform3D getTransformToChild( AbstractScene child ) {
    Transform3D ret= null;

    if (hasChild(child)) {
      TransformGroup trans= getTransformGroupToChild(child);
      if (trans!=null) {
        ret= new Transform3D();
        trans.getTransform(ret);
      }
      else System.err.println("FEHLER! Beim ermitteln der Transformation für Child:"+child+" von Parent:"+this+" in AbstractScene.getTransformToChild ( child )" );
    }

    return ret;
  } // getTransformToChild


  /**
   * Acts only for a link whose status is -1: the branch is looked up before the entry is removed,
   * then bounds are rebuilt and the model tree node is dropped. Any other status returns false
   * with no change.
   */
  protected boolean removeLink(LinkObject remLink) {
    boolean ret= false;

    if (remLink.getLinkStatus()==-1) {
      myLocation.removeChild(getBranchGroupToChild(remLink));
      removeChildFromListOfChildren(remLink);
      clearBounds();
      setActual(false);
      adjustBoundsForAllChildren();
      ret= true;
      removeObjectFromModelTree(remLink);
    }

    return ret;
  } // removeLink


} // public abstract class AbstractScene
