/*
 * Represents a cost driver measured in time, adding a time unit, a calculation type and an integer
 * key value to the inherited name. The dialog fills the unit and type from columns 2 and 3 of the
 * time driver table.
 */
package de.alvifen.balance.costDriver;

public class TimeDriver extends CostDriver{
	
	protected int keyValue_Time;
	protected String timephys_Unit;
	/**
	 * The dialog stores one of its six fixed combo entries here, such as "Arbeiten".
	 */
	public String calculationType;
	
	//Getters/Setters
	public int getKeyValue_Time() {
		return keyValue_Time;
	}
	public void setKeyValue_Time(int aKeyValue_Time) {
		this.keyValue_Time = aKeyValue_Time;
	}
	public String getTimephys_Unit() {
		return timephys_Unit;
	}
	public void setTimephys_Unit(String aTimephys_Unit) {
		this.timephys_Unit = aTimephys_Unit;
	}
	public String getCalculationType() {
		return calculationType;
	}
	public void setCalculationType(String aCalculationType) {
		this.calculationType = aCalculationType;
	}

}
