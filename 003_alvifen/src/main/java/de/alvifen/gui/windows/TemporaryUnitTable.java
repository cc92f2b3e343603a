/*
 * Panel for a working plan's temporary unit: its class name in a label on top and its attributes
 * in an SfxEditTable below. A drop on the panel is bound to an SfxAction naming
 * set_temporary_unit, which replaces the plan's unit.
 */
package de.alvifen.gui.windows;

import de.alvifen.gui.dnd.SfxDropTarget;
import de.alvifen.gui.tree.SfxTreeNode;
import de.alvifen.simulator.WorkingPlan;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.SfxAction;
import de.alvifen.util.attribute.SfxEditTable;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The temporary unit of a working plan and its attributes. A plan without one gets a TemporaryUnit;
 * a temporary unit class dropped here from the Units tab replaces it.
 */
public class TemporaryUnitTable extends JPanel {

	protected WorkingPlan workingPlan;

	protected JLabel type = new JLabel();

	protected SfxEditTable attributes = new SfxEditTable();

	public TemporaryUnitTable(WorkingPlan wp) {
		super(new BorderLayout());
		workingPlan = wp;
		add(type, BorderLayout.NORTH);
		add(attributes, BorderLayout.CENTER);
		new SfxDropTarget(this, new SfxAction(this, "set_temporary_unit"));
		// Gives the plan a plain TemporaryUnit if it has none, so showUnit below never gets null.
		if (workingPlan.getTemporaryUnit() == null)
			workingPlan.setTemporaryUnit(new TemporaryUnit());
		showUnit(workingPlan.getTemporaryUnit());
	}

	public void set_temporary_unit(SfxAction action) throws Exception {
		// Expects the dropped argument to be an SfxTreeNode whose content is a Class, as a
		// UnitClassNode's is; a class that newInstance cannot create throws, and the exception
		// goes to the caller.
		Object unit = ((Class) ((SfxTreeNode) action.getArgument()).getContent()).newInstance();
		// Any other unit class is created and then discarded, leaving the plan and the display
		// unchanged.
		if (unit instanceof TemporaryUnit) {
			workingPlan.setTemporaryUnit((TemporaryUnit) unit);
			showUnit((TemporaryUnit) unit);
		}
	}

	protected void showUnit(TemporaryUnit tu) {
		type.setText(tu.getClass().getName());
		type.setToolTipText("drop a temporary unit class from the Units tab here");
		attributes.setTableModel(tu.attributeManager);
	}
}
