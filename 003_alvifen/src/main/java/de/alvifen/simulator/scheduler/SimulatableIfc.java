/*
 * Implemented by event targets; the scheduler passes each due event to doNext.
 */
package de.alvifen.simulator.scheduler;

public interface SimulatableIfc {

  void doNext(Event ev);
  
}
