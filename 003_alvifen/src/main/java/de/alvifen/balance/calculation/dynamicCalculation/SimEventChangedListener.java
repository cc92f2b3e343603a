package de.alvifen.balance.calculation.dynamicCalculation;

/**
 * State callbacks come in pairs: save stores the snapshot on entering a state, calculate evaluates
 * it on leaving. GET has no calculate counterpart and empty driving has no save.
 */
public interface SimEventChangedListener {
	/** entry actions für den State GET*/
	public void saveGet(DynamicTransferInformations info);
	/** entry actions für die Berechnung des WORKING State einer Move-To-Unit */
	public void saveWorking (DynamicTransferInformations info);
	/** exit actions für die Berechnung des WORKING State einer Move-To-Unit */
	public void calculateWorking (DynamicTransferInformations info);
	/** entry actions für den State WAITING*/
	public void saveWaiting(DynamicTransferInformations info);
	/** Berechne, falls notwendig, diverse geleistete Löhne, mit abhängig davon Nacharbeit bei fehlerhaftem Stück */
	public void calculateWaiting(DynamicTransferInformations info);
	/** entry actions für den State DRIVING*/
	public void saveDriving(DynamicTransferInformations info);
	/** hauptsächlich Erstellen des Zeitstrings um dann in der Methode setTimestrings() zu verarbeiten*/
	public void calculateDriving(DynamicTransferInformations info);
	/** Berechnung der geleisteten Löhne im Leerlauf */
	public void calculateEmptyDriving(DynamicTransferInformations info);
	/** entry actions für den State MALFUNCTIONING*/
	public void saveMalfunctioning(DynamicTransferInformations info);
	/** Berechnung der Nacharbeit bei fehlerhaftem Stück */
	public void calculateMalfunctioning(DynamicTransferInformations info);
}
