/*
 * Declares a callback that receives one pressed Swing key stroke.
 */
package de.alvifen.gui.windows.manager;

import javax.swing.KeyStroke;

public interface SfxKeyListener {

	public void keyPressed(KeyStroke key);
} // end of SfxKeyListener
