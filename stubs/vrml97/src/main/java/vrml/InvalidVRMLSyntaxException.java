/*
 * Stand-in for the VRML97 loader of Java 3D (com.sun.j3d.loaders.vrml97), which no registry serves.
 */
package vrml;

/**
 * A VRML file that does not follow the VRML97 syntax.
 */
public class InvalidVRMLSyntaxException extends RuntimeException {

    public InvalidVRMLSyntaxException(String message) {
        super(message);
    }
}
