/*
 * Maps a list of key-value entries to and from XML, where each entry is wrapped in a KeyValue
 * element and holds a name, an integer cost driver value, a nested tree-properties object and a
 * cost driver string. KeyValuesCImpl owns the list. Its serializeBody writes one wrapper per entry
 * and hands each entry to KeyValueTypeImpl's serialize methods. On input, each class has an inner
 * Unmarshaller state machine fed by SAX-style enter, leave and text events. The outer machine
 * spawns one KeyValueTypeImpl child per wrapper and adds it to the same list that getKeyValue
 * returns. The entry machine accepts its child elements only in the fixed order name,
 * costDriver_value, CostHierarchyTreeProperties, costDriver, which is also the order serializeBody
 * writes.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.xml.bind.util.ListImpl;

import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC;
import de.alvifen.balance.CostHierarchy.XMLClasses.KeyValuesC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Element;

/**
 * Implementation of KeyValuesC interface. This class is a JAXB-generated class
 * (bound to the XML Schema description).
 */
public class KeyValuesCImpl implements KeyValuesC, com.sun.xml.bind.JAXBObject,
        de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject,
        de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable,
        de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject {
    /**
     * Backing list for the entries; it is written by serializeBody and filled by the Unmarshaller,
     * and the list starts empty.
     */
    protected ListImpl _KeyValue = new ListImpl(new ArrayList());
    public static final Class version;
    /**
     * Grammar cached on first createRawValidator call and then shared by every instance of this
     * class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return KeyValuesC.class;
    }

    static { version = JAXBVersion.class; }

    /**
     * Returns the live list rather than a copy, so adding or removing entries here changes what
     * serializeBody writes next.
     */
    public List getKeyValue() {
        return _KeyValue;
    }

    public de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
        return new KeyValuesCImpl.Unmarshaller(context);
    }

    public void serializeBody(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        // Each pass writes one KeyValue wrapper around the entry at idx; an empty list writes
        // nothing.
        int idx = 0;
        int len = this._KeyValue.size();
        while (idx != len) {
            context.startElement("", "KeyValue");
            // The calls follow the serializer's fixed sequence of namespace declarations, end of
            // declarations, attributes, end of attributes, then body, all on the same entry.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._KeyValue.get(idx)), "KeyValue");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._KeyValue.get(idx)), "KeyValue");
            context.endAttributes();
            // The index advances only here, after the last of the three child calls, so all three
            // calls see the same entry.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._KeyValue.get(idx++)), "KeyValue");
            context.endElement();
        }
    }

    public void serializeAttributes(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        // The loop only counts through the entries and passes nothing to the context, so the
        // wrapper element gets no attributes from here.
        int idx = 0;
        int len = this._KeyValue.size();
        while (idx != len) idx++;
    }

    public void serializeURIs(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        int idx = 0;
        int len = this._KeyValue.size();
        while (idx != len) idx++;
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * The grammar is loaded once into the static field; each call still builds a new declaration
     * object around it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
            "");
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, 1 inside a KeyValue wrapper awaiting its name child, 2 an entry has been
     * read and the closing KeyValue is due, 3 between entries, where another KeyValue starts a new
     * entry and anything else returns control to the parent.
     */
    public class Unmarshaller extends de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the machine in a given state instead of state 0.
         */
        protected Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return KeyValuesCImpl.this;
        }

        /**
         * Names are compared by reference with ==, so a match holds only when the context passes
         * the same interned string objects as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
            do {
                switch (state) {
                case 3:
                    // A further KeyValue after a finished entry starts the next entry, so any
                    // number of wrappers in a row are collected. For example, two wrappers run
                    // 0→1→2→3→1→2→3.
                    if (("KeyValue" == ___local) && ("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    } else {
                        // The first element that is not a KeyValue ends the list, and the event is
                        // handed back to the enclosing handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }

                case 1:
                    if (("name" == ___local) && ("" == ___uri)) {
                        // Spawns a KeyValueTypeImpl handler for the entry that begins at this name
                        // element and appends the new entry to the list at once. Resuming in state
                        // 2 makes the closing KeyValue tag the next event this machine accepts.
                        _KeyValue.add(((KeyValueTypeImpl) spawnChildFromEnterElement(KeyValueTypeImpl.class, 2, ___uri, ___local, ___qname, __atts)));
                        return;
                    }
                    break;

                case 0:
                    if (("KeyValue" == ___local) && ("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    } else {
                        // With no KeyValue at the start, the list stays empty; moving to state 3
                        // and re-running the switch passes the event to the parent.
                        state = 3;
                        continue;
                    }

                }
                break;
            } while (true);
            // Events that fit no state reach the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
            do {
                switch (state) {
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                // Closing the wrapper pops the attributes pushed when it opened, keeping the
                // context's attribute stack balanced per entry.
                case 2:
                    if (("KeyValue" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                // An immediate end tag means an empty list; it is retried in state 3 so the parent
                // receives it.
                case 0:
                    state = 3;
                    continue;

                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events are accepted only as the end of this object, at the start or between
         * entries.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
            do {
                switch (state) {
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

                case 0:
                    state = 3;
                    continue;

                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
            do {
                switch (state) {
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                case 0:
                    state = 3;
                    continue;

                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states other than 0 and 3 matches no case and is dropped without reaching the
         * base class.
         */
        public void handleText(String value)
                throws org.xml.sax.SAXException {
            try {
                do {
                    switch (state) {
                    case 0:
                        state = 3;
                        continue;

                    case 3:
                        revertToParentFromText(value);
                        return;

                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // Runtime failures while dispatching text go to the context's unexpected-text
                // handling instead of propagating directly.
                handleUnexpectedTextException(value, e);
            }
        }
    }

    /**
     * Holds one entry. The int field needs its own presence flag, because it has no null to mark
     * an unset value.
     */
    public static class KeyValueTypeImpl implements KeyValueType,
            com.sun.xml.bind.JAXBObject,
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject,
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable,
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject {
        protected int _CostDriverValue;
        /**
         * Set by setCostDriverValue and by a successful parse; while false, the three serialize
         * methods report a missing-object error.
         */
        protected boolean has_CostDriverValue = false;
        protected String _CostDriver;
        protected CostHierarchyTreePropertiesC _CostHierarchyTreeProperties;
        protected String _Name;
        public static final Class version;
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return KeyValueType.class;
        }

        static { version = JAXBVersion.class; }

        public int getCostDriverValue() {
            return _CostDriverValue;
        }

        /**
         * Setting any value, including 0, marks the field as present.
         */
        public void setCostDriverValue(int value) {
            _CostDriverValue = value;
            has_CostDriverValue = true;
        }

        public String getCostDriver() {
            return _CostDriver;
        }

        public void setCostDriver(String value) {
            _CostDriver = value;
        }

        public CostHierarchyTreePropertiesC getCostHierarchyTreeProperties() {
            return _CostHierarchyTreeProperties;
        }

        public void setCostHierarchyTreeProperties(CostHierarchyTreePropertiesC value) {
            _CostHierarchyTreeProperties = value;
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            _Name = value;
        }

        /**
         * Each call returns a fresh handler bound to this entry, starting in state 0.
         */
        public de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
            return new KeyValueTypeImpl.Unmarshaller(context);
        }

        public void serializeBody(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
            // The error is reported, but writing continues. The element below then carries the int
            // default, so an unset value appears as 0.
            if (!has_CostDriverValue) {
                context.reportError(
                        com.sun.xml.bind.serializer.Util.createMissingObjectError(
                                this, "CostDriverValue"));
            }
            // Child elements are written in the order the Unmarshaller expects: name,
            // costDriver_value, CostHierarchyTreeProperties, costDriver.
            context.startElement("", "name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Name, "Name");
            } catch (Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "costDriver_value");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The int is printed to its lexical form, for example 42 becomes "42". A
                // conversion failure is passed to the shared handler, and the element is still
                // closed.
                context.text(javax.xml.bind.DatatypeConverter.printInt(this._CostDriverValue), "CostDriverValue");
            } catch (Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // An object that is itself an Element writes its own start and end tags, so only its
            // body is requested here. Any other object gets a CostHierarchyTreeProperties wrapper
            // built around its URIs, attributes and body.
            if (this._CostHierarchyTreeProperties instanceof Element) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) this._CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            } else {
                context.startElement("", "CostHierarchyTreeProperties");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) this._CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
                context.endElement();
            }
            // The costDriver string is written last, after the tree properties.
            context.startElement("", "costDriver");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._CostDriver, "CostDriver");
            } catch (Exception e) {
                de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * Only an Element-typed properties object adds attributes at this level. Otherwise its
         * attributes go on the wrapper written inside serializeBody.
         */
        public void serializeAttributes(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
            if (!has_CostDriverValue) {
                context.reportError(
                        com.sun.xml.bind.serializer.Util.createMissingObjectError(
                                this, "CostDriverValue"));
            }
            if (this._CostHierarchyTreeProperties instanceof Element) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            }
        }

        /**
         * Same split as serializeAttributes, applied to namespace URIs.
         */
        public void serializeURIs(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
            if (!has_CostDriverValue) {
                context.reportError(
                        com.sun.xml.bind.serializer.Util.createMissingObjectError(
                                this, "CostDriverValue"));
            }
            if (this._CostHierarchyTreeProperties instanceof Element) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
            }
        }

        public Class getPrimaryInterface() {
            return PRIMARY_INTERFACE_CLASS();
        }

        /**
         * The grammar is loaded lazily once per class and cached in this class's own static field,
         * not the outer one.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(
                    schemaFragment);
        }

        /**
         * States follow the child elements in order: 0 awaits name, 1 its text, 2 its end; 3
         * awaits costDriver_value, 4 its text, 5 its end; 6 awaits CostHierarchyTreeProperties; 7
         * awaits costDriver, 8 its text, 9 its end; 10 is done and returns every further event to
         * the parent.
         */
        public class Unmarshaller extends de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

            public Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context) {
                super(context, "-------------");
            }

            protected Unmarshaller(de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return KeyValueTypeImpl.this;
            }

            /**
             * Any element out of the fixed order matches no case and falls through to the base
             * class.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
                do {
                    switch (state) {
                    // After costDriver closes, the next element belongs to the enclosing list, so
                    // it is handed back.
                    case 10:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;

                    case 0:
                        if (("name" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;

                    case 11:
                        if (("" == ___local) && ("" == ___uri)) {
                            _CostHierarchyTreeProperties = ((CostHierarchyTreePropertiesCImpl) spawnChildFromEnterElement(CostHierarchyTreePropertiesCImpl.class, 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;

                    // Reached only after the name element has closed, which enforces name before
                    // costDriver_value.
                    case 3:
                        if (("costDriver_value" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        break;

                    case 6:
                        // The properties element is read by a spawned
                        // CostHierarchyTreePropertiesImpl. This handler resumes in state 7, ready
                        // for costDriver.
                        if (("CostHierarchyTreeProperties" == ___local) && ("" == ___uri)) {
                            _CostHierarchyTreeProperties = ((CostHierarchyTreePropertiesImpl) spawnChildFromEnterElement(CostHierarchyTreePropertiesImpl.class, 7, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("CostHierarchyTreeProperties" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return;
                        }
                        break;

                    // Only costDriver may follow the tree properties.
                    case 7:
                        if (("costDriver" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return;
                        }
                        break;

                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Each matched end tag pops the attributes pushed at the matching start tag and
             * advances to the state for the next sibling.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
                do {
                    switch (state) {
                    case 10:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;

                    // Closing name moves on to expect costDriver_value.
                    case 2:
                        if (("name" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;

                    // Closing the wrapper opened in state 11 rejoins the main path at state 7.
                    case 12:
                        if (("CostHierarchyTreeProperties" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return;
                        }
                        break;

                    case 5:
                        if (("costDriver_value" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;

                    // Closing costDriver completes the entry. From state 10 the next event returns
                    // control to the outer list handler.
                    case 9:
                        if (("costDriver" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return;
                        }
                        break;

                    }
                    break;
                } while (true);
                // Mismatched end tags fall through to the base class.
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events are returned to the parent only once the entry is complete; in any
             * other state they reach the base class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
                do {
                    switch (state) {
                    case 10:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;

                    }
                    break;
                } while (true);
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
                do {
                    switch (state) {
                    case 10:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;

                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text is consumed only in the three states that sit inside a leaf element. Text in
             * any other state matches no case and is dropped.
             */
            public void handleText(String value)
                    throws org.xml.sax.SAXException {
                try {
                    do {
                        switch (state) {
                        case 10:
                            revertToParentFromText(value);
                            return;

                        // Text inside costDriver is stored by eatText3, and the machine then waits
                        // for the closing tag.
                        case 8:
                            eatText3(value);
                            state = 9;
                            return;

                        // Text inside name is stored by eatText1.
                        case 1:
                            eatText1(value);
                            state = 2;
                            return;

                        // Text inside costDriver_value is parsed as an int by eatText2.
                        case 4:
                            eatText2(value);
                            state = 5;
                            return;

                        }
                        break;
                    } while (true);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the element text unchanged as the name.
             */
            private void eatText1(String value)
                    throws org.xml.sax.SAXException {
                try {
                    _Name = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Whitespace is collapsed before parsing, so " 42 " becomes "42" and then 42. Text
             * such as "abc" fails to parse and goes to handleParseConversionException.
             */
            private void eatText2(String value)
                    throws org.xml.sax.SAXException {
                try {
                    _CostDriverValue = javax.xml.bind.DatatypeConverter.parseInt(
                            com.sun.xml.bind.WhiteSpaceProcessor.collapse(
                                    value));
                    // The flag is set only after parseInt returns, so a failed parse leaves the
                    // value marked missing.
                    has_CostDriverValue = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the element text unchanged as the cost driver.
             */
            private void eatText3(String value)
                    throws org.xml.sax.SAXException {
                try {
                    _CostDriver = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }
        }
    }
}
