/*
 * Menu item built from an Action whose label is then replaced by the given text, with an optional
 * accelerator key.
 */
package de.alvifen.gui.menu;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class SfxMenuItem extends JMenuItem{

    int id;

	public SfxMenuItem(String text, Action act){
		super(act);
		setText(text);
	}

	public SfxMenuItem(String text, Action act, KeyStroke k){
		this(text, act);
		setAccelerator(k);
	}
}
