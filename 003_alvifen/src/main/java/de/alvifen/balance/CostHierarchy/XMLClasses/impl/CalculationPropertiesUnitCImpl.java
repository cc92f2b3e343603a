/*
 * Maps a repeated CalculationPropertiesUnit XML element to Java objects and writes it back out.
 * The outer class keeps a list of CalculationPropertiesUnitTypeImpl entries. Its Unmarshaller
 * reacts to SAX-style enter, leave, attribute and text events, starts the nested type's
 * Unmarshaller for each unit's content, and appends the result to that list. The nested type keeps
 * one unit's six values. Its own Unmarshaller fills them in a fixed element order, and its
 * serializeBody writes them back in that same order. For each element, XMLSerializer calls follow
 * the order URIs, then attributes, then body. Validation builds a DocumentDeclaration from a
 * Grammar that is cached per class.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC;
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

@SuppressWarnings({"unchecked", "rawtypes"})
public class CalculationPropertiesUnitCImpl implements CalculationPropertiesUnitC, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    // Holds the unit entries in document order. In this class only the constructor assigns it, so
    // the getter and both serializer and unmarshaller work on the same list object.
    protected ListImpl _CalculationPropertiesUnit;
    public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);

    public CalculationPropertiesUnitCImpl() {
        _CalculationPropertiesUnit = new ListImpl(new ArrayList());
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (CalculationPropertiesUnitC.class);
    }

    // Returns the field itself, not a copy, so entries a caller adds are the ones serializeBody
    // writes. Each entry is cast to JAXBObject there, so a non-JAXBObject entry fails with
    // ClassCastException at serialization time.
    public List getCalculationPropertiesUnit() {
        return _CalculationPropertiesUnit;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CalculationPropertiesUnitCImpl.Unmarshaller(context);
    }

    // Writes one CalculationPropertiesUnit element per list entry, wrapping whatever that entry
    // serializes. For example, two entries give two sibling CalculationPropertiesUnit elements,
    // and an empty list writes nothing. Within each element, endNamespaceDecls must follow
    // childAsURIs and endAttributes must follow childAsAttributes before the body is written.
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _CalculationPropertiesUnit.size();
        for (;idx!= len; ++idx) {
            context.startElement("", "CalculationPropertiesUnit");
            // idx_0 and idx_1 are copies that are post-incremented only after get reads them, so
            // all three child calls read entry idx. The loop counter itself advances only in the
            // for header.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _CalculationPropertiesUnit.get(idx_0 ++)), "CalculationPropertiesUnit");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _CalculationPropertiesUnit.get(idx_1 ++)), "CalculationPropertiesUnit");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _CalculationPropertiesUnit.get(idx )), "CalculationPropertiesUnit");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _CalculationPropertiesUnit.size();
        for (;idx!= len; ++idx) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _CalculationPropertiesUnit.size();
        for (;idx!= len; ++idx) {
        }
    }

    public Class getPrimaryInterface() {
        return (de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC.class);
    }

    // Deserializes the schema fragment on the first call and stores it in the static field, so
    // later calls on any instance reuse it. Each call still returns a new REDocumentDeclaration
    // wrapping that shared grammar.
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // Shared by all outer-class instances and filled lazily by createRawValidator. The nested
    // class keeps a separate field of the same name.
    private static Grammar schemaFragment;

    // Holds one unit: a name, a cost-centre list, a simulation-unit list, tree properties, a
    // pool-administrator flag and an up-link string. Each is filled by its Unmarshaller or by
    // setters.
    public static class CalculationPropertiesUnitTypeImpl implements CalculationPropertiesUnitC.CalculationPropertiesUnitType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected CostHierarchyTreePropertiesC _CostHierarchyTreeProperties;
        protected CostCentresC _ChildListCostCentres;
        protected String _UpLinkToCostUnit;
        protected SimulationUnitsC _ChildListSimulationUnits;
        protected String _Name;
        /**
         * A primitive boolean cannot express "absent", so this flag records whether
         * _PoolAdministrator was ever given a value. Only setPoolAdministrator and eatText1 set
         * it, and each serialize method reports a missing-object error while it is false.
         */
        protected boolean has_PoolAdministrator;
        protected boolean _PoolAdministrator;
        public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (CalculationPropertiesUnitC.CalculationPropertiesUnitType.class);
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

        public String getUpLinkToCostUnit() {
            return _UpLinkToCostUnit;
        }

        public void setUpLinkToCostUnit(String value) {
            _UpLinkToCostUnit = value;
        }

        public SimulationUnitsC getChildListSimulationUnits() {
            return _ChildListSimulationUnits;
        }

        public void setChildListSimulationUnits(SimulationUnitsC value) {
            _ChildListSimulationUnits = value;
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            _Name = value;
        }

        public boolean isPoolAdministrator() {
            return _PoolAdministrator;
        }

        /**
         * Also marks the flag as present, so even setting false counts as supplied and suppresses
         * the missing-object error.
         */
        public void setPoolAdministrator(boolean value) {
            _PoolAdministrator = value;
            has_PoolAdministrator = true;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new CalculationPropertiesUnitCImpl.CalculationPropertiesUnitTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the children in the order name, ChildList_CostCentres, ChildList_SimulationUnits,
         * CostHierarchyTreeProperties, poolAdministrator, upLinkToCostUnit. This is the order the
         * Unmarshaller steps through in states 0, 3, 6, 9, 10 and 13, so changing one side breaks
         * round-tripping. A missing flag is reported first. If the serializer continues, the
         * field's default false is printed.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            if (!has_PoolAdministrator) {
                context.reportError(Util.createMissingObjectError(this, "PoolAdministrator"));
            }
            context.startElement("", "name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Conversion failures while printing text go to the runtime Util handler instead
                // of escaping from this method; the same pattern protects the other two text
                // values below.
                context.text(_Name, "Name");
            } catch (Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // A value that is an Element is handed straight to childAsBody with no wrapper written
            // here. Any other value gets a ChildList_CostCentres start and end tag written around
            // its URIs, attributes and body. The two later object children follow the same rule
            // with their own tag names.
            if (_ChildListCostCentres instanceof Element) {
                context.childAsBody(((JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
            } else {
                context.startElement("", "ChildList_CostCentres");
                context.childAsURIs(((JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
                context.endElement();
            }
            if (_ChildListSimulationUnits instanceof Element) {
                context.childAsBody(((JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
            } else {
                context.startElement("", "ChildList_SimulationUnits");
                context.childAsURIs(((JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
                context.endElement();
            }
            if (_CostHierarchyTreeProperties instanceof Element) {
                context.childAsBody(((JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            } else {
                context.startElement("", "CostHierarchyTreeProperties");
                context.childAsURIs(((JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endElement();
            }
            // The flag is printed through DatatypeConverter.printBoolean, so the element text is
            // the lexical boolean form produced by that converter.
            context.startElement("", "poolAdministrator");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean((_PoolAdministrator)), "PoolAdministrator");
            } catch (Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "upLinkToCostUnit");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_UpLinkToCostUnit, "UpLinkToCostUnit");
            } catch (Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * Only Element-typed children contribute attributes at this level. Wrapped children
         * already emit theirs inside their wrapper tag in serializeBody, and the three text
         * children carry none.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (!has_PoolAdministrator) {
                context.reportError(Util.createMissingObjectError(this, "PoolAdministrator"));
            }
            if (_ChildListCostCentres instanceof Element) {
                context.childAsAttributes(((JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
            }
            if (_ChildListSimulationUnits instanceof Element) {
                context.childAsAttributes(((JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
            }
            if (_CostHierarchyTreeProperties instanceof Element) {
                context.childAsAttributes(((JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            }
        }

        /**
         * Mirrors serializeAttributes: only Element-typed children add namespace URIs at this
         * level. The missing-flag check here is the same one serializeBody makes.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if (!has_PoolAdministrator) {
                context.reportError(Util.createMissingObjectError(this, "PoolAdministrator"));
            }
            if (_ChildListCostCentres instanceof Element) {
                context.childAsURIs(((JAXBObject) _ChildListCostCentres), "ChildListCostCentres");
            }
            if (_ChildListSimulationUnits instanceof Element) {
                context.childAsURIs(((JAXBObject) _ChildListSimulationUnits), "ChildListSimulationUnits");
            }
            if (_CostHierarchyTreeProperties instanceof Element) {
                context.childAsURIs(((JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            }
        }

        public Class getPrimaryInterface() {
            return (de.alvifen.balance.CostHierarchy.XMLClasses.CalculationPropertiesUnitC.CalculationPropertiesUnitType.class);
        }

        /**
         * Same lazy caching as the outer class, but it fills this nested class's own static
         * grammar field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reads one unit's content as a state machine. States 0 to 2 read name; 3 to 5 read the
         * cost-centre list; 6 to 8 read the simulation-unit list; 9, 17 and 18 read tree
         * properties; 10 to 12 read poolAdministrator; 13 to 15 read upLinkToCostUnit. State 16
         * means everything is read, and every later event is handed back to the parent handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-------------------");
            }

            /**
             * Starts through the public constructor, then overwrites the state so parsing can
             * begin in the middle of the sequence.
             */
            protected Unmarshaller(UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            /**
             * Returns the enclosing unit object, which is where every field assigned by this
             * handler lives.
             */
            public Object owner() {
                return (CalculationPropertiesUnitCImpl.CalculationPropertiesUnitTypeImpl.this);
            }

            /**
             * Names are compared with ==, which tests reference identity. A match therefore needs
             * the very same interned String instance that the literals use, not just equal text.
             * Events that match no case fall through to the base handler at the end.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            // Attributes pushed here are popped when name closes in state 2. That
                            // pairing keeps the context's attribute stack balanced; the other
                            // simple elements use the same push and pop pattern.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("ChildList_CostCentres" == ___local)&&("" == ___uri)) {
                            // The number passed to spawnChildFromEnterElement is the state to
                            // continue in afterwards. Here that is 6, so once the cost-centre
                            // child is done, the next element expected is
                            // ChildList_SimulationUnits.
                            _ChildListCostCentres = ((ChildListCostCentresImpl) spawnChildFromEnterElement((ChildListCostCentresImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_CostCentres" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        // Inside the wrapper, both branches do the same thing: any element,
                        // CostCentre or not, starts a CostCentresCImpl child and resumes at 5,
                        // where the wrapper's closing tag is expected.
                        if (("CostCentre" == ___local)&&("" == ___uri)) {
                            _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterElement((CostCentresCImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterElement((CostCentresCImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  6 :
                        if (("ChildList_SimulationUnits" == ___local)&&("" == ___uri)) {
                            // The simulation-unit list follows the same pattern as the cost-centre
                            // list, resuming at 9 so that CostHierarchyTreeProperties comes next.
                            _ChildListSimulationUnits = ((ChildListSimulationUnitsImpl) spawnChildFromEnterElement((ChildListSimulationUnitsImpl.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_SimulationUnits" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        // Any element inside the simulation-unit wrapper starts a
                        // SimulationUnitsCImpl child and resumes at 8, where the closing wrapper
                        // tag is awaited.
                        if (("SimulationUnit" == ___local)&&("" == ___uri)) {
                            _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterElement((SimulationUnitsCImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterElement((SimulationUnitsCImpl.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  9 :
                        if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
                            // The tree-properties child resumes at 10, the state that waits for
                            // the poolAdministrator start tag.
                            _CostHierarchyTreeProperties = ((CostHierarchyTreePropertiesImpl) spawnChildFromEnterElement((CostHierarchyTreePropertiesImpl.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("poolAdministrator" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        break;
                    case  13 :
                        if (("upLinkToCostUnit" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        break;
                    case  16 :
                        // State 16 is reached only after upLinkToCostUnit has closed. The next
                        // event, normally the closing CalculationPropertiesUnit tag, is handed
                        // back so the outer handler can process it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  17 :
                        if (("" == ___local)&&("" == ___uri)) {
                            _CostHierarchyTreeProperties = ((CostHierarchyTreePropertiesCImpl) spawnChildFromEnterElement((CostHierarchyTreePropertiesCImpl.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Each closing tag of a simple element or wrapper pops its attributes and advances.
             * The steps are 2 to 3, 5 to 6, 8 to 9, 12 to 13, 15 to 16 and 18 to 10.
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
                    case  4 :
                        // A closing tag that arrives while the handler is still in state 4, such
                        // as an empty wrapper, still spawns and assigns a CostCentresCImpl child.
                        // The parallel step for the simulation-unit list follows below.
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromLeaveElement((CostCentresCImpl.class), 5, ___uri, ___local, ___qname));
                        return ;
                    case  5 :
                        if (("ChildList_CostCentres" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  7 :
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromLeaveElement((SimulationUnitsCImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        if (("ChildList_SimulationUnits" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("poolAdministrator" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("upLinkToCostUnit" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 16;
                            return ;
                        }
                        break;
                    case  16 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  18 :
                        if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            // Closing the alternate tree-properties path returns to state 10, the
                            // same point the direct path in state 9 reaches, so poolAdministrator
                            // is read next either way.
                            state = 10;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * An attribute seen inside either list wrapper also starts that list's child handler,
             * with the same resume states as for elements. In state 16 it goes back to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  4 :
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterAttribute((CostCentresCImpl.class), 5, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterAttribute((SimulationUnitsCImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  16 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors enterAttribute for the end of an attribute, so the list children and the
             * parent hand-off see both events of each attribute.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  4 :
                        _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromLeaveAttribute((CostCentresCImpl.class), 5, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromLeaveAttribute((SimulationUnitsCImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  16 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Only states 1, 11 and 14 consume text, and each advances one step to await its
             * closing tag. Text inside the list wrappers starts their children. Text in any other
             * state hits default and is dropped, because nothing follows the switch.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            eatText3(value);
                            state = 2;
                            return ;
                        case  4 :
                            _ChildListCostCentres = ((CostCentresCImpl) spawnChildFromText((CostCentresCImpl.class), 5, value));
                            return ;
                        case  7 :
                            _ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromText((SimulationUnitsCImpl.class), 8, value));
                            return ;
                        case  11 :
                            eatText1(value);
                            state = 12;
                            return ;
                        case  14 :
                            eatText2(value);
                            state = 15;
                            return ;
                        case  16 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            break;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from any branch, including the value conversions, is
                    // routed to handleUnexpectedTextException instead of propagating.
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Collapses whitespace before parsing, so text such as "  true \n" is reduced to
             * "true" and parsed as true. has_PoolAdministrator is set only after parseBoolean
             * returns, so a conversion that throws leaves the flag unset.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _PoolAdministrator = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                    has_PoolAdministrator = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the text as received, with no whitespace processing, unlike the boolean
             * element.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _UpLinkToCostUnit = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Like eatText2, keeps the name text exactly as the handler receives it.
             */
            private void eatText3(String value)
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

    // Reads the sequence of CalculationPropertiesUnit elements. State 0 is the start, 1 is inside
    // a unit waiting for its name, 2 is after that unit's content, and 3 is between units. From
    // state 3, anything other than another unit start goes back to the parent.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            // The base constructor receives this handler's context along with a fixed string
            // argument; the state starts at its initial value and is changed only by the handlers
            // below.
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        public Object owner() {
            return CalculationPropertiesUnitCImpl.this;
        }

        /**
         * The do-while lets state 0 switch to 3 and run the same event again through the switch,
         * without recursion. An element other than CalculationPropertiesUnit at the start
         * therefore ends this handler at once, which allows an empty list.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        if (("CalculationPropertiesUnit" == ___local)&&("" == ___uri)) {
                            // Pushed once per unit; the matching pop happens when that unit's
                            // closing tag arrives in state 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("CalculationPropertiesUnit" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            // The name element begins a unit's content, so it is passed to a new
                            // nested handler that resumes this one at 2. The new object is added
                            // to the list right away. For example, two consecutive units run 0, 1,
                            // 2, 3, 1, 2, 3, and the list ends with two entries.
                            _CalculationPropertiesUnit.add(((CalculationPropertiesUnitCImpl.CalculationPropertiesUnitTypeImpl) spawnChildFromEnterElement((CalculationPropertiesUnitCImpl.CalculationPropertiesUnitTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                // Reached only from a case that matched nothing. It leaves the loop so the event
                // goes to the base handler.
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Closing a unit pops its attributes and moves to 3. A closing tag in state 0 means no
         * units were present; it is re-run as state 3 and handed back to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  2 :
                        if (("CalculationPropertiesUnit" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    default:
                        break;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes are never consumed here. In state 0 or 3 they mark the end of this list and
         * go back to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    default:
                        break;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Follows enterAttribute, so the parent also gets the closing side of each attribute once
         * this list has ended.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    default:
                        break;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 0 or 3 ends the list and is handed back to the parent. Text in states 1
         * and 2 matches no case and is dropped. A RuntimeException on the way is reported through
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                        default:
                            break;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
