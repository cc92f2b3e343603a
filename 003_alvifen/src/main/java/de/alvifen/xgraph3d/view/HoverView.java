package de.alvifen.xgraph3d.view;

import com.sun.j3d.utils.behaviors.vp.OrbitBehavior;
import com.sun.j3d.utils.universe.MultiTransformGroup;
import com.sun.j3d.utils.universe.ViewingPlatform;

import de.alvifen.interfaces.SfxStdConstants;
import de.alvifen.xgraph3d.identity.IdentityControl;
import de.alvifen.xgraph3d.scene.AbstractScene;
import de.alvifen.xgraph3d.scene.AbstractWorld;
import de.alvifen.xgraph3d.scene.BoundsIfc;
import de.alvifen.xgraph3d.scene.World;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.ViewPlatform;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.vecmath.Point3d;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * A view whose ViewingPlatform carries an OrbitBehavior. It hangs under a World locale or an
 * AbstractScene root group and offers presets that frame an axis-aligned box.
 */
public class HoverView extends AbstractView {
  
  /**
   * Axis codes for setViewPosition. The sign picks the direction and the magnitude picks x, y or z
   * of the up axis.
   */
  static final public int POSITIVE_X_AXIS =  1;
  static final public int POSITIVE_Y_AXIS =  2;
  static final public int POSITIVE_Z_AXIS =  3;
  static final public int NEGATIVE_X_AXIS = -1;
  static final public int NEGATIVE_Y_AXIS = -2;
  static final public int NEGATIVE_Z_AXIS = -3;
  
  private ViewingPlatform myViewingPlatform = null;
  private OrbitBehavior orbit;
  
