/*
 * Shows modal error and yes/no/cancel question boxes that have no parent frame.
 */
package de.alvifen.gui.windows.dialog;

import javax.swing.JOptionPane;

public class SfxStdDialog {
	
	/**
	 * These match the option indices showQuestion returns; closing the box instead returns
	 * JOptionPane.CLOSED_OPTION, which is -1.
	 */
	final static public int YES=0;
	final static public int NO=1;
	final static public int CANEL=2;
	
	public static void showError(String message){
		JOptionPane.showMessageDialog(null,
                message);
	}
	
	public static int showQuestion(String message){
		Object[] quest = { "Yes", "No", "Cancel"};
		int result=JOptionPane.showOptionDialog(null,
                 message,"Question", JOptionPane.YES_NO_CANCEL_OPTION,
                 JOptionPane.QUESTION_MESSAGE,
                 null, quest, quest[0]);
		return result;
	}
} // end of SfxStdDialog
