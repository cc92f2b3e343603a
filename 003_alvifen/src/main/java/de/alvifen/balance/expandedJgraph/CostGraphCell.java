package de.alvifen.balance.expandedJgraph;

import de.alvifen.module.costBalance.costUnits.CostUnit;

import org.jgraph.graph.DefaultGraphCell;

/**
* Die Verwendung einer speziellen Darstellung in Jgraph ist
* notwendig, um mehrere CostElemente zu einem einzigen
* Zeichen zu machen.
*
* Abgeleitet diese Klasse von org.jgraph.graph.DefaultGraphCell,
* hat diese jetzt ein oder mehrere Objekte der Klasse CostUnit. 
*
*/
public class CostGraphCell
  extends DefaultGraphCell {
  
//*************************
// XMl-Parameter

	/** der Referenz Kostenbaustein */
	public CostUnit brother = null;


//*******************************
// Methoden

	/**
		Konstruktor
	*/
	public CostGraphCell (Object userObject) {
		// The user object goes to DefaultGraphCell unchanged; the referenced CostUnit is held
		// separately in brother, which starts as null.
		super (userObject);
	}


	/**
		@return CostUnit Bruder - die Zelle, zu der das eigentliche Objekt gehört.
	*/
	public CostUnit getBrother() {
		// Returns null until setBrother has been called.
		return (CostUnit) this.brother;
	}

	/**
		@param CostUnit Bruder
	*/
	public void setBrother (CostUnit brotherUnit) {
		// Replaces any earlier reference; passing null clears it.
		this.brother = brotherUnit;
	}

}
