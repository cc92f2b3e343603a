/*
 * Shows a window where the working-time base definitions in the editor's shared
 * workingtimeBasicdefinitions object can be viewed and edited. The counts appear as a two-column
 * table of interval name and count, and the reference unit is picked from a combo box. The
 * constructor reads the current values into a table model and opens the frame, and the toolbar
 * buttons call back into the outer instance. Saving commits any open cell edit, checks that every
 * count is an integer, and only then writes the unit and all counts back and closes the window;
 * cancelling closes it without writing.
 */
package de.alvifen.balance.calculation;

import de.alvifen.balance.editor.CostBalanceEditor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;

public class Workingtime_BasicdefinitionsDialog extends JTable {

	// Instance variables
	private String choosenReferenceUnit = CostBalanceEditor.costEditor.workingtimeBasicdefinitions.phys_referenceunit;
	/**
	 * The window holding the table and the toolbar; both button handlers end by disposing it.
	 */
	private JFrame frame = new JFrame("Arbeitszeiten Basisdefinitionen");
	/**
	 * The first-column names stored here are what the save handler reads back to decide which
	 * setter receives each row's count.
	 */
	private DefaultTableModel wTableModel;
	private NoFirstColumnEditTable wTable;

	public Workingtime_BasicdefinitionsDialog() {

		frame.getContentPane().setLayout(new BorderLayout());
		// The toolbar is built before the table, and its combo reads choosenReferenceUnit, which
		// the field initializer has already filled, so it opens on the stored unit.
		JToolBar aToolBar = new InsideToolBar(this);
		frame.getContentPane().add(aToolBar, BorderLayout.SOUTH);
		// The icon is optional: if the resource is missing, getResource returns null and the frame
		// keeps its default icon.
		URL icon = getClass().getClassLoader().getResource("de/gif/wBDefDialog.gif");
		if (icon != null) {
			ImageIcon aIcon = new ImageIcon(icon);
			frame.setIconImage(aIcon.getImage());
		}

		// lokales Array: Tabelleninhalt
		String[][] rowData = {
				{ "Jahr in Arbeitstagen", Integer.toString(CostBalanceEditor.costEditor.workingtimeBasicdefinitions
						.getA_year_in_workingdays()) },
				{ "Quartal in Monaten", Integer.toString(
						CostBalanceEditor.costEditor.workingtimeBasicdefinitions.getB_quarter_in_months()) },
				{ "Monat in Arbeitstagen", Integer.toString(CostBalanceEditor.costEditor.workingtimeBasicdefinitions
						.getC_month_in_workingdays()) },
				{ "Tag in Stunden", Integer.toString(
						CostBalanceEditor.costEditor.workingtimeBasicdefinitions.getD_day_in_hours()) },
				{ "Schicht in Stunden", Integer.toString(CostBalanceEditor.costEditor.workingtimeBasicdefinitions
						.getE_shift_in_hours()) },
				{ "Stunden in Minuten", Integer.toString(CostBalanceEditor.costEditor.workingtimeBasicdefinitions
						.getF_hours_in_minutes()) },
				{ "Minuten in Sekunden", Integer.toString(CostBalanceEditor.costEditor.workingtimeBasicdefinitions
						.getG_minutes_in_seconds()) },
				{ "Sekunden in Millisekunden", Integer.toString(CostBalanceEditor.costEditor.workingtimeBasicdefinitions
						.getH_seconds_in_milliseconds()) } };
		// lokales Array: Spaltennamen
		String[] columnNames = { "Zeitintervall", "Anzahl" };
		// Erzeugen des TableModels mit Tabelleninhalt und Spaltennamen
		wTableModel = new DefaultTableModel(rowData, columnNames);

		// Tabelle mit dem TableModel erzeugen
		wTable = new NoFirstColumnEditTable(wTableModel);
		wTable.getTableHeader().setReorderingAllowed(false);

		frame.getContentPane().add(new JScrollPane(wTable), BorderLayout.CENTER);
		frame.pack();
		// Calling setSize after pack replaces the packed size with a fixed 500 by 220 pixels.
		frame.setSize(500, 220);
		frame.show();

	}// Ende Konstruktor

