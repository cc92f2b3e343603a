package de.alvifen.balance.xml_IO.loadXMLFileForCostBalance;

import de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeData;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC;
import de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC;
import de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC;
import de.alvifen.balance.costDriver.CostDriver;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.balance.editor.GCellproperties;
import de.alvifen.basics.io.FileDialog;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.module.costBalance.costUnits.CalculationPropertiesUnit;
import de.alvifen.module.costBalance.costUnits.CostCentre;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;

import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * All loading happens in the constructor. It asks for a file, unmarshals it and inserts every unit
 * into the shared CostBalanceEditor.costEditor. Nothing is returned, and failures are only
 * printed.
 */
public class LoadXMLFileForCostBalance {
	
	
	public LoadXMLFileForCostBalance() {
        try {
            
            // The context covers the generated classes of this package. The root element of the
            // file must map to CostHierarchyTreeData, or the cast below throws ClassCastException,
            // which only the generic handler prints.
            JAXBContext context = JAXBContext.newInstance("de.alvifen.balance.CostHierarchy.XMLClasses");
            Unmarshaller unmarshaller = context.createUnmarshaller();
        
            File selectedXMLFile = null;

            // new File(".") starts the dialog in the working directory of the process.
            FileDialog chooser = new FileDialog(new File("."), "xml", "XML-Dateien", true);

            chooser.setDialogTitle("XML Datei mit Kostenbilanzdaten auswählen");
           
            int returnvalue = chooser.showOpenDialog(null);

            // Cancel and error both leave selectedXMLFile null, so loading is skipped and the
            // editor is left as it was.
            if (returnvalue == JFileChooser.APPROVE_OPTION) {
            
            selectedXMLFile = chooser.getSelectedFile();
            
            System.out.println("Folgende Datei wird geladen: " + chooser.getSelectedFile().getName());
           
            } else if (returnvalue == JFileChooser.CANCEL_OPTION) {

            	selectedXMLFile=null;
            
            } else if(returnvalue == JFileChooser.ERROR_OPTION){
            	
            	selectedXMLFile=null;
            }
            
            // Only an approved selection reaches this block. Otherwise the constructor ends
            // without any message.
            if(selectedXMLFile!=null) { 
            
            	//Externe Entities beim Einlesen nicht auflösen (JAXB 1 liest SAX, keinen XMLStreamReader)
            	SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            	// JAXB needs a namespace-aware parser so that element names resolve to the
            	// generated classes.
            	parserFactory.setNamespaceAware(true);
            	// With both features off, entity references in the file are not fetched from
            	// outside. A parser that does not know a feature throws here, the generic handler
            	// prints it, and nothing is loaded.
            	parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            	parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            	XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
            
            	// The file is opened again through chooser.getSelectedFile(), the same file as
            	// selectedXMLFile.
            	CostHierarchyTreeData costTreeData = (CostHierarchyTreeData) unmarshaller.unmarshal(
            			new SAXSource(xmlReader, new InputSource(new FileInputStream(chooser.getSelectedFile()))));

            
            	//Graph der CostBalance auf Default-Standard setzen
            	CostBalanceEditor.costEditor.graph.setScale(1);
            	
            	//Zunächst Costcentres auslesen
            	CostCentresC childListCostCentres=costTreeData.getChildListCostCentres();
            
            	//muss hier angelegt sein, weil die rekursive Funktion readCostCentres diese dependet übergeben bekommen muss damit man die korrekten x-y Werte an die Edge übergeben kann für die Darstellung im GraphComponent nebst sauberem Verstecken des Stroms!
            	//Danach werden dann die sich darunter befindlichen Simulationsbausteine abgelegt
            	GCellproperties gCproperties = new GCellproperties();
            
            	//Einlesen der in costTreeData vorhandenen Costcentres (rekursiv mit readCostCentres)
            	readCostCentres(childListCostCentres,null,gCproperties);
            
            	//Einlesen der Simulationsbausteine welche sich unter den bereits eingelesen Costcentres befinden (rekursiv mit readSimulationUnits)
            	SimulationUnitsC childListSimulationUnits=costTreeData.getChildListSimulationUnits();
            
            	// Top-level simulation units are read only after every cost centre tree is done.
            	// With parentUnit null no edges are drawn, so the fresh gCproperties only fills
            	// the parameter and is never read.
            	readSimulationUnits(childListSimulationUnits,null,gCproperties);
           
            }
            

        
        } catch (JAXBException je) {
        	
            // Units are inserted as they are read, so a failure halfway leaves the units read so
            // far in the editor. Errors are printed and not passed on.
            je.printStackTrace();
            	
        }catch (IOException ioe){
        	
        	ioe.printStackTrace();
        	
        }catch (Exception e){
        	
        	e.printStackTrace();
        	
        }
	
     }

   
        
