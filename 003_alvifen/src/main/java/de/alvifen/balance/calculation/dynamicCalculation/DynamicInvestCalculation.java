/*
 * Computes the interest expense on invested capital for cost units and adds it into the caller's
 * Hashtable under the key "ZINSAUFWAND " plus a name. For a SimulationUnit, getInvestCosts walks
 * the unit and its ancestors to collect CostParameter children whose time slice is "Anschaffung".
 * For a SimulatorTemporaryUnit, it uses the unit's "Wert" property directly.
 * calculateBurdenOfInterest compounds hourly at a flat annual rate, using the working-time
 * definitions held by the shared CostBalanceEditor.costEditor. The same Hashtable is mutated and
 * returned throughout.
 */
package de.alvifen.balance.calculation.dynamicCalculation;

import de.alvifen.balance.calculation.Workingtime_Basicdefinitions;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorTemporaryUnit;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;

import java.util.Enumeration;
import java.util.Hashtable;

public class DynamicInvestCalculation {

	public DynamicInvestCalculation() {
	}	

	public Hashtable getInvestCosts(CostUnit unit, Hashtable costData) {
		SimulatorPermanentUnit simUnit;
		int timeActualEvent;
		
		// Exact class comparison, so subclasses do not match; a unit of any other class leaves
		// costData unchanged.
		if (unit.getClass() == SimulationUnit.class) {
			simUnit = ((SimulationUnit) unit).getSimUnit();
							timeActualEvent = simUnit.getTimeActualEvent();
			System.out.println("I: getInvestCosts Simulationsbaustein timeActualEvent "+unit+" "+timeActualEvent);
							// The simulation unit itself is the first node whose children are
							// scanned.
							costData = getAllInvestCostParameters(unit, costData, timeActualEvent, (SimulationUnit) unit);
		}	

		if (unit.getClass() == SimulatorTemporaryUnit.class	) {
							timeActualEvent = ((SimulatorTemporaryUnit) unit).getTimeActualEvent();
			System.out.println("I: getInvestCosts SimulatorTemporaryUnit timeActualEvent "+unit+" "+timeActualEvent);
				// No parameter is passed because temporary units take their value from their own
				// properties.
				costData = calculateInvestForUnit(costData, timeActualEvent, unit,null);
		}
		return costData;
	}

