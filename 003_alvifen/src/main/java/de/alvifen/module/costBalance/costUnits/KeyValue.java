package de.alvifen.module.costBalance.costUnits;

import de.alvifen.balance.costDriver.CostDriver;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.util.attribute.Attribute;

import java.util.Vector;

/**
 * Ein <b>Schlüsselwert (KeyValue)</b> repräsentiert einen variablen Wert wie Stückzahl oder
 * Lagerplätze pro Bausteine. Im Kostenbaum wird durch die Verrechnung mit den <b>Kostenparametern (CostParameter)</b>
 * eine Zuordnung zu der übergeordneten Unit ermöglicht
 * 
 * 	<br><br>	
 */

public class KeyValue extends CostUnit 
{
	/** Kostentreiberwert */
	protected int costDriver_value = 1;
	/** Kostentreiber z.B. räumerl Dimension oder Bestand oder Arbeitsstunden */
	protected CostDriver costDriver = (CostDriver)CostBalanceEditor.costEditor.costDriverList.get(0);
	/** Auswahlliste der Kostentreiber für die Attributtabelle */
	public static Vector vectorCostDrivers;
	
	// Table Attribute Variables
	public static Attribute[] attribute =
	{
			new Attribute("Kostentreiber Wert", "costDriver_value", "Kosten", Integer.TYPE, 2),
			new Attribute("Kostentreiber", "costDriver", "Kosten", CostDriver.class, "de.alvifen.module.costBalance.costUnits.KeyValue", "vectorCostDrivers"),
	};
	
	/** Konstruktor */
	public KeyValue()
	{
		// Overwrites the shared static list on every construction; the costDriver field already
		// requires a non-empty editor list, because of get(0).
		this.vectorCostDrivers = CostDriver.getCostDriverListAsVector(CostBalanceEditor.costEditor.costDriverList);
	}

	
	/** liefert den CostDriver */	
	public CostDriver getCostDriver()
	{	
		return costDriver;
	}
	
	/**
	 * setzt den Kostentreiber
	 * @param aCostDriver
	 */
	public void setCostDriver(CostDriver aCostDriver)
	{
		costDriver = aCostDriver;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
	/**
	 * liefert den Kostentreiberwert
	 */
	public int getCostDriver_value()
	{	
		// Defaults to 1; any int is accepted and listeners are notified after a change.
		return costDriver_value;
	}
	/**
	 * Setzt den Kostentreiberwert
	 * @param aCostDriver_value
	 */
	public void setCostDriver_value(int aCostDriver_value)
	{
		costDriver_value = aCostDriver_value;
		notifyListenerCostUnitAttributeChanged(this);
	}
}
