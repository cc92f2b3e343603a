/*
 * Exports the cost drivers from the cost driver editor to an XML file through JAXB. The
 * constructor does all the work in one pass. It splits the editor list into transaction drivers
 * and time drivers and copies each into a generated JAXB object. It then hangs both lists under
 * one CostDriverTreeData root, asks the user for a target file and marshals the tree there only if
 * the user approves. Each helper method walks the whole editor list and keeps only objects of
 * exactly its class, so a driver lands in at most one list.
 */
package de.alvifen.balance.costDriver.saveCostDriverFileForCostBalance;

import de.alvifen.balance.costDriver.CostDriver;
import de.alvifen.balance.costDriver.TimeDriver;
import de.alvifen.balance.costDriver.TransactionDriver;
import de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData;
import de.alvifen.balance.costDriver.XMLClasses.ObjectFactory;
import de.alvifen.balance.costDriver.XMLClasses.TimeDriversC;
import de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC;
import de.alvifen.basics.io.FileDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Stellt die Verbindung von dem Kostentreiber editor zur Kostenauflösung über XML her
 *
 */
public class SaveCostDriverFileForCostBalance {

	/**
	 * JAXB context for the generated XML classes package; set in the constructor before
	 * writeCostDriverFileasXML creates a marshaller from it.
	 */
	private JAXBContext jcsaveCD;
	
	/**
	 * Class object for TimeDriver, looked up by name on first need and kept in this static field
	 * so later loop passes and later instances skip the lookup.
	 */
	static java.lang.Class timeDriverClassCache;
	static java.lang.Class transactionDriverClassCache;

	/**
	 * standard creator
	 */
	public 	SaveCostDriverFileForCostBalance(ArrayList costDriverListfromEditor) {
		
		//Vorbereiten der die XML-Daten enthaltenen Strukturen
		try {
			// A failure here throws JAXBException, which the catch at the end reduces to a printed
			// stack trace; no dialog is shown and nothing is saved.
			jcsaveCD = JAXBContext.newInstance("de.alvifen.balance.costDriver.XMLClasses");

			ObjectFactory objFactory = new ObjectFactory();

			CostDriverTreeData costDriverTreeData = objFactory.createCostDriverTreeData();

			TransactionDriversC childListTransactionDrivers = objFactory.createChildListTransactionDrivers();

			// Drivers are added to the list handed out by the container's getter, and the
			// container, not the list the helper returns, is what gets attached to the root, so
			// the export relies on that list being the container's own.
			List transactionDriverList = childListTransactionDrivers.getTransactionDriver();
			
			// Transaction drivers are collected before time drivers; e.g. an editor list [time A,
			// transaction B, time C] gives transaction list [B] and time list [A, C], keeping
			// editor order within each group.
			transactionDriverList = getTransactionDriverDatafromCostDriverList(transactionDriverList, costDriverListfromEditor, objFactory);
			
			//Aktuelle Liste, die nun alle Kostentreiber enthält an das Objekt costDriverTreeData übergeben
			costDriverTreeData.setChildListTransactionDrivers(childListTransactionDrivers);
			
			TimeDriversC childListTimeDrivers = objFactory.createChildListTimeDrivers();

			List timeDriverList = childListTimeDrivers.getTimeDriver();

			timeDriverList = getTimeDriverDatafromCostDriverList(timeDriverList, costDriverListfromEditor, objFactory);
			
			//Aktuelle Liste, die nun alle Kostentreiber enthält an das Objekt costDriverTreeData übergeben
			costDriverTreeData.setChildListTimeDrivers(childListTimeDrivers);
			
			//Dateirequestdialog erstellen
			FileDialog chooser = new FileDialog(new File("."),"xml","XML-Dateien", true);
			chooser.setDialogTitle("XML Datei mit Kostentreibern speichern");
			int returnvalue = chooser.showSaveDialog(null);
			File selectedXMLFile = null;
			
			// Only approval sets a file; cancel and error both leave it null, so nothing is
			// written.
			if (returnvalue == JFileChooser.APPROVE_OPTION) {
				selectedXMLFile = chooser.getSelectedFile();
				System.out.println("Folgende Datei wird gespeichert: " + chooser.getSelectedFile().getName());
			}	
			else if (returnvalue == JFileChooser.CANCEL_OPTION) {
				selectedXMLFile = null;
			}
			else if	(returnvalue == JFileChooser.ERROR_OPTION) {
				selectedXMLFile = null;
			}
			
			//Datei schreiben nur wenn gültige Datei
			if (selectedXMLFile != null) {
				// Reads the path from the chooser again; it is the same file already held in
				// selectedXMLFile.
				writeCostDriverFileasXML(costDriverTreeData, chooser.getSelectedFile().toString());
			}

		}
		catch (JAXBException je) {
					// Also reached on JAXB errors from the helper methods; a ClassCastException
					// from a non-CostDriver element is not caught here and leaves the constructor.
					je.printStackTrace();
		}
	}

