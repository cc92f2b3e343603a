/*
 * Final sink that takes one temporary unit at a time: receive removes the queue head, pulls its
 * unit out of the upstream unit and schedules event code 3 two time units later. work_begin then
 * removes and destroys the unit, clears occupied and reschedules code 1 if more announcers are
 * waiting.
 */
package de.alvifen.units;

import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.scheduler.Event;

/**
 * DefaultExit
 **/
public abstract class DefaultExit extends PermanentUnit { 
	protected void receive() {
		// While occupied the queue is left untouched; only work_begin frees it.
		if (!occupied)	{
			if (debug) System.out.println(this + " receives.... ");
			setState(1);
			occupied = true;
			PermanentUnit pu = (PermanentUnit)incomingBuffer.removeTop();
			TemporaryUnit tu = pu.release();
			addTemporaryUnit(tu);
			workingPlan = temporaryUnit.getWorkingPlan();
			temporaryUnit.setStatus(this,1);
			decrementAvis();
			scheduler.setRelativeEvent(new Event(2, this, 3));
		}
		else if (debug) System.out.println(this + " cant receive because occupied... ");	
	} // end of receive()

	protected void work_begin() {
		// remove TU from system
		if (debug) System.out.println(this + " removes.... ");
		if (temporaryUnit != null) temporaryUnit.setStatus(this,2);
		setState(8);
		
		removeTemporaryUnit(temporaryUnit);
		temporaryUnit.destroyYou();
		occupied = false;
		if (incomingBuffer.size() > 0)	{
			scheduler.setRelativeEvent(new Event(0, this, 1));	
		}
	} // end of work_begin()

	/**
	 * Intentionally empty; the unit is gone by now.
	 */
	protected void work_end() {
	} // end of work_end()
	
	public static String description()	{
		StringBuffer b = new StringBuffer("Represents an exit for ");
		b.append(SfxHtmlPanel.addDocHyperlink(TemporaryUnit.class)).append("<br><br>");
		b.append("See also: ").append(SfxHtmlPanel.addDocHyperlink(DefaultExit.class));
		return b.toString();
	}	
}
