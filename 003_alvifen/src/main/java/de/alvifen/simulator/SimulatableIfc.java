package de.alvifen.simulator;

/**
 * Each simulatable class (e.g. Unit or WorkingPlan) should implement this interface. 
 * 
 *
 */

public interface SimulatableIfc
{

/**
 * <code>doNext(Event)</code> is called by the <code>Scheduler</code> when a simulated event occures.
 * 
 * @param   event   an Event
 * @see Event
 * @see Scheduler
 */
    public void doNext(Event event);
}
