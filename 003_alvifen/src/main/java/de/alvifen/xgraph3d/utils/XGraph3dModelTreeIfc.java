package de.alvifen.xgraph3d.utils;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Objekte, die im ModelTree des Szenegraphen durch einen Knoten vertreten sind.
 */
public interface XGraph3dModelTreeIfc
{
    /**
     * The node of this object in the ModelTree of the scene graph.
     */
    public DefaultMutableTreeNode getTreeModelNode();

    public void setTreeModelNode(DefaultMutableTreeNode newNode);

    public DefaultMutableTreeNode addObjectToModelTree(DefaultMutableTreeNode parentNode, Object object, boolean attach);

    public void removeObjectFromModelTree(Object object);
}
