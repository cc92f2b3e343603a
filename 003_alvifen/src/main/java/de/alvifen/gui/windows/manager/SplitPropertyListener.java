/*
 * Prints a split pane's divider location on each property change; the event source must be a
 * JSplitPane.
 */
package de.alvifen.gui.windows.manager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSplitPane;

public class SplitPropertyListener implements PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent evt) {
		JSplitPane split=(JSplitPane)evt.getSource();
		System.out.println("location: "+split.getDividerLocation());
	}
} // end of SplitPropertyListener
