/*
 * Gives a model path through a native method; calling it before its native code is linked throws
 * UnsatisfiedLinkError.
 */
package de.alvifen.module;

public class CFunction {
	public static native String getModelPath();
}
