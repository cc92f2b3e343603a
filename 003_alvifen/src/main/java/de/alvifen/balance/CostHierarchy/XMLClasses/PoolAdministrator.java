package de.alvifen.balance.CostHierarchy.XMLClasses;

import javax.xml.bind.Element;

/**
 * Element wrapping one primitive boolean flag, so its value is never null.
 */
public interface PoolAdministrator
    extends Element
{


    /**
     * Gets the value of the value property.
     * 
     */
    public boolean isValue();

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(boolean value);

}
