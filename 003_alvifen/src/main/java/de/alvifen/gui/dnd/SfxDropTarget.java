/*
 * Makes a component a drop target. A drop takes the object out under SfxDataTransfer.FLAVOR and
 * passes it to the given SfxAction.
 */
package de.alvifen.gui.dnd;

import de.alvifen.util.SfxAction;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Makes a component a drop target: the action is performed with the dropped object.
 */
public class SfxDropTarget extends DropTargetAdapter {

	protected SfxAction action;

	public SfxDropTarget(Component c, SfxAction a) {
		action = a;
		new DropTarget(c, DnDConstants.ACTION_COPY_OR_MOVE, this);
	}

	public void drop(DropTargetDropEvent e) {
		try {
			// The drop is accepted before getTransferData, as the drag-and-drop API requires. Any
			// exception, whether from a foreign flavor or the action itself, is printed, and the
			// drop is reported as failed.
			e.acceptDrop(DnDConstants.ACTION_COPY);
			action.actionPerformed(e.getTransferable().getTransferData(SfxDataTransfer.FLAVOR));
			e.dropComplete(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			e.dropComplete(false);
		}
	}
}
