package de.alvifen.module.costBalance.costUnits;

/**
 * Constructing this runs the CostParameter initializers, so the editor and a non-empty cost driver
 * list must exist. None of the setters below notify listeners. time_duration is stored on its own
 * and is not derived from time_start and time_end.
 */
public class CostOf_Idleness extends CostParameter{

	/** WorkingPlan für den Eintrag */
	public int workingPlan;
	/** Id der Einheit die wartet */
	public int waiting_Unit;
	/** Id der Unit die diese Einheit wartend macht */
	public int from_Unit;
	/** Id der Unit die diese wartende Einheit zum warten zwingt*/
	public int to_Unit;
	/** Zeitpunkt bei Wartebeginn */
	public int time_start;
	/** Zeitpunkt bei Warteende */
	public int time_end;
	/** Wartezeitspanne */
	public int time_duration;
	
	/**
	 * @return Returns the workingPlan.
	 */
	public int getWorkingPlan() {
		return workingPlan;
	}
	/**
	 * @param aWorkingPlan The workingPlan to set.
	 */
	public void setWorkingPlan(int aWorkingPlan) {
		this.workingPlan = aWorkingPlan;
	}
	/**
	 * @return Returns the to_Unit.
	 */
	public int getTo_Unit() {
		return to_Unit;
	}
	/**
	 * @param aTo_Unit The to_Unit to set.
	 */
	public void setTo_Unit(int aTo_Unit) {
		to_Unit = aTo_Unit;
	}
	/**
	 * @return Returns the from_Unit.
	 */
	public int getFrom_Unit() {
		return from_Unit;
	}
	/**
	 * @param aFrom_Unit The from_Unit to set.
	 */
	public void setFrom_Unit(int aFrom_Unit) {
		from_Unit = aFrom_Unit;
	}
	/**
	 * @return Returns the waiting_Unit.
	 */
	public int getWaiting_Unit() {
		return waiting_Unit;
	}
	/**
	 * @param aWaiting_Unit The waiting_Unit to set.
	 */
	public void setWaiting_Unit(int aWaiting_Unit) {
		waiting_Unit = aWaiting_Unit;
	}
	/**
	 * @return Returns the time_start.
	 */
	public int getTime_start() {
		return time_start;
	}
	/**
	 * @param aTime_start The time_start to set.
	 */
	public void setTime_start(int aTime_start) {
		time_start = aTime_start;
	}
	/**
	 * @return Returns the time_duration.
	 */
	public int getTime_duration() {
		return time_duration;
	}
	/**
	 * @param aTime_duration The time_duration to set.
	 */
	public void setTime_duration(int aTime_duration) {
		time_duration = aTime_duration;
	}
	/**
	 * @return Returns the time_end.
	 */
	public int getTime_end() {
		return time_end;
	}
	/**
	 * @param aTime_end The time_end to set.
	 */
	public void setTime_end(int aTime_end) {
		time_end = aTime_end;
	}
}
