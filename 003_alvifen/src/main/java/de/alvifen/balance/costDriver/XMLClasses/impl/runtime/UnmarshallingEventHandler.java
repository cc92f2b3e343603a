/*
 * Receives SAX-style events during unmarshalling: the start and end of elements and attributes,
 * text, and notice that a child handler has finished, with the next state number; owner exposes
 * the associated object.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface UnmarshallingEventHandler
{

    Object owner();

    void enterElement(String uri, String localName, String qname,
            Attributes attributes) throws SAXException;

    void leaveElement(String uri, String localName, String qname)
            throws SAXException;

    void text(String text) throws SAXException;

    void enterAttribute(String uri, String localName, String qname)
            throws SAXException;

    void leaveAttribute(String uri, String localName, String qname)
            throws SAXException;

    void leaveChild(int nextState) throws SAXException;
}
