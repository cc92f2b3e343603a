/*
 * Maps a SimulationUnit XML element, whose text content is one integer, to and from an object of
 * this class. Writing goes through serializeBody, which emits the element with the value as text.
 * Reading goes through the inner Unmarshaller, a state machine driven by SAX-style events that
 * fills _Value and has_Value of the enclosing instance. has_Value records whether a value was ever
 * supplied by the int constructor, setValue or parsing, and each serialize method reports a
 * missing-object error while it is false. The interface class and the schema grammar are loaded
 * lazily and cached in static fields shared by all instances.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnit;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SimulationUnitImpl implements SimulationUnit, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * Set only by the int constructor, setValue and a successful parse. The no-arg constructor
     * leaves it false, so a new object counts as missing its value until one of those runs.
     */
    protected boolean has_Value;
    protected int _Value;
    public final static java.lang.Class version = de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class;
    private static Grammar schemaFragment;
    /**
     * Filled on first use by both PRIMARY_INTERFACE_CLASS and getPrimaryInterface, which run the
     * same null check and store into this one field.
     */
    static java.lang.Class simulationUnitClass;

    public SimulationUnitImpl() {
        super();
    }

    public SimulationUnitImpl(int _Value) {
        super();
        this._Value = _Value;
        has_Value = true;
    }

    /**
     * A ClassNotFoundException becomes NoClassDefFoundError, an Error, so callers need not handle
     * a checked exception.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (simulationUnitClass == null) {
            try {
                simulationUnitClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnit");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return simulationUnitClass;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    /**
     * These two values give the element name that serializeBody writes and that the Unmarshaller
     * matches on start and end tags.
     */
    public String ____jaxb_ri____getLocalName() {
        return "SimulationUnit";
    }

    public int getValue() {
        return _Value;
    }

    public void setValue(int _Value) {
        this._Value = _Value;
        has_Value = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SimulationUnitImpl.Unmarshaller(context);
    }

    /**
     * Calls startElement, endNamespaceDecls and endAttributes in that order before writing any
     * content, then writes the int as text and closes the tag. A failure from printInt goes to the
     * runtime Util handler instead of propagating from here.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (!has_Value) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
        }
        context.startElement("", "SimulationUnit");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(javax.xml.bind.DatatypeConverter.printInt(_Value), "Value");
        } catch (Exception e) {
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * The element has no attributes and declares no namespaces, so this method and serializeURIs
     * only repeat the missing-value check.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (!has_Value) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!has_Value) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
        }
    }

    public java.lang.Class getPrimaryInterface() {
        if (simulationUnitClass == null) {
            try {
                simulationUnitClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.SimulationUnit");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return simulationUnitClass;
    }

    /**
     * The grammar is deserialized once and kept in the static schemaFragment. Each call wraps it
     * in a new REDocumentDeclaration, so callers get separate validator objects over one shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States used here: 0 before the element, 1 inside the start tag waiting for text, 2 after the
     * text was read, and 3 after the end tag. In state 3, every event is handed back to the parent
     * handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return SimulationUnitImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 = -1;
            // Only state 0 accepts a SimulationUnit start tag. State 3 passes the event to the
            // parent, and any other case falls through to the superclass handling.
            switch (state) {
                case  0 :
                    action0 = 0;
                    break;
                case  3 :
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  0 :
                    if (("" == ___uri)&&("SimulationUnit" == ___local)) {
                        // Pushed here so that popAttributes at the matching end tag in
                        // leaveElement keeps the context's attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            // The end tag is taken only in state 2, after text has been read. An element closed
            // straight from state 1, with no text event, reaches the superclass instead.
            switch (state) {
                case  2 :
                    action0 = 0;
                    break;
                case  3 :
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  0 :
                    if (("" == ___uri)&&("SimulationUnit" == ___local)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            // No attributes are expected, so attribute events are handled here only once the
            // element is closed, by returning control to the parent.
            switch (state) {
                case  3 :
                    action0 = 0;
                    break;
            }
            switch (action0) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            switch (state) {
                case  3 :
                    action0 = 0;
                    break;
            }
            switch (action0) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int action0 = -1;
                // Text in state 1 is the value. In states other than 1 and 3, this method leaves
                // the text unused and does not call the superclass.
                switch (state) {
                    case  1 :
                        action0 = 0;
                        break;
                    case  3 :
                        action0 = 1;
                        break;
                }
                switch (action0) {
                    case  0 :
                        eatText1(value);
                        state = 2;
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing: the text " 42 " becomes "42" and sets
                // _Value to 42. has_Value is set only after parseInt succeeds, so text such as
                // "abc" leaves both fields unchanged and goes to handleParseConversionException.
                _Value = javax.xml.bind.DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Value = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
