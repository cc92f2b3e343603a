package de.alvifen.gui.windows;

import de.alvifen.gui.dnd.SfxTabDropTarget;
import de.alvifen.simulator.WorkingPlan;

import javax.swing.JTabbedPane;

public class WorkingPlanPane extends JTabbedPane {

	protected WorkingPlan workingPlan;

	protected TemporaryUnitTable temporaryUnitTable;

	/**
	 * Creates a WorkingPlanPane containing all Working Plan Tables and the
	 * Editor for the Temporary Unit.
	 */
	public WorkingPlanPane(WorkingPlan wp) {
		workingPlan = wp;
		// The table is initialized before its two views are fetched and added.
		workingPlan.initTable();
		add("Operations", workingPlan.getTableView());
		add("Advanced", workingPlan.getAdvancedTable());
		temporaryUnitTable = new TemporaryUnitTable(workingPlan);
		add("Temporary Unit", temporaryUnitTable);
		// No field keeps this object; it is built only for its effect on this pane.
		new SfxTabDropTarget(this);
	} // end of WorkingPlanPane

} // end of WorkingPlanPane
