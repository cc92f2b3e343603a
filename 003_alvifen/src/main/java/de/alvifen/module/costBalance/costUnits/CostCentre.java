package de.alvifen.module.costBalance.costUnits;

import de.alvifen.util.attribute.Attribute;

/**
 * Die <b>Kostenstelle (CostCentre)</b> dient der Strukturierung in Hierarchieebenen,
 * 
 * 		 <ul>
 *       <li>Strukturierende Kostenstellen, die Unterkostenstellen enthalten</li>
 *    </ul>
 *    
 * entstehende Kostenpunkte wie Forschung und Entwicklung, Verpackung oder Energiekosten
 *  werden über <b>Kostenparameter (CostParameter)</b> angehangen
 *  
 *  <br><br>
 */

public class CostCentre extends CostUnit 
{

	/** Die Nummer der Kostenstelle aus dem Kostenstellenpool. */
	protected int number = 1000;
	
	// Tabellendarstellung / Kostenstelle
	public static Attribute[] attribute = { new Attribute( "Kostenstellennummer", "number","Basic", Integer.TYPE, 2),};
	
	
	public int getNumber()
	{
		return number;
	}
	
	/**
	 * Any int is accepted; the default number is 1000. Listeners are notified after the field is
	 * updated.
	 */
	public void setNumber(int aNumber)
	{
		number = aNumber;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
	/** Anwendungsgebiet des Bausteins */
	public static String description()
	{
		// Static, so it is not overridden, only hidden; callers must name the class to get this
		// text.
		return "Die <b>Kostenstelle (CostCentre)</b> " +
		"dient der Strukturierung in Hierarchieebenen, entstehende Kostenpunkte wie Forschung und Entwicklung, Verpackung oder Energiekosten" +
		" werden über <b>Kostenparameter (CostParameter)<b/> angehangen" +
		"<br><br> ";
		
	}
}
