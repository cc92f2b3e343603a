package de.alvifen.balance.costDriver.XMLClasses;

/**
 * <p>Java content interface for "TimeDriversC".
 * <p>
 * <p>This interface is not a part of a Element.
 */
public interface TimeDriversC{

    /**
     * Get the value of a list of TimeDriverType items.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB binding object.
     * This is why there is not a <CODE>set</CODE> method for the
     * timeDriver property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTimeDriver().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type are allowed in the list
     * {@link de.alvifen.balance.costDriver.XMLClasses.TimeDriversC.TimeDriverType}
     */
    public java.util.List getTimeDriver();

    /**
     * <p>Java content interface for "TimeDriverType".
     * <p>
     * <p>This interface is not a part of a Element.
     */
    public interface TimeDriverType{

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
         * Get the value of the calculationType property.
         * @return
         *     possible object is
         *     {@link java.lang.String}
         * <p>
         */
        public java.lang.String getCalculationType();

        /**
         * Set the value of the calculationType property.
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         * <p>
         */
        public void setCalculationType(java.lang.String value);

        /**
         * Get the value of the timephysUnit property.
         * @return
         *     possible object is
         *     {@link java.lang.String}
         * <p>
         */
        public java.lang.String getTimephysUnit();

        /**
         * Set the value of the timephysUnit property.
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         * <p>
         */
        public void setTimephysUnit(java.lang.String value);

    }

}
