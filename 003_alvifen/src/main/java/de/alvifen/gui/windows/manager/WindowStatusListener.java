/*
 * Callbacks that tell a listener when an AlvifenWindow opens or closes.
 */
package de.alvifen.gui.windows.manager;

public interface WindowStatusListener {

		public void windowClosed(AlvifenWindow w);
		public void windowOpened(AlvifenWindow w);
	}
