package de.alvifen.gui.table;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Lets the user choose one of the given items.
 */
public class SelectionCellEditor extends DefaultCellEditor {

	public SelectionCellEditor(Object[] items) {
		super(new JComboBox(items));
	}
}
