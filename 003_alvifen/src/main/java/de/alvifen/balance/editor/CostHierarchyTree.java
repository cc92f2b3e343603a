package de.alvifen.balance.editor;

import de.alvifen.balance.gui.menu.CostUnitPopup;
import de.alvifen.balance.gui.tree.CHTree;
import de.alvifen.gui.menu.SfxPopupListener;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.util.SelectionIfc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/* Die Klasse CostHierarchyTree ist das Baummodell der Kostenhierarchie
* und stellt den Baum für den CostHierarchy-Editor bereit
*/
public class CostHierarchyTree extends DefaultTreeModel implements Serializable {

	protected JTree CHtree;	

	//root of the tree
	protected CostUnit CHroot;

	/**
	 * The list of the listener
	 */
	 protected LinkedList chTreeChangedListener;

	/**
	 *	standard creator
	 */
	public CostHierarchyTree() {
		// The model starts without a root, so CHroot stays null until the first addNode call.
		super(null);
		CHroot = (CostUnit) getRoot();
		CHtree = new CHTree(this);
		CHtree.setEditable(true);

		// Popup
		SfxPopupListener pop = new SfxPopupListener(
				(SelectionIfc) CHtree);
		pop.setDefaultPopupMenu(new CostUnitPopup(
				(SelectionIfc) CHtree));
		pop.setDefaultPopupMenu(java.lang.Object.class,
				new CostUnitPopup(
						(SelectionIfc) CHtree));
		CHtree.addMouseListener(pop);
	}
	
	/**
	 * adds a CostUnit to the current Tree.
	 * @param n the node to be added
	 */
	public void addNode(CostUnit n) {
		// The first node added becomes the root, and every later single-argument add goes directly
		// under it.
		if (CHroot == null) {
			CHroot = n;
			setRoot(n);
		} else
			CHroot.addChild(n);
		// reload fires a structure change from the root, so attached views rebuild the whole tree.
		reload();
	}

	/**
	 * parent must be non-null and should already be in this tree. Listeners are not notified here.
	 */
	public void addNode(CostUnit parent, CostUnit n) {
		// Default implementation
		parent.addChild(n);
		reload();
	}

	/**
	 * Removes a cost unit from the tree.
	 *@param unit the to removing CostUnit
	 *@return true when the removal was successful
	 */
	public boolean removeNode(CostUnit unit) {
		// The root is never removed and yields false. Any other unit must have a parent. Listeners
		// are not notified here.
		if (unit != CHroot) {
			CostUnit parent = (CostUnit) unit.getParent();
			parent.removeChild(unit);
			reload();
			return true;
		}
		return false;
	}

	/**
	 * Im Baum editierter Name: setName der CostUnit
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
		((CostUnit) path.getLastPathComponent()).setName(newValue.toString());
		// After the rename, nodeChanged lets views repaint the new name.
		nodeChanged((CostUnit) path.getLastPathComponent());
	}

	public JTree getTree() {
		return CHtree;
	}
	
	//*****************************************************************

	// methods to addListeners to CostUnitHierarchy-Trees
		
	public void addCHTreeChangedListener(CHTreeChangedListener cHListener) {
		// The listener list is created on first registration. Duplicates are kept, so a listener
		// added twice is called twice.
		if (chTreeChangedListener == null)
			chTreeChangedListener = new LinkedList();
		chTreeChangedListener.add(cHListener);
	}

	public void removeCHTreeChangedListener(CHTreeChangedListener cHListener) {
		if (chTreeChangedListener != null)
			chTreeChangedListener.remove(cHListener);
	}

	public void notifyListenerCostUnitRemoved(CostUnit cU) {
		
		if (chTreeChangedListener != null) {
			// Listeners are called in registration order. Each gets the specific event first and
			// then chTreeChanged.
			for (Iterator it = chTreeChangedListener.iterator(); it.hasNext();) {
				CHTreeChangedListener cHListener = (CHTreeChangedListener) it.next();
				cHListener.costUnitRemoved(cU);
				//Baum ebenfalls als geändert melden
				cHListener.chTreeChanged();
			}
		}
	}

	public void notifyListenerCostUnitSwitched(CostUnit cU, CostUnit parent) {

		if (chTreeChangedListener != null) {
			for (Iterator it = chTreeChangedListener.iterator(); it.hasNext();) {
				CHTreeChangedListener cHListener = (CHTreeChangedListener) it.next();
				cHListener.costUnitSwitched(cU, parent);
				//Baum ebenfalls als geändert melden
				cHListener.chTreeChanged();
			}
		}
	}

	
	public void notifyListenerCostUnitSelected(CostUnit cU) {

		if (chTreeChangedListener != null) {
			for (Iterator it = chTreeChangedListener.iterator(); it.hasNext();) {
				CHTreeChangedListener cHListener = (CHTreeChangedListener) it.next();
				cHListener.costUnitSelected(cU);
				//Baum ebenfalls als geändert melden
				cHListener.chTreeChanged();
			}
		}
	}
		
	/**
	 * Öffnet einen Ausgabestrom auf die angegebene Datei
	 * @param path Dateiname unter dem das Modell gespeichert werden soll
	 * @return Liefert den Outputstream zurück, oder null, wenn die Datei nicht geöffnet
	 * werden konnte
	 */
	public OutputStream serializeModel(String path) {

		File file = null;
		FileOutputStream out = null;

		// Any failure is swallowed and yields null. The caller owns the returned stream and must
		// close it.
		try {			
			file = new File(path);
			out = new FileOutputStream(file);		
		} catch (Exception e) {
		}
		return out;
	}	
	

	/**
	 * Laden des Modells aus einer Datei; noch nicht implementiert
	 * @param file Das einzulesende XML-File
	 */
	public void loadModel(File file) {
	}
	
	public String toString () {
		return super.toString();
	}
}
