/*
 * Holds a single text value for the timeSlice element and moves it to and from XML through the
 * JAXB runtime classes. serializeBody writes the value as the text of one timeSlice element. The
 * nested Unmarshaller runs a small state machine over SAX-style events and stores the text it
 * reads into the enclosing object's _Value field. Two class references are held in static fields:
 * the TimeSlice interface class, loaded on first request, and the JAXBVersion class, loaded when
 * this class is initialised. The validator grammar is also cached in a static field and built on
 * first use.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.alvifen.balance.CostHierarchy.XMLClasses.TimeSlice;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of <tt>TimeSlice</tt>.
 */
public class TimeSliceImpl
    implements TimeSlice, RIElement, JAXBObject, XMLSerializable, ValidatableObject, UnmarshallableObject
{

    // Attributes ////////////////////////////////////////////////////

    
    /** <tt>java.lang.String</tt> present in a property. */
    protected String _Value;
    
    
    // Constructors //////////////////////////////////////////////////

    /** Default constructor.  */
    public TimeSliceImpl() {}
    
    /** Constructor with field initializers. */
    public TimeSliceImpl(String value) {
        _Value = value;
    }
    
    
    // RIElement interface ///////////////////////////////////////////

    public String ____jaxb_ri____getNamespaceURI()
    { return "";}

    /**
     * Together with the namespace method above, this gives the element name that the
     * Unmarshaller's start- and end-tag checks compare against.
     */
    public String ____jaxb_ri____getLocalName()
    { return "timeSlice"; }

    /** Loads and caches the <tt>TimeSlice</tt> interface class. */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        // Loads the class by name once and keeps it in timeSliceClass, so later calls skip the
        // lookup. Two threads racing here at worst store the same Class twice.
        Class c = timeSliceClass;
        if (c == null) {
            try {
                c = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.TimeSlice");
            } catch (ClassNotFoundException e) {
                // A missing interface class is rethrown as an Error rather than a checked
                // exception, because the method declares none.
                throw new NoClassDefFoundError(e.getMessage());
            }
            timeSliceClass = c;
        }
        return c;
    }

    static Class jaxbVersionClass;
    public static final Class version;

    static {
        // Runs once at class initialisation, so a missing JAXBVersion class makes TimeSliceImpl
        // itself fail to load.
        Class c = jaxbVersionClass;
        if (c == null) {
            try {
                c = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            jaxbVersionClass = c;
        }
        version = c;
    }
    
    // Property accessors ////////////////////////////////////////////
    public String getValue() {
        return _Value;
    }
    public void setValue( String value ) {
        // The value is stored as given; null is accepted and is not checked here.
        _Value = ((String)value);
    }
    
    
    // Unmarshallable interface //////////////////////////////////////

    public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context ) { return new Unmarshaller(context); }


    // Serializable interface ////////////////////////////////////////

    public void serializeBody( XMLSerializer context )
        throws SAXException {
        // The order matters to the serializer: start tag, then namespace declarations closed, then
        // attributes closed, and only then body text.
        context.startElement("", "timeSlice");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // Any conversion failure while writing the text goes to Util instead of escaping, so
            // the end tag below is still written unless that handler throws.
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this,e,context);
        }
        context.endElement();
    }
    
    /**
     * Both hooks are empty because the element carries no attributes or namespace URIs of its own.
     */
    public void serializeAttributes( XMLSerializer context )
        throws SAXException {
    }
    
    public void serializeURIs( XMLSerializer context ) throws SAXException {
    }

    public Class getPrimaryInterface() { return PRIMARY_INTERFACE_CLASS(); }
    public DocumentDeclaration createRawValidator() { 
        // The grammar is built once and kept in the static schemaFragment; each call still returns
        // a fresh declaration that wraps it.
        if (schemaFragment == null) { 
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    

    // Unmarshaller class ////////////////////////////////////////////
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl 
    {
        public Unmarshaller( UnmarshallingContext context ) {
            super(context,"----");
        }
        protected Unmarshaller( UnmarshallingContext context, int startState ) {
            this(context);
            // Lets a caller resume parsing in a given state instead of state 0, for example
            // starting directly at state 1 to read only the text.
            this.state=startState;
        }
        
        /**  Get the object being unmarshalled. */
        public java.lang.Object owner() { return TimeSliceImpl.this; }
        
        /** Handles the start tag. */
        public void enterElement( String ___uri, String ___local, String ___qname, Attributes __atts )
            throws SAXException {
            
            // States run 0 (before the tag), 1 (inside the tag, awaiting text), 2 (text read) and
            // 3 (finished). Anything not matched is passed to the superclass.
            switch(state) {
            case 0:
                if (("timeSlice" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 1; return;
                }
                break;
            case 3:
                // Once this element is finished, every further event goes back to the parent
                // handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        /** Handles the end tag. */
        public void leaveElement( String ___uri, String ___local, String ___qname )
            throws SAXException {
            switch(state) {
            case 2:
                // An end tag in state 1, meaning an element with no text, is not matched here and
                // falls through to the superclass.
                if (("timeSlice" == ___local)&&("" == ___uri)) {
                    // Balances the pushAttributes done on the start tag in state 0.
                    context.popAttributes();
                    state = 3; return;
                }
                break;
            case 3:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        /** Handles the start of an attribute. */
        public void enterAttribute( String ___uri, String ___local, String ___qname )
            throws SAXException {
            
            // Attribute events are only redirected in state 3. In every other state they go to the
            // superclass, since the element declares no attributes.
            switch(state) {
            case 3:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            default:
                super.enterAttribute(___uri,___local,___qname);
                return;
            }
        }
        /** Handles the end of an attribute. */
        public void leaveAttribute( String ___uri, String ___local, String ___qname )
            throws SAXException {
            
            switch(state) {
            case 3:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            default:
                super.leaveAttribute(___uri,___local,___qname);
                return;
            }
            
        }
        /**  Handles PCDATA. */
        public void handleText( String ___value )
            throws SAXException {
            
            // A RuntimeException from the text handling is reported through
            // handleUnexpectedTextException rather than thrown to the parser.
            try {
                switch (state) {
                case 1:
                    eatText1(___value);
                    state = 2;
                    return;
                case 3:
                    revertToParentFromText(___value);
                    return;
                }
            } catch(RuntimeException e) { handleUnexpectedTextException(___value,e); }
            
        }
        private void eatText1(java.lang.String value) throws SAXException{
            try {
                // The raw text is assigned without conversion, so the catch only matters if this
                // step is later given a parse step.
                _Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
    
    }    

    /**
     * Shared by all instances and filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;

    /**
     * Filled lazily by PRIMARY_INTERFACE_CLASS and null until the first getPrimaryInterface call.
     */
    static java.lang.Class timeSliceClass;
}
