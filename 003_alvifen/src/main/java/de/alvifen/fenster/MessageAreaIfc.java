/*
 * Declares the single print operation through which output text is handed to a display area.
 */
package de.alvifen.fenster;

public interface MessageAreaIfc
{
	   public void print(String text);
}
