/*
 * Turns mouse input on a Java 3D canvas into selecting and dragging scene objects, and hands
 * camera rotation, zoom and translation to subclasses through three abstract switches. The
 * constructor attaches the view to a world, registers it as a bounds client and copies the world's
 * bounding box. createView, createCanvas3D, showView and setPickingAbilitys then build the View,
 * the Canvas3D and the PickCanvas, and the PickCanvas must exist before any press or drag arrives.
 * mousePressed picks the closest shape and updates the PickingStatus selection, notifying the
 * PickedObjectListener. mouseDragged intersects the mouse ray with a plane through the selection
 * centre and moves the selection by the change between successive hits, and mouseReleased then
 * reports the new positions.
 */
package de.alvifen.xgraph3d.view;

import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.picking.PickResult;

import de.alvifen.interfaces.PickedObjectListener;
import de.alvifen.interfaces.SfxDebugIfc;
import de.alvifen.interfaces.SfxStdConstants;
import de.alvifen.xgraph3d.identity.IdentityData;
import de.alvifen.xgraph3d.identity.IdentityIfc;
import de.alvifen.xgraph3d.scene.AbstractScene;
import de.alvifen.xgraph3d.scene.AbstractWorld;
import de.alvifen.xgraph3d.scene.BoundsIfc;
import de.alvifen.xgraph3d.scene.SceneObject;
import de.alvifen.xgraph3d.scene.World;

import java.awt.BorderLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Enumeration;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.GraphicsConfigTemplate3D;
import javax.media.j3d.Node;
import javax.media.j3d.PhysicalBody;
import javax.media.j3d.PhysicalEnvironment;
import javax.media.j3d.PickCone;
import javax.media.j3d.PickRay;
import javax.media.j3d.PickShape;
import javax.media.j3d.SceneGraphPath;
import javax.media.j3d.Transform3D;
import javax.media.j3d.View;
import javax.media.j3d.ViewPlatform;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 *  The AbstractView Class manages a Java3D View together with its Canvas3D.
 *  It handles mouse actions (press, drag, release) for picking and moving
 *  the objects of the attached world or scene.
 *
 *  @see		javax.media.j3d.Canvas3D
 *  @see		javax.media.j3d.View
 *  @see		de.alvifen.interfaces.PickedObjectListener
 *  @see		de.alvifen.xgraph3d.scene.AbstractWorld
 *  @see		com.sun.j3d.utils.picking.PickCanvas
 */

