package de.alvifen.gui.table;

import de.alvifen.util.SelectionIfc;

import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * A JTable whose model may choose the editor and renderer of each cell (CellTypeListener).
 * Cells the model leaves open are rendered after the class of their value.
 */
public class SfxTable extends JTable implements SelectionIfc {

	protected LinkedList selectionListener = new LinkedList();

	public SfxTable(TableModel model) {
		super(model);
	}

	public void addSelectionChangeListener(SelectionChangedListener l) {
		selectionListener.add(l);
	}

	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		int row = getSelectedRow();
		if (e.getValueIsAdjusting() || row < 0 || selectionListener == null)
			return;
		for (Iterator it = selectionListener.iterator(); it.hasNext();)
			((SelectionChangedListener) it.next()).selectionChanged(row);
	}

	public TableCellEditor getCellEditor(int row, int col) {
		TableCellEditor editor = null;
		if (getModel() instanceof CellTypeListener)
			editor = ((CellTypeListener) getModel()).getCellEditor(row, convertColumnIndexToModel(col));
		return editor != null ? editor : super.getCellEditor(row, col);
	}

	public TableCellRenderer getCellRenderer(int row, int col) {
		TableCellRenderer renderer = null;
		if (getModel() instanceof CellTypeListener)
			renderer = ((CellTypeListener) getModel()).getCellRenderer(row, convertColumnIndexToModel(col));
		if (renderer != null)
			return renderer;
		Object value = getValueAt(row, col);
		return value != null ? getDefaultRenderer(value.getClass()) : super.getCellRenderer(row, col);
	}

	public boolean hasSelection() {
		return getSelectedRow() >= 0;
	}

	/**
	 * @return the value of the selected cell
	 */
	public Object getSelection() {
		return hasSelection() ? getValueAt(getSelectedRow(), Math.max(getSelectedColumn(), 0)) : null;
	}

	/**
	 * @return Object.class, the key of the popup menus of the tables
	 */
	public Class getSelectionType() {
		return Object.class;
	}
}
