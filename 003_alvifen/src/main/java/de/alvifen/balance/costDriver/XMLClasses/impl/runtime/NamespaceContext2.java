package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * {@link NamespaceContext} that admits more callbacks.
 */
public interface NamespaceContext2 extends NamespaceContext
{

    /**
     * Declares namespaceUri and returns the prefix actually used; suggestion is only a preferred
     * prefix.
     */
    String declareNamespace(String namespaceUri, String suggestion, boolean requirePrefix);

}
