package de.alvifen.balance.CostHierarchy.XMLClasses;

import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CalculationPropertiesUnitCImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListCalculationPropertiesUnitsImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListCostCentresImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListCostParametersImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListKeyValuesImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListSimulationUnitsImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostCentresCImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostDriverImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostDriverValueImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostHierarchyTreeDataImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostHierarchyTreeDataTypeImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostHierarchyTreePropertiesCImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostHierarchyTreePropertiesImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostParametersCImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.DateOfAquisitionImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.KeyValuesCImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.NameImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.NumberImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.OriginallyFromCostCentreImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.PoolAdministratorImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.SimulationUnitImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.SimulationUnitsCImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.TimeSliceImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.UpLinkToCostUnitImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.ValueImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.DefaultJAXBContextImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.GrammarInfo;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.GrammarInfoImpl;

import java.util.Calendar;
import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * This class contains factory methods for each Java content interface and Java
 * element interface generated in the <i>
 * de.alvifen.balance.CostHierarchy.XMLClasses</i> package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 * 
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Maps each content or element interface to the name of its implementation class. The values
     * are plain strings, so renaming or moving an impl class is not caught by the compiler, and
     * the matching string has to be changed by hand.
     */
    private static HashMap defaultImplementations = new HashMap();
    /**
     * Maps an element's qualified name to the interface bound to it. It is filled in the static
     * block below together with defaultImplementations.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Static fields initialize in textual order, so both maps above must be declared before this
     * line. If they were moved below it, they would still be null when passed here. The maps are
     * handed over by reference while still empty, and the static block below fills them before any
     * constructor of this class can run.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    /**
     * This is exposed as a class literal only, and referring to it does not initialize
     * JAXBVersion.
     */
    public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);

    static {
        // 30 interfaces are registered here against 18 root tags below. The 12 extra are the C
        // content types and their nested Type interfaces, which have an implementation but no root
        // tag of their own.
        defaultImplementations.put(CostDriver.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostDriverImpl");
        defaultImplementations.put(CostCentresC.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostCentresCImpl");
        defaultImplementations.put(ChildListCalculationPropertiesUnits.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListCalculationPropertiesUnitsImpl");
        // Nested implementations are written in source form with '.', as in
        // "KeyValuesCImpl.KeyValueTypeImpl", not in the binary form with '$' that Class.forName
        // expects. New nested entries should follow the same form as the existing ones.
        defaultImplementations.put(KeyValuesC.KeyValueType.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.KeyValuesCImpl.KeyValueTypeImpl");
        defaultImplementations.put(CostParametersC.CostParameterType.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostParametersCImpl.CostParameterTypeImpl");
        // Number here is this package's own Number interface, not java.lang.Number, because a type
        // in the same package shadows the implicit java.lang import. The same holds for both
        // createNumber methods below.
        defaultImplementations.put(Number.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.NumberImpl");
        defaultImplementations.put(CalculationPropertiesUnitC.CalculationPropertiesUnitType.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CalculationPropertiesUnitCImpl.CalculationPropertiesUnitTypeImpl");
        defaultImplementations.put(TimeSlice.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.TimeSliceImpl");
        defaultImplementations.put(CalculationPropertiesUnitC.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CalculationPropertiesUnitCImpl");
        defaultImplementations.put(CostHierarchyTreePropertiesC.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostHierarchyTreePropertiesCImpl");
        defaultImplementations.put(DateOfAquisition.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.DateOfAquisitionImpl");
        defaultImplementations.put(ChildListKeyValues.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListKeyValuesImpl");
        defaultImplementations.put(ChildListCostParameters.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListCostParametersImpl");
        defaultImplementations.put(ChildListSimulationUnits.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListSimulationUnitsImpl");
        defaultImplementations.put(PoolAdministrator.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.PoolAdministratorImpl");
        defaultImplementations.put(CostHierarchyTreeProperties.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostHierarchyTreePropertiesImpl");
        defaultImplementations.put(ChildListCostCentres.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.ChildListCostCentresImpl");
        defaultImplementations.put(SimulationUnit.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.SimulationUnitImpl");
        defaultImplementations.put(UpLinkToCostUnit.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.UpLinkToCostUnitImpl");
        defaultImplementations.put(OriginallyFromCostCentre.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.OriginallyFromCostCentreImpl");
        defaultImplementations.put(CostParametersC.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostParametersCImpl");
        defaultImplementations.put(CostDriverValue.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostDriverValueImpl");
        defaultImplementations.put(CostHierarchyTreeDataType.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostHierarchyTreeDataTypeImpl");
        defaultImplementations.put(Value.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.ValueImpl");
        defaultImplementations.put(SimulationUnitsC.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.SimulationUnitsCImpl");
        defaultImplementations.put(Name.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.NameImpl");
        defaultImplementations.put(SimulationUnitsC.SimulationUnitType.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.SimulationUnitsCImpl.SimulationUnitTypeImpl");
        defaultImplementations.put(KeyValuesC.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.KeyValuesCImpl");
        defaultImplementations.put(CostCentresC.CostCentreType.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostCentresCImpl.CostCentreTypeImpl");
        defaultImplementations.put(CostHierarchyTreeData.class, "de.alvifen.balance.CostHierarchy.XMLClasses.impl.CostHierarchyTreeDataImpl");
        // Every root tag uses the empty namespace URI, so only unqualified elements match these
        // keys. Local names are case-sensitive and differ from the interface names, as with
        // "originallyFrom_costCentre" for OriginallyFromCostCentre and "dateOf_aquisition" for
        // DateOfAquisition, so they must be kept exactly as written.
        rootTagMap.put(new QName("", "value"), de.alvifen.balance.CostHierarchy.XMLClasses.Value.class);
        rootTagMap.put(new QName("", "CostHierarchyTreeData"), de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeData.class);
        rootTagMap.put(new QName("", "originallyFrom_costCentre"), de.alvifen.balance.CostHierarchy.XMLClasses.OriginallyFromCostCentre.class);
        rootTagMap.put(new QName("", "SimulationUnit"), de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnit.class);
        rootTagMap.put(new QName("", "costDriver_value"), de.alvifen.balance.CostHierarchy.XMLClasses.CostDriverValue.class);
        rootTagMap.put(new QName("", "ChildList_CostParameters"), de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCostParameters.class);
        rootTagMap.put(new QName("", "ChildList_KeyValues"), de.alvifen.balance.CostHierarchy.XMLClasses.ChildListKeyValues.class);
        rootTagMap.put(new QName("", "ChildList_CalculationPropertiesUnits"), de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCalculationPropertiesUnits.class);
        rootTagMap.put(new QName("", "upLinkToCostUnit"), de.alvifen.balance.CostHierarchy.XMLClasses.UpLinkToCostUnit.class);
        rootTagMap.put(new QName("", "costDriver"), de.alvifen.balance.CostHierarchy.XMLClasses.CostDriver.class);
        rootTagMap.put(new QName("", "CostHierarchyTreeProperties"), de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeProperties.class);
        rootTagMap.put(new QName("", "dateOf_aquisition"), de.alvifen.balance.CostHierarchy.XMLClasses.DateOfAquisition.class);
        rootTagMap.put(new QName("", "poolAdministrator"), de.alvifen.balance.CostHierarchy.XMLClasses.PoolAdministrator.class);
        rootTagMap.put(new QName("", "ChildList_CostCentres"), de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCostCentres.class);
        rootTagMap.put(new QName("", "timeSlice"), de.alvifen.balance.CostHierarchy.XMLClasses.TimeSlice.class);
        rootTagMap.put(new QName("", "ChildList_SimulationUnits"), de.alvifen.balance.CostHierarchy.XMLClasses.ChildListSimulationUnits.class);
        rootTagMap.put(new QName("", "name"), de.alvifen.balance.CostHierarchy.XMLClasses.Name.class);
        rootTagMap.put(new QName("", "number"), de.alvifen.balance.CostHierarchy.XMLClasses.Number.class);
    }

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.alvifen.balance.CostHierarchy.XMLClasses
     * 
     */
    public ObjectFactory() {
        // All instances share the one static grammarInfo and its two maps, so any change to those
        // maps is seen by every factory.
        super(grammarInfo);
    }

    /**
     * Delegates unchanged to DefaultJAXBContextImpl. The interface passed in is resolved by the
     * superclass, not by the create methods of this class.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Both property accessors pass straight through, so which names are accepted and when
     * PropertyException is thrown is decided by the superclass.
     */
    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostDriver
     */
    public CostDriver createCostDriver()
        throws JAXBException
    {
        // Like every create method in this class, this builds the impl class with new and never
        // consults defaultImplementations. Changing a map entry therefore does not change what
        // these methods return, and the reverse also holds. A newly added interface needs both a
        // map entry and its own method.
        return new CostDriverImpl();
    }

    /**
     * Create a new instance of a schema derived class with a String value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostDriver
     */
    public CostDriver createCostDriver(String value)
        throws JAXBException
    {
        // Value overloads are provided for ten types: String for CostDriver, TimeSlice,
        // UpLinkToCostUnit and Name; int for Number, SimulationUnit, OriginallyFromCostCentre,
        // CostDriverValue and Value; Calendar for DateOfAquisition; boolean for PoolAdministrator.
        // Each passes its argument straight to the matching impl constructor.
        return new CostDriverImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC
     */
    public CostCentresC createCostCentresC()
        throws JAXBException
    {
        return new CostCentresCImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCalculationPropertiesUnits
     */
    public ChildListCalculationPropertiesUnits createChildListCalculationPropertiesUnits()
        throws JAXBException
    {
        return new ChildListCalculationPropertiesUnitsImpl();
    }

    /**
     * Create a new instance of content interface 
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC.KeyValueType
     */
    public KeyValuesC.KeyValueType createKeyValuesCKeyValueType()
        throws JAXBException
    {
        // The nested impl is created without an enclosing KeyValuesCImpl instance, which compiles
        // only while KeyValueTypeImpl stays a static nested class. The same applies to the other
        // three nested Type implementations built in this class.
        return new KeyValuesCImpl.KeyValueTypeImpl();
    }

    /**
     * Create a new instance of content interface 
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC.CostParameterType
     */
    public CostParametersC.CostParameterType createCostParametersCCostParameterType()
        throws JAXBException
    {
        return new CostParametersCImpl.CostParameterTypeImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.Number
     */
    public Number createNumber()
        throws JAXBException
    {
        return new NumberImpl();
    }

    /**
     * Create a new instance of a schema derived class with an int value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.Number 
     */
    public Number createNumber(int value)
        throws JAXBException
    {
        return new NumberImpl(value);
    }

    /**
     * Create a new instance of content interface 
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC.CalculationPropertiesUnitType
     */
    public CalculationPropertiesUnitC.CalculationPropertiesUnitType createCalculationPropertiesUnitCCalculationPropertiesUnitType()
        throws JAXBException
    {
        return new CalculationPropertiesUnitCImpl.CalculationPropertiesUnitTypeImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.TimeSlice
     */
    public TimeSlice createTimeSlice()
        throws JAXBException
    {
        return new TimeSliceImpl();
    }

    /**
     * Create a new instance of a schema derived class with a String value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.TimeSlice
     */
    public TimeSlice createTimeSlice(String value)
        throws JAXBException
    {
        return new TimeSliceImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC
     */
    public CalculationPropertiesUnitC createCalculationPropertiesUnitC()
        throws JAXBException
    {
        return new CalculationPropertiesUnitCImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC
     */
    public CostHierarchyTreePropertiesC createCostHierarchyTreePropertiesC()
        throws JAXBException
    {
        return new CostHierarchyTreePropertiesCImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.DateOfAquisition
     */
    public DateOfAquisition createDateOfAquisition()
        throws JAXBException
    {
        return new DateOfAquisitionImpl();
    }

    /**
     * Create a new instance of a schema derived class with a Calendar value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.DateOfAquisition
     */
    public DateOfAquisition createDateOfAquisition(Calendar value)
        throws JAXBException
    {
        return new DateOfAquisitionImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.ChildListKeyValues
     */
    public ChildListKeyValues createChildListKeyValues()
        throws JAXBException
    {
        return new ChildListKeyValuesImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCostParameters
     */
    public ChildListCostParameters createChildListCostParameters()
        throws JAXBException
    {
        return new ChildListCostParametersImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.ChildListSimulationUnits
     */
    public ChildListSimulationUnits createChildListSimulationUnits()
        throws JAXBException
    {
        return new ChildListSimulationUnitsImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.PoolAdministrator
     */
    public PoolAdministrator createPoolAdministrator()
        throws JAXBException
    {
        return new PoolAdministratorImpl();
    }

    /**
     * Create a new instance of a schema derived class with a boolean value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.PoolAdministrator
     */
    public PoolAdministrator createPoolAdministrator(boolean value)
        throws JAXBException
    {
        return new PoolAdministratorImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeProperties
     */
    public CostHierarchyTreeProperties createCostHierarchyTreeProperties()
        throws JAXBException
    {
        return new CostHierarchyTreePropertiesImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCostCentres
     */
    public ChildListCostCentres createChildListCostCentres()
        throws JAXBException
    {
        return new ChildListCostCentresImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnit
     */
    public SimulationUnit createSimulationUnit()
        throws JAXBException
    {
        return new SimulationUnitImpl();
    }

    /**
     * Create a new instance of a schema derived class with an int value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnit 
     */
    public SimulationUnit createSimulationUnit(int value)
        throws JAXBException
    {
        return new SimulationUnitImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.UpLinkToCostUnit
     */
    public UpLinkToCostUnit createUpLinkToCostUnit()
        throws JAXBException
    {
        return new UpLinkToCostUnitImpl();
    }

    /**
     * Create a new instance of a schema derived class with a String value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.UpLinkToCostUnit
     */
    public UpLinkToCostUnit createUpLinkToCostUnit(String value)
        throws JAXBException
    {
        return new UpLinkToCostUnitImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.OriginallyFromCostCentre
     */
    public OriginallyFromCostCentre createOriginallyFromCostCentre()
        throws JAXBException
    {
        return new OriginallyFromCostCentreImpl();
    }

    /**
     * Create a new instance of a schema derived class with an int value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.OriginallyFromCostCentre 
     */
    public OriginallyFromCostCentre createOriginallyFromCostCentre(int value)
        throws JAXBException
    {
        return new OriginallyFromCostCentreImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC
     */
    public CostParametersC createCostParametersC()
        throws JAXBException
    {
        return new CostParametersCImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostDriverValue
     */
    public CostDriverValue createCostDriverValue()
        throws JAXBException
    {
        return new CostDriverValueImpl();
    }

    /**
     * Create a new instance of a schema derived class with an int value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostDriverValue 
     */
    public CostDriverValue createCostDriverValue(int value)
        throws JAXBException
    {
        return new CostDriverValueImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeDataType
     */
    public CostHierarchyTreeDataType createCostHierarchyTreeDataType()
        throws JAXBException
    {
        // CostHierarchyTreeDataType has an implementation but no root tag. CostHierarchyTreeData,
        // created at the end of this class, is the interface mapped to the CostHierarchyTreeData
        // tag.
        return new CostHierarchyTreeDataTypeImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.Value
     */
    public Value createValue()
        throws JAXBException
    {
        return new ValueImpl();
    }

    /**
     * Create a new instance of a schema derived class with an int value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.Value 
     */
    public Value createValue(int value)
        throws JAXBException
    {
        return new ValueImpl(value);
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC
     */
    public SimulationUnitsC createSimulationUnitsC()
        throws JAXBException
    {
        return new SimulationUnitsCImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.Name
     */
    public Name createName()
        throws JAXBException
    {
        return new NameImpl();
    }

    /**
     * Create a new instance of a schema derived class with a String value
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.Name
     */
    public Name createName(String value)
        throws JAXBException
    {
        return new NameImpl(value);
    }

    /**
     * Create a new instance of content interface 
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC.SimulationUnitType
     */
    public SimulationUnitsC.SimulationUnitType createSimulationUnitsCSimulationUnitType()
        throws JAXBException
    {
        // SimulationUnitsC.SimulationUnitType is a separate interface from SimulationUnit. Only
        // SimulationUnit is bound to the "SimulationUnit" root tag.
        return new SimulationUnitsCImpl.SimulationUnitTypeImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC
     */
    public KeyValuesC createKeyValuesC()
        throws JAXBException
    {
        return new KeyValuesCImpl();
    }

    /**
     * Create a new instance of content interface 
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC.CostCentreType
     */
    public CostCentresC.CostCentreType createCostCentresCCostCentreType()
        throws JAXBException
    {
        return new CostCentresCImpl.CostCentreTypeImpl();
    }

    /**
     * Create a new instance of a schema derived class  
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs 
     * @return de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeData
     */
    public CostHierarchyTreeData createCostHierarchyTreeData()
        throws JAXBException
    {
        return new CostHierarchyTreeDataImpl();
    }

}
