package de.alvifen.balance.gui;

import de.alvifen.balance.calculation.dynamicCalculation.DynamicInvestCalculation;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.costUnits.CostOf_Idleness;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.graphicEvaluation.GraphicCharts;
import de.alvifen.util.SfxAction;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Popupfunktionalität der Grafischen Auswertung
 *
 */
public class PopupFunctionsGraphicEvaluation {
	
//***************************************************************
// Instanzvariablen
  
/**
* Statische Instanzvariable, damit diese Klasse 'statisch' referenziert werden kann
*/
public static PopupFunctionsGraphicEvaluation PopupFGE = new PopupFunctionsGraphicEvaluation();

/**
 * Standardkonstruktor
 * 
 * private, um SingleTon zu erzeugen
 */
private PopupFunctionsGraphicEvaluation () {
	super();
}


/**
 * Kostenauflistung (statisch, variabel) - Popupfunktionalität
 * @param action
 */
public void startCostListingStaticVariable (SfxAction action) {
	// Referenz-Kostenbaustein
	CostUnit unit = (CostUnit) action.getArgument();
	// ... weiter gehts damit
	startCostListingStaticVariable(unit);
}

/**
 * Kostenauflistung (statisch, variabel), d.h. alle Kosten außer den
 * Anschaffungskosten visualisieren (ohne Dynamischen Anteil)
 * 
 * @param unit - Referenz-Kostenbaustein 
 */
public void startCostListingStaticVariable (CostUnit unit) {
	// Nur, wenn ein Bezugs-Baustein vorhanden ist ...
	if(unit != null) {
		/*  Speichert alle Kostenunits zwischen
		 HashTable-Key = Eindeutiger Name [z.B. Vormontage von Kostenstelle Montage] 
		 HashTable-Value = Geldwert */
		Hashtable costData = new Hashtable();
		// alle Angebundenen Kostenunits holen
		Enumeration enumChilds = unit.children();
		
		// Alle angebundenen Kostenunits durchlaufen [inkl. der Überhang und Leerzeitenverluste]
		while(enumChilds.hasMoreElements()) {
			// Kostenbaustein-Objekt ...
			CostUnit actualCostUnit = (CostUnit) enumChilds.nextElement();
			// nur unit classen übernehmen, die vom Typ CostParameter bzw. CostOf_Idleness sind
			// (bzw.: ein Ergebnis haben)
			if ((actualCostUnit.getClass() == CostParameter.class 
					|| (actualCostUnit.getClass() == CostOf_Idleness.class))) {
				// Only the exact classes CostParameter and CostOf_Idleness pass the check above;
				// other subclasses are skipped. The cast requires CostOf_Idleness to be a
				// CostParameter.
				CostParameter actualCP = (CostParameter) actualCostUnit;
				
				// nur berechnete Originalparameter, die keine Anschaffungskosten sind
				if(actualCP.isOriginal() && actualCP.getCalculateThis()
					&& !actualCP.getTimeSlice().equals("Anschaffung")) {
					// von welcher Kostenstelle das Objekt ursprünglich stammt ...
					CostUnit costUnit = (CostUnit) CostUnit.costUnitsTable.get(new Integer(actualCP.getOriginallyFrom_costCentre()));
					// Vorhand HashKey +     von  Ursprungs Namen
					Object o_existingValue = costData.get(actualCP.getName() + " von " + costUnit.getName());
					
					// Entries with the same name from the same origin are summed. For example,
					// "Vormontage" from "Montage" with values 100 and 50 gives one key "Vormontage
					// von Montage" with the value 150. Values are stored as Integer and read back
					// through toString.
					if (o_existingValue != null) {
						// Wert aus einem Objekt extrahieren
						int existingValue = 
							(new Integer(o_existingValue.toString())).intValue();
						// Wert aufsummieren
						existingValue += actualCP.getValue(); 
						// Hashtable Erweitern
						costData.put(actualCP.getName() + " von " + costUnit.getName(), new Integer(existingValue));
					} else {
						// Hashtable Erweitern
						costData.put(actualCP.getName() + " von " + costUnit.getName(), new Integer(actualCP.getValue()));
					}
				}
			}
		}
		// Gesamtkosten
		int sumOfCosts = getSumOfCosts(costData);
			
		/* Wenn die Kostentabelle nicht leer ist ...
		* dann zeige hier die Kosten-Auflistung
		*/
			if (costData.size() != 0) {
				// A chart appears only when at least one parameter was collected. Its title is
				// "pro ", the reference unit, two spaces and the sum; for the unit "Stück" and the
				// sum 150 that gives "pro Stück  150".
				new GraphicCharts(costData, 
						unit, 
						"pro " + /*actuellerBezugsfall */ 
						CostBalanceEditor.costEditor.workingtimeBasicdefinitions.getPhys_referenceunit() + 
						"  "+ sumOfCosts, 
						/* dynamic= */ false, 
						/* fixe Anschaffungsparameter= */ false);
		}
	}
}

/**
 * Kostenauflistung (statisch, fix) - Popupfunktionalität
 * @param action
 */
public void startCostListingStaticFixed (SfxAction action) {
	// Referenz-Kostenbaustein
	CostUnit unit = (CostUnit) action.getArgument();
	// ... weiter gehts damit
	startCostListingStaticFixed(unit);
}

/**
 * Kostenauflistung (statisch, fix), d.h. die Anschaffungskosten
 * visualisieren (ohne Dynamischen Anteil)
 * 
 * @param unit - Referenz-Kostenbaustein 
 */
public void startCostListingStaticFixed (CostUnit unit) {
	// Nur, wenn ein Bezugs-Baustein vorhanden ist ...
	if(unit != null) {
		/*  Speichert alle Kostenunits zwischen
		 HashTable-Key = Eindeutiger Name [z.B. Vormontage von Kostenstelle Montage] 
		 HashTable-Value = Geldwert */
		Hashtable costData = new Hashtable();
		// alle Angebundenen Kostenunits holen
		Enumeration enumChilds = unit.children();

		// Alle angebundenen Kostenunits durchlaufen [inkl. der Überhang und Leerzeitenverluste]
		while(enumChilds.hasMoreElements()) {
			// Kostenbaustein-Objekt ...
			CostUnit actualCostUnit = (CostUnit) enumChilds.nextElement();
			// nur unit classen übernehmen, die vom Typ CostParameter bzw. CostOf_Idleness sind
			// (bzw.: ein Ergebnis haben)
			if ((actualCostUnit.getClass() == CostParameter.class 
					|| (actualCostUnit.getClass() == CostOf_Idleness.class))) {
				CostParameter actualCP = (CostParameter) actualCostUnit;

				// nur berechnete Originalparameter, die Anschaffungskosten sind
				if(actualCP.isOriginal() && actualCP.getCalculateThis()
						&& actualCP.getTimeSlice().equals("Anschaffung")) {
					// von welcher Kostenstelle das Objekt ursprünglich stammt ...
					CostUnit costUnit = (CostUnit) CostUnit.costUnitsTable.get(new Integer(actualCP.getOriginallyFrom_costCentre()));
					// Vorhand HashKey +     von  Ursprungs Namen
					Object o_existingValue = costData.get(actualCP.getName() + " von " + costUnit.getName());

					if (o_existingValue != null) {
						// Wert aus einem Objekt extrahieren
						int existingValue = 
							(new Integer(o_existingValue.toString())).intValue();
						// Wert aufsummieren
						existingValue += actualCP.getValue(); 
						// Hashtable Erweitern
						costData.put(actualCP.getName() + " von " + costUnit.getName(), new Integer(existingValue));
					} else {
						// Hashtable Erweitern
						costData.put(actualCP.getName() + " von " + costUnit.getName(), new Integer(actualCP.getValue()));
					}
				}
			}
		}
		// Gesamtkosten
		int sumOfCosts = getSumOfCosts(costData);

		/* Wenn die Kostentabelle nicht leer ist ...
		 * dann zeige hier die Kosten-Auflistung
		 */
		if (costData.size() != 0) {
			// The last flag is true, marking the fixed acquisition parameters; the dynamic flag
			// stays false.
			new GraphicCharts(costData, 
					unit, 
					"Fixe Anschaffungskosten   "+ sumOfCosts, 
					/* dynamic= */ false, 
					/* fixe Anschaffungsparameter= */ true);
		}
	}
}

/**
 * Kostenauflistung (Dynamisch) - Popupfunktionalität
 * @param action
 */
public void startCostListingDynamic (SfxAction action) {
	// Referenz-Kostenbaustein
	CostUnit unit = (CostUnit) action.getArgument();
	// ... weiter gehts damit
	startCostListingDynamic(unit);
}

/**
 * Kostenauflistung (Dynamisch) - Popupfunktionalität
 * 
 * @param unit - Referenz-Kostenbaustein
 */
public void startCostListingDynamic (CostUnit unit) {
	// Nur, wenn ein Bezugs-Baustein vorhanden ist ...
	if(unit != null) {
		/*  Speichert alle Kostenunits zwischen
		 HashTable-Key = Eindeutiger Name [z.B. Vormontage von Kostenstelle Montage] 
		 HashTable-Value = Geldwert */
		Hashtable costData = new Hashtable();
		// alle Angebundenen Kostenunits holen
		Enumeration enumChilds = unit.children();
		
		// Alle angebundenen Kostenunits durchlaufen [inkl. der Überhang und Leerzeitenverluste]
		while(enumChilds.hasMoreElements()) {
			// Kostenbaustein-Objekt ...
			CostUnit actualCostUnit = (CostUnit) enumChilds.nextElement();
			// nur unit classen übernehmen, die vom Typ CostParameter bzw. CostOf_Idleness sind
			// (bzw.: ein Ergebnis haben)
			if ((actualCostUnit.getClass() == CostParameter.class 
					|| (actualCostUnit.getClass() == CostOf_Idleness.class))) {
				CostParameter actualCP = (CostParameter) actualCostUnit;
				
				// nur berechnete, nicht originale Parameter
				if(!actualCP.isOriginal() && actualCP.getCalculateThis()) {
					// von welcher Kostenstelle das Objekt ursprünglich stammt ...
					CostUnit costUnit = (CostUnit) CostUnit.costUnitsTable.get(new Integer(actualCP.getOriginallyFrom_costCentre()));
					// Vorhand HashKey +     von  Ursprungs Namen
					Object o_existingValue = costData.get(actualCP.getName() + " von " + costUnit.getName());
					
					if (o_existingValue != null) {
						// Wert aus einem Objekt extrahieren
						int existingValue = 
							(new Integer(o_existingValue.toString())).intValue();
						// Wert aufsummieren
						existingValue += actualCP.getValue(); 
						// Hashtable Erweitern
						costData.put(actualCP.getName() + " von " + costUnit.getName(), new Integer(existingValue));
					} else {
						// Hashtable Erweitern
						costData.put(actualCP.getName() + " von " + costUnit.getName(), new Integer(actualCP.getValue()));
					}
				}
			}
		}
		// The table is replaced by the result of getInvestCosts, so the sum and the chart use
		// whatever that call returns.
		DynamicInvestCalculation invest = new DynamicInvestCalculation();
		// errechnet Investkosten
		costData = invest.getInvestCosts(unit, costData);
		// Gesamtkosten
		int sumOfCosts = getSumOfCosts(costData);
		
		/* Wenn die Kostentabelle nicht leer ist ...
		 * dann zeige hier die Kosten-Auflistung
		 */
		if (costData.size() != 0) {
			new GraphicCharts(costData, 
					unit, 
					"angefallene Kosten: "+ sumOfCosts, 
					/* dynamic= */ true, 
					/* fixe Anschaffungsparameter= */ false);
		}
	}
}

/**
 * Errechnet aus besagter Hashtable die Gesamtkosten
 * 
 * @param costData
 * @return Gesamtkosten
 */
public int getSumOfCosts(Hashtable costData) {
	// An empty table gives 0. Sums beyond the int range wrap silently.
	int sumOfCosts = 0;
	// die Einträge der Hashtable ...
	Enumeration costParameterData = costData.keys();
	// ... Abfragen
	while(costParameterData.hasMoreElements()) {
		// ...Key / Value holen
		String actualDataName = (String) costParameterData.nextElement();
		// Every value must print as a decimal integer; any other text throws
		// NumberFormatException.
		Integer i_value = new Integer(costData.get(actualDataName).toString());
		// ...Gesamtkosten errechnen
		sumOfCosts += i_value.intValue();
	}
	return sumOfCosts;
}


/**
 *  Kostenauflistung (Inklusive) bereitet die Darstellung vor mit Übergang
 *  auf "startCostListingIncluded(CostUnit unit)"
 * 
 * @param action
 */
public void startCostListingIncluded (SfxAction action) {
	// Referenz-Kostenbaustein
	CostUnit unit = (CostUnit) action.getArgument();
	// ..starte die Auflistung
	startCostListingIncluded(unit);
}

/**
 *  Kostenauflistung (Inklusive) bereitet die Darstellung vor
 * 
 * @param unit
 */
public void startCostListingIncluded (CostUnit unit) {
	// This only prints to the console; no chart is shown.
	System.out.println("Kostenauflistung (Inklusive) vorbereiten " + unit);
}

}
