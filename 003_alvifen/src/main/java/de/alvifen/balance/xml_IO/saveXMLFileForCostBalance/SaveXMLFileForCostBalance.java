/*
 * Turns the cost hierarchy shown in the cost balance editor into JAXB objects and writes them to
 * an XML file the user picks. The constructor drives every step. It copies each graph cell's
 * bounds onto its cost unit, walks the tree from the root with the mutually recursive get methods,
 * then opens a save dialog and marshals the result. The get methods share state only through a
 * Hashtable that maps fixed key strings to the JAXB child lists of the current parent. Each method
 * appends the nodes of its own type to the list under its key and returns that same table.
 */
package de.alvifen.balance.xml_IO.saveXMLFileForCostBalance;

import de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeData;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC;
import de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC;
import de.alvifen.balance.CostHierarchy.XMLClasses.ObjectFactory;
import de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.balance.expandedJgraph.CostGraphCell;
import de.alvifen.basics.io.FileDialog;
import de.alvifen.module.costBalance.costUnits.CalculationPropertiesUnit;
import de.alvifen.module.costBalance.costUnits.CostCentre;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/*
 * Klasse, um ein Baumdatenobjekt mittels JAXB als XML-Datei abzuspeichern.
 */

public class SaveXMLFileForCostBalance {
    private CostHierarchyTreeData costTree;
    /**
     * JAXB context for the generated XML package. Only the constructor sets it, and only when the
     * editor tree has a root, so writeCostHierarchyFileasXML depends on an instance whose
     * constructor got past that point.
     */
    private JAXBContext jsaveCH;
    
    
    /**
     * All the work runs in the constructor, so creating an instance copies the coordinates, builds
     * the tree and shows the save dialog. When the editor tree has no root, nothing is done at
     * all.
     */
    public SaveXMLFileForCostBalance(){
        CostUnit actualCostUnit=(CostUnit)CostBalanceEditor.costEditor.CHTree.getRoot();
        if (actualCostUnit!=null){
            // Bounds must be copied before the JAXB nodes are built, because the get methods read
            // position and size from the cost units, not from the graph cells.
            transferGraphCellCoordinatesToCostUnits(actualCostUnit);
            System.out.println("saveXML[...].transfer[...] Werte von GraphCells auf CostUnits \u00fcbertragen");    
			try {
                // The context is built from the package name, so it covers every generated class
                // in that package, including ObjectFactory.
                jsaveCH = JAXBContext.newInstance("de.alvifen.balance.CostHierarchy.XMLClasses");

//                Einen ObjectFactory erzeugen, mit dem alle Stammelemente erzeugt werden.
                ObjectFactory objFactory= new ObjectFactory();
                
//                Das Rootelement erzeugen, dem dann im Folgenden alle Linksbeziehungen zugewiesen werden.
                CostHierarchyTreeData costHierarchyTreeData=objFactory.createCostHierarchyTreeData();
        
//                Die Liste aller diesem übergeordneten Elementen vom Typ costCentre erzeugen und mit costHierarchyTreeData verlinken.
                CostCentresC childListCostCentres=objFactory.createChildListCostCentres();
                // Nodes are added to this list later without a further setter call on the wrapper,
                // so the code depends on the wrapper's getter returning the list the wrapper
                // itself holds.
                List costCentreList=childListCostCentres.getCostCentre();
        //        Das übergeordnete Element ermitteln, das befindet sich standardmäßig an der Spitze des Baums, dann alle Kinder holen.
                actualCostUnit=(CostUnit)CostBalanceEditor.costEditor.CHTree.getRoot();
            //        Per Kopfrekursion über alle Kinder iterieren
            //        Die Methode getCostCentres gibt eine Hashtable mit allen unter diesem Element kettenhaft angeordneten Kinderknotentypenlisten zurück, diese Hashtable wird dann in den nachfolgenden, absteigenden Rekursionen weitergereicht
                Hashtable childlisten=new Hashtable();
                // At the top level only two keys are put in. getCostCentres reads only
                // costCentreList from the table it receives, and getSimulationUnits reads only
                // simulationUnitList. Root children of any other type are therefore not written at
                // this level.
                childlisten.put("costCentreList", costCentreList);
                // Scans the root's direct children and appends every cost centre, together with
                // its whole subtree, to costCentreList. The returned table is the same object that
                // was passed in.
                childlisten=getCostCentres(actualCostUnit, childlisten, objFactory);
                costHierarchyTreeData.setChildListCostCentres(childListCostCentres);


//                Die Liste aller diesem übergeordneten Elementen vom Typ simulationUnit erzeugen und mit costHierarchyTreeData verlinken.
                SimulationUnitsC childListSimulationUnits=objFactory.createChildListSimulationUnits();
                List simulationUnitList=childListSimulationUnits.getSimulationUnit();
                childlisten.put("simulationUnitList", simulationUnitList);
                // Second pass over the same root children, this time picking out simulation units.
                // Example: a root with children [CostCentre A, SimulationUnit S, CostCentre B]
                // yields costCentreList [A, B] and simulationUnitList [S].
                childlisten=getSimulationUnits(actualCostUnit, childlisten, objFactory);

				costHierarchyTreeData.setChildListSimulationUnits(childListSimulationUnits);
                
//                Xml-Datei mit den Kostenbilanzierungsdaten abspeichern
                final FileDialog chooser = new FileDialog(new File("."),
                        "xml",
                        "XML-Dateien", true);
                chooser.setDialogTitle("XML Datei mit Kostenbilanzierung speichern");

                // A null parent means the dialog has no owner component.
                int returnvalue=chooser.showSaveDialog(null);

                File selectedXMLFile=null;
                // Only an approved choice yields a file. Cancel, error and any other return value
                // leave selectedXMLFile null, and then nothing is written.
                if(returnvalue==JFileChooser.APPROVE_OPTION){
               selectedXMLFile=chooser.getSelectedFile();
                System.out.println("Folgende Datei wird gespeichert: "+chooser.getSelectedFile().getName());
                }
                else if(returnvalue==JFileChooser.CANCEL_OPTION){selectedXMLFile=null;}
                else if(returnvalue==JFileChooser.ERROR_OPTION){selectedXMLFile=null;}
                if (selectedXMLFile!=null){
                    // The path is read from the chooser again here; it names the same file as
                    // selectedXMLFile.
                    writeCostHierarchyFileasXML(costHierarchyTreeData, chooser.getSelectedFile().toString());
                }
			} catch (JAXBException je) {
				// JAXB errors while building the context or the tree are only printed to standard
				// error. In that case no file is written and no dialog is shown.
				je.printStackTrace();
			}
        }
    }	
	
