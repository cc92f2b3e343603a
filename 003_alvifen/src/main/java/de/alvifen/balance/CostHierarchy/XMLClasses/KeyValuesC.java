package de.alvifen.balance.CostHierarchy.XMLClasses;

import java.util.List;

/**
 * Raw List of key values, so elements come back as Object and must be cast. A key value pairs a
 * cost driver, given by its String name, with an int costDriverValue. That value can never be null
 * and cannot hold fractions. Each key value also has its own name and tree layout box.
 */
public interface KeyValuesC {


    /**
     * Gets the value of the keyValue property.
     * 
     */
    public List getKeyValue();


    /**
     * All subclasses of KeyValue
     * must implement this interface.
     * 
     */
    public interface KeyValueType {


        /**
         * Gets the value of the costDriverValue property.
         * 
         */
        public int getCostDriverValue();

        /**
         * Sets the value of the costDriverValue property.
         * 
         */
        public void setCostDriverValue(int value);

        /**
         * Returns the value of the costDriver property.
         * 
         */
        public String getCostDriver();

        /**
         * Sets the value of the costDriver property.
         * 
         */
        public void setCostDriver(String value);

        /**
         * Gets the value of the costHierarchyTreeProperties property.
         * 
         */
        public CostHierarchyTreePropertiesC getCostHierarchyTreeProperties();

        /**
         * Sets the value of the costHierarchyTreeProperties property.
         * 
         */
        public void setCostHierarchyTreeProperties(CostHierarchyTreePropertiesC value);

        /**
         * Gets the value of the name property.
         * 
         */
        public String getName();

        /**
         * Sets the value of the name property.
         * 
         */
        public void setName(String value);

    }

}
