/*
 * Contract of a pluggable module: it supplies a name, menu, window, tabs, unit classes and
 * properties. Through getStartupOptions it says whether it is loaded at start or by hand.
 */
package de.alvifen.module;

import de.alvifen.gui.windows.manager.AlvifenWindow;
import de.alvifen.util.attribute.AttributeManager;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenu;

/**
 *  Interface all classes need to implement to be added to Alvifen
 */

public interface SfxModulIfc {
	/**
	 * These are the values for getStartupOptions: 0 means manual loading and 1 means loading on
	 * start.
	 */
	public static final int LOAD_MANUAL=0;
	public static final int LOAD_ON_START=1;

	public String getName();
	public JMenu getMenu();
	public AlvifenWindow getWindow();
	public int getStartupOptions();
	public int getPreferredWindowPosition();
	public Hashtable getTabs();
	public Vector getUnitClasses();
	public AttributeManager getProperties();

}
