/*
 * Runs a discrete-event simulation from one shared instance that keeps pending events in a sorted
 * set, in the order Event's natural ordering defines. doNext takes the first event, moves the
 * clock to its time and tells the status listeners. If the time gap scaled by factor is positive,
 * it parks the event and waits on a one-shot Swing Timer; actionPerformed then dispatches the
 * event to its destination and resumes the loop. The running flag gates the loop, and start,
 * pause, stop, step and reset toggle it. A self-addressed TRACE event re-queues itself every
 * interval and calls the trace listeners.
 */
package de.alvifen.simulator;

import de.alvifen.units.OverallUnit;
import de.alvifen.units.PermanentUnit;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.SfxAction;
import de.alvifen.util.interfaces.SfxDebug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.Timer;

public class Scheduler implements SfxDebug, ActionListener, SimulatableIfc
{

	/**
	 * Action code that doNext(Event) routes to notifyTraceListener.
	 */
	public final static int TRACE = 1;

	/**
	 * The constructor is private, so every caller shares this instance.
	 */
	public static Scheduler scheduler = new Scheduler();	
	
	protected static boolean debug = false;
	
	protected LinkedList listener;
	protected LinkedList traceListener;
	/**
	 * Gap in simulation time between successive trace events; addTraceListener(l, inter) changes
	 * it for all trace listeners.
	 */
	protected int interval = 20;

	/**
	 * first() is the next event to run; as a TreeSet, it drops an added event that compares equal
	 * to one already queued.
	 */
	protected SortedSet events ;
	protected long startTime;
	protected long time;
	/**
	 * Milliseconds of real waiting per unit of simulation time; starts at 5 * 2.0 = 10.
	 */
	protected double factor;
	protected double multiplicator;
	/**
	 * Current event, kept across a timer wait so actionPerformed can dispatch it.
	 */
	protected Event event;
	
	protected Model model = Model.model;

	/**
	 * Non-null only while a delayed dispatch is pending.
	 */
	protected Timer timer;

	protected boolean running = false;

	private Scheduler() {
		events = new TreeSet();
		multiplicator = 2.0;
		time = 0;
		factor = 5 * multiplicator;
	}

	public void setAbsoluteEvent(Event e) {
		events.add(e);
		notifySimulationStatusListenerListChanged();
	}

	/**
	 * Turns the event's offset into an absolute time by changing the event itself: at time 100 an
	 * offset of 20 becomes 120.
	 */
	public void setRelativeEvent(Event e) {
		e.setTime(e.getTime()+time);
		setAbsoluteEvent(e);
	}

	public boolean hasNext() {
		return !events.isEmpty();
	}

	public long getTime() {
		return time;
	}

	/**
	 * On an empty queue it also clears running, so the doNext loop ends.
	 */
	public Event nextEvent() {
		if (!events.isEmpty()) {
			Event first = (Event) events.first();
			events.remove(first);
			return first;
		} else {
			running=false;
			return null;
		}
	}

	public void simulate() {
		// A pending timer will resume the loop itself; starting another here would dispatch events
		// twice.
		if (timer != null)
			return;
		doNext();
	}

	protected void doNext() {
		while (hasNext() && running) {
			event = nextEvent();
			if (debug) {
				System.out.println(event);
			}
			notifySimulationStatusListenerListChanged();
			long oldtime = time;
			time = event.getTime();
			if (time != oldtime)
				notifySimulationStatusListenerTimeChanged();
			// Example: clock moves from 10 to 13 with factor 10, giving a 30 ms wait before the
			// event is dispatched.
			long waittime = (long) ((time - oldtime) * factor);
			if (waittime > 0) {
				// Leaves the loop with the event parked in the field; actionPerformed picks it up
				// after the delay.
				doLater(waittime);
				return;
			} else {
				((SimulatableIfc) event.getDestinationObject()).doNext(event);
			}
		}
		// Reached only when the queue drained while still running, so a pause or stop is not
		// reported as a finished run.
		if (running) {
			System.out.println("Ready");
			running=false;
			System.out.println("Time elapsed: "+(System.currentTimeMillis()-startTime));
			notifySimulationStatusListenerStopped();
		}
	}

	protected void doAtOnce() {
		((SimulatableIfc) event.getDestinationObject()).doNext(event);
		doNext();
	}

	/**
	 * The Timer delay is in milliseconds and is cast to int; the callback runs on the Swing event
	 * thread.
	 */
	protected void doLater(long wait) {
		timer = new Timer((int) wait,this);
		timer.setRepeats(false);
		timer.start();
	}

	public void actionPerformed(ActionEvent e) {
		// Clearing the timer first lets simulate's guard pass again once the loop goes on.
		timer.stop();
		timer = null;
		((SimulatableIfc) event.getDestinationObject()).doNext(event);
		doNext();
	}

	public String getFormatedTime() {
		// Example: time 42 is shown as "0042.00".
		DecimalFormat f = new DecimalFormat("0000.00");
		return f.format(time);
	}

	/**
	 * Example: v = 3 gives 3 * 2.0 = 6 ms per simulation time unit.
	 */
	public void setFactor(int v) {
		factor = v * multiplicator;
	}

	/**
	 * Handles events addressed to the scheduler itself; only TRACE has an effect.
	 */
	public void doNext(Event e) {
		switch(e.getAction()) {
			case TRACE:
			notifyTraceListener();
			break;
		}
	}

	public void announce(PermanentUnit pu) {

	}

	public TemporaryUnit release() {
		return null;
	}

	public String toString() {
		return events.toString();
	}


