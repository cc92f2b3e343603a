package de.alvifen.module.costBalance.costWorkingPlans;

import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;

/**
 * Ein Arbeitsgang (Transaktion) eines Arbeitsplans: Nummer, Name,
 * der ausfuehrende Baustein des Simulators und die Bearbeitungszeit.
 * @see StaticTransfer
 */
public class Transaction {

	protected int number;

	protected String name;

	protected SimulatorPermanentUnit simulatorUnit;

	protected int transactionTime;

	public Transaction(int aNumber, String aName, SimulatorPermanentUnit aSimulatorUnit, int aTransactionTime) {
		number = aNumber;
		name = aName;
		simulatorUnit = aSimulatorUnit;
		transactionTime = aTransactionTime;
	}

	public SimulatorPermanentUnit getSimulatorUnit() {
		return simulatorUnit;
	}
}
