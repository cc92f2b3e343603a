package de.alvifen.gui.windows.dialog;

import de.alvifen.util.SfxAction;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * One shared dialog frame. All state is static, so only one content is shown at a time.
 */
public class SfxDialogWindow implements WindowListener{

	/**
	 * The panel which holds the dialog content.
	 */
	private static JPanel panel;
	
	/**
	 * The panel which holds the OK and the Cancel buttons.
	 */
	private static JPanel buttons;
	
	private static JButton ok;
	
	private static JButton cancel;
	
	/**
	 * This object is the delegate which holds the real dialog data.
	 */
	private static DialogContent content;
	
	static {
		// Static initializers run in textual order. The fields declared below must stay without
		// initializers, or they would overwrite what the constructor set. hasFocus is assigned
		// after this runs.
		new SfxDialogWindow();
	}
	
	private static JFrame frame;
	
	private static boolean hasFocus=true;

	private SfxDialogWindow() {
		frame=new JFrame("Alvifen");
		frame.setIconImage((new ImageIcon("./de/images/maschine_leaf.gif")).getImage());
		frame.addWindowListener(this);
		panel=new JPanel(new BorderLayout());
		buttons=new JPanel();
		ok=new JButton(new SfxAction(this, "ok"));
		ok.setText("OK");
		cancel=new JButton(new SfxAction(this, "cancel"));
		cancel.setText("Cancel");
		buttons.add(ok);
		buttons.add(cancel);
	}

	/**
	 * This method displays the dialog with the specified dialog content object.
	 * The content object is notified whether the OK or the Cancel button has
	 * been pressed by the user.
	 */
	public static void show(String tit, DialogContent cont) {
		// Replaces any earlier content, and later ok or cancel calls go to this one.
		content=cont;
		// Clears the previous content component before the new one is added.
		panel.removeAll();
		frame.setTitle(new StringBuffer("Alvifen - ").append(tit).toString());
		panel.add(content.getComponent(), BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
		frame.getContentPane().add(panel);
		frame.setLocation(200,150);
		frame.setSize(400, 300);
		frame.setVisible(true);
		frame.toFront();
	}
	
	public void ok(final SfxAction action){
		frame.setVisible(false);
		content.ok();
	}
	
	public void cancel(final SfxAction action){
		frame.setVisible(false);
		content.cancel();
	}
		
	public void windowClosing(WindowEvent event){
		frame.setVisible(false);
		content.cancel();
	}

	public void windowDeactivated(WindowEvent event) {
		// While hasFocus is set, the dialog pulls itself back in front whenever it loses
		// activation. removeFocus turns this off.
		if(hasFocus){
			frame.toFront();
		}
	}

	public void windowDeiconified(WindowEvent event) {}
	public void windowIconified(WindowEvent event) {}
	public void windowOpened(WindowEvent event) {}
	public void windowActivated(WindowEvent event) {}
	public void windowClosed(WindowEvent event) {}

	public static void removeFocus() {
		hasFocus=false;
	}
	
	public static void setFocus() {
		hasFocus=true;
		frame.toFront();
	}
} // end of SfxDialogWindow
