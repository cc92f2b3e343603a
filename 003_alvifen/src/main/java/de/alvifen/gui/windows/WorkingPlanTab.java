/*
 * Shows the shared table of working plans above a tabbed pane for one plan. That pane starts with
 * a fresh WorkingPlan and is rebuilt for each row the user selects.
 */
package de.alvifen.gui.windows;

import de.alvifen.gui.menu.SfxPopupListener;
import de.alvifen.gui.table.SelectionChangedListener;
import de.alvifen.gui.table.SfxTable;
import de.alvifen.simulator.WorkingPlan;
import de.alvifen.simulator.WorkingPlanTable;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class WorkingPlanTab extends JPanel implements SelectionChangedListener {

	protected WorkingPlanTable plans;

	protected JSplitPane splitPane;

	protected SfxTable visibleTable;

	protected WorkingPlan wp;

	protected SfxTable itemTable;

	protected WorkingPlanPane workingpane;

	protected SfxPopupListener popup;

	public WorkingPlanTab() {
		super(new GridLayout(1, 0));
		plans = WorkingPlanTable.plans;
		splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPane.setDividerLocation(300);
		plans.initTable();
		visibleTable = plans.getTable();
		visibleTable.addSelectionChangeListener(this);
		workingpane = new WorkingPlanPane(new WorkingPlan());
		splitPane.setTopComponent(plans.getTableView());
		splitPane.setBottomComponent(workingpane);
		add(splitPane);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * de.alvifen.gui.table.SelectionChangedListener#selectionChanged(int)
	 */
	public void selectionChanged(int row) {
		int loc = splitPane.getDividerLocation();
		// Column 1 of the plans table holds the WorkingPlan object itself.
		wp = (WorkingPlan) plans.getValueAt(row, 1);
		// Restores the divider position read before the plan lookup, so the user's split stays in
		// place.
		splitPane.setDividerLocation(loc);
		// A new pane is built on each selection, so the plan's table is initialised again each
		// time.
		splitPane.setBottomComponent(new WorkingPlanPane(wp));
	}
}
