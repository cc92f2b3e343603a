package de.alvifen.gui.io;

import de.alvifen.xml.XMLHandler;

import java.util.Iterator;
import java.util.LinkedList;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes attribute values that are neither primitive nor String into a DOM tree
 * and reads them back: Vector3d, AxisAngle4d and lists of Strings (the unit links).
 */
public class XMLClassParser {

	/**
	 * Appends a child element named fieldName that holds the value.
	 */
	public static void toXML(Class type, Object value, String fieldName, Document doc, Element elem) {
		Element field = doc.createElement(fieldName);
		field.setAttribute("type", type.getName());
		if (value instanceof Vector3d) {
			Vector3d v = (Vector3d) value;
			field.setAttribute("x", "" + v.x);
			field.setAttribute("y", "" + v.y);
			field.setAttribute("z", "" + v.z);
		} else if (value instanceof AxisAngle4d) {
			AxisAngle4d a = (AxisAngle4d) value;
			field.setAttribute("x", "" + a.x);
			field.setAttribute("y", "" + a.y);
			field.setAttribute("z", "" + a.z);
			field.setAttribute("angle", "" + a.angle);
		} else if (value instanceof LinkedList) {
			for (Iterator it = ((LinkedList) value).iterator(); it.hasNext();) {
				Element item = doc.createElement("item");
				item.appendChild(doc.createTextNode(it.next().toString()));
				field.appendChild(item);
			}
		}
		elem.appendChild(field);
	}

	/**
	 * Reads the value of the first element named fieldName below elem, null if there is none.
	 */
	public static Object toObject(Class type, String fieldName, Document doc, Element elem) {
		Element field = (Element) elem.getElementsByTagName(fieldName).item(0);
		if (field == null)
			return null;
		if (type == Vector3d.class) {
			return new Vector3d(value(field, "x"), value(field, "y"), value(field, "z"));
		} else if (type == AxisAngle4d.class) {
			return new AxisAngle4d(value(field, "x"), value(field, "y"), value(field, "z"), value(field, "angle"));
		}
		LinkedList list = new LinkedList();
		NodeList items = field.getElementsByTagName("item");
		for (int i = 0; i < items.getLength(); i++)
			list.add(XMLHandler.getTextFromNode(items.item(i)));
		return list;
	}

	private static double value(Element field, String name) {
		return Double.parseDouble(field.getAttribute(name));
	}
}
