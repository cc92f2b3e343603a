package de.alvifen.balance.gui;

import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.balance.editor.GCellproperties;
import de.alvifen.gui.dnd.SfxDataTransfer;
import de.alvifen.gui.tree.SfxTreeNode;
import de.alvifen.module.costBalance.costUnits.CalculationPropertiesUnit;
import de.alvifen.module.costBalance.costUnits.CostCentre;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costUnits.ProcessCostParameter;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;
import de.alvifen.util.SfxAction;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * Popup Funktionalität für den Kostenbilanz-Editor
 *
 */
public class PopupFunctions {

//*************************
// Instanzvariablen

/**
* Um nützliche Ausgaben auf der Konsole zu erhalten, sind an einigen
* Stellen im Programm Abfragen eingebaut die letztendlich durch diese
* Variable gesteuert werden.
*/
public static boolean debug = false;

/** Statische Instanzvariable, um die Klasse 'statisch' zu machen */
public static PopupFunctions popupFunctions = new PopupFunctions();

/** Konstruktor (privat, um SingleTon zu sein) */
private PopupFunctions() {
	super();
}




//******************************
// Methoden die von den Popups im Kostenbilanzbaum genutzt werden

/**
* Einen Kostenbaustein erzeugen - Popup
*
*/
public void add_new_costunit (SfxAction action) {

	// This line is outside the try block, so a null argument throws a NullPointerException here
	// and is not caught.
	System.out.println("Type: " + action.getArgument().getClass());
	CostUnit unit = null;

	// If the argument is not an SfxTreeNode, its content is not a Class, or the class cannot be
	// instantiated or is not a CostUnit, the exception is caught below, printed, and nothing is
	// inserted into the tree.
	try {
		// Der Inhalt des Arguments muss eine Kostenunit-Klasse sein
		Class newUnit = (Class) ((SfxTreeNode) action.getArgument()).getContent();

		// Test der Unit
		newUnit.newInstance();
		
		// ...und wenn okay
		unit = (CostUnit)  newUnit.newInstance();
		System.out.println ("PopupFunctions add_new_costunit CostUnit ist von folgender Klasse " + unit.getClass());
		// Neuen Kostenbaustein in den Baum einfügen
		CostBalanceEditor.costEditor.DnD_triggers_insert(unit);

	} catch (Exception e) {
		// Programmabbruch verhindern
		e.printStackTrace();
		System.out.println("Keine CostUnit!: " + action);
	}
}

/**
	Löscht eine Kostenunit, d.h. der Baustein wird aus dem Baum
	herausgenommen.
 */
public void delete_CostUnit (SfxAction action) {
	// removed stays false if the cast or removeNode fails, so the listeners and the clipboard are
	// then left untouched.
	boolean removed = false;

  	CostUnit unit = null;
  	try {
  		// Darf nur vorkommen, wenn das Argument eine Kostenunit ist
		unit = (CostUnit) action.getArgument();
		// Kostenunit von der Baumstruktur trennen
		removed = CostBalanceEditor.costEditor.CHTree.removeNode(unit);

  		// wenn alles richtig ging, den Baustein in die Zwischenablage kopieren
  		// um später zum Einfügen verwenden zu können
		if(removed) {
			// Listeners are notified only after a successful removal and before the unit is placed
			// on the clipboard. Together with the clipboard step this makes delete act as cut for
			// paste_CostUnit.
			CostBalanceEditor.costEditor.CHTree.notifyListenerCostUnitRemoved (unit);

			// The transfer object is both the clipboard contents and its owner. It replaces
			// whatever the system clipboard held before.
			SfxDataTransfer transfer = new SfxDataTransfer (unit);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transfer, transfer);
	  	}
	} catch (Exception e) {
		// Programmabbruch verhindern
	  	e.printStackTrace();
	}
}



/*
	Kopiert einen Kostenbaustein in die Zwischenablage
  */
