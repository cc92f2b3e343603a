package de.alvifen.balance.CostHierarchy.XMLClasses;

import javax.xml.bind.Element;

/**
 * Element wrapping one String value, the same form the costDriver properties use.
 */
public interface CostDriver
    extends Element
{


    /**
     * Gets the value of the value property.
     * 
     */
    public String getValue();

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(String value);

}
