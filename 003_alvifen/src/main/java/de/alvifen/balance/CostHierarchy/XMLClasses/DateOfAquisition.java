package de.alvifen.balance.CostHierarchy.XMLClasses;

import java.util.Calendar;

import javax.xml.bind.Element;

/**
 * Element wrapping one Calendar, the type that CostParameterType uses for dateOfAquisition.
 */
public interface DateOfAquisition
    extends Element
{


    /**
     * Gets the value of the value property.
     * 
     */
    public Calendar getValue();

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(Calendar value);

}
