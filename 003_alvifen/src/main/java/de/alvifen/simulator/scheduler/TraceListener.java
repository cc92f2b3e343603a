package de.alvifen.simulator.scheduler;

/**
 * Interface for the tracelistener for the Scheduler.
 * The tracelistener is used to get informed about the simulation progress.
 */
public interface TraceListener {
   /**
    * Called on each TRACE event with the current model time.
    */
   public void timeReached(long time);
}
