/*
 * Edits a Process cell. When editing starts, the process given by setProcess is shown in the
 * dialog window and its text in a label. The edit returns that same process.
 */
package de.alvifen.gui.table;

import de.alvifen.gui.windows.dialog.SfxDialogWindow;
import de.alvifen.simulator.process.Process;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Shows the process in the dialog window, where the user edits it.
 */
public class ProcessCellEditor extends AbstractCellEditor implements TableCellEditor {

	protected Process process;

	public void setProcess(Process p) {
		process = p;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
		// setProcess must be called before editing starts, because both the dialog and the label
		// use the process field.
		SfxDialogWindow.show("Process", process);
		return new JLabel(process.toString());
	}

	public Object getCellEditorValue() {
		return process;
	}
}
