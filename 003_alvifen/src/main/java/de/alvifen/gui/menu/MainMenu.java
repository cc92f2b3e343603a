/*
 * Builds the application menu bar. The File menu sends command strings to FileHandling.io, except
 * the Properties item, which goes to SfxProperties. The Window menu is filled at runtime with one
 * checkbox per window name, and Help holds a single item. As a WindowStatusListener it ticks or
 * unticks each window's checkbox when that window reports opening or closing. addWindow must have
 * run for a name before any event for that window arrives.
 */
package de.alvifen.gui.menu;

import de.alvifen.gui.io.FileHandling;
import de.alvifen.gui.windows.manager.AlvifenWindow;
import de.alvifen.gui.windows.manager.WindowManager;
import de.alvifen.gui.windows.manager.WindowStatusListener;
import de.alvifen.util.SfxAction;
import de.alvifen.util.language.Lang;
import de.alvifen.util.properties.SfxProperties;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class MainMenu extends JMenuBar implements WindowStatusListener{

	private JMenu menu, winmenu, helpmenu;

	/**
	 * Maps a window name to its checkbox in the Window menu; calling addWindow again with the same
	 * name replaces the map entry, while the earlier item stays in the menu.
	 */
	private Hashtable windows;

	private FileHandling ex = FileHandling.io;

	private WindowManager wm = WindowManager.wm;

	public MainMenu(){
		windows = new Hashtable();

		// Makes popups created afterwards heavyweight, so menus appear over heavyweight components
		// instead of behind them; this is a global Swing setting, not one for this bar alone.
		JPopupMenu.setDefaultLightWeightPopupEnabled(false);
		
		JMenu menu;
		
		menu = new JMenu(Lang.translate("File"));
		menu.add(createMenuItem("New Project","new_project", KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK)));
		menu.add(createMenuItem("Open...","open_project", KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK)));
		menu.add(createMenuItem("Save","save_project", KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK)));
		// Save as... uses Alt+S because Ctrl+S is already bound to Save.
		menu.add(createMenuItem("Save as...","save_project_as", KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.ALT_MASK)));
		SfxMenuItem prp = new SfxMenuItem("Properties...",new SfxAction(SfxProperties.properties, "show"),KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
		menu.add(prp);
		menu.add(createMenuItem("Exit","exit", KeyStroke.getKeyStroke(KeyEvent.VK_Q, ActionEvent.CTRL_MASK)));
		add(menu);

		winmenu = new JMenu(Lang.translate("Window"));
		add(winmenu);

		helpmenu = new JMenu(Lang.translate("Help"));
		helpmenu.add(createMenuItem("Javadoc","help", KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK)));
		add(helpmenu);
	}

	public void addWindow(String name){
		// Each checkbox sends "open_or_close_window" with the window name to WindowManager.wm.
		SfxCheckBoxMenuItem win = new SfxCheckBoxMenuItem(name, new SfxAction(wm,"open_or_close_window", name));

		windows.put(name,win);
		winmenu.add(win);
	}

	public void addMenu(JMenu men){
		if (men != null) add(men);
	}

	/**
	 * Wraps the label in an SfxMenuItem whose action sends the given command string to
	 * FileHandling.io; the key becomes the item's accelerator.
	 */
	private JMenuItem createMenuItem(String men, String action, KeyStroke key){
		SfxMenuItem menuitem =
				new SfxMenuItem(men ,new SfxAction(ex, action),key);
		return menuitem;
	}

    /**
     * Looks up the checkbox by the window's name and unticks it; the lookup finds nothing for a
     * name never passed to addWindow.
     */
    public void windowClosed(AlvifenWindow win){
		SfxCheckBoxMenuItem windowitem =
				(SfxCheckBoxMenuItem)windows.get(win.getName());
		windowitem.setState(false);
	}

	/**
	 * Ticks the matching checkbox and, like windowClosed, needs the name to have been registered
	 * through addWindow.
	 */
	public void windowOpened(AlvifenWindow win){
		SfxCheckBoxMenuItem windowitem =
				(SfxCheckBoxMenuItem)windows.get(win.getName());
		windowitem.setState(true);
	}
}
