/*
 * Serves as a Swing tree model of `CostUnit` nodes and owns the `JTree` that displays it. The
 * constructor builds the view as a `CHTree` over this model, makes it editable and attaches a
 * popup listener. Nodes are added under a lazily set root, removed by unlinking them from their
 * parent, and renamed through in-place editing. After each structural change the model reloads so
 * the view redraws.
 */
package de.alvifen.module.costBalance.SimulatorUnits;

import de.alvifen.balance.gui.menu.CostUnitPopup;
import de.alvifen.balance.gui.tree.CHTree;
import de.alvifen.gui.menu.SfxPopupListener;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.util.SelectionIfc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class SimulatorTemporaryUnitTree
    extends DefaultTreeModel
    implements Serializable {

  protected JTree TUtree;

  /**
   * Field initialisers run after `super(null)`, so this is null until the first
   * `addNode(CostUnit)` sets a root.
   */
  protected CostUnit TUroot = (CostUnit) getRoot();

  /**
   * Caches the `Class` object for `java.lang.Object` across instances, so `Class.forName` runs
   * only once.
   */
  static Class objectClass;

  public SimulatorTemporaryUnitTree() {

    super(null);
    TUtree = new CHTree(this) ;


     TUtree.setEditable(true);


    SfxPopupListener pop = new SfxPopupListener((SelectionIfc) TUtree);
    pop.setDefaultPopupMenu(new CostUnitPopup((SelectionIfc) TUtree));


    Class c = objectClass;
    if (c == null) {
      try {
        c = Class.forName("java.lang.Object");
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      objectClass = c;
    }
    // Registering the popup for `Object` gives every node content type the cost-unit popup menu.
    pop.setDefaultPopupMenu(c, new CostUnitPopup((SelectionIfc) TUtree));
    TUtree.addMouseListener(pop);
  }


  /**
   * The first unit added becomes the root, and each later one is added as a child of that root.
   */
  public void addNode(CostUnit n) {
    if (TUroot == null) {
      TUroot = n;
      setRoot(n);
    }
    else
      TUroot.addChild(n);
    reload();
  }

  public void addNode(CostUnit parent, CostUnit n) {
    parent.addChild(n);
    reload();
  }

  /**
   * Refuses to remove the root and returns false. Any other unit must have a parent in the tree,
   * because its parent is used without a null check.
   */
  public boolean removeNode(CostUnit unit) {
    if (unit != TUroot) {
      CostUnit parent = (CostUnit) unit.getParent();
      parent.removeChild(unit);
      reload();
      return true;
    }
    else
      return false;
  }

  /**
   * In-place edits rename the node to the `toString` of the entered value, and `nodeChanged` then
   * repaints only that node.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
    ((CostUnit) path.getLastPathComponent()).setName(newValue.toString());
    nodeChanged((CostUnit) path.getLastPathComponent());
  }

  public JTree getTree() {
    return TUtree;
  }

  /**
   * Opens or truncates the file at `path` and returns the stream, which the caller must close. If
   * the file cannot be opened, the error is swallowed and null is returned.
   */
  public OutputStream serializeModel(String path) {
    File file = null;
    FileOutputStream out = null;
    try {
      file = new File(path);
      out = new FileOutputStream(file);
    }
    catch (Exception e) {
    }

    return out;
  }

  public void loadModel(File file) {
  }

  public String toString() {
    return super.toString();
  }

}
