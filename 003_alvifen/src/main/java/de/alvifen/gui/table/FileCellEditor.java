/*
 * Edits a File cell. When editing starts, a label with the current file name is returned at once.
 * A file chooser then opens later on the event thread. The edit returns the chosen file, or the
 * old file if the user cancels.
 */
package de.alvifen.gui.table;

import java.awt.Component;
import java.io.File;

import javax.swing.AbstractCellEditor;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * Lets the user choose a file; on cancel the old file stays.
 */
public class FileCellEditor extends AbstractCellEditor implements TableCellEditor {

	protected File file;

	public FileCellEditor(File f) {
		file = f;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
		final Component parent = table;
		// invokeLater lets the table install the label first. stopCellEditing then ends the edit,
		// and the table reads the file through getCellEditorValue.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFileChooser chooser = new JFileChooser(file);
				if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
					file = chooser.getSelectedFile();
				stopCellEditing();
			}
		});
		return new JLabel(file == null ? "" : file.getName());
	}

	public Object getCellEditorValue() {
		return file;
	}
}
