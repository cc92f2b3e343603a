package de.alvifen.xgraph3d.test;

import de.alvifen.xgraph3d.XGraph3d;
import de.alvifen.xgraph3d.primitiv.SharedVRML;
import de.alvifen.xgraph3d.scene.AbstractScene;
import de.alvifen.xgraph3d.scene.BaseElement;
import de.alvifen.xgraph3d.scene.SceneObject;
import de.alvifen.xgraph3d.utils.XG3dColor;

/**
 * erzeugt mehrere SceneObjects mit BaseElementen vom Typ SharedVRML
 */
public final class VieleVRMLs implements XG3dColor {

  /**
   * hilfsmethode um unter Benutzung des Objektnamen und dem BaseElement
   * ein SceneObject zu erzeugen und dieses am übergebenen Objekt 
   * anzukoppeln.
   * @param name Name des Objektes
   * @param baseObj das zu benutzende BaseObjektes
   * @param addTo Objekt an das angekoppelt werden soll
   * @param x x-Komponente des Translationsvektors
   * @param y y-Komponente des Translationsvektors
   * @param z z-Komponente des Translationsvektors
   * @return der erzeugte SceneObject
   */
  public static  SceneObject addVrml(String name, BaseElement baseObj, 
                         AbstractScene addTo, double x, double y, double z) {
    // The position is given at construction, before anything is attached.
    SceneObject sObj = new SceneObject(name, x, y, z); 
    // baseObj is attached before sObj goes to addTo; sObj is returned even when addTo.addChild
    // does not accept it, since that result is ignored.
    sObj.addChild(baseObj);
    addTo.addChild(sObj);
    return sObj;
  }
  
  public static void main(String[] args) {
    XGraph3d xgraph = new XGraph3d();

    xgraph.showWindow(50,50);

    // The nine models form a grid: x is 0, 4 or 8 and y is 4, 0 or -4; the y = 4 row sits at z =
    // 1, the others at z = 0.
    BaseElement op10_vrml = new SharedVRML("OP-10",".\\images\\op-10.wrl");
    addVrml("OP 10", op10_vrml, xgraph.getStdLand(), 4.0, 4.0, 1.0); 
    
    // Paths are relative to the working directory and use backslash separators.
    BaseElement op100_vrml = new SharedVRML("OP-100",".\\images\\OP-100_opti.wrl");    
    addVrml("OP 100", op100_vrml, xgraph.getStdLand(), 8.0, 4.0, 1.0); 
    
    BaseElement op110_vrml = new SharedVRML("OP-110",".\\images\\op110.wrl");    
    addVrml("OP 110", op110_vrml, xgraph.getStdLand(), 0.0, 4.0, 1.0); 

    
    BaseElement op123_vrml = new SharedVRML("OP-123",".\\images\\op123.wrl");    
    addVrml("OP 123", op123_vrml, xgraph.getStdLand(), 4.0, 0.0, 0.0); 

    BaseElement op20_vrml = new SharedVRML("OP-20",".\\images\\op20.wrl");    
    addVrml("OP 20", op20_vrml, xgraph.getStdLand(), 0.0, 0.0, 0.0); 

    BaseElement op230_vrml = new SharedVRML("OP-230",".\\images\\op230robi.wrl");    
    addVrml("OP 230", op230_vrml, xgraph.getStdLand(), 8.0, 0.0, 0.0); 

    BaseElement op30_vrml = new SharedVRML("OP-30",".\\images\\op30.wrl");    
    addVrml("OP 30", op30_vrml, xgraph.getStdLand(), 4.0, -4.0, 0.0); 

    BaseElement op30_2_vrml = new SharedVRML("OP-30-2",".\\images\\op30-2.wrl");    
    addVrml("OP 30-2", op30_2_vrml, xgraph.getStdLand(), 0.0, -4.0, 0.0); 

    BaseElement op40_vrml = new SharedVRML("OP-40",".\\images\\op40.wrl");    
    addVrml("OP 40", op40_vrml, xgraph.getStdLand(), 8.0, -4.0, 0.0); 
  }
}
