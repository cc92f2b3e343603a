package de.alvifen.simulator.scheduler;

import de.alvifen.simulator.Model;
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

/**
 * Scheduler for all events, currently singleton!
 * <p>
 * Scheduler sets an Event in its SortedSet ordered on the time the
 * Event due.
 * <p>
 * List of supported states and events
 * <ul>
 * <li>start() -> start from beginning
 * <li>pause() while running -> pause
 * <li>pause() while paused -> continue
 * <li>step() always does a single simulation step
 * </ul>
 *
 * @see Event
 *
 */

public class Scheduler implements SfxDebug, ActionListener, SimulatableIfc {

  /** event id that the Scheduler needs for trace events */
  public final static int TRACE = 1;

  public static Scheduler scheduler = new Scheduler();

  /** debugging flag */
  protected static boolean debug = false;

  /** list for simulation status changed events */
  protected LinkedList listener;

  /** list for trace listener events */
  protected LinkedList traceListener;

  /** interval in simulation time between trace events */
  protected int interval=20;

  /** list of the events. Ordered on time the event is to do*/
  protected SortedSet events;

  /** wall clock time in ms when the simulation was started */
  protected long startTime;

  /** the current simulation time */
  protected long time;

  /** the factor (form model time to time in ms) */
  protected double factor;

  /** multiplicator to calculate real factor in ms */
  protected double multiplicator;

  /** the event in progress */
  protected Event event;

  /** the model it belongs to */
  protected Model model = Model.model;

  /** the timer */
  protected Timer timer;

  /** simulation running status */
  protected boolean running=false;
  
  /**
   * Private constructor; the single instance is Scheduler.scheduler.
   */
  private Scheduler() {
    events = new TreeSet();
    multiplicator = 2;
    time=0;
    
    // With multiplicator 2 this gives 10 ms of wall clock per model time unit.
    factor = 5 * multiplicator;
  }

/**
 * Adds an event absolute to the list.
 *
 * The events are sorted by time.
 */
  public void setAbsoluteEvent(Event e) {
    // Ordering comes from Event.compareTo; an entry comparing equal to one already present is not
    // added.
    events.add(e);

    notifySimulationStatusListenerListChanged();
  }

/**
 * Adds an event relative to the list.
 *
 * Adds a event to the current time.
 */
  public void setRelativeEvent(Event e) {
    //setTime sets an absolute time, so build an absolute event
    e.setTime(e.getTime()+time);
    setAbsoluteEvent(e);
  }

  public boolean hasNext() {
    return !events.isEmpty();
  }

  public long getTime() {
    return time;
  }

  /*
 * delivers and removes the next Event
 */
  public Event nextEvent() {
    // An empty queue also stops the run by clearing running.
    if (!events.isEmpty()) {
      Event first =(Event)events.first();
      events.remove(first);
      return first;
    } else {
      running=false;
      return null;
    }
  }

/** commits the scheduler to do the next simulation step in the given speed */
  public void simulate() {
    // A pending timer means an event is already waiting, so a second chain is not started.
    if (timer != null)
      return;
    doNext();
  }

/** does the next event within the scheduler */
  protected void doNext() {
    // Events run back to back until one lies in the future; that one is deferred through the
    // timer.
    while ((hasNext()) && (running)) {
      event = nextEvent();

      if (debug) System.out.println(event);

      notifySimulationStatusListenerListChanged();

      long oldtime=time;
      // The clock jumps to the event's time before any waiting, so listeners see the new time at
      // once.
      time = event.getTime();
      if (time != oldtime) {
        notifySimulationStatusListenerTimeChanged();
      }

        // Example: a gap of 20 units with factor 10 waits 200 ms. Equal times give 0 and dispatch
        // immediately.
        long waittime =(long) ((time-oldtime) * factor);
        if (waittime>0) {
          doLater(waittime);
          // The event stays in the event field; actionPerformed dispatches it when the timer
          // fires.
          return;
        } else {
          ((SimulatableIfc)event.getDestinationObject()).doNext(event);
        }
    }
    // Reached only when the queue ran dry while running, not after a pause.
    if(running){
      System.out.println("Ready");
      running=false;
      System.out.println("Time elapsed: "+(System.currentTimeMillis()-startTime));
        notifySimulationStatusListenerStopped();
    }
  }

/** does the current event at once */
  protected void doAtOnce() {
    ((SimulatableIfc)event.getDestinationObject()).doNext(event);
    doNext();
  }

/** does the current event not at once but in specified ms in future */
  protected void doLater(long wait) {
    // Wait times beyond int range are truncated by the cast.
    timer = new Timer((int)wait, this);
    timer.setRepeats(false);
    timer.start();
  }

/** from timer listener */
  public void actionPerformed(ActionEvent e) {
      // Cleared before dispatch so the following doNext and simulate calls see no pending timer.
      timer.stop();
      timer = null;
      ((SimulatableIfc)event.getDestinationObject()).doNext(event);
      doNext();
  }

  /*
 * formatted Time for right representation in GUI.
 *
 * format is NNNN.DD
 */
  public String getFormatedTime() {
    DecimalFormat f = new DecimalFormat("0000.00");
    return f.format(time);
  }

/** sets the factor into multiplicator space */
  public void setFactor(int v) {
    // Example: v 5 gives 10 ms per unit; v 0 makes every wait 0, so the run continues without
    // delays.
    factor = v * multiplicator;
  }

//SimulatableIfc
/** does the next event for the scheduler. Currently only needed for trace
 * event */
  public void doNext(Event e) {
    // The only action handled is TRACE; other codes are ignored.
    switch (e.getAction()) {
      case TRACE:
        notifyTraceListener();
        break;
    }
  }


// announceIfc

