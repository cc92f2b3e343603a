/*
 * Builds a three-item context menu whose entries each send a separate "class_" command string to
 * the shared PopupExe.ex handler, together with the selection given at construction.
 */
package de.alvifen.gui.menu;

import de.alvifen.gui.PopupExe;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.SfxAction;

import javax.swing.JPopupMenu;

public class ClassPopup extends JPopupMenu{
    protected SfxMenuItem item1;
    protected SfxMenuItem item2;
    protected SfxMenuItem item3;
    protected SelectionIfc argument;
    protected PopupExe ex = PopupExe.ex;

    /**
     * The selection is stored and handed unchanged to every action, so all three items act on the
     * same selection source.
     */
    public ClassPopup(SelectionIfc arg){
        argument = arg;
        item1 = new SfxMenuItem("Add new unit", new SfxAction(ex,"class_add_new_unit", argument));
        add(item1);
        item2 = new SfxMenuItem("Copy Unit", new SfxAction(ex,"class_copy_unit", argument));
        add(item2);
        item3 = new SfxMenuItem("Paste Unit", new SfxAction(ex,"class_paste_unit", argument));
        add(item3);

    }
}
