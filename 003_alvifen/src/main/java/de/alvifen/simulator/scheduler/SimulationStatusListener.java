package de.alvifen.simulator.scheduler;

/**
 * Interface for the listener for the Scheduler.
 * For all issues that concerns e.g. the
 * {@link Scheduler Scheduler} the Listener needs to implement these call backs.
 */
public interface SimulationStatusListener {
   /**
    * Receives the scheduler's long model time, widened to double.
    */
   public void timeChanged(double time);
   public void eventListChanged(int events);
   public void simulationStarted();
   public void simulationStopped();
   public void simulationPaused();
   public void simulationReseted();
}
