/*
 * Holds a list of cost parameter entries and converts it to and from XML through the JAXB runtime
 * interfaces it implements. For serialization, the outer class writes one CostParameter element
 * per list entry and lets each entry write its own namespaces, attributes and body. For
 * unmarshalling, its Unmarshaller state machine hands each CostParameter element to a nested
 * handler that fills a new CostParameterTypeImpl and adds it to the list. Each entry writes its
 * seven child elements in a fixed order, and its own state machine expects that same order when
 * reading. The two int fields have has-flags so that a value never set can be reported when the
 * entry is serialized.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC;
import de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingContext;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.UnmarshallingEventHandler;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.ValidatableObject;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializable;
import de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CostParametersCImpl implements CostParametersC, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	

    /** The list of cost parameters. */
    protected ListImpl _CostParameter = new ListImpl(new ArrayList< de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC.CostParameterType>());

    /** The Constant version. */
    public final static Class version;

	/** The schema fragment. */
	private static Grammar schemaFragment;
	
	
	/**
	 * Cache for J_AXB_VERSION_CLASS; stays null until the first successful lookup.
	 */
	static Class jaxbVersionClass = null;
	
		/**
		 * Returns the JAXB version class, loading it on first use.
		 */
		static Class  J_AXB_VERSION_CLASS(){
			 // Loads the class by name only on the first call and returns the cached Class on
			 // later calls.
			 if (jaxbVersionClass == null) {
	            try {
	            	jaxbVersionClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion");
	            } catch (ClassNotFoundException e) {
	                // The checked exception becomes an Error so it can escape the static
	                // initializer, which makes initialization of this class fail.
	                throw new NoClassDefFoundError(e.getMessage());
	            }
	        }
			return jaxbVersionClass;
		}
		
		
		static {
			 
			// Runs when the class is initialized, so a missing version class stops the class from
			// being usable at all.
			version = J_AXB_VERSION_CLASS();
		}
	
		/**
		 * Cache for PRIMARY_INTERFACE_CLASS, filled on the first call in the same way as
		 * jaxbVersionClass.
		 */
		static Class primaryInterfaceClass = null;
		
		/**
		 * Returns the primary interface class, loading it on first use.
		 */
		private static final Class PRIMARY_INTERFACE_CLASS() {
	        if (primaryInterfaceClass == null) {
	            try {
	                primaryInterfaceClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC");
	            } catch (ClassNotFoundException e) {
	                throw new NoClassDefFoundError(e.getMessage());
	            }
	        }
			return primaryInterfaceClass;
	    }
		
	
	/**
	 * Returns the backing list itself rather than a copy, so entries added or removed through it
	 * are what serializeBody writes.
	 */
	public java.util.List getCostParameter() {
        return ((java.util.List) _CostParameter);
    }
	
	/**
	 * Each call returns a new handler bound to this instance, so unmarshalled entries go into this
	 * object's list.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }
	
	@SuppressWarnings("unused")
	public void serializeBody(XMLSerializer context) throws SAXException {
        // Writes each entry as a CostParameter element with an empty namespace URI, in the call
        // order the serializer needs: start tag, namespace URIs, endNamespaceDecls, attributes,
        // endAttributes, body, endElement. For example, two entries give two sibling CostParameter
        // elements, and an empty list writes nothing.
        int idx_1 = 0;
        int len_1 = _CostParameter.size();
        while (idx_1 != len_1) {
            context.startElement("", "CostParameter");
            // idx_ copies idx_1, and idx_1 is only incremented in the childAsBody call, so the
            // URI, attribute and body calls all read the same entry.
            int idx_ = idx_1;
            context.childAsURIs(((JAXBObject) _CostParameter.get(idx_)), "CostParameter");
            context.endNamespaceDecls();
            idx_ = idx_1;
            context.childAsAttributes(((JAXBObject) _CostParameter.get(idx_)), "CostParameter");
            context.endAttributes();
            // The post-increment moves to the next entry after its body is written, which lets the
            // loop end when idx_1 reaches len_1.
            context.childAsBody(((JAXBObject) _CostParameter.get((idx_1++))), "CostParameter");
            context.endElement();
        }
    }

	/**
	 * The loop has no body, so the list adds no attributes of its own; each entry's attributes are
	 * written inside its CostParameter element in serializeBody.
	 */
	@SuppressWarnings("unused")
	public void serializeAttributes(XMLSerializer context) throws SAXException {
        int len_0 = _CostParameter.size();
        for (int idx_0 = 0; (idx_0 != len_0); idx_0 ++) {
        }
    }

	/**
	 * Like serializeAttributes, no namespace URIs are declared at list level; each entry's URIs
	 * are handled per element in serializeBody.
	 */
	@SuppressWarnings("unused")
	public void serializeURIs(XMLSerializer context) throws SAXException {
        int len_0 = _CostParameter.size();
        for (int idx_0 = 0; (idx_0 != len_0); idx_0 ++) {
        }
    }

	public Class getPrimaryInterface() {
        return (de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC.class);
    }

	/**
	 * The grammar is deserialized on the first call and kept in the static field, so later calls
	 * only wrap the cached grammar in a new REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }
	
	
	/**
	 * State machine that unmarshals the list of cost parameters.
	 */
	public class Unmarshaller
	    extends AbstractUnmarshallingEventHandlerImpl
	{	
		/**
		 * Creates an unmarshaller that starts at the given state.
		 * 
		 * @param state a <code>int</code> state to start unmarshalling at
		 * @param context a <code>UnmarshallingContext</code> value
		 */
		protected Unmarshaller(UnmarshallingContext context, int state) {
	    	
	    	// The delegating constructor must run first, because an explicit constructor call has
	    	// to come first in Java; state is then overwritten, so the handler starts at the given
	    	// state instead of the default.
	    	this(context);
	    	this.state = state;
	    }

	 
	    /**
	     * Constructor for normal unmarshalling.
	     * 
	     * This is the constructor that is called from createUnmarshaller method.
	     * 
	     * @param context a <code>UnmarshallingContext</code> value
	     */
	    public Unmarshaller(UnmarshallingContext context) {
	    	super(context, "----");
	       
	    }

	    /**
	     * Gives the runtime the outer CostParametersCImpl that this handler fills.
	     */
	    public Object owner() {
	        return(CostParametersCImpl.this);
	    }


	    /**
	     * The == comparisons match only interned strings; the literals are interned, so the
	     * runtime must supply interned names. For example, the events for <CostParameter><name>…
	     * lead to state 0 → 1, where the name start is handed to a spawned entry handler that
	     * returns here in state 2.
	     */
	    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
	        throws SAXException
	    {
	        // The loop lets a state change be followed by continue, so the same event is
	        // dispatched again in the new state; break passes the event to the base class.
	        while (true) {
	            switch (state) {
	                case  0 :
	                    // A CostParameter start tag opens an entry: its attributes are pushed, and
	                    // state 1 waits for the entry's first child.
	                    if (("CostParameter" == ___local)&&("" == ___uri)) {
	                        context.pushAttributes(__atts, false);
	                        state = 1;
	                        return ;
	                    }
	                    // Any other element before the first entry means the list is finished, so
	                    // state 3 is tried with the same event.
	                    state = 3;
	                    continue;
	                case  1 :
	                    // The name element starts an entry's content. A CostParameterTypeImpl
	                    // handler is spawned with return state 2, and the same start event is
	                    // passed to it so its own state 0 sees the name tag. The filled object is
	                    // appended to the list.
	                    if (("name" == ___local)&&("" == ___uri)) {
	                    	_CostParameter.add(((CostParameterTypeImpl) spawnChildFromEnterElement((CostParameterTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
	                        return ;
	                    }
	                    break;
	                case  3 :
	                    // After an entry closes, another CostParameter start begins the next entry
	                    // the same way as in state 0.
	                    if (("CostParameter" == ___local)&&("" == ___uri)) {
	                        context.pushAttributes(__atts, false);
	                        state = 1;
	                        return ;
	                    }
	                    // Any other element belongs to the enclosing content, so control returns
	                    // to the parent handler with the event.
	                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
	                    return ;
	            }
	            super.enterElement(___uri, ___local, ___qname, __atts);
	            break;
	        }
	    }

	    /**
	     * Closing tags move the machine from a finished entry back to the point where another
	     * entry may start.
	     */
	    public void leaveElement(String ___uri, String ___local, String ___qname)
	        throws SAXException
	    {
	        while (true) {
	            switch (state) {
	                // A closing tag in state 0 means an empty list; state 3 then hands it to the
	                // parent.
	                case  0 :
	                    state = 3;
	                    continue;
	                // Reached when the spawned entry handler returns. The closing CostParameter
	                // tag pops the attributes pushed in state 0 or 3 and moves to state 3, ready
	                // for another entry.
	                case  2 :
	                    if (("CostParameter" == ___local)&&("" == ___uri)) {
	                        context.popAttributes();
	                        state = 3;
	                        return ;
	                    }
	                    break;
	                // Any closing tag after the last entry belongs to the parent element.
	                case  3 :
	                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
	                    return ;
	            }
	            super.leaveElement(___uri, ___local, ___qname);
	            break;
	        }
	    }

	    /**
	     * Case 0 has no break on purpose: it sets state 3 and falls into case 3, so an attribute
	     * seen before any entry ends this list and goes to the parent.
	     */
	    public void enterAttribute(String ___uri, String ___local, String ___qname)
	        throws SAXException
	    {
	        switch (state) {
	            case  0 :
	                state = 3;
	            case  3 :
	                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
	                return ;
	            default:
	                super.enterAttribute(___uri, ___local, ___qname);
	                return ;
	        }
	    }

	    public void leaveAttribute(String ___uri, String ___local, String ___qname)
	        throws SAXException
	    {
	        switch (state) {
	            case  0 :
	                state = 3;
	            case  3 :
	                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
	                return ;
	            default:
	                super.leaveAttribute(___uri, ___local, ___qname);
	                return ;
	        }
	    }

	    /**
	     * Uses the same fall-through as enterAttribute. Text in states 1 and 2 matches no case and
	     * has no effect here.
	     */
	    public void handleText(String value)
	        throws SAXException
	    {
	        try {
	            switch (state) {
	                case  0 :
	                    state = 3;
	                case  3 :
	                    revertToParentFromText(value);
	                    return ;
	            }
	        } catch (RuntimeException e) {
	            // Runtime exceptions thrown while handling text are passed to
	            // handleUnexpectedTextException instead of propagating directly.
	            handleUnexpectedTextException(value, e);
	        }
	    }

	}

	/**
	 * One cost parameter entry: plain fields with getters and setters, a three-pass serializer and
	 * a nested state-machine unmarshaller.
	 */
	public static class CostParameterTypeImpl implements CostParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	    protected String _CostDriver;
	    /**
	     * Set to true by setValue or by a successful parse in eatText4 and never reset in this
	     * class; when false, each serialize pass reports Value as missing.
	     */
	    protected boolean has_Value;
	    protected int _Value;
	    protected de.alvifen.balance.CostHierarchy.XMLClasses.CostHierarchyTreePropertiesC _CostHierarchyTreeProperties;
	    protected String _TimeSlice;
	    protected String _Name;
	    /**
	     * The same flag rule as has_Value, for _OriginallyFromCostCentre, set by its setter or by
	     * eatText1.
	     */
	    protected boolean has_OriginallyFromCostCentre;
	    protected int _OriginallyFromCostCentre;
	    /**
	     * Filled from xsd:date text by DatatypeConverter.parseDate and written back with
	     * printDate.
	     */
	    protected Calendar _DateOfAquisition;
	    public final static Class version;
		private static Grammar schemaFragment;
		
		/**
		 * Per-class cache, separate from the outer class's field with the same name, filled lazily
		 * the same way.
		 */
		static Class jaxbVersionClass = null;
		
			/**
			 * Returns the JAXB version class, loading it on first use.
			 */
			static Class  J_AXB_VERSION_CLASS(){
				 if (jaxbVersionClass == null) {
		            try {
		            	jaxbVersionClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.impl.JAXBVersion");
		            } catch (ClassNotFoundException e) {
		                throw new NoClassDefFoundError(e.getMessage());
		            }
		        }
				return jaxbVersionClass;
			}
		static {
			 
			// Initializes version when this nested class is initialized; a missing version class
			// makes that initialization fail.
			version = J_AXB_VERSION_CLASS();
		}
		
		static Class primaryInterfaceClass = null;
		
		/**
		 * Returns the primary interface class, loading it on first use.
		 */
		private static final Class PRIMARY_INTERFACE_CLASS() {
	        if (primaryInterfaceClass == null) {
	            try {
	                // Uses the binary name with $, which Class.forName needs for a nested
	                // interface.
	                primaryInterfaceClass = Class.forName("de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC$CostParameterType");
	            } catch (ClassNotFoundException e) {
	                throw new NoClassDefFoundError(e.getMessage());
	            }
	        }
			return primaryInterfaceClass;
	    }
		
		
		public String getCostDriver() {
	        return _CostDriver;
	    }
		
		public void setCostDriver(String value) {
	        _CostDriver = value;
	    }
		
		public int getValue() {
	        return _Value;
	    }
		
		/**
		 * Also marks the value as present, so serialization no longer reports it missing;
		 * assigning _Value directly would skip that.
		 */
		public void setValue(int value) {
	        _Value = value;
	        has_Value = true;
	    }

		public CostHierarchyTreePropertiesC getCostHierarchyTreeProperties() {
	        return _CostHierarchyTreeProperties;
	    }
		
		public void setCostHierarchyTreeProperties(CostHierarchyTreePropertiesC value) {
	        _CostHierarchyTreeProperties = value;
	    }

		public String getTimeSlice() {
	        return _TimeSlice;
	    }
		
		
		
		public void setTimeSlice(String value) {
	        _TimeSlice = value;
	    }

		public String getName() {
	        return _Name;
	    }
		
		public void setName(String value) {
	        _Name = value;
	    }

		public int getOriginallyFromCostCentre() {
	        return _OriginallyFromCostCentre;
	    }

		/**
		 * Like setValue, it sets the has-flag that the serialize passes check.
		 */
		public void setOriginallyFromCostCentre(int value) {
	        _OriginallyFromCostCentre = value;
	        has_OriginallyFromCostCentre = true;
	    }

		public Calendar getDateOfAquisition() {
	        return _DateOfAquisition;
	    }

		public void setDateOfAquisition(Calendar value) {
	        _DateOfAquisition = value;
	    }

		/**
		 * Each call returns a new handler bound to this entry, so parsed text is stored in this
		 * object's fields.
		 */
		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
	        return new Unmarshaller(context);
	    }

		/**
		 * Writes the children in the order name, dateOf_aquisition, value, timeSlice,
		 * CostHierarchyTreeProperties, costDriver, originallyFrom_costCentre, matching the state
		 * sequence of the Unmarshaller below. Changing the order on one side only would break
		 * reading.
		 */
		public void serializeBody(XMLSerializer context)
			throws SAXException
		{
	        // These checks only report. If the serializer carries on, an int never set is written
	        // as its default of 0.
	        if (has_Value == false) {
	            context.reportError(Util.createMissingObjectError(this, "Value"));
	        }
	        if (has_OriginallyFromCostCentre == false) {
	            context.reportError(Util.createMissingObjectError(this, "OriginallyFromCostCentre"));
	        }
	        // Each simple child uses the same pattern: start tag, end namespace declarations, end
	        // attributes, text, end tag.
	        context.startElement("", "name");
	        context.endNamespaceDecls();
	        context.endAttributes();
	        // A failure while converting a value to text is passed to
	        // handlePrintConversionException instead of propagating directly.
	        try {
	            context.text(_Name, "Name");
	        } catch (Exception e) {
	            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
	        }
	        context.endElement();
	        context.startElement("", "dateOf_aquisition");
	        context.endNamespaceDecls();
	        context.endAttributes();
	        try {
	            // printDate writes the Calendar in xsd:date form; the unmarshaller reads it back
	            // with parseDate.
	            context.text(DatatypeConverter.printDate(_DateOfAquisition), "DateOfAquisition");
	        } catch (Exception e) {
	            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
	        }
	        context.endElement();
	        context.startElement("", "value");
	        context.endNamespaceDecls();
	        context.endAttributes();
	        try {
	            // printInt turns the int into its decimal lexical form, for example 42 into "42".
	            context.text(DatatypeConverter.printInt(_Value), "Value");
	        } catch (Exception e) {
	            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
	        }
	        context.endElement();
	        context.startElement("", "timeSlice");
	        context.endNamespaceDecls();
	        context.endAttributes();
	        try {
	            context.text(_TimeSlice, "TimeSlice");
	        } catch (Exception e) {
	            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
	        }
	        context.endElement();
	        // An Element child writes its own tag through childAsBody, so no wrapper is added
	        // here; any other value is wrapped in a CostHierarchyTreeProperties element, and the
	        // child supplies its URIs, attributes and body in the usual order.
	        if (_CostHierarchyTreeProperties instanceof Element) {
	            context.childAsBody(((JAXBObject)(JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
	        }
	        else {
	            // Non-Element branch: this class opens the wrapper, so the child's URIs and
	            // attributes are written inside it, not in serializeURIs or serializeAttributes.
	            context.startElement("", "CostHierarchyTreeProperties");
	            context.childAsURIs(((JAXBObject)(JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
	            context.endNamespaceDecls();
	            context.childAsAttributes(((JAXBObject)(JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
	            context.endAttributes();
	            context.childAsBody(((JAXBObject)(JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
	            context.endElement();
	        }
	        // costDriver and originallyFrom_costCentre come after the tree properties, the same
	        // order that states 13 to 19 of the Unmarshaller expect.
	        context.startElement("", "costDriver");
	        context.endNamespaceDecls();
	        context.endAttributes();
	        try {
	            context.text(_CostDriver, "CostDriver");
	        } catch (Exception e) {
	            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
	        }
	        context.endElement();
	        context.startElement("", "originallyFrom_costCentre");
	        context.endNamespaceDecls();
	        context.endAttributes();
	        try {
	            context.text(DatatypeConverter.printInt(_OriginallyFromCostCentre), "OriginallyFromCostCentre");
	        } catch (Exception e) {
	            de.alvifen.balance.CostHierarchy.XMLClasses.impl.runtime.Util.handlePrintConversionException(this, e, context);
	        }
	        context.endElement();
	    }

		/**
		 * Repeats the missing-value checks, so each pass reports on its own.
		 */
		public void serializeAttributes(XMLSerializer context)
			throws SAXException
		{
	        if (has_Value == false) {
	            context.reportError(Util.createMissingObjectError(this, "Value"));
	        }
	        if (has_OriginallyFromCostCentre == false) {
	            context.reportError(Util.createMissingObjectError(this, "OriginallyFromCostCentre"));
	        }
	        // Matches the Element branch of serializeBody: only then are the child's attributes
	        // passed on from this pass.
	        if (_CostHierarchyTreeProperties instanceof Element) {
	            context.childAsAttributes(((JAXBObject)(JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
	        }
	    }

		/**
		 * Follows the same pattern as serializeAttributes, for namespace URIs instead of
		 * attributes.
		 */
		public void serializeURIs(XMLSerializer context)
			throws SAXException
		{
	        if (has_Value == false) {
	            context.reportError(Util.createMissingObjectError(this, "Value"));
	        }
	        if (has_OriginallyFromCostCentre == false) {
	            context.reportError(Util.createMissingObjectError(this, "OriginallyFromCostCentre"));
	        }
	        if (_CostHierarchyTreeProperties instanceof Element) {
	            context.childAsURIs(((JAXBObject)(JAXBObject) _CostHierarchyTreeProperties), "CostHierarchyTreeProperties");
	        }
	    }

		/**
		 * Returns the interface class literal directly.
		 */
		public Class getPrimaryInterface() {
	        return (de.alvifen.balance.CostHierarchy.XMLClasses.CostParametersC.CostParameterType.class);
	        
	    }
		
		/**
		 * Builds and caches this class's own grammar, separate from the outer class's
		 * schemaFragment, on the first call.
		 */
		public DocumentDeclaration createRawValidator() {
	        if (schemaFragment == null) {
	            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
	                ""));
	        }
	        return new REDocumentDeclaration(schemaFragment);
	    }
		
		
/**
 * Reads one entry as a chain of states, with three states per simple child (start tag, text, end
 * tag). The children are name 0–2, date 3–5, value 6–8, timeSlice 9–11, tree properties from 12,
 * costDriver 13–15 and cost centre 16–18. State 19 hands every further event to the parent.
 */
public class Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
{	
	/**
	 * Creates an unmarshaller that starts at the given state.
	 * 
	 * @param state a <code>int</code> state to start unmarshalling at
	 * @param context a <code>UnmarshallingContext</code> value
	 */
	protected Unmarshaller(UnmarshallingContext context, int state) {
    	
    	// Same pattern as the outer handler: the delegating constructor runs first, then state is
    	// set to the given start state.
    	this(context);
    	this.state = state;
    }

 
    /**
     * Constructor for normal unmarshalling.
     * 
     * This is the constructor that is called from createUnmarshaller method.
     * 
     * @param context a <code>UnmarshallingContext</code> value
     */
    public Unmarshaller(UnmarshallingContext context) {
    	super(context, "----------------------");
       
    }

    /**
     * Returns the CostParameterTypeImpl that the eatText methods write to.
     */
    public Object owner() {
        return(CostParameterTypeImpl.this);
    }

	/**
	 * In each start-tag state, a matching start tag pushes its attributes and moves on to the
	 * state that takes that element's text. For example, in state 6 a value tag leads to state 7.
	 */
	public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
	    throws SAXException
	{
	    // A break passes an unexpected tag to the base class; only state 19 gives the event to the
	    // parent.
	    while (true) {
	        switch (state) {
	            case  0 :
	                if (("name" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, true);
	                    state = 1;
	                    return ;
	                }
	                break;
	            case  9 :
	                if (("timeSlice" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, true);
	                    state = 10;
	                    return ;
	                }
	                break;
	            case  3 :
	                if (("dateOf_aquisition" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, true);
	                    state = 4;
	                    return ;
	                }
	                break;
	            case  20 :
	                if (("" == ___local)&&("" == ___uri)) {
	                    _CostHierarchyTreeProperties=((CostHierarchyTreePropertiesCImpl) spawnChildFromEnterElement((CostHierarchyTreePropertiesCImpl.class),21, ___uri, ___local, ___qname, __atts));
	                    return ;
	                }
	                break;
	            case  13 :
	                if (("costDriver" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, true);
	                    state = 14;
	                    return ;
	                }
	                break;
	            case  16 :
	                if (("originallyFrom_costCentre" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, true);
	                    state = 17;
	                    return ;
	                }
	                break;
	            case  6 :
	                if (("value" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, true);
	                    state = 7;
	                    return ;
	                }
	                break;
	            case  12 :
	                // The tree properties element is read by a spawned
	                // CostHierarchyTreePropertiesImpl handler; the result is stored in the field
	                // and reading resumes in state 13, where costDriver is expected.
	                if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
	                    _CostHierarchyTreeProperties=((CostHierarchyTreePropertiesImpl) spawnChildFromEnterElement((CostHierarchyTreePropertiesImpl.class),13, ___uri, ___local, ___qname, __atts));
	                    return ;
	                }
	                if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
	                    context.pushAttributes(__atts, false);
	                    state = 20;
	                    return ;
	                }
	                break;
	            case  19 :
	                // The entry is complete after originallyFrom_costCentre, so the next start
	                // tag, such as the following CostParameter, goes back to the outer handler.
	                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
	                return ;
	        }
	        super.enterElement(___uri, ___local, ___qname, __atts);
	        break;
	    }
	}

	/**
	 * Each end-tag state pops the attributes pushed at the matching start tag and moves to the
	 * next child's start state. For example, state 8 with a closing value tag moves to 9.
	 */
	public void leaveElement(String ___uri, String ___local, String ___qname)
	    throws SAXException
	{
	    while (true) {
	        switch (state) {
	            case  2 :
	                if (("name" == ___local)&&("" == ___uri)) {
	                    context.popAttributes();
	                    state = 3;
	                    return ;
	                }
	                break;
	            // Pops the attributes pushed when state 20 was entered and resumes at costDriver
	            // in state 13.
	            case  21 :
	                if (("CostHierarchyTreeProperties" == ___local)&&("" == ___uri)) {
	                    context.popAttributes();
	                    state = 13;
	                    return ;
	                }
	                break;
	            case  15 :
	                if (("costDriver" == ___local)&&("" == ___uri)) {
	                    context.popAttributes();
	                    state = 16;
	                    return ;
	                }
	                break;
	            case  5 :
	                if (("dateOf_aquisition" == ___local)&&("" == ___uri)) {
	                    context.popAttributes();
	                    state = 6;
	                    return ;
	                }
	                break;
	            // Closing the last child moves to state 19, where the entry is complete.
	            case  18 :
	                if (("originallyFrom_costCentre" == ___local)&&("" == ___uri)) {
	                    context.popAttributes();
	                    state = 19;
	                    return ;
	                }
	                break;
	            case  11 :
	                if (("timeSlice" == ___local)&&("" == ___uri)) {
	                    context.popAttributes();
	                    state = 12;
	                    return ;
	                }
	                break;
	            case  8 :
	                if (("value" == ___local)&&("" == ___uri)) {
	                    context.popAttributes();
	                    state = 9;
	                    return ;
	                }
	                break;
	            // The closing CostParameter tag arrives here; the outer handler, waiting in state
	            // 2, pops its own attributes.
	            case  19 :
	                revertToParentFromLeaveElement(___uri, ___local, ___qname);
	                return ;
	        }
	        super.leaveElement(___uri, ___local, ___qname);
	        break;
	    }
	}

	/**
	 * Attributes are handed to the parent only once the entry is complete; in any other state they
	 * go to the base class.
	 */
	public void enterAttribute(String ___uri, String ___local, String ___qname)
	    throws SAXException
	{
	    switch (state) {
	        case  19 :
	            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
	            return ;
	        default:
	            super.enterAttribute(___uri, ___local, ___qname);
	            return ;
	    }
	}

	public void leaveAttribute(String ___uri, String ___local, String ___qname)
	    throws SAXException
	{
	    switch (state) {
	        case  19 :
	            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
	            return ;
	        default:
	            super.leaveAttribute(___uri, ___local, ___qname);
	            return ;
	    }
	}

	/**
	 * Each text state stores the text through its eatText method and then moves to the matching
	 * end-tag state. For example, state 7 calls eatText4 and moves to 8. Text in any other state
	 * has no effect here.
	 */
	public void handleText(String value)
	    throws SAXException
	{
	    try {
	        switch (state) {
	            case  10 :
	                eatText3(value);
	                state = 11;
	                return ;
	            case  1 :
	                eatText6(value);
	                state = 2;
	                return ;
	            case  17 :
	                eatText1(value);
	                state = 18;
	                return ;
	            case  7 :
	                eatText4(value);
	                state = 8;
	                return ;
	            case  4 :
	                eatText5(value);
	                state = 5;
	                return ;
	            case  14 :
	                eatText2(value);
	                state = 15;
	                return ;
	            case  19 :
	                revertToParentFromText(value);
	                return ;
	        }
	    } catch (RuntimeException e) {
	        // Runtime exceptions thrown while handling text are passed to
	        // handleUnexpectedTextException instead of propagating directly.
	        handleUnexpectedTextException(value, e);
	    }
	}
	
	
	/**
	 * Stores the originating cost centre as an int.
	 */
	private void eatText1(String value) throws SAXException {
	    try {
	        // Whitespace is collapsed before parsing, so " 42\n" becomes "42", which parses to 42.
	        // The flag is set only after parseInt succeeds, so a failed parse goes to
	        // handleParseConversionException and leaves the flag unchanged.
	        CostParameterTypeImpl.this._OriginallyFromCostCentre = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
	        CostParameterTypeImpl.this.has_OriginallyFromCostCentre = true;
	    } catch (Exception e) {
	        handleParseConversionException(e);
	    }
	}

	/**
	 * Stores the cost driver text exactly as received, without collapsing whitespace.
	 */
	private void eatText2(String value) throws SAXException {
	    try {
	        CostParameterTypeImpl.this._CostDriver = value;
	    } catch (Exception e) {
	        handleParseConversionException(e);
	    }
	}

	
	
	
	/**
	 * Stores the time slice text exactly as received, without collapsing whitespace.
	 */
	private void eatText3(String value) throws SAXException {
	    try {
	        CostParameterTypeImpl.this._TimeSlice = value;
	    } catch (Exception e) {
	        handleParseConversionException(e);
	    }
	}

	/**
	 * Parses the value element the same way as eatText1: collapse whitespace, then parseInt, then
	 * set has_Value.
	 */
	private void eatText4(String value) throws SAXException {
	    try {
	        CostParameterTypeImpl.this._Value = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
	        CostParameterTypeImpl.this.has_Value = true;
	    } catch (Exception e) {
	        handleParseConversionException(e);
	    }
	}

	
	
	
	/**
	 * Collapses whitespace and parses xsd:date text into a Calendar; a parse failure goes to
	 * handleParseConversionException.
	 */
	private void eatText5(String value) throws SAXException {
	    try {
	        CostParameterTypeImpl.this._DateOfAquisition = DatatypeConverter.parseDate(WhiteSpaceProcessor.collapse(value));
	    } catch (Exception e) {
	        handleParseConversionException(e);
	    }
	}

	
	/**
	 * Stores the name text exactly as received, without collapsing whitespace.
	 */
	private void eatText6(String value) throws SAXException {
	    try {
	        CostParameterTypeImpl.this._Name = value;
	    } catch (Exception e) {
	        handleParseConversionException(e);
	    }
	}

	


}
}
}
