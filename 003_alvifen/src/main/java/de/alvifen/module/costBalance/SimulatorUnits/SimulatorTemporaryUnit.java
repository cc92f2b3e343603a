/*
 * Represents a temporary unit, a part moving through the simulation, as a `CostUnit`. Units built
 * with the full constructor register in the static `temporaryUnitsTable` under their unique ID,
 * and `findSimulationUnitByNumber` looks them up there. Each unit records its start time, the time
 * of its current event, its current and previous transaction, its current process parameters and a
 * table of free-form properties. Its lifetime is derived from the two times.
 */
package de.alvifen.module.costBalance.SimulatorUnits;

import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.ProcessCostParameter;
import de.alvifen.module.costBalance.costWorkingPlans.Transaction;
import de.alvifen.util.attribute.Attribute;

import java.util.Hashtable;

public class SimulatorTemporaryUnit extends CostUnit {

  /**
   * Registry of temporary units keyed by `Integer` unique ID and shared by every instance. Only
   * the full constructor adds entries, and a later unit with the same ID replaces the earlier one.
   */
  public static Hashtable temporaryUnitsTable = new Hashtable();

  /**
   * -1 marks a unit that has not been given an ID, such as one made by the no-argument
   * constructor.
   */
  protected int uniqueTUID = -1;

  protected int startingTimeTU = 0;

  protected int timeActualEvent = 0;

  protected Transaction actualTransaction = null;

  protected Transaction lastTransaction = null;

  protected ProcessCostParameter actualProcess = null;

  protected Hashtable tempUnitProperties = null;

  /**
   * Attribute descriptors listing label, property name, group, type and a width value.
   * "livingTimeTU" has no field; its value comes from `getLivingTimeTU`, which has no matching
   * setter.
   */
  public static Attribute attribute[] = {
      new Attribute("Teilenummer", "uniqueTUID", "Simulation", Integer.TYPE, 11),
      new Attribute("TEStartZeit", "startingTimeTU", "Simulation", Integer.TYPE, 11),
      new Attribute("TELaufzeit", "livingTimeTU", "Simulation", Integer.TYPE, 11)
  };

  public SimulatorTemporaryUnit() {
  }

  public SimulatorTemporaryUnit(String name, int uniqueTUID, int startingTimeTU, Transaction actualTransaction, Hashtable tempUnitProperties) {
    setName(name);
    setUniqueTUID(uniqueTUID);
    setStartingTimeTU(startingTimeTU);
    setActualTransaction(actualTransaction);
    setTempUnitProperties(tempUnitProperties);

    // Registration happens last, so the unit is stored under the ID that `setUniqueTUID` just set.
    temporaryUnitsTable.put(new Integer (getUniqueTUID()), this);
  }

  /**
   * Never returns null. An unknown number yields a new, unregistered unit with ID -1 and null
   * transaction and properties.
   */
  public static SimulatorTemporaryUnit findSimulationUnitByNumber(int number) {
    SimulatorTemporaryUnit foundSimTemporaryUnit = (SimulatorTemporaryUnit)temporaryUnitsTable.get(new Integer(number));

    if (foundSimTemporaryUnit == null) {
      foundSimTemporaryUnit = new SimulatorTemporaryUnit();
    }
    return foundSimTemporaryUnit;
  }

  public int getUniqueTUID() {
    return uniqueTUID;
  }

  public void setUniqueTUID(int aUniqueTUID) {
    uniqueTUID = aUniqueTUID;
  }

  public int getStartingTimeTU() {
    return startingTimeTU;
  }

  public void setStartingTimeTU(int aStartingTimeTU) {
    startingTimeTU = aStartingTimeTU;
  }

  public int getTimeActualEvent() {
    return timeActualEvent;
  }

  /**
   * Time elapsed from the unit's start to its current event. For example, start 20 and current
   * event 75 give 55. The result is negative if the event time was never set past the start.
   */
  public int getLivingTimeTU() {
    return timeActualEvent - startingTimeTU;
  }

  public void setTimeActualEvent(int aTimeActualEvent) {
    timeActualEvent = aTimeActualEvent;
  }

  public Transaction getActualTransaction() {
    return actualTransaction;
  }

  public void setActualTransaction(Transaction aActualTransaction) {
    actualTransaction = aActualTransaction;
  }

  public Transaction getLastTransaction() {
    return lastTransaction;
  }

  public void setLastTransaction(Transaction aLastTransaction) {
    lastTransaction = aLastTransaction;
  }

  public ProcessCostParameter getActualProcess() {
    return actualProcess;
  }

  public void setActualProcess(ProcessCostParameter aActualProcess) {
    actualProcess = aActualProcess;
  }

  public Hashtable getTempUnitProperties() {
    return tempUnitProperties;
  }

  public void setTempUnitProperties(Hashtable aTempUnitProperties) {
    tempUnitProperties = aTempUnitProperties;
  }

}
