/*
 * Callback receiving the name of an attribute whose value changed.
 */
package de.alvifen.util.attribute;

public interface AttributeListener
{
	public void valueChanged(String name);
}
