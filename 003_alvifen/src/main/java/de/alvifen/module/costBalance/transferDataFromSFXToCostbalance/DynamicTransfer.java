/*
 * Receives inserted temporary units and simulated resource events, reached through one shared
 * instance. An inserted unit goes into CostBalanceEditor.costEditor.TUTree, becomes its plan's
 * sample if it is the plan's first, and then gets derived cost parameters. For these, the plan's
 * transactions are searched for one whose permanent unit has a cost simulation unit, and that unit
 * and its ancestors are scanned for calculated transaction-driven parameters. Each match's value
 * is divided by a factor taken from order quantities or a weighted physical property. Resource
 * events go through sortState to notify methods, which call the matching method on every
 * registered listener.
 */
package de.alvifen.module.costBalance.transferDataFromSFXToCostbalance;

import de.alvifen.balance.calculation.dynamicCalculation.DynamicTransferIfc;
import de.alvifen.balance.calculation.dynamicCalculation.DynamicTransferInformations;
import de.alvifen.balance.calculation.dynamicCalculation.SimEventChangedListener;
import de.alvifen.balance.costDriver.CostDriver;
import de.alvifen.balance.costDriver.TransactionDriver;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorTemporaryUnit;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorTemporaryUnitTree;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;
import de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan;
import de.alvifen.module.costBalance.costWorkingPlans.Transaction;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JOptionPane;

public class DynamicTransfer implements DynamicTransferIfc {
  private static int uniqueIdentCounter = 1;

  /**
   * The constructor is private, so this field holds the only instance and every caller shares its
   * listener list.
   */
  public static DynamicTransfer dynamicTransfer = new DynamicTransfer();

  /**
   * Stays null until the first registration; every notify method checks for null first. Listeners
   * are called in registration order, and one added twice is called twice.
   */
  protected LinkedList simEventChangedListener;

  private DynamicTransfer(){
        System.out.println("DYNAMICTRANSFER"+" Konstruktor");
  }

/*********************************************************************************/
/* Events von ALVIFEN für dynamische Zurechnung der temporären (WERKSTÜCKE)      */
/*********************************************************************************/
  public void temporaryUnitInserted(String name,
                                    int uniqueTUID,
                                    int startingTimeTU,
                                    Transaction actualTransaction,
                                    SimulationWorkingPlan actualPlan,
                                    Hashtable tempUnitProperties) {

    SimulatorTemporaryUnit simTempUnit = new SimulatorTemporaryUnit(name,
                                                  uniqueTUID,
                                                  startingTimeTU,
                                                  actualTransaction,
                                                  tempUnitProperties);

    SimulatorTemporaryUnitTree TUTree = CostBalanceEditor.costEditor.TUTree;

    // The first insertion creates a root CostUnit before the unit itself is added, so the root
    // check runs on every insertion.
    if (TUTree.getRoot() == null) {
      CostUnit rootUnit = new CostUnit();
      rootUnit.setName("Temporäre Einheiten");
      TUTree.addNode(rootUnit);
    }

    TUTree.addNode(simTempUnit);

    // first temporary unit of a plan serves as its sample
    if (SimulationWorkingPlan.simTemporaryUnitCollection.get(actualPlan) == null) {

      // getDividingFactor reads the properties of this sample for every plan, so later units of
      // the same plan never change the weighting, and a plan with no unit inserted yet contributes
      // nothing.
      SimulationWorkingPlan.simTemporaryUnitCollection.put(actualPlan, simTempUnit);
    }

    // Runs for every inserted unit, the sample included, so each unit gets its own derived
    // parameters.
    calculateForTemporaryUnit(simTempUnit, actualPlan);
  }

