package de.alvifen.interfaces;

/**
 * Constants of the platform.
 */
public interface SfxStdConstants {

	/** file separator */
	public static final String FS = System.getProperty("file.separator");

	/** line separator */
	public static final String LF = System.getProperty("line.separator");
}
