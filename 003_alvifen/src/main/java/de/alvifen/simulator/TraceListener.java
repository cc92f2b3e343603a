package de.alvifen.simulator;

/**
 * Trace listeners can be registered at the <code>Scheduler</code>.
 * 
 */

public interface TraceListener
{
	/**
	 * Called with the current scheduler time whenever a trace event fires.
	 */
	public void timeReached(long time);

}
