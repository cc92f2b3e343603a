/*
 * Binds one XML element, costDriver_value in the empty namespace, to a single int, and converts it
 * both ways. Writing goes through serializeBody, which emits the start tag, the value as decimal
 * text and the end tag. Reading goes through the inner Unmarshaller, a small state machine that
 * moves from 0 to 1 on the start tag, to 2 on the text and to 3 on the end tag, then hands later
 * events back to its parent. Both directions share the _Value and has_Value fields of the
 * enclosing instance.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.alvifen.balance.CostHierarchy.XMLClasses.CostDriverValue;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CostDriverValueImpl
    implements CostDriverValue, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Tracks whether _Value was ever assigned, because an int field starts at 0 and an explicit 0
     * could not otherwise be told apart from an unset value.
     */
    protected boolean has_Value;
    protected int _Value;
    public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled lazily on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazily resolved cache of the CostDriverValue interface class, shared by all instances.
     */
    static java.lang.Class primaryInterfaceClass;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        java.lang.Class cls;
        if (primaryInterfaceClass == null) {
            try {
                cls = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostDriverValue");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            primaryInterfaceClass = cls;
        } else {
            cls = primaryInterfaceClass;
        }
        return cls;
    }

    public CostDriverValueImpl() {
    }

    /**
     * Unlike the no-argument constructor, this one marks the value as present, so serializing the
     * object reports no missing-value error.
     */
    public CostDriverValueImpl(int _value) {
        _Value = _value;
        has_Value = true;
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "costDriver_value";
    }

    public int getValue() {
        return _Value;
    }

    /**
     * Setting the flag here is what makes serialization treat the value as present, even when the
     * value is 0.
     */
    public void setValue(int value) {
        _Value = value;
        has_Value = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return (new CostDriverValueImpl.Unmarshaller(context));
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The missing value is reported through the context, but the method still goes on and
        // writes the element, using _Value, which is 0 if it was never set.
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
        context.startElement("", "costDriver_value");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printInt turns the int into its decimal lexical form, so 42 becomes "42". Any
            // conversion failure goes to the runtime handler instead of ending serialization here.
            context.text(DatatypeConverter.printInt(_Value), "Value");
        } catch (Exception e) {
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The element carries no attributes, so this method only repeats the missing-value check.
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // No namespace URIs are declared for this element, so only the missing-value check runs.
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
    }

    public java.lang.Class getPrimaryInterface() {
        java.lang.Class cls;
        // Resolves the interface on the first call and caches it. A missing class surfaces as
        // NoClassDefFoundError rather than as a checked exception.
        if (primaryInterfaceClass == null) {
            try {
                cls = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostDriverValue");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            primaryInterfaceClass = cls;
        } else {
            cls = primaryInterfaceClass;
        }
        return cls;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only once. Each call still returns a new declaration object
        // that wraps the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                (""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 waits for the start tag, 1 waits for the text, 2 waits for the end tag, and 3
     * means the element is complete.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine in a given state rather than in the initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        public Object owner() {
            return CostDriverValueImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Only the start tag with this exact local name and the empty namespace is
                    // accepted. Its attributes are pushed so that the end tag can pop them.
                    if (("costDriver_value" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                // Once the element is complete, any new element belongs to the parent, so control
                // is handed back to it.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no state above matched are passed to the superclass handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // Popping here balances the push made at the start tag and keeps the context's
                    // attribute stack aligned.
                    if (("costDriver_value" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        eatText1(value);
                        // After the text is consumed, the machine waits for the closing tag.
                        state = 2;
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed first, so "  42 \n" parses to 42. If parsing fails,
                // has_Value is left unchanged because the next line is skipped.
                _Value = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Value = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
