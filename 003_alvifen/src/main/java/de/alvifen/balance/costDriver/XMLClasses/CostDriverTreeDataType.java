package de.alvifen.balance.costDriver.XMLClasses;

/**
 * <p>Java content interface for the cost driver tree data type.
 * <p>
 * <p>This interface is not a part of a Element.
 */
public interface CostDriverTreeDataType{

    /**
     * Get the value of the childListTimeDrivers property.
     * @return
     *     possible object is
     *     {@link de.alvifen.balance.costDriver.XMLClasses.TimeDriversC}
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.TimeDriversC getChildListTimeDrivers();

    /**
     * Set the value of the childListTimeDrivers property.
     * @param value
     *     allowed object is
     *     {@link de.alvifen.balance.costDriver.XMLClasses.TimeDriversC}
     * <p>
     */
    public void setChildListTimeDrivers(de.alvifen.balance.costDriver.XMLClasses.TimeDriversC value);

    /**
     * Get the value of the childListTransactionDrivers property.
     * @return
     *     possible object is
     *     {@link de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC}
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC getChildListTransactionDrivers();

    /**
     * Set the value of the childListTransactionDrivers property.
     * @param value
     *     allowed object is
     *     {@link de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC}
     * <p>
     */
    public void setChildListTransactionDrivers(de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC value);

}
