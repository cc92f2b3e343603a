/*
 * Holds one temporary unit at a time. announce queues an upstream unit and schedules code 1 after
 * 0.2. receive pulls that unit, occupies the source, schedules code 5 after 0.2 and informs the
 * unit's program. cancel asks matrix for the next unit and announces itself there. release, called
 * by that successor, frees the source, reschedules code 1 if more are queued and returns the unit.
 */
package de.alvifen.units;

import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.scheduler.Event;

/**
 * This abstract Unit creats  {@link de.alvifen.units.TemporaryUnit}
 **/
public abstract class DefaultSource extends PermanentUnit {

	// Methods
	public void announce(PermanentUnit pu)	{
		if (debug) System.out.println(pu + " announces to " + this);
		incomingBuffer.insertBottom(pu);
		scheduler.setRelativeEvent(new Event(0.2,this,1));
	}
	
	public void receive() {
		if (!occupied)	{
			if (debug) System.out.println(this + " receives.... ");
			setState(1);
			occupied = true;
			PermanentUnit pu = (PermanentUnit)incomingBuffer.removeTop();
			TemporaryUnit tu = pu.release();
			addTemporaryUnit(tu );
			if (debug) System.out.println(this + " imcomingBuffer : " + incomingBuffer.size());
			workingPlan = temporaryUnit.getWorkingPlan();
			temporaryUnit.setStatus(this,1);
			decrementAvis();
			scheduler.setRelativeEvent(new Event(0.2, this, 5));
			temporaryUnit.getProgram().receive(this);
		}
		else if (debug) System.out.println(this + " cant receive because occupied... ");		
	} // end of receive()
	
	public void cancel() {
		if (debug) System.out.println(this + " cancels.... ");
		if (temporaryUnit != null) temporaryUnit.setStatus(this,3);
		setState(3);

		// The string "none" means no successor; then nothing is announced and the program is not
		// told.
		String identity = matrix.getNextPermanentUnit(getIdentity(), temporaryUnit);
		if (!identity.equals("none"))	{
			// announce
			if (debug) System.out.println(this + " announcing to " + identity);
			PermanentUnit pu = (PermanentUnit)model.getUnitByIdentity(identity);
			pu.announce(this);
			temporaryUnit.getProgram().cancel(this);
		}
		else if (debug) System.out.println(this + " can't announce because cannot find next... ");
	}
	
	public TemporaryUnit release() {
		if (debug) System.out.println(this + " releases.... ");
		// Cleared before scheduling so the queued code 1 finds the source free.
		occupied = false;
		
		if (incomingBuffer.size() > 0)	{
			if (debug) System.out.println(this + " IncomingBuffer: " + incomingBuffer.size());
			if (debug) System.out.println(this + " receive at once...");			
			scheduler.setRelativeEvent(new Event(0, this, 1));
		}
		setState(8);
		// Saved before removal; removeTemporaryUnit(tu) leaves the temporaryUnit field set, so the
		// program lookup below still works.
		TemporaryUnit temp = temporaryUnit;
		removeTemporaryUnit(temp);
		temporaryUnit.getProgram().release(this);
		matrix.check();
		return temp;
	}	

	public static String description()	{
		StringBuffer b = new StringBuffer("This abstract Unit creats  ");
		b.append(SfxHtmlPanel.addDocHyperlink(TemporaryUnit.class)).append("<br><br>");
		b.append("See also: ").append(SfxHtmlPanel.addDocHyperlink(DefaultSource.class));
		return b.toString();
	}		
}