   /**
    * Inserts every cost centre of the list depth-first. For each one it adds the unit, draws the
    * edge from the parent, then reads its children in this order: cost centres, simulation units,
    * cost parameters, calculation properties units, key values. parentCGE must hold the parent's
    * geometry, because the edge start is computed from it. parentUnit is used only as the null
    * test for drawing the edge. Recursion depth equals the nesting depth in the file.
    */
   public void readCostCentres(CostCentresC childListCostCentres,CostUnit parentUnit,GCellproperties parentCGE) {
            	 
	   // The list object must be present; an empty list inserts nothing.
	   List costCentresList=childListCostCentres.getCostCentre(); 
       
	   Iterator iter=costCentresList.iterator();		
		
		while(iter.hasNext()) {
			
		        
        	// The cast requires every entry in the list to be a CostCentreType.
        	CostCentresC.CostCentreType actualCostCentre=(CostCentresC.CostCentreType) iter.next();
        	
        	//Hinzufügen in den CostTree
        	
        	GCellproperties gCproperties = new GCellproperties();
        	
        	//Auslesen der mit abgespeicherten Costhierarchytreeproperties aus der XML-Datei!
        	//Diese Properties gehören eben nicht zu den eigentlichen Funktionsbausteinen sondern stellen ihre Lagebeziehung dar
        	gCproperties.setPosX(actualCostCentre.getCostHierarchyTreeProperties().getX());
        	
        	// Position and size are taken as saved. The port position for the edges below is
        	// computed from these values.
        	gCproperties.setPosY(actualCostCentre.getCostHierarchyTreeProperties().getY());
				
        	gCproperties.setWidth(actualCostCentre.getCostHierarchyTreeProperties().getWidth());
        	
        	gCproperties.setHeight(actualCostCentre.getCostHierarchyTreeProperties().getHeight());

        	// Only name and number are copied; every other field of the unit keeps its default.
        	CostCentre actualUnit = new CostCentre();
        	
        	actualUnit.setName(actualCostCentre.getName());
        	
        	actualUnit.setNumber(actualCostCentre.getNumber());
        	        	
        	//Restliche Attribute werden hier nicht gesetzt
        	
        	CostBalanceEditor.costEditor.insert_CostCentre(gCproperties,null,actualUnit);
       	
        	
        	//Kante zeichnen
        	
        	if(parentUnit!=null) {
        	
	        	//Anfangspunkt ist immer der Port des Überelements
	        	Point parentPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(parentCGE);
	  			// Point stores int coordinates, so getX() returns a whole number as double and the
	  			// cast loses nothing. For example, 120 becomes 120.0 and back to 120.
	  			int startingpointX=(int) parentPortpos.getX();
	  			int startingpointY=(int) parentPortpos.getY();
	  			
	  			//Endpunkt ist immer actualUnit
	  			Point actualPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(gCproperties);
	  		 
	  			int endingpointX=(int) actualPortpos.getX();
	  			int endingpointY=(int) actualPortpos.getY();
        	
	        	// The edge is given only plain coordinates, not the two cells, so it is placed by
	        	// the geometry of parent and child at this moment.
	        	CostBalanceEditor.costEditor.Edgezeichnen(startingpointX,startingpointY,endingpointX,endingpointY);
        	
        	}

        	
        	//Rekursives Abarbeiten der sich innerhalb von child_list_costcentres befindlichen CostCentre's 
        	//Es muss das Überelement übergeben werden um die Kantenzeichnung sicherzustellen!
        	CostCentresC childCostCentres = actualCostCentre.getChildListCostCentres();  
        	
        	// Each child-list object is dereferenced directly, so it must be present in the file
        	// even when it has no entries.
        	List childCostCentresContentTestList=childCostCentres.getCostCentre();
        			
		if(!childCostCentresContentTestList.isEmpty()) {
        			
        			// This unit and its geometry become the parent for the nested call, so the
        			// children's edges start at this unit's port.
        			readCostCentres(childCostCentres,actualUnit,gCproperties);
        			
        		} 
        	
        	//Rekursives Abarbeiten der sich innerhalb von childListSimulationsbausteine befindlichen Simulationsbausteine        	
        	SimulationUnitsC childSimulationUnits = actualCostCentre.getChildListSimulationUnits();
        	
        	List childSimulationUnitsContentTestList=childSimulationUnits.getSimulationUnit();
		
        	if(!childSimulationUnitsContentTestList.isEmpty()) {
			
        		readSimulationUnits(childSimulationUnits,actualUnit,gCproperties);
        	}
                	
        	//Rekursives Abarbeiten der sich innerhalb von childListCostParameter befindlichen CostParameters        	
        	CostParametersC childCostParameters = actualCostCentre.getChildListCostParameters();
        	
        	List childCostParametersContentTestList=childCostParameters.getCostParameter();
		
        	if(!childCostParametersContentTestList.isEmpty()) {
			
        		readCostParameters(childCostParameters,actualUnit,gCproperties);
        	}
	        	
        	//Rekursives Abarbeiten der sich innerhalb von childListCalculationPropertiesUnits befindlichen CalculationPropertiesUnits        	
        	CalculationPropertiesUnitC childCalculationPropertiesUnits = actualCostCentre.getChildListCalculationPropertiesUnits();
        	
        	List childCalculationPropertiesUnitContentTestList=childCalculationPropertiesUnits.getCalculationPropertiesUnit();
		
        	if(!childCalculationPropertiesUnitContentTestList.isEmpty()) {
			
        		readCalculationPropertiesUnits(childCalculationPropertiesUnits,actualUnit,gCproperties);
        	}
                	
        	//Rekursives Abarbeiten der sich innerhalb von childListKeyValues befindlichen KeyValues        	
        	KeyValuesC childKeyValues = actualCostCentre.getChildListKeyValues();
        	
        	List childKeyValuesContentTestList=childKeyValues.getKeyValue();
		
        	if(!childKeyValuesContentTestList.isEmpty()){
			
        		readKeyValues(childKeyValues,actualUnit,gCproperties);
			}
         			
		}//Ende der While-Schleife, sämtliche Einträgen in costCentresList sind ausgelesen
        	
    }
        	
       
        
