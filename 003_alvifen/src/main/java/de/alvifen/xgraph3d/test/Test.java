/*
 * Places a VRML model in a SceneObject at (-4, -6, 0) and attaches that object to the standard
 * land. It then detaches the model and adds a second one to the object that is already in the
 * scene.
 */
package de.alvifen.xgraph3d.test;

import de.alvifen.xgraph3d.XGraph3d;
import de.alvifen.xgraph3d.primitiv.SharedVRML;
import de.alvifen.xgraph3d.scene.BaseElement;
import de.alvifen.xgraph3d.scene.SceneObject;

public class Test {

  public static void main(String[] args) {
    XGraph3d xgraph = new XGraph3d();

    xgraph.showWindow(50,50);
    
    BaseElement senke_vrml = new SharedVRML("Senke",".\\images\\Senke2.wrl");
    BaseElement verteilwagen_vrml = new SharedVRML("Verteilwagen",".\\images\\Verteilwagen2.wrl");

    SceneObject verteilwagen = new SceneObject("Verteilwagen", -4.0,  -6.0, 0.0);

    Object baseLink = verteilwagen.addChild(verteilwagen_vrml);

    xgraph.getStdLand().addChild(verteilwagen);
    // Removes what addChild returned earlier, not the verteilwagen_vrml element itself.
    verteilwagen.removeChild(baseLink);

    
    verteilwagen.addChild(senke_vrml);
  }
}
