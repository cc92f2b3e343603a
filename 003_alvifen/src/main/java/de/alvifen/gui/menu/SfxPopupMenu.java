/*
 * Builds a two-item context menu that behaves like DefaultPopup: "action1" and "action2" go to
 * PopupExe.ex together with the stored selection.
 */
package de.alvifen.gui.menu;

import de.alvifen.gui.PopupExe;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.SfxAction;

import javax.swing.JPopupMenu;

public class SfxPopupMenu extends JPopupMenu{
    protected SfxMenuItem item1;
    protected SfxMenuItem item2;
    protected SelectionIfc argument;
    protected PopupExe ex = PopupExe.ex;

    public SfxPopupMenu(SelectionIfc arg){
	argument = arg;
	item1 = new SfxMenuItem("Action1", new SfxAction(ex,"action1", argument));
        add(item1);
        item2 = new SfxMenuItem("Action2", new SfxAction(ex,"action2", argument));
        add(item2);
    }
    /**
     * Returns "Popup Menu", a newline, then "Object: " followed by the selection's string form.
     */
    public String toString(){
	return new StringBuffer("Popup Menu \nObject: ").append(argument).toString();
    }
}
