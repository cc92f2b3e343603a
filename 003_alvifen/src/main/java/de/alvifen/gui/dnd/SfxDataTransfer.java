/*
 * Wraps one object as a Transferable with a single flavor, FLAVOR. SfxDragAndDrop puts the
 * selected tree node into it, and SfxDropTarget asks for exactly this flavor to get the object
 * back.
 */
package de.alvifen.gui.dnd;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Carries an object (a unit, a unit class, a tree node) to the clipboard or a drop target.
 */
public class SfxDataTransfer implements Transferable, ClipboardOwner {

	public static final DataFlavor FLAVOR = new DataFlavor(Object.class, "PU");

	protected Object data;

	public SfxDataTransfer(Object o) {
		data = o;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { FLAVOR };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return FLAVOR.equals(flavor);
	}

	/**
	 * Only FLAVOR is accepted. Any other flavor throws, so a receiver must ask for FLAVOR to get
	 * the data.
	 */
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		return data;
	}

	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}
}
