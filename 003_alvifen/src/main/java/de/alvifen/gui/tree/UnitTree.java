package de.alvifen.gui.tree;

import de.alvifen.gui.menu.ClassPopup;
import de.alvifen.gui.menu.SfxPopupListener;
import de.alvifen.units.DefaultAccumulator;
import de.alvifen.units.DefaultExit;
import de.alvifen.units.DefaultMachine;
import de.alvifen.units.DefaultSource;
import de.alvifen.units.OverallUnit;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.properties.SfxProperties;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * The tree of the unit classes along their superclasses: the core's units, the unit classes in the
 * unitsPath folder (loaded by their simple names, as saved models name them) and those of the modules.
 */
public class UnitTree {

	protected static final Class[] coreUnits = { OverallUnit.class, DefaultSource.class, DefaultMachine.class,
			DefaultExit.class, DefaultAccumulator.class, TemporaryUnit.class };

	protected UnitClassNode root;

	protected Hashtable nodes = new Hashtable();

	protected SfxTree tree;

	public UnitTree(UnitClassNode r) {
		root = r;
		nodes.put(root.getContent(), root);
	}

	public void addUnits(Vector units) {
		for (Iterator it = units.iterator(); it.hasNext();)
			addUnit((Class) it.next());
	}

	/**
	 * Adds the class and its superclasses up to the root; a class not under the root
	 * (a module's CostUnit) hangs from the root by its topmost superclass.
	 */
	protected UnitClassNode addUnit(Class unitClass) {
		if (unitClass == Object.class)
			return root;
		UnitClassNode node = (UnitClassNode) nodes.get(unitClass);
		if (node == null) {
			node = new UnitClassNode(unitClass);
			nodes.put(unitClass, node);
			addUnit(unitClass.getSuperclass()).add(node);
		}
		return node;
	}

	public void initTree() {
		for (int i = 0; i < coreUnits.length; i++)
			addUnit(coreUnits[i]);
		String[] files = SfxProperties.properties.getUnitsPath().list();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i];
			if (name.indexOf('.') > 0)
				name = name.substring(0, name.indexOf('.'));
			try {
				Class unitClass = Class.forName(name);
				if (((Class) root.getContent()).isAssignableFrom(unitClass))
					addUnit(unitClass);
			} catch (Throwable e) {
				// no unit class
			}
		}
		tree = new SfxTree(new DefaultTreeModel(root));
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);
		SfxPopupListener popup = new SfxPopupListener(tree);
		popup.setDefaultPopupMenu(Class.class, new ClassPopup(tree));
		tree.addMouseListener(popup);
	}

	public JTree getTree() {
		return tree;
	}
}
