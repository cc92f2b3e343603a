/*
 * Describes a set of bound XML elements: it decides whether a namespace and local name pair is
 * recognized, maps it to a root class and an unmarshalling handler, and exposes the MSV grammar
 * and cast helpers.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

public interface GrammarInfo
{

    UnmarshallingEventHandler createUnmarshaller(String namespaceUri, String localName, UnmarshallingContext context);

    Class getRootElement(String namespaceUri, String localName);

    String[] getProbePoints();

    boolean recognize(String namespaceUri, String localName);

    Class getDefaultImplementation(Class javaContentInterface);

    Grammar getGrammar() throws JAXBException;

    XMLSerializable castToXMLSerializable(Object object);

    ValidatableObject castToValidatableObject(Object object);
}
