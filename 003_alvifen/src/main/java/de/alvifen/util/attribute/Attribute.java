/*
 * Describes one editable property of an object: display name, group, declared type, an access
 * modifier and optional choices. Values are read and written through public accessors named from
 * fieldName, so the instance needs getX and setX methods whose setter parameter is exactly the
 * declared type. XMLDOMout and XMLDOMin move the value to and from an XML element named after
 * fieldName, handing types that are not text to XMLClassParser.
 */
package de.alvifen.util.attribute;

import de.alvifen.gui.io.XMLClassParser;
import de.alvifen.util.interfaces.SfxDebug;
import de.alvifen.util.properties.SfxProperties;
import de.alvifen.xml.XMLHandler;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Attribute implements Serializable, SfxDebug
{
    
    public static boolean debug = false;

    public final static int FINAL = 1;

    /**
     * Adding NO_EXPORT to a base modifier gives a value at or above NO_EXPORT, which both XML
     * methods skip. FINAL_NO_EXPORT is 11 and stays read-only.
     */
    public final static int FINAL_NO_EXPORT = FINAL + 10;

    public final static int WRITABLE = 2;

    public final static int WRITABLE_NO_EXPORT = WRITABLE + 10;

    /**
     * Written to XML but left out of the attribute tables built by AttributeManager.
     */
    public final static int ONLY_EXPORT = 4;

    public final static int NO_EXPORT = 10;

    protected String name;

    protected Class type;

    /**
     * Fixed choices for a selection editor. It is null when choices come from className and
     * variable, or when there are none.
     */
    protected Object[] select;

    protected int mod;

    protected String group;

    protected String fieldName;

    /**
     * Name of a public static Vector field on the class named by className, read by getSelection
     * to supply choices.
     */
    protected String variable;

    protected String className;

    public Attribute(String name, String fieldName, String group, Class type,
            int mod)
    {
        this.name = name;
        this.group = group;
        this.fieldName = fieldName;
        this.type = type;
        this.mod = mod;
        select = null;
    }

    /**
     * Constructors given a choice list always use WRITABLE as the modifier.
     */
    public Attribute(String name, String fieldName, String group, Class type,
            Object[] select)
    {
        this(name, fieldName, group, type, WRITABLE);
        this.select = select;
    }

    public Attribute(String name, String fieldName, String group, Class type,
            Vector select)
    {
        this(name, fieldName, group, type, WRITABLE);
        this.select = select.toArray();
    }

    public Attribute(String name, String fieldName, String group, Class type,
            String className, String selectionVar)
    {
        this(name, fieldName, group, type, WRITABLE);
        variable = selectionVar;
        this.className = className;
        select = null;
    }

    public void setGroup(String g)
    {
        group = g;
    }

    public String getGroup()
    {
        return group;
    }

    public int getModifier()
    {
        return mod;
    }

    /**
     * Only FINAL and FINAL_NO_EXPORT are read-only; every other modifier, including ONLY_EXPORT
     * and NO_EXPORT, counts as writable.
     */
    public boolean isWritable()
    {
        if (mod == FINAL)
            return false;
        if (mod == FINAL_NO_EXPORT)
            return false;
        return true;
    }

    public String getName()
    {
        return name;
    }

    public String getFieldName()
    {
        return fieldName;
    }

    public Object[] getSelection()
    {
        if (select != null)
            return select;
        else if (select == null && variable != null && className != null)
        {
            Object[] selArray = (Object[]) null;
            try
            {
                // The static field is read with get(null) on every call, so later changes to the
                // Vector show up. Any failure prints a trace and returns null.
                Class unitcl = Class.forName(className);
                Field field = unitcl.getField(variable);
                Vector sel = (Vector) field.get(null);
                selArray = sel.toArray();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            return selArray;
        }
        else
            return null;
    }

    public Class getType()
    {
        return type;
    }
    
    public Object getValue(Object instance)
    {
        // A fieldName of speed gives getSpeed. A missing or failing getter yields null after a
        // message.
        String name = fieldName.substring(0, 1).toUpperCase()
                + fieldName.substring(1);

        Class cl = instance.getClass();
        Object ret = null;
        try
        {
            Method m = cl.getMethod("get" + name, null);
            ret = m.invoke(instance, null);
        } catch (Exception e)
        {
            System.err.println("Method: get" + name + " was not found!");
        }
        return ret;
    }

    public void setValue(Object instance, Object value)
    {
        // The global modified flag is raised before the setter runs, so it stays set even if the
        // call fails.
        if (SfxProperties.properties != null)
        {
            SfxProperties.properties.setModified(true);
        }
        String name = fieldName.substring(0, 1).toUpperCase()
                + fieldName.substring(1);

        Class cl = instance.getClass();
        try
        {
            Method m = cl.getMethod("set" + name, new Class[]
                { type });
            if(debug)System.out.println("Method "+m);
            // Primitive types are parsed from value.toString(). For int, "42" becomes Integer 42;
            // for boolean, only "true" in any case gives true. Parse errors land in the catch.
            if (type == Integer.TYPE)
                m.invoke(instance, new Object[]
                    { new Integer(Integer.parseInt(value.toString())) });
            else if (type == Double.TYPE)
            {
                m.invoke(instance, new Object[]
                    { new Double(Double.parseDouble(value.toString())) });
            }
            else if (type == Boolean.TYPE)
            {
                m.invoke(instance, new Object[]
                    { new Boolean(value.toString()) });
            }
            else
            {
                if(debug)System.out.println("Object "+value);
                m.invoke(instance, new Object[]
                    { value });
            }

        } catch (Exception e)
        {
            if(debug) System.out.println("Method: set" + name + " for "+cl.getName()+" was not found!");
            e.printStackTrace();
        }
        
    }

    public String toString()
    {
        return getName();
    }

    public void XMLDOMout(Document doc, Element elem, Object instance)
    {
        // FINAL_NO_EXPORT (11), WRITABLE_NO_EXPORT (12) and NO_EXPORT (10) stop here, while FINAL,
        // WRITABLE and ONLY_EXPORT are written.
        if (mod >= NO_EXPORT)
            return;

        // A null getter result, including a failed lookup, drops this attribute with an error
        // dialog and adds nothing to elem.
        if (getValue(instance) == null)
        {
		    String msg1 = "Save operation failed: instance "
		            + instance.getClass().getName() + " is null!";
		    String msg2 = fieldName;
		    JOptionPane.showMessageDialog(null, msg1, msg2,
		            JOptionPane.ERROR_MESSAGE);
	
		    System.err.println(msg1);
		    return;
        }
        // Types that String is assignable to, such as String or Object, take the text branch
        // together with primitives.
        if (this.type.isPrimitive() != true
                && this.type.isAssignableFrom(String.class) != true)
        {

            XMLClassParser.toXML(type, getValue(instance), fieldName, doc, elem);

        }
        else
        {
            // The element is named fieldName, carries the type name, e.g. int, in its type
            // attribute, and holds the value's text.
            Element prim_elem = doc.createElement(fieldName);
            prim_elem.setAttribute("type", this.type.getName());

            prim_elem.appendChild(doc.createTextNode(getValue(instance)
                    .toString()));
            elem.appendChild(prim_elem);
        }

    }

    public void XMLDOMin(Document doc, Element elem, Object instance)
    {
        if (mod >= NO_EXPORT)
            return;

        if (this.type.isPrimitive() == false
                && this.type.isAssignableFrom(String.class) != true)
        {
            if(debug)System.out.println("Parser Object "+instance+"Type "+type);
            XMLClassParser.toObject(this.type, fieldName, doc, elem);

            setValue(instance, XMLClassParser.toObject(this.type, fieldName, doc, elem));
        }
        else
        {
            // Takes the first descendant element with the field's name. Its text passes through
            // setValue, which parses primitives.
            Element p_elem = (Element) elem.getElementsByTagName(fieldName)
                    .item(0);

            this.setValue(instance, XMLHandler.getTextFromNode(p_elem));

        }
    }

    public void serializeTest()
    {
        try
        {
            // Serializes this attribute to test.tmp in the working directory and prints any
            // failure. It succeeds only if the choice elements are serializable.
            FileOutputStream output = new FileOutputStream("test.tmp");
            ObjectOutputStream oos = new ObjectOutputStream(output);
            oos.writeObject(this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void setDebug(boolean d)
    {
        debug = d;
    }
}
