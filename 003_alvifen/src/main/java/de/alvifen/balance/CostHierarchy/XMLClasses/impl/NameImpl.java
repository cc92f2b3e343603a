/*
 * Holds one string value for an element with local name "name" in the empty namespace. It writes
 * that value out as the element's text content and reads it back through a nested state machine.
 * createUnmarshaller binds an Unmarshaller to this instance, and that handler stores the parsed
 * text in _Value. The unmarshaller moves through four states: 0 waits for the start tag, 1 means
 * the element is open with its attributes pushed, 2 means the text has been stored, and 3 means
 * the element is closed. In state 3, later events are handed back to the parent handler.
 * createRawValidator builds a schema grammar and caches it in a static field shared by all
 * instances.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

public class NameImpl implements de.alvifen.balance.CostHierarchy.XMLClasses.Name, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable, de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject
{

    /**
     * Null until it is set by the value constructor, setValue or text read during unmarshalling,
     * and serializeBody passes it to context.text unchanged.
     */
    protected String _Value;
    public final static java.lang.Class version = (de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
return de.alvifen.balance.CostHierarchy.XMLClasses.Name.class;
    }

    /**
     * Together with the local name below, this identifies the element; it must agree with the
     * names written in serializeBody and matched in the unmarshaller.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
return "name";
    }

    public NameImpl() {
super();
    }

    public java.lang.String getValue() {
return _Value;
    }

    public void setValue(java.lang.String value) {
_Value = value;
    }

    public NameImpl(java.lang.String _Value) {
this._Value = _Value;
    }

    public de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
return new de.alvifen.balance.CostHierarchy.XMLClasses.impl.NameImpl.Unmarshaller(context);
    }

    public void serializeBody(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
// The serializer is called in a fixed order: open the element, close namespace declarations, then
// close the attributes, which are empty here, before any text content.
context.startElement("", "name");
context.endNamespaceDecls();
context.endAttributes();
try {
    context.text(_Value, "Value");
} catch (java.lang.Exception e) {
    de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
}
context.endElement();
    }

    /**
     * Empty because this element writes no attributes.
     */
    public void serializeAttributes(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Empty because this element declares no namespace URIs of its own.
     */
    public void serializeURIs(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
return de.alvifen.balance.CostHierarchy.XMLClasses.Name.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
// The grammar is built on the first call and then reused by later calls from every instance.
if ( schemaFragment == null )
    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
         (""
));
return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner class, so that eatText1 writes directly to the enclosing object's _Value.
     */
    public class Unmarshaller
        extends de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Allows a caller to start the handler in a chosen state instead of the initial one.
         */
        protected Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return NameImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The action is chosen first from the current state and applied afterwards; any
            // unmatched case falls through to the superclass handler.
            int action0 = 0;
            switch (state) {
                case  0 :
                    if (("name" == ___local)&&("" == ___uri)) {
                        action0 = 1;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            switch (action0) {
                case  1 :
                    context.pushAttributes(__atts, true);
                    state = 1;
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = 0;
            switch (state) {
                // An end tag in state 1 means no text arrived. It sets action 2, which the second
                // switch does not handle, so it goes to the superclass like other unexpected
                // events.
                case  1 :
                    action0 = 2;
                    break;
                case  2 :
                    // Example trace for a name element containing "Foo": the start tag moves state
                    // 0 to 1, the text moves 1 to 2, and this end tag moves 2 to 3 and pops the
                    // attributes pushed at entry.
                    if (("name" == ___local)&&("" == ___uri)) {
                        action0 = 3;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            switch (action0) {
                case  3 :
                    context.popAttributes();
                    state = 3;
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
try {
    int action0 = 0;
    // Text is only consumed in state 1. In states 0 and 2 it is dropped silently, and in state 3
    // it is passed to the parent.
    switch (state) {
        case  1 :
            action0 = 2;
            break;
        case  3 :
            revertToParentFromText(value);
            return ;
    }
    switch (action0) {
        case  2 :
            eatText1(value);
            state = 2;
            break;
        default:
            break;
    }
} catch (java.lang.RuntimeException e) {
handleUnexpectedTextException(value, e);
}
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
try {
// Stores the raw text as given, with no trimming or conversion.
_Value = value;
} catch (java.lang.Exception e) {
    handleParseConversionException(e);
}
        }

    }

}
