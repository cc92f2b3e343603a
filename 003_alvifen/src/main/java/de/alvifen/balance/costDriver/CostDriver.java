/*
 * Defines the base type for cost drivers, which carries only a display name, and looks drivers up
 * by name in the editor's shared costDriverList. A lookup scans the whole list and falls back to
 * the first entry when no name matches. When the list is empty, it creates a default
 * TransactionDriver tied to the first simulation working plan and appends it to the shared list,
 * so later lookups find it.
 */
package de.alvifen.balance.costDriver;

import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class CostDriver {
	
	protected String descriptiveName;

	//Getters and Setters
	public String toString()
	{	
		// Swing's default list and table renderers display toString, so the name is what users
		// see.
		return descriptiveName;
	}		

	public String getDescriptiveName() {
		return descriptiveName;
	}
	public void setDescriptiveName(String aDescriptiveName) {
		this.descriptiveName = aDescriptiveName;
	}
	
	public static Vector getCostDriverListAsVector(ArrayList costDriverList) {
		
		// The copy keeps the list's order, so adding or removing items in the Vector leaves
		// costDriverList unchanged.
		Vector vectorCostDriverList = new Vector(costDriverList);
		return vectorCostDriverList;
	}
	
	//Methoden
	
	public static CostDriver findCostDriverByName(String name) {

		CostDriver actualCostDriver = new CostDriver();
		CostDriver foundCostDriver = null;
		
		ArrayList costDriverList = CostBalanceEditor.costEditor.costDriverList; 
		if (!costDriverList.isEmpty()){
			
			Iterator iter = costDriverList.iterator();
			// The loop never breaks, so with duplicate names the last match wins; a null name
			// throws here once the list has entries.
			while(iter.hasNext()){
				actualCostDriver = (CostDriver) iter.next();
				if(name.equals(actualCostDriver.getDescriptiveName()))
					foundCostDriver = actualCostDriver;
			}
			// An unknown name is answered with the first list entry rather than null, and the
			// substitution is only reported on standard output.
			if(foundCostDriver == null){
				foundCostDriver = (CostDriver) costDriverList.get(0);
				System.out.println("Kostentreiber "+name+" nicht gefunden!!");
				System.out.println("Kostentreiber wird mit "+foundCostDriver.getDescriptiveName()+" ersetzt.");
			}
			return foundCostDriver;
		}
		
		
		
		else {
			
			// Reached only for an empty list; get(0) on simulatorWorkingPlanList throws if that
			// list is empty too.
			TransactionDriver actualTransactionDriver = new TransactionDriver();
			actualTransactionDriver.setDescriptiveName("Transaktionstreiber Name");
			actualTransactionDriver.setPhys_Unit("m² Quadratmeter");
			actualTransactionDriver.setAssignedWorkingplan((SimulationWorkingPlan)CostBalanceEditor.costEditor.simulatorWorkingPlanList.get(0));
			CostBalanceEditor.costEditor.costDriverList.add(actualTransactionDriver);
			foundCostDriver = actualTransactionDriver;
			return foundCostDriver;
			
		}
	}
	
}
