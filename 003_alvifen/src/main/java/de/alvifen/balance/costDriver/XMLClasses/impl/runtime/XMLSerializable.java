/*
 * A JAXB object that writes itself to an XMLSerializer through three separate calls, covering
 * namespace URIs, attributes and body content.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

import org.xml.sax.SAXException;

public interface XMLSerializable extends com.sun.xml.bind.JAXBObject
{

    void serializeBody(XMLSerializer serializer) throws SAXException;

    void serializeAttributes(XMLSerializer serializer) throws SAXException;

    void serializeURIs(XMLSerializer serializer) throws SAXException;
}
