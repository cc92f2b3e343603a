/*
 * Extends the JAXB UnmarshallerHandler with a callback that receives validation events and whether
 * parsing can recover from them.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{

    void handleEvent(ValidationEvent event, boolean canRecover) throws SAXException;
}
