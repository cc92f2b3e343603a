/*
 * Empty abstract base for light types; its constructor does nothing.
 */
package de.alvifen.xgraph3d.scene;

public abstract class AbstractLight {
  public AbstractLight() {
  } // konstruktor
} // AbstractLight
