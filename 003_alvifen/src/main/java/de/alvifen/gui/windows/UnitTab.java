/*
 * Builds a panel with a tree of unit classes above an HTML description pane. The tree is rooted at
 * de.alvifen.units.Unit, gets the unit classes of every registered module, and is initialised only
 * after all of them are added. Selecting a node shows the text of its class's description method,
 * found by reflection.
 */
package de.alvifen.gui.windows;

import de.alvifen.gui.dnd.SfxDragAndDrop;
import de.alvifen.gui.tree.UnitClassNode;
import de.alvifen.gui.tree.UnitTree;
import de.alvifen.gui.windows.manager.ModulManager;
import de.alvifen.gui.windows.manager.WindowManager;

import java.awt.GridLayout;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * This is the class for the unit tab.
 */
public class UnitTab extends JPanel implements TreeSelectionListener {
	
	private JScrollPane treeview;
	
	private UnitTree tree;
	
	private JTree visibleTree;
	
	private JSplitPane splitPane=new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	
	private JEditorPane description;
	
	protected SfxDragAndDrop dnd;
	
	/**
	 * Shared by all tabs, so the Unit class is looked up by name only once.
	 */
	static Class unitClassCache;
	
	public UnitTab(){
		super(new GridLayout(1, 0));
		splitPane.setDividerLocation(300);
		description=new SfxHtmlPanel();
		Class c=unitClassCache;
		if(c==null) {
			try{
				c=Class.forName("de.alvifen.units.Unit");
			}catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			unitClassCache=c;
		}
		//create base class
		UnitClassNode root=new UnitClassNode(c);
		
		tree=new UnitTree(root);
		// The module manager exists only after the window manager's startup has run, so build this
		// tab after that.
		ModulManager mm=WindowManager.wm.getModulManager();
		Enumeration en=mm.getRegisteredModulNames();
		while(en.hasMoreElements()){
			String modname=(String)en.nextElement();
			Vector additionalUnits=mm.getModul(modname).getUnitClasses();
			if (additionalUnits!=null){
				tree.addUnits(additionalUnits);
			}
		}
		tree.initTree();
		visibleTree=tree.getTree();
		visibleTree.addTreeSelectionListener(this);
		dnd=new SfxDragAndDrop(visibleTree);
		treeview=new JScrollPane(visibleTree);
		splitPane.setTopComponent(treeview);
		splitPane.setBottomComponent(description);
		add(splitPane);
		
	}

	public void valueChanged(TreeSelectionEvent e) {
		UnitClassNode node=(UnitClassNode)visibleTree.getLastSelectedPathComponent();
		String te="No description available";
		// Null when the selection is cleared; returning here keeps the previous text in the pane.
		if (node==null) return;
		try{
			Class unitClass=(Class)node.getContent();
			Method m=unitClass.getMethod("description", null);
			// The string receiver is ignored only for a static description method; any failure is
			// printed and the fallback text is shown.
			te=(String)m.invoke("Unit", null);
		} catch(Exception er){er.printStackTrace();}
		description.setText(te);
	}
}
