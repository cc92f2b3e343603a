/*
 * Maps an element named CostDriverTreeData in the empty namespace onto the content that
 * CostDriverTreeDataTypeImpl supplies. Serializing writes this element's start and end tags and
 * delegates the namespaces, attributes and body in between to the superclass. The inner
 * Unmarshaller reads the element back as a state machine: 0 waits for the start tag, 1 hands the
 * child list to the type's own handler, 2 waits for the end tag, and 3 returns every later event
 * to the parent handler. Validation deserializes a grammar once and caches it in a static field.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl;

public class CostDriverTreeDataImpl extends de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataTypeImpl implements de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallableObject, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializable, de.alvifen.balance.costDriver.XMLClasses.impl.runtime.ValidatableObject
{

	public final static java.lang.Class version = (de.alvifen.balance.costDriver.XMLClasses.impl.JAXBVersion.class);
	
	private static com.sun.msv.grammar.Grammar schemaFragment;

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
	{
		return(de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData.class);
		}

	/**
	 * Together with the local name below, identifies the element this object stands for.
	 */
	public java.lang.String ____jaxb_ri____getNamespaceURI()
	{
		return("");
	}

	public java.lang.String ____jaxb_ri____getLocalName()
	{
		return("CostDriverTreeData");
	}

	public de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context)
	{
		return(new de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataImpl.Unmarshaller(context));
	}

	public void serializeBody(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		context.startElement("", "CostDriverTreeData");
		// Namespace URIs must be emitted before endNamespaceDecls closes the declaration phase,
		// and attributes before endAttributes, or the serializer cannot place them on the start
		// tag.
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Left empty because serializeBody already writes the superclass attributes and namespaces
	 * inside this element's own start tag.
	 */
	public void serializeAttributes(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}

	public void serializeURIs(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}

	public java.lang.Class getPrimaryInterface()
	{
		return(de.alvifen.balance.costDriver.XMLClasses.CostDriverTreeData.class);
	}

	public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
	{
		// Built on the first call and then reused by later calls on any instance.
		if(schemaFragment == null)
		{
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
				""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	public class Unmarshaller
		extends de.alvifen.balance.costDriver.XMLClasses.impl.runtime.AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context)
		{
			super(context, "----");
		}

		/**
		 * Lets a caller resume parsing from a chosen state instead of state 0.
		 */
		protected Unmarshaller(de.alvifen.balance.costDriver.XMLClasses.impl.runtime.UnmarshallingContext context, int start)
		{
			this(context);
			this.state = start;
		}

		public java.lang.Object owner()
		{
			return(de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataImpl.this);
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			do {
				switch (this.state)
				{
					case  0 :
						// Names are compared by identity, so they match only when the caller
						// passes the same interned string instances that literals use.
						if (((("CostDriverTreeData" == ___local)&&("" == ___uri)))) {
							// Attributes stay on the context stack for the type's handler and are
							// popped when the end tag arrives in state 2.
							context.pushAttributes(__atts, false);
							this.state = 1;
							return ;
						}
						break;
					case  1 :
						// element content is handled by the type's own unmarshaller
						if (((("ChildList_TimeDrivers" == ___local)&&("" == ___uri)))) {
							// The type's handler consumes the child list, and this handler resumes
							// in state 2 once that handler returns control.
							super.spawnHandlerFromEnterElement((((de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataTypeImpl) CostDriverTreeDataImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
							return ;
						}
						if (((("ChildList_TimeDrivers" == ___local)&&("" == ___uri)))) {
							super.spawnHandlerFromEnterElement((((de.alvifen.balance.costDriver.XMLClasses.impl.CostDriverTreeDataTypeImpl) CostDriverTreeDataImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
							return ;
						}
						break;
					case  3 :
						// In state 3 the element is complete, so the event belongs to the
						// enclosing handler.
						super.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
				}
				break ;
			} while (false);
			// Events that match no state fall through to the base class handling.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			do {
				switch (this.state)
				{
					case  2 :
						if (((("CostDriverTreeData" == ___local)&&("" == ___uri)))) {
							// Balances the pushAttributes made when the start tag was read.
							context.popAttributes();
							this.state = 3;
							return ;
						}
						break;
					case  3 :
						super.revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
				}
				break ;
			} while (false);
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			switch (this.state)
			{
				case  3 :
					super.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			switch (this.state)
			{
				case  3 :
					super.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				// Text arriving in states 0 to 2 matches no case and is dropped here.
				switch (this.state)
				{
					case  3 :
						super.revertToParentFromText(value);
						return ;
				}
			} catch (java.lang.RuntimeException e) {
				// Hands the failing text and its exception to the base class rather than letting
				// the exception escape.
				super.handleUnexpectedTextException(value, e);
			}
		}

	}

}
