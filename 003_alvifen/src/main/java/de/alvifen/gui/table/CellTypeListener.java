package de.alvifen.gui.table;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table model that chooses the editor and renderer of each cell itself.
 * A null answer leaves the choice to the table.
 */
public interface CellTypeListener {

	public TableCellEditor getCellEditor(int row, int col);

	public TableCellRenderer getCellRenderer(int row, int col);
}
