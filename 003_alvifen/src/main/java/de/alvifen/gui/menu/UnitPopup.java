/*
 * Builds a six-item context menu for a selected unit: duplicate, copy, paste, delete, save node
 * and load node. Each item is an SfxAction that gives PopupExe.ex a command string plus the shared
 * selection.
 */
package de.alvifen.gui.menu;

import de.alvifen.gui.PopupExe;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.SfxAction;

import javax.swing.JPopupMenu;

public class UnitPopup extends JPopupMenu{
    protected SfxMenuItem item5;
    protected SfxMenuItem item1;
    protected SfxMenuItem item2;
    protected SfxMenuItem item3;
    protected SfxMenuItem item4;
    protected SfxMenuItem item6;
    protected SelectionIfc argument;
    protected PopupExe ex = PopupExe.ex;

    public UnitPopup(SelectionIfc arg){
	argument = arg;
	// The duplicate entry sends "add_new_unit", the same command UnitTreePopup's add item sends.
	item1 = new SfxMenuItem("Dupplicate unit", new SfxAction(ex,"add_new_unit", argument));
	add(item1);
        item2 = new SfxMenuItem("Copy Unit", new SfxAction(ex,"copy_unit", argument));
        add(item2);
        item3 = new SfxMenuItem("Paste Unit", new SfxAction(ex,"paste_unit", argument));
        add(item3);
        item4 = new SfxMenuItem("Delete Unit", new SfxAction(ex,"delete_unit", argument));
        add(item4);
       	// Menu order follows the order of the add calls, so Save Node and Load Node sit below
       	// Delete Unit regardless of the field numbering.
       	item5 = new SfxMenuItem("Save Node", new SfxAction(ex,"save_node", argument));
        add(item5);
       	item6 = new SfxMenuItem("Load Node", new SfxAction(ex,"load_node", argument));
        add(item6);
    }
}
