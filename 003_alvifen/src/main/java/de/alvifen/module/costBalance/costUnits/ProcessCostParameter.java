package de.alvifen.module.costBalance.costUnits;

import de.alvifen.util.attribute.Attribute;

/**
 * Die <b>Prozesskosten (ProcessCostParameter)</b> bilden einen Kostenpunkt pro Zurechnungseinheit ab.
 * Beispiele sind Lohnkosten, Forschung und Entwicklung, Verpackung, Transport ...
 * <b>Kostenparameter (ProcessCostParameter)</b> können an <b>Kostenstellen (CostCentre)</b> angehangen werden, 
 * und benötigen einen entsprechenden<b>Schlüssel für den Kostentreiber</b> in der übergeordneten Unit
 * 
 * 	<br><br>	
 */

public class ProcessCostParameter extends CostUnit 
{
	
	/** 
	 *  Summe der Prozesskosten
	 */
	protected int value = 0;
	/** 
	 * Zurechnungsintervall 
	 */
	protected int timeSlice = 0;
	/** 
	 * Kostentreiber z.B Pares im Lager 
	 * 		   z.B Bestellungen
	 * 		   z.B Umrsste
	 * 
	 */
	protected int costDriver = 0;
	
	// Table Attribute Variables
	public static Attribute[] attribute =
	{
			new Attribute("Wert", "value", "Prozesskosten", Integer.TYPE, 2),
			new Attribute("Zurechnung Zeitintervall", "timeSlice", "Prozesskosten", Integer.TYPE, 2),
			new Attribute("Kostentreiber", "costDriver", "Prozesskosten", Integer.TYPE, 2),

	};
	
	/**
	 * liefert den CostDriver
	 * @return costDriver
	 */
	public int getCostDriver()
	{	
		// Unlike CostParameter, the cost driver and time slice here are plain ints, not a
		// CostDriver and a slice name. This class extends CostUnit directly, so it has no
		// getValuePerSeconds.
		return costDriver;
	}
	
	/**
	 * Setzt den Kostentreiber
	 * @param acostDriver
	 */
	public void setCostDriver(int acostDriver)
	{
		costDriver = acostDriver;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
	/**
	 * liefert das Zurechnungsintervall
	 * @return timeSlice
	 */
	public int getTimeSlice()
	{	
		return timeSlice;
	}
	
	/**
	 * Zurechnungsintervall
	 * @param aTimeSlice
	 */
	public void setTimeSlice(int aTimeSlice)
	{
		timeSlice = aTimeSlice;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
	/**
	 * liefert die Summe der Prozesskosten 
	 * @return value
	 */
	public int getValue()
	{	
		return value;
	}
	
	/**
	 * Summe der Prozesskosten 
	 * @param aValue
	 */
	public void setValue(int aValue)
	{
		// Every setter in this class notifies listeners after storing the value; none of them
		// validate the range.
		value = aValue;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
}
