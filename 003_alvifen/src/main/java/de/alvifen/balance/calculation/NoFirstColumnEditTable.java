package de.alvifen.balance.calculation;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Tabelle, deren erste Spalte (Bezeichnung bzw. Typ) nicht editiert werden kann.
 */
public class NoFirstColumnEditTable extends JTable {

	public NoFirstColumnEditTable(DefaultTableModel model) {
		super(model);
	}

	public boolean isCellEditable(int row, int column) {
		return column != 0;
	}
}
