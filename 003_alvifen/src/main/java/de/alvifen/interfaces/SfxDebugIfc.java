package de.alvifen.interfaces;

/**
 *  Interface for debugging purposes
 */
public interface SfxDebugIfc {
	/**
	 * Turns debug mode on or off; getDebug returns the current setting.
	 */
	public void setDebug(boolean debug);
	public boolean getDebug();
}
