package de.alvifen.balance.calculation.staticCalculation;

import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.module.costBalance.costUnits.CalculationPropertiesUnit;
import de.alvifen.module.costBalance.costUnits.CostCentre;
import de.alvifen.module.costBalance.costUnits.CostOf_Idleness;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;
import de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan;
import de.alvifen.module.costBalance.costWorkingPlans.Transaction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/* Comment
 * 
 * This class gets called, when BalanceCalculation starts the calculation of fixed costs
 * 
 * -clearCHTreeFromCalculationFragments
 * All Iteration-dependent cost units are removed from the CostHierarchie
 * 
 * -normCostParameterWithReferenzTimeUnit
 * The timeslices of all cost parameters that are used in the calculation are normed to one referenz timeunit.
 * So that the units can be aggregated working plan by working plan.
 * 
 * -costParameterAllocation
 * The allocation is handled halfautomatic. The calculation starts at the the point that is marked by user as to be calculated.
 * If the calculation starts from more than one point in the tree, concurrent yet separate calculations are possible.
 * All costParameters that are used at a certain airportprocess are automatically underpiled to the point,
 * where the calculation starts, for the sake of clarity.
 * At the starting points where the calculation starts for fixed costs, all subunits are rekursively searched for the existence of cost parameters, that are needed for the keyvalue.
 * If all subunits have these keyvalues, the costparameters are divided subpointwise.
 * 
 * variables: costParameterClass, costOfIdlenessClass, costCentreClass, simulationUnitClass, keyValueClass, calculationPropertiesUnitClass
 * 
 *
 */

public class StaticCalculation {
	
	/**
	 * Units are matched by exact class with ==, so instances of subclasses do not count as these
	 * types. For example, CostOf_Idleness is never normed by the CostParameter test.
	 */
	static Class costParameterClass = CostParameter.class;
	static Class costOfIdlenessClass = CostOf_Idleness.class;
	static Class costCentreClass = CostCentre.class;
	static Class simulationUnitClass = SimulationUnit.class;
	static Class calculationPropertiesUnitClass = CalculationPropertiesUnit.class;
	static Class keyValueClass = KeyValue.class;
	
	/**
	 * The order of these steps matters. Clearing the cost hierarchy resets every unit's used
	 * working plans to null before they are filled again. Relocation then moves only parameters
	 * whose unit has no used working plans. Division runs before norming, so parameters already
	 * split are flagged off and are not normed as well.
	 */
	public StaticCalculation(CostUnit parentCostUnit) {
				
		// all units of a former calculation are removed
		if(CostBalanceEditor.costEditor.TUTree.getRoot()!=null){
			clearTemporaryUnitTree((CostUnit)CostBalanceEditor.costEditor.TUTree.getRoot());
		}
		
		clearCHTreeFromCalculationFragments(parentCostUnit);
		
		fillUsedWorkingPlanLists(CostBalanceEditor.costEditor.simulatorWorkingPlanList);
		
		//get all CostParameters that are affected by static cost calculation and relocate them logically to the points from which they are used in the calculation
		relocateCostParameters(parentCostUnit, null);
		
		// Dividing and norming run only when the starting unit is marked to be calculated.
		// Clearing, filling and relocation run regardless.
		if(parentCostUnit.getCalculateThis())
			{
				// get all costparameters and the keyvalues that are used in calculation in order to divide the parameters of calculationunit to the calculation fragments
				divideCostParametersFindCostParameter(parentCostUnit);
				// all costparameters are normed to the referenz timeslice
				normCostParametersWithReferenzTimeunit(parentCostUnit);
			} 

	}
	
	/**
	 * Removes only the direct children of the temporary tree root.
	 */
	public void clearTemporaryUnitTree(CostUnit parentCostUnit)
	{
		Enumeration enumChilds = parentCostUnit.children();
		while(enumChilds.hasMoreElements()){
			CostUnit actualCostUnit = (CostUnit)enumChilds.nextElement();
			CostBalanceEditor.costEditor.TUTree.removeNode(actualCostUnit);
			actualCostUnit=null;
		}
	}
	
