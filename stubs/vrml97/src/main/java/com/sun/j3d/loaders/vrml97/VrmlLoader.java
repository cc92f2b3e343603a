/*
 * Stand-in for the VRML97 loader of Java 3D (com.sun.j3d.loaders.vrml97), which no registry serves.
 * It reads the VRML97 nodes that ALVIFEN's unit models use: Group, Transform (translation, rotation,
 * scale, children), Shape with Appearance/Material (diffuseColor, emissiveColor, transparency) and
 * Box, Cylinder, Cone, Sphere. Other nodes are skipped with their fields.
 */
package com.sun.j3d.loaders.vrml97;

import com.sun.j3d.loaders.LoaderBase;
import com.sun.j3d.loaders.Scene;
import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Primitive;
import com.sun.j3d.utils.geometry.Sphere;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.net.URL;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Group;
import javax.media.j3d.Material;
import javax.media.j3d.Node;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

import vrml.InvalidVRMLSyntaxException;

public class VrmlLoader extends LoaderBase {

    private static final int PRIMITIVE_FLAGS = Primitive.GENERATE_NORMALS | Primitive.GEOMETRY_NOT_SHARED
            | Primitive.ENABLE_GEOMETRY_PICKING;

    private StreamTokenizer tokens;

    public Scene load(String fileName) throws FileNotFoundException {
        return load(new FileReader(fileName));
    }

    public Scene load(URL url) throws FileNotFoundException {
        try {
            return load(new InputStreamReader(url.openStream(), "UTF-8"));
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new FileNotFoundException(url + ": " + e.getMessage());
        }
    }

    /**
     * Reads the VRML97 nodes of the file into the scene group; an empty file gives an empty group.
     */
    public Scene load(Reader reader) {
        tokens = new StreamTokenizer(new BufferedReader(reader));
        tokens.resetSyntax();
        tokens.wordChars(33, 255);
        tokens.whitespaceChars(0, ' ');
        tokens.whitespaceChars(',', ',');
        tokens.ordinaryChar('{');
        tokens.ordinaryChar('}');
        tokens.ordinaryChar('[');
        tokens.ordinaryChar(']');
        tokens.quoteChar('"');
        tokens.commentChar('#');
        BranchGroup group = new BranchGroup();
        try {
            while (next() != StreamTokenizer.TT_EOF) {
                Node node = node();
                if (node != null) group.addChild(node);
            }
            reader.close();
        } catch (IOException e) {
            throw new InvalidVRMLSyntaxException(e.getMessage());
        }
        VrmlScene scene = new VrmlScene();
        scene.setSceneGroup(group);
        return scene;
    }

    private int next() throws IOException {
        return tokens.nextToken();
    }

    private InvalidVRMLSyntaxException error(String expected) {
        return new InvalidVRMLSyntaxException("line " + tokens.lineno() + ": " + expected + " expected, found " + tokens);
    }

    private void expect(char c) throws IOException {
        if (next() != c) throw error("'" + c + "'");
    }

    /** a node whose type (or DEF) is the current token; null for nodes this loader does not show */
    private Node node() throws IOException {
        if (tokens.ttype != StreamTokenizer.TT_WORD) throw error("a node");
        // In this stub a USE reference yields no node, so a DEF'd shape appears only once; Java
        // 3D's VRML97 loader places the named node again at each USE.
        if (tokens.sval.equals("USE")) {
            next(); // the name: shapes are not shared here
            return null;
        }
        if (tokens.sval.equals("DEF")) {
            // The DEF name is dropped here, so the returned scene reports no named objects, unlike
            // the VRML97 loader, which reports DEF names through its scene.
            next(); // the name
            next();
            return node();
        }
        String type = tokens.sval;
        expect('{');
        if (type.equals("Transform") || type.equals("Group")) return group(type.equals("Transform"));
        if (type.equals("Shape")) return shape();
        // Any other node type, such as IndexedFaceSet, lights or Viewpoint, is skipped in this
        // stub, whereas the VRML97 loader builds scene content for them.
        skipFields();
        return null;
    }

    private Node group(boolean transform) throws IOException {
        Group group = new Group();
        Vector3d translation = new Vector3d(), scale = new Vector3d(1, 1, 1);
        AxisAngle4d rotation = new AxisAngle4d(0, 0, 1, 0);
        while (next() != '}') {
            String field = word();
            // Transform's center and scaleOrientation fields fall through to skipValue here, so
            // they have no effect, unlike in the VRML97 loader, which applies them.
            if (field.equals("translation")) translation = new Vector3d(numbers(3));
            else if (field.equals("rotation")) rotation = new AxisAngle4d(numbers(4));
            else if (field.equals("scale")) scale = new Vector3d(numbers(3));
            else if (field.equals("children")) children(group);
            else skipValue();
        }
        if (!transform) return group;
        Transform3D t = new Transform3D();
        t.setRotation(rotation);
        t.setTranslation(translation);
        Transform3D s = new Transform3D();
        s.setScale(scale);
        t.mul(s);
        TransformGroup tg = new TransformGroup(t);
        tg.addChild(group);
        return tg;
    }

