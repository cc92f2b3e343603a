/*
 * Callbacks fired by Model when a unit is added, removed or moved; modelChanged accompanies each
 * one.
 */
package de.alvifen.simulator;

import de.alvifen.units.ModelNode;

public interface ModelChangedListener
{
  public void modelChanged();
  public void unitAdded(ModelNode unit);
  public void unitRemoved(ModelNode unit);
  public void unitSwitched(ModelNode unit, ModelNode parent);
}
