/*
 * Builds the main frame and arranges its windows in a tree of split nodes, through one shared
 * instance held in wm. defaultConfiguration must run first: startup loads the modules, menu and
 * toolbar. A root split then gets the model window on its right and a vertical split, left, whose
 * top holds module windows and whose bottom holds the log. Opening and closing module windows
 * rearranges left, keeps open windows by name and notifies status listeners. Divider moves on both
 * splits hide the open windows or show them again.
 */
package de.alvifen.gui.windows.manager;

import de.alvifen.gui.io.FileHandling;
import de.alvifen.gui.menu.MainMenu;
import de.alvifen.gui.toolbar.TimerToolbar;
import de.alvifen.gui.windows.SfxLog;
import de.alvifen.gui.windows.SfxModelWindow;
import de.alvifen.util.SfxAction;
import de.alvifen.util.interfaces.SfxDebug;
import de.alvifen.util.properties.SfxProperties;

import java.awt.BorderLayout;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

/**
 * WindowManager of alvifen. It's the base class for all windows.
 * 
 */
public class WindowManager implements PropertyChangeListener, WindowListener, SfxDebug {
	
	/**
	 * Opposite sides are negatives of each other, so dir*-1 gives the other side: TOP 1 and BOTTOM
	 * -1, LEFT 2 and RIGHT -2.
	 */
	public static final int TOP=1;
	public static final int BOTTOM=-1;
	public static final int LEFT=2;
	public static final int RIGHT=-2;
	
	public static boolean debug=false;
	
	
	/**
	 * Created when the class loads, which also sets the look and feel; the frame and the modules
	 * appear only after startup.
	 */
	public static WindowManager wm=new WindowManager();
	
	private String title="Alvifen";
	
	private LinkedList listener;
	
	private JFrame desktop;
	
	/**
	 * Holds the open module windows by name; the model and log windows are never entered here.
	 */
	private Hashtable windows;
	
	private MainMenu mainmenu ;

	private WindowNodeIfc root;

	private WindowNodeIfc left;
	
	private JPanel panel;
	
	private ModulManager module;
	
	private ImageIcon frameIcon=new ImageIcon(getURL("de/images/maschine_leaf.gif"));
	
	// Windows from alvifen core
	private SfxLog logview;
	private SfxModelWindow modelview;
	
	private WindowManager() {
		
		windows=new Hashtable();
		listener=new LinkedList();
		try{
			UIManager.setLookAndFeel(SfxProperties.properties.getLookandfeel());
		}catch(Exception exc){
			exc.printStackTrace();
		}
		
	}
	
	public void newWindowManager() {
		wm= new WindowManager();
	}
	
	/**
	 * starts a new alvifen instance
	 */
	private void startup() {
		desktop=new JFrame(title);
		desktop.setIconImage(frameIcon.getImage());
		desktop.addWindowListener(this);
		module=new ModulManager();
		mainmenu =new MainMenu();
		// The main menu is told of every window that is opened or closed.
		addWindowStatusListener(mainmenu );
		Enumeration en= module.getRegisteredModulNames();
		while(en.hasMoreElements()){
			String modulname=(String)en.nextElement();
			// Each module may add a menu, a window entry and property attributes; null means none.
			if(module.getMenu(modulname)!=null) mainmenu.addMenu(module.getMenu(modulname));
			if(module.getWindow(modulname)!=null) mainmenu .addWindow(module.getWindow(modulname).getName());
			if(module.getProperties(modulname)!=null) SfxProperties.properties.getAttributeManager().addAttributeManager(module.getProperties(modulname));
		}
		desktop.setJMenuBar(mainmenu );
		panel=new JPanel(new BorderLayout());
		panel.add(new TimerToolbar(),BorderLayout.NORTH);
		desktop.getContentPane().add(panel,BorderLayout.CENTER);
		
	}
	
