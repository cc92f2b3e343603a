package de.alvifen.gui.io;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Objects that write themselves into a DOM tree and read themselves back.
 */
public interface XMLSerialisationIfc {

	public void XMLDOMout(Document doc, Element elem);

	public void XMLDOMin(Document doc, Element elem);
}
