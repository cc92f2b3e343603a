/*
 * Registers a tree with the default drag source. A copy gesture then starts a drag that carries
 * the tree's last selected node, wrapped in SfxDataTransfer.
 */
package de.alvifen.gui.dnd;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

import javax.swing.JTree;

/**
 * Makes a tree a drag source: dragging carries the selected node.
 */
public class SfxDragAndDrop implements DragGestureListener {

	protected JTree tree;

	public SfxDragAndDrop(JTree t) {
		tree = t;
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(tree, DnDConstants.ACTION_COPY, this);
	}

	public void dragGestureRecognized(DragGestureEvent e) {
		Object node = tree.getLastSelectedPathComponent();
		// With no selection, the gesture is ignored and no drag starts.
		if (node != null)
			e.startDrag(DragSource.DefaultCopyDrop, new SfxDataTransfer(node));
	}
}