	/**
	 * Besorgt sich alle Kostenparameter des Simulationsbausteins und seiner Elternknoten (bis unterhalb der Wurzel),
	 * überprüft, ob deren Zeitabschnitt "Anschaffung" ist, und behandelt diese Parameter anschließend in der
	 * Methode calculateInvestForUnit.
	 */
	public Hashtable getAllInvestCostParameters(CostUnit parentCostUnit, Hashtable costData, int timeActualEvent, SimulationUnit simUnit) {
		CostUnit actualCostUnit;
		Enumeration enumChilds;
		String actualTimeSlice = "";

		enumChilds = parentCostUnit.children();
		while (enumChilds.hasMoreElements()) {
			actualCostUnit = (CostUnit) enumChilds.nextElement();
			if (actualCostUnit.getClass() == CostParameter.class) {
				actualTimeSlice = ((CostParameter) actualCostUnit).getTimeSlice();
				if (actualTimeSlice.equals("Anschaffung")) {
						System.out.println("getAllInvestCostParameters Anschaffung "+actualCostUnit+" "+timeActualEvent);
						costData = calculateInvestForUnit(costData, timeActualEvent, simUnit, (CostParameter) actualCostUnit);
				}// end if actualTimeSlice
			}// end if actualCostUnit.getClass()
		}
		// Recursion stops at a top-level node or at the node directly below the root, so the
		// root's own children are never scanned.
		if (parentCostUnit.getParent() == null
				|| parentCostUnit.getParent() == CostBalanceEditor.costEditor.CHTree.getRoot()) {
			// Der Elternknoten ist CostBalanceEditor.costEditor.CHTree.getRoot(), auf dieser
			// Ebene dürfen die Kostenparameter nicht durchsucht werden. Die Rekursion
			// endet dann.
		} else {
			// The return value is ignored; this works because the same Hashtable instance is
			// filled in place.
			getAllInvestCostParameters((CostUnit) parentCostUnit.getParent(), costData, timeActualEvent, simUnit);
		}
		return costData;
	}
	/** Wird von getInvestCosts und getAllInvestCostParameters aufgerufen
	*/
	public Hashtable calculateInvestForUnit(Hashtable costData, int timeActualEvent, CostUnit unit, CostParameter actualCostParameter) {

		double phys_UnitValue;
		double expenditure;
		String name;
		int roundedExpenditure;

		name = unit.getName();
	
		// unterscheiden zwischen Simulationsbausteine und temp. Units
		if (unit.getClass() == SimulationUnit.class) {
			SimulationUnit simCostUnit = ((SimulationUnit) unit);
			SimulatorPermanentUnit simPermanentUnit = simCostUnit.getSimUnit();
			// berechne den Zinsaufwand für das eingesetzte Kapital des Simulationsbausteins
			double unitValue = actualCostParameter.getValue();
			// For permanent units the elapsed time is the full event time, whereas temporary units
			// subtract their start time.
			expenditure = calculateBurdenOfInterest(unitValue, simPermanentUnit.getTimeActualEvent());
			// runde den Zinsaufwand
			roundedExpenditure = new Long(Math.round(expenditure)).intValue();
			// Entries are keyed by parameter name, so equally named parameters on different tree
			// levels, or repeated calls, are summed into one entry.
			Object o_existingValue = costData.get("ZINSAUFWAND " + actualCostParameter.getName());

			if (o_existingValue != null) {
				// The stored value is parsed from its text form, so it must be integer text.
				int existingValue = Integer.valueOf(o_existingValue.toString()).intValue();
				existingValue = existingValue + roundedExpenditure;
				costData.put("ZINSAUFWAND " + actualCostParameter.getName(), new Integer(existingValue));
			} else {				
				costData.put("ZINSAUFWAND " + actualCostParameter.getName(), new Integer(roundedExpenditure));
			}
		}// end if unit.getClass()==simulationUnit
		// temp. Units
		if (unit.getClass() == SimulatorTemporaryUnit.class) {
			SimulatorTemporaryUnit simUnit = (SimulatorTemporaryUnit) unit;
			Object o_phys_UnitValue = simUnit.getTempUnitProperties().get("Wert");
			// Springe ueber Units wo kein Wert eingetragen ist
			if (o_phys_UnitValue != null) {
				// The property must hold a Double for this cast.
				phys_UnitValue = ((Double) o_phys_UnitValue).doubleValue();
				expenditure=calculateBurdenOfInterest(phys_UnitValue, (simUnit.getTimeActualEvent()- simUnit.getStartingTimeTU()));
				roundedExpenditure = new Long(Math.round(expenditure)).intValue();
				Object o_existingValue = costData.get("ZINSAUFWAND " + name);
				if (o_existingValue != null) {
					int existingValue = Integer.valueOf(o_existingValue.toString()).intValue();
					existingValue = existingValue + roundedExpenditure;
					costData.put("ZINSAUFWAND " + name, new Integer(existingValue));
				} else {
					costData.put("ZINSAUFWAND " + name, new Integer(roundedExpenditure));
				}
			}
		}// end if temp. Units
		return costData;
	}

	public double calculateBurdenOfInterest(double unitValue, int passedTime) {
		double expenditure = 0;
		double totalExpenditure;
		// A flat 15 percent per year.
		double interestRate = 15; //pauschal 15 Prozent
		double passedTimeInHours;
		double actualInterestRate;
		Workingtime_Basicdefinitions timeBasics = CostBalanceEditor.costEditor.workingtimeBasicdefinitions;

		//berechne Zinskosten pro Stunde
		actualInterestRate = ((interestRate / timeBasics.a_year_in_workingdays) / timeBasics.d_day_in_hours);
		
		//rechne die Zeit von Sekunden in Stunden um 
		passedTimeInHours = passedTime / 3600.0;
		// Example: a value of 1000 over 3600 seconds gives 1000 * 1.000075 = 1000.075, so the
		// expense is 0.075, which rounds to 0 in calculateInvestForUnit.
		totalExpenditure = unitValue * (Math.pow((1.0 + actualInterestRate / 100.0), passedTimeInHours));
		expenditure = totalExpenditure - unitValue;
		System.out.println("Wert der unit " + unitValue+ " Wert nach Zinsen " + totalExpenditure + " Differenz " + expenditure);
		return expenditure;
	}
}
