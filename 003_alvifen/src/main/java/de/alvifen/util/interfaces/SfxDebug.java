package de.alvifen.util.interfaces;

/**
 * Marker interface for classes with debug support.
 */
public interface SfxDebug {
}
