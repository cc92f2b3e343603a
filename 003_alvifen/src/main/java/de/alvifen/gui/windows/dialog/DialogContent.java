package de.alvifen.gui.windows.dialog;

import javax.swing.JComponent;

/**
 * Delegate shown by SfxDialogWindow.show. Both ok and cancel run after the frame is hidden, and
 * closing the window counts as cancel.
 */
public interface DialogContent {

	/**
	 * This method creates a component for the dialog window.
	 * @return A JComponent;
	 */
	public JComponent getComponent();
	
	/**
	 * This method will be executed when the ok-Button is pressed by the user.
	 */
	public void ok();
	
	/**
	 * This method will be executed when the cancel-Button is pressed by the user.
	 */
	public void cancel();
} // end of DialogContent
