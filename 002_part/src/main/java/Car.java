import de.alvifen.units.PermanentUnit;
import de.alvifen.util.attribute.Attribute;

import javax.vecmath.Vector3d;

/** ein auto */

public class Car extends PermanentUnit {

  protected PermanentUnit get;
  protected PermanentUnit put; 
  // die richtung, in der sich das transportfahrzeug bewegen kann
  protected Vector3d direction = new Vector3d(1,0,0);

  public static Attribute attribute[]=
    {
      new Attribute("Direction", "direction", "Car", Vector3d.class, 2)
    };


  public Car() {
    String vrmlFile = "verteilwagen2.wrl";
    setVrmlFile(vrmlFile);
  }

  /** der wagen beginnt, entlang seiner direction zu fahren. */
  public double moveTo(PermanentUnit dest) {

    Vector3d dir = new Vector3d(direction);
    // Scales a copy to unit length. A zero-length direction divides by zero and makes every
    // component NaN.
    dir.scale(1/direction.length());
    if (debug) System.out.println(this +" dir "+dir+" length "+ dir.length());

    // das skalarprodukt, um zu wissen, ob er vorwaerts oder rueckwarts muss
    double w = dir.dot(connection(dest));
    if (debug) System.out.println(this + " Factor "+w);



    // der wagen faehrt entlang seiner direction, skaliert mit dem faktor

    Vector3d destPos = new Vector3d(dir);    
    // The car moves only along its direction, and the sideways part is dropped. For example, dir
    // (1,0,0) and a connection of (-3,2,0) give w = -3, a move of 3 units backwards.
    destPos.scale(w);
    if (debug) System.out.println(this +" Vector "+destPos);

    // berechnung der neuen position
    Vector3d ziel = new Vector3d(this.getPosition());
    ziel.add(destPos);
    this.moveAbsolute(ziel);  
    // Returns the signed distance. Get uses its absolute value to work out the travel time.
    return w; 
  }

  public PermanentUnit whereToGo(PermanentUnit pu) {
    // Always returns the first child, whatever pu is.
    return (PermanentUnit) getChild(0);
  }

  public void setDirection(Vector3d v) {
    direction = v;
  }

  public Vector3d getDirection() {
    return direction;
  }
}
