/*
 * Holds the four integer values x, y, width and height, each paired with a flag recording whether
 * it has been set, and converts them to and from XML. A nested state machine reads four child
 * elements in the fixed order x, y, width, height, parses each element's text into the matching
 * field, and then hands control back to its parent handler. Serialization writes the same four
 * elements in the same order, so output and input agree. Class objects for the interface and the
 * version marker are looked up by name and cached in static fields, and a validator grammar is
 * likewise built lazily into a static field.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC;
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

/**
 * Each value is stored as a plain int next to a boolean, because an int cannot be null; the
 * boolean is the only record of whether the value was ever supplied.
 */
public class CostHierarchyTreePropertiesCImpl implements CostHierarchyTreePropertiesC, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Set only by setWidth or by a successful parse in the unmarshaller, and never cleared in this
     * class.
     */
    protected boolean has_Width;
    protected int _Width;
    protected boolean has_Height;
    protected int _Height;
    protected boolean has_Y;
    protected int _Y;
    protected boolean has_X;
    protected int _X;
    /**
     * Assigned once in the static initializer below from the class that jaxbVersionClass caches.
     */
    public static final Class version;

    /**
     * Returns the stored int without checking has_Width, so an unset width reads as the int
     * default 0.
     */
    public int getWidth() {
        return _Width;
    }

    /**
     * Marking the flag matters for serialization, which reports an error for any value whose flag
     * is still false.
     */
    public void setWidth(int value) {
        _Width = value;
        has_Width = true;
    }

    public int getHeight() {
        return _Height;
    }

    public void setHeight(int value) {
        _Height = value;
        has_Height = true;
    }

    public int getY() {
        return _Y;
    }

    public void setY(int value) {
        _Y = value;
        has_Y = true;
    }

    public int getX() {
        return _X;
    }

    public void setX(int value) {
        _X = value;
        has_X = true;
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed text is written straight
     * into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CostHierarchyTreePropertiesCImpl.Unmarshaller(context);
    }

    /**
     * Every unset value is reported through the context, but writing still goes on, so an unset
     * field is emitted with whatever int it holds, for example 0.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        if (!has_Width) {
            context.reportError(Util.createMissingObjectError(this, "Width"));
        }
        if (!has_Height) {
            context.reportError(Util.createMissingObjectError(this, "Height"));
        }
        if (!has_Y) {
            context.reportError(Util.createMissingObjectError(this, ""));
        }
        if (!has_X) {
            context.reportError(Util.createMissingObjectError(this, ""));
        }
        // The order x, y, width, height must match the states the unmarshaller expects: 0 for x, 3
        // for y, 6 for width and 9 for height.
        context.startElement("", "x");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure is passed to the runtime handler rather than thrown here, and
            // the element is then closed as usual.
            context.text(DatatypeConverter.printInt(_X), "");
        } catch (Exception e) {
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "y");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printInt(_Y), "");
        } catch (Exception e) {
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "width");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printInt(_Width), "Width");
        } catch (Exception e) {
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "height");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printInt(_Height), "Height");
        } catch (Exception e) {
            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Writes no attributes; it only repeats the missing-value checks from serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        if (!has_Width) {
            context.reportError(Util.createMissingObjectError(this, "Width"));
        }
        if (!has_Height) {
            context.reportError(Util.createMissingObjectError(this, "Height"));
        }
        if (!has_Y) {
            context.reportError(Util.createMissingObjectError(this, ""));
        }
        if (!has_X) {
            context.reportError(Util.createMissingObjectError(this, ""));
        }
    }

    /**
     * Declares no namespace URIs either; like serializeAttributes, it only runs the same four
     * missing-value checks.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        if (!has_Width) {
            context.reportError(Util.createMissingObjectError(this, "Width"));
        }
        if (!has_Height) {
            context.reportError(Util.createMissingObjectError(this, "Height"));
        }
        if (!has_Y) {
            context.reportError(Util.createMissingObjectError(this, ""));
        }
        if (!has_X) {
            context.reportError(Util.createMissingObjectError(this, ""));
        }
    }

    /**
     * Filled at class initialization, so later reads in this class find it set.
     */
    static Class jaxbVersionClass;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        Class c = primaryInterfaceClass;
        if (c == null) {
            try {
                c = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            primaryInterfaceClass = c;
        }
        return c;
    }

    static {
        // Loading the version class by name here means that if it cannot be found, class
        // initialization fails with NoClassDefFoundError.
        Class jv = jaxbVersionClass;
        if (jv == null) {
            try {
                jv = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            jaxbVersionClass = jv;
        }
        version = jv;
    }

    /**
     * Shared cache for the interface Class; null until the first lookup stores it.
     */
    static Class primaryInterfaceClass;

    /**
     * Looks up the interface by name on first use and caches it, so later calls skip
     * Class.forName. A missing class is rethrown as NoClassDefFoundError.
     */
    public Class getPrimaryInterface() {
        Class c = primaryInterfaceClass;
        if (c == null) {
            try {
                c = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            primaryInterfaceClass = c;
        }
        return c;
    }

    /**
     * The grammar is deserialized only while the static field is null, but every call wraps it in
     * a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    /**
     * Walks states 0 to 12: entering an element moves to an odd-looking even state such as 1, the
     * element's text advances it by one, and leaving the element advances it again. For x this is
     * 0, 1, 2, then 3; height ends at 12. In state 12 every event is passed back to the parent
     * handler.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller start partway through the sequence; for example, startState 6 skips x and
         * y and expects width next.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance, the object whose fields this handler fills.
         */
        public Object owner() {
            return CostHierarchyTreePropertiesCImpl.this;
        }

        /**
         * An element is accepted only if it is the one expected in the current state, with an
         * empty namespace URI; attributes are pushed so that leaveElement can pop them.
         */
        public void enterElement(String uri, String local, String qname, Attributes atts)
                throws SAXException {
            switch (state) {
                case 0:
                    if (("x" == local) && ("" == uri)) {
                        context.pushAttributes(atts, true);
                        state = 1;
                        return;
                    }
                    break;
                case 3:
                    if (("y" == local) && ("" == uri)) {
                        context.pushAttributes(atts, true);
                        state = 4;
                        return;
                    }
                    break;
                case 6:
                    if (("width" == local) && ("" == uri)) {
                        context.pushAttributes(atts, true);
                        state = 7;
                        return;
                    }
                    break;
                case 9:
                    if (("height" == local) && ("" == uri)) {
                        context.pushAttributes(atts, true);
                        state = 10;
                        return;
                    }
                    break;
                // Once height is closed, the next element belongs to the enclosing content, so
                // control returns to the parent together with this event.
                case 12:
                    revertToParentFromEnterElement(uri, local, qname, atts);
                    return;
                default:
                    break;
            }
            // Any element that does not match the expected name for the state falls through to the
            // base class.
            super.enterElement(uri, local, qname, atts);
        }

        /**
         * Each matched close pops the attributes pushed in enterElement, keeping the context's
         * attribute stack balanced.
         */
        public void leaveElement(String uri, String local, String qname)
                throws SAXException {
            switch (state) {
                case 2:
                    if (("x" == local) && ("" == uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case 5:
                    if (("y" == local) && ("" == uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case 8:
                    if (("width" == local) && ("" == uri)) {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;
                case 11:
                    if (("height" == local) && ("" == uri)) {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    break;
                case 12:
                    revertToParentFromLeaveElement(uri, local, qname);
                    return;
                default:
                    break;
            }
            super.leaveElement(uri, local, qname);
        }

        /**
         * No attributes are handled in this class; apart from state 12, they go straight to the
         * base class.
         */
        public void enterAttribute(String uri, String local, String qname)
                throws SAXException {
            switch (state) {
                case 12:
                    revertToParentFromEnterAttribute(uri, local, qname);
                    return;
                default:
                    super.enterAttribute(uri, local, qname);
                    return;
            }
        }

        public void leaveAttribute(String uri, String local, String qname)
                throws SAXException {
            switch (state) {
                case 12:
                    revertToParentFromLeaveAttribute(uri, local, qname);
                    return;
                default:
                    super.leaveAttribute(uri, local, qname);
                    return;
            }
        }

        /**
         * Only the states just after an element opens, 1, 4, 7 and 10, accept text; each moves one
         * step on to the state that waits for that element's close.
         */
        public void handleText(String str)
                throws SAXException {
            try {
                switch (state) {
                    case 1:
                        eatText2(str);
                        state = 2;
                        return;
                    case 4:
                        eatText1(str);
                        state = 5;
                        return;
                    case 7:
                        eatText3(str);
                        state = 8;
                        return;
                    case 10:
                        eatText4(str);
                        state = 11;
                        return;
                    case 12:
                        revertToParentFromText(str);
                        return;
                    // Text in any other state is dropped here, without a call to the base class.
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // Runtime failures raised by the state switch are passed to the base class's
                // handler for unexpected text.
                handleUnexpectedTextException(str, e);
            }
        }

        /**
         * Called in state 4, so it stores the text of the y element.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                // Whitespace is collapsed before parsing, so text such as " 42 " becomes 42; the
                // flag is set only if parsing succeeds.
                _Y = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Y = true;
            } catch (Exception e) {
                // On a parse failure the field and its flag keep their previous values, and the
                // state still advances in handleText.
                handleParseConversionException(e);
            }
        }

        /**
         * Called in state 1, so it stores the text of the x element, using the same
         * collapse-and-parse steps.
         */
        private void eatText2(String value)
                throws SAXException {
            try {
                _X = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_X = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called in state 7 for the width element.
         */
        private void eatText3(String value)
                throws SAXException {
            try {
                _Width = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Width = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called in state 10 for the height element, the last value before the handler reaches
         * state 12.
         */
        private void eatText4(String value)
                throws SAXException {
            try {
                _Height = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Height = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
