/*
 * Stand-in for the VRML97 loader of Java 3D (com.sun.j3d.loaders.vrml97), which no registry serves.
 */
package com.sun.j3d.loaders.vrml97;

import com.sun.j3d.loaders.SceneBase;

import javax.media.j3d.Group;

/**
 * The Java 3D scene that VrmlLoader read.
 */
public class VrmlScene extends SceneBase {

    /**
     * Prepares a group holding the scene for compile. This loader builds plain nodes and keeps no
     * references into them (no routes, scripts or sensors), so nothing has to be released.
     */
    public void cleanForCompile(Group group) {
    }
}