	/**
	 * Resets the subtree for a new run. Parameters that came from another cost centre, or are not
	 * original, or are normed are removed. Every parameter that is kept gets calculateThis set to
	 * true again. Every child loses its used working plans.
	 */
	protected void clearCHTreeFromCalculationFragments(CostUnit parentCostUnit){
		ArrayList recursiveUnitList = new ArrayList();
		Enumeration enumChilds = parentCostUnit.children();
		while(enumChilds.hasMoreElements()){
			CostUnit actualCostUnit = (CostUnit)enumChilds.nextElement();
			boolean removeCostParameter = false;
			// This is set to null so fillUsedWorkingPlanLists starts from empty lists. Relocation
			// also treats null as "no working plan uses this unit".
			actualCostUnit.setUsedWorkingPlans(null);
			
			Class unitClass = actualCostUnit.getClass();
			//CostParameter + CostOf_Idleness that are not original to this unit or are normed are deleted from the costhierarchie
			if((unitClass==costParameterClass)||(unitClass==costOfIdlenessClass)){
				actualCostUnit.setCalculateThis(true);
				if(((CostParameter)actualCostUnit).getOriginallyFrom_costCentre()!=parentCostUnit.getUniqueId())
					removeCostParameter=true;
				else{
					if(!((CostParameter)actualCostUnit).isOriginal())
						removeCostParameter=true;
				}
				if(((CostParameter)actualCostUnit).isNormed())
					removeCostParameter=true;
				if(removeCostParameter){
					CostBalanceEditor.costEditor.CHTree.removeNode(actualCostUnit);
					actualCostUnit=null;
				}
			}
			if(actualCostUnit!=null){
				if((unitClass==costCentreClass)||(unitClass==simulationUnitClass)||(unitClass==calculationPropertiesUnitClass))
					recursiveUnitList.add(actualCostUnit);
			}
		}
		if(!recursiveUnitList.isEmpty())
		{
			Iterator iter = recursiveUnitList.iterator();
			while (iter.hasNext()){
				CostUnit actualCostUnit = (CostUnit)iter.next();
				clearCHTreeFromCalculationFragments(actualCostUnit);
			}
		}
		else
			return;
	}
	
	protected void normCostParametersWithReferenzTimeunit(CostUnit parentCostUnit){
		ArrayList recursiveUnitList = new ArrayList();
		Enumeration enumChilds = parentCostUnit.children();
		while(enumChilds.hasMoreElements()){
			CostUnit actualCostUnit = (CostUnit)enumChilds.nextElement();
			Class unitClass = actualCostUnit.getClass();
			
			if(unitClass==costParameterClass && actualCostUnit.getCalculateThis()){ 
				String actualTimeSlice = ((CostParameter)actualCostUnit).getTimeSlice();
				// Parameters with the time slice "Anschaffung" are not normed and keep their
				// value.
				if(!actualTimeSlice.equals("Anschaffung")){
					String actualPhys_Referenceunit = CostBalanceEditor.costEditor.workingtimeBasicdefinitions.getPhys_referenceunit();
					
					normCostParameter((CostParameter)actualCostUnit, parentCostUnit, actualPhys_Referenceunit);
				}
			}
			if((unitClass==costCentreClass)||(unitClass==simulationUnitClass)){
				if(actualCostUnit.getCalculateThis())
					recursiveUnitList.add(actualCostUnit);
			}
			if((unitClass==calculationPropertiesUnitClass) && actualCostUnit.getCalculateThis()){
				recursiveUnitList.add(actualCostUnit);
			}
		}
		if(!recursiveUnitList.isEmpty())
		{
			Iterator iter = recursiveUnitList.iterator();
			while (iter.hasNext()){
				CostUnit actualCostUnit = (CostUnit)iter.next();
				normCostParametersWithReferenzTimeunit(actualCostUnit);
			}
		}
		else
			return;
	}
	