  /**
   * Order matters: the platform must exist before createView, the view before the Canvas3D, and
   * the canvas before the OrbitBehavior that listens on it. The listener casts below throw
   * ClassCastException at construction unless this class implements all three interfaces.
   */
  public HoverView (
    String           name, 
    AbstractWorld    world, 
    Object myListener
  ) {
    // aufruf super mit parametern ...
    super (world, myListener);
			// Identity setzen ...
    setIdentity (IdentityControl.newIdentity (this, name, "View"));
    // Create ViewingPlatform ...
    myViewingPlatform = new ViewingPlatform ();
    // set variable myViewPlatform ...
    myViewPlatform = myViewingPlatform.getViewPlatform ();
    // view objekt erzeugen ..
    createView (myViewPlatform);
    // window resize policy ..
    myView.setWindowResizePolicy (0);
    // Window movement policy ..
    myView.setWindowMovementPolicy (0);
    // Eyepoint policy of view 
    myView.setWindowEyepointPolicy (2);
    // Canvas3D ..
    myCanvas3D = createCanvas3D (myView);
    // Orbitbehavior erzeugen ..
    orbit = new OrbitBehavior (getCanvas3D() , 112) {
      // Java 3D erkennt die mittlere Taste am Alt-, die rechte am Meta-Modifier, wie AWT sie bis Java 8 meldete
      protected void processMouseEvent (MouseEvent e) {
        // A left button yields 0, and the event is passed on unchanged.
        int button = SwingUtilities.isMiddleMouseButton (e) ? InputEvent.ALT_DOWN_MASK
                   : SwingUtilities.isRightMouseButton (e) ? InputEvent.META_DOWN_MASK : 0;
        // MouseEvent has no public setter for its modifiers, so a copy is built. Every other field
        // is carried over so position, click count and button stay the same.
        if (button != 0)
          e = new MouseEvent (e.getComponent (), e.getID (), e.getWhen (), e.getModifiersEx () | button,
                              e.getX (), e.getY (), e.getClickCount (), e.isPopupTrigger (), e.getButton ());
        super.processMouseEvent (e);
      }
    };
    // Wie nach dem Loslassen: erst ein Mausdruck gibt Rotation, Zoom oder Translation frei
    orbit.setRotateEnable (false);
    orbit.setZoomEnable (false);
    orbit.setTranslateEnable (false);
    // UpperBoundary setzen ...
    BoundingSphere bs = new BoundingSphere (getBoundingBox());
    // Anhängen an Behavior ..
    orbit.setSchedulingBounds (bs);
    // SetZoom Factor
    orbit.setZoomFactor (3 * 1.0);
    // Orbitbehavior setzen ...
    myViewingPlatform.setViewPlatformBehavior (orbit);
    // Setzt die Perspektive Projektion wieder auf den Nominalwert.
    myViewingPlatform.setNominalViewingTransform ();
    // Add an MouseListener to the Canvas3D
    getCanvas3D ().addMouseListener ((MouseListener)this);
    // Add an MouseMotionListener to the Canvas3D
    getCanvas3D ().addMouseMotionListener ((MouseMotionListener)this);
    // Add an MouseWheelListener to the Canvas3D
    getCanvas3D ().addMouseWheelListener ((MouseWheelListener)this);
    if (debug && debug) {
      System.out.println ("getCancas3D ( ) : " + getCanvas3D ( ));
      System.out.println ("myCancas3D : " + myCanvas3D);
    }
    // einhängen der myViewingPlatform je nach Elternobjekt
    if (attachedToObject instanceof World) {
      // SceneGraph einhängen
      attachedToObject.getLocale ().addBranchGraph (myViewingPlatform);
      // view einhängen
      showView (getCanvas3D ());
    } else {
      // Any other parent only prints an error. The platform then stays detached and showView is
      // skipped, but setPickingAbilitys still runs.
      if (attachedToObject instanceof AbstractScene ) {
	( (AbstractScene)attachedToObject).getRootGroup ( ).addChild ( myViewingPlatform );
	// view einhängen
	showView (getCanvas3D ());
      } else {
	System.err.println ("Fehler bei dem einhängen der ViewGroup");
	System.err.println ("Falsche Klasse! Der View kann nur in Objekte");
	System.err.println ("World und LandObject eingeangen werden!!");
      }
    }
    // setzten der PickingAbility , erst wenn er fertig initialisiert wurde ..
    // dann aufruf !!
    setPickingAbilitys ();
    if (debug) 
      System.out.println ("Bounds of HoverView:" + myBoundingBox);
  }
  
  
  private ViewPlatform createViewPlatform ( ) {
    ViewPlatform myViewPlatform = new ViewPlatform ( );
    // Viewattach policy ..
    myViewPlatform.setViewAttachPolicy (2);
    return myViewPlatform;
  }
  
  
  /**
   * Copies the parent's box into this view's box, which is created on the first call. It also
   * widens the orbit scheduling sphere by 10 units. Example: a box from (-5,-5,-5) to (5,5,5)
   * gives radius 8.66, which becomes 18.66. The constructor's sphere has no such padding.
   */
  public void applyBoundingBox (BoundsIfc boundsObject) {
    // Anm : beim setzen von Bounds setzt man nur die Bounds der Regions,
    //       die Orbitbehavior verwendet diese Regionsdaten.
    if (debug) {
      System.out.println ( "ApplyBounds in HoverView:" );
      System.out.println ("Old Bounds : " + myBoundingBox);
    }
    // Bounds Object generieren ...
    if (myBoundingBox == null) {
      myBoundingBox = new BoundingBox ( );
    }
    if (debug) {
      System.out.println ("Parent : " + attachedToObject.getIdentityToString ());
      System.out.println ("Parent Bounds : " + attachedToObject.getBoundingBox ());
    }
    // Set Boundingbox of this view on the boundingbox of the parent
    myBoundingBox.set (attachedToObject.getBoundingBox ());
    // Nun auch den ORBITBehaviour noch anpassen ..
    BoundingSphere bs = new BoundingSphere (getBoundingBox ());
    // Anpasen von bs
    bs.setRadius ( 10 + bs.getRadius ( ));
    // Anhängen an Behavior ..
    orbit.setSchedulingBounds (bs);
    if (debug) {
      System.out.println ("New Bounds : " + myBoundingBox);
    }
  }
  
  
  /**
   * Starts from the disabled state set in the constructor. The zoom and translation toggles below
   * work the same way.
   */
  protected void activateRotation (boolean newStatus) {
    orbit.setRotateEnable (newStatus);
    if (debug) {
      System.out.println ("Rotation Status : " + newStatus);
    }
  }
  
  protected void activateZoom (boolean newStatus) {
    orbit.setZoomEnable (newStatus);
    if (debug) {
      System.out.println ("Zoom Status : " + newStatus);
    }
  }
  
