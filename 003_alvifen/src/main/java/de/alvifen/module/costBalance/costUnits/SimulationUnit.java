package de.alvifen.module.costBalance.costUnits;

import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.util.attribute.Attribute;

import java.util.Vector;

/**
 * Ein <b>Simulationsbaustein (SimulationUnit)</b> steht in der Kostenhierarchie fuer einen
 * Baustein des Simulators (z.B. eine Maschine). An ihn werden <b>Kostenparameter (CostParameter)</b>
 * und <b>Schluesselwerte (KeyValue)</b> angehangen; die dynamische Berechnung rechnet ihm die
 * Kosten der Ereignisse seines Simulatorbausteins zu.
 * 
 * 	<br><br>	
 */
public class SimulationUnit extends CostUnit 
{
	/** Die Nummer des Simulationsbausteins */
	protected int number = 0;
	/** Gesamtkosten pro Tag */
	protected int totalCurrency_perDay = 0;
	/** der zugeordnete Baustein des Simulators */
	protected SimulatorPermanentUnit simUnit = (SimulatorPermanentUnit)CostBalanceEditor.costEditor.simulatorPermanentUnitList.get(0);
	/** Auswahlliste der Simulatorbausteine für die Attributtabelle */
	public static Vector vectorSimUnits;

	// Tabellendarstellung
	public static Attribute[] attribute =
	{
			new Attribute("Nummer", "number", "Basic", Integer.TYPE, 2),
			new Attribute("Gesamtkosten pro Tag", "totalCurrency_perDay", "Kosten", Integer.TYPE, 2),
			new Attribute("Simulatorbaustein", "simUnit", "Simulation", SimulatorPermanentUnit.class, "de.alvifen.module.costBalance.costUnits.SimulationUnit", "vectorSimUnits"),
	};

	/** Konstruktor, füllt die Auswahlliste der Simulatorbausteine */
	public SimulationUnit()
	{
		// The static list is refilled by every construction, so it shows the simulator units as
		// they were at the last new SimulationUnit.
		this.vectorSimUnits = SimulatorPermanentUnit.getSimulatorPermanentUnitListAsVector(CostBalanceEditor.costEditor.simulatorPermanentUnitList);
		// The default is the first simulator unit of the list. This unit links itself to it only
		// if no other cost unit holds it.
		if (simUnit.getCostSimUnit() == null)
			simUnit.setCostSimUnit(this);
	}

	public int getNumber()
	{
		return number;
	}

	public void setNumber(int aNumber)
	{
		number = aNumber;
		notifyListenerCostUnitAttributeChanged(this);
	}

	public int getTotalCurrency_perDay()
	{
		return totalCurrency_perDay;
	}

	public void setTotalCurrency_perDay(int aTotalCurrency_perDay)
	{
		totalCurrency_perDay = aTotalCurrency_perDay;
		notifyListenerCostUnitAttributeChanged(this);
	}

	public SimulatorPermanentUnit getSimUnit()
	{
		return simUnit;
	}

	/**
	 * Setzt den Simulatorbaustein und verbindet ihn mit diesem Simulationsbaustein,
	 * damit Berechnung und Transfer seine Kosten hier finden.
	 */
	public void setSimUnit(SimulatorPermanentUnit aSimUnit)
	{
		// Unlinks the old simulator unit only if it still points here, so a link held by another
		// SimulationUnit stays. The new one is taken over even if another unit holds it. aSimUnit
		// must not be null.
		if (simUnit.getCostSimUnit() == this)
			simUnit.setCostSimUnit(null);
		simUnit = aSimUnit;
		simUnit.setCostSimUnit(this);
		notifyListenerCostUnitAttributeChanged(this);
	}
}
