package de.alvifen.gui.dnd;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JTabbedPane;

/**
 * Makes a tabbed pane show the tab under a drag, so that the drag reaches the drop targets of its other tabs
 * (a unit class dragged from the Units tab to the Temporary Unit tab of a working plan).
 */
public class SfxTabDropTarget extends DropTargetAdapter {

	protected JTabbedPane tabs;

	public SfxTabDropTarget(JTabbedPane t) {
		tabs = t;
		new DropTarget(tabs, this);
	}

	public void dragOver(DropTargetDragEvent e) {
		int i = tabs.indexAtLocation(e.getLocation().x, e.getLocation().y);
		if (i >= 0) tabs.setSelectedIndex(i);
		e.rejectDrag();
	}

	public void drop(DropTargetDropEvent e) {
		e.rejectDrop();
	}
}
