/*
 * Groups an object's Attribute descriptors into one AttributeTable per group name and writes or
 * reads them as XML. Descriptors come from a public static Attribute[] field named attribute,
 * looked up with getField on the instance's class and each superclass up to Object. The
 * constructor first fills the tables, then calls setTable on each to fix the row order. Tables sit
 * in a TreeMap, so group names iterate in sorted order.
 */
package de.alvifen.util.attribute;

import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.util.interfaces.SfxDebug;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

import javax.swing.table.TableModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AttributeManager implements SfxDebug, XMLSerialisationIfc
{
    protected static boolean debug = false;

    /**
     * Maps group name to AttributeTable. A table is created the first time its group appears.
     */
    protected TreeMap tables;

    protected AttributeTableIfc instance;

    public AttributeManager(AttributeTableIfc inst)
    {
        instance = inst;
        tables = new TreeMap();
        setAttribute(instance);
        setTable();

    }

    /**
     * Copies every table of another manager under its group name. A name already present is
     * replaced by the other manager's table, not merged.
     */
    public void addAttributeManager(AttributeManager am)
    {
        Iterator it = am.getTableNames().iterator();
        while (it.hasNext())
        {
            String name = (String) it.next();
            AttributeTable atta = am.getAttributeTable(name);
            tables.put(name, atta);
        }
    }

    private void setAttribute(AttributeTableIfc u)
    {
    	Class unitCl = u.getClass();
        LinkedList subclasses = new LinkedList();
        
        while (unitCl != Object.class)
        {
            Field attfield = null;
            Attribute[] att = null;
            // A class without a public attribute field throws NoSuchFieldException, which is
            // ignored, and the walk moves on to the superclass.
            try
            {
                // getField also finds a public field inherited from a superclass, so a level
                // without its own array sees the nearest declared one. Adding it again only
                // overwrites entries keyed by fieldName.
                attfield = unitCl.getField("attribute");
                att = (Attribute[]) attfield.get(null);
                for (int i = 0; i < att.length; i++)
                {
                    Attribute at = att[i];
                    // ONLY_EXPORT attributes stay out of the tables but are still written by
                    // XMLDOMout.
                    if (at.getModifier() != Attribute.ONLY_EXPORT)
                    {
                        String group = at.getGroup();

                        AttributeTable tab;
                        if (tables.containsKey(group) == false)
                        {
                            tab = new AttributeTable(instance);
                            tables.put(group, tab);
                        } else
                        {
                            tab = (AttributeTable) tables.get(group);
                        }
                        tab.put(at.getFieldName(), at);
                    }
                }

            } catch (NoSuchFieldException e)
            {
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            unitCl = unitCl.getSuperclass();
        }
    }

    private void setTable()
    {
        Iterator it = tables.values().iterator();
        while (it.hasNext())
        {
            ((AttributeTable) it.next()).setTable();
        }
    }

    public Collection getTableNames()
    {
        return tables.keySet();
    }

    /**
     * Returns null for an unknown group name.
     */
    public TableModel getTable(String n)
    {
        return (TableModel) tables.get(n);
    }

    public AttributeTable getAttributeTable(String n)
    {
        return (AttributeTable) tables.get(n);
    }

    public void XMLDOMout(Document doc, Element elem)
    {
        Class unitCl = instance.getClass();
        Class lastAttributeClass = null;
        while (unitCl != Object.class)
        {
            try
            {
                if (debug)
                    System.err.println("Instanz " + instance);
                Field attfield = unitCl.getField("attribute");
                // An inherited public field resolves to the same declaring class on consecutive
                // levels, so comparing with the previous one writes each array once. For example,
                // if only A declares it, levels C, B and A all see A.attribute, and only C's pass
                // writes it.
                Class newAttributeClass = attfield.getDeclaringClass();
                if (newAttributeClass == lastAttributeClass)
                {
                } else
                {
                    lastAttributeClass = newAttributeClass;

                    Attribute[] att = (Attribute[]) attfield.get(null);
                    for (int i = 0; i < att.length; i++)
                        att[i].XMLDOMout(doc, elem, instance);
                }
            } catch (NoSuchFieldException e)
            {
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            unitCl = unitCl.getSuperclass();
        }
    }

    public void XMLDOMin(Document doc, Element ele)
    {
        Class unitCl = instance.getClass();
        while (unitCl != Object.class)
        {
            try
            {
                if (debug)
                    System.err.println("Instanz " + instance);
                Field attfield = unitCl.getField("attribute");

                Attribute[] att = (Attribute[]) attfield.get(null);
                for (int i = 0; i < att.length; i++)
                    att[i].XMLDOMin(doc, ele, instance);
            } catch (NoSuchFieldException e)
            {
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            unitCl = unitCl.getSuperclass();
        }
    }

    public static void setDebug(boolean d)
    {
        debug = d;
    }
}
