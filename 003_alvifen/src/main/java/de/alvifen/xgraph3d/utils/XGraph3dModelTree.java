package de.alvifen.xgraph3d.utils;

import de.alvifen.xgraph3d.scene.Space;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Das Model des ModelTree: der Baum aller Objekte des Space, bei jedem
 * Zufuegen und Entfernen nachgefuehrt.
 */
public class XGraph3dModelTree extends DefaultTreeModel
{
    public XGraph3dModelTree(Space space)
    {
        super(new DefaultMutableTreeNode(space));
    }

    /**
     * Haengt das Objekt an den Knoten parent, bei null an die Wurzel.
     *
     * @return der Knoten, der das Objekt vertritt
     */
    public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child, boolean visible)
    {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(child);
        if (parent == null)
        {
            parent = (DefaultMutableTreeNode) getRoot();
        }
        insertNodeInto(node, parent, parent.getChildCount());
        return node;
    }

    /**
     * Loest den Knoten des Objektes (samt Unterbaum) vom Baum.
     */
    public void removeObject(Object child)
    {
        Enumeration nodes = ((DefaultMutableTreeNode) getRoot()).breadthFirstEnumeration();
        while (nodes.hasMoreElements())
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            if (node.getUserObject() == child && node.getParent() != null)
            {
                removeNodeFromParent(node);
                return;
            }
        }
    }
}
