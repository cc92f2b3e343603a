/*
 * Loads two VRML files from an images folder one level above the working directory and places both
 * at the origin of the standard land, each in its own SceneObject.
 */
package de.alvifen.xgraph3d.test;

import de.alvifen.xgraph3d.XGraph3d;
import de.alvifen.xgraph3d.primitiv.SharedVRML;
import de.alvifen.xgraph3d.scene.AbstractScene;
import de.alvifen.xgraph3d.scene.BaseElement;
import de.alvifen.xgraph3d.scene.SceneObject;

public class vrmlTest {

  /**
   * Wraps baseObj in a new SceneObject translated to (x, y, z), hangs that under addTo and returns
   * it.
   */
  public static  SceneObject addVrml(String name, BaseElement baseObj, 
                         AbstractScene addTo, double x, double y, double z) {
    SceneObject sObj = new SceneObject(name, x, y, z); 
    sObj.addChild(baseObj);
    addTo.addChild(sObj);
    return sObj;
  }
  
  public static void main(String[] args) {
    XGraph3d xgraph = new XGraph3d();

    xgraph.showWindow(50,50);

    BaseElement quelle_vrml = new SharedVRML("Quelle","..\\images\\Jonas_VRMLs\\Quelle2.wrl");    
    VieleVRMLs.addVrml("Quelle", quelle_vrml, xgraph.getStdLand(), 0.0, 0.0, 0.0); 

    BaseElement palette_blau_vrml = new SharedVRML("palette_blau","..\\images\\Jonas_VRMLs\\palette-blau_2.wrl");    
    VieleVRMLs.addVrml("palette_blau", palette_blau_vrml, xgraph.getStdLand(), 0.0, 0.0, 0.0); 
   }
}
