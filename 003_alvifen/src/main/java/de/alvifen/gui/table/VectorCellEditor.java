package de.alvifen.gui.table;

import java.util.StringTokenizer;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.vecmath.Vector3d;

/**
 * Edits a Vector3d as text "(x, y, z)".
 */
public class VectorCellEditor extends DefaultCellEditor {

	public VectorCellEditor(Vector3d v) {
		super(new JTextField());
	}

	public Object getCellEditorValue() {
		double[] d = parse(super.getCellEditorValue().toString(), 3);
		return new Vector3d(d);
	}

	/**
	 * Reads n numbers separated by blanks, commas or brackets.
	 */
	static double[] parse(String text, int n) {
		StringTokenizer st = new StringTokenizer(text, "(), ");
		double[] d = new double[n];
		for (int i = 0; i < n; i++)
			d[i] = Double.parseDouble(st.nextToken());
		return d;
	}
}