	/**
	 * The third argument carries the physical reference unit, not the parameter's own time slice.
	 * The factor is looked up from the parameter's own time slice.
	 */
	protected void normCostParameter(CostParameter actualCostParameter, CostUnit parentCostUnit, String actualTimeSlice){
		actualCostParameter.setCalculateThis(false);
		System.out.println("normCostParameter actualTimeSlice "+actualTimeSlice);
		CostParameter normedCostParameter = new CostParameter();
		normedCostParameter.setName("> "+actualCostParameter.getName());
		normedCostParameter.setCostDriver(actualCostParameter.getCostDriver());
		normedCostParameter.setDateOf_aquisition(actualCostParameter.getDateOf_aquisition());
		normedCostParameter.setOriginallyFrom_costCentre(actualCostParameter.getOriginallyFrom_costCentre());
		normedCostParameter.setTimeSlice(actualTimeSlice);
		normedCostParameter.setNormed(true);
		
		// Rounding happens only at Math.round: a BigDecimal built from a double gives back the
		// same double. Values are rounded half up to a long and then cut to int, so a product
		// beyond the int range does not survive. Example: 1200 with factor 0.25 gives 300.
		double d_costParameterValue = (new Integer(actualCostParameter.getValue())).doubleValue();
		double dividingFactor = CostBalanceEditor.costEditor.workingtimeBasicdefinitions.getWorkingtimeDividingFactor(actualCostParameter.getTimeSlice());
		BigDecimal newValue= new BigDecimal(d_costParameterValue * dividingFactor);
		//Nun auf int casten
		double testD_normedValue = newValue.doubleValue();
		Long testL_normedValue = new Long (Math.round(testD_normedValue));
		int normedValue = (testL_normedValue.intValue());
		
		normedCostParameter.setValue(normedValue);
		// With a factor of 1 the original parameter stays the basis of the calculation. The normed
		// copy is built but never added to the tree.
		if (dividingFactor == 1) {
			// bei Faktor 1 bleibt der urspruengliche Kostenparameter die Berechnungsgrundlage, es wird kein normierter angelegt
			actualCostParameter.setCalculateThis(true);
			
		} else {
		CostBalanceEditor.costEditor.CHTree.addNode(parentCostUnit, normedCostParameter);
		}
	}
		
	
	/**
	 * Division at this level happens before descending, so a child's pass sees the parts just
	 * added to it. CalculationPropertiesUnit children are not descended here, unlike in clearing
	 * and norming.
	 */
	protected void divideCostParametersFindCostParameter(CostUnit parentCostUnit){
		ArrayList costParameterList = new ArrayList();
		ArrayList recursiveUnitList = new ArrayList();
		ArrayList keyValueList = new ArrayList();
		Enumeration enumChilds = parentCostUnit.children();
		while(enumChilds.hasMoreElements()){
			CostUnit actualCostUnit = (CostUnit)enumChilds.nextElement();
			Class unitClass = actualCostUnit.getClass();
			if(unitClass==costParameterClass && actualCostUnit.getCalculateThis()){ 
				costParameterList.add((CostParameter)actualCostUnit);
			}
			if((unitClass==costCentreClass)||(unitClass==simulationUnitClass)){
				if(actualCostUnit.getCalculateThis())
					recursiveUnitList.add(actualCostUnit);
			}
			if(unitClass==keyValueClass){
				keyValueList.add(actualCostUnit);
			}
		}
		if(!costParameterList.isEmpty())
		{
			Iterator iter = costParameterList.iterator();
			while (iter.hasNext()){
				CostParameter actualCostParameter = (CostParameter)iter.next();
				getListsForDivisionOfCostParameters(parentCostUnit, recursiveUnitList, actualCostParameter, keyValueList);
			}
		}
		if(!recursiveUnitList.isEmpty())
		{
			Iterator iter = recursiveUnitList.iterator();
			while (iter.hasNext()){
				CostUnit actualCostUnit = (CostUnit)iter.next();
				divideCostParametersFindCostParameter(actualCostUnit);
			}
		}
		else
			return;
	}
	