  protected void activateTranslation (boolean newStatus) {
    orbit.setTranslateEnable (newStatus);
    if (debug) {
      System.out.println ("Translation Status : " + newStatus);
    }
  }
  
  
  /*****************************************************************************
   ** 
   ** printLocation : Methode zum Ausspischen der aktuellen Lage des Viewinterface
   **
   ******************************************************************************
   ** 
   ** @param : --
   ** @return: void
   **  
   ****************************************************************************/
  
  public void printLocation ( ) {
    // Dazu holen wir erstmal die Transformationsgruppen des Viewinterface
    MultiTransformGroup mTG = myViewingPlatform.getMultiTransformGroup ();
    // Anzahl ermitteln
    int anzahlTG = mTG.getNumTransforms ();
    // The product is built in index order, T0*T1*..., starting from identity. The printed count is
    // the number of groups.
    TransformGroup tgs = new TransformGroup ();
    Transform3D actTrans = new Transform3D ();
    Transform3D tmpTrans = new Transform3D ();
    int i;
    // Anhand der tgs nun die aktuelle Position ermitteln ...
    for (i = 0; i < anzahlTG; i++) {
      tgs = (TransformGroup)mTG.getTransformGroup (i);
      tgs.getTransform (tmpTrans);
      actTrans.mul (tmpTrans);
    }
    // ausgabe ...
    System.out.println ("anzahlTGs : " + i);
    System.out.println ("Actual Location of View ; " + SfxStdConstants.LF + actTrans);
  }
  
   /*****************************************************************************
   ** 
   ** printFieldOfView : Methode zum Ausspischen des aktuellen Viewsichtbereichs
   **
   ******************************************************************************
   ** 
   ** @param : --
   ** @return: void
   **  
   ****************************************************************************/
  
  public void printFieldOfView ( ) {
    // Radians to degrees. Java 3D's default PI/4 prints 45.
    System.out.println ( "Field of View in Degrees : " + 180 * myCanvas3D.getView ( ).getFieldOfView ( ) / Math.PI);
  }  
  
  
  // setTopViewAutoZoom : Blick von oben auf den Bereich minPoint .. maxPoint
  
  public void setTopViewAutoZoom (Point3d minPoint, Point3d maxPoint) {
    // Dazu holen wir erstmal die Transformationsgruppen des Viewinterface
    MultiTransformGroup mTG = myViewingPlatform.getMultiTransformGroup ();
    // Anzahl ermitteln
    int anzahlTG = mTG.getNumTransforms ();
    // Only group 0 receives the camera placement. The loop below gives the other groups zero
    // translation and scale 1, so earlier offsets there do not add to it.
    TransformGroup tgs = (TransformGroup)mTG.getTransformGroup (0);
    Vector3d dir = new Vector3d ();
    // direction fürs Top-View
    dir.z = -1;
    // POSITIVE_Y_AXIS makes +y point up on screen while looking down -z.
    setViewPosition (tgs, minPoint, maxPoint, dir, POSITIVE_Y_AXIS);
    // übrige Transformationsgruppen zurücksetzen
    for (int i = 1; i < anzahlTG; i++) {
      tgs = (TransformGroup)mTG.getTransformGroup (i);
      tgs.setTransform ( new Transform3D (new Quat4f ( ), new Vector3f (0.0f, 0.0f, 0.0f), 1.0f));
    }
  }
  
  // setTopViewAutoZoomWhenShown : wie setTopViewAutoZoom, sobald der Canvas gezeichnet
  // wurde und seine Groesse kennt (vorher kann setViewPosition den Blick nicht berechnen)
  