    /**
     * Marshals the filled tree to the given path through the context field. FileOutputStream opens
     * the path for writing from the start, so an existing file there is replaced.
     */
    public void writeCostHierarchyFileasXML(CostHierarchyTreeData costHierarchyTreeData, String filename){

        Marshaller msaveCH;
		try {
			msaveCH = jsaveCH.createMarshaller();
		// Formatted output makes the marshaller write the XML with line breaks and indentation.
		msaveCH.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		// Throws FileNotFoundException when the path names a directory or the file cannot be
		// created or opened; that case is handled by the second catch.
		OutputStream outputstream= new FileOutputStream(filename);
		msaveCH.marshal(costHierarchyTreeData, outputstream);
        outputstream.close();
        System.out.println("Speichern fertig");
		}
        catch (JAXBException je){
            je.printStackTrace();
            // All three failure kinds print the stack trace and then show the same modal error
            // message containing the file name.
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

    
//    zunächst müssen die Koordinaten der Graphenzellen, die ja entsprechend der Größe der Masken, aus der Iconisierungsansicht automatisch im Graphen gesetzt werden, auf das JAXB-XML-Objekt übertragen werden
    public void transferGraphCellCoordinatesToCostUnits(CostUnit parentCostUnit){

//        An den Kindern ist die Reihenfolge der Abarbeitung eigentlich noch egal
        Enumeration enumChilds=parentCostUnit.children();

        // Only the descendants are updated; the node passed in keeps its own values, so the root's
        // coordinates are never taken from a cell. The walk is depth first: a child is updated,
        // then its whole subtree, before the next sibling.
        while (enumChilds.hasMoreElements()){
            CostUnit actualCostUnit=(CostUnit)enumChilds.nextElement();
            System.out.println(new StringBuffer("Act ").append(actualCostUnit).toString());
            // Each cost unit must have a linked graph cell whose attribute map holds a Rectangle2D
            // under the key bounds; the cast below depends on that.
            CostGraphCell actualGraphCell=actualCostUnit.getSister();
            
            Map actualMap=actualGraphCell.getAttributes();
            System.out.println(new StringBuffer("mapp ").append(actualMap).toString());
            Object graphCellRectangleObject=actualMap.get("bounds");
            System.out.println(new StringBuffer("graphCellRectangle ").append(graphCellRectangleObject).toString());
            Rectangle2D graphCellRectangle=(Rectangle2D)graphCellRectangleObject;
            
            // Casting to int truncates toward zero, so bounds with x 12.7 and width 80.4 are
            // stored as 12 and 80.
            actualCostUnit.setPosX((int)graphCellRectangle.getX());
            actualCostUnit.setPosY((int)graphCellRectangle.getY());
            actualCostUnit.setHeight((int)graphCellRectangle.getHeight());
            actualCostUnit.setWidth((int)graphCellRectangle.getWidth());
            transferGraphCellCoordinatesToCostUnits(actualCostUnit);
        }
    }
    
//        Die Methode getCostCentres gibt eine Hashtable mit allen unter diesem Element kettenhaft angeordneten Kinderknotentypenlisten zurück, diese Hashtable wird dann in den nachfolgenden, absteigenden Rekursionen weitergereicht
    public Hashtable getCostCentres(CostUnit parentCostUnit, Hashtable parentCUChildlisten,ObjectFactory objFactory) throws JAXBException {
    
    // Children of other classes are skipped here; the sibling get methods pick them up when called
    // on the same parent. The test compares classes exactly with getClass, so an instance of a
    // subclass of CostCentre is not matched.
    Enumeration enumChilds=parentCostUnit.children();
    
        while (enumChilds.hasMoreElements()){
        CostUnit actualCostUnit=(CostUnit)enumChilds.nextElement();
        if (actualCostUnit.getClass() == CostCentre.class) {
            
            // The XML node gets the name, the number and the layout box taken from the cost unit.
            CostCentresC.CostCentreType actualCostCentre= objFactory.createCostCentresCCostCentreType() ;
            actualCostCentre.setName(((CostCentre)actualCostUnit).getName());
            actualCostCentre.setNumber(((CostCentre)actualCostUnit).getNumber());
             CostHierarchyTreePropertiesC chTreeproperties=objFactory.createCostHierarchyTreeProperties();
            chTreeproperties.setX(((CostCentre)actualCostUnit).getPosX());
            chTreeproperties.setY(((CostCentre)actualCostUnit).getPosY());
            chTreeproperties.setWidth(((CostCentre)actualCostUnit).getWidth());
            chTreeproperties.setHeight(((CostCentre)actualCostUnit).getHeight());
            actualCostCentre.setCostHierarchyTreeProperties(chTreeproperties);

// Nun sollte, soweit vorhanden, die jeweiligen Kinderlisten abgehakt werden, nachdem das aktuelle Element abgespeichert wurde
            CostCentresC childListCostCentres=objFactory.createCostCentresC();
            List costCentreList=childListCostCentres.getCostCentre();

            SimulationUnitsC childListSimulationUnits=objFactory.createSimulationUnitsC();
            List simulationUnitList=childListSimulationUnits.getSimulationUnit();

            CostParametersC childListCostParameters=objFactory.createCostParametersC();
            List costParameterList=childListCostParameters.getCostParameter();

            CalculationPropertiesUnitC childListCalculationPropertiesUnits=objFactory.createCalculationPropertiesUnitC();
            List calculationPropertiesUnitList=childListCalculationPropertiesUnits.getCalculationPropertiesUnit();


            KeyValuesC childListKeyValues=objFactory.createKeyValuesC();
            List keyValueList=childListKeyValues.getKeyValue();


            // A fresh table gives this node's recursion its own lists, so its children end up
            // under it and never in the parent's lists.
            Hashtable childlisten=new Hashtable();
            childlisten.put("costCentreList", costCentreList);
            childlisten.put("simulationUnitList", simulationUnitList);
            childlisten.put("costParameterList", costParameterList);
            childlisten.put("calculationPropertiesUnitList", calculationPropertiesUnitList);
            childlisten.put("keyValueList", keyValueList);


            // The five calls run in this fixed order, each scanning all children once. Within one
            // list, children keep their enumeration order; across kinds they are grouped by type.
            // The recursion is as deep as the tree.
            childlisten=getCostCentres(actualCostUnit, childlisten, objFactory);
            childlisten=getSimulationUnits(actualCostUnit, childlisten, objFactory);
            childlisten=getCostParameters(actualCostUnit, childlisten, objFactory);
            childlisten=getCalculationPropertiesUnits(actualCostUnit, childlisten, objFactory);
            childlisten=getKeyValues(actualCostUnit, childlisten, objFactory);


             // The wrappers are attached after the recursion, but since they hold the same lists
             // the recursion filled, attaching them before it would give the same result.
             actualCostCentre.setChildListCostCentres(childListCostCentres);
            actualCostCentre.setChildListSimulationUnits(childListSimulationUnits);
            actualCostCentre.setChildListCostParameters(childListCostParameters);
            actualCostCentre.setChildListCalculationPropertiesUnits(childListCalculationPropertiesUnits);
            actualCostCentre.setChildListKeyValues(childListKeyValues);

            
            // The parent table must hold costCentreList. The constructor and the tables built in
            // the three methods with child lists all put this key in before calling.
            List parentCostCentreList=(List)parentCUChildlisten.get("costCentreList");
            parentCostCentreList.add(actualCostCentre);
        }
    }
    // The same table that came in is handed back; callers reassign it, but no new table is ever
    // returned.
    return parentCUChildlisten;
    }
    
    
    /**
     * Follows the same scheme as getCostCentres, but for simulation units, which can also hold all
     * five child kinds.
     */
    public Hashtable getSimulationUnits(CostUnit parentCostUnit, Hashtable parentCUChildlisten,ObjectFactory objFactory) throws JAXBException {
    
    Enumeration enumChilds=parentCostUnit.children();
    
        while (enumChilds.hasMoreElements()){
        CostUnit actualCostUnit=(CostUnit)enumChilds.nextElement();
        if (actualCostUnit.getClass() == SimulationUnit.class) {
            
            SimulationUnitsC.SimulationUnitType actualSimulationUnit= objFactory.createSimulationUnitsCSimulationUnitType() ;
            actualSimulationUnit.setName(((SimulationUnit)actualCostUnit).getName());
            actualSimulationUnit.setNumber(((SimulationUnit)actualCostUnit).getNumber());
            actualSimulationUnit.setTotalCurrencyPerDay(((SimulationUnit)actualCostUnit).getTotalCurrency_perDay());
            // Only the number of the linked sim unit is stored, not the unit itself. getSimUnit
            // must return a non-null object here.
            actualSimulationUnit.setSimulationUnit(((SimulationUnit)actualCostUnit).getSimUnit().getNumber());
             CostHierarchyTreePropertiesC chTreeproperties=objFactory.createCostHierarchyTreeProperties();
            chTreeproperties.setX(((SimulationUnit)actualCostUnit).getPosX());
            chTreeproperties.setY(((SimulationUnit)actualCostUnit).getPosY());
            chTreeproperties.setWidth(((SimulationUnit)actualCostUnit).getWidth());
            chTreeproperties.setHeight(((SimulationUnit)actualCostUnit).getHeight());
            actualSimulationUnit.setCostHierarchyTreeProperties(chTreeproperties);

// Nun sollte, soweit vorhanden, die jeweiligen Kinderlisten abgehakt werden, nachdem das aktuelle Element abgespeichert wurde
            CostCentresC childListCostCentres=objFactory.createCostCentresC();
            List costCentreList=childListCostCentres.getCostCentre();

            SimulationUnitsC childListSimulationUnits=objFactory.createSimulationUnitsC();
            List simulationUnitList=childListSimulationUnits.getSimulationUnit();

            CostParametersC childListCostParameters=objFactory.createCostParametersC();
            List costParameterList=childListCostParameters.getCostParameter();

            CalculationPropertiesUnitC childListCalculationPropertiesUnits=objFactory.createCalculationPropertiesUnitC();
            List calculationPropertiesUnitList=childListCalculationPropertiesUnits.getCalculationPropertiesUnit();


            KeyValuesC childListKeyValues=objFactory.createKeyValuesC();
            List keyValueList=childListKeyValues.getKeyValue();


            Hashtable childlisten=new Hashtable();
            childlisten.put("costCentreList", costCentreList);
            childlisten.put("simulationUnitList", simulationUnitList);
            childlisten.put("costParameterList", costParameterList);
            childlisten.put("calculationPropertiesUnitList", calculationPropertiesUnitList);
            childlisten.put("keyValueList", keyValueList);


            childlisten=getCostCentres(actualCostUnit, childlisten, objFactory);
            childlisten=getSimulationUnits(actualCostUnit, childlisten, objFactory);
            childlisten=getCostParameters(actualCostUnit, childlisten, objFactory);
            childlisten=getCalculationPropertiesUnits(actualCostUnit, childlisten, objFactory);
            childlisten=getKeyValues(actualCostUnit, childlisten, objFactory);


            actualSimulationUnit.setChildListCostCentres(childListCostCentres);
            actualSimulationUnit.setChildListSimulationUnits(childListSimulationUnits);
            actualSimulationUnit.setChildListCostParameters(childListCostParameters);
            actualSimulationUnit.setChildListCalculationPropertiesUnits(childListCalculationPropertiesUnits);
            actualSimulationUnit.setChildListKeyValues(childListKeyValues);

            
            // Every table passed in holds simulationUnitList, because each caller puts that key in
            // first.
            List parentSimulationUnitList=(List)parentCUChildlisten.get("simulationUnitList");
            parentSimulationUnitList.add(actualSimulationUnit);
        }
    }
    return parentCUChildlisten;
    }
    
    /**
     * Cost parameters are leaves in the XML: they get no child lists and no recursive calls, so
     * any children they have in the editor tree are not written.
     */
    public Hashtable getCostParameters(CostUnit parentCostUnit, Hashtable parentCUChildlisten,ObjectFactory objFactory) throws JAXBException  {
    
    Enumeration enumChilds=parentCostUnit.children();
    
        while (enumChilds.hasMoreElements()){
        CostUnit actualCostUnit=(CostUnit)enumChilds.nextElement();
        if (actualCostUnit.getClass() == CostParameter.class) {
            
            CostParametersC.CostParameterType actualCostParameter= objFactory.createCostParametersCCostParameterType() ;
            actualCostParameter.setName(((CostParameter)actualCostUnit).getName());
            // The calendar starts at the current time in the German locale, and a successful parse
            // below replaces that instant.
            Calendar dateOfAquisition = Calendar.getInstance(Locale.GERMANY);
            try {
                // The parser uses the default locale's combined date and time format, so the
                // stored string has to contain both a date and a time in that format to be read.
                dateOfAquisition.setTime(DateFormat.getDateTimeInstance().parse(((CostParameter)actualCostUnit).getDateOf_aquisition()));
            } catch (ParseException pe) {
                // kein lesbares Datum: heute
            }
            actualCostParameter.setDateOfAquisition(dateOfAquisition);
            actualCostParameter.setValue(((CostParameter)actualCostUnit).getValue());
            actualCostParameter.setTimeSlice(((CostParameter)actualCostUnit).getTimeSlice());
            // The cost driver is stored as its toString text and must not be null.
            actualCostParameter.setCostDriver(((CostParameter)actualCostUnit).getCostDriver().toString());
            actualCostParameter.setOriginallyFromCostCentre(((CostParameter)actualCostUnit).getOriginallyFrom_costCentre());
             CostHierarchyTreePropertiesC chTreeproperties=objFactory.createCostHierarchyTreeProperties();
            chTreeproperties.setX(((CostParameter)actualCostUnit).getPosX());
            chTreeproperties.setY(((CostParameter)actualCostUnit).getPosY());
            chTreeproperties.setWidth(((CostParameter)actualCostUnit).getWidth());
            chTreeproperties.setHeight(((CostParameter)actualCostUnit).getHeight());
            actualCostParameter.setCostHierarchyTreeProperties(chTreeproperties);

            
            // costParameterList exists only in the tables built by getCostCentres and
            // getSimulationUnits, which are the only callers of this method.
            List parentCostParameterList=(List)parentCUChildlisten.get("costParameterList");
            parentCostParameterList.add(actualCostParameter);
        }
    }

        return parentCUChildlisten;
    }
    
    /**
     * Calculation property units carry only cost centre and simulation unit child lists. The table
     * built for each one holds just those two keys, and those are all the two recursive calls
     * read.
     */
    public Hashtable getCalculationPropertiesUnits(CostUnit parentCostUnit, Hashtable parentCUChildlisten,ObjectFactory objFactory) throws JAXBException  {
    
    Enumeration enumChilds=parentCostUnit.children();
    
        while (enumChilds.hasMoreElements()){
        CostUnit actualCostUnit=(CostUnit)enumChilds.nextElement();
        if (actualCostUnit.getClass() == CalculationPropertiesUnit.class) {
            
            CalculationPropertiesUnitC.CalculationPropertiesUnitType actualCalculationPropertiesUnit= objFactory.createCalculationPropertiesUnitCCalculationPropertiesUnitType() ;
            actualCalculationPropertiesUnit.setName(((CalculationPropertiesUnit)actualCostUnit).getName());
            actualCalculationPropertiesUnit.setPoolAdministrator(((CalculationPropertiesUnit)actualCostUnit).getPoolAdministrator());
            // The up link is copied as the cost unit returns it, without conversion.
            actualCalculationPropertiesUnit.setUpLinkToCostUnit(((CalculationPropertiesUnit)actualCostUnit).getUpLinkToCostUnit());
             CostHierarchyTreePropertiesC chTreeproperties=objFactory.createCostHierarchyTreeProperties();
            chTreeproperties.setX(((CalculationPropertiesUnit)actualCostUnit).getPosX());
            chTreeproperties.setY(((CalculationPropertiesUnit)actualCostUnit).getPosY());
            chTreeproperties.setWidth(((CalculationPropertiesUnit)actualCostUnit).getWidth());
            chTreeproperties.setHeight(((CalculationPropertiesUnit)actualCostUnit).getHeight());
            actualCalculationPropertiesUnit.setCostHierarchyTreeProperties(chTreeproperties);

// Nun sollte, soweit vorhanden, die jeweiligen Kinderlisten abgehakt werden, nachdem das aktuelle Element abgespeichert wurde
            CostCentresC childListCostCentres=objFactory.createCostCentresC();
            List costCentreList=childListCostCentres.getCostCentre();

            SimulationUnitsC childListSimulationUnits=objFactory.createSimulationUnitsC();
            List simulationUnitList=childListSimulationUnits.getSimulationUnit();

            Hashtable childlisten=new Hashtable();
            childlisten.put("costCentreList", costCentreList);
            childlisten.put("simulationUnitList", simulationUnitList);


            childlisten=getCostCentres(actualCostUnit, childlisten, objFactory);
            childlisten=getSimulationUnits(actualCostUnit, childlisten, objFactory);


            actualCalculationPropertiesUnit.setChildListCostCentres(childListCostCentres);
            actualCalculationPropertiesUnit.setChildListSimulationUnits(childListSimulationUnits);

            
            // calculationPropertiesUnitList is only present in tables built by getCostCentres and
            // getSimulationUnits, and those are the only callers.
            List parentCalculationPropertiesUnitList=(List)parentCUChildlisten.get("calculationPropertiesUnitList");
            parentCalculationPropertiesUnitList.add(actualCalculationPropertiesUnit);
        }
    }

        return parentCUChildlisten;
    }
    
    /**
     * Key values are leaves like cost parameters: they get no child lists, and any children they
     * have are not visited.
     */
    public Hashtable getKeyValues(CostUnit parentCostUnit, Hashtable parentCUChildlisten,ObjectFactory objFactory) throws JAXBException  {
    
    Enumeration enumChilds=parentCostUnit.children();
    
        while (enumChilds.hasMoreElements()){
        CostUnit actualCostUnit=(CostUnit)enumChilds.nextElement();
        if (actualCostUnit.getClass() == KeyValue.class) {
            
            KeyValuesC.KeyValueType actualKeyValue= objFactory.createKeyValuesCKeyValueType() ;
            // Prints the name of each key value as it is stored.
            System.out.println(new StringBuffer("KeyValue beim Speichern ")
			    .append(((KeyValue)actualCostUnit).getName()).toString());
            actualKeyValue.setName(((KeyValue)actualCostUnit).getName());
            actualKeyValue.setCostDriverValue(((KeyValue)actualCostUnit).getCostDriver_value());
            // As with cost parameters, the cost driver is written as its toString text and must
            // not be null.
            actualKeyValue.setCostDriver(((KeyValue)actualCostUnit).getCostDriver().toString());
        
             CostHierarchyTreePropertiesC chTreeproperties=objFactory.createCostHierarchyTreeProperties();
            chTreeproperties.setX(((KeyValue)actualCostUnit).getPosX());
            chTreeproperties.setY(((KeyValue)actualCostUnit).getPosY());
            chTreeproperties.setWidth(((KeyValue)actualCostUnit).getWidth());
            chTreeproperties.setHeight(((KeyValue)actualCostUnit).getHeight());
            actualKeyValue.setCostHierarchyTreeProperties(chTreeproperties);


            
            // Despite its name, this variable holds the parent's keyValueList, which only the
            // tables from getCostCentres and getSimulationUnits contain.
            List parentCostParameterList=(List)parentCUChildlisten.get("keyValueList");
            parentCostParameterList.add(actualKeyValue);
        }
    }

        // The table is returned unchanged apart from the appended key values.
        return parentCUChildlisten;
    }
    

}
