/*
 * Maps the timephys_Unit element, which has no namespace and no attributes and holds only text, to
 * one String field and back. serializeBody writes the element and its text from that field. The
 * inner Unmarshaller, made per context by createUnmarshaller, steps through a small state machine
 * on SAX-style events and copies the text into the outer instance. createRawValidator builds a
 * validator from a schema fragment cached in a static field on first use.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl;

public class TimephysUnitImpl implements de.alvifen.balance.costDriver.XMLClasses.TimephysUnit, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallableObject, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializable, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.ValidatableObject
{

    /**
     * Text content of the element; stays null unless the value constructor, setValue or
     * unmarshalling sets it.
     */
    protected String _Value;
    public final static java.lang.Class version = (de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass = null;
    /**
     * Cache filled on first call of PRIMARY_INTERFACE_CLASS and reused afterwards.
     */
    static java.lang.Class timephysUnitClass = null;

    public TimephysUnitImpl() {
        super();
    }

    public TimephysUnitImpl(String value) {
        super();
        _Value = value;
    }

    /**
     * Loads the interface by name only while the cache is empty, then returns the cached Class; a
     * ClassNotFoundException becomes a NoClassDefFoundError, so callers handle no checked
     * exception.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (timephysUnitClass == null) {
            try {
                timephysUnitClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.TimephysUnit");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return timephysUnitClass;
    }

    /**
     * The empty URI and the local name below must agree with the name written in serializeBody and
     * matched in the Unmarshaller.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "timephys_Unit";
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context) {
        return new TimephysUnitImpl.Unmarshaller(context);
    }

    public void serializeBody(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The namespace declarations and the attributes are closed with nothing written between,
        // since the element declares no namespaces and carries no attributes.
        context.startElement("", "timephys_Unit");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while writing the text goes to the Util handler instead of propagating
            // here, so endElement below still runs once the handler returns.
            context.text(_Value, "Value");
        } catch (java.lang.Exception e) {
            de.alvifen.balance.costDriver.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Left empty because the element has no attributes.
     */
    public void serializeAttributes(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Left empty because the element uses no namespace URIs.
     */
    public void serializeURIs(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is built only while the static field is empty; every later validator reuses
        // it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /** Unmarshaller state machine for the timephys_Unit element. */
    public class Unmarshaller
        extends de.alvifen.balance.costDriver.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume the machine at a given state rather than the one set by the other
         * constructor.
         */
        protected Unmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The outer instance whose _Value the text is written into.
         */
        public java.lang.Object owner() {
            return TimephysUnitImpl.this;
        }

        public void enterElement(
            String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // States: in 0 a start tag is expected, in 1 text, in 2 the end tag, and in 3 the
            // element is done. For <timephys_Unit>h</timephys_Unit> the state goes 0 to 1 here, to
            // 2 in handleText with _Value "h", then to 3 in leaveElement. The start tag matches
            // only with local name timephys_Unit and an empty URI; its attributes are pushed so
            // leaveElement can pop them.
            int action0 [] = { 1 , -1 };
            int ai [];
            switch (state) {
                case  0 :
                    ai = action0;
                    if (("timephys_Unit" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = ai[0];
                        return ;
                    }
                    break;
                case  3 :
                    // Once the element is finished, any further event belongs to the enclosing
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // In state 2 the matching end tag pops the attributes pushed at the start tag and
            // moves to state 3; every other case falls through to the superclass.
            int action0 [] = { 3 , 3 };
            int ai [];
            switch (state) {
                case  2 :
                    ai = action0;
                    if (("timephys_Unit" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = ai[0];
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
            throws org.xml.sax.SAXException
        {
            // Only state 3 handles attribute events, by passing them to the parent; in every other
            // state they go to the superclass.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // Text in state 1 is stored and the state moves to 2. Text in state 0 or 2 matches no
            // case and is dropped without error. A RuntimeException from either branch is reported
            // through handleUnexpectedTextException.
            int action0 [] = { 2 , 2 };
            int ai [];
            try {
                switch (state) {
                    case  1 :
                        ai = action0;
                        eatText1(value);
                        state = ai[0];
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
            throws org.xml.sax.SAXException
        {
            try {
                // The raw string is stored without conversion; any exception goes to
                // handleParseConversionException.
                TimephysUnitImpl.this._Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
