package de.alvifen.balance.CostHierarchy.XMLClasses;

import java.util.List;

/**
 * The getter returns a raw List, so elements come back as Object and the caller must cast them.
 * The nested type links a unit upward by a String name through upLinkToCostUnit, not by object
 * reference. It holds child cost centres and simulation units, and carries a tree layout box. Its
 * poolAdministrator flag is a primitive boolean, so it is never null.
 */
public interface CalculationPropertiesUnitC {


    /**
     * Gets the value of the calculationPropertiesUnit property.
     * 
     */
    public List getCalculationPropertiesUnit();


    /**
     * All subclasses of CalculationPropertiesUnit
     * must implement this interface.
     * 
     */
    public interface CalculationPropertiesUnitType {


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
         * Gets the value of the childListCostCentres property.
         * 
         */
        public CostCentresC getChildListCostCentres();

        /**
         * Sets the value of the childListCostCentres property.
         * 
         */
        public void setChildListCostCentres(CostCentresC value);

        /**
         * Gets the value of the upLinkToCostUnit property.
         * 
         */
        public String getUpLinkToCostUnit();

        /**
         * Sets the value of the upLinkToCostUnit property.
         * 
         */
        public void setUpLinkToCostUnit(String value);

        /**
         * Gets the value of the childListSimulationUnits property.
         * 
         */
        public SimulationUnitsC getChildListSimulationUnits();

        /**
         * Sets the value of the childListSimulationUnits property.
         * 
         */
        public void setChildListSimulationUnits(SimulationUnitsC value);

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
         * Gets the value of the poolAdministrator property.
         * 
         */
        public boolean isPoolAdministrator();

        /**
         * Sets the value of the poolAdministrator property.
         * 
         */
        public void setPoolAdministrator(boolean value);

    }

}
