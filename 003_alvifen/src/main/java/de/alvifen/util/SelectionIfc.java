/*
 * Reports whether something is selected, the selection itself and its class.
 */
package de.alvifen.util;


public interface SelectionIfc
{

    public boolean hasSelection ();

    public Object getSelection ();

    public Class getSelectionType ();

}