public abstract class AbstractView implements SfxDebugIfc, IdentityIfc, BoundsIfc, 
			SfxStdConstants, MouseListener, MouseMotionListener, MouseWheelListener {
	// variables for debug: definition
	private static boolean debugClass= false;				// if true setting exact to 'true' else to 'false'
	  															// Using in Method main() i.e. Test Methods
	protected static int debugLevel= 0;							// if 0 no Output
																	// if 1 minimum Output
																	// if 2 normal Output
																	// if 3 mximum Output
	protected boolean debug= false;									// same as above (static) for Object Instances
	
	/**
	 * Chooses what a left drag on the selection does in mouseDragged; with MOVEOBJECT the
	 * selection follows the mouse across the projection plane.
	 */
	private int moveModus= MOVEOBJECT;
	/**
	 * With PICKSINGLE a press on a shape first removes the last picked object, so each new pick
	 * replaces the previous one instead of adding to it.
	 */
	private int pickModus= PICKMULTIPLE;
	/**
	 * Selects which plane getActualProjectionPoint intersects with the mouse ray; the default XY
	 * plane keeps z at the selection centre, so drags change only x and y.
	 */
	private int projection= PROJECTION_XY;		// Define the Actual projection viewing axis
	
	/**
	 * Masks for getModifiersEx(); SHIFT_DOWN makes a left press add an object to the selection or
	 * remove it, instead of replacing the selection.
	 */
	public static final int SHIFT_DOWN= InputEvent.SHIFT_DOWN_MASK;
	public static final int CTRL_DOWN= InputEvent.CTRL_DOWN_MASK;
	public static final int ALT_DOWN= InputEvent.ALT_DOWN_MASK;
	public static final int PICKSINGLE= 0;
	public static final int PICKMULTIPLE= 1;
	public static final int MOVESCENE= 0;
	public static final int MOVEOBJECT= 1;
	public static final int ROTATEOBJECT= 2;
	/**
	 * PROJECTION_XYZ uses a plane parallel to the screen, the other three use a plane that is
	 * axis-aligned in world coordinates.
	 */
	public static final int PROJECTION_XYZ= 0;
	public static final int PROJECTION_XY= 1;
	public static final int PROJECTION_YZ= 2;
	public static final int PROJECTION_XZ= 3;
	
	/**
	 * Assigned only through setIdentity, and the name, ID and type accessors below all delegate to
	 * it.
	 */
	private IdentityData myIdentity;		// workaround if no direct decent is used
	protected PickedObjectListener pickedObjectListener;
	
	/**
	 * Set by moveSelection and cleared on every press, so mouseReleased sends position-change
	 * notices only after a drag has actually moved something.
	 */
	protected boolean selectionMoved= false;
	/**
	 * Taken from whether pickClosest hit any shape, even one without a pick-reporting SceneObject;
	 * mouseDragged also needs a non-empty selection before it moves anything.
	 */
	protected boolean pressedOnObject= false;	// the left button went down on a shape: dragging moves the selection
	
	/**
	 * Supplies the Locale or root group that picking searches and the bounding box that the
	 * projection planes span.
	 */
	protected AbstractWorld attachedToObject= null;
		// reference to the Object the AbstractView is attached to

	protected View myView= null;
	protected Canvas3D myCanvas3D= null;
	protected ViewPlatform myViewPlatform= null;
	protected BoundingBox myViewBounds= null;
	
	/**
	 * Built in setPickingAbilitys; mousePressed and getActualProjectionPoint both move its pick
	 * shape to the current mouse position before using it.
	 */
	protected PickCanvas pickCanvas= null;
	protected PickCanvas mouseMotionPC= null;
	/**
	 * Holds the current selection that the pick, move and reset methods read and change.
	 */
	protected PickingStatus pickingStatus= null;

	/**
	 * Set in mouseDragged while exactly one mouse button is held down.
	 */
	protected boolean mouseWasDragged= true;

	protected ViewPanel myViewPanel= null;

	/**
	 * Number of buttons currently held: each press adds one, each release subtracts one without
	 * going below zero, and reaching zero switches off all three camera modes.
	 */
	int mouseDown= 0;
	
	/**
	 * Menu shown on a right press while something is selected; it starts as the placeholder built
	 * by createPopupDummy.
	 */
	JPopupMenu popupMenu= null;
	JPopupMenu popupDummy;

	/**
	 * Set the <CODE>debug</CODE> status of the Class method<P>.
	 */
	public static void setDebugClass(boolean status) {
		debugClass= status;
	}
	
	/**
	 * Get the <CODE>debug</CODE> status of the Class method<P>.
	 */
	public static boolean getDebugClass() {
		return debugClass;
	}

	/**
	 * Set the <CODE>debugLevel</CODE> of the Class<P>.
	 */
	public static void setDebugLevel(int level) {
		debugLevel= level;
	}

	/**
	 * Get the <CODE>debugLevel</CODE> of the Class<P>.
	 */
	public static int getDebugLevel() {
		return debugLevel;
	}

	/**
	 * Set local <CODE>debug</CODE> status<P>.
	 */
	public void setDebug(boolean status) {
		debug= status;
	}
	
	/**
	 * Get local <CODE>debug</CODE> status<P>.
	 */
	public boolean getDebug() {
		return debug;
	}

	/**
	 * Not to be used; a view must always be attached to a world.
	 */
	 private AbstractView() {
	 }
	
	protected AbstractView(AbstractWorld world, Object myListener) {
		// Copies the class-wide debug flag into this instance, so setDebugClass(true) must be
		// called before construction to take effect.
		if (debugClass) { debug= true; }
		
		popupDummy= createPopupDummy();
		popupMenu= popupDummy;
		
		// The selection starts empty, so isObjectPicked is false until the first successful pick.
		pickingStatus= new PickingStatus();
		
		attachedToObject= world;
		setPickedObjectListener(myListener);

		// world is dereferenced at once, so it must not be null; registering lets the world treat
		// this view as one of its bounds clients.
		attachedToObject.addApplyBoundsClient(this);

		// Copies the world's box at construction time; the projection planes in
		// getActualProjectionPoint take their x, y and z extents from this copy.
		myBoundingBox= new BoundingBox(attachedToObject.getBoundingBox());
	}
		
	/**
	 * The parameter shadows the myViewPlatform field, which this method leaves unchanged; the new
	 * View gets a default PhysicalBody and PhysicalEnvironment and is stored in myView for
	 * showView.
	 */
	protected View createView(ViewPlatform myViewPlatform) {
		myView= new View();
			PhysicalBody myBody= new PhysicalBody();
			PhysicalEnvironment myEnvironment= new PhysicalEnvironment();
		myView.setPhysicalEnvironment(myEnvironment);
		myView.setPhysicalBody(myBody);
		myView.attachViewPlatform(myViewPlatform);

		// Geometry closer than 0.5 or farther than 70 from the viewer, in virtual-world units, is
		// clipped away.
		myView.setFrontClipDistance(0.5);
		myView.setBackClipDistance(70);
		return myView;
	}

	/**
	 * The View argument is not used here; the canvas joins the view only when showView is called.
	 */
	protected Canvas3D createCanvas3D(View myView) {
		GraphicsConfigTemplate3D gc3D= new GraphicsConfigTemplate3D();
			gc3D.setSceneAntialiasing(GraphicsConfigTemplate3D.PREFERRED);
			GraphicsDevice[] gd= GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();

		// Takes the best configuration of the first screen device, preferring but not requiring
		// scene antialiasing.
		myCanvas3D= new Canvas3D(gd[0].getBestConfiguration(gc3D));
		// Initial size only; getViewPanel resizes the canvas again before wrapping it.
		myCanvas3D.setSize(400, 350);
		return myCanvas3D;
	}
	
	protected Canvas3D getCanvas3D() {
		return myCanvas3D;
	}
	
	/**
	 * Relies on createView having run first, because it adds the canvas to the stored myView.
	 */
	protected void showView(Canvas3D c3d) {
		myView.addCanvas3D(c3d);
	}
	
	/**
	 * Places the canvas in the centre of a BorderLayout so it fills the panel; unlike getViewPanel
	 * it does not keep the panel.
	 */
	public JPanel createViewPanel(Canvas3D c3d) {
		JPanel viewPanel= new JPanel();
		viewPanel.setLayout(new BorderLayout());
		viewPanel.add(c3d, BorderLayout.CENTER);
		return viewPanel;
	}
	
	/**
	 * Resizes the shared canvas and stores the new ViewPanel in myViewPanel, replacing any panel
	 * from an earlier call.
	 */
	public JPanel getViewPanel(int width, int height) {
		myCanvas3D.setSize(width, height);
		myViewPanel= new ViewPanel(myCanvas3D);
		return myViewPanel;
	}
	
	public JPanel getViewPanel() {
		return getViewPanel(400, 300);
	}
	
	public void mouseMoved(MouseEvent e) {
		// don't use this socket at the moment
	}
	
	/**
	 * Moves the selection only when the left press landed on a shape and a selection exists;
	 * presses on empty space drive the camera instead.
	 */
	public void mouseDragged(MouseEvent e) {
		if( isObjectPicked() && pressedOnObject ) {
			if( (e.getModifiersEx() & InputEvent.BUTTON1_DOWN_MASK) == InputEvent.BUTTON1_DOWN_MASK ) {
				if( debug ) { System.out.println("Left Down and dragged."); }
				Point3d newDragPos= new Point3d();
				
				if( moveModus == MOVEOBJECT ) {
					if( debug ) { System.out.println("Move Selection."); }
					// Example: if the previous hit was (1, 2, 0) and this one is (1.5, 2, 0),
					// moveSelection receives the delta (0.5, 0, 0).
					newDragPos= getActualProjectionPoint( e, pickingStatus.getCenterOfSelection() );
					if( newDragPos != null ) {
						// oldDragPos is null when the press itself found no plane hit; in that
						// case the first valid hit only sets the anchor and nothing moves.
						if( oldDragPos != null ) {
							Vector3d deltaDragPos= new Vector3d();
							deltaDragPos.x= newDragPos.x - oldDragPos.x;
							deltaDragPos.y= newDragPos.y - oldDragPos.y;
							deltaDragPos.z= newDragPos.z - oldDragPos.z;
							moveSelection( deltaDragPos );
						}
						// Updated only for non-null hits, so drag events that miss the plane are
						// skipped without losing the last anchor.
						oldDragPos= newDragPos;
					}
				} else if( moveModus == ROTATEOBJECT ) {
					if( debug ) { System.out.println("Rotate Selection."); }
				}
			}
		}
		// Only counts as a drag while a single button is held, so chords of buttons do not set the
		// flag.
		if (mouseDown == 1) {
			mouseWasDragged= true;
			if (debug) { System.out.println("Mouse Dragged = true"+LF); }
		}
	}
	
	public void mouseClicked(MouseEvent e) {
		// don't use this socket at the moment
	}
	
	public void mouseEntered(MouseEvent e) {
		// don't use this socket at the moment
	}
	
	public void mouseExited(MouseEvent e) {
		// don't use this socket at the moment
	}
	
	/**
	 * The left button is identified by getButton(), while middle and right are tested through
	 * modifier masks; every branch then falls into the shared button counting below.
	 */
	public void mouseReleased(MouseEvent e) { 
		if (debug) { System.out.println("Mouse Relased"); }
		int event= e.getModifiersEx();
		if (e.getButton() == MouseEvent.BUTTON1) {
			// Position-change notices go out once per release, not once per drag step, and only to
			// SceneObjects in the selection.
			if( selectionMoved ) {
				if(debug) { System.out.println("Selektierte Objecte werden verschoben."); }
				Object pickedObj= null;
				Enumeration pickedObjects= pickingStatus.getEnumerationOfPickedObjects();
				while( pickedObjects.hasMoreElements() ) {
					pickedObj= pickedObjects.nextElement();
					if( pickedObj instanceof SceneObject ) {
						((SceneObject)pickedObj).notifyPositionChangeListener();
					}
				}
			}
			// Left release always ends rotation, which a left press on empty space started.
			activateRotation(false);
		}
		else if ((event & InputEvent.BUTTON2_MASK) == InputEvent.BUTTON2_MASK) {
			activateZoom(false);
		}
		else if ((event & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK) {
			activateTranslation(false);
		}
		// Decrement first, then clamp, so an unmatched release cannot leave the counter negative.
		if(mouseDown > 0) {
			mouseDown--;
		}
		// When no button is held any more, all camera modes are cleared together, whichever button
		// was released last.
		if(mouseDown <= 0) {
			mouseDown= 0;
			activateRotation(false);
			activateZoom(false);
			activateTranslation(false);
		}
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
	}
	
	/**
	 * Left press picks and selects, middle press starts zoom, and right press shows the popup or
	 * starts translation; double clicks are detected from getClickCount() == 2.
	 */
	public void mousePressed(MouseEvent e) {
		boolean doubleClick= false;
		// Cleared on every press so a release without a drag sends no position-change notices.
		selectionMoved= false;
		int event= e.getModifiersEx();
		if (debug) { System.out.print("Muose Button Pressed : "); }
		// Counted for every button, including ones that none of the branches below handle.
		mouseDown++;
		if (e.getClickCount() == 2) {
			if (debug) { System.out.println("Double click!"); }
			doubleClick= true;
		} else {
			if (debug) { System.out.println("  and it's a simple click!"); }
		}
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (debug) { System.out.println("Left Down"); }
			// Needs setPickingAbilitys to have run; the pick shape is placed at the mouse position
			// before pickClosest.
			pickCanvas.setShapeLocation(e);
			PickResult pickResult= pickCanvas.pickClosest();
			pressedOnObject= pickResult != null;
			if (pickResult != null) {
				if (debug) { System.out.println("Closest PickResult: "+pickResult); }
				boolean shiftPressed= (e.getModifiersEx() & SHIFT_DOWN) == SHIFT_DOWN;
				// In single mode only the last picked object is removed; this is enough when the
				// selection never holds more than one object.
				if (pickModus == PICKSINGLE) {
					if (isObjectPicked()) {
						removeObjectPicked(getLastPickedObject(), true);
					}
				} else if (doubleClick && !shiftPressed && isObjectPicked()) {
					if (debug) { System.out.println("Reset Auswahl"); }
					resetPickedObjectList(true);
				}
				// walk the scene graph path, from the picked shape upwards, until the first node reporting picks
				SceneGraphPath actualSGPR= pickResult.getSceneGraphPath();
				int nodeCount= actualSGPR.nodeCount();
				boolean pickableFound= false;
				// Counts from the last node in the path down to index 0 and stops at the first
				// SceneObject whose pick-report status is true; nodes without such user data are
				// passed over.
				for (int myCounter= nodeCount - 1; myCounter >= 0 && !pickableFound; myCounter--) {
					Node actualNode= actualSGPR.getNode(myCounter);
					if (actualNode.getUserData() != null) {
						Object userData= actualNode.getUserData();
						if (userData instanceof SceneObject) {
							SceneObject sceneObject= (SceneObject)userData;
							if (sceneObject.getPickReportStatus()) {
								if (debug) {
									System.out.println("Chosable Node:");
									System.out.println("Closest Object: "+sceneObject.getName()+LF);
								}
								pickableFound= true;
								// Without Shift the found object replaces the current selection.
								if (!shiftPressed && isObjectPicked()) {
									if (debug) { System.out.println("Reset Auswahl"); }
									resetPickedObjectList(true);
								}
								// With Shift an object already selected is removed and any other
								// object is added, so Shift-clicking toggles membership.
								if (shiftPressed && pickingStatus.hasObject(sceneObject)) {
									removeObjectPicked(sceneObject, true);
								} else {
									addObjectPicked(sceneObject, true);
								}
							}
						}
					}
				}
				// Computed after the selection update, so the drag anchor lies on the plane
				// through the new selection centre.
				oldDragPos= getActualProjectionPoint(e, pickingStatus.getCenterOfSelection());
				// Used only for debug output about the picked shape itself.
				Node actualNode= pickResult.getObject();
				if (actualNode.getUserData() != null) {
					SceneObject userData= (SceneObject)actualNode.getUserData();
					if (debug) {
						System.out.println("Picked Shape");
						System.out.println("Closest Object: "+userData.getName()+LF);
					}
				}
			} else {
				// A left press that hits no shape starts camera rotation instead of picking.
				activateRotation(true);
			}
		}
		else if ((event & InputEvent.BUTTON2_DOWN_MASK) == InputEvent.BUTTON2_DOWN_MASK) {
			if (debug) { System.out.println("Middle Down"); }
			activateZoom(true);
		}
		else if ((event & InputEvent.BUTTON3_DOWN_MASK) == InputEvent.BUTTON3_DOWN_MASK) {
			if (debug) { System.out.println("Right Down"); }
			// Right press either opens the menu for the selection or starts translation when
			// nothing is selected.
			if (isObjectPicked()) {
				showPopupMenu(e);
			} else {
				activateTranslation(true);
			}
		}
	}

	/**
	 * Subclasses switch their camera behaviours here; the mouse handlers pass true on press and
	 * false on release.
	 */
	protected abstract void activateRotation(boolean active);

	protected abstract void activateZoom(boolean active);

	protected abstract void activateTranslation(boolean active);
	
	/**
	 * The argument is cast, so anything that is not a PickedObjectListener throws
	 * ClassCastException, while null is accepted.
	 */
	public void setPickedObjectListener(Object listener) {
		this.pickedObjectListener= (PickedObjectListener) listener;
	}

	/**
	 * Placeholder menu with one "not available" entry, so a right press with a selection always
	 * has something to show.
	 */
	private JPopupMenu createPopupDummy() {
		JPopupMenu popup= new JPopupMenu();
		popup.add("not available");
		popup.addSeparator();
		return popup;
	}

	private void showPopupMenu(MouseEvent e) {
		popupMenu.show(e.getComponent(), e.getX(), e.getY());
	}

	/**
	 * Must run after createCanvas3D, since the PickCanvas is bound to myCanvas3D.
	 */
	public void setPickingAbilitys() {
		// A World is picked through its Locale; anything else is cast to AbstractScene and picked
		// through its root group.
		if(attachedToObject.getType() == "World") {
			World myWorld= (World)attachedToObject;
			pickCanvas= new PickCanvas(myCanvas3D, myWorld.getLocale());
			if (debug) { System.out.println("PickingAbilitys OK (Locale)."); }
		} else {
			AbstractScene myLO= (AbstractScene)attachedToObject;
			pickCanvas= new PickCanvas(myCanvas3D, myLO.getRootGroup());
			if (debug) { System.out.println("PickingAbilitys OK (Group)."); }
		}
		// The tolerance of 0.5 widens the pick shape so shapes slightly off the cursor can still
		// be hit.
		pickCanvas.setMode(256);
		pickCanvas.setTolerance(0.5f);
	}

	// Public Method for Pick Objects use in subclass or extended class
	
	/**
	 * Use this method to set chosen Object. It Reset the Object list first and add
	 * the object to the Object list.
	 *@param pickedObject is the Object chosen
	 */
	public void setObjectPicked(Object pickedObject) {
		// The public variants never notify the listener; the mouse handlers use the protected
		// variants with notify set to true.
		setObjectPicked(pickedObject, false);
	}
	
	/**
	 * Replaces the selection: the old list is cleared, with the same notify flag, before the new
	 * object is stored and its wrap box shown.
	 */
	protected void setObjectPicked(Object pickedObject, boolean notify) {
		resetPickedObjectList(notify);
		if( pickedObject instanceof SceneObject) {
			pickingStatus.setPickingStatus(pickedObject);
			if (notify == true) {
				pickedObjectListener.setObjectPicked((SceneObject)pickedObject);
			}
			((SceneObject)pickedObject).showWrapBox(true);
		}
		else {
			if( debug ) { System.out.println("Fehler beim setzen des gewählten Objects. Falscher Typ"+LF); }
		}
	}

	/**
	 * Use this method to add Object chosen to a existing Object list (e.g. selection)
	 *@param pickedObject is the Object chosen
	 */
	public void addObjectPicked(Object pickedObject) {
		addObjectPicked(pickedObject, false);
	}
	
	/**
	 * Adds to the existing selection without clearing it; non-SceneObjects are ignored apart from
	 * debug output.
	 */
	protected void addObjectPicked(Object pickedObject, boolean notify) {
		if( pickedObject instanceof SceneObject) {
			pickingStatus.setPickingStatus(pickedObject);
			if (notify == true) {
				pickedObjectListener.addObjectPicked((SceneObject)pickedObject);
			}
			((SceneObject)pickedObject).showWrapBox(true);
		}
		else {
			if( debug ) { System.out.println("Fehler beim setzen des gewählten Objects. Falscher Typ"+LF); }
		}
	}

	/**
	 * Use this method to remove Object chosen from Object list (e.g. selection)
	 *@param pickedObject is the Object to remove
	 */
	public void removeObjectPicked(Object pickedObject) {
		removeObjectPicked(pickedObject, false);
	}
	
	/**
	 * Hides the wrap box and informs the listener only for SceneObjects.
	 */
	protected void removeObjectPicked(Object pickedObject, boolean notify) {
		if( pickedObject instanceof SceneObject ) {
			((SceneObject)pickedObject).showWrapBox(false);
			if (notify == true) {
				pickedObjectListener.clearObjectPicked((SceneObject)pickedObject);
			}
		}
		// Runs for any object, so non-SceneObjects are still removed from the picking list.
		pickingStatus.removeObjectFromList(pickedObject);
	}

	/**
	 * Hides every selected object's wrap box, then empties the PickingStatus.
	 */
	protected void resetPickedObjectList(boolean notify) {
			if (debug) { System.out.println("resetPickingStatus Liste wird Gelöscht."); }
		Object pickedObj= null;
		Enumeration pickedObjects= pickingStatus.getEnumerationOfPickedObjects();
		while( pickedObjects.hasMoreElements() ) {
			pickedObj= pickedObjects.nextElement();
			if( pickedObj instanceof SceneObject ) {
					if (debug) { System.out.println("resetPickingStatus actual Object : "+pickedObj); }
				((SceneObject)pickedObj).showWrapBox(false);
				if (notify == true) {
					// Called once for each SceneObject in the list, so with three selected objects
					// the listener receives three clear-all calls.
					pickedObjectListener.clearAllObjectsPicked();
				}
	        }
		}
		// Runs after the loop so the enumeration is not emptied while it is being read.
		pickingStatus.resetPickingStatus();
	}

	protected boolean isObjectPicked() {
		return pickingStatus.getPickingStatus();
	}
	
	protected Object getLastPickedObject() {
		return pickingStatus.getLastPickedObject();
	}

	/**
	 * Moves every selected SceneObject by the same delta, so their relative positions stay
	 * unchanged.
	 */
	protected void moveSelection(Vector3d delta) {
		Object pickedObj= null;
		selectionMoved= true;
		if(debug) { System.out.println("Selektierte Objecte werden verschoben."); }
		Enumeration pickedObjects= pickingStatus.getEnumerationOfPickedObjects();
		while( pickedObjects.hasMoreElements() ) {
			pickedObj= pickedObjects.nextElement();
			if( pickedObj instanceof SceneObject ) {
				if(debug) { System.out.println("Move actual Object : "+pickedObj+" um "+delta); }
				((SceneObject)pickedObj).move(delta);
			}
		}
	}

    /**
     * Set the identity data, but only if no identity data has been set before.
     *@param newIdentity is the new identity data to use.
     *@return always false
     */
    protected boolean setIdentity(IdentityData newIdentity) {
    	// The first identity set wins; later calls leave myIdentity unchanged.
    	boolean ret= false;
		if (myIdentity == null) { 
			myIdentity= newIdentity;
		}
		return ret;
    }
	
	/**
	 * Redirect the question to the IdentityData class
	 *@return String containing the display name.
	 */
	public String getName(){
		// These accessors depend on setIdentity having been called by a subclass.
		return myIdentity.getName();
	}

	/**
	 * Redirect the question to the IdentityData class
	 *@param name is to add to Object.
	 */
	public void setName(String name){
		myIdentity.setName(name);
	}
		
	/** 
	 * Redirect the question to the IdentityData class
	 * @return integer containing the unique ID number.
	 */
	public int getIDNumber(){
		return myIdentity.getIDNumber();
	}
		
	/** 
	 * Redirect the question to the IdentityData class
	 * @return String with the type of the object
	 */
	public String getType(){
		return myIdentity.getType();
	}
	
	/**
	 * Redirect the question to the IdentityData class
	 * @return String contains the string representation of the object identity
	 */
	public String getIdentityToString() {
		return myIdentity.toString();
	}

    
	/**
	 * Set once in the constructor from the attached world's box and returned directly by
	 * getBoundingBox.
	 */
	protected BoundingBox myBoundingBox= null; // copy of the boundingbox of the attached to object

	public final BoundingBox getBoundingBox() {
		return myBoundingBox;
	}
	
	/**
	 * A view accepts no bounds clients of its own, so these three methods always report false.
	 */
	public final boolean addApplyBoundsClient(BoundsIfc client) {
		return false;
	}
	
	public final boolean isApplyBoundsClient(BoundsIfc client) {
		return false;
	}
	
	public final boolean removeApplyBoundsClient(BoundsIfc client) {
		return false;
	}

	/**
	 * Does nothing for a view.
	 */
	public void applyBoundingBox() {
	}

	/**
	 * Last plane hit of the drag, set on the left press and after each drag step that hits the
	 * plane.
	 */
	private Point3d oldDragPos;

	/**
	 * Converts the mouse position into a point on a plane through centrePos, chosen by projection,
	 * by intersecting the pick ray with that plane; returns null when there is no intersection.
	 */
	protected Point3d getActualProjectionPoint(MouseEvent e, Point3d centerPos) {
		pickCanvas.setShapeLocation(e);
		PickShape pShape= (PickShape)(pickCanvas.getPickShape());
		PickRay pickRay= null;

		Point3d actualDragPos= null;

		if( debug ) { System.out.println("Pick Shape : "+pShape); }
		// A PickCone is reduced to a ray with the same origin and direction, and a PickRay is used
		// as it is.
		if( pShape instanceof PickCone) {
			PickCone pc= (PickCone)pShape;
			Point3d pOrigin= new Point3d();
			pc.getOrigin(pOrigin);
			if( debug ) { System.out.println("Pick Cone Origin   : "+pOrigin); }
			Vector3d pDirection= new Vector3d();
			pc.getDirection(pDirection);
			if( debug ) { System.out.println("Pick Cone Direction: "+pDirection); }
			pickRay= new PickRay(pOrigin, pDirection);
		}
		else if( pShape instanceof PickRay ) {
			pickRay= (PickRay)pShape;
		}
		
		// The box corners only span the plane; rayIntersectPlane treats the plane as unbounded, so
		// hits outside the box are still returned.
		Point3d minPoint= new Point3d();
		myBoundingBox.getLower(minPoint);
		Point3d maxPoint= new Point3d();
		myBoundingBox.getUpper(maxPoint);

		// The plane is parallel to the image plate, so dragging follows the screen whatever the
		// camera angle.
		if( projection == PROJECTION_XYZ ) {

			// Finds the centre of the image plate and converts it into virtual-world coordinates.
			double imagePlateHeight= myCanvas3D.getPhysicalHeight();
			double imagePlateWidth= myCanvas3D.getPhysicalWidth();
			Transform3D conversionFactorIPToVW= new Transform3D();
			myCanvas3D.getImagePlateToVworld(conversionFactorIPToVW);
			Point3d pointIPCenter= new Point3d();
			pointIPCenter.x= imagePlateWidth / 2;
			pointIPCenter.y= imagePlateHeight / 2;
			conversionFactorIPToVW.transform(pointIPCenter);
			// Build a projection plane from pointOne, pointTwo, pointThree taken from
			// the image plate and moved by the offset between the actual center and
			// the center of the image plate.

			Point3d pointOne= new Point3d(-1.0, -1.0, 0.0);
			if( debug ) { System.out.println("AbstractView:getActualProjectionPoint - PointOne (IP) : "+pointOne); }
			conversionFactorIPToVW.transform(pointOne);
			if( debug ) { System.out.println("AbstractView:getActualProjectionPoint - PointOne (VW) : "+pointOne); }
			// Every plate point gets the same offset of centrePos minus the plate centre; the
			// centre lies in the plate plane too, so the shifted plane stays parallel to the
			// screen and contains centrePos.
			pointOne.x+= (centerPos.x - pointIPCenter.x);
			pointOne.y+= (centerPos.y - pointIPCenter.y);
			pointOne.z+= (centerPos.z - pointIPCenter.z);
			Point3d pointTwo= new Point3d(-1.0, 1.0, 0.0);
			conversionFactorIPToVW.transform(pointTwo);
			pointTwo.x+= (centerPos.x - pointIPCenter.x);
			pointTwo.y+= (centerPos.y - pointIPCenter.y);
			pointTwo.z+= (centerPos.z - pointIPCenter.z);
			Point3d pointThree= new Point3d(1.0, -1.0, 0.0);
			conversionFactorIPToVW.transform(pointThree);
			pointThree.x+= (centerPos.x - pointIPCenter.x);
			pointThree.y+= (centerPos.y - pointIPCenter.y);
			pointThree.z+= (centerPos.z - pointIPCenter.z);

			Point3d[] xyz_Plane= { pointOne, pointTwo, pointThree };

			if( debug ) { System.out.println("Plane_XYZ: "+xyz_Plane); }
		
			// Three points define the plane, which is why the point count passed is 3.
			actualDragPos= rayIntersectPlane(pickRay, xyz_Plane, 3);
			if( debug ) { System.out.println("actual Drag Point: "+actualDragPos); }
		} else if( projection == PROJECTION_XY ) {

			// The plane lies at z = centrePos.z; with a centre at z = 2 every hit has z = 2, so
			// drag deltas have z = 0.
			Point3d[] xy_Plane= { new Point3d(minPoint.x, minPoint.y, centerPos.z), 
								  new Point3d(maxPoint.x, minPoint.y, centerPos.z), 
								  new Point3d(minPoint.x, maxPoint.y, centerPos.z) };

			if( debug ) { System.out.println("Plane_XY : "+xy_Plane); }
		
			actualDragPos= rayIntersectPlane(pickRay, xy_Plane, 3);
			if( debug ) { System.out.println("actual Drag Point: "+actualDragPos); }
		} else if( projection == PROJECTION_YZ ) {

			// The plane lies at x = centrePos.x, so drags move the selection only in y and z.
			Point3d[] yz_Plane= { new Point3d(centerPos.x, minPoint.y, minPoint.z), 
								  new Point3d(centerPos.x, minPoint.y, maxPoint.z), 
								  new Point3d(centerPos.x, maxPoint.y, minPoint.z) };

			if( debug ) { System.out.println("Plane_YZ : "+yz_Plane); }
		
			actualDragPos= rayIntersectPlane(pickRay, yz_Plane, 3);
			if( debug ) { System.out.println("actual Drag Point: "+actualDragPos); }
		} else if( projection == PROJECTION_XZ ) {

			// The plane lies at y = centrePos.y, so drags move the selection only in x and z.
			Point3d[] xz_Plane= { new Point3d(minPoint.x, centerPos.y, minPoint.z), 
								  new Point3d(maxPoint.x, centerPos.y, minPoint.z), 
								  new Point3d(minPoint.x, centerPos.y, maxPoint.z) };

			if( debug ) { System.out.println("Plane_XZ : "+xz_Plane); }
		
			actualDragPos= rayIntersectPlane(pickRay, xz_Plane, 3);
			if( debug ) { System.out.println("actual Drag Point: "+actualDragPos); }
		}

		// Stays null when projection matches none of the four constants or when rayIntersectPlane
		// finds no hit.
		return actualDragPos;
	}
	
	/**
	 * Uses the normal n = v1 × v2 and t = (n·p0 − n·o) / (n·d), giving the hit o + t·d. Example:
	 * for the plane z = 2 and a ray from (0, 0, 10) along (0, 0, −1), t = 8 and the hit is (0, 0,
	 * 2).
	 */
	public Point3d rayIntersectPlane(PickRay pickRay, Point3d[] coordinates, int index) {
		Point3d intersectionPoint= new Point3d();

		Vector3d vector1= new Vector3d();
		Vector3d vector2= new Vector3d();

		// Only three-point planes are supported; any other count yields null.
		if(index!=3) return null;

		// A short array or a null point is reported on stderr and yields null instead of throwing.
		try {
			vector1.x= coordinates[1].x - coordinates[0].x;
			vector1.y= coordinates[1].y - coordinates[0].y;
			vector1.z= coordinates[1].z - coordinates[0].z;
	
			vector2.x= coordinates[2].x - coordinates[0].x;
			vector2.y= coordinates[2].y - coordinates[0].y;
			vector2.z= coordinates[2].z - coordinates[0].z;
		} catch(NullPointerException npe) {
			System.err.println("AbstractView:rayIntersectPlane - NullPointerException :");
			System.err.println(npe);
			return null;			
		} catch(ArrayIndexOutOfBoundsException aioobe) {
			System.err.println("AbstractView:rayIntersectPlane - ArrayIndexOutOfBoundsException  :");
			System.err.println(aioobe);
			return null;			
		} catch(IllegalArgumentException iae) {
			System.err.println("AbstractView:rayIntersectPlane - IllegalArgumentException   :");
			System.err.println(iae);
			return null;			
		}

		Point3d rayOrigin= new Point3d();
		Vector3d rayDirection= new Vector3d();
		pickRay.get(rayOrigin, rayDirection);
	
		Vector3d planeNormale= new Vector3d();
		planeNormale.cross(vector1, vector2);
		// Collinear points give a zero normal and leave the plane undefined.
		if( planeNormale.length() == 0.0 ) {
			System.err.println("AbstractView:rayIntersectPlane - Fehler beim ermitteln der Normale der Ebene."); 
			return null;
		}

		// The numerator is the signed distance of the ray origin from the plane, scaled by the
		// length of the normal.
		double numerator= planeNormale.dot(new Vector3d(coordinates[0])) - planeNormale.dot(new Vector3d(rayOrigin));
		double denominator= planeNormale.dot(rayDirection);
		// A ray parallel to the plane never meets it.
		if( denominator == 0.0 ) { 
			System.err.println("AbstractView:rayIntersectPlane - PickRay laeuft Parallel zur Ebene."); 
			return null;
		}
		double distance= numerator / denominator;
		// A negative t would place the hit behind the ray origin, so it is rejected.
		if( distance < 0 ) { 
			System.err.println("AbstractView:rayIntersectPlane - PickRay schneidet die Ebene hinter dem ViewPanel."); 
			return null;
		}

		// Moves from the origin t times the direction; the direction is not normalised, so t is
		// measured in units of its length.
		intersectionPoint.x= rayOrigin.x + distance * rayDirection.x;
		intersectionPoint.y= rayOrigin.y + distance * rayDirection.y;
		intersectionPoint.z= rayOrigin.z + distance * rayDirection.z;

		return intersectionPoint;
	}

}
