package de.alvifen.balance.CostHierarchy.XMLClasses;

import java.util.Calendar;
import java.util.List;

/**
 * Raw List of cost parameters, so elements come back as Object and must be cast. A cost parameter
 * names its cost driver and time slice as Strings, not typed references, so a misspelled name is
 * not caught by the types. originallyFromCostCentre has the same int type as a cost centre's
 * number. value is an int, so it cannot hold fractional amounts. dateOfAquisition is a Calendar,
 * which carries a time zone as well as the date.
 */
public interface CostParametersC {


    /**
     * Gets the value of the costParameter property.
     * 
     */
    public List getCostParameter();


    /**
     * All subclasses of CostParameter
     * must implement this interface.
     * 
     */
    public interface CostParameterType {


        /**
         * Gets the value of the costDriver property.
         * 
         */
        public String getCostDriver();

        /**
         * Sets the value of the costDriver property.
         * 
         */
        public void setCostDriver(String value);

        /**
         * Gets the value of the value property.
         * 
         */
        public int getValue();

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(int value);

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
         * Gets the value of the timeSlice property.
         * 
         */
        public String getTimeSlice();

        /**
         * Sets the value of the timeSlice property.
         * 
         */
        public void setTimeSlice(String value);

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

        /**
         * Gets the value of the originallyFromCostCentre property.
         * 
         */
        public int getOriginallyFromCostCentre();

        /**
         * Sets the value of the originallyFromCostCentre property.
         * 
         */
        public void setOriginallyFromCostCentre(int value);

        /**
         * Gets the value of the dateOfAquisition property.
         * 
         */
        public Calendar getDateOfAquisition();

        /**
         * Sets the value of the dateOfAquisition property.
         * 
         */
        public void setDateOfAquisition(Calendar value);

    }

}
