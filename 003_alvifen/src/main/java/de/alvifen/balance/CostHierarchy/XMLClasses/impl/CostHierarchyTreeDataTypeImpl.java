/*
 * Maps an XML element holding two child lists to Java objects and writes it back out. The inner
 * Unmarshaller reads it as a state machine driven by parser events. It hands each list to a child
 * handler and stores the object that comes back in one of the two fields. serializeURIs,
 * serializeAttributes and serializeBody write the same two lists, and in both directions the
 * simulation-units list comes before the cost-centres list. Validation uses a schema grammar that
 * is built on the first request and held in a static field shared by every instance.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.alvifen.balance.CostHierarchy.XMLClasses.CostCentresC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreeDataType;
import de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnitsC;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CostHierarchyTreeDataTypeImpl implements CostHierarchyTreeDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set by the unmarshaller once the cost-centres list has been read, and written second by
     * serializeBody.
     */
    protected CostCentresC _ChildListCostCentres;
    /**
     * Set by the unmarshaller from the first list in the input, and written first by
     * serializeBody.
     */
    protected SimulationUnitsC _ChildListSimulationUnits;
    public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);
    /**
     * Built lazily by createRawValidator; later calls reuse it once it is non-null.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (CostHierarchyTreeDataType.class);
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

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CostHierarchyTreeDataTypeImpl.Unmarshaller(context);
    }

    /**
     * A child that is itself an element object writes its own tags, so only its body is delegated.
     * Any other child is wrapped here in a ChildList_ element with an empty namespace. The
     * serializer calls must keep this order: start element, URIs, endNamespaceDecls, attributes,
     * endAttributes, body, endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (((this._ChildListSimulationUnits) instanceof javax.xml.bind.Element)) {
            context.childAsBody(((JAXBObject) this._ChildListSimulationUnits), "ChildListSimulationUnits");
        } else {
            context.startElement("", "ChildList_SimulationUnits");
            context.childAsURIs(((JAXBObject) this._ChildListSimulationUnits), "ChildListSimulationUnits");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._ChildListSimulationUnits), "ChildListSimulationUnits");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._ChildListSimulationUnits), "ChildListSimulationUnits");
            context.endElement();
        }
        if (((this._ChildListCostCentres) instanceof javax.xml.bind.Element)) {
            context.childAsBody(((JAXBObject) this._ChildListCostCentres), "ChildListCostCentres");
        } else {
            context.startElement("", "ChildList_CostCentres");
            context.childAsURIs(((JAXBObject) this._ChildListCostCentres), "ChildListCostCentres");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._ChildListCostCentres), "ChildListCostCentres");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._ChildListCostCentres), "ChildListCostCentres");
            context.endElement();
        }
    }

    /**
     * Only element-object children add anything here. A non-element child's attributes belong on
     * the wrapper element opened in serializeBody, not on this element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (((this._ChildListSimulationUnits) instanceof javax.xml.bind.Element)) {
            context.childAsAttributes(((JAXBObject) this._ChildListSimulationUnits), "ChildListSimulationUnits");
        }
        if (((this._ChildListCostCentres) instanceof javax.xml.bind.Element)) {
            context.childAsAttributes(((JAXBObject) this._ChildListCostCentres), "ChildListCostCentres");
        }
    }

    /**
     * Uses the same split as serializeAttributes: non-element children declare their URIs inside
     * their wrapper in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (((this._ChildListSimulationUnits) instanceof javax.xml.bind.Element)) {
            context.childAsURIs(((JAXBObject) this._ChildListSimulationUnits), "ChildListSimulationUnits");
        }
        if (((this._ChildListCostCentres) instanceof javax.xml.bind.Element)) {
            context.childAsURIs(((JAXBObject) this._ChildListCostCentres), "ChildListCostCentres");
        }
    }

    public Class getPrimaryInterface() {
        return (CostHierarchyTreeDataType.class);
    }

    /**
     * Each call returns a new declaration, but all of them share the single cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }


    /**
     * State 0 expects ChildList_SimulationUnits, state 1 expects ChildList_CostCentres, and state
     * 4 means both lists are done. States 5 and 2 start the content object for a wrapper consumed
     * by this handler, and states 6 and 3 wait for that wrapper's closing tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Runs the normal constructor first, so the start state given here replaces the base
         * class's initial state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object whose fields this handler fills.
         */
        public Object owner() {
            return (CostHierarchyTreeDataTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Trace: <ChildList_SimulationUnits> in state 0 spawns its child handler, which
            // resumes here in state 1. <ChildList_CostCentres> then spawns the next child, which
            // resumes in state 4.
            switch (state) {
                case  0 :
                    // The == tests compare references, so they match only when the parser passes
                    // interned names; Java string literals are interned.
                    if ((("ChildList_SimulationUnits" == ___local)&&("" == ___uri))) {
                        CostHierarchyTreeDataTypeImpl.this._ChildListSimulationUnits = ((ChildListSimulationUnitsImpl) spawnChildFromEnterElement(ChildListSimulationUnitsImpl.class, 1, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("ChildList_SimulationUnits" == ___local)&&("" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        state = 5;
                        return ;
                    }
                    break;
                case  1 :
                    if ((("ChildList_CostCentres" == ___local)&&("" == ___uri))) {
                        CostHierarchyTreeDataTypeImpl.this._ChildListCostCentres = ((ChildListCostCentresImpl) spawnChildFromEnterElement(ChildListCostCentresImpl.class, 4, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if ((("ChildList_CostCentres" == ___local)&&("" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  4 :
                    // In state 4 this element's content is complete, so the event is passed back
                    // to the parent handler to process.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Inside the wrapper, the next element starts the simulation-units content object,
                // which returns control in state 6.
                case  5 :
                    if ((("SimulationUnit" == ___local)&&("" == ___uri))) {
                        CostHierarchyTreeDataTypeImpl.this._ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterElement(SimulationUnitsCImpl.class, 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    CostHierarchyTreeDataTypeImpl.this._ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterElement(SimulationUnitsCImpl.class, 6, ___uri, ___local, ___qname, __atts));
                    return ;
                // Same as state 5, but for the cost-centres content object, which returns control
                // in state 3.
                case  2 :
                    if ((("CostCentre" == ___local)&&("" == ___uri))) {
                        CostHierarchyTreeDataTypeImpl.this._ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterElement(CostCentresCImpl.class, 3, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    CostHierarchyTreeDataTypeImpl.this._ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterElement(CostCentresCImpl.class, 3, ___uri, ___local, ___qname, __atts));
                    return ;
            }
            // Events that match no case are deferred to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // In state 2 or 5, a closing tag right after the opening one still spawns the content
            // object, so an empty list is built instead of being skipped.
            switch (state) {
                case  2 :
                    CostHierarchyTreeDataTypeImpl.this._ChildListCostCentres = ((CostCentresCImpl) spawnChildFromLeaveElement(CostCentresCImpl.class, 3, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    // Popping here pairs with the pushAttributes call made when the wrapper
                    // opened; an unpaired pop would leave the attribute stack out of step.
                    if ((("ChildList_CostCentres" == ___local)&&("" == ___uri))) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    CostHierarchyTreeDataTypeImpl.this._ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromLeaveElement(SimulationUnitsCImpl.class, 6, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    // After the simulation-units wrapper closes, state 1 makes the cost-centres
                    // list the next thing expected.
                    if ((("ChildList_SimulationUnits" == ___local)&&("" == ___uri))) {
                        context.popAttributes();
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attribute events follow the same routing as element events: spawn the content object
            // in states 2 and 5, or return to the parent in state 4.
            switch (state) {
                case  2 :
                    CostHierarchyTreeDataTypeImpl.this._ChildListCostCentres = ((CostCentresCImpl) spawnChildFromEnterAttribute(CostCentresCImpl.class, 3, ___uri, ___local, ___qname));
                    return ;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    CostHierarchyTreeDataTypeImpl.this._ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromEnterAttribute(SimulationUnitsCImpl.class, 6, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    CostHierarchyTreeDataTypeImpl.this._ChildListCostCentres = ((CostCentresCImpl) spawnChildFromLeaveAttribute(CostCentresCImpl.class, 3, ___uri, ___local, ___qname));
                    return ;
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    CostHierarchyTreeDataTypeImpl.this._ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromLeaveAttribute(SimulationUnitsCImpl.class, 6, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text in states 0, 1, 3 and 6 matches no case and is dropped without error.
                switch (state) {
                    case  2 :
                        CostHierarchyTreeDataTypeImpl.this._ChildListCostCentres = ((CostCentresCImpl) spawnChildFromText(CostCentresCImpl.class, 3, value));
                        return ;
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                    case  5 :
                        CostHierarchyTreeDataTypeImpl.this._ChildListSimulationUnits = ((SimulationUnitsCImpl) spawnChildFromText(SimulationUnitsCImpl.class, 6, value));
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while spawning from text is turned into the context's
                // text-error handling rather than escaping as it is.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
