package de.alvifen.balance.editor;

import de.alvifen.module.costBalance.costUnits.CostUnit;

/**
 * This interface should be implemented by all own users which need access to data
 * of the costHierarchy-Tree
 */
public interface CHTreeChangedListener {
	
	/**
	 * Called if tree data has changed.
	 */
	public void chTreeChanged();
	
	/**
 	 * Called if a CostUnit is removed
 	 */
	public void costUnitRemoved(CostUnit cU);
	
	
	/**
 	 * Called if a CostUnit is switched
 	 */
	public void costUnitSwitched(CostUnit cU, CostUnit parentcU);
	
	/**
 	 * Called if a CostUnit is selected
 	 */
	public void costUnitSelected(CostUnit cU);
}
