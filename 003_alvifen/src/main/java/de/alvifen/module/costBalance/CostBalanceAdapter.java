/*
 * Holds the state shared by the cost balance module: the editor singleton, a flag that says
 * whether a static calculation has run, and the dynamic calculation with its transfer. The
 * constructor copies simulation units and working plans from the static transfer singleton into
 * the editor and prints them.
 */
package de.alvifen.module.costBalance;

import de.alvifen.balance.calculation.dynamicCalculation.DynamicCalculation;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.transferDataFromSFXToCostbalance.DynamicTransfer;
import de.alvifen.module.costBalance.transferDataFromSFXToCostbalance.StaticTransfer;

public class CostBalanceAdapter {

	public CostBalanceEditor costBalanceEditor;
	/**
	 * Set to true by startStaticCalculation; startDynamicCalculation refuses to run while it is
	 * false.
	 */
	public boolean staticCalculationStarted = false;
	public DynamicCalculation dynamicCalculation =null;
	public DynamicTransfer dynamicTransfer = null;



	public CostBalanceAdapter() {

		System.out.println("CostBalanceAdapter gestartet");

		// Both the editor and StaticTransfer.staticTransfer must already exist here, or the
		// assignments below throw NullPointerException.
		costBalanceEditor = CostBalanceEditor.costEditor;

		costBalanceEditor.simulatorPermanentUnitList =
			StaticTransfer.staticTransfer.getSimulationUnits();
		System.out.println("Hier kommen alle Simulationsunits "
			+costBalanceEditor.simulatorPermanentUnitList);

		costBalanceEditor.simulatorWorkingPlanList =
			StaticTransfer.staticTransfer.getWorkingPlans();
		System.out.println("Hier kommen alle Arbeitspläne "
		   +costBalanceEditor.simulatorWorkingPlanList);



	}
}
