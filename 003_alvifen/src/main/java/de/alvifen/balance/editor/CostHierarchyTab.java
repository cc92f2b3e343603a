/*
 * Panel that shows the cost hierarchy tree shared with the cost balance editor above an attribute
 * table, split vertically. Selecting a tree node loads that node's attribute manager into the
 * table and then tells the tree model's listeners which cost unit was selected.
 */
package de.alvifen.balance.editor;

import de.alvifen.gui.dnd.SfxDragAndDrop;
import de.alvifen.gui.tree.SfxTreeNode;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.CostUnitBasic;
import de.alvifen.units.Unit;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.SfxEditTable;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeSelectionModel;

/**
 * The GUI of a  CostHierachyTreeTab.
 */
public class CostHierarchyTab extends JPanel implements TreeSelectionListener {

	/**
	 * The general ScrollPane.
	 */
	private JScrollPane treeview;

	/**
	 * The Tree itself.
	 */
	private CostHierarchyTree tree;

	/**
	 * The Component.
	 */
	private JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

	protected SfxDragAndDrop dnd;
	
	/**
	 * Current tree.
	 */
	protected JTree visibleCHTree;
	
	/**
	 * Current currentEditTable.
	 */
	protected SfxEditTable table;
	
	/**
	 * Current unit.
	 */
	protected Unit currentUnit;
	
	/**
	 * standard creator
	 */
	public CostHierarchyTab() {
		
		super(new GridLayout(1, 0));
		// With a vertical split, this puts the divider 400 pixels from the top.
		splitPane.setDividerLocation(400);

		//Baum des Kosteneditors verwenden
		tree = CostBalanceEditor.costEditor.CHTree;

		visibleCHTree = tree.getTree();
		// Single selection makes the last selected path component the one selected node.
		visibleCHTree.getSelectionModel()
				.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		visibleCHTree.addTreeSelectionListener(this);
		treeview = new JScrollPane(visibleCHTree);
		splitPane.setTopComponent(treeview);
		
		// The table.
		splitPane.setBottomComponent(table = new SfxEditTable());
		
		add(splitPane);
	}
	

	public void valueChanged(TreeSelectionEvent e) {
		SfxTreeNode node = (SfxTreeNode) visibleCHTree
				.getLastSelectedPathComponent();
		CostUnitBasic unit = null;

		// Null when the selection is cleared; the table then keeps its previous model.
		if (node == null) {
			return;
		}

		try {
			// Setze TableModel.
			unit = (CostUnitBasic) node.getContent();			
			// The attribute manager is created once per unit and stored on it, so later selections
			// reuse it.
			if(unit.attributeManager == null){
				unit.attributeManager = new AttributeManager(unit);
			}
						
			// After the table is updated, listeners are notified through the editor's CHTree; any
			// exception, including a failed cast of the node content, is only printed.
			table.setTableModel(unit.attributeManager);
			
			//Rufe notify Listener Cost Unit selected auf dem costEditor mit der Costunit auf
			CostBalanceEditor.costEditor.CHTree.notifyListenerCostUnitSelected((CostUnit) unit);
		} catch (Exception er) {
			er.printStackTrace();
		}
	}
}
