package de.alvifen.module.costBalance.costUnits;

import de.alvifen.balance.costDriver.CostDriver;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.util.attribute.Attribute;

import java.util.Vector;

/**
 * Die <b>Kostenparameter (CostParameter)</b> bilden entstehende Kosten pro Zurechnungseinheit ab.
 * Beispiele sind Lohnkosten, Forschung und Entwicklung, Verpackung, Transport oder Energiekosten.
 * <b>Kostenparameter (CostParameter)</b> können an <b>Kostenstellen (CostCentre)</b> oder <b>Simulationsbausteine (SimulationUnit)</b> angehangen werden, 
 * und benötigen einen entsprechenden <b>Schlüsselwert (KeyValue)</b> in der übergeordneten Unit
 * 
 * 	<br><br>	
 */

public class CostParameter extends CostUnit 
{
	/** 
	 * Ausgangswert für die Berechnung und bei Verwendung eines echten Geldwertes z.B Energie 2000 € 
	 */
	protected int value;
	/** 
	 * Zeitpunkt der Anschaffung nur bei Sachwerten 
	 */
	protected String dateOf_aquisition = "";
	/** 
	 * Zeitintervall über den die Kostensumme zurgerechnet werden soll/ Anschaffungswert 
	 * wird mit der TimeSlice-DauerInSec geteilt.
	 */
	protected String timeSlice = "Tag"; 
	/** 
	 * Kostentreiber z.B Strom/kWh oder m³/s
	 */
	protected CostDriver costDriver = (CostDriver)CostBalanceEditor.costEditor.costDriverList.get(0);
	/**
	 * UniqueID der originären Kostenstelle
	 */
	protected int originallyFrom_costCentre = -1;
	
	/**
	 * Auswahlliste der Zeitintervalle für die Attributtabelle
	 */
	public static Vector timeBasicDef;
	/**
	 * Auswahlliste der Kostentreiber für die Attributtabelle
	 */
	public static Vector vectorCostDrivers;

	/** 
	 * entspricht original zugeordneten Kostenwerten (Default: True). Mit dieser Einstellung lässt sich die Verbuchung im Pool dokumentieren	 
	 */
	protected boolean original = true;
	
	/** 
	 * Die Größen sind vom Grundprinzip direkt mit der Größe von anderen Knoten verbunden und normiert.
	 */
	protected boolean normed = false;
	
	// Tabellendarstellung
	static public Attribute[] attribute =
	{
			new Attribute("Wert", "value", "Kosten", Integer.TYPE, 2),
			new Attribute("Anschaffungszeitpunkt", "dateOf_aquisition", "Kosten", String.class, 2),
			new Attribute("Zurechnung Zeitintervall", "timeSlice", "Kosten", String.class, "de.alvifen.module.costBalance.costUnits.CostParameter", "timeBasicDef"),
			new Attribute("Kostentreiber", "costDriver", "Kosten", CostDriver.class, "de.alvifen.module.costBalance.costUnits.CostParameter", "vectorCostDrivers"),
			// Info dient zum sortieren der Kosten beim zurechnen in diesem Track
			new Attribute("UniqueID der urspruenglichen Kostenstelle", "originallyFrom_costCentre", "Kosten", Integer.TYPE, 1),
	};
	
	/** 
	 * Konstruktor, füllt die Auswahllisten der Zeitintervalle und Kostentreiber
	 */
	public CostParameter()
	{
		// Static lists are reassigned on every construction, so all instances share whichever
		// lists the most recent constructor read.
		this.timeBasicDef = CostBalanceEditor.costEditor.workingtimeBasicdefinitions.getWorkingtime_BasicdefinitionNames();
		this.vectorCostDrivers =  CostDriver.getCostDriverListAsVector(CostBalanceEditor.costEditor.costDriverList);
	}
	
	/**
	 * liefert den CostDriver (Kostentreiber)
	 * @return costDriver
	 */
	public CostDriver getCostDriver()
	{	
		// Defaults to entry 0 of the editor's cost driver list, read when the field is
		// initialized; an empty list makes construction fail with IndexOutOfBoundsException.
		return costDriver;
	}
	
	/**
	 * Setzt den Kostentreiber
	 * @param aCostDriver Kostentreiber
	 */
	public void setCostDriver(CostDriver aCostDriver)
	{
		costDriver = aCostDriver;
		notifyListenerCostUnitAttributeChanged(this);
		
	}
	
