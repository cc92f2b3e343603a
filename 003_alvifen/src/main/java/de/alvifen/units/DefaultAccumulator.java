/*
 * Models a conveyor-like buffer that holds a row of temporary units laid out along its x-size.
 * announce queues upstream units in incomingBuffer and schedules an event. receive admits the
 * queue head only if its length still fits, appends it to insideUnits and re-lays the row. cancel
 * routes the front unit (the top of insideUnits) to its successor. release hands that front unit
 * out and schedules follow-up events for the next waiting and next inside unit. The order of
 * insideUnits is what fixes both positions and release order.
 */
package de.alvifen.units;

import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.Buffer;
import de.alvifen.simulator.scheduler.Event;
import de.alvifen.util.attribute.Attribute;

import java.util.Iterator;

import javax.vecmath.Vector3d;

/**
    default Accumulator
**/
public abstract class DefaultAccumulator extends PermanentUnit {
        
	/**
	 * FIFO of units currently inside; top is the front unit that cancel routes and release hands
	 * out.
	 */
	protected Buffer insideUnits = new Buffer();
	/**
	 * Refreshed from getSize().x on every fit call.
	 */
	protected double length;
	/**
	 * Copied and normalized in updatePositiones, so any non-zero length only sets the heading.
	 */
	protected Vector3d direction = new Vector3d(1,0,0);
	
	
	public DefaultAccumulator()	{
		
	}
	
	public boolean isAccessable() {
		if (state == 9) return false; // inactive
		// Refuses only once the queue holds more than getMaxAnnounces() entries, so with a limit
		// of 2 a third announcer is still accepted.
		if (incomingBuffer.size() > getMaxAnnounces()) return false; // occupied (2xincomming)
		return true;
	}	
	public boolean isReachable() {
		if (state == 9) return false; // inactive
		if (recorder.getInside() >= getMaxInside()) return false; // occupied (max inside)
		return true;
	}
	
	public void announce(PermanentUnit pu)	{
		if (debug) System.out.println(pu + " announces to " + this);
		incomingBuffer.insertBottom(pu);
		scheduler.setRelativeEvent(new Event(0.2,this,1));
	}
	
	public void receive()	{
		if (debug) System.out.println(this + " trys to receive....");
		if (incomingBuffer.size() > 0)	{
			// Peeks without removing, so a unit that does not fit stays queued for a later
			// attempt.
			PermanentUnit pu = (PermanentUnit)incomingBuffer.getTop();
			TemporaryUnit tu = pu.getTemporaryUnit();
			if (fit(tu.getSize().x))	{
				if (debug) System.out.println(this + " receives " + tu);
				// Only now is the entry removed and the upstream unit asked to release its unit.
				tu = ((PermanentUnit)incomingBuffer.removeTop()).release();
				insideUnits.insertBottom(tu);
				addTemporaryUnit(tu);
				updatePositiones();	
				// "nachgerückt"
				setState(1);
				// only the first unit inside is announced to the next unit
				if (insideUnits.size() == 1) scheduler.setRelativeEvent(new Event(0,this,5));
			}
			else if (debug) System.out.println(this + " does not receive, because not fitting.");
		}
		else if (debug) System.out.println(this + " AnnounceBuffer empty");
	}
	
	public void cancel()	{
		if (debug) System.out.println(this + " cancels.... ");
		if (temporaryUnit != null) temporaryUnit.setStatus(this,3);

		setState(3);		
		
		String identity = matrix.getNextPermanentUnit(getIdentity(), (TemporaryUnit)insideUnits.getTop());
		if (!identity.equals("none"))	{
			// announce
			if (debug) System.out.println(this + " announcing to " + identity);
			PermanentUnit pu = (PermanentUnit)model.getUnitByIdentity(identity);
			pu.announce(this);		
		}
		else if (debug) System.out.println(this + " can't announce because cannot find next... ");
	}
	
	public TemporaryUnit release()	{
			setState(8);
		
			TemporaryUnit tu =(TemporaryUnit) insideUnits.removeTop();
			removeTemporaryUnit(tu);
			if (debug) System.out.println(this + " releasing TU " + tu + "...");
			
			if (incomingBuffer.size() > 0)	{
				if (debug) System.out.println(this + " receive at once...");			
				scheduler.setRelativeEvent(new Event(0, this, 1));
			}
			// the next unit moves up and is announced
			if (insideUnits.size() > 0) scheduler.setRelativeEvent(new Event(0, this, 5));
			matrix.check();
			return tu;
	}
	
	protected void updatePositiones()	{
		
		// Starts at the front end: half the size measured from the position, which is taken as the
		// centre.
		double xpos = getSize().x * 0.5;
		if (debug) System.out.println(this + " dirpos: " + xpos);
		 
		for (Iterator it = insideUnits.iterator(); it.hasNext();)
		{
			
			TemporaryUnit tu = (TemporaryUnit)it.next();
			tu.setStatus(this,1);
			double l = tu.getSize().x;
			xpos -= l;
			Vector3d start = new Vector3d(getPosition());
			Vector3d dir = new Vector3d(direction);
			dir.normalize();
			// Example: size 10 with units of length 2 then 3 gives xpos 5→3, centre offset 4; then
			// xpos 3→0, centre offset 1.5.
			dir.scale(xpos + l*0.5);
			start.add(dir);
			if (debug) System.out.println(tu + " moveTo " + start);
			tu.moveAbsolute(start);
		}
	}
	
	protected boolean fit(double tu)	{
		double sum = 0;
		length = getSize().x;
		
		for (Iterator it = insideUnits.iterator(); it.hasNext();)
		{
			TemporaryUnit t = (TemporaryUnit)it.next(); 
			sum += t.getSize().x;	
		}	
		if (debug) System.out.println(this + " sum: " + sum + " length: " + length);
		// An empty accumulator takes any unit, even one longer than itself. Example: length 10
		// holding 4+3 accepts a 3 (10 ≤ 10) but rejects a 4.
		if (sum == 0 || sum + tu <= length) return true;
			else return false;
	}

	public Vector3d getDirection()	{
		return direction;
	}
	
	public void setDirection(Vector3d dir)	{
		direction = dir;
	}
		
	/**
	 * Publishes direction as Direction in the Accumulator group, matching
	 * getDirection/setDirection.
	 */
	public static Attribute[] attribute = new Attribute[] {
		new Attribute("Direction", "direction", "Accumulator", javax.vecmath.Vector3d.class, 2)
	};
	
	/**
	 * HTML text with a link to this class's documentation.
	 */
	public static String description()	{
		StringBuffer b = new StringBuffer("The Accumulator <br><br>See also: ");
		b.append(SfxHtmlPanel.addDocHyperlink(DefaultAccumulator.class));
		return b.toString();
	}	
}