public void copy_CostUnit (SfxAction action) {
  	if (PopupFunctions.debug) {
		System.out.println("Argument: " + action.getArgument());
	}

  	CostUnit unit = null;
  	// The argument's class needs an accessible no-argument constructor. Otherwise newInstance
  	// throws, the exception is caught, and nothing is copied.
  	try {
  		// Darf nur vorkommen, wenn das Argument eine Kostenunit ist
		Class newUnit = action.getArgument().getClass();
		// ...und wenn okay
		unit = (CostUnit) newUnit.newInstance();
		// The transfer below receives the argument object itself, not the instance created on the
		// line above.
		unit = (CostUnit) action.getArgument();

		// in die Zwischenablage kopieren um
		// zum Einfügen verwenden zu können
		SfxDataTransfer transfer = new SfxDataTransfer (unit);
		
		if (PopupFunctions.debug) {
			System.out.println("Copy " + newUnit);
		}

		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transfer, transfer);
	} catch (Exception e) {
		// Programmabbruch verhindern
		e.printStackTrace();
	}
}


/**
	Fügt den in den ClipBoard gelegten Baustein ein.

	@param action - Argument ist der Baustein, dessen Teil der eingefügte Baustein wird.
  */
public void paste_CostUnit (SfxAction action) {

	// This cast is outside the try block, so an argument that is not a CostUnit throws uncaught. A
	// null argument is allowed and selects insertion without a parent.
	CostUnit parent = (CostUnit) action.getArgument();


	CostUnit unit = null;
	try {
		Clipboard cl = Toolkit.getDefaultToolkit().getSystemClipboard();
		// A fresh Object serves as the requestor for getContents.
		Transferable tr = cl.getContents(new Object());
		// The flavor is built from class Object with the name "PU"; the clipboard contents must
		// deliver data for it. An empty clipboard, an unsupported flavor, or data that is not a
		// CostUnit ends in an exception that is caught below, and then nothing is inserted.
		Object trans = tr.getTransferData (new DataFlavor (new Object().getClass(), "PU"));
		unit = (CostUnit) trans;

		// A non-null parent makes the pasted unit its child; a null parent gives a node without a
		// parent.
		if (parent != null) {
			// Den Baustein unter dem angegebenen Baustein einfügen
			CostBalanceEditor.costEditor.CHTree.addNode(parent, unit);

		} else {
			System.out.println("Parent ist leer");
			// Den Baustein ohne Elternbaustein einfügen
			CostBalanceEditor.costEditor.CHTree.addNode(unit);

		}
	} catch (Exception e) {
		// Programmabbruch verhindern
		e.printStackTrace();
	}
}


/** 
 * Simulationsbaustein-Objekt ohne explizite Position hinzufügen
 * @param action
 */
public void add_new_SimulationUnit (SfxAction action) {
	// A default GCellproperties without setPosX/setPosY means no explicit position. next_position
	// is null, as in every add_new_* method here.
	GCellproperties gCproperties = new GCellproperties();
	// Kostenbaustein-Objekt erzeugen
	SimulationUnit actualUnit = new SimulationUnit();
	
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Simulationsbaustein]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_SimulationUnit(gCproperties, /* next_position */null, /* Objekt */ actualUnit);
}

/** 
 * Simulationsbaustein-Objekt an spezieller Position hinzufügen
 * @param xpos
 * @param ypos
 */
public void add_new_SimulationUnit (int xpos, int ypos) {
	// The two overloads differ only in these coordinates, which are set before insertion.
	GCellproperties gCproperties = new GCellproperties();
	gCproperties.setPosX(xpos);
	gCproperties.setPosY(ypos);
	
	// Kostenbaustein-Objekt erzeugen
	SimulationUnit actualUnit = new SimulationUnit();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Simulationsbaustein]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_SimulationUnit(gCproperties, /* next_position */null, /* Objekt */ actualUnit);
}

/** 
 * CostCentre-Objekt ohne explizite Position hinzufügen
 * @param action
 */
public void add_new_CostCentre (SfxAction action) {
	// Same scheme as for the simulation unit. Only the unit class and the preset name differ,
	// which also holds for the remaining add_new_* pairs.
	GCellproperties gCproperties = new GCellproperties();
	// Kostenbaustein-Objekt erzeugen
	CostCentre actualUnit = new CostCentre();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Kostenstelle]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_CostCentre (gCproperties, /* next_position */null, /* Objekt */ actualUnit);
}

/** 
 * CostCentre-Objekt an spezieller Position hinzufügen
 * @param xpos
 * @param ypos
 */
