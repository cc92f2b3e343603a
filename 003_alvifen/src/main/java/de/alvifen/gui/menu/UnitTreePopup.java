/*
 * Builds a four-item context menu for units: add, copy, paste and delete, each sent as a command
 * string with the shared selection to PopupExe.ex. It sends the same commands as the first four
 * UnitPopup entries but has no save or load node items.
 */
package de.alvifen.gui.menu;

import de.alvifen.gui.PopupExe;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.SfxAction;

import javax.swing.JPopupMenu;

public class UnitTreePopup extends JPopupMenu{
    protected SfxMenuItem item1;
    protected SfxMenuItem item2;
    protected SfxMenuItem item3;
    protected SfxMenuItem item4;
    protected SelectionIfc argument;
    protected PopupExe ex = PopupExe.ex;

    public UnitTreePopup(SelectionIfc arg){
	argument = arg;
	// These commands carry no "class_" prefix, which keeps them apart from ClassPopup's commands
	// for the same operations.
	item1 = new SfxMenuItem("Add new unit", new SfxAction(ex,"add_new_unit", argument));
        add(item1);
        item2 = new SfxMenuItem("Copy Unit", new SfxAction(ex,"copy_unit", argument));
        add(item2);
        item3 = new SfxMenuItem("Paste Unit", new SfxAction(ex,"paste_unit", argument));
        add(item3);
        item4 = new SfxMenuItem("Delete Unit", new SfxAction(ex,"delete_unit", argument));
        add(item4);
    }
}
