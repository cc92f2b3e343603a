package de.alvifen.balance.calculation.dynamicCalculation;

/** Jedes Kalkulationsobjekt enthält seine eigenen Informationen (Daten), auf die es zugreifen darf. D.h. dass 
 * z.B. das Kalkulationsobjekt MoveToUnit nur auf Informationen über den Zustand, den Workpiece, die es verursacht und 
 * auf seine Load zugreifen darf. Mit den Informationen anderer Objekte darf dieses Objekt nicht arbeiten.<BR>
 * 
 * Dieses Objekt ist Teil des Event und repraesentiert die dynamischen Daten. Die dynamischen Informationen in diesem 
 * Objekt entsprechen dem jeweilgen Zeitpunkt des Auftretens des Events.
 */
public class DynamicTransferInformations {
	
	/** Dynamischer Teil
	 */
	// 1. Informationen über das Actual State
	/** Der Zustand der Unit */
	protected String state;
	/** Die callsite des Events, in dem sich die Unit gerade befindet, übernommen vom Statemachine Event!  */
	protected String actualEvent;
	/** Die Nummer der Unit, unter der diese in der Liste der Units zu finden ist */
	protected int number;
	/** Die Nummer des Workpiece, das die Unit gerade bearbeitet.<BR>Was ist das richtige wenn eine Unit wartet?<BR> */
	protected int workpieceNumber;
	/** Die Zeit, zu der das Event des States einer Unit aufgetreten ist */
	protected int timeActualEvent;
	/** Die Auslastung der Unit*/
	protected double load;



	/**
	 * Returns the state.
	 * @return String
	 */
	public String getState() {
		return state;
	}

	/**
	 * Sets the state.
	 * @param aState The state to set
	 */
	public void setState(String aState) {
		this.state = aState;
	}

	/**
	 * Returns the actualEvent.
	 * @return String
	 */
	public String getActualEvent() {
		return actualEvent;
	}

	/**
	 * Sets the actualEvent.
	 * @param aActualEvent The actualEvent to set
	 */
	public void setActualEvent(String aActualEvent) {
		this.actualEvent = aActualEvent;
	}

	/**
	 * Returns the number.
	 * @return int
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * Sets the number.
	 * @param aNumber The number to set
	 */
	public void setNumber(int aNumber) {
		this.number = aNumber;
	}

	/**
	 * Returns the workpieceNumber.
	 * @return int
	 */
	public int getWorkpieceNumber() {
		return workpieceNumber;
	}

	/**
	 * Sets the workpieceNumber.
	 * @param aWorkpieceNumber The workpieceNumber to set
	 */
	public void setWorkpieceNumber(int aWorkpieceNumber) {
		this.workpieceNumber = aWorkpieceNumber;
	}

	/**
	 * Returns the timeActualEvent.
	 * @return int
	 */
	public int getTimeActualEvent() {
		return timeActualEvent;
	}

	/**
	 * Sets the timeActualEvent.
	 * @param aTimeActualEvent The timeActualEvent to set
	 */
	public void setTimeActualEvent(int aTimeActualEvent) {
		this.timeActualEvent = aTimeActualEvent;
	}





	/**
	 * Returns the load.
	 * @return double
	 */
	public double getLoad() {
		return load;
	}

	/**
	 * Sets the load.
	 * @param aLoad The load to set
	 */
	public void setLoad(double aLoad) {
		this.load = aLoad;
	}

	
	
	/**
	 * Values go through the setters, so a subclass overriding a setter also changes construction.
	 * Nothing is validated or copied.
	 */
	public DynamicTransferInformations(String state, String actualEvent, int number, int workpieceNumber, int timeActualEvent, double load) {
		this.setState(state);
		this.setActualEvent(actualEvent);
		this.setNumber(number);
		this.setWorkpieceNumber(workpieceNumber);
		this.setTimeActualEvent(timeActualEvent);
		this.setLoad(load);
	}
	
	
}
