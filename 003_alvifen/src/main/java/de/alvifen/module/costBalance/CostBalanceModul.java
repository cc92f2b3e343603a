/*
 * Plugs cost balancing into Alvifen. It provides the CostBalance window, a menu whose entries name
 * this object's action methods, the cost hierarchy and temporary unit tabs, and CostUnit as its
 * unit class. Most action methods build a loader, saver, dialog or calculation object and keep no
 * reference to it, so any work they do happens in that object's constructor. Shared state lives in
 * CostBalanceWindow's static adapter and in the editor singleton. The dynamic calculation can
 * start only after a static one, and the test action needs the dynamic calculation to exist
 * already.
 */
package de.alvifen.module.costBalance;

import de.alvifen.balance.calculation.Workingtime_BasicdefinitionsDialog;
import de.alvifen.balance.calculation.dynamicCalculation.DynamicCalculation;
import de.alvifen.balance.calculation.dynamicCalculation.DynamicTransferIfc;
import de.alvifen.balance.calculation.staticCalculation.StaticCalculation;
import de.alvifen.balance.costDriver.CostDriverDefinitionDialog;
import de.alvifen.balance.costDriver.loadCostDriverFileForCostBalance.LoadCostDriverFileForCostBalance;
import de.alvifen.balance.costDriver.saveCostDriverFileForCostBalance.SaveCostDriverFileForCostBalance;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.balance.editor.CostHierarchyTab;
import de.alvifen.balance.xml_IO.loadXMLFileForCostBalance.LoadXMLFileForCostBalance;
import de.alvifen.balance.xml_IO.saveXMLFileForCostBalance.SaveXMLFileForCostBalance;
import de.alvifen.gui.menu.SfxMenuItem;
import de.alvifen.gui.windows.manager.AlvifenWindow;
import de.alvifen.module.SfxModulIfc;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorTemporaryUnitTab;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.transferDataFromSFXToCostbalance.CallFromALVIFEN;
import de.alvifen.module.costBalance.transferDataFromSFXToCostbalance.DynamicTransfer;
import de.alvifen.util.SfxAction;
import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeListener;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.AttributeTableIfc;
import de.alvifen.util.properties.SfxProperties;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JOptionPane;

public class CostBalanceModul implements SfxModulIfc,AttributeTableIfc{
	private static final String NAME="CostBalance";
	/**
	 * Building this window is what first initialises CostBalanceWindow, which creates the shared
	 * static adapter.
	 */
	private AlvifenWindow window=new CostBalanceWindow();
	public static Attribute[] attribute={new Attribute("Test Attribute","test",NAME,String.class,2)};

	public String getName(){
		return NAME;
	}
	/**
	 * A new menu is built on each call, and each of its items is bound to this module instance.
	 */
	public JMenu getMenu(){
		return new OrganigrammMenu(this);
	}
	public AlvifenWindow getWindow(){

		return window;
	}
	/**
	 * The module is not loaded at startup and must be loaded by hand.
	 */
	public int getStartupOptions(){
		return SfxModulIfc.LOAD_MANUAL;
	}
	public int getPreferredWindowPosition(){
		return -2;
	}

	public void loadBalanceFile(SfxAction a) {
		System.out.println("XML Datei für Kostenbilanzierung laden");

	  // The file is loaded inside the constructor; the object is not used afterwards.
	  LoadXMLFileForCostBalance loadXMLCostBalance = new LoadXMLFileForCostBalance();


	}





    public void saveBalanceFile(SfxAction a) {
		System.out.println("XML Datei für Kostenbilanzierung speichern");
		System.out.println("Ausgabe der CostUnit Liste");
		// Before saving, the current cost unit table is printed for inspection.
		System.out.println(CostUnit.costUnitsTable);

		SaveXMLFileForCostBalance saveXMLFileForCostBalance = new SaveXMLFileForCostBalance();
	}


	public void loadCostDriverFile(SfxAction a) {

		//Erst Array list initialisieren
		CostBalanceEditor.costEditor.costDriverList = new
			ArrayList<>();

		//Array List dem Loader übergeben
		ArrayList costDriverList = CostBalanceEditor.costEditor.costDriverList;
		LoadCostDriverFileForCostBalance loadCostDriverFile =
				new LoadCostDriverFileForCostBalance (costDriverList);

		}



    public void saveCostDriverFile (SfxAction a) {


		// Saves whichever list the editor holds at this point, for example the one created by the
		// last loadCostDriverFile call.
		SaveCostDriverFileForCostBalance saveCostDriverFile =
			new SaveCostDriverFileForCostBalance (CostBalanceEditor.costEditor.costDriverList);

	}


	public void editCostDriverFile (SfxAction a) {
		CostDriverDefinitionDialog costDriverDefinitionDialog =
			new CostDriverDefinitionDialog ();
	}



	public void startStaticCalculation (SfxAction a) {
		System.out.println("Statische Berechnung gestartet");

		//Receive actual Costunit und übergeben an StaticCalculation
		CostUnit actualCostUnit = (CostUnit)CostBalanceEditor.costEditor.CHTree.getRoot();

		// With an empty tree, nothing is calculated and the started flag keeps its previous value.
		if(actualCostUnit != null) {
			StaticCalculation staticCalculation = new StaticCalculation(actualCostUnit);
			// The flag is set only after a calculation object was built from a real root, and this
			// is what unlocks startDynamicCalculation.
			CostBalanceWindow.costBalanceAdapter.staticCalculationStarted = true;
		}
	}





