package de.alvifen.balance.editor;

import de.alvifen.balance.expandedJgraph.CostGraphCell;

import java.awt.event.MouseEvent;

/**
 * This interface should be implemented by all own users which need access to data
 * of the GRAPHIC Visualisation of the costHierarchy-Tree
 * 
 */
public interface CHGraphChangedListener {
	
	/**
	 * Called if tree data has changed.
	 */
	public void chGraphChanged();
	
	/**
 	 * Called if a CostGraphCell is removed
 	 */
	public void costGraphCellRemoved(CostGraphCell cGC);
	
	
	/**
 	 * Called if a CostGraphCell is switched
 	 */
	public void costGraphCellSwitched(CostGraphCell cGC, CostGraphCell parentcGC);
	
	/**
 	 * Called if a CostGraphCell is selected
 	 */
	public void costGraphCellSelected(MouseEvent evt);
}
