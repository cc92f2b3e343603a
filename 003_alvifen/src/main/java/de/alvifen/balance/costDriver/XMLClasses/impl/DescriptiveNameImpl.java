/*
 * Binds an XML element named descriptiveName to a single string value. The outer object holds the
 * value. Its inner Unmarshaller is a state machine that fills the value from SAX events, and
 * serializeBody writes the value back out as one element with text content. The states used are 0
 * (expect start tag), 1 (expect text), 2 (expect end tag) and 3 (element finished, hand events to
 * the parent handler). createRawValidator lazily builds a grammar for schema validation and keeps
 * it in a static field shared by all instances.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import de.alvifen.balance.costDriver.XMLClasses.DescriptiveName;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializable;

/**
 * Implementation of<code>DescriptiveName</code>.
 */
public class DescriptiveNameImpl implements DescriptiveName, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject{

	/**
	 * Text content of the element; null until a constructor, setValue or unmarshalling sets it,
	 * and written as the element's text by serializeBody.
	 */
	protected String _Value;

	/**
	 * Built on the first createRawValidator call and reused by every later call on any instance.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;
	static private final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return de.alvifen.balance.costDriver.XMLClasses.DescriptiveName.class;
	}
	
	public DescriptiveNameImpl() {
	  super();
	}

	/**
	 * Public constructor
	 */
	public DescriptiveNameImpl(String _Value) {
		this._Value = _Value;
	}

	public String ____jaxb_ri____getNamespaceURI() {
		return "";
	}

	public String ____jaxb_ri____getLocalName() {
		return "descriptiveName";
	}

	public java.lang.String getValue() {
		return _Value;
	}

	public void setValue(java.lang.String value) {
		_Value = value;
	}
	
	
	//
	// Unmarshaller implementation
	//
	
	/**
	  * Unmarshaller implementation
	  */
	public class Unmarshaller extends de.alvifen.balance.costDriver.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

	   public Unmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context) {
	       super(context, "----");
	   }
	   
	   /**
	    * Lets a caller resume inside the element: startState replaces the state set by the
	    * one-argument constructor, e.g. 1 to go straight to reading the text.
	    */
	   protected Unmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context, int startState) {
	       this(context);
	       this.state = startState;
	   }
	
	
	    public Object owner() {
	        return DescriptiveNameImpl.this;
	    }

	    public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
	        switch (state) {
	            case  0 :
	                // Only a start tag whose name and namespace match the ____jaxb_ri____ getters
	                // is accepted; its attributes are pushed so leaveElement can pop them when the
	                // element ends.
	                if (( "descriptiveName" == ___local)&&( "" == ___uri)) {
	                    context.pushAttributes(__atts, true);
	                    state = 1;
	                    return;
	                }
	                break;
	            case  3 :
	                // State 3 means this element is complete, so any further event belongs to
	                // enclosing content and is handed back to the parent handler.
	                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
	                return;
	        }
	        // Events not matched above go to the base class, which decides how to treat unexpected
	        // input.
	        super.enterElement(___uri, ___local, ___qname, __atts);
	    }

	    public void leaveElement(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
	        switch (state) {
	            case  2 :
	                // State 2 accepts only the matching end tag; the pop balances the push made in
	                // enterElement.
	                if (( "descriptiveName" == ___local)&&( "" == ___uri)) {
	                    context.popAttributes();
	                    state = 3;
	                    return;
	                }
	                break;
	            case  3 :
	                revertToParentFromLeaveElement(___uri, ___local, ___qname);
	                return;
	        }
	        super.leaveElement(___uri, ___local, ___qname);
	    }

	    public void enterAttribute(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
	        switch (state) {
	        case  3 :
	            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
	            return;
	        default :
	            super.enterAttribute(___uri, ___local, ___qname);
	            return;
	        }
	    }

	    public void leaveAttribute(String ___uri, String ___local, String ___qname) throws org.xml.sax.SAXException {
	        switch (state) {
	        case  3 :
	            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
	            return;
	        default :
	            super.leaveAttribute(___uri, ___local, ___qname);
	            return;
	        }
	    }

	    public void handleText(java.lang.String value)throws org.xml.sax.SAXException {
	        try {
	            switch (state) {
	            // Only text in state 1 is stored, after which the state moves to 2; text in states
	            // 0 or 2 matches no case and is dropped.
	            case  1 :
	                eatText1(value);
	                state = 2;
	                return;
	            case  3 :
	                revertToParentFromText(value);
	                return;
	            }
	        } catch (RuntimeException e) {
	            // A RuntimeException from storing or reverting goes to the base class's
	            // unexpected-text handling.
	            handleUnexpectedTextException(value, e);
	        }
	    }
	    private void eatText1(java.lang.String value)
	        throws org.xml.sax.SAXException {
	        try {
	            // Writes the string into the enclosing instance as is, with no parsing or
	            // conversion.
	            DescriptiveNameImpl.this._Value = value;
	        } catch (Exception e) {
	            handleParseConversionException(e);
	        }
	    }

	}
	
	
	/**
	 * Create a new unmarshaller for this element.
	 */
	public de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context) {
	    // Each call returns a fresh handler bound to this instance, so unmarshalled text lands in
	    // this object's _Value.
	    return new Unmarshaller(context);
	}
	
	
	//
	// Marshaller implementation
	//
	
	public void serializeBody(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
	    // Namespace declarations and attributes are closed before the text is written, since the
	    // element carries neither.
	    context.startElement("", "descriptiveName");
	    context.endNamespaceDecls();
	    context.endAttributes();
	    try {
	    	context.text(_Value, "Value");
	    } catch (Exception e) {
	      // A failure while printing the value is passed to Util together with this object and the
	      // serializer.
	      de.alvifen.balance.costDriver.XMLClasses.impl.runtime.Util.handlePrintConversionException( this, e, context );
	    }
	    context.endElement();
	}
	
	/**
	 * Empty because the element has no attributes.
	 */
	public void serializeAttributes(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
	}
	
	/**
	 * Empty because the element declares no namespace URIs.
	 */
	public void serializeURIs(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
	}

	/** used for public interface */
	    public Class getPrimaryInterface(){ return PRIMARY_INTERFACE_CLASS();}

	//
	// shared deserialization code
	//
	
	/** used to create a schema validator for this element. */
	public DocumentDeclaration createRawValidator() {
	    if( schemaFragment==null ) {
	        schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
	          ""
	         );
	    }
	    // Each call wraps the cached grammar in a new declaration object, so validators do not
	    // share one declaration.
	    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

   /**
    * Links this class to JAXBVersion in the same package.
    */
   public final static java.lang.Class version = de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion.class;

}
