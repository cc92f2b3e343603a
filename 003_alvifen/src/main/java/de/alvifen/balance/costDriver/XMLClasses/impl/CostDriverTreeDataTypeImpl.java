/*
 * Holds a cost-driver tree as two child parts, a time-driver list and a transaction-driver list,
 * and converts it to and from XML through the runtime interfaces it implements. Writing goes
 * through serializeURIs, serializeAttributes and serializeBody, which emit the time-driver part
 * before the transaction-driver part. Each part is wrapped in its own element with an empty
 * namespace URI unless the child is itself a javax.xml.bind.Element. Reading goes through the
 * inner Unmarshaller, a state machine over SAX-style events that fills the two fields in the same
 * order and then hands control back to the parent handler. createRawValidator supplies a verifier
 * built from a schema grammar cached in a static field shared by all instances.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl;

public class CostDriverTreeDataTypeImpl implements de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeDataType, com.sun.xml.bind.JAXBObject, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallableObject, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializable, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.ValidatableObject
{

    /**
     * Both child fields start as null. The Unmarshaller assigns them as the matching elements are
     * read, and the serialize methods read them without a null check.
     */
    protected de.alvifen.balance.costDriver.XMLClasses.TimeDriversC _ChildListTimeDrivers;
    protected de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC _ChildListTransactionDrivers;
    public final static java.lang.Class version = (de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeDataType.class);
    }

    public de.alvifen.balance.costDriver.XMLClasses.TimeDriversC getChildListTimeDrivers() {
        return _ChildListTimeDrivers;
    }

    /**
     * The setters store the given reference without checks, so a null value is kept and later
     * reaches the serializer.
     */
    public void setChildListTimeDrivers(de.alvifen.balance.costDriver.XMLClasses.TimeDriversC value) {
        _ChildListTimeDrivers = ((de.alvifen.balance.costDriver.XMLClasses.TimeDriversC) value);
    }

    public de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC getChildListTransactionDrivers() {
        return _ChildListTransactionDrivers;
    }

    public void setChildListTransactionDrivers(de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC value) {
        _ChildListTransactionDrivers = ((de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC) value);
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the children it parses are
     * written into this object's fields.
     */
    public de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context) {
        return new de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits the time-driver part first and the transaction-driver part second, the same order the
     * Unmarshaller expects when reading.
     */
    public void serializeBody(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // A child that is a javax.xml.bind.Element writes its own start and end tags, so only its
        // content is delegated here. Its namespaces and attributes are emitted by serializeURIs
        // and serializeAttributes instead.
        if ((_ChildListTimeDrivers) instanceof javax.xml.bind.Element) {
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListTimeDrivers), "ChildListTimeDrivers");
        } else {
            // Otherwise the child is wrapped in a ChildList_TimeDrivers element. The calls keep
            // the serializer's order: namespace URIs, end of namespace declarations, attributes,
            // end of attributes, body, end of element. A null field also takes this branch,
            // because instanceof is false for null.
            context.startElement("", "ChildList_TimeDrivers");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListTimeDrivers), "ChildListTimeDrivers");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListTimeDrivers), "ChildListTimeDrivers");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListTimeDrivers), "ChildListTimeDrivers");
            context.endElement();
        }
        // This is the same two-way choice as above, made for the transaction-driver child with the
        // ChildList_TransactionDrivers wrapper.
        if ((_ChildListTransactionDrivers) instanceof javax.xml.bind.Element) {
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListTransactionDrivers), "ChildListTransactionDrivers");
        } else {
            context.startElement("", "ChildList_TransactionDrivers");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListTransactionDrivers), "ChildListTransactionDrivers");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListTransactionDrivers), "ChildListTransactionDrivers");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ChildListTransactionDrivers), "ChildListTransactionDrivers");
            context.endElement();
        }
    }

    /**
     * Only Element children contribute here, because their attributes belong on the tag they write
     * themselves. A wrapped child's attributes are emitted inside serializeBody, after its
     * wrapper's start tag.
     */
    public void serializeAttributes(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if ((_ChildListTimeDrivers) instanceof javax.xml.bind.Element) {
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListTimeDrivers), "ChildListTimeDrivers");
        }
        if ((_ChildListTransactionDrivers) instanceof javax.xml.bind.Element) {
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ChildListTransactionDrivers), "ChildListTransactionDrivers");
        }
    }

    /**
     * Mirrors serializeAttributes for namespace URIs, again only for children that are Elements.
     */
    public void serializeURIs(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if ((_ChildListTimeDrivers) instanceof javax.xml.bind.Element) {
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListTimeDrivers), "ChildListTimeDrivers");
        }
        if ((_ChildListTransactionDrivers) instanceof javax.xml.bind.Element) {
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ChildListTransactionDrivers), "ChildListTransactionDrivers");
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeDataType.class);
    }

    /**
     * This field is used to share the constraint validator
     * implementation among unmarshaller/validator instances.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * The grammar is deserialized on the first call and then reused from the static field. Each
     * call still returns a new document declaration around that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * The state moves from 0 to 6. State 0 expects the time-driver wrapper, states 1 and 2 are
     * inside it, state 3 expects the transaction-driver wrapper, states 4 and 5 are inside that
     * one, and state 6 means both parts are done. Names are compared with ==, so the context must
     * supply interned strings.
     */
    public class Unmarshaller
        extends de.alvifen.balance.costDriver.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The context and a fixed string are passed to the superclass. state is not set here, so
         * it keeps the value the superclass gives it.
         */
        public Unmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler resume partway through the sequence. For example, a start state of 3
         * reads only the transaction-driver part and then reverts to the parent.
         */
        protected Unmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataTypeImpl.this);
        }

        /**
         * Each case either consumes the event and returns, or breaks out of the switch so the
         * superclass receives an element that this state does not accept.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        // At state 0 the whole ChildList_TimeDrivers element is handed to a new
                        // ChildListTimeDriversImpl handler. This handler resumes in state 3 once
                        // that child finishes, so the next element it expects is the
                        // transaction-driver wrapper.
                        if (("ChildList_TimeDrivers" == ___local)&&("" == ___uri)) {
                            _ChildListTimeDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.ChildListTimeDriversImpl) spawnChildFromEnterElement((de.alvifen.balance.costDriver.XMLClasses.impl.ChildListTimeDriversImpl.class), 3, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_TimeDrivers" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // Inside the wrapper, any element, whether named TimeDriver or not, starts
                        // a TimeDriversCImpl child, after which this handler resumes in state 2.
                        if (("TimeDriver" == ___local)&&("" == ___uri)) {
                            _ChildListTimeDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl) spawnChildFromEnterElement((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (true) {
                            _ChildListTimeDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl) spawnChildFromEnterElement((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break outer;
                    case  3 :
                        // The transaction part follows the same pattern: a
                        // ChildListTransactionDriversImpl handler consumes the wrapper, and this
                        // handler resumes in state 6.
                        if (("ChildList_TransactionDrivers" == ___local)&&("" == ___uri)) {
                            _ChildListTransactionDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.ChildListTransactionDriversImpl) spawnChildFromEnterElement((de.alvifen.balance.costDriver.XMLClasses.impl.ChildListTransactionDriversImpl.class), 6, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("ChildList_TransactionDrivers" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        // As in state 1, any element here starts a TransactionDriversCImpl child,
                        // which returns control to state 5.
                        if (("TransactionDriver" == ___local)&&("" == ___uri)) {
                            _ChildListTransactionDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl) spawnChildFromEnterElement((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (true) {
                            _ChildListTransactionDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl) spawnChildFromEnterElement((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6 :
                        // With both parts read, the event belongs to the enclosing content, so it
                        // is passed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * In states 1 and 4 a closing tag arrives before any child element, so the list child is
         * still created from this event. States 2 and 5 end a wrapper element, pop the attribute
         * frame pushed on entering state 1 or 4, and move on to the next part.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  1 :
                        _ChildListTimeDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl) spawnChildFromLeaveElement((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  2 :
                        if (("ChildList_TimeDrivers" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  4 :
                        _ChildListTransactionDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl) spawnChildFromLeaveElement((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl.class), 5, ___uri, ___local, ___qname));
                        return ;
                    case  5 :
                        if (("ChildList_TransactionDrivers" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * An attribute seen in state 1 or 4 belongs to the list child, so a child handler is
         * created from it. In state 6 the attribute goes back to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  1 :
                        _ChildListTimeDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl) spawnChildFromEnterAttribute((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  4 :
                        _ChildListTransactionDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl) spawnChildFromEnterAttribute((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl.class), 5, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Mirrors enterAttribute for the end of an attribute, using the same states and the same
         * resume targets 2 and 5.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  1 :
                        _ChildListTimeDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl) spawnChildFromLeaveAttribute((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  4 :
                        _ChildListTransactionDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl) spawnChildFromLeaveAttribute((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl.class), 5, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // A RuntimeException thrown while building a child from the text is passed to
            // handleUnexpectedTextException instead of propagating unchanged.
            try {
                outer : while (true) {
                    switch (state) {
                        case  1 :
                            _ChildListTimeDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl) spawnChildFromText((de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl.class), 2, value));
                            return ;
                        case  4 :
                            _ChildListTransactionDrivers = ((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl) spawnChildFromText((de.alvifen.balance.costDriver.XMLClasses.impl.TransactionDriversCImpl.class), 5, value));
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text arriving in any state other than 1, 4 or 6 is dropped here without
                    // reaching the superclass, unlike the other event handlers.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