   /**
    * Same pattern as readCostCentres, with the same child order. In addition, each unit is linked
    * to its simulator unit.
    */
   public void readSimulationUnits(SimulationUnitsC simulationsausteine,CostUnit parentUnit,GCellproperties parentCGE) {
        	  
	   List simulationUnitsList=simulationsausteine.getSimulationUnit(); 
       
	   Iterator iter=simulationUnitsList.iterator();		
		
		while(iter.hasNext()) {
			
		        
        	SimulationUnitsC.SimulationUnitType actualSimulationUnit=(SimulationUnitsC.SimulationUnitType) iter.next();
        	
        	//Hinzufügen in den CostTree
        	
        	GCellproperties gCproperties = new GCellproperties();
        	
        	//Auslesen der mit abgespeicherten Costhierarchytreeproperties aus der XML-Datei!
        	//Diese Properties gehören eben nicht zu den eigentlichen Funktionsbausteinen sondern stellen ihre Lagebeziehung dar
        	gCproperties.setPosX(actualSimulationUnit.getCostHierarchyTreeProperties().getX());
        	
        	gCproperties.setPosY(actualSimulationUnit.getCostHierarchyTreeProperties().getY());
				
        	gCproperties.setWidth(actualSimulationUnit.getCostHierarchyTreeProperties().getWidth());
        	
        	gCproperties.setHeight(actualSimulationUnit.getCostHierarchyTreeProperties().getHeight());
        	
        	SimulationUnit actualUnit = new SimulationUnit();
        	
        	actualUnit.setName(actualSimulationUnit.getName());
        	
        	actualUnit.setNumber(actualSimulationUnit.getNumber());
        			
        	actualUnit.setTotalCurrency_perDay(actualSimulationUnit.getTotalCurrencyPerDay());
        	
        	// The simulator unit is found by the number stored in the file, so that number must
        	// match an existing SimulatorPermanentUnit.
        	actualUnit.setSimUnit(SimulatorPermanentUnit.findSimulationUnitByNumber(actualSimulationUnit.getSimulationUnit()));
        	
        	// Sets the back-link from the simulator unit to this cost unit. This needs the lookup
        	// above to have returned a unit.
        	actualUnit.getSimUnit().setCostSimUnit(actualUnit);

        	//Restliche Attribute werden hier nicht gesetzt
        	
        	CostBalanceEditor.costEditor.insert_SimulationUnit(gCproperties,null,actualUnit);
       	
        	
        	//Kante zeichnen
        	
        	if(parentUnit!=null) {
        	
	        	//Anfangspunkt ist immer der Port des Überelements
	        	Point parentPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(parentCGE);
	  			int startingpointX=(int) parentPortpos.getX();
	  			int startingpointY=(int) parentPortpos.getY();
	  			
	  			//Endpunkt ist immer actualUnit
	  			Point actualPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(gCproperties);
	  		 
	  			int endingpointX=(int) actualPortpos.getX();
	  			int endingpointY=(int) actualPortpos.getY();
        	
	        	CostBalanceEditor.costEditor.Edgezeichnen(startingpointX,startingpointY,endingpointX,endingpointY);
        	
        	}

        	
        	//Rekursives Abarbeiten der sich innerhalb von child_list_costcentres befindlichen CostCentre's 
        	//Es muss das Überelement übergeben werden um die Kantenzeichnung sicherzustellen!
        	CostCentresC childCostCentres = actualSimulationUnit.getChildListCostCentres();  
        	
        	List childCostCentresContentTestList=childCostCentres.getCostCentre();
        			
		if(!childCostCentresContentTestList.isEmpty()) {
        			
        			// A simulation unit may itself hold cost centres, so the recursion goes back
        			// into readCostCentres.
        			readCostCentres(childCostCentres,actualUnit,gCproperties);
        			
        		} 
        	
        	//Rekursives Abarbeiten der sich innerhalb von childListSimulationsbausteine befindlichen Simulationsbausteine        	
        	SimulationUnitsC childSimulationUnits = actualSimulationUnit.getChildListSimulationUnits();
        	
        	List childSimulationUnitsContentTestList=childSimulationUnits.getSimulationUnit();
		
        	if(!childSimulationUnitsContentTestList.isEmpty()) {
			
        		readSimulationUnits(childSimulationUnits,actualUnit,gCproperties);
        	}
                	
        	//Rekursives Abarbeiten der sich innerhalb von childListCostParameter befindlichen CostParameters        	
        	CostParametersC childCostParameters = actualSimulationUnit.getChildListCostParameters();
        	
        	List childCostParametersContentTestList=childCostParameters.getCostParameter();
		
        	if(!childCostParametersContentTestList.isEmpty()) {
			
        		readCostParameters(childCostParameters,actualUnit,gCproperties);
        	}
	        	
        	//Rekursives Abarbeiten der sich innerhalb von childListCalculationPropertiesUnits befindlichen CalculationPropertiesUnits        	
        	CalculationPropertiesUnitC childCalculationPropertiesUnits = actualSimulationUnit.getChildListCalculationPropertiesUnits();
        	
        	List childCalculationPropertiesUnitContentTestList=childCalculationPropertiesUnits.getCalculationPropertiesUnit();
		
        	if(!childCalculationPropertiesUnitContentTestList.isEmpty()) {
			
        		readCalculationPropertiesUnits(childCalculationPropertiesUnits,actualUnit,gCproperties);
        	}
                	
        	//Rekursives Abarbeiten der sich innerhalb von childListKeyValues befindlichen KeyValues        	
        	KeyValuesC childKeyValues = actualSimulationUnit.getChildListKeyValues();
        	
        	List childKeyValuesContentTestList=childKeyValues.getKeyValue();
		
        	if(!childKeyValuesContentTestList.isEmpty()){
			
        		readKeyValues(childKeyValues,actualUnit,gCproperties);
			}
         			
		}//Ende der While-Schleife, sämtliche Einträgen in simulationUnitsList sind ausgelesen
        	
    }   
   
   
   
/**
 * Cost parameters are leaves: each one is inserted and joined to its parent, and no child lists
 * are read.
 */
public void readCostParameters(CostParametersC childListCostParameters,CostUnit parentUnit,GCellproperties parentCGE) {
            	 
	   List costParametersList=childListCostParameters.getCostParameter();
       
	   Iterator iter=costParametersList.iterator();		
		
		while(iter.hasNext()) {
			
		        
        	CostParametersC.CostParameterType actualCostParameter=(CostParametersC.CostParameterType) iter.next();
        	
        	//Hinzufügen in den CostTree
        	
        	GCellproperties gCproperties = new GCellproperties();
        	
        	//Auslesen der mit abgespeicherten Costhierarchytreeproperties aus der XML-Datei!
        	//Diese Properties gehören eben nicht zu den eigentlichen Funktionsbausteinen sondern stellen ihre Lagebeziehung dar
        	gCproperties.setPosX(actualCostParameter.getCostHierarchyTreeProperties().getX());
        	
        	gCproperties.setPosY(actualCostParameter.getCostHierarchyTreeProperties().getY());
				
        	gCproperties.setWidth(actualCostParameter.getCostHierarchyTreeProperties().getWidth());
        	
        	gCproperties.setHeight(actualCostParameter.getCostHierarchyTreeProperties().getHeight());
        	
        	CostParameter actualUnit = new CostParameter();
        	
        	actualUnit.setName(actualCostParameter.getName());
        	
        	actualUnit.setValue(actualCostParameter.getValue());
        		
        	// The date is stored as text in the default locale of the machine, so the same file
        	// gives different strings on machines with different locales.
        	actualUnit.setDateOf_aquisition(actualCostParameter.getDateOfAquisition().getTime().toLocaleString());
        	
        	actualUnit.setTimeSlice(actualCostParameter.getTimeSlice());
        	
        	// The cost driver is resolved by name against the known CostDriver entries, so names
        	// in the file must match them exactly.
        	actualUnit.setCostDriver(CostDriver.findCostDriverByName(actualCostParameter.getCostDriver()));
        	
        	// The name of the cost centre the parameter came from is copied as stored. It is not
        	// checked against the loaded cost centres.
        	actualUnit.setOriginallyFrom_costCentre(actualCostParameter.getOriginallyFromCostCentre());
        	
        	//Restliche Attribute werden hier nicht gesetzt
        	
        	CostBalanceEditor.costEditor.insert_CostParameter(gCproperties,null,actualUnit);
       	
        	
        	//Kante zeichnen
        	
        	if(parentUnit!=null) {
        	
	        	//Anfangspunkt ist immer der Port des Überelements
	        	Point parentPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(parentCGE);
	  			int startingpointX=(int) parentPortpos.getX();
	  			int startingpointY=(int) parentPortpos.getY();
	  			
	  			//Endpunkt ist immer actualUnit
	  			Point actualPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(gCproperties);
	  		 
	  			int endingpointX=(int) actualPortpos.getX();
	  			int endingpointY=(int) actualPortpos.getY();
        	
	        	CostBalanceEditor.costEditor.Edgezeichnen(startingpointX,startingpointY,endingpointX,endingpointY);
        	
        	}
        	
        	//Achtung, CostParameters sind am Ende also keine Containerbausteine, deshalb müssen hier keine Unterelemente mehr untersucht werden!
        			
        		
			}//Ende der While-Schleife, sämtliche Einträgen in costParametersList sind ausgelesen
        	
    }    
        
