package de.alvifen.balance.costDriver.XMLClasses;

/**
 * <p>Java content interface for "CostDriverTreeData".
 * <p>
 * <p>This interface is an Element.
 */
public interface CostDriverTreeData
extends javax.xml.bind.Element, de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeDataType{

}
