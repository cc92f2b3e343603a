/*
 * Opens a dialog titled Properties over an SfxEditTable of the given AttributeManager; ok saves
 * SfxProperties.properties, cancel does nothing.
 */
package de.alvifen.gui.windows;

import de.alvifen.gui.windows.dialog.DialogContent;
import de.alvifen.gui.windows.dialog.SfxDialogWindow;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.SfxEditTable;
import de.alvifen.util.properties.SfxProperties;

import javax.swing.JComponent;

/**
 * Edits the settings; OK saves them.
 */
public class PropertyWindow implements DialogContent {

	protected AttributeManager attributes;

	public PropertyWindow(AttributeManager am) {
		attributes = am;
		// The dialog is shown from the constructor, so creating the object is enough to open it.
		SfxDialogWindow.show("Properties", this);
	}

	public JComponent getComponent() {
		return new SfxEditTable(attributes);
	}

	public void ok() {
		SfxProperties.properties.saveProperties();
	}

	public void cancel() {
	}
}