	protected void divideCostParameters(CostParameter actualCostParameter, int completeCostDriver_value, Hashtable recursiveUnitsWithKeyValues){

		// The divided parameter is switched off, so later passes use only the parts added to the
		// child units.
		actualCostParameter.setCalculateThis(false);

		Enumeration costUnits = recursiveUnitsWithKeyValues.keys();
		//loop through all child costcentres
		while (costUnits.hasMoreElements()) {
			CostUnit actualCostUnit = (CostUnit)costUnits.nextElement();
			//copy the essential attributes to a new costParameter
			CostParameter partOfParentCostParameter = new CostParameter();
			partOfParentCostParameter.setName(actualCostParameter.getName());
			partOfParentCostParameter.setCostDriver(actualCostParameter.getCostDriver());
			partOfParentCostParameter.setDateOf_aquisition(actualCostParameter.getDateOf_aquisition());
			partOfParentCostParameter.setOriginallyFrom_costCentre(actualCostParameter.getOriginallyFrom_costCentre());
			partOfParentCostParameter.setTimeSlice(actualCostParameter.getTimeSlice());
			
			KeyValue actualUnitKeyValue = (KeyValue)recursiveUnitsWithKeyValues.get(actualCostUnit); 
			int costDriver_value = actualUnitKeyValue.getCostDriver_value();
			
			Double d_costParameterValue = new Double((new Integer(actualCostParameter.getValue()).doubleValue()));
			Double d_costDriver_value = new Double(new Integer(costDriver_value).doubleValue());
			Double d_completeCostDriver_value = new Double(new Integer(completeCostDriver_value).doubleValue());
			
			
			// Each child's share is value / total key * child key, rounded half up. Example: 1000
			// split over keys 1, 1 and 1 gives 333.33, so each child gets 333. The three parts sum
			// to 999, not 1000.
			BigDecimal newValue= new BigDecimal(((d_costParameterValue.doubleValue() / d_completeCostDriver_value.doubleValue()) * d_costDriver_value.doubleValue()));
			
			//Nun auf int casten
			double testD_dividedValue = newValue.doubleValue();
			Long testL_dividedValue = new Long (Math.round(testD_dividedValue));
			int dividedValue = (testL_dividedValue.intValue());
		
			partOfParentCostParameter.setValue(dividedValue);
			CostBalanceEditor.costEditor.CHTree.addNode(actualCostUnit, partOfParentCostParameter);
		}//while (costUnits.hasMoreElements())
	}

	// this method tests, if the calculationunit has a costdriver and a keyvalue with a value
	protected void divide_testParentCostUnit(ArrayList parentKeyValueList, CostParameter actualCostParameter,int completeCostDriver_value, Hashtable recursiveUnitsWithKeyValues){
		KeyValue keyValueForThisUnit = null;
		
		Iterator iter = parentKeyValueList.iterator();
		while (iter.hasNext()){
			KeyValue actualKeyValue = (KeyValue)iter.next();
			// If several key values match the cost driver, the last one found is used.
			if(actualKeyValue.getCostDriver()==actualCostParameter.getCostDriver())
			{
				keyValueForThisUnit=actualKeyValue;
			}
		}
		
		if (keyValueForThisUnit!=null)
		{// test ob ueberhaupt ein passender KeyValue in dem parentCostUnit angelegt ist 
			// Division happens whether or not the parent key equals the children's sum. A mismatch
			// is only printed.
			if(keyValueForThisUnit.getCostDriver_value()==completeCostDriver_value)
			{// test ob der Schluesselwert des uebergeordneten Kostenbausteins mit der SUmme der untergeordneten Schluesselwerte uebereinstimmt 
				divideCostParameters(actualCostParameter, completeCostDriver_value, recursiveUnitsWithKeyValues); 
			}// completeCostDriver_value==costDriver_value
			else
			{
				// Even after this mismatch message the parameter is still divided by the
				// children's sum.
				System.out.println("Schlüsselwert "+keyValueForThisUnit.getName()+" stimmt nicht mit Summe der Kinderschlüsselwerte überein!!"+keyValueForThisUnit.getCostDriver_value()+" <-> "+completeCostDriver_value);
				divideCostParameters(actualCostParameter, completeCostDriver_value, recursiveUnitsWithKeyValues);
			}
		}
		else
			System.out.println("Kein passender Schlüsselwert in Kostenbaustein! Kostenparameter "+actualCostParameter+" kann nicht verrechnet werden!");
	}
	
