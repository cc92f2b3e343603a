package de.alvifen.balance.CostHierarchy.XMLClasses;

/**
 * Top-level content holds only cost centres and simulation units, with no name or layout box of
 * its own. All deeper levels nest under these two child lists.
 */
public interface CostHierarchyTreeDataType {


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

}
