package de.alvifen.balance.costDriver.XMLClasses;

/**
 * <p>ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 *
 */
public class ObjectFactory
extends de.alvifen.balance.costDriver.XMLClasses.impl.runtime.DefaultJAXBContextImpl
{

    /**
     * Maps each content interface to the fully qualified name of its implementation class. The
     * name is held as a String, so the compiler does not check it; renaming or moving an
     * implementation class must be mirrored here by hand.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap();
    /**
     * Maps each tag name that may open a document to its element interface. Only the eight tags
     * put in the static block below are registered.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    /**
     * Both maps must be declared above this line. Static fields initialise in textual order, so
     * moving them below would pass null to GrammarInfoImpl. At this point the maps are still
     * empty; the static block that follows fills them.
     */
    public static final de.alvifen.balance.costDriver.XMLClasses.impl.runtime.GrammarInfo grammarInfo = new de.alvifen.balance.costDriver.XMLClasses.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, ((de.alvifen.balance.costDriver.XMLClasses.ObjectFactory.class)));
    public final static java.lang.Class version = (de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion.class);

    static {
        // Keys cover the element interfaces and also the non-element types they build on, such as
        // CostDriverTreeDataType and the nested driver types, so each interface this factory can
        // instantiate has an entry.
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.DescriptiveName.class), "de.alvifen.balance.costDriver.XMLClasses.impl.DescriptiveNameImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.ChildListTransactionDrivers.class), "de.alvifen.balance.costDriver.XMLClasses.impl.ChildListTransactionDriversImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.ChildListTimeDrivers.class), "de.alvifen.balance.costDriver.XMLClasses.impl.ChildListTimeDriversImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeDataType.class), "de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataTypeImpl");
        // A nested interface maps to the nested implementation class inside the outer Impl class,
        // here TransactionDriversCImpl.TransactionDriverTypeImpl.
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC.TransactionDriverType.class), "de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl.TransactionDriverTypeImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.AssignedWorkingplan.class), "de.alvifen.balance.costDriver.XMLClasses.impl.AssignedWorkingplanImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC.class), "de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.PhysUnit.class), "de.alvifen.balance.costDriver.XMLClasses.impl.PhysUnitImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData.class), "de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.CalculationType.class), "de.alvifen.balance.costDriver.XMLClasses.impl.CalculationTypeImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.TimeDriversC.TimeDriverType.class), "de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl.TimeDriverTypeImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.TimephysUnit.class), "de.alvifen.balance.costDriver.XMLClasses.impl.TimephysUnitImpl");
        defaultImplementations.put((de.alvifen.balance.costDriver.XMLClasses.TimeDriversC.class), "de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl");
        // Every QName uses the empty namespace URI, so these tags match only unqualified names.
        // Local names are case sensitive: "ChildList_TransactionDrivers" and "phys_Unit" must
        // appear in exactly this form.
        rootTagMap.put(new javax.xml.namespace.QName("", "ChildList_TransactionDrivers"), (de.alvifen.balance.costDriver.XMLClasses.ChildListTransactionDrivers.class));
        // CostDriverTreeDataType, TimeDriversC, TransactionDriversC and the nested driver types
        // have no entry here, so this map does not recognise them as root tags.
        rootTagMap.put(new javax.xml.namespace.QName("", "CostDriverTreeData"), (de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData.class));
        rootTagMap.put(new javax.xml.namespace.QName("", "assignedWorkingplan"), (de.alvifen.balance.costDriver.XMLClasses.AssignedWorkingplan.class));
        rootTagMap.put(new javax.xml.namespace.QName("", "descriptiveName"), (de.alvifen.balance.costDriver.XMLClasses.DescriptiveName.class));
        rootTagMap.put(new javax.xml.namespace.QName("", "ChildList_TimeDrivers"), (de.alvifen.balance.costDriver.XMLClasses.ChildListTimeDrivers.class));
        rootTagMap.put(new javax.xml.namespace.QName("", "calculationType"), (de.alvifen.balance.costDriver.XMLClasses.CalculationType.class));
        rootTagMap.put(new javax.xml.namespace.QName("", "phys_Unit"), (de.alvifen.balance.costDriver.XMLClasses.PhysUnit.class));
        rootTagMap.put(new javax.xml.namespace.QName("", "timephys_Unit"), (de.alvifen.balance.costDriver.XMLClasses.TimephysUnit.class));
    }

    public ObjectFactory() {
        // Every instance passes the one static grammarInfo, so all factories share the same two
        // maps and nothing is registered again per instance.
        super(grammarInfo);
    }

    /**
     * Create a new instance of a class that implements the Java content interface which corresponds
     * to a schema type defintion, element declaration or model group.
     * @param javaContentInterface
     *     Java Class object representing for a Java content interface.
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public java.lang.Object newInstance(java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        // The behaviour comes wholly from DefaultJAXBContextImpl; this override only restates the
        // signature.
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get a reference to the Java content tree's property/adapter registry.
     * @throws PropertyException
     *     if an error occurs
     * @return
     *     <tt>Object</tt> representation of the unmarshal property requested.
     * <p>
     */
    public java.lang.Object getProperty(java.lang.String name)
        throws javax.xml.bind.PropertyException
    {
        // Delegates unchanged to DefaultJAXBContextImpl.
        return super.getProperty(name);
    }

    /**
     * Set a reference to the Java content tree's property/adapter registry.
     * @param value
     *     <tt>Object</tt> representation of the marshal property to set.
     * @throws PropertyException
     *     if an error occurs
     * <p>
     */
    public void setProperty(java.lang.String name, java.lang.Object value)
        throws javax.xml.bind.PropertyException
    {
        // Delegates unchanged to DefaultJAXBContextImpl.
        super.setProperty(name, value);
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.DescriptiveName</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.DescriptiveName createDescriptiveName()
        throws javax.xml.bind.JAXBException
    {
        // The create methods construct the implementation class directly and do not consult
        // defaultImplementations, so editing that map does not change what these methods return.
        return new de.alvifen.balance.costDriver.XMLClasses.impl.DescriptiveNameImpl();
    }

    /**
     * Create an instance of the specified Java value class.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.DescriptiveName</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.DescriptiveName createDescriptiveName(java.lang.String _value)
        throws javax.xml.bind.JAXBException
    {
        // This overload sets the element's value at construction. The no-argument form leaves it
        // unset, in which case the interface allows getValue to return null until setValue is
        // called.
        return new de.alvifen.balance.costDriver.XMLClasses.impl.DescriptiveNameImpl(_value);
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.ChildListTransactionDrivers</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.ChildListTransactionDrivers createChildListTransactionDrivers()
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.ChildListTransactionDriversImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.ChildListTimeDrivers</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.ChildListTimeDrivers createChildListTimeDrivers()
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.ChildListTimeDriversImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeDataType</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeDataType createCostDriverTreeDataType()
        throws javax.xml.bind.JAXBException
    {
        // CostDriverTreeDataType is not an element itself. For a root object use
        // createCostDriverTreeData instead, whose interface is registered under the
        // "CostDriverTreeData" tag.
        return new de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataTypeImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC.TransactionDriverType</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC.TransactionDriverType createTransactionDriversCTransactionDriverType()
        throws javax.xml.bind.JAXBException
    {
        // The result is an item for TransactionDriversC.getTransactionDriver(). There is no setter
        // for that list, so add the item to the live list returned by the getter to place it in
        // the tree.
        return new de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl.TransactionDriverTypeImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.AssignedWorkingplan</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.AssignedWorkingplan createAssignedWorkingplan()
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.AssignedWorkingplanImpl();
    }

    /**
     * Create an instance of the specified Java value class.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.AssignedWorkingplan</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.AssignedWorkingplan createAssignedWorkingplan(java.lang.String _value)
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.AssignedWorkingplanImpl(_value);
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC createTransactionDriversC()
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.PhysUnit</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.PhysUnit createPhysUnit()
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.PhysUnitImpl();
    }

    /**
     * Create an instance of the specified Java value class.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.PhysUnit</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.PhysUnit createPhysUnit(java.lang.String _value)
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.PhysUnitImpl(_value);
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData createCostDriverTreeData()
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.CalculationType</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.CalculationType createCalculationType()
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.CalculationTypeImpl();
    }

    /**
     * Create an instance of the specified Java value class.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.CalculationType</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.CalculationType createCalculationType(java.lang.String _value)
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.CalculationTypeImpl(_value);
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.TimeDriversC.TimeDriverType</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.TimeDriversC.TimeDriverType createTimeDriversCTimeDriverType()
        throws javax.xml.bind.JAXBException
    {
        // The result is an item for TimeDriversC.getTimeDriver(). There is no setter for that
        // list, so add the item to the live list returned by the getter to place it in the tree.
        return new de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl.TimeDriverTypeImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.TimephysUnit</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.TimephysUnit createTimephysUnit()
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.TimephysUnitImpl();
    }

    /**
     * Create an instance of the specified Java value class.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.TimephysUnit</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.TimephysUnit createTimephysUnit(java.lang.String _value)
        throws javax.xml.bind.JAXBException
    {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.TimephysUnitImpl(_value);
    }

    /**
     * Create an instance of the specified Java content interface.
     * @return
     *     a new instance of a <tt>de.alvifen.balance.costDriver.XMLClasses.TimeDriversC</tt>
     * @throws JAXBException
     *     if an error occurs
     * <p>
     */
    public de.alvifen.balance.costDriver.XMLClasses.TimeDriversC createTimeDriversC()
        throws javax.xml.bind.JAXBException
    {
        // TimeDriversC is not an element. For a root object holding time drivers use
        // createChildListTimeDrivers, whose interface extends TimeDriversC and is registered under
        // "ChildList_TimeDrivers".
        return new de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl();
    }

}