	public void startDynamicCalculation (SfxAction a) {

		// Without a prior static calculation, a dialog asks the user to start that one first.
		if(CostBalanceWindow.costBalanceAdapter.staticCalculationStarted) {
		System.out.println("Dynamische Berechnung aktiviert");
		// Transferverbindung zwischen CostBalance und der dynamischen Berechnung

		CostBalanceWindow.costBalanceAdapter.dynamicTransfer = DynamicTransfer.dynamicTransfer;
		// The calculation is built from the transfer just stored on the adapter, so the adapter
		// and the calculation share one transfer object.
		CostBalanceWindow.costBalanceAdapter.dynamicCalculation = new DynamicCalculation(
			CostBalanceWindow.costBalanceAdapter.dynamicTransfer);

		}
		else JOptionPane.showMessageDialog(null, "Erst Statische Berechnung starten!");

	}



	/**
	 * If startDynamicCalculation has not run, dynamicCalculation is null and the first line throws
	 * NullPointerException. The method then reports two temporary units through CallFromALVIFEN,
	 * with the argument triples (234, 1, 1) and (567, 2, 2), and fires test events 0 through 11 in
	 * that order through the calculation's transfer interface.
	 */
	public void testDynamicCalculation (SfxAction a) {
		DynamicTransferIfc dynTrans =
			CostBalanceWindow.costBalanceAdapter.dynamicCalculation.getDynamicTransferIfc();

		System.out.println("Quelle erzeuget Teil bei 234");
		new CallFromALVIFEN().temporaryUnitInsertedInALVIFEN(234, 1, 1);

		System.out.println("Quelle erzeuget Teil bei 567");
		new CallFromALVIFEN().temporaryUnitInsertedInALVIFEN(567, 2, 2);

		System.out.println("Event 0");
		dynTrans.notifyEventChangedTEST(0);

		System.out.println("Event 1");
		dynTrans.notifyEventChangedTEST(1);

		System.out.println("Event 2");
		dynTrans.notifyEventChangedTEST(2);

		System.out.println("Event 3");
		dynTrans.notifyEventChangedTEST(3);

		System.out.println("Event 4");
		dynTrans.notifyEventChangedTEST(4);

		System.out.println("Event 5");
		dynTrans.notifyEventChangedTEST(5);

		System.out.println("Event 6");
		dynTrans.notifyEventChangedTEST(6);

		System.out.println("Event 7");
		dynTrans.notifyEventChangedTEST(7);

		System.out.println("Event 8");
		dynTrans.notifyEventChangedTEST(8);

		System.out.println("Event 9");
		dynTrans.notifyEventChangedTEST(9);

		System.out.println("Event 10");
		dynTrans.notifyEventChangedTEST(10);

		System.out.println("Event 11");
		dynTrans.notifyEventChangedTEST(11);

	}


	public void editWorkingtime_Basicdefinitions (SfxAction a) {

		Workingtime_BasicdefinitionsDialog workingtime_BasicdefinitionsDialog =
			new Workingtime_BasicdefinitionsDialog();

	}



	/**
	 * Each item pairs the module with a string that is the name of one of the action methods
	 * above, so renaming such a method means changing its string here too.
	 */
	class OrganigrammMenu extends JMenu{
			 OrganigrammMenu(final Object o){
				super(NAME);
				SfxMenuItem mi=new SfxMenuItem("Cost Balance Datei laden",new SfxAction(o,"loadBalanceFile"));

				this.add(mi);
				mi=new SfxMenuItem("Cost Balance Datei speichern",new SfxAction(o,"saveBalanceFile"));
				this.add(mi);
				this.addSeparator();
				mi=new SfxMenuItem("Cost Driver Datei laden",new SfxAction(o,"loadCostDriverFile"));
				this.add(mi);
				mi=new SfxMenuItem("Cost Driver Datei speichern",new SfxAction(o,"saveCostDriverFile"));
				this.add(mi);
				mi=new SfxMenuItem("Kostentreiber editieren",new SfxAction(o,"editCostDriverFile"));
				this.add(mi);
				this.addSeparator();
				this.addSeparator();
				mi=new SfxMenuItem("Statische Berechnung starten",new SfxAction(o,"startStaticCalculation"));
				this.add(mi);
				mi=new SfxMenuItem("Dynamische Berechnung aktivieren",new SfxAction(o,"startDynamicCalculation"));
				this.add(mi);
				mi=new SfxMenuItem("Dynamische Berechnung testen",new SfxAction(o,"testDynamicCalculation"));
				this.add(mi);
				this.addSeparator();
				mi=new SfxMenuItem("Arbeitszeit Basisdefinitionen editieren",new SfxAction(o,"editWorkingtime_Basicdefinitions"));
				this.add(mi);

			}
		}

	/**
	 * Fresh tab instances are created on every call, keyed "CostHierarchy" and "TempUnits"; a
	 * Hashtable keeps no insertion order.
	 */
	public Hashtable getTabs() {
		Hashtable tabs = new Hashtable();

		tabs.put("CostHierarchy", new CostHierarchyTab());
		tabs.put("TempUnits", new SimulatorTemporaryUnitTab());

		return tabs;
	}

	/**
	 * CostUnit is the only unit class this module registers.
	 */
	public Vector getUnitClasses(){
		Vector units=new Vector();
		units.add(CostUnit.class);
		return units;
	}

	/**
	 * Each call returns a new AttributeManager built over this object.
	 */
	public AttributeManager getProperties() {
		return new AttributeManager(this);
	}

	/**
	 * Reads the "Cost" entry of the global properties; setTest writes that entry and prints the
	 * value.
	 */
	public String getTest() {
	return SfxProperties.properties.getProperty("Cost");
	}
	public void setTest(String value) {
		SfxProperties.properties.setProperty("Cost",value);
		System.out.println(value);
	}
	public void addAttributeListener(AttributeListener al) {
	}
	public void removeAttributeListener(AttributeListener al) {
	}
	public void notifyAttributeChanged(String attr) {
	}
}
