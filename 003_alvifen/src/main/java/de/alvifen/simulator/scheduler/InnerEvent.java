package de.alvifen.simulator.scheduler;

/**
 * internal Event for {@link Scheduler}.
 * For all issues that concerns the event, the
 * {@link Scheduler} fires the event.
 */


public class InnerEvent extends Event {
  /**
   * Uses the no-arg Event constructor, so no id is drawn from the counter.
   */
  public InnerEvent(long t, Scheduler sch, int act) {
    time=t;
    destination=sch;
    action = act;
  }

  public InnerEvent(long t, SimulatableIfc  sch, int act) {
    time=t;
    destination=sch;
    action = act;
  }


  public int getAction() {
    return action;
  }

  public long getTime() {
    return time;
  }

  public Object getDestinationObject() {
    return destination;
  }


}
