/*
 * Binds an XML element named "number" in the empty namespace to a single int value, for
 * serializing and unmarshalling through the runtime's serializer and event-handler classes. The
 * value and its has_Value flag are shared state: setValue, the int constructor and the nested
 * Unmarshaller's text parsing each set both, and all three serialize methods report a
 * missing-object error while the flag is false. The Unmarshaller is a state machine: state 0
 * accepts the start tag, 1 the text, 2 the end tag, and 3 hands every later event back to the
 * parent handler.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;

import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class NumberImpl
    implements de.alvifen.balance.CostHierarchy.XMLClasses.Number, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set whenever _Value is assigned; until then _Value holds the int default 0 and serialization
     * reports a missing value.
     */
    protected boolean has_Value;
    protected int _Value;
    public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);
    /**
     * Created lazily by createRawValidator and then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Caches the interface Class, filled on first use by PRIMARY_INTERFACE_CLASS or
     * getPrimaryInterface; the check-then-set is unsynchronized, so concurrent first calls may
     * each run Class.forName.
     */
    private static Class numberClass  = null;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (NumberImpl.numberClass == null) {
            try {
                NumberImpl.numberClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.Number");
            } catch (ClassNotFoundException e) {
                // Turns the checked exception into an Error so callers need not declare it,
                // keeping the original message.
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return NumberImpl.numberClass;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "number";
    }

    public int getValue() {
        return this._Value;
    }

    public void setValue(int value) {
        this._Value = value;
        this.has_Value = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NumberImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Reporting does not return from this method, so unless reportError throws, the element is
        // still written with _Value, e.g. 0 when nothing was ever set.
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this,"Value"));
        }
        // The serializer is told the element has no namespace declarations and no attributes
        // before its text content is written.
        context.startElement("", "number");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printInt produces the lexical form, e.g. -42 becomes "-42"; a conversion failure
            // goes to the runtime handler instead of escaping this method.
            context.text(javax.xml.bind.DatatypeConverter.printInt(_Value), "Value");
        } catch (Exception e) {
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The element contributes no attributes; only the missing-value check runs here.
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this,"Value"));
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this,"Value"));
        }
    }

    public Class getPrimaryInterface() {
        if (NumberImpl.numberClass == null) {
            try {
                NumberImpl.numberClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.Number");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return NumberImpl.numberClass;
    }

    public NumberImpl() {
        super();
    }

    public NumberImpl(int value) {
        super();
        this._Value = value;
        this.has_Value = true;
    }

    /**
     * Each call wraps the shared grammar in a fresh declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (NumberImpl.schemaFragment == null) {
            NumberImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(NumberImpl.schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Lets a caller resume in a chosen state instead of the one the main constructor
            // leaves.
            state = startState;
        }

        public Object owner() {
            return NumberImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0:
                    // Strings are compared by identity, so this matches only when the parser
                    // supplies interned names equal to these literals.
                    if (("number" == ___local)&&("" == ___uri)) {
                        // The attributes pushed here are popped at the matching end tag in state
                        // 2, keeping the context's attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  3:
                    // Once the element is closed, any further event belongs to enclosing content,
                    // so control returns to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no case accepts fall to the base class handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2:
                    if (("number" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1:
                        {
                            // Only text arriving in state 1 is parsed; text in states 0 or 2
                            // matches no case and is dropped without error.
                            this.eatText1(value);
                            state = 2;
                            return ;
                        }
                    case  3:
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from parsing or from reverting to the parent is routed to the
                // unexpected-text handler rather than propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed first, so " 12 " parses as 12; non-numeric text throws
                // before either field is assigned and is passed to handleParseConversionException.
                _Value = javax.xml.bind.DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Value = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
