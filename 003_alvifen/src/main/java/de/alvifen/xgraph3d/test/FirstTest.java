/*
 * Builds a demo scene in a window. Several SceneObjects each wrap either a shared VRML element or
 * a sphere. They are hung under the standard land or under one another, then shifted by repeated
 * move calls. At the end, geoM moves from geoK to the land and geo3 is passed to deleteChild.
 */
package de.alvifen.xgraph3d.test;

import de.alvifen.xgraph3d.XGraph3d;
import de.alvifen.xgraph3d.primitiv.SharedSphere;
import de.alvifen.xgraph3d.primitiv.SharedVRML;
import de.alvifen.xgraph3d.scene.BaseElement;
import de.alvifen.xgraph3d.scene.SceneObject;
import de.alvifen.xgraph3d.utils.XG3dColor;

import javax.vecmath.Vector3f;

public class FirstTest implements XG3dColor {

  public static void main(String[] args) {
    XGraph3d xgraph = new XGraph3d();

    xgraph.showWindow(50,50);
    
    SceneObject geo1 = new SceneObject("geo1");
    // The one vrml1 element is later added to geoM, geo2, geo3 and geo4 as well, so all of these
    // share it.
    BaseElement vrml1 = new SharedVRML("vrml1", ".\\images\\Friseur_2.wrl");
    geo1.addChild(vrml1);
    
    Object weg = xgraph.getStdLand().addChild(geo1);

    Vector3f vec = new Vector3f(1f,1f,1f);
    // Runs four times (x = 0, 1, 2, 3), each time with the same vector.
    for (int x = 0; x <= 3; x++) {
      geo1.move(vec);
    }
        
    SceneObject geoK = new SceneObject("geo1");
    BaseElement kugel = new SharedSphere("Kugel", 1.5f, XG3dColor.CYAN);
    geoK.addChild(kugel);
    
    weg = xgraph.getStdLand().addChild(geoK);

    SceneObject geoM = new SceneObject("geo1");
    geoM.addChild(vrml1);
  
    // geoM is nested under geoK rather than under the land; the printout shows what this addChild
    // returned.
    weg = geoK.addChild(geoM);
    System.out.println("GeoK.addChild - "+weg);
    vec = new Vector3f(0f,0f,1f);
    for (int x = 0; x <= 3; x++) {
      geoM.move(vec);
    }
    
    SceneObject geo2 = new SceneObject("geo1");
    geo2.addChild(vrml1);
    
    weg = xgraph.getStdLand().addChild(geo2);
    vec = new Vector3f(-1f,1f,1f);
    for (int x = 0; x <= 3; x++) {
      geo2.move(vec);
    }

    SceneObject geo3 = new SceneObject("geo1");
    geo3.addChild(vrml1);
    
    weg = xgraph.getStdLand().addChild(geo3);
    vec = new Vector3f(1f,-1f,1f);
    for (int x = 0; x <= 3; x++) {
      geo3.move(vec);
    }

    SceneObject geo4 = new SceneObject("geo1");
    geo4.addChild(vrml1);
    
    weg = xgraph.getStdLand().addChild(geo4);
    vec = new Vector3f(-1f,-1f,1f);
    for (int x = 0; x <= 3; x++) {
      geo4.move(vec);
    }
    
    geoK.removeChild(geoM);
    xgraph.getStdLand().addChild(geoM);
    xgraph.getStdLand().deleteChild(geo3);
  }
}