  public void announce(PermanentUnit pu) {
  }


// releasedIfc

  public TemporaryUnit release() {
    return null;
  }

  public String toString() {
    return events.toString();
  }

//Simulation Status Listener
  public void addSimulationStatusListener(SimulationStatusListener l) {
    if (listener==null) {
      listener = new LinkedList();
    }
    listener.add(l);
  }

  public void removeSimulationStatusListener(SimulationStatusListener l) {
    if (listener!=null) {
      listener.remove(l);
    }
  }

  protected void notifySimulationStatusListenerTimeChanged() {
    if (listener!=null) {
      Iterator it = listener.iterator();
      while (it.hasNext()) {
        ((SimulationStatusListener)it.next()).timeChanged(time);
      }
    }
  }

  protected void notifySimulationStatusListenerStarted() {
    if (listener!=null) {
      Iterator it = listener.iterator();
      while (it.hasNext()) {
        ((SimulationStatusListener)it.next()).simulationStarted();
      }
    }
  }

  protected void notifySimulationStatusListenerPaused() {
    if (listener!=null) {
      Iterator it = listener.iterator();
      while (it.hasNext()) {
        ((SimulationStatusListener)it.next()).simulationPaused();
      }
    }
  }

  protected void notifySimulationStatusListenerStopped() {
    if (listener!=null) {
      Iterator it = listener.iterator();
      while (it.hasNext()) {
        ((SimulationStatusListener)it.next()).simulationStopped();
      }
    }
  }

  /**
   * Passes the number of pending events, not the events themselves.
   */
  protected void notifySimulationStatusListenerListChanged() {
    if (listener!=null) {
      Iterator it = listener.iterator();
      while (it.hasNext()) {
        ((SimulationStatusListener)it.next()).eventListChanged(events.size());
      }
    }
  }

  protected void notifySimulationStatusListenerReseted() {
    if (listener!=null) {
      Iterator it = listener.iterator();
      while (it.hasNext()) {
        ((SimulationStatusListener)it.next()).simulationReseted();
      }
    }
  }

//TraceListener Listener

  public void addTraceListener(TraceListener l) {
    if (traceListener==null) {
      traceListener = new LinkedList();
    }
    traceListener.add(l);
  }

  public void addTraceListener(TraceListener l, int inter) {
    // Replaces the interval for all trace events, not only for this listener.
    interval = inter;

    if (traceListener==null) {
      traceListener = new LinkedList();
    }
    traceListener.add(l);
  }

  public void removeTraceListener(TraceListener l) {
    if (traceListener!=null) {
      traceListener.remove(l);
    }
  }

  public void notifyTraceListener() {
//schedules the next trace event only while other events are pending
    if (hasNext()) setRelativeEvent(new InnerEvent(interval,this,TRACE));
    if (traceListener!=null) {
      Iterator it = traceListener.iterator();
      while (it.hasNext()) {
        ((TraceListener)it.next()).timeReached(time);
      }
    }
  }

//Gui Slots
  public void start(SfxAction action) {
    OverallUnit unit=null;

    startTime=System.currentTimeMillis();

    notifySimulationStatusListenerStarted();

    // Queued before the root check, so a failed start still leaves this trace event queued.
    setRelativeEvent(new InnerEvent(interval,this,TRACE));

    try {
      unit = (OverallUnit)model.getRoot();
      System.out.println("Simulation started");
      running=true;
      simulate();
    } catch (ClassCastException e ) {
      System.out.println("first Unit has to be a OverallUnit!!");
      e.printStackTrace();
    }
  }

  public void stop(SfxAction action) {
    System.out.println("Simulation stopped");

    notifySimulationStatusListenerStopped();
    running=false;
    // A pending timer holds an event already taken from the queue; putting it back keeps it from
    // being lost.
    if (timer != null) {
      timer.stop();
      timer = null;
      events.add(event);
    }
    System.out.println("Time elapsed: "+(System.currentTimeMillis()-startTime));
  }

  public void pause(SfxAction action) {
    if (running) {
      notifySimulationStatusListenerPaused();
      running=false;
    } else {
      running=true;
      simulate();
    }
  }

  public void reset(SfxAction action) {
    System.out.println("Reset");
    // A new set discards all pending events, including the queued trace.
    events = new TreeSet();
    time = 0;

    running = false;
    if (timer != null) {
      timer.stop();
      timer = null;
    }

    model.reset();

    notifySimulationStatusListenerTimeChanged();
    notifySimulationStatusListenerListChanged();
    notifySimulationStatusListenerReseted();
  }

  /**
   * Runs one event at once with no wait, whether or not a run is active.
   */
  public void step(SfxAction e) {
    if (hasNext()) {
      event = nextEvent();

      if (debug) System.out.println(event);

      // The time-changed notice comes after the event ran, unlike in doNext.
      time = event.getTime();
      doAtOnce();
      notifySimulationStatusListenerTimeChanged();
      notifySimulationStatusListenerListChanged();
    }
  }

  public void debug(SfxAction e) {
    if (debug==false) {
      setDebug(true);
      System.out.println("==== DEBUG ====");
    } else {
      setDebug(false);
    }
  }

  public static void setDebug(boolean d) {
    debug = d;
  }
}