	/**
	 * Stopping an active cell edit first puts a value still being typed into the model, so it is
	 * checked and saved like the rest. Nothing reaches the shared definitions unless every row
	 * passes the integer check.
	 */
	private void saveAndCloseButtonMouseClicked(java.awt.event.MouseEvent evt) {
		// laufende Eingabe in die Tabelle uebernehmen
		if (wTable.isEditing())
			wTable.getCellEditor().stopCellEditing();
		// nur speichern, wenn alle Werte ganze Zahlen sind
		for (int i = 0; i < wTableModel.getRowCount(); i++) {
			try {
				// Example: "8,5" or an empty cell makes parseInt throw, so the message names that
				// row, such as "Tag in Stunden", and the method returns with the frame still open.
				Integer.parseInt(wTableModel.getValueAt(i, 1).toString());
			} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(frame, "Keine ganze Zahl bei " + wTableModel.getValueAt(i, 0) + ": "
						+ wTableModel.getValueAt(i, 1), "Fehler", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		// Speichern der Daten in den Arbeitszeit-Basisdefinitionen
		CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setPhys_referenceunit(choosenReferenceUnit);
		// Lese Tabelleninhalt
		for (int i = 0; i < wTableModel.getRowCount(); i++) {
			String cellName = (String) wTableModel.getValueAt(i, 0);
			// valueOf cannot throw here because the loop above has already parsed every count
			// successfully.
			Integer cellValue = Integer.valueOf(wTableModel.getValueAt(i, 1).toString());
			// Each row name is tested against all eight labels, so a row reaches only the setter
			// whose label it carries, and a name matching none is skipped.
			if (cellName == "Jahr in Arbeitstagen") {
				CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setA_year_in_workingdays(cellValue);
			}
			if (cellName == "Quartal in Monaten") {
				CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setB_quarter_in_months(cellValue);
			}
			if (cellName == "Monat in Arbeitstagen") {
				CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setC_month_in_workingdays(cellValue);
			}
			if (cellName == "Tag in Stunden") {
				CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setD_day_in_hours(cellValue);
			}
			if (cellName == "Schicht in Stunden") {
				CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setE_shift_in_hours(cellValue);
			}
			if (cellName == "Stunden in Minuten") {
				CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setF_hours_in_minutes(cellValue);
			}
			if (cellName == "Minuten in Sekunden") {
				CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setG_minutes_in_seconds(cellValue);
			}
			if (cellName == "Sekunden in Millisekunden") {
				CostBalanceEditor.costEditor.workingtimeBasicdefinitions.setH_seconds_in_milliseconds(cellValue);
			}
		}
		frame.dispose();
	}

	/**
	 * Discards table edits and any reference-unit change, because these live only in the model and
	 * in choosenReferenceUnit until saved.
	 */
	private void cancelButtonMouseClicked(java.awt.event.MouseEvent evt) {
		frame.dispose();
	}

	/**
	 * Each call builds a new toolbar with its own buttons and combo, all wired to this instance's
	 * handlers and fields.
	 */
	protected JToolBar getInsideToolbar() {
		return new InsideToolBar(this);
	}

	// InsideToolBar-Klasse
	class InsideToolBar extends JToolBar {

		/**
		 * Lays out the save button, the cancel button and the reference-unit combo in one row of
		 * equal-width cells.
		 */
		public InsideToolBar(Object instance) {
			// initialisiere Layout und Float-Eigenschaft
			setLayout(new GridLayout(1, 0));
			setFloatable(false);

			JButton saveAndCloseButton = new JButton("Speichern und schliessen");
			saveAndCloseButton.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent evt) {
					saveAndCloseButtonMouseClicked(evt);
				}// end mouseClicked
			});
			this.add(saveAndCloseButton);

			JButton cancelButton = new JButton("Abbrechen");
			cancelButton.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent evt) {
					cancelButtonMouseClicked(evt);
				}// end mouseClicked
			});

			this.add(cancelButton);

			// Comboxauswahl der Mengeneinheit bzw. Bezugsgroesse
			String[] phys_referenceUnit = { "Jahr", "Quartal", "Monat", "Tag", "Schicht", "Stunde", "Minute",
					"Sekunde" };
			JComboBox referenceCombo = new JComboBox();
			for (int i = 0; i < phys_referenceUnit.length; i++) {
				referenceCombo.addItem(phys_referenceUnit[i]);
			}

			// The listener is added only after this call, so setting the initial selection does
			// not itself change choosenReferenceUnit.
			referenceCombo.setSelectedItem(choosenReferenceUnit);

			this.add(referenceCombo);

			referenceCombo.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					JComboBox selectedChoice = (JComboBox) e.getSource();
					// A change fires events for both the deselected item and the newly selected
					// one. Each event reads the current selection, so both leave the field at the
					// new unit, which is stored only when saving.
					choosenReferenceUnit = selectedChoice.getSelectedItem().toString();
				}
			});

		}


	}// Ende InsideToolBar-Klasse

}// Ende Klasse
