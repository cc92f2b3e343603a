/*
 * Checkbox menu item built from an Action whose label is then replaced by the given text, with an
 * optional accelerator.
 */
package de.alvifen.gui.menu;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;

public class SfxCheckBoxMenuItem extends JCheckBoxMenuItem{
	public SfxCheckBoxMenuItem(String text, Action act){
		super(act);
		setText(text);
	}

	public SfxCheckBoxMenuItem(String text, Action act, KeyStroke k){
		this(text, act);
		setAccelerator(k);
	}
}
