/*
 * Timed message carrying an integer action code to a destination object, optionally with a working
 * plan or an extra argument. Events order by time and then by a creation id taken from a static
 * counter, so two events at the same time keep the order they were made in; equals uses the same
 * comparison. Time is held as a long, so the int and double constructors narrow it.
 */
package de.alvifen.simulator;

import de.alvifen.units.PermanentUnit;
import de.alvifen.util.interfaces.SfxDebug;

import java.text.DecimalFormat;

public class Event implements SfxDebug, Comparable, EventIfc {
    protected static boolean debug = false;

    /**
     * Next creation id; only the (long, PermanentUnit, int) constructor draws from it, so events
     * built with the default constructor keep id 0.
     */
    private static long nr = 0;

    protected long time;

    protected long id;

    protected int action;

    protected Object destination;

    protected Object argument;

    protected WorkingPlan workingPlan;

    /**
     * Default Constructor.
     */

    public Event() {
        super();
    }

    public Event(long t, PermanentUnit u, int act) {
        super();
        destination = u;
        time = t;
        action = act;
        id = nr++;
    }

    public Event(int t, PermanentUnit pu, int action) {
        this((long) t, pu, action);
    }

    /**
     * The cast truncates toward zero, so a time of 2.9 becomes 2.
     */
    public Event(double t, PermanentUnit pu, int action) {
        this((long) t, pu, action);
    }

    public Event(long t, PermanentUnit pu, int action, WorkingPlan wp) {
        this(t, pu, action);
        workingPlan = wp;
    }

    public Event(int t, PermanentUnit pu, int action, WorkingPlan wp) {
        this(t, pu, action);
        workingPlan = wp;
    }

    public Event(long t, PermanentUnit pu, int action, Object arg) {
        this(t, pu, action);
        argument = arg;
    }

    /**
     * compares times of 2 events, then their creation ids
     * 
     * @return comparison result see <code>Comparable</code>
     */
    public int compareTo(Object o) {
        // Example: two events at time 5 with ids 3 and 7 give a time result of 0, so ids decide
        // and the id-3 event sorts first.
        int c =
            new Long(time).compareTo(new Long(((Event) o).getTime()));
        if (c != 0)
            return c;
        return new Long(id)
            .compareTo(new Long(((Event) o).id()));
    }

    public long id() {
        return id;
    }

    /**
     * Equal means same time and same id; a non-Event argument throws ClassCastException from
     * compareTo.
     */
    public boolean equals(Object o) {
        if (compareTo(o) == 0)
            return true;
        else
            return false;
    }

    /**
     * Sets the time of the event
     * 
     * @param t
     *            time of event
     */

    public void setTime(long t) {
        time = t;
    }

    /**
     * The time when this event will occur
     * 
     * @return time
     */
    public long getTime() {
        return time;
    }

    /**
     * gets the action of this event
     * 
     * @return action specified
     */
    public int getAction() {
        return action;
    }

    /**
     * gets the destination of this event
     * 
     * @return destination unit
     */

    public Object getDestinationObject() {
        // The cast throws ClassCastException unless the destination is a PermanentUnit; InnerEvent
        // overrides this for its other destinations.
        return (PermanentUnit) destination;
    }

    public Object getArgument() {
        return argument;
    }

    public WorkingPlan getWorkingPlan() {
        return workingPlan;
    }

    public String getFormatedTime() {
        // Pads to four integer digits and two decimals, so time 42 prints as 0042.00.
        DecimalFormat f = new DecimalFormat("0000.00");
        return f.format(time);
    }

    public String toString() {
        return getFormatedTime() + " Unit: " + destination.toString() + " does "
            + action;
    }

    public static void setDebug(boolean d) {
        debug = d;
    }
}
