/*
 * Scheduled events, each carrying a time, an action code, a destination and an optional argument.
 * Events sort by time, and ties break on id. The unit constructors hand out ids from a static
 * counter in creation order.
 */
package de.alvifen.simulator.scheduler;

import de.alvifen.units.PermanentUnit;
import de.alvifen.util.interfaces.SfxDebug;

import java.text.DecimalFormat;

public class Event implements SfxDebug, Comparable, EventIfc {

  protected static boolean debug = false;

  /**
   * Next id to hand out; only the unit constructors read and increment it.
   */
  private static long nr = 0;

  protected long time;
  protected long id;
  protected int action;
  protected Object destination;
  protected Object argument;

  public Event() {}

  public Event(long t, PermanentUnit u,  int act) {
    destination = u;
    time = t;
    action = act;
    id = nr++;
  }

  public Event(int t,PermanentUnit pu,  int act) {
    this((long)t,pu,act);
  }

  /**
   * The cast drops the fraction, so a time of 3.7 becomes 3.
   */
  public Event(double t, PermanentUnit pu, int act) {
    this((long)t,pu,act);
  }

  public Event(long t,PermanentUnit pu, int act, Object arg) {
    this(t,pu,act);
    argument = arg;
  }

  public int compareTo(Object o) {
    int c;
    // Time decides first; for example, times 5 and 5 fall through to ids 7 and 9, which gives -1.
    c = (new Long(time)).compareTo(new Long(((Event)o).getTime()));
    if (c!=0) return c;
    return (new Long(id)).compareTo(new Long(((Event)o).id()));
  }

  public long id() {
    return id;
  }

  /**
   * True exactly when both time and id match, which agrees with compareTo so that sorted sets find
   * and remove the right event.
   */
  public boolean equals(Object o) {
    if (compareTo(o) == 0) {
      return true;
    }
    return false;
  }

  public void setTime(long t) {
    time=t;
  }

  public long getTime() {
    return time;
  }

  public int getAction() {
    return action;
  }

  public Object getDestinationObject() {
    return (PermanentUnit)destination;
  }

  public Object getArgument() {
    return argument;
  }

  public String getFormatedTime() {
    // Time is a whole number, so the decimals are always zero; for example, 42 gives 0042.00.
    DecimalFormat f = new DecimalFormat("0000.00");
    return f.format(time);
  }

  public String toString() {
    return new StringBuffer(getFormatedTime()).append(" Unit: ")
                                              .append(destination.toString())
                                              .append(" does ")
                                              .append(action)
                                              .toString();
  }

  public static void setDebug(boolean d) {
    debug = d;
  }

}
