/*
 * Builds the context menu that SfxPopupListener registers for String selections, offering Cut,
 * Copy and Paste; each item sends its "_string" command and the shared selection to PopupExe.ex.
 */
package de.alvifen.gui.menu;

import de.alvifen.gui.PopupExe;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.SfxAction;

import javax.swing.JPopupMenu;

public class StringPopup extends JPopupMenu{

    protected SfxMenuItem item2;
    protected SfxMenuItem item3;
    protected SfxMenuItem item4;
    protected SelectionIfc argument;
    protected PopupExe ex = PopupExe.ex;

    public StringPopup(SelectionIfc arg){
		argument = arg;
		// Items appear in the order they are added here, Cut, Copy, Paste, which is not the
		// numbering of the fields.
		item4 = new SfxMenuItem("Cut", new SfxAction(ex,"cut_string", argument));
		add(item4);
	        item2 = new SfxMenuItem("Copy", new SfxAction(ex,"copy_string", argument));
		add(item2);
        	item3 = new SfxMenuItem("Paste", new SfxAction(ex,"paste_string", argument));
		add(item3);
    }
}
