package de.alvifen.balance.editor;

import de.alvifen.module.costBalance.costUnits.CostUnit;

/**
 * Interface das diejenigen implementieren sollen, die darüber informiert werden wollen, 
 * daß sich die Attribute einer CostUnit geändert haben
 * @see CostUnit
 */

public interface CostUnitAttributeChangedListener {
	
	/**
	 * Benachrichtigt die Listener, dass sich die Attribute der übergebenen CostUnit geändert haben
	 * @param cU Die CostUnit, deren Attribute sich geändert haben
	 */
	public void costUnitAttributeChanged(CostUnit cU);
}