    private void children(Group group) throws IOException {
        if (next() == '[') {
            while (next() != ']') {
                Node child = node();
                if (child != null) group.addChild(child);
            }
        } else {
            Node child = node();
            if (child != null) group.addChild(child);
        }
    }

    /** a Shape: its geometry with its appearance */
    private Node shape() throws IOException {
        Appearance appearance = new Appearance();
        String geometry = null;
        double[] size = null;
        while (next() != '}') {
            String field = word();
            if (field.equals("appearance")) {
                next();
                appearance = appearance();
            } else if (field.equals("geometry")) {
                next();
                if (tokens.ttype == StreamTokenizer.TT_WORD && tokens.sval.equals("DEF")) {
                    next();
                    next();
                }
                geometry = word();
                expect('{');
                size = geometrySize(geometry);
            } else {
                skipValue();
            }
        }
        if (geometry == null) return null;
        if (geometry.equals("Box"))
            return new Box((float) size[0] / 2, (float) size[1] / 2, (float) size[2] / 2, PRIMITIVE_FLAGS, appearance);
        if (geometry.equals("Sphere")) return new Sphere((float) size[0], PRIMITIVE_FLAGS, 24, appearance);
        if (geometry.equals("Cylinder")) return new Cylinder((float) size[0], (float) size[1], PRIMITIVE_FLAGS, 24, 1, appearance);
        if (geometry.equals("Cone")) return new Cone((float) size[0], (float) size[1], PRIMITIVE_FLAGS, 24, 1, appearance);
        return null;
    }

    /** the sizes of a geometry node with VRML97's defaults: Box size; Sphere radius; Cylinder, Cone radius and height */
    private double[] geometrySize(String geometry) throws IOException {
        double[] size = geometry.equals("Box") ? new double[] { 2, 2, 2 } : new double[] { 1, 2 };
        while (next() != '}') {
            String field = word();
            if (field.equals("size")) size = numbers(3);
            else if (field.equals("radius") || field.equals("bottomRadius")) size[0] = numbers(1)[0];
            else if (field.equals("height")) size[1] = numbers(1)[0];
            else skipValue();
        }
        return size;
    }

    private Appearance appearance() throws IOException {
        Appearance appearance = new Appearance();
        if (!word().equals("Appearance")) {
            expect('{');
            skipFields();
            return appearance;
        }
        expect('{');
        while (next() != '}') {
            String field = word();
            if (field.equals("material")) {
                next();
                word();
                expect('{');
                Material material = new Material();
                while (next() != '}') {
                    String m = word();
                    if (m.equals("diffuseColor")) material.setDiffuseColor(new Color3f(floats(3)));
                    else if (m.equals("emissiveColor")) material.setEmissiveColor(new Color3f(floats(3)));
                    else if (m.equals("specularColor")) material.setSpecularColor(new Color3f(floats(3)));
                    else if (m.equals("transparency")) {
                        float t = floats(1)[0];
                        if (t > 0) appearance.setTransparencyAttributes(new TransparencyAttributes(TransparencyAttributes.NICEST, t));
                    } else skipValue();
                }
                appearance.setMaterial(material);
            } else {
                skipValue();
            }
        }
        return appearance;
    }

    private String word() {
        if (tokens.ttype != StreamTokenizer.TT_WORD) throw error("a name");
        return tokens.sval;
    }

    private double[] numbers(int n) throws IOException {
        double[] values = new double[n];
        for (int i = 0; i < n; i++) {
            next();
            try {
                values[i] = Double.parseDouble(word());
            } catch (NumberFormatException e) {
                throw error("a number");
            }
        }
        return values;
    }

    private float[] floats(int n) throws IOException {
        double[] d = numbers(n);
        float[] f = new float[n];
        for (int i = 0; i < n; i++) f[i] = (float) d[i];
        return f;
    }

    /** the fields of a node up to its closing brace */
    private void skipFields() throws IOException {
        while (next() != '}') {
            word();
            skipValue();
        }
    }

    /** the value of a field: numbers, words, a string, a node or a list */
    private void skipValue() throws IOException {
        next();
        if (tokens.ttype == '[') {
            int depth = 1;
            while (depth > 0) {
                int t = next();
                if (t == StreamTokenizer.TT_EOF) throw error("']'");
                if (t == '[' || t == '{') depth++;
                if (t == ']' || t == '}') depth--;
            }
        } else if (tokens.ttype == StreamTokenizer.TT_WORD && Character.isUpperCase(tokens.sval.charAt(0))
                && !tokens.sval.equals("TRUE") && !tokens.sval.equals("FALSE")) {
            node();
        } else {
            // a single value or several numbers: read on until the next field name or the end of the node
            while (next() == StreamTokenizer.TT_WORD && !Character.isLetter(tokens.sval.charAt(0)) || tokens.ttype == '"') {
            }
            tokens.pushBack();
        }
    }
}
