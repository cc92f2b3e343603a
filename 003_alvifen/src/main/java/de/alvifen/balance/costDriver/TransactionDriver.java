/*
 * Represents a cost driver counted by transactions. It adds a free-text physical unit, an integer
 * quantity key value and the simulation working plan it belongs to. The dialog and the empty-list
 * fallback in CostDriver both create instances, setting the name, unit and plan.
 */
package de.alvifen.balance.costDriver;

import de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan;

public class TransactionDriver extends CostDriver{
	
	protected int keyValue_Quantity;
	protected String phys_Unit;
	/**
	 * It can be null when the dialog's number lookup finds no plan.
	 */
	protected SimulationWorkingPlan assignedWorkingplan;
	
	//Getters/Setters
	public SimulationWorkingPlan getAssignedWorkingplan() {
		return assignedWorkingplan;
	}
	public void setAssignedWorkingplan(SimulationWorkingPlan aAssignedWorkingplan) {
		assignedWorkingplan = aAssignedWorkingplan;
	}
	public int getKeyValue_Quantity() {
		return keyValue_Quantity;
	}
	public void setKeyValue_Quantity(int aKeyValue_Quantity) {
		this.keyValue_Quantity = aKeyValue_Quantity;
	}
	public String getPhys_Unit() {
		return phys_Unit;
	}
	public void setPhys_Unit(String aPhys_Unit) {
		this.phys_Unit = aPhys_Unit;
	}

}
