/*
 * Wraps a given TreeModel in an SfxTree whose selection type is Object.
 */
package de.alvifen.balance.gui.tree;

import de.alvifen.gui.tree.SfxTree;

import javax.swing.tree.TreeModel;

public class CHTree extends SfxTree {

  public CHTree(TreeModel tm) {
    super(tm);
  }

  // ----------------------------------------------------------------------
  // Methods
  // ----------------------------------------------------------------------

  public Class getSelectionType() {
    // Object.class is the widest Java type, so no node class is excluded.
    return java.lang.Object.class;
  }

}
