/*
 * Maps a TimeDrivers XML element to objects and back. TimeDriversCImpl holds a list of
 * TimeDriverTypeImpl entries, and each entry carries three text fields. Reading is driven by
 * SAX-style events fed to two nested Unmarshaller state machines. The outer one matches each
 * TimeDriver element and spawns a child handler for a new TimeDriverTypeImpl; the child consumes
 * descriptiveName, timephys_Unit and calculationType in that fixed order, then returns control to
 * the parent. Writing goes through XMLSerializer and emits one TimeDriver element per list entry,
 * with the three child elements in that same order, so written output matches what the handlers
 * accept. Both classes lazily cache Class objects and a validation grammar in static fields.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import de.alvifen.balance.costDriver.XMLClasses.TimeDriversC;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingEventHandler;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.Util;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializable;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Its only instance state is the _TimeDriver list, which the getter, serializeBody and the nested
 * Unmarshaller all share.
 */
public class TimeDriversCImpl implements TimeDriversC, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The unmarshaller adds TimeDriverTypeImpl objects here. serializeBody casts each entry to
     * JAXBObject, so an entry of any other type fails with ClassCastException when writing.
     */
    protected ListImpl _TimeDriver;
    /**
     * Set once in the static initializer to the JAXBVersion class, so that lookup happens when
     * this class is initialized.
     */
    public final static Class version;
    /**
     * This grammar is shared by all instances. It is built on the first createRawValidator call
     * and reused after that.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    static {
        // Uses the cached class if one is set; otherwise it looks the class up by name and stores
        // it. A static initializer cannot throw a checked exception, so ClassNotFoundException is
        // rethrown as NoClassDefFoundError.
        Class theClass = jaxbVersionClass;
        if (theClass == null) {
            try {
                theClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            jaxbVersionClass = theClass;
        }
        version = theClass;
    }

    /**
     * Does the same lazy lookup as getPrimaryInterface and shares the primaryInterfaceClass cache.
     * Whichever method runs first calls Class.forName, and later calls return the stored value.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        Class theClass = primaryInterfaceClass;
        if (theClass == null) {
            try {
                theClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.TimeDriversC");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            primaryInterfaceClass = theClass;
        }
        return theClass;
    }

    public TimeDriversCImpl() {
        // The list starts empty, never null, so getTimeDriver and serializeBody work on a new
        // object that has zero drivers.
        _TimeDriver = new ListImpl(new ArrayList());
    }

    /**
     * Returns the field itself, so anything changed through the returned list is exactly what
     * serializeBody later writes.
     */
    public List getTimeDriver() {
        return _TimeDriver;
    }

    /**
     * Each call makes a new handler tied to this object, and that handler adds parsed entries to
     * _TimeDriver.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * For each entry, opens a TimeDriver element, then asks the entry for its namespace URIs, then
     * its attributes, then its body, closing the namespace and attribute phases in between.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        final int len = _TimeDriver.size();
        while (idx != len) {
            context.startElement("", "TimeDriver");
            // idx_2 and idx_3 are throwaway copies, so all three lookups read the same entry and
            // only the body call advances idx. With two entries, index 0 is read three times, then
            // index 1 three times, and the loop stops when idx reaches 2.
            int idx_2 = idx;
            context.childAsURIs(((JAXBObject) _TimeDriver.get(idx_2++)), "TimeDriver");
            context.endNamespaceDecls();
            int idx_3 = idx;
            context.childAsAttributes(((JAXBObject) _TimeDriver.get(idx_3++)), "TimeDriver");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _TimeDriver.get(idx++)), "TimeDriver");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        final int len = _TimeDriver.size();
        while (idx != len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        final int len = _TimeDriver.size();
        while (idx != len) {
            idx += 1;
        }
    }

    /**
     * On first use, resolves the TimeDriversC interface by name and caches it in the static field;
     * later calls return the cached Class.
     */
    public Class getPrimaryInterface() {
        Class theClass = primaryInterfaceClass;
        if (theClass == null) {
            try {
                theClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.TimeDriversC");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            primaryInterfaceClass = theClass;
        }
        return theClass;
    }

    /**
     * The grammar is deserialized once per class and kept, but every call returns a new
     * REDocumentDeclaration that wraps it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * for the class TimeDriverType
     */
    public static class TimeDriverTypeImpl implements TimeDriversC.TimeDriverType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        /**
         * These three text fields are filled by the nested Unmarshaller and written by
         * serializeBody. Each one stays null until it is set or read.
         */
        protected String _DescriptiveName;
        protected String _CalculationType;
        protected String _TimephysUnit;
        /**
         * Resolved in the static initializer below. This nested class has its own caches, separate
         * from the outer class's fields of the same names.
         */
        public final static Class version;
        private static Grammar schemaFragment;
        static Class jaxbVersionClass;
        static Class primaryInterfaceClass;

        static {
            Class theClass = jaxbVersionClass;
            if (theClass == null) {
                try {
                    theClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                jaxbVersionClass = theClass;
            }
            version = theClass;
        }

        /**
         * Looks up the nested interface by its binary name, written with '$', because that is the
         * form Class.forName needs for a member type.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            Class theClass = primaryInterfaceClass;
            if (theClass == null) {
                try {
                    theClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.TimeDriversC$TimeDriverType");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                primaryInterfaceClass = theClass;
            }
            return theClass;
        }

        public TimeDriverTypeImpl() {
        }

        public String getDescriptiveName() {
            return _DescriptiveName;
        }

        public void setDescriptiveName(String value) {

            // The cast is from String to String, so the value, null included, is stored exactly as
            // given.
            _DescriptiveName = ((String) value);
        }

        public String getCalculationType() {
            return _CalculationType;
        }

        public void setCalculationType(String value) {
            _CalculationType = ((String) value);
        }

        public String getTimephysUnit() {
            return _TimephysUnit;
        }

        public void setTimephysUnit(String value) {
            _TimephysUnit = ((String) value);
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * Writes the fields as child elements in the fixed order descriptiveName, timephys_Unit,
         * calculationType, which is the only order the Unmarshaller below accepts, so the output
         * can be read back. None of these elements has attributes or namespace declarations, which
         * is why endNamespaceDecls and endAttributes follow each start at once.
         */
        public void serializeBody(XMLSerializer context)
                throws SAXException {
            context.startElement("", "descriptiveName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A failure while writing the text is passed to
                // Util.handlePrintConversionException together with this object. If that call
                // returns normally, endElement still closes the element.
                context.text(((String) _DescriptiveName), "DescriptiveName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "timephys_Unit");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _TimephysUnit), "TimephysUnit");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "calculationType");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _CalculationType), "CalculationType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * Writes nothing, since serializeBody gives TimeDriverType no attributes of its own.
         */
        public void serializeAttributes(XMLSerializer context)
                throws SAXException {
        }

        public void serializeURIs(XMLSerializer context)
                throws SAXException {
        }

        public Class getPrimaryInterface() {
            Class theClass = primaryInterfaceClass;
            if (theClass == null) {
                try {
                    theClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.TimeDriversC$TimeDriverType");
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                primaryInterfaceClass = theClass;
            }
            return theClass;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * A non-static inner handler, so it writes directly into the enclosing TimeDriverTypeImpl.
         * It steps through states 0 to 9, using three states per field: opened, text read, closed.
         * State 9 hands every further event back to the parent handler.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----------");
            }

            /**
             * Runs the public constructor first, then replaces the state with the given value.
             */
            protected Unmarshaller(UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            /**
             * Returns the enclosing object being filled, not the handler.
             */
            public Object owner() {
                return (TimeDriverTypeImpl.this);
            }

            /**
             * Names are compared with ==, so they match only when the caller passes the same
             * String instances as these interned literals. A non-matching element in state 0, 3 or
             * 6 goes to the superclass handler.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException {
                switch (this.state) {
                    case 0:
                        if (("descriptiveName" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 1;
                            return;
                        }
                        break;
                    case 9:
                        // State 9 means all three fields are done, so an element opening here
                        // belongs to the parent and is handed back to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case 6:
                        if (("calculationType" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 7;
                            return;
                        }
                        break;
                    case 3:
                        if (("timephys_Unit" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 4;
                            return;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Closing tags match only in the states reached after that element's text, which are
             * 2, 5 and 8. If no text arrived, the state is still 1, 4 or 7; no case matches, and
             * the close goes to the superclass handler.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException {
                switch (this.state) {
                    case 9:
                        // After calculationType closes, the next closing tag is the enclosing
                        // TimeDriver. It is passed back to the parent, whose state 2 pops that
                        // element's attributes.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case 8:
                        if (("calculationType" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            this.state = 9;
                            return;
                        }
                        break;
                    case 5:
                        if (("timephys_Unit" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            this.state = 6;
                            return;
                        }
                        break;
                    case 2:
                        if (("descriptiveName" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            this.state = 3;
                            return;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException {
                switch (this.state) {
                    // Only state 9 reacts here: an attribute arriving after the last field belongs
                    // to the parent. In every other state the event goes to the superclass.
                    case 9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException {
                switch (this.state) {
                    case 9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text is stored only in states 1, 4 and 7, right after an opening tag, and the state
             * then advances, so a second text event for the same element is not stored. Text in
             * any other state below 9, such as text between the elements, is dropped without
             * error.
             */
            public void handleText(String value)
                    throws SAXException {
                try {
                    switch (this.state) {
                        case 9:
                            revertToParentFromText(value);
                            return;
                        case 7:
                            eatText3(value);
                            this.state = 8;
                            return;
                        case 4:
                            eatText2(value);
                            this.state = 5;
                            return;
                        case 1:
                            eatText1(value);
                            this.state = 2;
                            return;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException raised while storing or handing back the text is reported
                    // through handleUnexpectedTextException, together with that text.
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the text unchanged, with no trimming or conversion. eatText2 and eatText3 do
             * the same for timephys_Unit and calculationType.
             */
            private void eatText1(String value)
                    throws SAXException {
                try {
                    _DescriptiveName = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText2(String value)
                    throws SAXException {
                try {
                    _TimephysUnit = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText3(String value)
                    throws SAXException {
                try {
                    _CalculationType = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * Handler for the outer element. State 0 is the start; 1 means a TimeDriver tag has opened but
     * its content has not begun; 2 waits for that tag to close after the child handler returns.
     * State 3 follows zero or more complete drivers: there a new TimeDriver may start, or control
     * goes back to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
        /**
         * Caches the TimeDriverTypeImpl Class used to spawn child handlers, so the class is looked
         * up by name only once.
         */
        static Class timeDriverTypeImplClass;

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor, then replaces the state with the given value.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        public Object owner() {
            return (TimeDriversCImpl.this);
        }

        /**
         * Each case does one of three things: consumes the event and returns, changes state and
         * retries with continue, or breaks to the superclass handler. For two drivers the states
         * run 0, 1, 2, 3, then 1, 2, 3 again.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            // state 0 falls through to the final state 3 and the event is dispatched again
            while (true) {
                switch (this.state) {
                    case 0:
                        if (("TimeDriver" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            this.state = 1;
                            return;
                        }
                        // If the first element is not TimeDriver, the list is empty, and state 3
                        // hands the event back to the parent.
                        this.state = 3;
                        continue;
                    case 3:
                        // From state 3 another TimeDriver starts the next entry, so any number of
                        // drivers can follow one another.
                        if (("TimeDriver" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            this.state = 1;
                            return;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case 1:
                        // The first child, descriptiveName, starts a new entry.
                        // spawnChildFromEnterElement returns the new TimeDriverTypeImpl, which is
                        // added to the list at once. The 2 passed along is the state in which
                        // leaveElement then expects the closing TimeDriver tag.
                        if (("descriptiveName" == ___local) && ("" == ___uri)) {
                            Class theClass = timeDriverTypeImplClass;
                            if (theClass == null) {
                                try {
                                    theClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.impl.TimeDriversCImpl$TimeDriverTypeImpl");
                                } catch (ClassNotFoundException ex) {
                                    throw new NoClassDefFoundError(ex.getMessage());
                                }
                                timeDriverTypeImplClass = theClass;
                            }
                            _TimeDriver.add(((TimeDriverTypeImpl) spawnChildFromEnterElement(theClass, 2, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                // Case 0 means the outer element closed with no drivers. The state becomes 3, and
                // the retry passes the closing tag to the parent.
                switch (this.state) {
                    case 3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case 2:
                        // Closes one TimeDriver, pops the attributes pushed when it opened, and
                        // moves to 3 to wait for the next entry or the end.
                        if (("TimeDriver" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            this.state = 3;
                            return;
                        }
                        break;
                    case 0:
                        this.state = 3;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                // No state consumes an attribute. States 0 and 3 return it to the parent; states 1
                // and 2 pass it to the superclass.
                switch (this.state) {
                    case 3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case 0:
                        this.state = 3;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (this.state) {
                    case 3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case 0:
                        this.state = 3;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(String value)
                throws SAXException {
            try {
                // Case 0 has no break: it sets state 3 and falls into the same revert, handing the
                // text to the parent. In states 1 and 2, text is ignored.
                switch (this.state) {
                    case 0:
                        this.state = 3;
                    case 3:
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }


}
