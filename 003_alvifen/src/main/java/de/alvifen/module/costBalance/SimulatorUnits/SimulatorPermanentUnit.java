/*
 * Holds one permanent simulation unit and finds units by number in the editor's shared list
 * `CostBalanceEditor.costEditor.simulatorPermanentUnitList`. A unit has identifying values (name,
 * number, basic type, variant) and simulation state: a state string, the current and previous
 * workpiece, the times of the current and last event, a load value and a linked cost unit. The
 * lookup never returns null. It falls back to the list's first entry, or adds a new default unit
 * when the list is empty.
 */
package de.alvifen.module.costBalance.SimulatorUnits;

import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class SimulatorPermanentUnit {

  protected String name = "";

  protected int number = 0;

  protected int basicType = 0;

  protected int variant = 0;

  /**
   * Every unit starts in this state string until `setState` changes it.
   */
  protected String state = "Arbeiten";

  /**
   * The workpiece this unit is handling now, with the one before it kept in `lastWorkpiece`; both
   * are null until set.
   */
  protected SimulatorTemporaryUnit actualWorkpiece = null;

  protected SimulatorTemporaryUnit lastWorkpiece = null;

  protected int timeActualEvent = 0;

  protected int timeLastEvent = 0;

  protected double load = 0.0;

  protected SimulationUnit costSimUnit = null;
       
  public SimulatorPermanentUnit() {
  }

  public SimulatorPermanentUnit(String name, int number, int basicType, int variant) {
    setName(name);
    setNumber(number);
    setBasicType(basicType);
    setVariant(variant);
  }

  /**
   * Prints the number, basic type, variant and name, separated by spaces; for example, unit 3 of
   * type 1, variant 0 named "Saw" gives "3 1 0 Saw".
   */
  public String toString() {
    return (number + " " + basicType + " " +  variant + " " + name);
  }

  /**
   * Copies the list's elements into a new `Vector`, in the same order, for components that take a
   * `Vector`.
   */
  public static Vector getSimulatorPermanentUnitListAsVector(ArrayList simulatorPermanentUnitList) {
    Vector vectorSimulatorPermanentUnitList = new Vector(simulatorPermanentUnitList);
    return vectorSimulatorPermanentUnitList;
  }

  /**
   * Searches the shared editor list by number and never returns null. The loop runs to the end
   * without stopping, so if two units share the number, the last one wins.
   */
  public static SimulatorPermanentUnit findSimulationUnitByNumber(int number) {
    SimulatorPermanentUnit actualSimPermanentUnit = new SimulatorPermanentUnit();
    SimulatorPermanentUnit foundSimPermanentUnit = null;
    ArrayList simUnitList = CostBalanceEditor.costEditor.simulatorPermanentUnitList;
    boolean found = false;
    if (!simUnitList.isEmpty()) {
        Iterator iter = simUnitList.iterator();
        while (iter.hasNext()) {
          actualSimPermanentUnit = (SimulatorPermanentUnit) iter.next();
          if (number == actualSimPermanentUnit.getNumber()) {
            found = true;
            foundSimPermanentUnit = actualSimPermanentUnit;
          }
        }
        // An unknown number is not an error. The first unit in the list stands in for it, and a
        // notice is printed to stdout. A caller asking for 7 in a list starting with unit 2 gets
        // unit 2.
        if (!found) {
          foundSimPermanentUnit = (SimulatorPermanentUnit) simUnitList.get(0);
          System.out.println("Simulationsbaustein " + number + " nicht gefunden!!");
          System.out.println("Simulationsbaustein wird mit " + foundSimPermanentUnit.getNumber() + " ersetzt.");
        }
    } else {
        SimulatorPermanentUnit actualSimulatorPermanentUnit = new SimulatorPermanentUnit();
        CostBalanceEditor.costEditor.simulatorPermanentUnitList.add(actualSimulatorPermanentUnit);
        foundSimPermanentUnit = actualSimulatorPermanentUnit;
    }

    return foundSimPermanentUnit;
  }

  public String getName() {
    return name;
  }

  public void setName(String aName) {
    name = aName;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int aNumber) {
    number = aNumber;
  }

  public int getBasicType() {
    return basicType;
  }

  public void setBasicType(int aBasicType) {
    basicType = aBasicType;
  }

  public int getVariant() {
    return variant;
  }

  public void setVariant(int aVariant) {
    variant = aVariant;
  }

  public String getState() {
    return state;
  }

  public void setState(String aState) {
    state = aState;
  }

  public SimulatorTemporaryUnit getActualWorkpiece() {
    return actualWorkpiece;
  }

  public void setActualWorkpiece(SimulatorTemporaryUnit aActualWorkpiece) {
    actualWorkpiece = aActualWorkpiece;
  }

  public SimulatorTemporaryUnit getLastWorkpiece() {
    return lastWorkpiece;
  }

  public void setLastWorkpiece(SimulatorTemporaryUnit aLastWorkpiece) {
    lastWorkpiece = aLastWorkpiece;
  }

  public int getTimeActualEvent() {
    return timeActualEvent;
  }

  public void setTimeActualEvent(int aTimeActualEvent) {
    timeActualEvent = aTimeActualEvent;
  }

  public int getTimeLastEvent() {
    return timeLastEvent;
  }

  public void setTimeLastEvent(int aTimeLastEvent) {
    timeLastEvent = aTimeLastEvent;
  }

  public double getLoad() {
    return load;
  }

  public void setLoad(double aLoad) {
    load = aLoad;
  }

  public SimulationUnit getCostSimUnit() {
    return costSimUnit;
  }

  public void setCostSimUnit(SimulationUnit aCostSimUnit) {
    costSimUnit = aCostSimUnit;
  }

}
