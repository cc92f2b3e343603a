/*
 * Processes one temporary unit at a time. receive pulls a unit from the queue head, marks the
 * machine occupied, informs the unit's program and schedules code 3 at once. work_begin takes the
 * time of the unit's current working-plan action, stores it in worktime and schedules code 4 after
 * that delay. work_end then passes control to cancel. occupied is never cleared in this class.
 */
package de.alvifen.units;

import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.scheduler.Event;
import de.alvifen.util.attribute.Attribute;

/**
 * This abstract unit is basis for machines
**/
public abstract class DefaultMachine extends PermanentUnit	{

	/**
	 * Only a default; work_begin overwrites it for every unit, so setWorktime holds only until the
	 * next start.
	 */
	protected double worktime = 15.0;
	
	
	public DefaultMachine()	{
		
	}
		
	public boolean isReachable() {
		if (state == 9) return false; // inactive
		if  (occupied)	 return false;// occupied
		if (recorder.getInside() >= getMaxInside()) return false; // occupied (max inside)
		return true;
	}

	/**
	 * Stricter than isReachable: it also refuses when more than getMaxAnnounces() entries are
	 * queued.
	 */
	public boolean ask() {
		if (occupied ) return false;// occupied
		if (state == 9) return false; // inactive
		if (incomingBuffer.size() > getMaxAnnounces()) return false; // occupied (2xincomming)
		if (recorder.getInside() >= getMaxInside()) return false; // occupied (max inside)
		return true;
	}

	protected void receive() {
		if (!occupied)	{
		
		if (debug) System.out.println(this + " receiving...");
		occupied = true;
		PermanentUnit pu = (PermanentUnit)incomingBuffer.removeTop();
		TemporaryUnit tu = pu.release();
		addTemporaryUnit(tu);
		
		
		temporaryUnit.setStatus(this,1);
		
		workingPlan = temporaryUnit.getWorkingPlan();	
		setState(1);
		decrementAvis();
		scheduler.setRelativeEvent(new Event(0.0,this, 3));
		temporaryUnit.getProgram().receive(this);
		}
		else if (debug) System.out.println(this + " cannot receive because occupied...");	
	} // end of receive()
	
	
	protected void work_begin() {
		if (debug) System.out.println(this + " work begin...");		
		setState(2);	
		if (temporaryUnit != null) temporaryUnit.setStatus(this,2);
		// Example: an action time of 12 schedules code 4 twelve time units after this event.
		worktime = temporaryUnit.getWorkingPlan().getAction(temporaryUnit).getTime();
		notifyAttributeChanged("worktime");
		temporaryUnit.getProgram().work(this);
		scheduler.setRelativeEvent(new Event(worktime, this, 4));
	} // end of work_begin()
	
	protected void work_end() {
		if (debug) System.out.println(this + " work end...");
		setState(4);
		cancel();
	} // end of work_end()
	
	public void setWorktime(double t)	{
		worktime = t;
	}

	public double getWorktime()	{
		return worktime;
	}	
	
	public static Attribute[] attribute = new Attribute[]{
		new Attribute("Worktime","worktime","Machine",double.class,2)
	};
		
	public static String description()	{
		StringBuffer b = new StringBuffer("This abstract unit is basis for machines<br><br>See also ");
		b.append(SfxHtmlPanel.addDocHyperlink(DefaultMachine.class));
		return b.toString();
	}	
}
