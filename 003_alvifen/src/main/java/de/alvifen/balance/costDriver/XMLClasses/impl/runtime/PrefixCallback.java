package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Called back when new namespace prefixes are declared.
 */
public interface PrefixCallback
{

    /**
     * A SAXException thrown here propagates out of the current parse.
     */
    void onPrefixMapping(String prefix, String uri) throws SAXException;
}
