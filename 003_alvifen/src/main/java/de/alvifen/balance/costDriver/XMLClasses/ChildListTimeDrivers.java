package de.alvifen.balance.costDriver.XMLClasses;

/**
 * <p>Java content interface for "ChildList_TimeDrivers".
 * <p>
 * <p>This interface is an Element.
 */
public interface ChildListTimeDrivers
extends javax.xml.bind.Element, de.alvifen.balance.costDriver.XMLClasses.TimeDriversC{

}