  /**
   * Calculation properties units read only nested cost centres and simulation units. Cost
   * parameters or key values nested under them in the file are not read.
   */
  public void readCalculationPropertiesUnits(CalculationPropertiesUnitC childListCalculationPropertiesUnits,CostUnit parentUnit,GCellproperties parentCGE) {
            	 
	   List calculationPropertiesUnitsList=childListCalculationPropertiesUnits.getCalculationPropertiesUnit(); 
       
	   Iterator iter=calculationPropertiesUnitsList.iterator();		
		
		while(iter.hasNext()) {
			
		        
        	CalculationPropertiesUnitC.CalculationPropertiesUnitType actualCalculationPropertiesUnit=(CalculationPropertiesUnitC.CalculationPropertiesUnitType) iter.next();
        	
        	//Hinzufügen in den CostTree
        	
        	GCellproperties gCproperties = new GCellproperties();
        	
        	//Auslesen der mit abgespeicherten Costhierarchytreeproperties aus der XML-Datei!
        	//Diese Properties gehören eben nicht zu den eigentlichen Funktionsbausteinen sondern stellen ihre Lagebeziehung dar
        	gCproperties.setPosX(actualCalculationPropertiesUnit.getCostHierarchyTreeProperties().getX());
        	
        	gCproperties.setPosY(actualCalculationPropertiesUnit.getCostHierarchyTreeProperties().getY());
				
        	gCproperties.setWidth(actualCalculationPropertiesUnit.getCostHierarchyTreeProperties().getWidth());
        	
        	gCproperties.setHeight(actualCalculationPropertiesUnit.getCostHierarchyTreeProperties().getHeight());

        	CalculationPropertiesUnit actualUnit = new CalculationPropertiesUnit();
        	
        	actualUnit.setName(actualCalculationPropertiesUnit.getName());
        	
        	actualUnit.setPoolAdministrator(actualCalculationPropertiesUnit.isPoolAdministrator());
        	
        	// The up-link value is copied as stored and is not resolved against the loaded units
        	// here.
        	actualUnit.setUpLinkToCostUnit(actualCalculationPropertiesUnit.getUpLinkToCostUnit());
        	        	        	        	
        	//Restliche Attribute werden hier nicht gesetzt
        	
        	CostBalanceEditor.costEditor.insert_CalculationPropertiesUnit(gCproperties,null,actualUnit);
       	
        	
        	//Kante zeichnen
        	
        	if(parentUnit!=null) {
        	
	        	//Anfangspunkt ist immer der Port des Überelements
	        	Point parentPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(parentCGE);
	  			int startingpointX=(int) parentPortpos.getX();
	  			int startingpointY=(int) parentPortpos.getY();
	  			
	  			//Endpunkt ist immer actualUnit
	  			Point actualPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(gCproperties);
	  		 
	  			int endingpointX=(int) actualPortpos.getX();
	  			int endingpointY=(int) actualPortpos.getY();
        	
	        	CostBalanceEditor.costEditor.Edgezeichnen(startingpointX,startingpointY,endingpointX,endingpointY);
        	
        	}

        	
        	//Rekursives Abarbeiten der sich innerhalb von child_list_costcentres befindlichen CostCentre's 
        	//Es muss das Überelement übergeben werden um die Kantenzeichnung sicherzustellen!
        	CostCentresC childCostCentres = actualCalculationPropertiesUnit.getChildListCostCentres();  
        	
        	List childCostCentresContentTestList=childCostCentres.getCostCentre();
        			
		if(!childCostCentresContentTestList.isEmpty()) {
        			
        			// The nested call gets this unit as parent, so its cost centres are joined to
        			// this unit by edges.
        			readCostCentres(childCostCentres,actualUnit,gCproperties);
        			
        		} 
        	
        	//Rekursives Abarbeiten der sich innerhalb von childListSimulationsbausteine befindlichen Simulationsbausteine        	
        	SimulationUnitsC childSimulationUnits = actualCalculationPropertiesUnit.getChildListSimulationUnits();
        	
        	List childSimulationUnitsContentTestList=childSimulationUnits.getSimulationUnit();
		
        	if(!childSimulationUnitsContentTestList.isEmpty()) {
			
        		readSimulationUnits(childSimulationUnits,actualUnit,gCproperties);
        	}
         	
		   
		}//Ende der While-Schleife, sämtliche Einträgen in calculationPropertiesUnitsList sind ausgelesen
        	
    }  
        