	/**
	 * startup with default modells, logview and windows
	 */
	public void defaultConfiguration() {
		startup();
		// TOP has the same value as JSplitPane.HORIZONTAL_SPLIT.
		root= new WindowNode(WindowManager.TOP);
		((JSplitPane)root).addPropertyChangeListener(this);
		modelview =new SfxModelWindow();
		addWindow(root,modelview,WindowManager.RIGHT);

		left= new WindowNode(JSplitPane.VERTICAL_SPLIT);
		((JSplitPane)left).addPropertyChangeListener(this);
		root.addChildNode(left,WindowManager.LEFT);

		logview =new SfxLog();
		addWindow(left,logview,WindowManager.BOTTOM);
		Enumeration en= module.getRegisteredModulNames();
		while(en.hasMoreElements()){
			String modulname=(String)en.nextElement();
			// startup option 1: open the module window on startup
			if(module.getStartupOptions(modulname)==1 && module.getWindow(modulname)!=null) addWindow(module.getWindow(modulname),module.getPreferredWindowPosition(modulname));
			// Hashtable order, not the module list, decides the order in which tabs are added;
			// each value must be a JPanel.
			Hashtable tabsTable=module.getTabs(modulname);
			if (tabsTable!=null){
				Enumeration tabs=tabsTable.keys();
				while(tabs.hasMoreElements()){
					String name=(String)tabs.nextElement();
					JPanel panel=(JPanel)tabsTable.get(name);
					modelview.addTab(name,panel);
				}
			}
		}
		panel.add((JComponent)root);
		// Closing the frame does not hide it; windowClosing hands over to FileHandling.
		desktop.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		desktop.setSize(1024,740);
		desktop.setVisible(true);
		SfxProperties.properties.setName("untitled");
	}
		
		
	/**
	 * removes the window win to this node. This class should never be called
	 * by other classes. Please, take a look at closeWindow(AlvifenWindow win), method.
	 * @param NodeIfc node
	 * @param AlvifenWindow win
	 */
	private void removeWindow(WindowNodeIfc node,AlvifenWindow win){
		node.removeChildNode(win);
	}
	
	/**
	 * adds the window win to this node. This class should never be called
	 * by other classes. Please, take a look at addWindow(AlvifenWindow win), method.
	 * @param NodeIfc node
	 * @param AlvifenWindow win
	 * @param int dir
	 */
	private void addWindow(WindowNodeIfc node,AlvifenWindow win,int dir){
		node.addChildNode(win,dir);
		// Recorded so that closeWindow can find the sibling on the opposite side.
		win.setPosition(dir);
	}
	
	/**
	 * adds the window win to the alvifen desktop
	 * @param AlvifenWindow win
	 * @param int dir
	 */
	public void addWindow(AlvifenWindow win,int dir){
		// The current top of left, read before it is replaced.
		WindowNodeIfc child=((WindowNode)left).getChildNode(WindowManager.TOP);
		win.setShown(true);
		// With a module window already open, the top of left becomes a new split holding the new
		// window on side dir and the old top on the opposite side. Example: opening with LEFT (2)
		// puts the new window at 2 and the old one at -2.
		if(windows.size()>0){
			if (debug) System.out.println("window already exist");
			WindowNode node=new WindowNode(WindowManager.TOP);
			left.addChildNode(node,WindowManager.TOP);
			this.addWindow(node,win,dir);
			win.setVisible(true);
			// A single window also gets its stored position updated; a nested split is moved as it
			// is.
			if(child instanceof AlvifenWindow) this.addWindow(node, (AlvifenWindow)child, dir*-1);
			else node.addChildNode(child, dir*-1);
		}else{
			if (debug) System.out.println("new top window");
			// The first window always goes to the top, whatever dir is, and the log is set again
			// below it.
			this.addWindow(left, win, WindowManager.TOP);
			win.setVisible(true);
			this.addWindow(left, logview, WindowManager.BOTTOM);
		}
		// Listeners run before the window is entered in the map, so getWindow cannot find it yet
		// from inside them.
		notifyWindowOpened(win);
		windows.put(win.getName(),win);
		panel.repaint();
	}
	
