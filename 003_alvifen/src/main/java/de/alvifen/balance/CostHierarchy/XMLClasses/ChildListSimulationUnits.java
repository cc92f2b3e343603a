/*
 * Joins javax.xml.bind.Element with SimulationUnitsC's list accessor, adding no members.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses;

import javax.xml.bind.Element;

public interface ChildListSimulationUnits
    extends Element, SimulationUnitsC
{


}
