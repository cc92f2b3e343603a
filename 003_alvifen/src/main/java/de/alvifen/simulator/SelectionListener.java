/*
 * Callback for selection changes, reported either as the selected objects or only as their count.
 */
package de.alvifen.simulator;

import java.util.Vector;

public interface SelectionListener {
    public void selectionChanged(Vector selection);
    public void selectionChanged(int selectioncount);
}