	/**
	 * closes the window win
	 * @param AlvifenWindow win
	 */
	public void closeWindow(AlvifenWindow win){
		// Read before the window is moved, to find its sibling at oldpos*-1.
		int oldpos=win.getPosition();
		win.setShown(false);
		win.setVisible(false);
		WindowNodeIfc parent=(WindowNodeIfc)win.getParent();
		// The last open module window is simply removed from left.
		if(windows.size()==1){
			if(debug) System.out.println("close  all");
			removeWindow(left, win);
		}
		else{
			if(debug) System.out.println("close  not all");
			// Otherwise the sibling on the opposite side of the same split is taken as a window
			// and placed in the top of left.
			AlvifenWindow other=(AlvifenWindow)((WindowNode)parent).getChildNode(oldpos*-1);
			this.addWindow(left, other, WindowManager.TOP);
			this.addWindow(left, logview, WindowManager.BOTTOM);
		}
		panel.repaint();
		notifyWindowClosed(win);
		windows.remove(win.getName());
	}
	
	/**
	 * @param String winname
	 * @return the AlvifenWindow with the name winname, or null if the window winname
	 * 		doesn't exist.
	 */
	public AlvifenWindow getWindow(String winname){
		return (AlvifenWindow)windows.get(winname);
	}
	
	/**
	 * 
	 * @return ModulManager
	 */
	public ModulManager getModulManager() {
		return module;
	}
	
	public String toString() {
		return windows.toString();
	}
	
	public void open_or_close_window(SfxAction action){
		// The action argument is a module name, and the window comes from that module, not from
		// the open-window map.
		String winname=(String)action.getArgument();
		if (debug) System.out.println("open or close Window "+winname);
		AlvifenWindow simwin=(AlvifenWindow)module.getWindow(winname);
		switchWindow(simwin);
	}

	public void switchWindow(AlvifenWindow win) {
		if(win.isShown()){
			closeWindow(win);
			win.setShown(false);
		}else{
			addWindow(win,WindowManager.LEFT);
			win.setShown(true);
		}
	}  
	
	public void addWindowStatusListener(WindowStatusListener l) {
		// A listener added twice is notified twice; removal takes away one occurrence.
		listener.add(l);
	}
	
	public void removeWindowStatusListener(WindowStatusListener l) {
		listener.remove(l);
	}	
	
	private void notifyWindowClosed(AlvifenWindow win) {
		Iterator it=listener.iterator();
		while(it.hasNext()){
			((WindowStatusListener)it.next()).windowClosed(win);
		}
	}
	
	private void notifyWindowOpened(AlvifenWindow win) {
		Iterator it=listener.iterator();
		while(it.hasNext()){
			((WindowStatusListener)it.next()).windowOpened(win);
		}
	}
	

	public void propertyChange(PropertyChangeEvent evt) {
		// This listener is registered only on the root and left splits, which are WindowNodes.
		WindowNode split=(WindowNode)evt.getSource();
		int location=split.getDividerLocation();
		// A divider at 1 counts as collapsed: the open module windows are hidden and the earlier
		// location is kept. Example: dragging from 300 to 1 stores 300, and dragging back to
		// exactly 300 shows them again.
		if(location==1){
			hideAll();		
			split.setLast(split.getLastDividerLocation());
		}else if(location==split.getLast()){
			restoreAll();
		}
	}
	
	private void hideAll(){
		Enumeration en=windows.elements();
		while(en.hasMoreElements()){
			((AlvifenWindow)en.nextElement()).setVisible(false);
		}
	}
	private void restoreAll(){
		Enumeration en=windows.elements();
		while(en.hasMoreElements()){
			((AlvifenWindow)en.nextElement()).setVisible(true);
		}
	}

	public void setTitle(String tit) {
		desktop.setTitle(new StringBuffer(title).append(" - ").append(tit).toString());
	}
	
	public void windowActivated(WindowEvent event) {}
	public void windowClosed(WindowEvent event) {}
	public void windowClosing(WindowEvent event) {
		FileHandling.io.exit();
	}
	public void windowDeactivated(WindowEvent event) {}
	public void windowDeiconified(WindowEvent event) {}
	public void windowIconified(WindowEvent event) {}
	public void windowOpened(WindowEvent event) {}
	
	public void addKeyListener(KeyListener keyListener) {
		desktop.addKeyListener(keyListener);
	}
		
	public void removeKeyListener(KeyListener keyListener) {
		desktop.removeKeyListener(keyListener);
	}
	
	protected URL getURL(String fileName) {
        return getClass().getClassLoader().getResource(fileName);
    }
}
