/*
 * Base for every simulation unit. Each instance gets a sequential id, a default name built from
 * its class and id, an identity string and an attribute manager. notifyAttributeChanged marks the
 * global properties as modified and then passes the changed attribute name to listeners. getType
 * sorts a class under PermanentUnit or TemporaryUnit by walking its superclasses. Subclasses
 * supply reset and XML input and output.
 */
package de.alvifen.units;

import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeListener;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.AttributeTableIfc;
import de.alvifen.util.interfaces.SfxDebug;
import de.alvifen.util.properties.SfxProperties;

import java.util.Iterator;
import java.util.LinkedList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class Unit implements AttributeTableIfc, 
		XMLSerialisationIfc, SfxDebug {

    // It's private!! You can not set or get the id-value directly!
    private static int counter = 1;
    /**
     * Built from class name, "@" and construction milliseconds, so two units of one class created
     * in the same millisecond share it unless setIdentity replaces it.
     */
    private String identity;

    protected boolean debug = false;
	protected int id;
	protected String name = null;
	protected LinkedList attributeListener;
	public AttributeManager attributeManager = null;
    
	public Unit() {
		// Shared across all subclasses and starting at 1, so the first unit gets id 1; the id must
		// be set before getName is called below.
		id = counter++;
		// With name still null this stores the generated default, such as
		// "de.alvifen.units.TemporaryUnit 5", which then stays fixed.
		name = getName();
		attributeManager = new AttributeManager(this);
		setIdentity(this.getClass().getName() + "@" +
                    System.currentTimeMillis());
	}
	
    public abstract void reset();
    
    public void setIdentity(String ident) {
    	identity = ident;
    }

    public String getIdentity() {
        return identity;
    }

    /**
	 * @wbp.parser.attribute
	 */
	public int getId() {
		return id;
	}

	/**
	 * @wbp.parser.attribute
	 */
	public String getName() {
		// setName(null) brings back the generated class-and-id form.
		return name != null ? name : this.getClass().getName() + " " + getId();
	}
	
	public void setName(String n) {
		name = n;
	}
	
	public String toString() {
		return getName();
	}

  
	public void addAttributeListener(AttributeListener l) {
    	if(attributeListener == null)
    			attributeListener = new LinkedList();
    	attributeListener.add(l);
    }

	public void removeAttributeListener(AttributeListener l) {
		if(attributeListener != null)
			attributeListener.remove(l);
	}
	
	public void notifyAttributeChanged(String var) {
		// The properties are marked modified even when no listener is registered.
		SfxProperties.properties.setModified(true);
		if (attributeListener != null) {
			Iterator it = attributeListener.iterator();
			while(it.hasNext()) {
				AttributeListener l = (AttributeListener) it.next();
				l.valueChanged(var);
			}
		}
	}

	/**
	 * Labels are shown as written, for example "Idenity".
	 */
	public static Attribute attribute[] = {
    		new Attribute("Idenity", "identity", "Basic", String.class, 4),
    		new Attribute("Name", "name", "Basic", String.class, 2),
            new Attribute("Debug", "debug", "Basic", boolean.class, 2)
    };

	/**
	 * Returns PermanentUnit or TemporaryUnit if the given
	 * class is derived from one of them, otherwise the
	 * given class itself.
	 */
	public static Class getType(Class unit) {
		// Example: a subclass of TemporaryUnit yields TemporaryUnit, while String climbs to Object
		// and returns String itself.
		Class objectClass = unit;
		while(true) {
			if (objectClass == Object.class) {
				return unit;
			} else if (objectClass == PermanentUnit.class) {
				return objectClass;
			} else if (objectClass == TemporaryUnit.class) {
				return objectClass;
			}	
			objectClass = objectClass.getSuperclass();
		}
		
	}
	
	public void setDebug(boolean d) {
		debug = d;
	}

	/**
	 * @wbp.parser.attribute
	 */
	public boolean getDebug() {
		return debug;
		}
	
	/**
	 * Subclasses write their state into curElem and read it back from xml.
	 */
	public abstract void XMLDOMout(Document doc, Element curElem);
	
	public abstract void XMLDOMin(Document doc, Element xml);

    public static String description() {
        return "The base for all units "
        + "<br><br>See also: "
        + SfxHtmlPanel.addDocHyperlink(de.alvifen.units.Unit.class);
    }
	
}
