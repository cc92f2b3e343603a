/*
 * Forwards simulator callbacks that arrive as plain numbers to the shared transfer object at
 * CostBalanceWindow.costBalanceAdapter.dynamicTransfer, which must be non-null before any call. An
 * insertion resolves the working plan by its number, takes the transaction stored under key 1,
 * builds a name and a property table, and hands them to temporaryUnitInserted. A destruction only
 * resolves the plan and prints the same name. An event call wraps its values with an empty state
 * and passes them to sortState.
 */
package de.alvifen.module.costBalance.transferDataFromSFXToCostbalance;

import de.alvifen.balance.calculation.dynamicCalculation.DynamicTransferInformations;
import de.alvifen.module.costBalance.CostBalanceWindow;
import de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan;
import de.alvifen.module.costBalance.costWorkingPlans.Transaction;

import java.util.Hashtable;

public class CallFromALVIFEN
{

    public CallFromALVIFEN() {
        System.out.println("CallFromALVIFEN"+" Konstruktor");
    }

    public void temporaryUnitInsertedInALVIFEN(int sTTU, int wp, int uniqueTuID) {
        int uniqueTUID = uniqueTuID;
        int startingTimeTU = sTTU;
        int workingPlan = wp;

        Hashtable tempUnitProperties = new Hashtable();

        // Only the plan number picks the values: plan 1 gets the first pair and every other number
        // the second. Both branches fill the keys "kg" and "Wert", so a driver whose physical unit
        // is one of these keys finds a Double.
        if (wp == 1) {
            tempUnitProperties.put("kg",new Double(3.5));
            tempUnitProperties.put("Wert",new Double(486.5));
        }
        else {
            tempUnitProperties.put("kg",new Double(12.5));
            tempUnitProperties.put("Wert",new Double(919.1));
        }

        // find WorkingPlan by Number
        SimulationWorkingPlan actualPlan = SimulationWorkingPlan.findWorkingPlanByNumber(workingPlan);
        // find First Transaction of actualPlan
        Transaction actualTransaction = (Transaction) actualPlan.getTransactions().get(new Integer(1));

        String name = actualPlan.getName()+" "+actualPlan.getNumber()+" "+uniqueTUID;

        CostBalanceWindow.costBalanceAdapter.dynamicTransfer.temporaryUnitInserted(name,
                                                                uniqueTUID,
                                                                startingTimeTU,
                                                                actualTransaction,
                                                                actualPlan,
                                                                tempUnitProperties);


    }

    /**
     * Leaves the temporary unit tree and the per-plan sample untouched; only the log line records
     * the removal.
     */
    public void temporaryUnitDestroyedInALVIFEN(int sTTU, int wp, int uniqueTuID) {
        int uniqueTUID = uniqueTuID;
        int startingTimeTU = sTTU;
        int workingPlan = wp;

        // find WorkingPlan by Number
        SimulationWorkingPlan actualPlan = SimulationWorkingPlan.findWorkingPlanByNumber(workingPlan);

        String name = actualPlan.getName()+" "+actualPlan.getNumber()+" "+uniqueTUID;

        System.out.println("DELETED temporaryUnitDestoryedInALVIFEN "+name);
    }

    public void notifyEventChanged(String actualEvent,
                                          int number,
                                          int workpieceNumber,
                                          int timeActualEvent,
                                          double load
    ){

        System.out.println(" actualEvent " + actualEvent + " number " + number + " workpieceNumber " +
          workpieceNumber + " timeActualEvent " + timeActualEvent + " load " + load);

        // The empty first argument is the state, so sortState sees an empty state for every event
        // sent this way.
        DynamicTransferInformations dynamicTransferInfos=
          new DynamicTransferInformations("", actualEvent, number, workpieceNumber, timeActualEvent, load);

        CostBalanceWindow.costBalanceAdapter.dynamicTransfer.sortState(dynamicTransferInfos);
    }


}
