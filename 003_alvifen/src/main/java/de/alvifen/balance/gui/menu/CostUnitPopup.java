package de.alvifen.balance.gui.menu;

import de.alvifen.balance.gui.PopupFunctions;
import de.alvifen.balance.gui.PopupFunctionsGraphicEvaluation;
import de.alvifen.gui.menu.SfxMenuItem;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.SfxAction;

import javax.swing.JPopupMenu;

/**
 * Kostenbilanziertool Class CostUnitPopup
 *
 */

public class CostUnitPopup extends JPopupMenu{

	/**
	 * Fields follow the order in which the entries are built, and they are protected, so
	 * subclasses can reach or change single entries after construction.
	 */
	protected SfxMenuItem item1;//Popup Funktionalität für add_new_costunit
	protected SfxMenuItem item2;//Popup Funktionalität für copy_CostUnit
	protected SfxMenuItem item3;//Popup Funktionalität für paste_CostUnit
	protected SfxMenuItem item4;//Popup Funktionalität für delete_CostUnit
	protected SfxMenuItem item5;//Popup Funktionalität für add_new_SimulationUnit
	protected SfxMenuItem item6;//Popup Funktionalität für add_new_CostCentre
	protected SfxMenuItem item7;//Popup Funktionalität für add_new_CostParameter
	protected SfxMenuItem item8;//Popup Funktionalität für add_new_KeyValue
	protected SfxMenuItem item9;//Popup Funktionalität für add_new_ProcessCostParameter
	protected SfxMenuItem item10;//Popup Funktionalität für add_new_CalculationPropertiesUnit
	protected SfxMenuItem item11; //Popup Funktionalität für die Erstellung eines Prepared Costs Static Fixed Graphen
	protected SfxMenuItem item12; //Popup Funktionalität für die Erstellung eines Prepared Costs Static Variable Graphen
	protected SfxMenuItem item13; //Popup Funktionalität für die Erstellung eines Generated Costs Dynamic Graphen
	protected SfxMenuItem item14; //Popup Funktionalität für die Erstellung eines Evaluation Child Graphen
	

	//Class PopupFunctions wurde zunächst als Class Attribut gespeichert um dort alle Funktionsaufrufe zu strukturieren.
	//Zu Beachten ist dabei, dass bei den Funktionen immer die Selection als Parameter mit übergeben werden, damit i.d. Funktionen
	//sich immer auf die ausgewählte Unit bezogen wird.
	//		Zusätzlich wurde noch eine Class für die Erstellung aller Graphen geschaffen!
	 //Deklaration der Attribute
	 protected SelectionIfc argument;
	 /**
	  * Both helpers are shared static instances, so every popup sends its calls to the same
	  * objects. Only the selection argument differs per popup. Field initializers run before the
	  * constructor body, so both are set before the actions below are built.
	  */
	 protected PopupFunctions popupFunctions=PopupFunctions.popupFunctions; 
	 protected PopupFunctionsGraphicEvaluation popupFunctionsGraphicEvaluation= PopupFunctionsGraphicEvaluation.PopupFGE; 


	/**
	 * Diese Funktion muss beim Aufruf übergeben werden, damit sich die Funktionen bei add, copy, paste.. immer auf die
	 * ausgewählte Zelle beziehen!
	 * @param arg
	 */
 	public CostUnitPopup(SelectionIfc arg){
		//arg muss übergeben werden! Sonst läßt sich nicht beim Aufrufen des Popup-Menü die aktuelle Zelle feststellen.
		this.argument=arg;

		
		//Ein Menuitem beinhaltet eine Aktion, die sich an die übergebene Class-Instanz über eine Methode wendet.
		//Wie die zu wählende Methode heisst, wird per string übergeben.
		
		item1 = new SfxMenuItem("Fehler11Add new unit",new SfxAction(popupFunctions,"add_new_costunit",argument));
		
		// Entries show in the order they are added. The first four act on the selected unit
		// itself, and the following add entries create child units under it.
		add(item1);	
		
		// The target method is named by a string, so the compiler does not check it. Renaming a
		// method in PopupFunctions means changing the string here too.
		item2 = new SfxMenuItem("Fehler2Copy Unit", new SfxAction(popupFunctions,"copy_CostUnit",argument));
		
		add(item2);
		
		item3 = new SfxMenuItem("Fehler3Paste Unit", new SfxAction(popupFunctions,"paste_CostUnit",argument));
		
		add(item3);
		
		
		item4 = new SfxMenuItem("Fehler4Delete CostUnit", new SfxAction(popupFunctions,"delete_CostUnit",argument));
		
		add(item4);
		
		item5 = new SfxMenuItem("Add new SimulationUnit", new SfxAction(popupFunctions,"add_new_SimulationUnit",argument));
		
		add(item5);
	
		item6 = new SfxMenuItem("Add new CostCentre", new SfxAction(popupFunctions,"add_new_CostCentre",argument));
		
		add(item6);
		
		item7 = new SfxMenuItem("Add new CostParameter", new SfxAction(popupFunctions,"add_new_CostParameter",argument));
		
		add(item7);
		
		item8 = new SfxMenuItem("Add new KeyValue", new SfxAction(popupFunctions,"add_new_KeyValue",argument));
		
		add(item8);
		
		item9 = new SfxMenuItem("Add new ProcessCostParameter", new SfxAction(popupFunctions,"add_new_ProcessCostParameter",argument));
				
		add(item9);
		
		item10 = new SfxMenuItem("Add new CalculationPropertiesUnit", new SfxAction(popupFunctions,"add_new_CalculationPropertiesUnit",argument));
				
		add(item10);
		
		// The separator splits the editing entries from the graph entries, which go to
		// popupFunctionsGraphicEvaluation instead of popupFunctions.
		addSeparator();
		
		// The graph entries get the same selection argument, so each graph is built for the unit
		// that was clicked.
		item11= new SfxMenuItem("Evaluation Graph (Prepared Costs Static Fixed)", new SfxAction(popupFunctionsGraphicEvaluation,"startCostListingStaticFixed",argument));
		
		add(item11);
		
		item12= new SfxMenuItem("Evaluation Graph (Prepared Costs Static Variable)", new SfxAction(popupFunctionsGraphicEvaluation,"startCostListingStaticVariable",argument));
		
		add(item12);
		
		item13= new SfxMenuItem("Evaluation Graph (Generated Costs Dynamic)", new SfxAction(popupFunctionsGraphicEvaluation,"startCostListingDynamic",argument));
		
		add(item13);
		
		//item14 wird erzeugt, aber nicht ins Menü aufgenommen
		item14= new SfxMenuItem("Evaluation Graph with Children", new SfxAction(popupFunctionsGraphicEvaluation,"startCostListingIncluded",argument));
		
	}
	
}
