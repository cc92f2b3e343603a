package de.alvifen.balance.costDriver.XMLClasses;

/**
 * <p>Java content interface for "assignedWorkingplan".
 * <p>
 * <p>This interface is an Element.
 */
public interface AssignedWorkingplan
extends javax.xml.bind.Element{

    /**
     * Get the value of this element.
     * @return
     *     the value of this element, or null if it is not set.
     */
    public java.lang.String getValue();

    /**
     * Set the value of this element.
     * @param value
     *     the value of this element.
     */
    public void setValue(java.lang.String value);

}
