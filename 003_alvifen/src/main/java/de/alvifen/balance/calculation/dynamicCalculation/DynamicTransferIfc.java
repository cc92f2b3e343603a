/*
 * Contract for sending simulation event changes to registered SimEventChangedListener objects.
 */
package de.alvifen.balance.calculation.dynamicCalculation;

public interface DynamicTransferIfc {
	public void notifyEventChangedTEST(int eventNumber);
	public void addSimEventChangedListener(SimEventChangedListener testClass0);
	public void removeSimEventChangedListener(SimEventChangedListener testClass0);
}
