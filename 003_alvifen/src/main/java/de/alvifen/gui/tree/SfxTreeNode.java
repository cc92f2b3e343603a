package de.alvifen.gui.tree;

import javax.swing.tree.TreeNode;

/**
 * A tree node that carries an object and tells the type it is shown as.
 */
public interface SfxTreeNode extends TreeNode {

	public Object getContent();

	public Class getType();
}
