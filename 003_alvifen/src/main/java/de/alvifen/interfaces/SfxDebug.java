/*
 * Empty marker interface; it declares no methods and adds no behaviour.
 */
package de.alvifen.interfaces;

public interface SfxDebug {

}