	/**
	 * Schreibt die Datei als XML
	 * @param costDriverTreeData
	 * @param filename
	 */
	public void writeCostDriverFileasXML(CostDriverTreeData costDriverTreeData, String filename) {
		
		try {
			// Depends on jcsaveCD from the constructor; a new marshaller is created on every call.
			Marshaller msaveCD = jcsaveCD.createMarshaller();
						
			// Formatted output writes indented XML with line breaks instead of a single line.
			msaveCD.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			
			// Creates or overwrites the file; a path that cannot be opened for writing raises
			// FileNotFoundException.
			OutputStream outputstream = new FileOutputStream(filename);
			
			msaveCD.marshal(costDriverTreeData, outputstream);		
			outputstream.close();
			System.out.println("Speichern fertig");			
		}
		catch (JAXBException je) {
			je.printStackTrace();
			// Each failure path prints the trace and shows the same error dialog naming the file.
			JOptionPane.showMessageDialog(null, "Die Datei konnte nicht gespeichert werden: " + filename, "Fehler beim Speichern", JOptionPane.ERROR_MESSAGE);
		}
		catch (FileNotFoundException e) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(null, "Die Datei konnte nicht gespeichert werden: " + filename, "Fehler beim Speichern", JOptionPane.ERROR_MESSAGE);
		}
		catch (IOException eo) {
		eo.printStackTrace();
		JOptionPane.showMessageDialog(null, "Die Datei konnte nicht gespeichert werden: " + filename, "Fehler beim Speichern", JOptionPane.ERROR_MESSAGE);
		}
	}

	private List getTimeDriverDatafromCostDriverList(List timeDriverList,
			ArrayList costDriverListfromEditor, ObjectFactory objFactory) throws JAXBException {
		
		for ( int i=0 ; i < costDriverListfromEditor.size() ; i++) {
			
			// Every element must be a CostDriver, otherwise this cast throws.
			CostDriver actualCostDriver = (CostDriver) costDriverListfromEditor.get(i);
				
			//Nur Zeitkostentreiber behandeln
			java.lang.Class costDriverClass = actualCostDriver.getClass();
			java.lang.Class timeDriverClass = timeDriverClassCache;
			if (timeDriverClass == null) {
				try {
					timeDriverClass = Class.forName("de.alvifen.balance.costDriver.TimeDriver");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				timeDriverClassCache = timeDriverClass;
			}
			// Exact class comparison, so an object of a subclass of TimeDriver is not equal here
			// and is skipped.
			if (costDriverClass == timeDriverClass) {
				
				TimeDriver actualTimeDriver = (TimeDriver) actualCostDriver;
				//Fülle die Werte in das JAXBTimeDriver
				TimeDriversC.TimeDriverType actualJAXBTimeDriver = objFactory.createTimeDriversCTimeDriverType();
			
				actualJAXBTimeDriver.setDescriptiveName(actualTimeDriver.getDescriptiveName());				
				actualJAXBTimeDriver.setTimephysUnit((actualTimeDriver.getTimephys_Unit()));
				actualJAXBTimeDriver.setCalculationType(actualTimeDriver.getCalculationType());
								
				//Füge den nun generierten Kostentreiber der Liste Timedriver hinzu
				timeDriverList.add(actualJAXBTimeDriver);
				
			}
			//Wenn kein Zeitkostentreiber nichts tun                  
		}
		
		// Returns the same list it was given, now with the time drivers appended.
		return timeDriverList;
	}

	private List getTransactionDriverDatafromCostDriverList(List transactionDriverList,
			ArrayList costDriverListfromEditor, ObjectFactory objFactory) throws JAXBException {

		for ( int i=0 ; i < costDriverListfromEditor.size() ; i++) {
			
			// Every element must be a CostDriver, otherwise this cast throws.
			CostDriver actualCostDriver = (CostDriver) costDriverListfromEditor.get(i);
				
			//Nur Transaktionskostentreiber behandeln
			java.lang.Class costDriverClass = actualCostDriver.getClass();
			java.lang.Class transactionDriverClass = transactionDriverClassCache;
			if (transactionDriverClass == null) {
				try {
					transactionDriverClass = Class.forName("de.alvifen.balance.costDriver.TransactionDriver");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				transactionDriverClassCache = transactionDriverClass;
			}
			// Exact class comparison, so an object of a subclass of TransactionDriver is skipped.
			if (costDriverClass == transactionDriverClass) {
				
				TransactionDriver actualTransactionDriver = (TransactionDriver) actualCostDriver;
				//Fülle die Werte in das JAXBTransactiondriver
				TransactionDriversC.TransactionDriverType actualJAXBTransactionDriver = objFactory.createTransactionDriversCTransactionDriverType();
			
				actualJAXBTransactionDriver.setDescriptiveName(actualTransactionDriver.getDescriptiveName());				
				actualJAXBTransactionDriver.setPhysUnit((actualTransactionDriver.getPhys_Unit()));
				// The workplan number is stored as text, e.g. number 7 becomes "7"; if
				// getAssignedWorkingplan() returns null, calling getNumber() on it throws.
				actualJAXBTransactionDriver.setAssignedWorkingplan(Integer.toString(actualTransactionDriver.getAssignedWorkingplan().getNumber()));
								
				//Füge den nun generierten Kostentreiber der Liste Transactiondriver hinzu
				transactionDriverList.add(actualJAXBTransactionDriver);
			}
			//Wenn kein Transaktionskostentreiber nichts tun
		}	
			
		// Returns the same list it was given, now with the transaction drivers appended.
		return transactionDriverList;
	}
}
