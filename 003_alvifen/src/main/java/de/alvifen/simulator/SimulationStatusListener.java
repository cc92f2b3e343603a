package de.alvifen.simulator;

/**
 * Simulation status listeners can be registered at the <code>Scheduler</code>.
 * All simulation status listeners registered at the <code>Scheduler</code> will be notified when the simulation status changes.
 * 
 *
 */

public interface SimulationStatusListener
{

/**
 * <code>timeChanged(double)</code> is called when the simulation time ist changed
 * 
 * @param   time   the current simulation time from the scheduler
 * @see Event
 * @see Scheduler
 */
    public void timeChanged(double time);

/**
 * <code>eventListChanged(int)</code> is called when the event list is changed (e.g. new event added)
 *
 * @param   listsize   the current event list size
 * @see Event
 * @see Scheduler
 */
    public void eventListChanged(int listsize);

/**
 * <code>simulationStarted()</code> is called when the simulation started
 *
 * @see Scheduler
 */
    public void simulationStarted();

/**
 * <code>simulationStopped()</code> is called when the simulation stopped
 *
 * @see Scheduler
 */
    public void simulationStopped();

/**
 * <code>simulationPaused()</code> is called when the simulation paused
 *
 * @see Scheduler
 */
    public void simulationPaused();

/**
 * <code>simulationReseted()</code> is called when the simulation reseted.
 * This should cause a reset of the SimulationStatusListener which means that e.g. <code>eventListChanged(int)</code> would be called with size = 0
 *
 * @see Scheduler
 */
    public void simulationReseted();
}
