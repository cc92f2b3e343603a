package de.alvifen.gui.windows;

import de.alvifen.gui.dnd.SfxTabDropTarget;
import de.alvifen.gui.windows.manager.AlvifenWindow;
import de.alvifen.simulator.Matrix;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.SelectionListener;
import de.alvifen.units.Unit;
import de.alvifen.util.attribute.SfxEditTable;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

/**
 * The model window: the views of the model as tabs (the model tree with the attributes of the
 * selected unit, the unit classes, the working plans, the link matrix); the modules add theirs.
 */
public class SfxModelWindow extends AlvifenWindow implements SelectionListener {

	protected JTabbedPane tabs = new JTabbedPane();

	protected SfxEditTable attributes = new SfxEditTable();

	public SfxModelWindow() {
		super("Model");
		Model.model.initTree();
		Model.model.addSelectionListener(this);
		JSplitPane modelTab = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(Model.model.getTree()), attributes);
		modelTab.setDividerLocation(300);
		tabs.addTab("Model", modelTab);
		tabs.addTab("Units", new UnitTab());
		tabs.addTab("Working plans", new WorkingPlanTab());
		Matrix.matrix.initTable();
		tabs.addTab("Matrix", new JScrollPane(Matrix.matrix.getVisibleTable()));
		add(tabs);
		new SfxTabDropTarget(tabs);
	}

	public void addTab(String name, JPanel panel) {
		tabs.addTab(name, panel);
	}

	public void selectionChanged(Vector selection) {
		Object node = Model.model.getTree().getLastSelectedPathComponent();
		if (node instanceof Unit)
			attributes.setTableModel(((Unit) node).attributeManager);
	}

	public void selectionChanged(int selectioncount) {
	}
}
