/*
 * Static factories for menu items, checkbox menu items and buttons; each registers the given
 * listener and sets an action command of the form "source|text|eventNumber", so one listener can
 * tell the controls apart by that string. The private constructor prevents instances.
 */
package de.alvifen.fenster;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

//**************************************************************************
/**
 * Sammlung von swing tools und buildings
 * 
 */
public class SwingTools
{
	//**********************************************************************************************
	// Klassenkonstruktoren (private/protected => verhindern Instanziierung)
	//**********************************************************************************************
	private SwingTools()
	{
	}

	//**********************************************************************************************
	// MenueItems erzeugen
	//**********************************************************************************************
	public static JMenuItem createMenuItem(int eventNumber, String menuText, String itemText, char mnemonic,
			ActionListener listener)
	{
		JMenuItem menuItem = new JMenuItem(itemText);
		// A space character means no mnemonic; the other factories use the same rule.
		if (mnemonic != ' ')
			menuItem.setMnemonic(mnemonic);
		menuItem.addActionListener(listener);
		// Example: eventNumber 3, menu "Datei", item "Öffnen" gives the command "Datei|Öffnen|3";
		// a '|' inside either text would add extra separators.
		menuItem.setActionCommand(menuText + "|" + itemText + "|" + eventNumber);
		return menuItem;
	}

	//**********************************************************************************************
	// MenueItems erzeugen mit Shortcut (Strg + Taste)
	//**********************************************************************************************
	public static JMenuItem createMenuItem(int eventNumber, String menuText, String itemText, char mnemonic,
			char shortcut, ActionListener listener)
	{
		JMenuItem menuItem = createMenuItem(eventNumber, menuText, itemText, mnemonic, listener);
		// The char is widened to an int and taken as a key code, so an uppercase letter such as
		// 'S' maps to KeyEvent.VK_S combined with Ctrl.
		KeyStroke shortcutKey = KeyStroke.getKeyStroke(shortcut, KeyEvent.CTRL_MASK);
		menuItem.setAccelerator(shortcutKey);
		return menuItem;
	}

	//**********************************************************************************************
	// MenueCheckboxenItems erzeugen
	//**********************************************************************************************
	public static JMenuItem createCheckboxMenuItem(int eventNumber, String menuText, String itemText, char mnemonic,
			boolean activate, ActionListener listener)
	{
		JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(itemText);
		if (mnemonic != ' ')
			menuItem.setMnemonic(mnemonic);
		// Sets the initial checked state before the listener is added.
		menuItem.setState(activate);
		menuItem.addActionListener(listener);
		menuItem.setActionCommand(menuText + "|" + itemText + "|" + eventNumber);
		return menuItem;
	}

	//**********************************************************************************************
	// Buttons erzeugen
	//**********************************************************************************************
	public static JButton createButton(int eventNumber, String eventSource, String buttonText, char mnemonic,
			String toolTipText, boolean activate, ActionListener listener)
	{
		JButton button = new JButton(buttonText);
		button.addActionListener(listener);
		button.setToolTipText(toolTipText);
		if (mnemonic != ' ')
			button.setMnemonic(mnemonic);
		// A disabled button cannot be pressed until it is enabled elsewhere.
		button.setEnabled(activate);
		// eventSource takes the place of a menu name in the first part of the command.
		button.setActionCommand(eventSource + "|" + buttonText + "|" + eventNumber);
		return button;
	}

}
