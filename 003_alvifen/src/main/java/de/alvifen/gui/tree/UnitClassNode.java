package de.alvifen.gui.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the tree of unit classes; its content is the class.
 */
public class UnitClassNode extends DefaultMutableTreeNode implements SfxTreeNode {

	public UnitClassNode(Class unitClass) {
		super(unitClass);
	}

	public Object getContent() {
		return getUserObject();
	}

	/**
	 * @return Class.class, the popup menu of the unit classes is registered under it
	 */
	public Class getType() {
		return Class.class;
	}

	public String toString() {
		String name = ((Class) getUserObject()).getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
