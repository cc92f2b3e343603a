/*
 * Loads cost drivers from an XML file the user picks: a Swing open dialog selects the file, JAXB
 * unmarshals it into a CostDriverTreeData tree, and the two read methods turn its time and
 * transaction driver entries into TimeDriver and TransactionDriver objects appended to the
 * editor's list. The constructor does all of this and calls readTimeDrivers before
 * readTransactionDrivers, so the new time drivers always come before the new transaction drivers,
 * after any entries already in the list.
 */
package de.alvifen.balance.costDriver.loadCostDriverFileForCostBalance;

import de.alvifen.balance.costDriver.TimeDriver;
import de.alvifen.balance.costDriver.TransactionDriver;
import de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData;
import de.alvifen.balance.costDriver.XMLClasses.TimeDriversC;
import de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC;
import de.alvifen.basics.io.FileDialog;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class LoadCostDriverFileForCostBalance {

	/**
	 * Stays null when no file is approved or the JAXB context cannot be created; once a file is
	 * approved, it refers to the caller's own list, even if parsing then fails.
	 */
	public List costDriverList = null;

	/**
	 * Dieser Konstruktor öffnet ausgehend von der GUI den Dateiauswahl Dialog, wählt eine XML Datei aus und bettet
	 * mit Hilfe der Klassen im Package de.alvifen.balance.costDriver.XMLClasses die Daten aus der XML Datei
	 * in die Collection costDriverListfromEditor ein.
	 */
	public LoadCostDriverFileForCostBalance(ArrayList costDriverListfromEditor) {
		try {
			//-- akquiriere JaxBContext etc. für die Klassen und Namensräume
			JAXBContext jcCD = JAXBContext.newInstance("de.alvifen.balance.costDriver.XMLClasses");
			Unmarshaller uCD = jcCD.createUnmarshaller();
			//-- Dateiauswahl Dialog öffnen:
			File selectedXMLFile = null;
			int returnvalue;		// Marker wie der Dialog verlassen wurde
			FileDialog chooser = new FileDialog(new File("."), "xml", "XML-Dateien", true);
			chooser.setDialogTitle("XML Datei mit Kostentreibern auswählen");
			returnvalue = chooser.showOpenDialog(null);
			// Only APPROVE_OPTION yields a file; cancel, error and any other return value leave
			// selectedXMLFile null, so nothing is loaded.
			if (returnvalue == JFileChooser.APPROVE_OPTION) {
				selectedXMLFile = chooser.getSelectedFile();
				System.out.println("Folgende Datei wird geladen: " + chooser.getSelectedFile().getName());
			} else if (returnvalue == JFileChooser.CANCEL_OPTION) {
				selectedXMLFile = null;
			} else if (returnvalue == JFileChooser.ERROR_OPTION) {
				selectedXMLFile = null;
			}
			//-- wenn mit "Schliessen" abgebrochen wird, wird nichts unternommen
			if (selectedXMLFile != null) {
				// This is a plain reference assignment, so every driver appended below lands
				// directly in the editor's collection.
				costDriverList = costDriverListfromEditor; // Übernahme der Kostetreiderliste aus der Kostentreiber GUI
				//-- Parser ohne Auflösung externer Entities
				SAXParserFactory parserFactory = SAXParserFactory.newInstance();
				// JAXB needs a namespace-aware reader to match elements by namespace URI; the two
				// features keep the parser from reading external entities named in the file.
				parserFactory.setNamespaceAware(true);
				parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
				// The root element must unmarshal to CostDriverTreeData; any other root type fails
				// this cast with a ClassCastException, which no catch block below handles.
				CostDriverTreeData costDriverTreeData = (CostDriverTreeData) uCD.unmarshal(
						new SAXSource(xmlReader, new InputSource(new FileInputStream(chooser.getSelectedFile()))));
				TimeDriversC childListTimeDrivers = costDriverTreeData.getChildListTimeDrivers();
				this.readTimeDrivers(childListTimeDrivers, costDriverList);
				TransactionDriversC childListTransactionDrivers = costDriverTreeData.getChildListTransactionDrivers();
				this.readTransactionDrivers(childListTransactionDrivers, costDriverList);
				//-- Konstruktoraufrufe nur wegen ihrer Seiteneffekte
				new CostParameter();
				new KeyValue();
			}
		} catch (JAXBException je) {
			je.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		}

	}

	/**
	 * Copies the name, physical unit and calculation type of each entry into a new TimeDriver and
	 * appends them in document order; the section must be non-null, and an empty entry list adds
	 * nothing.
	 */
	public void readTimeDrivers(TimeDriversC childListTimeDrivers, List costDriverList) {
		List timeDriverList = childListTimeDrivers.getTimeDriver();
		Iterator iter = timeDriverList.iterator();
		while (iter.hasNext()) {
			TimeDriversC.TimeDriverType actualTimeDriverXML = (TimeDriversC.TimeDriverType) iter.next();
			TimeDriver actualTimeDriver = new TimeDriver();
			actualTimeDriver.setDescriptiveName(actualTimeDriverXML.getDescriptiveName());
			actualTimeDriver.setTimephys_Unit(actualTimeDriverXML.getTimephysUnit());
			actualTimeDriver.setCalculationType(actualTimeDriverXML.getCalculationType());
			costDriverList.add(actualTimeDriver);
		}
	}

	public void readTransactionDrivers(TransactionDriversC childListTransactionDrivers, List costDriverList) {
		List transactionDriverList = childListTransactionDrivers.getTransactionDriver();
		Iterator iter = transactionDriverList.iterator();
		while (iter.hasNext()) {
			TransactionDriversC.TransactionDriverType actualTransactionDriverXML = (TransactionDriversC.TransactionDriverType) iter.next();
			TransactionDriver actualTransactionDriver = new TransactionDriver();
			actualTransactionDriver.setDescriptiveName(actualTransactionDriverXML.getDescriptiveName());
			actualTransactionDriver.setPhys_Unit(actualTransactionDriverXML.getPhysUnit());
			String assignedPlan = actualTransactionDriverXML.getAssignedWorkingplan();
			// The plan reference is read as a decimal number, so "3" looks up plan 3; a null or
			// non-numeric value throws an unchecked NumberFormatException that escapes the
			// constructor and leaves the drivers already appended in the list.
			actualTransactionDriver.setAssignedWorkingplan(SimulationWorkingPlan.findWorkingPlanByNumber(Integer.valueOf(assignedPlan)));
			costDriverList.add(actualTransactionDriver);
		}
	}

}