  public void setTopViewAutoZoomWhenShown (final Point3d minPoint, final Point3d maxPoint) {
    // A javax.swing Timer fires on the event thread every 100 ms until the canvas reports a
    // positive physical size. It keeps running as long as the canvas has none, and each call
    // starts its own timer.
    final Timer wait = new Timer (100, null);
    wait.addActionListener (new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        // Same condition under which setViewPosition would return without moving the camera.
        if (myCanvas3D.getPhysicalWidth () > 0.0 && myCanvas3D.getPhysicalHeight () > 0.0) {
          wait.stop ();
          setTopViewAutoZoom (minPoint, maxPoint);
        }
      }
    });
    wait.start ();
  }
  
  // setFrontViewAutoZoom : Blick von vorne auf den Bereich minPoint .. maxPoint
  
  public void setFrontViewAutoZoom (Point3d minPoint, Point3d maxPoint) {
    // Dazu holen wir erstmal die Transformationsgruppen des Viewinterface
    MultiTransformGroup mTG = myViewingPlatform.getMultiTransformGroup ();
    // Anzahl ermitteln
    int anzahlTG = mTG.getNumTransforms ();
    TransformGroup tgs = (TransformGroup)mTG.getTransformGroup (0);
    Vector3d dir = new Vector3d ();
    // direction fürs Front-View
    dir.y = 1;
    setViewPosition (tgs, minPoint, maxPoint, dir, POSITIVE_Z_AXIS);
    for (int i = 1; i < anzahlTG; i++) {
      tgs = (TransformGroup)mTG.getTransformGroup (i);
      tgs.setTransform ( new Transform3D (new Quat4f ( ), new Vector3f (0.0f, 0.0f, 0.0f), 1.0f));
    }
  }
  
  // setRightViewAutoZoom : Blick von rechts auf den Bereich minPoint .. maxPoint
  
  public void setRightViewAutoZoom (Point3d minPoint, Point3d maxPoint) {
    // Dazu holen wir erstmal die Transformationsgruppen des Viewinterface
    MultiTransformGroup mTG = myViewingPlatform.getMultiTransformGroup ();
    // Anzahl ermitteln
    int anzahlTG = mTG.getNumTransforms ();
    TransformGroup tgs = (TransformGroup)mTG.getTransformGroup (0);
    Vector3d dir = new Vector3d ();
    // direction fürs Right-View
    dir.x = -1;
    setViewPosition (tgs, minPoint, maxPoint, dir, POSITIVE_Z_AXIS);
    for (int i = 1; i < anzahlTG; i++) {
      tgs = (TransformGroup)mTG.getTransformGroup (i);
      tgs.setTransform ( new Transform3D (new Quat4f ( ), new Vector3f (0.0f, 0.0f, 0.0f), 1.0f));
    }
  }
  
  // setLeftViewAutoZoom : Blick von links auf den Bereich minPoint .. maxPoint
  
  public void setLeftViewAutoZoom (Point3d minPoint, Point3d maxPoint) {
    // Dazu holen wir erstmal die Transformationsgruppen des Viewinterface
    MultiTransformGroup mTG = myViewingPlatform.getMultiTransformGroup ();
    // Anzahl ermitteln
    int anzahlTG = mTG.getNumTransforms ();
    TransformGroup tgs = (TransformGroup)mTG.getTransformGroup (0);
    Vector3d dir = new Vector3d ();
    // direction fürs Left-View
    dir.x = 1;
    setViewPosition (tgs, minPoint, maxPoint, dir, POSITIVE_Z_AXIS);
    for (int i = 1; i < anzahlTG; i++) {
      tgs = (TransformGroup)mTG.getTransformGroup (i);
      tgs.setTransform ( new Transform3D (new Quat4f ( ), new Vector3f (0.0f, 0.0f, 0.0f), 1.0f));
    }
  }
  
  // setBottomViewAutoZoom : Blick von unten auf den Bereich minPoint .. maxPoint
  
  public void setBottomViewAutoZoom (Point3d minPoint, Point3d maxPoint) {
    // Dazu holen wir erstmal die Transformationsgruppen des Viewinterface
    MultiTransformGroup mTG = myViewingPlatform.getMultiTransformGroup ();
    // Anzahl ermitteln
    int anzahlTG = mTG.getNumTransforms ();
    TransformGroup tgs = (TransformGroup)mTG.getTransformGroup (0);
    Vector3d dir = new Vector3d ();
    // direction fürs Bottom-View
    dir.z = 1;
    setViewPosition (tgs, minPoint, maxPoint, dir, NEGATIVE_Y_AXIS);
    for (int i = 1; i < anzahlTG; i++) {
      tgs = (TransformGroup)mTG.getTransformGroup (i);
      tgs.setTransform ( new Transform3D (new Quat4f ( ), new Vector3f (0.0f, 0.0f, 0.0f), 1.0f));
    }
  }
  
  // setBackViewAutoZoom : Blick von hinten auf den Bereich minPoint .. maxPoint
  
  public void setBackViewAutoZoom (Point3d minPoint, Point3d maxPoint) {
    // Dazu holen wir erstmal die Transformationsgruppen des Viewinterface
    MultiTransformGroup mTG = myViewingPlatform.getMultiTransformGroup ();
    // Anzahl ermitteln
    int anzahlTG = mTG.getNumTransforms ();
    TransformGroup tgs = (TransformGroup)mTG.getTransformGroup (0);
    Vector3d dir = new Vector3d ();
    // direction fürs Back-View
    dir.y = -1;
    setViewPosition (tgs, minPoint, maxPoint, dir, POSITIVE_Z_AXIS);
    for (int i = 1; i < anzahlTG; i++) {
      tgs = (TransformGroup)mTG.getTransformGroup (i);
      tgs.setTransform ( new Transform3D (new Quat4f ( ), new Vector3f (0.0f, 0.0f, 0.0f), 1.0f));
    }
  }
  
  // setISOViewAutoZoom : isometrischer Blick auf den Bereich minPoint .. maxPoint
  
  public void setISOViewAutoZoom (Point3d minPoint, Point3d maxPoint) {
    // Dazu holen wir erstmal die Transformationsgruppen des Viewinterface
    MultiTransformGroup mTG = myViewingPlatform.getMultiTransformGroup ();
    // Anzahl ermitteln
    int anzahlTG = mTG.getNumTransforms ();
    TransformGroup tgs = (TransformGroup)mTG.getTransformGroup (0);
    // direction fürs ISO-View
    Vector3d dir = new Vector3d (662.62, 748.955, -707);
    setViewPosition (tgs, minPoint, maxPoint, dir, POSITIVE_Z_AXIS);
    for (int i = 1; i < anzahlTG; i++) {
      tgs = (TransformGroup)mTG.getTransformGroup (i);
      tgs.setTransform ( new Transform3D (new Quat4f ( ), new Vector3f (0.0f, 0.0f, 0.0f), 1.0f));
    }
  }
    
    
  /**
   * Puts the camera on the line through the box center, against viewDirection, far enough back
   * that a sphere of half the box diagonal fits the view angle. It normalizes viewDirection in
   * place, so callers pass a fresh vector. Without a physical canvas size it returns and leaves
   * viewTG as it was.
   */
  private void setViewPosition (TransformGroup viewTG, Point3d minPoint, Point3d maxPoint, Vector3d viewDirection, int axis) {
    double radiusOfView;
    // Herstellen einer Einheitslänge des Direction Vektors ..
    viewDirection.normalize ();
    // Midpoint der Objektgröße
    Point3d viewCenter = new Point3d ((maxPoint.x + minPoint.x ) / 2.0, (maxPoint.y + minPoint.y ) / 2.0, (maxPoint.z + minPoint.z ) / 2.0);
    // Punkt, von welchem aus gesehen wird ..
    Point3d viewPoint;
    // Dimensionen des Canvas für die Ermittlung des imagePlateRatio z.B. in Metern 
    double imagePlateHeight = myCanvas3D.getPhysicalHeight ();
    double imagePlateWidth =  myCanvas3D.getPhysicalWidth ();
    // Verhältnis des physikalischen Canvas 
    double screenRatio = 1;
    // Verhältnis des virtuellen Canvas 
    double virtualRatio = 0;
    if (imagePlateHeight > 0.0 && imagePlateWidth > 0.0) {
      screenRatio = imagePlateHeight / imagePlateWidth;
    } else {
      return;
    }
    // With no x extent the quotient is infinite, or NaN if there is no y extent either. NaN
    // compares false below, so the full field of view is used.
    virtualRatio = (maxPoint.y - minPoint.y ) / (maxPoint.x - minPoint.x );
    double viewAngle;
    Transform3D viewPosition;
    // FieldOfView
    double fieldOfView = myView.getFieldOfView ();
    // When the box is relatively taller than the screen, the angle is narrowed to fit the height
    // with a 4% margin. Java 3D's field of view spans the width. Example: fov PI/4 and
    // height/width 0.75 give 2*atan(0.75*0.4142*0.96) = 0.58 rad, about 33 degrees.
    if (screenRatio < virtualRatio) {
      viewAngle =(2.0 * Math.atan (imagePlateHeight * Math.tan (fieldOfView / 2.0) / imagePlateWidth * 0.96));
    } else {
     viewAngle = fieldOfView;
    }
    // Berechnung Radius of View
    double powX = Math.pow ((maxPoint.x - minPoint.x) /2.0 , 2);
		powX = (powX == Double.NaN) ? 0.0 : powX; 
    double powY = Math.pow ((maxPoint.y - minPoint.y) /2.0 , 2);
    powY = (powY == Double.NaN) ? 0.0 : powY;
		double powZ = Math.pow ((maxPoint.z - minPoint.z) /2.0 , 2);
    powZ = (powZ == Double.NaN) ? 0.0 : powZ;
    // Nun der Radius des zu betrachtenden Volumens
    radiusOfView =  (Math.sqrt (powX + powY + powZ) );
    if (radiusOfView == Double.NaN) {
			// Fehler ausspucken ... 
			System.err.println ( "Fehler in HoverView.setViewPosition !" );
      System.err.println ( "  cannot calculate radiusOfView. " );
			return;
    }
    double viewDistance;
    // Adjust Up direction
    Vector3d adjustAxis = new Vector3d (); 
    // Dimension/AxisAngle Festlegung
    switch (axis) {
      // Any axis code not listed here leaves adjustAxis at zero, which also makes the up vector
      // zero.
      case POSITIVE_X_AXIS: adjustAxis.x =  -1.0; break;
      case POSITIVE_Y_AXIS: adjustAxis.y =  -1.0; break;
      case POSITIVE_Z_AXIS: adjustAxis.z =  -1.0; break;
      case NEGATIVE_X_AXIS: adjustAxis.x =   1.0; break;
      case NEGATIVE_Y_AXIS: adjustAxis.y =   1.0; break;
      case NEGATIVE_Z_AXIS: adjustAxis.z =   1.0; break;
    } 
    // ViewDirection invertieren
    Vector3d invViewDirection = new Vector3d (viewDirection);
    invViewDirection.x *= -1.0;
    invViewDirection.y *= -1.0;
    invViewDirection.z *= -1.0;
    // Up-Vektor über zwei Kreuzprodukte aus Achse und invertierter Blickrichtung
    Vector3d c1 = new Vector3d ();
    // (a x v) x v equals v(a.v) - a for a unit v, so up is the chosen axis with its share along
    // the view direction removed. Example top view: a = (0,-1,0) and v = (0,0,1) give c1 =
    // (-1,0,0) and up = (0,1,0). An axis parallel to the view gives a zero up vector.
    c1.cross (adjustAxis, invViewDirection);
    Vector3d axisUpDirection = new Vector3d ();
    axisUpDirection.cross (c1, invViewDirection);
    // Abstand der Kamera zum Objekt ..
    viewDistance = (radiusOfView / Math.tan ((viewAngle / 2.0)));
    // Nun den Vektor für viewDirection subtrahieren ...
    viewPoint = new Point3d (viewCenter);
    // Step back from the center against the view direction. Example top view: center (0,0,0),
    // direction (0,0,-1) and distance 7.24 give (0,0,7.24).
    viewPoint.x = viewPoint.x - (viewDirection.x * viewDistance);
    viewPoint.y = viewPoint.y - (viewDirection.y * viewDistance);
    viewPoint.z = viewPoint.z - (viewDirection.z * viewDistance);
    // Setzen des Blickpunkts zum Objekt ..
    viewPosition = new Transform3D();
    // lookAt yields the world-to-eye transform. The inverse, eye-to-world, is what the platform
    // TransformGroup must hold.
    viewPosition.lookAt(viewPoint, viewCenter, axisUpDirection);
    viewPosition.invert();
    // Setzen eines neuen Transformgroup transform
    viewTG.setTransform (viewPosition);
    // Alle Parameter ausgeben ... 
    if (debug) {
      System.out.println ("View Center      : " + viewCenter);
      System.out.println ("View Point       : " + viewPoint);
      System.out.println ("viewDirection    : " + viewDirection);
      System.out.println ("Radius           : " + radiusOfView);
      System.out.println ("viewDistance     : " + viewDistance);
      System.out.println ("screenRatio      : " + screenRatio);
      System.out.println ("virtualRatio     : " + virtualRatio);
      System.out.println ("powX             : " + powX);
      System.out.println ("powY             : " + powY);
      System.out.println ("powZ             : " + powZ);
      System.out.println ("Field of View    : " + fieldOfView);
      System.out.println ("viewAngle        : " + viewAngle);
      System.out.println ("View Position    : " + SfxStdConstants.LF + viewPosition);
      System.out.println ("View TG          : " + viewTG);
    }
  }
  
}
