/*
 * Mouse listener that chooses a context menu by the selection's type and shows it at the click
 * point. Popups are kept in a map from Class to menu, and the inner DummyClass key stands for
 * "nothing selected".
 */
package de.alvifen.gui.menu;

import de.alvifen.util.SelectionIfc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JPopupMenu;

public class SfxPopupListener extends MouseAdapter {
    protected SelectionIfc selection;
    protected Hashtable popupMenus;

    public SfxPopupListener(SelectionIfc s){
	selection = s;
	popupMenus = new Hashtable();
	// DummyClass and Object each get their own DefaultPopup instance, and String gets a
	// StringPopup.
	popupMenus.put(DummyClass.class, new DefaultPopup(selection));
	popupMenus.put(Object.class, new DefaultPopup(selection));
	popupMenus.put(java.lang.String.class, new StringPopup(selection));
    }

	/**
	 * Replaces any popup already registered for that exact class.
	 */
	public void setDefaultPopupMenu(Class type, JPopupMenu pop){
		popupMenus.put(type,pop);
	}


	public void setDefaultPopupMenu(JPopupMenu pop){
		popupMenus.put(DummyClass.class,pop);
	}

    /**
     * Both press and release are checked because platforms differ in which of the two is the popup
     * trigger.
     */
    public void mousePressed(MouseEvent e) {
	    maybeShowPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
        maybeShowPopup(e);
    }

    private void maybeShowPopup(MouseEvent e) {
	if (e.isPopupTrigger()) {
	    if (!selection.hasSelection() && selection != null ){
			JPopupMenu pop = (JPopupMenu)popupMenus.get(DummyClass.class);
		    	pop.show(e.getComponent(),e.getX(), e.getY());
		}
		else if(popupMenus.containsKey(selection.getSelectionType())){
	    	JPopupMenu pop = (JPopupMenu)popupMenus.get(selection.getSelectionType());
	    	pop.show(e.getComponent(),e.getX(), e.getY());
		}
	}
    }

	/** Key for the popup shown when nothing is selected. */
	class DummyClass{}
}
