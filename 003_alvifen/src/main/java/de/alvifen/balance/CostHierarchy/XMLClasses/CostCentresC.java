package de.alvifen.balance.CostHierarchy.XMLClasses;

import java.util.List;

/**
 * Holds a raw List of cost centres, so elements come back as Object and need casting. A cost
 * centre can hold further cost centres through childListCostCentres, so the hierarchy is recursive
 * and a walk over it must handle nesting of any depth. A cost centre also holds simulation units,
 * cost parameters, calculation properties units and key values. Its number is a primitive int, so
 * it is never null.
 */
public interface CostCentresC {


    /**
     * Gets the value of the costCentre property.
     * 
     */
    public List getCostCentre();


    /**
     * All subclasses of CostCentre
     * must implement this interface.
     * 
     */
    public interface CostCentreType {


        /**
         * Gets the value of the childListCostParameters property.
         * 
         */
        public CostParametersC getChildListCostParameters();

        /**
         * Sets the value of the childListCostParameters property.
         * 
         */
        public void setChildListCostParameters(CostParametersC value);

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
         * Gets the value of the number property.
         * 
         */
        public int getNumber();

        /**
         * Sets the value of the number property.
         * 
         */
        public void setNumber(int value);

        /**
         * Gets the value of the childListCalculationPropertiesUnits property.
         * 
         */
        public CalculationPropertiesUnitC getChildListCalculationPropertiesUnits();

        /**
         * Sets the value of the childListCalculationPropertiesUnits property.
         * 
         */
        public void setChildListCalculationPropertiesUnits(CalculationPropertiesUnitC value);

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
         * Gets the value of the childListKeyValues property.
         * 
         */
        public KeyValuesC getChildListKeyValues();

        /**
         * Sets the value of the childListKeyValues property.
         * 
         */
        public void setChildListKeyValues(KeyValuesC value);

    }

}
