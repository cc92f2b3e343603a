/*
 * Maps a list of cost-centre XML elements to Java objects and back, using the JAXB runtime types
 * it imports. The outer class keeps a list of CostCentreTypeImpl entries. When writing, it wraps
 * each entry in a CostCentre element and lets the entry write its own URIs, attributes and body.
 * When reading, its Unmarshaller walks a run of CostCentre elements and starts a
 * CostCentreTypeImpl handler for each one. Each entry holds a name, a number with a has_Number
 * flag and six child objects. It writes these in a fixed order, and its Unmarshaller reads that
 * same order as numbered states. Nested ChildList_CostCentres make the tree recursive.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC;
import de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC;
import de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * List holder for cost centres. It serves as the binding object for its interface, the serializer
 * for its XML body and the source of a state-machine unmarshaller.
 */
public class CostCentresCImpl implements CostCentresC, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * Holds the cost-centre entries in document order. The Unmarshaller appends CostCentreTypeImpl
     * objects here, and serializeBody writes them back in index order.
     */
    protected ListImpl _CostCentre = new ListImpl(new ArrayList());
    public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances because the field is static. It is filled on the first
     * createRawValidator call, and later calls reuse it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Cache for the interface Class object. It is shared by PRIMARY_INTERFACE_CLASS and
     * getPrimaryInterface, so whichever runs first fills it for both.
     */
    static java.lang.Class costCentresCClass;

    /**
     * Looks up the interface by name only while the cache is null. A ClassNotFoundException
     * becomes a NoClassDefFoundError, which is an unchecked Error, so callers need no throws
     * clause.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (costCentresCClass == null) {
            try {
                costCentresCClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return costCentresCClass;
    }

    /**
     * Returns the field itself, not a copy. Entries that callers add or remove through it are
     * exactly what serializeBody writes out later.
     */
    public List getCostCentre() {
        return _CostCentre;
    }

    /**
     * Each call makes a new handler bound to this instance, so the entries it reads land in this
     * object's _CostCentre list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CostCentresCImpl.Unmarshaller(context);
    }

    /**
     * Writes one CostCentre element per entry in the empty namespace. For each one it calls the
     * entry's URI, attribute and body parts, in that order. The order matters because namespace
     * declarations must come before endNamespaceDecls, and attributes before endAttributes. With
     * two entries the loop runs for idx 0 and then idx 1, and stops when idx equals len.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _CostCentre.size();
        while (idx != len) {
            context.startElement("", "CostCentre");
            // The post-increment moves idx forward here. The next two calls therefore use idx - 1
            // to reach the same entry. On the first pass get(0) is read three times and idx ends
            // at 1.
            context.childAsURIs(((JAXBObject)((JAXBObject) _CostCentre.get((idx ++)))), "CostCentre");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)((JAXBObject) _CostCentre.get((idx- 1)))), "CostCentre");
            context.endAttributes();
            context.childAsBody(((JAXBObject)((JAXBObject) _CostCentre.get((idx- 1)))), "CostCentre");
            context.endElement();
        }
    }

    /**
     * Writes nothing at list level. Each entry's attributes are written inside its own CostCentre
     * element by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _CostCentre.size();
        while (idx != len) {
            idx += 1;
        }
    }

    /**
     * Declares no namespaces at list level. Each entry's URIs are emitted inside its own
     * CostCentre element during serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _CostCentre.size();
        while (idx != len) {
            idx += 1;
        }
    }

    /**
     * Same lazy lookup as PRIMARY_INTERFACE_CLASS, sharing the static cache field.
     */
    public Class getPrimaryInterface() {
        if (costCentresCClass == null) {
            try {
                costCentresCClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return costCentresCClass;
    }

    /**
     * Returns a new MSV REDocumentDeclaration on every call. The underlying grammar is
     * deserialized only while the static field is still null.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * One cost centre: a name, an int number and six child objects. Each child may be written
     * either as its own Element or wrapped in a ChildList_ tag chosen here.
     */
    public static class CostCentreTypeImpl implements CostCentresC.CostCentreType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
        protected CostParametersC _ChildListCostParameters;
        protected CostHierarchyTreePropertiesC _CostHierarchyTreeProperties;
        protected CostCentresC _ChildListCostCentres;
        protected SimulationUnitsC _ChildListSimulationUnits;
        /**
         * Records whether _Number was ever assigned, because an int defaults to 0 and 0 cannot
         * tell "unset" apart from "zero". setNumber and eatText1 set it, and every serialize
         * method reports a missing-object error while it is false.
         */
        protected boolean has_Number;
        protected int _Number;
        protected CalculationPropertiesUnitC _ChildListCalculationPropertiesUnits;
        /**
         * Text of the name element, stored exactly as received. It stays null until setName or the
         * Unmarshaller assigns it.
         */
        protected String _Name;
        protected KeyValuesC _ChildListKeyValues;
        public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;
        /**
         * Class cache for this nested type, separate from the outer class's cache.
         */
        static java.lang.Class costCentreTypeClass;

        /**
         * Loads the nested interface by its binary name, with $ separating outer and inner names.
         * The result is cached in costCentreTypeClass.
         */
        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            if (costCentreTypeClass == null) {
                try {
                    costCentreTypeClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC$CostCentreType");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            return costCentreTypeClass;
        }

        public CostParametersC getChildListCostParameters() {
            return _ChildListCostParameters;
        }

        public void setChildListCostParameters(CostParametersC value) {
            _ChildListCostParameters = value;
        }

        public CostHierarchyTreePropertiesC getCostHierarchyTreeProperties() {
            return _CostHierarchyTreeProperties;
        }

        public void setCostHierarchyTreeProperties(CostHierarchyTreePropertiesC value) {
            _CostHierarchyTreeProperties = value;
        }

        public CostCentresC getChildListCostCentres() {
            return _ChildListCostCentres;
        }

        public void setChildListCostCentres(CostCentresC value) {
            _ChildListCostCentres = value;
        }

        public SimulationUnitsC getChildListSimulationUnits() {
            return _ChildListSimulationUnits;
        }

        public void setChildListSimulationUnits(SimulationUnitsC value) {
            _ChildListSimulationUnits = value;
        }

        /**
         * Returns 0 when no number was ever set. Only has_Number tells that case apart from a real
         * 0.
         */
        public int getNumber() {
            return _Number;
        }

        /**
         * Also flips has_Number to true. No shown method sets it back to false.
         */
        public void setNumber(int value) {
            _Number = value;
            has_Number = true;
        }

        public CalculationPropertiesUnitC getChildListCalculationPropertiesUnits() {
            return _ChildListCalculationPropertiesUnits;
        }

        public void setChildListCalculationPropertiesUnits(CalculationPropertiesUnitC value) {
            _ChildListCalculationPropertiesUnits = value;
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            _Name = value;
        }

        public KeyValuesC getChildListKeyValues() {
            return _ChildListKeyValues;
        }

        public void setChildListKeyValues(KeyValuesC value) {
            _ChildListKeyValues = value;
        }

        /**
         * Gives a new handler that fills the fields of this instance as parse events arrive.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new CostCentresCImpl.CostCentreTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the children in this order: name, ChildList_CostCentres,
         * ChildList_SimulationUnits, CostHierarchyTreeProperties, number,
         * ChildList_CostParameters, ChildList_CalculationPropertiesUnits, ChildList_KeyValues. The
         * Unmarshaller's states expect exactly this sequence. Changing the order on one side alone
         * breaks round-tripping.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // The missing number goes to the context as an error. If reporting does not throw,
            // writing carries on and the number element later holds the default 0.
            if (!has_Number) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Number"));
            }
            context.startElement("", "name");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure while printing the name goes to handlePrintConversionException
            // with this object and the context. It does not escape as a raw exception.
            try {
                context.text(_Name, "Name");
            } catch (Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // A child that is itself an Element writes its own start and end tags, so only its
            // body is delegated. Any other child gets a ChildList_CostCentres wrapper opened here,
            // with its URIs, attributes and body written inside it.
            if (_ChildListCostCentres instanceof Element) {
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListCostCentres)), "ChildListCostCentres");
            } else {
                context.startElement("", "ChildList_CostCentres");
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListCostCentres)), "ChildListCostCentres");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListCostCentres)), "ChildListCostCentres");
                context.endAttributes();
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListCostCentres)), "ChildListCostCentres");
                context.endElement();
            }
            // Simulation units follow the cost-centre child list. This matches the Unmarshaller
            // moving from state 4 to state 5.
            if (_ChildListSimulationUnits instanceof Element) {
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListSimulationUnits)), "ChildListSimulationUnits");
            } else {
                context.startElement("", "ChildList_SimulationUnits");
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListSimulationUnits)), "ChildListSimulationUnits");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListSimulationUnits)), "ChildListSimulationUnits");
                context.endAttributes();
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListSimulationUnits)), "ChildListSimulationUnits");
                context.endElement();
            }
            // This child's wrapper tag has no ChildList_ prefix. The Unmarshaller matches it in
            // state 5 under the same name.
            if (_CostHierarchyTreeProperties instanceof Element) {
                context.childAsBody(((JAXBObject)((JAXBObject) _CostHierarchyTreeProperties)), "CostHierarchyTreeProperties");
            } else {
                context.startElement("", "CostHierarchyTreeProperties");
                context.childAsURIs(((JAXBObject)((JAXBObject) _CostHierarchyTreeProperties)), "CostHierarchyTreeProperties");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject)((JAXBObject) _CostHierarchyTreeProperties)), "CostHierarchyTreeProperties");
                context.endAttributes();
                context.childAsBody(((JAXBObject)((JAXBObject) _CostHierarchyTreeProperties)), "CostHierarchyTreeProperties");
                context.endElement();
            }
            // The number element is always written, even when has_Number is false. In that case it
            // holds "0".
            context.startElement("", "number");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printInt renders the int in XML Schema lexical form, for example 42 becomes
                // "42".
                context.text(DatatypeConverter.printInt(_Number), "Number");
            } catch (Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // Cost parameters come right after number, matching the Unmarshaller's step from state
            // 11 to state 14.
            if (_ChildListCostParameters instanceof Element) {
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListCostParameters)), "ChildListCostParameters");
            } else {
                context.startElement("", "ChildList_CostParameters");
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListCostParameters)), "ChildListCostParameters");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListCostParameters)), "ChildListCostParameters");
                context.endAttributes();
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListCostParameters)), "ChildListCostParameters");
                context.endElement();
            }
            if (_ChildListCalculationPropertiesUnits instanceof Element) {
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListCalculationPropertiesUnits)), "ChildListCalculationPropertiesUnits");
            } else {
                context.startElement("", "ChildList_CalculationPropertiesUnits");
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListCalculationPropertiesUnits)), "ChildListCalculationPropertiesUnits");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListCalculationPropertiesUnits)), "ChildListCalculationPropertiesUnits");
                context.endAttributes();
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListCalculationPropertiesUnits)), "ChildListCalculationPropertiesUnits");
                context.endElement();
            }
            // Key values are the last child. After reading them the Unmarshaller reaches state 20
            // and hands control back to its parent.
            if (_ChildListKeyValues instanceof Element) {
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListKeyValues)), "ChildListKeyValues");
            } else {
                context.startElement("", "ChildList_KeyValues");
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListKeyValues)), "ChildListKeyValues");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListKeyValues)), "ChildListKeyValues");
                context.endAttributes();
                context.childAsBody(((JAXBObject)((JAXBObject) _ChildListKeyValues)), "ChildListKeyValues");
                context.endElement();
            }
        }

        /**
         * Only children that are Elements contribute here. Wrapped children have their attributes
         * written inside their own ChildList_ tags in serializeBody. The missing-number check is
         * repeated so the error is also reported during this phase.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (!has_Number) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Number"));
            }
            if (_ChildListCostCentres instanceof Element) {
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListCostCentres)), "ChildListCostCentres");
            }
            if (_ChildListSimulationUnits instanceof Element) {
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListSimulationUnits)), "ChildListSimulationUnits");
            }
            if (_CostHierarchyTreeProperties instanceof Element) {
                context.childAsAttributes(((JAXBObject)((JAXBObject) _CostHierarchyTreeProperties)), "CostHierarchyTreeProperties");
            }
            if (_ChildListCostParameters instanceof Element) {
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListCostParameters)), "ChildListCostParameters");
            }
            if (_ChildListCalculationPropertiesUnits instanceof Element) {
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListCalculationPropertiesUnits)), "ChildListCalculationPropertiesUnits");
            }
            if (_ChildListKeyValues instanceof Element) {
                context.childAsAttributes(((JAXBObject)((JAXBObject) _ChildListKeyValues)), "ChildListKeyValues");
            }
        }

        /**
         * Mirrors serializeAttributes for namespace URIs: only Element children are asked for
         * their declarations at this level.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if (!has_Number) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Number"));
            }
            if (_ChildListCostCentres instanceof Element) {
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListCostCentres)), "ChildListCostCentres");
            }
            if (_ChildListSimulationUnits instanceof Element) {
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListSimulationUnits)), "ChildListSimulationUnits");
            }
            if (_CostHierarchyTreeProperties instanceof Element) {
                context.childAsURIs(((JAXBObject)((JAXBObject) _CostHierarchyTreeProperties)), "CostHierarchyTreeProperties");
            }
            if (_ChildListCostParameters instanceof Element) {
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListCostParameters)), "ChildListCostParameters");
            }
            if (_ChildListCalculationPropertiesUnits instanceof Element) {
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListCalculationPropertiesUnits)), "ChildListCalculationPropertiesUnits");
            }
            if (_ChildListKeyValues instanceof Element) {
                context.childAsURIs(((JAXBObject)((JAXBObject) _ChildListKeyValues)), "ChildListKeyValues");
            }
        }

        /**
         * Same lazy, shared lookup as PRIMARY_INTERFACE_CLASS for this nested type.
         */
        public Class getPrimaryInterface() {
            if (costCentreTypeClass == null) {
                try {
                    costCentreTypeClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC$CostCentreType");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            return costCentreTypeClass;
        }

        /**
         * Each call wraps the static grammar in a fresh REDocumentDeclaration. The grammar itself
         * is deserialized only while the field is null.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        // State machine reading name, child lists and number of one cost centre in schema order
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-------------------------");
            }

            /**
             * Lets a caller resume parsing at a chosen state. state is assigned after
             * this(context) returns, so startState wins over whatever the base constructor set up.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The object being filled. Every field assignment in this handler goes to this
             * enclosing CostCentreTypeImpl.
             */
            public Object owner() {
                return (CostCentreTypeImpl.this);
            }

            /**
             * Drives the main path of states. 0 expects name and moves to 1. 3 expects
             * ChildList_CostCentres and resumes at 4. 4 takes simulation units and resumes at 5. 5
             * takes CostHierarchyTreeProperties and resumes at 8. 8 expects number and moves to 9.
             * 11 takes cost parameters and resumes at 14. 14 takes calculation units and resumes
             * at 17. 17 takes key values and resumes at 20. Names are compared with ==, which only
             * matches when the incoming strings are the same interned instances as the literals.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0 : 
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 : 
                        if (("ChildList_CostCentres" == ___local)&&("" == ___uri)) {
                            // A ChildListCostCentresImpl handler takes over and consumes the whole
                            // wrapper element. When it gives control back, this handler continues
                            // in state 4 and the field holds the object it built.
                            _ChildListCostCentres = ((ChildListCostCentresImpl) spawnChildFromEnterElement((ChildListCostCentresImpl.class), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_CostCentres" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 23;
                            return ;
                        }
                        break;
                    case  4 : 
                        if (("ChildList_SimulationUnits" == ___local)&&("" == ___uri)) {
                            _ChildListSimulationUnits = ((ChildListSimulationUnitsImpl) spawnChildFromEnterElement((ChildListSimulationUnitsImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_SimulationUnits" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 21;
                            return ;
                        }
                        break;
                    case  5 : 
                        if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
                            _CostHierarchyTreeProperties = ((CostHierarchyTreePropertiesImpl) spawnChildFromEnterElement((CostHierarchyTreePropertiesImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 : 
                        if (("" == ___local)&&("" == ___uri)) {
                            _CostHierarchyTreeProperties = ((CostHierarchyTreePropertiesCImpl) spawnChildFromEnterElement((CostHierarchyTreePropertiesCImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  8 : 
                        if (("number" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        break;
                    case  11 : 
                        if (("ChildList_CostParameters" == ___local)&&("" == ___uri)) {
                            _ChildListCostParameters = ((ChildListCostParametersImpl) spawnChildFromEnterElement((ChildListCostParametersImpl.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_CostParameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 : 
                        if (("CostParameter" == ___local)&&("" == ___uri)) {
                            // In state 12 every start tag, whether it is CostParameter or not,
                            // goes to a new CostParametersCImpl handler that resumes this machine
                            // at 13.
                            _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromEnterElement((CostParametersCImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromEnterElement((CostParametersCImpl.class), 13, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  14 : 
                        if (("ChildList_CalculationPropertiesUnits" == ___local)&&("" == ___uri)) {
                            _ChildListCalculationPropertiesUnits = ((ChildListCalculationPropertiesUnitsImpl) spawnChildFromEnterElement((ChildListCalculationPropertiesUnitsImpl.class), 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_CalculationPropertiesUnits" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 : 
                        if (("CalculationPropertiesUnit" == ___local)&&("" == ___uri)) {
                            // State 15 hands any start tag to a CalculationPropertiesUnitCImpl
                            // handler. That handler returns to state 16, where the closing wrapper
                            // tag leads on to 17.
                            _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromEnterElement((CalculationPropertiesUnitCImpl.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromEnterElement((CalculationPropertiesUnitCImpl.class), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  17 : 
                        if (("ChildList_KeyValues" == ___local)&&("" == ___uri)) {
                            _ChildListKeyValues = ((ChildListKeyValuesImpl) spawnChildFromEnterElement((ChildListKeyValuesImpl.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_KeyValues" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 : 
                        if (("KeyValue" == ___local)&&("" == ___uri)) {
                            // State 18 hands any start tag to a KeyValuesCImpl handler, resuming
                            // at 19. The closing ChildList_KeyValues then moves the machine to 20.
                            _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromEnterElement((KeyValuesCImpl.class), 19, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromEnterElement((KeyValuesCImpl.class), 19, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  20 : 
                        // Everything in this entry has been read, so the event goes back to the
                        // parent handler. For example, the outer list Unmarshaller, waiting in
                        // state 2, then receives the closing CostCentre tag.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  21 : 
                        if (("SimulationUnit" == ___local)&&("" == ___uri)) {
                            // State 21 hands any start tag to a SimulationUnitsCImpl handler. Its
                            // result becomes _ChildListSimulationUnits, and the closing wrapper in
                            // state 22 returns the machine to state 5.
                            _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterElement((SimulationUnitsCImpl.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterElement((SimulationUnitsCImpl.class), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  23 : 
                        if (("CostCentre" == ___local)&&("" == ___uri)) {
                            // State 23 starts a nested CostCentresCImpl for the inner cost-centre
                            // list. This is the recursion: that list in turn spawns
                            // CostCentreTypeImpl entries, which can hold further lists.
                            _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterElement((CostCentresCImpl.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterElement((CostCentresCImpl.class), 24, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // A start tag that fits no case is left to the base class.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Closing tags advance the main path. In state 2, </name> moves to 3. In state 10,
             * </number> moves to 11. The wrapper closes in states 13, 16, 19, 22 and 24 lead on to
             * 14, 17, 20, 5 and 4. Each step pops the attributes pushed when the element opened.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  2 : 
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  7 : 
                        if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 8;
                            return ;
                        }
                        break;
                    case  10 : 
                        if (("number" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 11;
                            return ;
                        }
                        break;
                    case  12 : 
                        // In a spawn state even a closing tag creates the child handler, so a list
                        // wrapper closing with no entries still gets an object of the expected
                        // type.
                        _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromLeaveElement((CostParametersCImpl.class), 13, ___uri, ___local, ___qname));
                        return ;
                    case  13 : 
                        if (("ChildList_CostParameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 14;
                            return ;
                        }
                        break;
                    case  15 : 
                        _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromLeaveElement((CalculationPropertiesUnitCImpl.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  16 : 
                        if (("ChildList_CalculationPropertiesUnits" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 17;
                            return ;
                        }
                        break;
                    case  18 : 
                        _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromLeaveElement((KeyValuesCImpl.class), 19, ___uri, ___local, ___qname));
                        return ;
                    case  19 : 
                        if (("ChildList_KeyValues" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 20;
                            return ;
                        }
                        break;
                    case  20 : 
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  21 : 
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromLeaveElement((SimulationUnitsCImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  22 : 
                        if (("ChildList_SimulationUnits" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 5;
                            return ;
                        }
                        break;
                    case  23 : 
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromLeaveElement((CostCentresCImpl.class), 24, ___uri, ___local, ___qname));
                        return ;
                    case  24 : 
                        if (("ChildList_CostCentres" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * A cost centre reads no attributes of its own. Attributes are only passed to a child
             * handler in the spawn states, or back to the parent in state 20. Anything else goes
             * to the base class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  12 : 
                        _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromEnterAttribute((CostParametersCImpl.class), 13, ___uri, ___local, ___qname));
                        return ;
                    case  15 : 
                        _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromEnterAttribute((CalculationPropertiesUnitCImpl.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  18 : 
                        _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromEnterAttribute((KeyValuesCImpl.class), 19, ___uri, ___local, ___qname));
                        return ;
                    case  20 : 
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  21 : 
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterAttribute((SimulationUnitsCImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  23 : 
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterAttribute((CostCentresCImpl.class), 24, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Uses the same state-to-child mapping as enterAttribute, so attribute events pair up
             * with the handler that received the opening attribute.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  12 : 
                        _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromLeaveAttribute((CostParametersCImpl.class), 13, ___uri, ___local, ___qname));
                        return ;
                    case  15 : 
                        _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromLeaveAttribute((CalculationPropertiesUnitCImpl.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  18 : 
                        _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromLeaveAttribute((KeyValuesCImpl.class), 19, ___uri, ___local, ___qname));
                        return ;
                    case  20 : 
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  21 : 
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromLeaveAttribute((SimulationUnitsCImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  23 : 
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromLeaveAttribute((CostCentresCImpl.class), 24, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 becomes the name and moves to 2. Text in state 9 becomes the number
             * and moves to 10. Spawn states pass text to a new child handler. Text arriving in any
             * other state, such as between child elements, is dropped with no error and no state
             * change. A RuntimeException raised inside is routed to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 : 
                            eatText2(value);
                            state = 2;
                            return ;
                        case  9 : 
                            eatText1(value);
                            state = 10;
                            return ;
                        case  12 : 
                            _ChildListCostParameters = ((CostParametersCImpl) spawnChildFromText((CostParametersCImpl.class), 13, value));
                            return ;
                        case  15 : 
                            _ChildListCalculationPropertiesUnits = ((CalculationPropertiesUnitCImpl) spawnChildFromText((CalculationPropertiesUnitCImpl.class), 16, value));
                            return ;
                        case  18 : 
                            _ChildListKeyValues = ((KeyValuesCImpl) spawnChildFromText((KeyValuesCImpl.class), 19, value));
                            return ;
                        case  20 : 
                            revertToParentFromText(value);
                            return ;
                        case  21 : 
                            _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromText((SimulationUnitsCImpl.class), 22, value));
                            return ;
                        case  23 : 
                            _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromText((CostCentresCImpl.class), 24, value));
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Collapses whitespace before parsing, so " 42\n" becomes "42" and then 42, and
             * has_Number turns true. Text that is not a valid int, such as "4x", or too large,
             * such as "3000000000", makes parseInt throw. That goes to
             * handleParseConversionException and leaves has_Number as it was.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _Number = DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    has_Number = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the name text as is, with no whitespace collapsing, so " A " keeps its
             * spaces.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _Name = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }
        }

    }

    /**
     * Reads a sequence of CostCentre elements using four states. 0 is the start. In 1 a CostCentre
     * is open and its name is expected. In 2 the entry has been read and its closing tag is
     * awaited. In 3 the machine sits between entries or at the end. The while loops let a state
     * switch to another and run the switch again on the same event.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The list that receives the entries, which is the enclosing CostCentresCImpl.
         */
        public Object owner() {
            return (CostCentresCImpl.this);
        }

        /**
         * Each opening CostCentre pushes its attributes and moves to 1. The name element that
         * follows starts a child CostCentreTypeImpl handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  1 : 
                        if (("name" == ___local)&&("" == ___uri)) {
                            // The entry joins the list as soon as its name tag starts. Its fields
                            // are filled by the later events that its own handler consumes.
                            // Control returns here in state 2.
                            _CostCentre.add(((CostCentresCImpl.CostCentreTypeImpl) spawnChildFromEnterElement((CostCentresCImpl.CostCentreTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  0 : 
                        if (("CostCentre" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // A first tag other than CostCentre means the list is empty. Moving to 3
                        // and continuing re-checks the same tag there, and then hands it to the
                        // parent.
                        state = 3;
                        continue;
                    case  3 : 
                        if (("CostCentre" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any tag other than another CostCentre ends the list. The parent receives
                        // that same start tag.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * In state 2, the closing CostCentre pops its attributes and moves to 3, ready for the
         * next entry. An end tag in state 0 means an empty list. It passes through 3 and goes to
         * the parent, for example when a ChildList_CostCentres wrapper closes with no entries
         * inside.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 : 
                        if (("CostCentre" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 : 
                        state = 3;
                        continue;
                    case  3 : 
                        // The closing tag belongs to the enclosing element, so it is passed up
                        // unchanged.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * The list has no attributes of its own. In state 0 or 3 an attribute ends the list and
         * goes to the parent. In state 1 or 2 it reaches the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 : 
                        state = 3;
                        continue;
                    case  3 : 
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Same routing as enterAttribute, so opening and closing attribute events reach the same
         * handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 : 
                        state = 3;
                        continue;
                    case  3 : 
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text at list level is never stored. In state 0 or 3 it goes to the parent. In state 1 or
         * 2 it falls out of the loop and is dropped. A RuntimeException raised while it is passed
         * on is reported through handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 : 
                            state = 3;
                            continue;
                        case  3 : 
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
