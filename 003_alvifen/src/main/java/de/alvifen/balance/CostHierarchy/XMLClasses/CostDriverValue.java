package de.alvifen.balance.CostHierarchy.XMLClasses;

import javax.xml.bind.Element;

/**
 * Element wrapping one int value, matching KeyValueType's int costDriverValue.
 */
public interface CostDriverValue
    extends Element
{


    /**
     * Gets the value of the value property.
     * 
     */
    public int getValue();

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(int value);

}