	// this method gets a list of all sub costcentres
	// the matching keyvalues have to be summarized and each costcentre needs an keyvalue with the costdriver of the actual costparameter
	protected void getListsForDivisionOfCostParameters(CostUnit parentCostUnit, ArrayList recursiveUnitList, CostParameter actualCostParameter, ArrayList parentKeyValueList)
	{
		boolean divisionAccepted = true;
		int completeCostDriver_value = 0;
		Hashtable recursiveUnitsWithKeyValues = new Hashtable();
		if(!recursiveUnitList.isEmpty())
		{
			Iterator iter = recursiveUnitList.iterator();
			while (iter.hasNext()){
				//is set to true, if the costunit has a key value fitting the actual costparameter
				boolean keyValueForThisUnitFound=false; 
				// summ up all keyvalues for each recursive unit of the subunits of the parent costcentre
				ArrayList keyValueList = new ArrayList();
				
				CostUnit actualCostUnit = (CostUnit)iter.next();
				Enumeration enumChilds = actualCostUnit.children();
				//find the subunits for each unit
				while(enumChilds.hasMoreElements())
				{
					CostUnit actualCostUnitChild = (CostUnit)enumChilds.nextElement();
					Class childClass = actualCostUnitChild.getClass();
					if(childClass==keyValueClass){
						keyValueList.add((KeyValue)actualCostUnitChild);
					}
				}
				
				if(!keyValueList.isEmpty())
				{
					Iterator keyValueIter = keyValueList.iterator();
					while (keyValueIter.hasNext())
					{ 
						KeyValue actualKeyValue = (KeyValue)keyValueIter.next();
						// Several matching keys on one child all count toward the total.
						if(actualKeyValue.getCostDriver()==actualCostParameter.getCostDriver())
						{
							completeCostDriver_value=completeCostDriver_value+actualKeyValue.getCostDriver_value();
							keyValueForThisUnitFound = true;
							recursiveUnitsWithKeyValues.put(actualCostUnit,actualKeyValue);
						}//matching costdriver
					}// while keyValueIter
				}//if(!keyValueList.isEmpty())
				if(keyValueForThisUnitFound==false){
					divisionAccepted=false;
					System.out.println("Es kann nicht weiterverteilt werden, weil nicht überall Schlüsselwerte vergeben wurden");
				}
			}// while recurisveUnitlist.iterator
			if(divisionAccepted && completeCostDriver_value!=0)
			{
				divide_testParentCostUnit(parentKeyValueList, actualCostParameter, completeCostDriver_value, recursiveUnitsWithKeyValues);
			}
		}
	}
	
