/*
 * Declares a JDialog subclass that holds an option pane and is built from a message.
 */
package de.alvifen.gui.windows.dialog;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class SfxErrorDialog extends JDialog {

	JOptionPane pane;
	
	public SfxErrorDialog(String message) {
		
	}
} // end of SfxErrorDialog
