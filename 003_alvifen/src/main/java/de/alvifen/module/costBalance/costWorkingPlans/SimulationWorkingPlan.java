package de.alvifen.module.costBalance.costWorkingPlans;

import de.alvifen.balance.editor.CostBalanceEditor;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Ein Arbeitsplan des Simulators, wie ihn die Kostenbilanzierung kennt:
 * Nummer, Name, Losgroesse und die Transaktionen (Arbeitsgaenge) nach ihrer Nummer.
 * Die Liste aller Arbeitsplaene liefert der StaticTransfer.
 */
public class SimulationWorkingPlan {

	/** je Arbeitsplan die erste temporaere Einheit (Werkstueck) als Muster */
	public static Hashtable simTemporaryUnitCollection = new Hashtable();

	/** Nummer des Arbeitsplans, -1: kein Arbeitsplan */
	protected int number = -1;

	protected String name = "";

	/** Losgroesse */
	protected int fixedOrderQuantity = 0;

	/** Transaktionen nach Nummer (Integer -> Transaction) */
	protected Hashtable transactions = new Hashtable();

	/** Konstruktor fuer "kein Arbeitsplan" */
	public SimulationWorkingPlan() {
	}

	public SimulationWorkingPlan(int aNumber, String aName, int aFixedOrderQuantity) {
		number = aNumber;
		name = aName;
		fixedOrderQuantity = aFixedOrderQuantity;
	}

	/** die Nummer; Dialog und Kostentreiberdatei lesen sie mit Integer.valueOf zurueck */
	public String toString() {
		return Integer.toString(number);
	}

	public static Vector getsimulatorWorkingPlanListAsVector(ArrayList simulatorWorkingPlanList) {
		return new Vector(simulatorWorkingPlanList);
	}

	/**
	 * Sucht den Arbeitsplan mit der Nummer in der Liste des Editors;
	 * wird er nicht gefunden, wird der erste der Liste geliefert.
	 */
	public static SimulationWorkingPlan findWorkingPlanByNumber(int number) {
		ArrayList planList = CostBalanceEditor.costEditor.simulatorWorkingPlanList;
		Iterator iter = planList.iterator();
		while (iter.hasNext()) {
			SimulationWorkingPlan actualPlan = (SimulationWorkingPlan) iter.next();
			if (actualPlan.getNumber() == number)
				return actualPlan;
		}
		System.out.println("Arbeitsplan " + number + " nicht gefunden!!");
		return (SimulationWorkingPlan) planList.get(0);
	}

	public int getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public int getFixedOrderQuantity() {
		return fixedOrderQuantity;
	}

	public Hashtable getTransactions() {
		return transactions;
	}

	public void setTransactions(Hashtable aTransactions) {
		transactions = aTransactions;
	}
}
