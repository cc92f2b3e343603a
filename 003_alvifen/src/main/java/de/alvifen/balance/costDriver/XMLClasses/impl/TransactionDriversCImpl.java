/*
 * Holds a list of records, each with three text values, and converts it between objects and XML
 * through the JAXB runtime classes. Writing goes through serializeBody: the outer object emits one
 * TransactionDriver element per list entry, and each entry writes descriptiveName, phys_Unit and
 * assignedWorkingplan in that fixed order. Reading is driven by SAX events fed to two Unmarshaller
 * state machines. The outer machine pushes a child machine for each TransactionDriver element, and
 * that child fills one record's fields before handing control back. The list field and the three
 * string fields are the shared state that both directions read and write.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC;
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
 * Container type whose only data is the record list; the getter, serializeBody and the
 * unmarshaller all work on that same list.
 */
public class TransactionDriversCImpl implements TransactionDriversC, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Only TransactionDriverTypeImpl entries are added by the unmarshaller; serializeBody casts
     * every entry to JAXBObject, so an entry of another type added through the getter fails with
     * ClassCastException when written.
     */
    protected ListImpl _TransactionDriver;
    public final static Class version = (de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion.class);
    /**
     * Grammar built on the first createRawValidator call and kept in a static field, so every
     * instance of this class reuses it afterwards.
     */
    private static Grammar schemaFragment;

    /**
     * Loads the interface by name on first use and caches it in primaryInterfaceClass; a missing
     * class becomes NoClassDefFoundError, an unchecked Error, so callers need no throws clause.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClass!=null)    return primaryInterfaceClass;
        try {
            primaryInterfaceClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC");
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return primaryInterfaceClass;
    }
    static private Class primaryInterfaceClass;

    /**
     * Starts with an empty list, so getTransactionDriver never returns null and serializing a
     * fresh object writes no elements.
     */
    public TransactionDriversCImpl() {
        super();
        _TransactionDriver = new ListImpl(new ArrayList());
    }

    /**
     * Returns the backing list itself, not a copy, so adding or removing through it changes
     * exactly what serializeBody writes next.
     */
    public List getTransactionDriver() {
        return ((List) _TransactionDriver);
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TransactionDriversCImpl.Unmarshaller(context);
    }

    /**
     * For each entry, one element is opened, the child's namespace declarations, attributes and
     * body are written in that order, and then the element is closed; the serializer needs
     * endNamespaceDecls and endAttributes between the phases.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            int idx_1 = 0;
            // The size is read once before the loop, so the loop runs exactly that many times.
            int len_1 = ((int) _TransactionDriver.size());
            // The loop stops on equality, not less-than: with two entries idx_1 goes 0, 1, 2 and
            // the loop ends at 2.
            while (idx_1!= len_1) {
                context.startElement("", "TransactionDriver");
                // idx_0 and idx_2 are throwaway copies of idx_1; their increments do not move the
                // loop, so all three child calls get the same entry.
                int idx_0 = ((int) idx_1);
                context.childAsURIs(((JAXBObject) _TransactionDriver.get(idx_0++)), "TransactionDriver");
                context.endNamespaceDecls();
                int idx_2 = ((int) idx_1);
                context.childAsAttributes(((JAXBObject) _TransactionDriver.get(idx_2++)), "TransactionDriver");
                context.endAttributes();
                // The only place idx_1 advances, after the current entry's body has been written.
                context.childAsBody(((JAXBObject) _TransactionDriver.get(((int) idx_1++))), "TransactionDriver");
                context.endElement();
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        {
            int len_2 = ((int) _TransactionDriver.size());
            for (int idx_2 = 0; idx_2!= len_2; idx_2 += 1) {
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        {
            int len_3 = ((int) _TransactionDriver.size());
            for (int idx_3 = 0; idx_3!= len_3; idx_3 += 1) {
            }
        }
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Each call returns a new declaration, but every one of them wraps the same cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * One record from the list; its three strings map one-to-one to the three child elements
     * written and read below.
     */
    public static class TransactionDriverTypeImpl implements TransactionDriversC.TransactionDriverType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        /**
         * The three fields stay null until set through a setter or filled by the unmarshaller.
         */
        protected String _DescriptiveName;
        protected String _PhysUnit;
        protected String _AssignedWorkingplan;
        public final static Class version = (de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            if (primaryInterfaceClass!=null)    return primaryInterfaceClass;
            try {
                primaryInterfaceClass = Class.forName("de.alvifen.balance.costDriver.XMLClasses.TransactionDriversC$TransactionDriverType");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            return primaryInterfaceClass;
        }
        static private Class primaryInterfaceClass;

        public TransactionDriverTypeImpl() {
            super();
        }

        public String getDescriptiveName() {
            return _DescriptiveName;
        }

        public void setDescriptiveName(String value) {
            _DescriptiveName = value;
        }

        public String getPhysUnit() {
            return _PhysUnit;
        }

        public void setPhysUnit(String value) {
            _PhysUnit = value;
        }

        public String getAssignedWorkingplan() {
            return _AssignedWorkingplan;
        }

        public void setAssignedWorkingplan(String value) {
            _AssignedWorkingplan = value;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new TransactionDriversCImpl.TransactionDriverTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the three elements in the same order the unmarshaller requires, so output from
         * this method can be read back by it.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "descriptiveName");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure is handed to Util instead of ending the method, and endElement
            // below still closes the tag so start and end calls stay balanced.
            try {
                context.text(((String) _DescriptiveName), "DescriptiveName");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "phys_Unit");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _PhysUnit), "PhysUnit");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "assignedWorkingplan");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _AssignedWorkingplan), "AssignedWorkingplan");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return PRIMARY_INTERFACE_CLASS();
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        // SAX-driven state machine reading descriptiveName, phys_Unit and assignedWorkingplan in order
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {


            /**
             * A new handler begins in state 0, where only a descriptiveName start tag is accepted.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----------");
            }

            /**
             * Lets the handler resume at a given state; state is set after the other constructor,
             * so the value passed here replaces whatever that constructor set.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The enclosing record is the object whose fields the eatText methods fill.
             */
            public Object owner() {
                return (TransactionDriverTypeImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                UnmarshallingContext context = super.context;
                // States run 0 through 9 in a fixed chain: a start tag moves 0 to 1, 3 to 4 and 6
                // to 7; text moves 1, 4 and 7 on by one; the matching end tag moves 2, 5 and 8 on
                // by one; 9 means the record is done.
                outer : while (true) {
                    switch (state) {
                        case  9:
                            break outer;
                        case  0:
                            // == compares references, so the match succeeds only when the names
                            // passed in are the same instances as these literals; equal strings
                            // held in other objects fall through to super.enterElement.
                            if (("" == ___uri) && ("descriptiveName" == ___local)) {
                                // Attributes pushed here are popped on the matching end tag in
                                // leaveElement, which keeps the context's attribute stack
                                // balanced.
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            break;
                        case  3:
                            if (("" == ___uri) && ("phys_Unit" == ___local)) {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return ;
                            }
                            break;
                        case  6:
                            if (("" == ___uri) && ("assignedWorkingplan" == ___local)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            break;
                    }
                    // Any start tag that does not fit the current state, including a repeated or
                    // out-of-order child, is passed to the base class.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
                // Only state 9 reaches this line, so after assignedWorkingplan closes, the next
                // event is given back to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                UnmarshallingContext context = super.context;
                outer : while (true) {
                    switch (state) {
                        case  9:
                            break outer;
                        case  2:
                            if (("" == ___uri) && ("descriptiveName" == ___local)) {
                                context.popAttributes();
                                // After descriptiveName closes the machine waits in state 3 for
                                // phys_Unit; a missing phys_Unit falls through to
                                // super.enterElement.
                                state = 3;
                                return ;
                            }
                            break;
                        case  5:
                            if (("" == ___uri) && ("phys_Unit" == ___local)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  8:
                            if (("" == ___uri) && ("assignedWorkingplan" == ___local)) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attributes are not part of this record's content, so every state except 9 passes
             * them to the base class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  9:
                        break;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  9:
                        break;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text sets a field only in states 1, 4 and 7, right after a start tag, and then moves
             * one state on so a second text event in the same element is dropped.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  9:
                            break;
                        case  7:
                            // eatText2 writes _AssignedWorkingplan and eatText3 writes
                            // _DescriptiveName; the number in each method name does not follow
                            // element order, so the state, not the name, picks the field.
                            eatText2(value);
                            state = 8;
                            return ;
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  1:
                            eatText3(value);
                            state = 2;
                            return ;
                        // Text in any other state before 9, such as whitespace between elements,
                        // is dropped.
                        default:
                            return ;
                    }
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    // A RuntimeException from the steps above is passed to
                    // handleUnexpectedTextException instead of escaping to the SAX caller.
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Called only from state 4, inside phys_Unit, so the raw text becomes _PhysUnit
             * without conversion.
             */
            private void eatText1(java.lang.String value)
                throws SAXException
            {
                try {
                    _PhysUnit = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText2(java.lang.String value)
                throws SAXException
            {
                try {
                    _AssignedWorkingplan = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText3(java.lang.String value)
                throws SAXException
            {
                try {
                    _DescriptiveName = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    // SAX-driven state machine collecting the TransactionDriver child elements
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {


        /**
         * Starts in state 0; state 3 is both the end state and the point where another
         * TransactionDriver may begin.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Sets state after the other constructor has run, so the given start state is the one in
         * effect.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (TransactionDriversCImpl.this);
        }

        /**
         * A TransactionDriver start tag in state 0 or 3 moves to 1; descriptiveName in state 1
         * starts a child; anything else in state 3 hands the event to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            UnmarshallingContext context = super.context;
            outer : while (true) {
                switch (state) {
                    case  3:
                        // Going from 3 back to 1 is what lets the list take any number of
                        // TransactionDriver elements in a row.
                        if (("" == ___uri) && ("TransactionDriver" == ___local)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break outer;
                    case  1:
                        if (("" == ___uri) && ("descriptiveName" == ___local)) {
                            {
                                // The child handler takes this same descriptiveName event and
                                // builds the record, which is added to the list before its fields
                                // are filled; the 2 matches the state in which leaveElement
                                // expects the closing TransactionDriver tag.
                                _TransactionDriver.add(((TransactionDriversCImpl.TransactionDriverTypeImpl) spawnChildFromEnterElement((TransactionDriversCImpl.TransactionDriverTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                        }
                        break;
                    case  0:
                        if (("" == ___uri) && ("TransactionDriver" == ___local)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // A first event that is not a TransactionDriver tag moves to state 3 and
                        // is processed again there, so the list is left empty and the event goes
                        // to the parent.
                        state = 3;
                        continue outer;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Only the closing TransactionDriver tag in state 2 is consumed here; state 0 first moves
         * to 3 and, like state 3, returns the event to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            UnmarshallingContext context = super.context;
            outer : while (true) {
                switch (state) {
                    case  3:
                        break outer;
                    case  2:
                        if (("" == ___uri) && ("TransactionDriver" == ___local)) {
                            // Pops the attributes pushed when this TransactionDriver element
                            // opened.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  0:
                        state = 3;
                        continue outer;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
        }

        /**
         * In state 0 the machine first moves to 3, where an attribute ends this handler's part; in
         * any other state the base class handles it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue outer;
                    case  3:
                        break outer;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Same as enterAttribute: state 0 moves to 3 and is processed again, state 3 returns to
         * the parent, any other state goes to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue outer;
                    case  3:
                        break outer;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text before any TransactionDriver ends this handler as state 3 does; text in states 1 or
         * 2, between a record's tags, is dropped.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                outer : while (true) {
                    switch (state) {
                        case  3:
                            break outer;
                        case  0:
                            state = 3;
                            continue outer;
                        default:
                            return ;
                    }
                }
                // Reached only from state 3, after 0 has moved there, so the text goes to the
                // parent handler.
                revertToParentFromText(value);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