	/**
	 * Adds a listener to the Scheduler, which will be notified
	 * 
	 * @param l the listener to be added
	 * @see SimulationStatusListener
	 */
	public void addSimulationStatusListener(SimulationStatusListener l)
	{
  		// The list is created on first use, so the notify methods skip a null list.
  		if (listener == null) {
 			listener = new LinkedList();
  		}
  		listener.add(l);
	}

	/**
	 * Removes a listener from the Scheduler (previously added by addSimulationStatusListener(SimulationStatusListener l) ).
	 * 
	 * @param l the listener to be removed
	 * @see SimulationStatusListener
	 */
	public void removeSimulationStatusListener(SimulationStatusListener l)
	{
		if (listener != null) {
 			listener.remove(l);
  		}
	}

	protected void notifySimulationStatusListenerTimeChanged()
	{
		if (listener != null) {
			Iterator it = listener.iterator();
			while (it.hasNext()) {
				((SimulationStatusListener) it.next()).timeChanged(time);
			}
		}
	}

	protected void notifySimulationStatusListenerStarted()
	{
		if (listener != null) {
			Iterator it = listener.iterator();
			while (it.hasNext()) {
				((SimulationStatusListener) it.next()).simulationStarted();
			}
		}
	}

	protected void notifySimulationStatusListenerPaused()
	{
		if (listener != null) {
			Iterator it = listener.iterator();
			while (it.hasNext()) {
				((SimulationStatusListener) it.next()).simulationPaused();
			}
		}
	}

	protected void notifySimulationStatusListenerStopped()
	{
		if (listener != null) {
			Iterator it = listener.iterator();
			while (it.hasNext()) {
				((SimulationStatusListener) it.next()).simulationStopped();
			}
		}
	}

	/**
	 * Passes the queue size after the change, for example 0 after reset.
	 */
	protected void notifySimulationStatusListenerListChanged()
	{
		if (listener != null) {
			Iterator it = listener.iterator();
			while (it.hasNext()) {
				((SimulationStatusListener) it.next()).eventListChanged(events.size());
			}
		}
	}


	protected void notifySimulationStatusListenerReseted()
	{
		if (listener != null) {
			Iterator it = listener.iterator();
			while (it.hasNext()) {
				((SimulationStatusListener) it.next()).simulationReseted();
			}
		}
	}


	public void addTraceListener(TraceListener l)
	{
		if (traceListener == null) {
 			traceListener = new LinkedList();
  		}
  		traceListener.add(l);
	}
	
	public void addTraceListener(TraceListener l, int inter)
	{
		// Changes the interval for all trace listeners, including those already added; it takes
		// effect at the next scheduled trace event.
		interval = inter;
		if (traceListener == null) {
 			traceListener = new LinkedList();
  		}
  		traceListener.add(l);
	}
	
	public void removeTraceListener(TraceListener l)
	{
		if (traceListener != null) {
 			traceListener.remove(l);
  		}
	}
	
	public void notifyTraceListener()
	{
		// Re-queues only while other events remain; otherwise the trace event would always refill
		// the queue and the run would never end.
		if (hasNext())
			setRelativeEvent(new InnerEvent(interval,this,TRACE));
		if (traceListener != null) {
			Iterator it = traceListener.iterator();
			while (it.hasNext()) {
				((TraceListener) it.next()).timeReached(time);
			}
		}
	}	

	public void start(SfxAction a) {
		OverallUnit unit = null;
		this.startTime = System.currentTimeMillis();
		notifySimulationStatusListenerStarted();
		// The first trace event is queued at interval past the current time, before the root check
		// below.
		setRelativeEvent(new InnerEvent(interval,this,TRACE));
		try {
			// The cast only checks that the model root is an OverallUnit; on failure running stays
			// false and no event is dispatched.
			unit = (OverallUnit) model.getRoot();
			System.out.println("Simulation started");
			running=true;
			simulate();
		} catch (ClassCastException e) {
			System.out.println("first Unit has to be a OverallUnit!!");
			e.printStackTrace();
		}
	}

	public void stop(SfxAction a) {
		System.out.println("Simulation stopped");
		notifySimulationStatusListenerStopped();
		running=false;
		System.out.println("Time elapsed: "+(System.currentTimeMillis()-this.startTime));
	}

	/**
	 * Toggles: pausing clears running so the loop stops at its next check, and resuming sets it
	 * and restarts the loop through simulate.
	 */
	public void pause(SfxAction a) {
		if (running) {
			notifySimulationStatusListenerPaused();
			running=false;
		} else {
			running=true;
			simulate();
		}
	}

	public void reset(SfxAction a) {
		System.out.println("Reset");
		// Replacing the set drops every pending event, trace events included.
		events = new TreeSet();
		time = 0;
		running = false;

		model.reset();
		
		notifySimulationStatusListenerTimeChanged();
		notifySimulationStatusListenerListChanged();
		notifySimulationStatusListenerReseted();
	}

	/**
	 * Dispatches one event at once with no delay; doAtOnce then calls doNext, which goes on with
	 * the normal loop only if running is set.
	 */
	public void step(SfxAction a) {
		if (hasNext()) {
			event = nextEvent();
			if (debug) {
				System.out.println(event);
			}
			time = event.getTime();
			doAtOnce();
			notifySimulationStatusListenerTimeChanged();
			notifySimulationStatusListenerListChanged();
		}
	}
	
	public void debug(SfxAction a) {
		if (!debug) {
			setDebug(true);
			System.out.println("==== DEBUG ====");
		} else {
			setDebug(false);
		}	
	}

	/**
	 * Static, so the setting is shared by every use of the scheduler.
	 */
	public static void setDebug(boolean d) {
		debug = d;
	}	
}