 /**
  * Key values are leaves like cost parameters: they are inserted and joined to their parent, with
  * no nested lists.
  */
 public void readKeyValues(KeyValuesC childListKeyValues,CostUnit parentUnit,GCellproperties parentCGE) {
            	 
	   List keyValuesList=childListKeyValues.getKeyValue(); 
       
	   Iterator iter=keyValuesList.iterator();		
		
		while(iter.hasNext()) {
			
		        
        	KeyValuesC.KeyValueType actualKeyValue=(KeyValuesC.KeyValueType) iter.next();
        	
        	//Hinzufügen in den CostTree
        	
        	GCellproperties gCproperties = new GCellproperties();
        	
        	//Auslesen der mit abgespeicherten Costhierarchytreeproperties aus der XML-Datei!
        	//Diese Properties gehören eben nicht zu den eigentlichen Funktionsbausteinen sondern stellen ihre Lagebeziehung dar
        	gCproperties.setPosX(actualKeyValue.getCostHierarchyTreeProperties().getX());
        	
        	gCproperties.setPosY(actualKeyValue.getCostHierarchyTreeProperties().getY());
				
        	gCproperties.setWidth(actualKeyValue.getCostHierarchyTreeProperties().getWidth());
        	
        	gCproperties.setHeight(actualKeyValue.getCostHierarchyTreeProperties().getHeight());
        
        	KeyValue actualUnit = new KeyValue();
        	
        	actualUnit.setName(actualKeyValue.getName());
        	
        	actualUnit.setCostDriver_value(actualKeyValue.getCostDriverValue());
        	
        	// The cost driver is found by name, as for cost parameters, so the name must match an
        	// existing driver.
        	actualUnit.setCostDriver(CostDriver.findCostDriverByName(actualKeyValue.getCostDriver()));
        	        	        	        	
        	//Restliche Attribute werden hier nicht gesetzt
        	
        	CostBalanceEditor.costEditor.insert_KeyValue(gCproperties,null,actualUnit);
       	
        	
        	//Kante zeichnen
        	
        	if(parentUnit!=null) {
        	
	        	//Anfangspunkt ist immer der Port des Überelements
	        	Point parentPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(parentCGE);
	  			int startingpointX=(int) parentPortpos.getX();
	  			int startingpointY=(int) parentPortpos.getY();
	  			
	  			//Endpunkt ist immer actualUnit
	  			Point actualPortpos=CostBalanceEditor.costEditor.PunktaufPortumrechnen(gCproperties);
	  		 
	  			int endingpointX=(int) actualPortpos.getX();
	  			int endingpointY=(int) actualPortpos.getY();
        	
	        	CostBalanceEditor.costEditor.Edgezeichnen(startingpointX,startingpointY,endingpointX,endingpointY);
        	
        	}
         		
				
		}//Ende der While-Schleife, sämtliche Einträgen in keyValuesList sind ausgelesen
        	
    }      
        
        
}