	/**
	 * For each transaction whose simulator unit has a cost unit, the plan is added to that unit
	 * and to its ancestors. A plan used by several transactions is added once per transaction.
	 */
	public void fillUsedWorkingPlanLists(ArrayList simulatorWorkingPlanList){
		if(!simulatorWorkingPlanList.isEmpty())
		{
			Iterator iter = simulatorWorkingPlanList.iterator();
			while (iter.hasNext()){
				SimulationWorkingPlan actualPlan = (SimulationWorkingPlan)iter.next();
				
				Hashtable transactionData = actualPlan.getTransactions();
				Enumeration transactions = transactionData.keys();
				while(transactions.hasMoreElements()){
					Integer actualTransactionNumber = (Integer) transactions.nextElement();
                    Transaction actualTransaction = (Transaction) transactionData.get(actualTransactionNumber);

					SimulatorPermanentUnit simPermanentUnit = actualTransaction.getSimulatorUnit();
					
					SimulationUnit simCostUnit = simPermanentUnit.getCostSimUnit();
					if(simCostUnit !=null){
						 fillUsedWorkingPlanListForUnit(simCostUnit, actualPlan);
					}
				}
			}
		}
	}
	
	public void fillUsedWorkingPlanListForUnit(CostUnit actualUnit, SimulationWorkingPlan actualPlan){
		if(actualUnit.getUsedWorkingPlans()==null)
			actualUnit.setUsedWorkingPlans(new ArrayList());
		// There is no duplicate check, so the same plan can appear several times.
		actualUnit.getUsedWorkingPlans().add(actualPlan);
		if(actualUnit.getParent()!=null){
			// The walk stops below the hierarchy root, so the root never collects working plans.
			if((CostUnit)actualUnit.getParent()!=(CostUnit)CostBalanceEditor.costEditor.CHTree.getRoot())
				fillUsedWorkingPlanListForUnit((CostUnit)actualUnit.getParent(), actualPlan);
		}
	}
			
	
	/**
	 * Parameters under a unit that no working plan reaches are moved to the calculation top unit.
	 * Once chosen, the top unit is handed down unchanged.
	 */
	public void relocateCostParameters(CostUnit parentCostUnit, CostUnit calculationTopUnit){
		if(parentCostUnit!=(CostUnit)CostBalanceEditor.costEditor.CHTree.getRoot()){
			ArrayList recursiveUnitList = new ArrayList();
			Enumeration enumChilds = parentCostUnit.children();
			while(enumChilds.hasMoreElements()){
				CostUnit actualCostUnit = (CostUnit)enumChilds.nextElement();
				Class unitClass = actualCostUnit.getClass();
				if(unitClass==costParameterClass && actualCostUnit.getCalculateThis()){ 
					// all cost parameters that are affected by static cost calculation are relocated from the place where they are in the cost hierarchy to the point from wich they are using.
					if(parentCostUnit.getUsedWorkingPlans()==null){
						CostBalanceEditor.costEditor.CHTree.removeNode(actualCostUnit);
						CostBalanceEditor.costEditor.CHTree.addNode(calculationTopUnit, actualCostUnit);
					}
				}
				if((unitClass==costCentreClass)||(unitClass==simulationUnitClass)){
					if(actualCostUnit.getCalculateThis()){
						// The first calculated cost centre or simulation unit met becomes the top
						// unit for the whole subtree below it.
						if(calculationTopUnit==null){calculationTopUnit=actualCostUnit;}
						recursiveUnitList.add(actualCostUnit);
					}
				}
			}
			if(!recursiveUnitList.isEmpty())
			{
				Iterator iter = recursiveUnitList.iterator();
				while (iter.hasNext()){
					CostUnit actualCostUnit = (CostUnit)iter.next();
					System.out.println("Selbstaufruf mit Parent : "+actualCostUnit.getName());
					relocateCostParameters(actualCostUnit, calculationTopUnit);
				}
			}
			else
				return;
		}else{
			System.out.println("--->>> relocateCostParameters ist Oberstes "+parentCostUnit);
			System.out.println("--->>> relocateCostParameters childs "+parentCostUnit.getChild(0));
			// When started at the root, the run restarts at its first child, which also becomes
			// the top unit. The root must have at least one child.
			relocateCostParameters(parentCostUnit.getChild(0), parentCostUnit.getChild(0));
		}
	}
}
