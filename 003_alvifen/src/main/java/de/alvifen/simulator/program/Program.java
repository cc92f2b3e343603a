package de.alvifen.simulator.program;

import de.alvifen.units.ModelNode;

/**
 * Every hook accepts its node and does nothing, so this program leaves units unchanged.
 */
public class Program  {

  public Program() {}

  public void announce(ModelNode production) {
    // don't do something !
  }

  public void receive(ModelNode node) {
    // don't do something !
  }

  public void work(ModelNode node) {
    // don't do something !
  }

  public void cancel(ModelNode node) {
    // don't do something !
  }

  public void release(ModelNode node) {
    // don't do something !
  }

  public String toString() {
    return "StandardProgram";
  }
}