	/**
	 * liefert das Anschaffungsdatum
	 * @return dateOf_aquisition
	 */
	public String getDateOf_aquisition()
	{	
		return dateOf_aquisition;
	}
	
	/**
	 * Setzt das Anschaffungsdatum
	 * @param aDateOf_aquisition
	 */
	public void setDateOf_aquisition(String aDateOf_aquisition)
	{
		dateOf_aquisition = aDateOf_aquisition;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
	/**
	 * liefert die UniqueID der originären Kostenstelle
	 * @return originallyFrom_costCentre
	 */
	public int getOriginallyFrom_costCentre()
	{	
		return originallyFrom_costCentre;
	}
	
	/**
	 * Setzt die UniqueID der originären Kostenstelle
	 * @param aOriginallyFrom_costCentre
	 */
	public void setOriginallyFrom_costCentre(int aOriginallyFrom_costCentre)
	{
		// Unlike the other setters, this does not notify listeners.
		originallyFrom_costCentre = aOriginallyFrom_costCentre;
	}
	
		
	/**	
	 * liefert TimeSliceName	
	 * @return TimeSliceName	
	 */	
	public String getTimeSlice()
	{
		return timeSlice;
	}
	
	/**
	 * Setzt Zurechnungsintervallname
	 * @param aTimeSlice
	 */
	public void setTimeSlice(String aTimeSlice)
	{
		timeSlice = aTimeSlice;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
	
	/**
	 * liefert den Startwert des Parameters (ohne Verrechnungseinheit der TimeSlice)
	 * @return value
	 */
	public int getValue()
	{	
		return value;
	}
	
	/** 
	 * Setzt den Wert des Parameters (ohne Verrechnungseinheit der TimeSlice)
	 */
	public void setValue(int aValue)
	{
		value = aValue;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
	/**
	 *  Anwendungsgebiet des Bausteins
	 *  
	 */
	public static String description()
	{
		return "Die <b>Kostenparameter (CostParameter)</b> " +
		"bilden entstehende Kosten pro Zurechnungseinheit ab. Beispiele sind Lohnkosten, Forschung und Entwicklung, Verpackung, " +
		"Transport oder Energiekosten. " +
		"<b>Kostenparameter (CostParameter)<b/> können an <b>Kostenstellen (CostCentre)</b> oder <b>Simulationsbausteine (SimulationUnit)</b> angehangen werden, " +
		"und benötigen einen entsprechenden <b>Schlüsselwert (KeyValue)</b> in der übergeordneten Unit" +
		"";
	}
	
	/*
	 * Holt sich den Parameterwert per Sekunde errechnet aus dem Betrag der auf einen Zeitraum bezogen ist. z.B. 50000€/Monat Lohnkosten
	 */
	public double getValuePerSeconds ()
	{
		// The int value is divided by a double, so the division is in floating point. For example,
		// 86400 over a slice of 86400 seconds gives 1.0, and 50000 over 100000 seconds gives 0.5.
		double valuePerSeconds = 0;
		double secondsPerTimeSlice = 0;
		String actualTimeSlice;
		
		/* Zeitintervall des Parameters (Standard: Tag) */
		actualTimeSlice = this.getTimeSlice();
		
		/* Sekunden pro Zeitintervall holen */
		secondsPerTimeSlice = CostBalanceEditor.costEditor.workingtimeBasicdefinitions.getSecondsPerTimeSlice(actualTimeSlice);
		
		/* Rückgabe in der Basiseinheit */
		valuePerSeconds = (this.getValue() / (secondsPerTimeSlice));
		
		// A slice of 0 seconds yields Infinity, or NaN when the value is 0; no exception is
		// thrown.
		return valuePerSeconds ;
	}
	
	
	
	
	/**
	 * liefert <code>original</code>
	 * @return original
	 */
	public boolean isOriginal()
	{
		return original;
	}

	/**
	 * setzt <code>original</code>
	 * @param aOriginal
	 */
	public void setOriginal(boolean aOriginal)
	{
		// No listener notification here or in setNormed.
		this.original = aOriginal;
	}

	/**
	 * liefert <code>normed</code>
	 * @return normed
	 */
	public boolean isNormed()
	{
		return normed;
	}

	/**
	 * setzt <code>normed</code>
	 * @param aNormed
	 */
	public void setNormed(boolean aNormed)
	{
		this.normed = aNormed;
	}
}
