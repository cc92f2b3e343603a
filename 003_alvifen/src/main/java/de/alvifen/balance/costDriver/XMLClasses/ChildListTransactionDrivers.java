package de.alvifen.balance.costDriver.XMLClasses;

/**
 * <p>Java content interface for "ChildList_TransactionDrivers".
 * <p>
 * <p>This interface is an Element.
 */
public interface ChildListTransactionDrivers
extends javax.xml.bind.Element, de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC{

}
