/*
 * Maps a single boolean to and from an XML element named poolAdministrator with an empty namespace
 * URI. The outer class holds the value and a flag recording whether it was ever set; serialization
 * writes the value as element text, and the nested Unmarshaller, created through
 * createUnmarshaller, fills the same two fields from SAX events. The unmarshaller steps through
 * states 0 to 3 in order: start tag, text, end tag, then handing every further event back to its
 * parent handler.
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

import de.alvifen.balance.CostHierarchy.XMLClasses.PoolAdministrator;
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

public class PoolAdministratorImpl
    implements PoolAdministrator, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected boolean _Value;
    /**
     * Set only by the value constructor, setValue or a successful parse; the serialize methods
     * check it to report a missing value.
     */
    protected boolean has_Value;
    public final static Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);
    private static Grammar schemaFragment;
    private static  java.lang.Class poolAdministratorClass = null;

    public PoolAdministratorImpl() {
    }

    public PoolAdministratorImpl(boolean _Value) {
        this._Value = _Value;
        has_Value = true;
    }

    /**
     * Looks the interface up by name once and caches it in a static field, turning a missing class
     * into NoClassDefFoundError.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (poolAdministratorClass == null) {
            try {
                poolAdministratorClass = (java.lang.Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.PoolAdministrator"));
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return poolAdministratorClass;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "poolAdministrator";
    }

    public boolean isValue() {
        return _Value;
    }

    public void setValue(boolean value) {
        _Value = value;
        has_Value = true;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new de.alvifen.balance.CostHierarchy.XMLClasses.impl.PoolAdministratorImpl.Unmarshaller(context);
    }

    /**
     * If the value was never set, an error is reported first, but unless reportError throws, the
     * element is still written using the default false. The text is "true" or "false" from
     * printBoolean, placed between the start tag and endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (has_Value) {
        } else {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
        context.startElement("", "poolAdministrator");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printBoolean(_Value), "Value");
        } catch (Exception e) {
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * The element has no attributes, so this only repeats the missing-value check.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (has_Value) {
        } else {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
    }

    /**
     * Declares no namespace URIs and only repeats the missing-value check.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (has_Value) {
        } else {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * The grammar is deserialized on the first call only and shared through a static field; each
     * call wraps it in a fresh declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the state machine past state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * The enclosing instance is the object whose fields this handler fills.
         */
        public Object owner() {
            return PoolAdministratorImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Names are compared with ==, so a match needs the context to supply strings identical
            // to these literals.
            switch (this.state) {
                case  0 :
                    if (("poolAdministrator" == ___local)&&("" == ___uri)) {
                        // Attributes pushed here are popped when the matching end tag moves the
                        // state from 2 to 3.
                        context.pushAttributes(__atts, true);
                        this.state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    // State 3 means this element is finished, so the event belongs to the parent
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Any other state or name goes to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  2 :
                    if (("poolAdministrator" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        this.state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Since the element takes no attributes, only state 3 is handled here and everything
            // else goes to the base class.
            switch (this.state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text in state 1 is the element content and moves the state to 2; text arriving
                // in states 0 or 2 matches no case and is dropped.
                switch (this.state) {
                    case  1 :
                        eatText1(value);
                        this.state = 2;
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are passed on together with the text that
                // caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " true " becomes "true" and gives
                // true.
                _Value = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Value = true;
            } catch (Exception e) {
                // On a failed parse, has_Value keeps its earlier state, since the assignment above
                // it was never reached.
                handleParseConversionException(e);
            }
        }

    }

}
