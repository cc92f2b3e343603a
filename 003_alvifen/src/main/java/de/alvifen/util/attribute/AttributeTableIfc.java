/*
 * Declares the listener registry of an edited object: register, remove, and announce a named
 * attribute change.
 */
package de.alvifen.util.attribute;

public interface AttributeTableIfc
{

    public void addAttributeListener(AttributeListener l);

    public void removeAttributeListener(AttributeListener l);
    
    public void notifyAttributeChanged(String name);
}
