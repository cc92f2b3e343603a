package de.alvifen.gui.table;

/**
 * Told the row a user selects in a SfxTable.
 */
public interface SelectionChangedListener {

	public void selectionChanged(int row);
}
