/*
 * Event addressed to a Scheduler or SimulatableIfc rather than a unit. Its constructors set fields
 * directly, so no creation id is drawn and id stays 0.
 */
package de.alvifen.simulator;

public class InnerEvent extends Event {

    public InnerEvent(long t, Scheduler sch, int arg) {
        this.time = t;
        this.destination = sch;
        this.action = arg;
    }

    public InnerEvent(long t, SimulatableIfc sch, int arg) {
        this.time = t;
        this.destination = sch;
        this.action = arg;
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
