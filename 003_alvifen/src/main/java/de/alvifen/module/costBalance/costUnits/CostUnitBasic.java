package de.alvifen.module.costBalance.costUnits;

import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeListener;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.AttributeTableIfc;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class CostUnitBasic implements AttributeTableIfc 
{
	/** uniqueIdentCounter*/
	private static int uniqueIdentCounter = 1;
	/** uniqueId */
	protected int uniqueId;
	/** name */
	protected String name = null;
	/** Liste der AttributeListener */
	protected LinkedList attributeListener;
	/** AttributeManager */
	public AttributeManager attributeManager = null;

	// AttributeTable Variables
	public static Attribute[] attribute =
	{
			            new Attribute("UniqueID", "uniqueId", "Basic", Integer.TYPE, 1),
			            new Attribute("Name", "name", "Basic", String.class, 2),
	};
	
	public CostUnitBasic()
	{
		// Ids start at 1 and grow with every construction of any subclass; the counter is not
		// synchronized.
		uniqueId = uniqueIdentCounter ++;
		// This virtual call runs before subclass field initializers, so an override sees subclass
		// fields still at their default values.
		name = getName();
		
		
		
		// The manager receives this while subclass constructors have not yet run.
		attributeManager = new AttributeManager(this);
	}

	/**
	 * Setzt die UniqueID.<br>
	 * UniqueID darf nicht verändert werden, es sei denn man hat ein
	 * Konstruktor, welcher absolut unvermeidlich ist. Ansonsten wird die ID im
	 * default Konstruktor gesetzt.
	 * 
	 * @param newUniqueId
	 *            Die neue UniqueId.
	 */
	public void setUniqueId(int newUniqueId)
	{
		// Neither the counter nor CostUnit's id table is updated here.
		this.uniqueId = newUniqueId;
	}

	/**
	 * liefert die Unique-ID der CostUnit
	 * @return die ID
	 */
	public int getUniqueId()
	{
		return this.uniqueId;
	}
	/**
	 * liefert den Namen der CostUnit
	 * @return String name
	 */
	public String getName()
	{
		// If name is null, returns the class name plus id, for example
		// "de.alvifen.module.costBalance.costUnits.CostCentre 7".
		return (name != null) ? (name) : (getClass().getName() + " " + getUniqueId());
	}
	  
	/**
	 * setzt den Namen der CostUnit
	 */
	public void setName(String n)
	{
		name = n;
	}

	/**
	 * Liefert einen String aus Klassenname und Id.
	 * @return Klassenname und Id
	 */
	public String toString()
	{
		return getClass().getName() + " " + getUniqueId();
	}

	/**
	 * Fügt einen AttributeListener hinzu
	 * @param l der hinzuzufügene AttributeListener
	 */
	public void addAttributeListener(AttributeListener l)
	{
		if (attributeListener == null)
		{
			attributeListener = new LinkedList();
		}
		attributeListener.add(l);
	}
	/**
	 * Entfernt einen AttributeListener
	 * @param l der zu entfernende AttributeListener
	 */
	public void removeAttributeListener(AttributeListener l)
	{
		// entferne Element aus Liste
		if (attributeListener != null)
		{
			attributeListener.remove(l);
		}
	}
	/**
	 * Benachrichtigt die AttributeListener
	 * @param variable die Variable,
	 * die die Veraenderung hervorgerufen hat.
	 */
	public void notifyAttributeChanged(String variable)
	{
		if (attributeListener != null)
		{
			Iterator it = attributeListener.iterator();
			while (it.hasNext())
			{
				AttributeListener l = (AttributeListener) it.next();
				l.valueChanged(variable);
			}
		}
	}

	  /**
	   * Läuft die Oberklassen hoch; liefert CostUnitBasic, falls die Klasse davon
	   * abgeleitet ist, sonst die übergebene Klasse.
	   */
	  public static Class getType(Class unit)
	  {
	    // Returns CostUnitBasic.class if unit is or extends it; otherwise returns the class passed
	    // in. A line is printed for every step up the hierarchy.
	    Class startClass;
	    startClass = unit;
	    while(unit != Object.class)
	    {
	      if(unit == CostUnitBasic.class)
	      {
	        return unit;
	      }
	      System.out.println("Cost>UnitBasic.getType");
	      unit = unit.getSuperclass();
	    }
	    return startClass;
	  }

	  public static String description()
	  {
	    return "The description of the Unit ";
	  }

}
