/*
 * Adds nothing to PermanentUnit except a static HTML description that links to this class's own
 * documentation.
 */
package de.alvifen.units;

import de.alvifen.gui.windows.SfxHtmlPanel;

/**
 * This abstract unit represents a factory
**/
public abstract class OverallUnit extends PermanentUnit {
	public static String description()	{
		StringBuffer b = new StringBuffer("This abstract unit represents a factory <br><br>See also: ");
		b.append(SfxHtmlPanel.addDocHyperlink(OverallUnit.class));
		return b.toString();
	}
}
