/*
 * Shows one sphere element shared by two SceneObjects at x = -3 and x = 3, where the second is
 * attached as a child of the first, not of the land.
 */
package de.alvifen.xgraph3d.test;

import de.alvifen.xgraph3d.XGraph3d;
import de.alvifen.xgraph3d.primitiv.SharedSphere;
import de.alvifen.xgraph3d.scene.BaseElement;
import de.alvifen.xgraph3d.scene.SceneObject;
import de.alvifen.xgraph3d.utils.XG3dColor;

public class Kugel implements XG3dColor {

  public static void main(String[] args) {
    XGraph3d xgraph = new XGraph3d();

    xgraph.showWindow(50,50);
    
    SceneObject geoK = new SceneObject("Kugel1",-3.0, 1.0, 1.0);
  
    BaseElement kugel = new SharedSphere("Kugel", 1.5f, XG3dColor.CYAN);
    geoK.addChild(kugel);

    Object weg = xgraph.getStdLand().addChild(geoK);

    SceneObject geoK2 = new SceneObject("Kugel2",3.0, 1.0, 1.0);
    // The same kugel instance already added to geoK.
    geoK2.addChild(kugel);
    weg = geoK.addChild(geoK2);
  }
}