public void add_new_CostCentre (int xpos, int ypos) {
	GCellproperties gCproperties = new GCellproperties();
	gCproperties.setPosX(xpos);
	gCproperties.setPosY(ypos);
	
	CostCentre actualUnit = new CostCentre();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Kostenstelle]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_CostCentre(gCproperties, null, actualUnit);
}

/** 
 * CostParamter-Objekt ohne explizite Position hinzufügen
 * @param action
 */
public void add_new_CostParameter (SfxAction action) {
	GCellproperties gCproperties = new GCellproperties();
	// Kostenbaustein-Objekt erzeugen
	CostParameter actualUnit = new CostParameter();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Kostenparameter]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_CostParameter(gCproperties, null, actualUnit);
	}

/** 
 * CostParamter-Objekt an spezieller Position hinzufügen
 * @param xpos
 * @param ypos
 */
public void add_new_CostParameter (int xpos, int ypos) {
	GCellproperties gCproperties = new GCellproperties();
	gCproperties.setPosX(xpos);
	gCproperties.setPosY(ypos);
	
	CostParameter actualUnit = new CostParameter();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Kostenparameter]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_CostParameter(gCproperties, null, actualUnit);
}

/** 
 * KeyValue-Objekt ohne explizite Position hinzufügen
 * @param action
 */
public void add_new_KeyValue (SfxAction action) {
	GCellproperties gCproperties = new GCellproperties();
	// Kostenbaustein-Objekt erzeugen
	KeyValue actualUnit = new KeyValue();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Schlüsselwert]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_KeyValue(gCproperties, null, actualUnit);
	}

/** 
 * KeyValue-Objekt an spezieller Position hinzufügen
 * @param xpos
 * @param ypos
 */
public void add_new_KeyValue (int xpos, int ypos) {
	GCellproperties gCproperties = new GCellproperties();
	gCproperties.setPosX(xpos);
	gCproperties.setPosY(ypos);
	
	KeyValue actualUnit = new KeyValue();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Schlüsselwert]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_KeyValue(gCproperties, null, actualUnit);
}

/** 
 * Prozesskostenparameter-Objekt ohne explizite Position hinzufügen
 * @param action
 */
public void add_new_ProcessCostParameter (SfxAction action) {
	GCellproperties gCproperties = new GCellproperties();
	// Kostenbaustein-Objekt erzeugen
	ProcessCostParameter actualUnit = new ProcessCostParameter();
	
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Prozesskostenparameter]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_ProcessCostParameter(gCproperties, /* next_position */null, /* Objekt */ actualUnit);
}

/** 
 * Prozesskostenparameter-Objekt an spezieller Position hinzufügen
 * @param xpos
 * @param ypos
 */
public void add_new_ProcessCostParameter (int xpos, int ypos) {
	GCellproperties gCproperties = new GCellproperties();
	gCproperties.setPosX(xpos);
	gCproperties.setPosY(ypos);
	
	ProcessCostParameter actualUnit = new ProcessCostParameter();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Prozesskostenparameter]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_ProcessCostParameter(gCproperties, null, actualUnit);
}

/** 
 * Berechnungsesinstellungen-Objekt ohne explizite Position hinzufügen
 * @param action
 */
public void add_new_CalculationPropertiesUnit (SfxAction action) {
	GCellproperties gCproperties = new GCellproperties();
	// Kostenbaustein-Objekt erzeugen
	CalculationPropertiesUnit actualUnit = new CalculationPropertiesUnit();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Berechnungseinstellungen]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_CalculationPropertiesUnit(gCproperties, /* next_position = */ null, /* Objekt */ actualUnit);
}

/** 
 * CalculationPropertiesUnit-Objekt an spezieller Position hinzufügen
 * @param xpos
 * @param ypos
 */
public void add_new_CalculationPropertiesUnit (int xpos, int ypos) {
	GCellproperties gCproperties = new GCellproperties();
	gCproperties.setPosX(xpos);
	gCproperties.setPosY(ypos);
	
	CalculationPropertiesUnit actualUnit = new CalculationPropertiesUnit();
	// Namen voreinstellen ...
	actualUnit.setName("Kostenunit [Berechnungseinstellungen]");
	// ... und auf dem Bildschirm platzieren
	CostBalanceEditor.costEditor.insert_CalculationPropertiesUnit(gCproperties, /* next_position = */ null, /* Objekt */ actualUnit);
}

}
