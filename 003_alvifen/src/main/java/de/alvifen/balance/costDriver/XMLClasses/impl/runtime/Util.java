/*
 * Routes exceptions raised while converting values to text during serialization: a SAXException is
 * rethrown unchanged, and any other exception becomes a print-conversion event of severity ERROR,
 * located at the caller and reported to the serializer.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.PrintConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;

public class Util
{

    public static void handlePrintConversionException(Object caller, Exception e, XMLSerializer serializer)
            throws SAXException
    {
        if (e instanceof SAXException)
        {
            throw (SAXException) e;
        } else
        {
            ValidationEvent ve = new PrintConversionEventImpl(1, e.getMessage(),
                    new ValidationEventLocatorImpl(caller));
            serializer.reportError(ve);
            return;
        }
    }
}
