package de.alvifen.balance.costDriver.XMLClasses;

/**
 * <p>Java content interface for "TransactionDriversC".
 * <p>
 * <p>This interface is not a part of a Element.
 */
public interface TransactionDriversC{

    /**
     * Get the value of a list of TransactionDriverType items.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB binding object.
     * This is why there is not a <CODE>set</CODE> method for the
     * transactionDriver property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTransactionDriver().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type are allowed in the list
     * {@link de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC.TransactionDriverType}
     */
    public java.util.List getTransactionDriver();

    /**
     * <p>Java content interface for "TransactionDriverType".
     * <p>
     * <p>This interface is not a part of a Element.
     */
    public interface TransactionDriverType{

        /**
         * Get the value of the descriptiveName property.
         * @return
         *     possible object is
         *     {@link java.lang.String}
         * <p>
         */
        public java.lang.String getDescriptiveName();

        /**
         * Set the value of the descriptiveName property.
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         * <p>
         */
        public void setDescriptiveName(java.lang.String value);

        /**
         * Get the value of the physUnit property.
         * @return
         *     possible object is
         *     {@link java.lang.String}
         * <p>
         */
        public java.lang.String getPhysUnit();

        /**
         * Set the value of the physUnit property.
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         * <p>
         */
        public void setPhysUnit(java.lang.String value);

        /**
         * Get the value of the assignedWorkingplan property.
         * @return
         *     possible object is
         *     {@link java.lang.String}
         * <p>
         */
        public java.lang.String getAssignedWorkingplan();

        /**
         * Set the value of the assignedWorkingplan property.
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         * <p>
         */
        public void setAssignedWorkingplan(java.lang.String value);

    }

}