  /**
   * The keys come from a Hashtable, whose enumeration order is unspecified, so "first" means first
   * enumerated, not the lowest transaction number. If no transaction has a cost simulation unit,
   * nothing is added for the unit.
   */
  public void calculateForTemporaryUnit(SimulatorTemporaryUnit simTempUnit, SimulationWorkingPlan actualPlan) {
    // stops at the first transaction whose unit has a cost simulation unit
    boolean transactionDriverCalculated = false;
    Enumeration transactions = actualPlan.getTransactions().keys();

    while (transactions.hasMoreElements() && (!transactionDriverCalculated)) {

      Integer transactionNumber = (Integer)transactions.nextElement();

      Transaction actualTransaction = (Transaction) actualPlan.getTransactions().get(transactionNumber);

      SimulatorPermanentUnit simPermanentUnit = actualTransaction.getSimulatorUnit();
        SimulationUnit costSimUnit = simPermanentUnit.getCostSimUnit();

        if (costSimUnit != null){
          calculateTransactionDrivers(simTempUnit, costSimUnit);

          transactionDriverCalculated = true;
        }
    }
  }

  /**
   * Scans the direct children of the given unit, then recurses with its parent, stopping when the
   * parent is null or the root of CHTree. E.g. with root R above A above B, the children of B and
   * of A are scanned, but not those of R. The unit passed on to the allocation methods is the one
   * being scanned, so its used working plans decide the divisor.
   */
  public void calculateTransactionDrivers(SimulatorTemporaryUnit simTempUnit, CostUnit costSimUnit) {

        Enumeration enumChilds = costSimUnit.children();

        while (enumChilds.hasMoreElements()) {
          CostUnit actualCostUnit = (CostUnit)enumChilds.nextElement();
          // The comparison below uses exact class identity, so subclasses of CostParameter are not
          // matched.
          Class unitClass = actualCostUnit.getClass();

          // class lookups are cached in static fields
          Class costParameterClass = cachedCostParameterClass;
          // The class is loaded by name once and kept in a static field; if loading fails, the
          // checked exception becomes a NoClassDefFoundError.
          if (costParameterClass == null) {
            try {
                  costParameterClass = Class.forName("de.alvifen.module.costBalance.costUnits.CostParameter");
            } catch (java.lang.ClassNotFoundException e) {
                  throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
            cachedCostParameterClass = costParameterClass;
          }
          // Only parameters marked to be calculated take part.
          if ((unitClass == costParameterClass) && actualCostUnit.getCalculateThis()){
            CostParameter actualCostParameter = (CostParameter) actualCostUnit;
            CostDriver actualCostDriver = actualCostParameter.getCostDriver();

            // Parameters whose time slice is "Anschaffung" never get a derived share here.
            if (! actualCostParameter.getTimeSlice().equals("Anschaffung")){
              Class driverClass = actualCostDriver.getClass();

              Class transactionDriverClass = cachedTransactionDriverClass;
              if (transactionDriverClass == null) {
                try {
                      transactionDriverClass = Class.forName("de.alvifen.balance.costDriver.TransactionDriver");
                } catch (java.lang.ClassNotFoundException e) {
                      throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
                cachedTransactionDriverClass = transactionDriverClass;
              }
              // As above, only the exact TransactionDriver class is matched, not a subclass.
              if (driverClass == transactionDriverClass) {
                TransactionDriver actualTD = (TransactionDriver) actualCostDriver;

                // A plan number of -1 means no plan is assigned; otherwise the value is divided by
                // the assigned plan's fixed order quantity, e.g. 1000 with quantity 40 gives 25. A
                // quantity of 0 skips the parameter, so no division by zero is reached.
                if (actualTD.getAssignedWorkingplan().getNumber() != -1) {

                  int fixedOrderQuantity = actualTD.getAssignedWorkingplan().getFixedOrderQuantity();

                  if (fixedOrderQuantity != 0) {
                    calculateTransactionDriverForAssignedFactor(simTempUnit, actualCostParameter, fixedOrderQuantity, costSimUnit);
                  }
                }
                else {
                  calculateTransactionDriverWithoutAssignedWorkingPlan(simTempUnit, actualCostParameter, actualTD, costSimUnit);
                }
              }
            }
          }
        }

    // walk up the tree until the root of the cost hierarchy
    if((costSimUnit.getParent() != null) && (costSimUnit.getParent() != CostBalanceEditor.costEditor.CHTree.getRoot())) {
      // The upward climb makes parameters on ancestor units apply as well.
      calculateTransactionDrivers(simTempUnit, (CostUnit) costSimUnit.getParent());
    }
  }

  /**
   * Chooses the divisor from every plan used by the unit. If the temporary unit has a property
   * named by the driver's physical unit, that property weights the plans; otherwise the sum of
   * fixed order quantities is used. A result of -1 from either helper means a dialog has been
   * shown and no parameter is added.
   */
  public void calculateTransactionDriverWithoutAssignedWorkingPlan
              (SimulatorTemporaryUnit simTempUnit, CostParameter actualCostParameter, TransactionDriver actualTD,
              CostUnit actualCostUnit)
  {
      Hashtable allPlans = getAllUsedWorkingPlansFromUnit(actualCostUnit);
      double dividingFactor;
    String phys_Unit = actualTD.getPhys_Unit();

    // The stored value must be a Double, since it is cast below without a check.
    Object o_phys_UnitValue = simTempUnit.getTempUnitProperties().get(phys_Unit);

    if (o_phys_UnitValue != null) {
      double phys_UnitValue = ((Double) o_phys_UnitValue).doubleValue();
      dividingFactor = getDividingFactor(phys_Unit, phys_UnitValue, allPlans);
      if (dividingFactor != -1) {
        calculateTransactionDriverForAssignedFactor(simTempUnit, actualCostParameter, dividingFactor, actualCostUnit);
      }
    }
    else {
      // without the physical property, divide by the order quantities
      int sumOfFixedOrderQuantities = getSumOfFixedOrderQuantities(allPlans);
      // A sum of -1 means no plan had a nonzero quantity, so no share is added.
      if (sumOfFixedOrderQuantities != -1) {
        calculateTransactionDriverForAssignedFactor(simTempUnit, actualCostParameter, sumOfFixedOrderQuantities, actualCostUnit);
      }
    }
  }

  /**
   * Adds to the temporary unit a new CostParameter named "ZURECHNUNG " plus the source name,
   * marked as not original and keeping the source cost centre. Its value is the source value
   * divided by the factor and rounded to an int, e.g. 1000 / 3.0 = 333.33 gives 333. Each caller
   * in this class screens out a zero divisor before calling.
   */
  public void calculateTransactionDriverForAssignedFactor
              (SimulatorTemporaryUnit simTempUnit,
              CostParameter actualCostParameter,
              double dividingFactor,
              CostUnit actualCostUnit)
  {

    CostParameter generatedCosts = new CostParameter();

    generatedCosts.setOriginallyFrom_costCentre(actualCostParameter.getOriginallyFrom_costCentre());
    generatedCosts.setOriginal(false);

    String name = (new StringBuffer("ZURECHNUNG "+actualCostParameter.getName())).toString();
    generatedCosts.setName(name);

    // The source value is an int and is widened to double so the division keeps its fraction.
    Double d_costParameterValue = new Double ((new Integer(actualCostParameter.getValue())).doubleValue());
    Double d_dividingFactor = new Double(dividingFactor);

    BigDecimal newValue = new BigDecimal (d_costParameterValue.doubleValue() / d_dividingFactor.doubleValue());

    // Math.round rounds halves upward, e.g. 2.5 gives 3 and -2.5 gives -2; the long result is then
    // narrowed to int.
    int dividedValue = (new Long( Math.round( newValue.doubleValue() ))).intValue();
    generatedCosts.setValue(dividedValue);

    // A new node is added on every call; nothing checks whether a share with the same name already
    // exists under this unit.
    CostBalanceEditor.costEditor.TUTree.addNode(simTempUnit, generatedCosts);

  }

  /**
   * Collects the unit's used working plans keyed by plan number; when two plans share a number,
   * the first one iterated is kept. An empty set yields an empty table.
   */
  public Hashtable getAllUsedWorkingPlansFromUnit(CostUnit actualCostUnit) {

    Hashtable allPlans = new Hashtable();

    if (! actualCostUnit.getUsedWorkingPlans().isEmpty()){

        Iterator iter = actualCostUnit.getUsedWorkingPlans().iterator();

        while (iter.hasNext()) {
                SimulationWorkingPlan actualPlan = (SimulationWorkingPlan) iter.next();
                if(allPlans.get(new Integer(actualPlan.getNumber())) == null) {
                    allPlans.put(new Integer(actualPlan.getNumber()), actualPlan);
                }
        }
        return allPlans;
    }
    return allPlans;
  }

  /**
   * Sums each plan's sample property times its fixed order quantity and divides the sum by this
   * unit's own value. E.g. samples of 3.5 and 12.5 with quantities 10 and 4 give 35 + 50 = 85; a
   * unit of 3.5 gets 85 / 3.5 ≈ 24.29, so a parameter of 1000 becomes round(41.18) = 41. Returns
   * -1 when the sum or the unit's value is zero.
   */
  public double getDividingFactor(
            String phys_Unit,
            double phys_UnitValue,
            Hashtable allPlans) {

        double dividingFactor = 0;
        double sumOfPhys_UnitValue = 0;
        Enumeration planNumbers = allPlans.keys();

        while (planNumbers.hasMoreElements()) {

             Integer planNumber = (Integer)planNumbers.nextElement();

             SimulationWorkingPlan actualPlan = (SimulationWorkingPlan) allPlans.get(planNumber);
             int fixedOrderQuantity = actualPlan.getFixedOrderQuantity();

             SimulatorTemporaryUnit sampleTemporaryUnit = (SimulatorTemporaryUnit)
                  SimulationWorkingPlan.simTemporaryUnitCollection.get(actualPlan);

              Object o_phys_UnitValue = null;
              // A plan without a sample shows a dialog and adds nothing to the sum, while the loop
              // carries on with the remaining plans.
              if (sampleTemporaryUnit != null) {
                  o_phys_UnitValue = sampleTemporaryUnit.getTempUnitProperties().get(phys_Unit);
              } else {
                  JOptionPane.showMessageDialog(null, "Für Arbeitsplan "+planNumber+" keine Werkstückwerte gefunden!");
              }

              if (o_phys_UnitValue != null) {
                double actualPhys_UnitValue = ((Double) o_phys_UnitValue).doubleValue();
                sumOfPhys_UnitValue = sumOfPhys_UnitValue + (actualPhys_UnitValue * fixedOrderQuantity);
              }
        }

        // If either value is zero the factor stays 0 and falls into the -1 case below, which also
        // covers an empty plan table.
        if (sumOfPhys_UnitValue != 0 & phys_UnitValue != 0) {
          dividingFactor = sumOfPhys_UnitValue / phys_UnitValue;
        }

        // -1 marks a missing factor
        if (dividingFactor == 0) {
          // showMessageDialog blocks until the user closes it, so each failed calculation halts
          // the calling thread for a moment.
          dividingFactor = -1;
          JOptionPane.showMessageDialog(null, "Für alle Arbeitspläne Eigenschaft "+phys_Unit+" der Werkstücke setzen!");
        }

        return dividingFactor;
    }

    /**
     * Adds the fixed order quantities of all plans, e.g. 40 + 60 = 100, so a parameter of 500
     * becomes 5 per unit. An empty table or all-zero quantities give -1 plus a blocking dialog.
     */
    public int getSumOfFixedOrderQuantities(Hashtable allPlans){

        int sumOfFixedOrderQuantities = 0;
        Enumeration planNumbers = allPlans.keys();

        while (planNumbers.hasMoreElements()) {
             Integer planNumber = (Integer)planNumbers.nextElement();

             SimulationWorkingPlan actualPlan = (SimulationWorkingPlan) allPlans.get(planNumber);
             int fixedOrderQuantity = actualPlan.getFixedOrderQuantity();
             sumOfFixedOrderQuantities = sumOfFixedOrderQuantities + fixedOrderQuantity;
        }

        // -1 marks missing order quantities
        if (sumOfFixedOrderQuantities == 0) {
          sumOfFixedOrderQuantities = -1;
          JOptionPane.showMessageDialog(null, "Losgrösse für alle Arbeitspläne setzen!");
        }
          return sumOfFixedOrderQuantities;
    }

/*********************************************************************************/
/* Ende Events von ALVIFEN für dynamische Zurechnung der temparären (WERKSTÜCKE) */
/*********************************************************************************/


/*********************************************************************************/
/* Events von ALVIFEN für dynamische Informationen (Ressourcen)                  */
/*********************************************************************************/

    public void notifyEventChangedTEST (
                               int test
                                      ){
        // Builds one fixed event chosen by the selector 0 to 11 and routes it through sortState
        // like a real event. Any other selector leaves the event name empty, which matches no
        // branch there, so nothing is notified.
        String state = "";
        String actualEvent = "";
        int number = 0;
        int workpieceNumber = 0;
        int timeActualEvent = 0;
        double load = 0;

        // The cases follow one resource number, 9, with timestamps rising from case to case. Case
        // 2 carries the state "Warten", so sortState also opens waiting after closing working;
        // case 4 reaches only a print.
        switch(test) {
        case 0:
                System.out.println("Vorgang ETaAufnehmen");
                state = "Aufnehmen";
                actualEvent = "ETaaufnehmen";
                number = 9;
                workpieceNumber = 2;
                timeActualEvent = 123374;
                load = 0.740;
                break;
        case 1:
                state = "Arbeiten";
                actualEvent = "ETaarbeiten";
                number = 9;
                workpieceNumber = 2;
                timeActualEvent = 123485;
                load = 0.752;
                break;
        case 2:
                state = "Warten";
                actualEvent = "ETearbeiten";
                number = 9;
                workpieceNumber = 2;
                timeActualEvent = 1231273;
                load = 0.782;
                break;
        case 3:
                state = "Abgeben";
                actualEvent = "ETaabgeben";
                number = 9;
                workpieceNumber = 2;
                timeActualEvent = 1231610;
                load = 0.759;
                break;
        case 4:
                state = "Abgeben";
                actualEvent = "ETeabgeben";
                number = 9;
                workpieceNumber = 2;
                timeActualEvent = 1232610;
                load = 0.759;
                break;
        case 5:
                state = "Aufnehmen";
                actualEvent = "ETaaufnehmen";
                number = 9;
                workpieceNumber = 1;
                timeActualEvent = 1233010;
                load = 0.759;
                break;
        case 6:
                state = "Gestört";
                actualEvent = "ETastoeren";
                number = 9;
                workpieceNumber = 1;
                timeActualEvent = 1233310;
                load = 0.759;
                break;
        case 7:
                state = "Gestört";
                actualEvent = "ETestoeren";
                number = 9;
                workpieceNumber = 1;
                timeActualEvent = 1235087;
                load = 0.659;
                break;
        case 8:
                state = "Fahren";
                actualEvent = "ETafahren";
                number = 9;
                workpieceNumber = 1;
                timeActualEvent = 1236087;
                load = 0.859;
                break;
        case 9:
                state = "Fahren";
                actualEvent = "ETefahren";
                number = 9;
                workpieceNumber = 1;
                timeActualEvent = 1237300;
                load = 0.912;
                break;
        case 10:
                state = "Fahren";
                actualEvent = "ETafahren";
                number = 9;
                workpieceNumber = 1;
                timeActualEvent = 1237305;
                load = 0.859;
                break;
        case 11:
                state = "Fahren";
                actualEvent = "ETeleerfahren";
                number = 9;
                workpieceNumber = 1;
                timeActualEvent = 1237730;
                load = 0.541;
                break;
        }

        DynamicTransferInformations dynTransferInfos =
          new DynamicTransferInformations(state, actualEvent, number, workpieceNumber, timeActualEvent, load);

        sortState(dynTransferInfos);
    }

    /**
     * Matches the event name against fixed strings with independent checks. Events named with
     * "ETa" call the save method of the listeners and those named with "ETe" call the calculate
     * method, except "ETaabgeben", which calls calculateWaiting, and "ETeabgeben", which only
     * prints. Unknown names notify nobody. The event name must be non-null; the state is read only
     * for "ETearbeiten".
     */
    public void sortState(DynamicTransferInformations dynTransferInfos){
        String actualEvent = dynTransferInfos.getActualEvent();
        String actualState = dynTransferInfos.getState();

// nimmt auf
        if (actualEvent.equals("ETaaufnehmen")){
          System.out.println("ETaaufnehmen "+actualEvent);
          notifyListenerSimEventGetBEGIN(dynTransferInfos);
        }

// ATAABGEBEN
        if (actualEvent.equals("ETaabgeben")){
          System.out.println("ETaabgeben "+actualEvent);
          notifyListenerSimEventPutBEGIN(dynTransferInfos);
        }
// ETEABGEBEN
        if (actualEvent.equals("ETeabgeben")){
          System.out.println("ETeabgeben "+actualEvent);
    }
    if (actualEvent.equals("ETaarbeiten")){
           System.out.println("ETaarbeiten "+actualEvent);
           notifyListenerSimEventWorkingBEGIN(dynTransferInfos);
    }
//        ETEARBEITEN Warten ->
        if (actualEvent.equals("ETearbeiten")){
          System.out.println("ETearbeiten "+actualEvent);
          notifyListenerSimEventWorkingEND(dynTransferInfos);
          // Working is closed before waiting opens, so listeners see the end of one span before
          // the start of the next; a later "ETaabgeben" then closes the waiting span.
          if (actualState.equals("Warten")){
            System.out.println("ETearbeiten "+actualEvent+" WARTEN "+actualState);
            notifyListenerSimEventWaitingBEGIN(dynTransferInfos);
          }
        }
        if (actualEvent.equals("ETafahren")){
            System.out.println("ETafahren "+actualEvent);
          notifyListenerSimEventDrivingBEGIN(dynTransferInfos);
        }
        if (actualEvent.equals("ETefahren")){
            System.out.println("ETefahren "+actualEvent);
          notifyListenerSimEventDrivingEND(dynTransferInfos);
        }
        if (actualEvent.equals("ETeleerfahren")){
            System.out.println("ETeleerfahren "+actualEvent);
          notifyListenerSimEventEmptyDrivingEND(dynTransferInfos);
        }
// ASTOEREN
        if (actualEvent.equals("ETastoeren")){
            System.out.println("ETastoeren "+actualEvent);
          notifyListenerSimEventMalfunctioningBEGIN(dynTransferInfos);
        }
// ETESTOEREN
        if (actualEvent.equals("ETestoeren")){
            System.out.println("ETestoeren "+actualEvent);
          notifyListenerSimEventMalfunctioningEND(dynTransferInfos);
        }
    }
/*********************************************************************************/
/* Ende Events von ALVIFEN für dynamische Informationen (Ressourcen)             */
/*********************************************************************************/


/*********************************************************************************/
/* Events von ALVIFEN für dynamische Statusinformationen (Ressourcen)            */
/*********************************************************************************/
//  aus sortState()

// aus DynamicTransferIfc
    public void addSimEventChangedListener(SimEventChangedListener sEveListener)
    {
        // The list is created lazily on the first registration.
        if (simEventChangedListener == null) {
            simEventChangedListener = new LinkedList();
        }
        simEventChangedListener.add(sEveListener);

    }

    public void removeSimEventChangedListener(SimEventChangedListener sEveListener)
    {
        // Removing before any registration does nothing; otherwise LinkedList removes only the
        // first equal entry.
        if (simEventChangedListener != null)
            simEventChangedListener.remove(sEveListener);
    }

    /**
     * Each notify method walks the listener list with its iterator, so a listener that adds or
     * removes listeners during the walk causes a ConcurrentModificationException from LinkedList.
     */
    public void notifyListenerSimEventGetBEGIN(DynamicTransferInformations dynTransferInfos)
    {
        if (simEventChangedListener != null)
        {
            Iterator it = simEventChangedListener.iterator();
            while(it.hasNext())
            {
                SimEventChangedListener sEveListener =
                    (SimEventChangedListener)it.next();
                sEveListener.saveGet(dynTransferInfos);
            }
        }
    }

    /**
     * Unlike the other begin events, this one triggers a calculation, closing the waiting span
     * opened at the end of working.
     */
    public void notifyListenerSimEventPutBEGIN(DynamicTransferInformations dynTransferInfos)
    {
        if (simEventChangedListener != null)
        {
            Iterator it = simEventChangedListener.iterator();
            while(it.hasNext())
            {
                SimEventChangedListener sEveListener =
                    (SimEventChangedListener)it.next();
                sEveListener.calculateWaiting(dynTransferInfos);
            }
        }
    }

//    Auftragsbearbeitung -> BEGIN ARBEITEN
    public void notifyListenerSimEventWorkingBEGIN(DynamicTransferInformations dynTransferInfos)
        {
        // Paired with calculateWorking in the end notification, which is called from the
        // "ETearbeiten" branch.
        if (simEventChangedListener != null)
        {
            Iterator it = simEventChangedListener.iterator();
            while(it.hasNext())
            {
                SimEventChangedListener sEveListener =
                    (SimEventChangedListener)it.next();
                sEveListener.saveWorking(dynTransferInfos);
             }
        }
    }

    /**
     * Called before any waiting notification for the same event.
     */
    public void notifyListenerSimEventWorkingEND(DynamicTransferInformations dynTransferInfos)
        {
        if (simEventChangedListener != null)
        {
            Iterator it = simEventChangedListener.iterator();
            while(it.hasNext())
            {
                SimEventChangedListener sEveListener =
                    (SimEventChangedListener)it.next();
                sEveListener.calculateWorking(dynTransferInfos);
            }
        }
    }

    public void notifyListenerSimEventWaitingBEGIN
                    (   DynamicTransferInformations dynTransferInfos)
        {
        // Reached only when an "ETearbeiten" event carries the state "Warten".
        if(simEventChangedListener != null)
        {
            Iterator it = simEventChangedListener.iterator();
            while(it.hasNext())
            {
                SimEventChangedListener sEveListener =
                    (SimEventChangedListener)it.next();
        	sEveListener.saveWaiting(dynTransferInfos);
             }
        }
    }

    public void notifyListenerSimEventDrivingBEGIN
                (DynamicTransferInformations dynTransferInfos)
        {
        // Paired with calculateDriving in the end notification.
        if(simEventChangedListener != null)
        {
            Iterator it = simEventChangedListener.iterator();
            while(it.hasNext())
            {
                SimEventChangedListener sEveListener =
                    (SimEventChangedListener)it.next();
        	sEveListener.saveDriving(dynTransferInfos);
             }
        }
    }

    public void notifyListenerSimEventDrivingEND
               (DynamicTransferInformations dynTransferInfos)
        {
          // Closes a loaded drive; an empty drive ends through calculateEmptyDriving instead.
          if(simEventChangedListener != null)
          {
            Iterator it = simEventChangedListener.iterator();
            while(it.hasNext())
            {
              SimEventChangedListener sEveListener =
                (SimEventChangedListener)it.next();
              sEveListener.calculateDriving(dynTransferInfos);
            }
          }
    }

    public void notifyListenerSimEventEmptyDrivingEND
            (DynamicTransferInformations dynTransferInfos)
        {
          // No begin event is routed here, so listeners must pair this with an earlier saveDriving
          // or handle it alone.
          if(simEventChangedListener != null)
          {
            Iterator it = simEventChangedListener.iterator();
            while(it.hasNext())
            {
              SimEventChangedListener sEveListener =
                (SimEventChangedListener)it.next();
              sEveListener.calculateEmptyDriving(dynTransferInfos);
            }
          }
    }

    public void notifyListenerSimEventMalfunctioningBEGIN
      (DynamicTransferInformations dynTransferInfos)
    {
      // Paired with calculateMalfunctioning in the end notification below.
      if(simEventChangedListener != null)
      {
        Iterator it = simEventChangedListener.iterator();
        while(it.hasNext())
        {
          SimEventChangedListener sEveListener =
            (SimEventChangedListener)it.next();
          sEveListener.saveMalfunctioning(dynTransferInfos);
        }
      }
    }

    public void notifyListenerSimEventMalfunctioningEND
              (DynamicTransferInformations dynTransferInfos)
    {
      // Closes the malfunction span opened by the "ETastoeren" event.
      if(simEventChangedListener != null)
      {
        Iterator it = simEventChangedListener.iterator();
        while(it.hasNext())
        {
          SimEventChangedListener sEveListener =
            (SimEventChangedListener)it.next();
          sEveListener.calculateMalfunctioning(dynTransferInfos);
        }
      }
    }

/*********************************************************************************/
/* Ende Events von ALVIFEN für dynamische Statusinformationen (Ressourcen)       */
/*********************************************************************************/


  static Class cachedCostParameterClass;

  /**
   * Both cached classes start null and are filled on first use in calculateTransactionDrivers; as
   * static fields, they are shared across all calls.
   */
  static Class cachedTransactionDriverClass;
}
