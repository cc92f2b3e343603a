/*
 * Maps the ChildList_CalculationPropertiesUnits XML element onto the calculation-properties-unit
 * data inherited from CalculationPropertiesUnitCImpl, adding only a wrapper element around it.
 * Serialization writes that wrapper and delegates the namespace declarations, attributes and body
 * to the superclass. Reading goes through the inner Unmarshaller, a state machine over SAX-style
 * events. It consumes the opening tag, hands the content to the superclass's own unmarshaller,
 * then consumes the closing tag and returns control to the parent handler. A cached schema grammar
 * backs the raw validator.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCalculationPropertiesUnits;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ChildListCalculationPropertiesUnitsImpl
    extends de.alvifen.balance.CostHierarchy.XMLClasses.impl.CalculationPropertiesUnitCImpl
    implements ChildListCalculationPropertiesUnits, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCalculationPropertiesUnits.class);
    }

    public de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
        return new ChildListCalculationPropertiesUnitsImpl.Unmarshaller(context);
    }

    /**
     * The calls must follow the serializer's sequence: start tag, namespace declarations and their
     * end, attributes and their end, content, end tag. The superclass versions are called
     * explicitly because this class blanks out its own serializeURIs and serializeAttributes.
     */
    public void serializeBody(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "ChildList_CalculationPropertiesUnits");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so a caller that asks this object for attributes gets none. The inherited
     * attributes are written inside the wrapper element by serializeBody instead.
     */
    public void serializeAttributes(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (de.alvifen.balance.CostHierarchy.XMLClasses.ChildListCalculationPropertiesUnits.class);
    }

    /**
     * Shared by every instance and filled on the first createRawValidator call, so the grammar is
     * deserialized once and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment = null;

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "ChildList_CalculationPropertiesUnits";
    }

    /**
     * States: 0 means waiting for the wrapper start tag, 1 means inside the wrapper, 2 means the
     * superclass handler has finished the content, and 3 means the wrapper end tag has been
     * consumed. Any event that no state handles falls through to the base class handling.
     */
    public class Unmarshaller
        extends de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Calls the public constructor first and then overrides the state it set up, so a handler
         * can resume partway through the element.
         */
        protected Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance, which is the object this handler fills.
         */
        public Object owner() {
            return ChildListCalculationPropertiesUnitsImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 = 0;
            // The names are compared with ==, so they match only when they are the same String
            // instance as the literals. In this method, action0 becomes 2 for both the
            // CalculationPropertiesUnit name and any other name, and only value 1 is acted on.
            if (("ChildList_CalculationPropertiesUnits" == ___local)&&(("" == ___uri))) {
                action0 = 1;
            } else {
                if (("CalculationPropertiesUnit" == ___local)&&(("" == ___uri))) {
                    action0 = 2;
                } else {
                    action0 = 2;
                }
            }
            int action1 = 0;
            if (("ChildList_CalculationPropertiesUnits" == ___local)&&(("" == ___uri))) {
                action1 = 1;
            } else {
                // action1 is 2 for every name except the wrapper's. In state 1 both paths spawn
                // the same handler, so even a nested element with the wrapper's name goes to the
                // superclass unmarshaller.
                action1 = 2;
            }
            switch (state) {
                case  0 :
                    {
                        switch (action0) {
                            case  1 :
                                {
                                    // These attributes are saved on the context's stack until the
                                    // matching popAttributes in leaveElement.
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                        }
                        break;
                    }
                case  1 :
                    {
                        switch (action1) {
                            case  2 :
                                {
                                    // Passes the current event to a new superclass unmarshaller
                                    // that fills this same object. When that unmarshaller
                                    // finishes, this handler resumes in state 2.
                                    spawnHandlerFromEnterElement((((CalculationPropertiesUnitCImpl) ChildListCalculationPropertiesUnitsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                        }
                        spawnHandlerFromEnterElement((((CalculationPropertiesUnitCImpl) ChildListCalculationPropertiesUnitsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                case  3 :
                    {
                        // After the wrapper has closed, any further event belongs to the parent,
                        // so control and the event are handed back to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = 0;
            if (("ChildList_CalculationPropertiesUnits" == ___local)&&(("" == ___uri))) {
                action0 = 1;
            } else {
                action0 = 2;
            }
            switch (state) {
                case  1 :
                    {
                        // An end tag that arrives right after the start tag, as with an empty
                        // wrapper, still goes through the superclass handler. The handler is
                        // therefore always entered once before state 2.
                        spawnHandlerFromLeaveElement((((CalculationPropertiesUnitCImpl) ChildListCalculationPropertiesUnitsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  2 :
                    {
                        switch (action0) {
                            case  1 :
                                {
                                    // Removes the attributes pushed in state 0. This keeps the
                                    // context stack balanced before control returns to the parent.
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                        }
                        break;
                    }
                case  3 :
                    {
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    {
                        // In state 1 an attribute event also starts the content handler, just as a
                        // child element would.
                        spawnHandlerFromEnterAttribute((((CalculationPropertiesUnitCImpl) ChildListCalculationPropertiesUnitsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  3 :
                    {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    {
                        spawnHandlerFromLeaveAttribute((((CalculationPropertiesUnitCImpl) ChildListCalculationPropertiesUnitsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  3 :
                    {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        {
                            // Text inside the wrapper is given to the superclass handler. Text
                            // that arrives in state 0 or 2 matches no case and is dropped without
                            // any call.
                            spawnHandlerFromText((((CalculationPropertiesUnitCImpl) ChildListCalculationPropertiesUnitsImpl.this).new Unmarshaller(context)), 2, value);
                            return ;
                        }
                    case  3 :
                        {
                            revertToParentFromText(value);
                            return ;
                        }
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling text is passed to the context along
                // with the text that caused it, rather than escaping from this method.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
