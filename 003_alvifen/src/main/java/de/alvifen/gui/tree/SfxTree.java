package de.alvifen.gui.tree;

import de.alvifen.util.SelectionIfc;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * A JTree that tells its selection, e.g. to a SfxPopupListener.
 */
public class SfxTree extends JTree implements SelectionIfc {

	public SfxTree(TreeModel model) {
		super(model);
	}

	public boolean hasSelection() {
		return !isSelectionEmpty();
	}

	/**
	 * @return the last selected node
	 */
	public Object getSelection() {
		return getLastSelectedPathComponent();
	}

	/**
	 * @return the type of the selected node, the popup menus are registered under it
	 */
	public Class getSelectionType() {
		Object node = getSelection();
		// A tree node gives its registered type rather than its class, so the popup follows that
		// type. With no selection, Object.class is returned.
		if (node instanceof SfxTreeNode)
			return ((SfxTreeNode) node).getType();
		return node == null ? Object.class : node.getClass();
	}
}
