package de.alvifen.gui.table;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.vecmath.AxisAngle4d;

/**
 * Edits an AxisAngle4d as text "(x, y, z, angle)".
 */
public class AxisAngleCellEditor extends DefaultCellEditor {

	public AxisAngleCellEditor(AxisAngle4d a) {
		super(new JTextField());
	}

	public Object getCellEditorValue() {
		return new AxisAngle4d(VectorCellEditor.parse(super.getCellEditorValue().toString(), 4));
	}
}
