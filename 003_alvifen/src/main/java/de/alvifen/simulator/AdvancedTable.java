/*
 * Adapts a WorkingPlan to a Swing table model with one row per working-plan row and three columns:
 * the action's permanent unit, its program file name, and the row's process. Reads and writes go
 * straight to the plan, so the model keeps no copy of the data. A file editor is created for the
 * program column on each request, while one ProcessCellEditor is shared by the process column and
 * loaded with that row's process before it is handed out.
 */
package de.alvifen.simulator;

import de.alvifen.gui.table.CellTypeListener;
import de.alvifen.gui.table.FileCellEditor;
import de.alvifen.gui.table.ProcessCellEditor;
import de.alvifen.gui.table.SfxTable;

import java.io.File;

import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class AdvancedTable extends AbstractTableModel implements
		CellTypeListener {

	/** these are the columns displayed in the Table */
	private final String[] columnNames = { "Unit", "Program", "Process" };

	private ProcessCellEditor cellEditor;

	private WorkingPlan workingPlan;

	private SfxTable table2;

	private JScrollPane tableview2;

	/**
	 * The process editor is created once here and reused for every row by getCellEditor.
	 */
	public AdvancedTable(WorkingPlan wp) {
		this.workingPlan = wp;
		this.cellEditor = new ProcessCellEditor();
	}

	/**
	 * Builds a new SfxTable on this model and wraps it in a scroll pane; called on every
	 * getTableView, so each call gives a fresh view.
	 */
	private void initTable() {
		table2 = new SfxTable(this);

		tableview2 = new JScrollPane(table2);

		table2.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		table2.getColumnModel().getColumn(0).setPreferredWidth(80);
		table2.getColumnModel().getColumn(1).setPreferredWidth(100);
		table2.getColumnModel().getColumn(2).setPreferredWidth(20);

	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	/**
	 * Returns the permanent unit, the program name or the process of the row
	 */
	public Object getValueAt(int row, int col) {
		// Any column other than 0 or 1 falls through to the process, so only the three declared
		// columns give meaningful values.
		if (col == 0) {
			return this.workingPlan.getAction(row).getPermanentUnit();
		}
		
		if (col == 1) {
			return workingPlan.getAction(row).getProgramName();
		} else {
			return workingPlan.getProcessAt(row);
		}
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return workingPlan.getRowCount();
	}


    public boolean isCellEditable(int row, int col) {
        // The unit column is read-only; program and process cells can be edited.
        if (col == 0) {
        	return false;
        } else {
            return true;
        }
    }


	public JScrollPane getTableView() {
		this.initTable();
		return tableview2;
	}

	public void setValueAt(Object aValue, int row, int col) {
		if (col == 1) {
			// A null value becomes an empty-path File, so the name passed on comes from
			// File.getName and not from a null.
			if(aValue == null) {
				aValue = new File("");
			}
			workingPlan.getAction(row).setProgramName(((File)aValue).getName());
		} else if (col == 2) {
			workingPlan.setProcessAt((de.alvifen.simulator.process.Process) aValue, row);
		}

	}

	public TableCellEditor getCellEditor(int row, int col) {
		if(col == 1) {
			return new FileCellEditor(new File(workingPlan.getAction(row).getProgramName()));
		} else if (col == 2) {
			// The shared editor is reset to this row's process before it is returned, so it never
			// shows the previous row's value.
			cellEditor.setProcess(workingPlan.getProcessAt(row));
			return cellEditor;
		} else {

			TableCellEditor edit = new DefaultCellEditor(new JTextField(20));
			return edit;
		}
	}


	public TableCellRenderer getCellRenderer(int row, int col) {
		return null;
	}


}
