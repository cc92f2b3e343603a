/*
 * Builds a panel that splits vertically into the editor's shared temporary-unit tree on top and an
 * attribute table below. Selecting a node in the tree shows that node's content's attributes in
 * the table. The panel listens to the tree's selection events.
 */
package de.alvifen.module.costBalance.SimulatorUnits;

import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.gui.dnd.SfxDragAndDrop;
import de.alvifen.gui.tree.SfxTreeNode;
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

public class SimulatorTemporaryUnitTab
    extends JPanel implements TreeSelectionListener {

  private JScrollPane treeview;
  private SimulatorTemporaryUnitTree tree;


  private JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

  protected SfxDragAndDrop dnd;

  protected JTree visibleTUTree;
  protected SfxEditTable table;

  protected Unit currentUnit;


  public SimulatorTemporaryUnitTab() {
    // One row, any number of columns, so the split pane added later fills the whole panel.
    super(new GridLayout(1, 0));

    splitPane.setDividerLocation(400);

    // Reuses the tree the editor already holds, so this tab shows the same model that other code
    // edits.
    tree = CostBalanceEditor.costEditor.TUTree;
    visibleTUTree = tree.getTree();
    // Single selection makes `getLastSelectedPathComponent` the only selected node.
    visibleTUTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    visibleTUTree.addTreeSelectionListener(this);

    treeview = new JScrollPane(visibleTUTree);
    splitPane.setTopComponent(treeview);
    table = new SfxEditTable();
    splitPane.setBottomComponent(table);
    add(splitPane);

  }

  /**
   * Runs on each selection change. A null node, as when the selection is cleared, leaves the table
   * as it is.
   */
  public void valueChanged(TreeSelectionEvent e) {

    SfxTreeNode node = (SfxTreeNode) visibleTUTree.getLastSelectedPathComponent();
    CostUnitBasic unit = null;
    if (node == null)
      return;

    try {
      unit = (CostUnitBasic) node.getContent();
      // The attribute manager is created on first use and stored on the unit, so later selections
      // of the same unit reuse it.
      if (unit.attributeManager == null)
        unit.attributeManager = new AttributeManager(unit);
      table.setTableModel(unit.attributeManager);
    } catch (Exception er) {
      er.printStackTrace();
    }
  }

}
