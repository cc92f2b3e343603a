package de.alvifen.simulator;

import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.gui.windows.dialog.DialogContent;
import de.alvifen.simulator.random.Distribution;
import de.alvifen.units.PermanentUnit;

import javax.swing.JComponent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base for simulated units that carry a distribution. Subclasses supply init, event handling, the
 * XML round trip and a dialog component with ok and cancel.
 */
abstract public class Process extends PermanentUnit implements DialogContent, SimulatableIfc, XMLSerialisationIfc {

  public static final int DEFAULT = 0;

  /**
   * loaded distribution for process behaviour
   */
  protected Distribution distribution;

  /**
   * needed for simulating
   */
  protected Scheduler scheduler = Scheduler.scheduler;

  /**
   * initialise the process
   */
  abstract public void init();

  /**
   * try to push obj (event.getObject())
   * @param event
   */
  abstract public void doNext(Event event);

  /**
   * called when serializing
   * @param doc XML-Document
   * @param rootNode append element to rootNode
   */
  abstract public void XMLDOMout(Document doc, Element rootNode);

  /**
   * called when parsing
   * @param doc XML-Document
   * @param rootNode element's rootNode
   */
  abstract public void XMLDOMin(Document doc, Element rootNode);

  /**
   * @return component for this process
   */
  abstract public JComponent getComponent();

  abstract public void ok();

  abstract public void cancel();

  /**
   * Every process shows the same one-letter label, whatever its name.
   */
  public String toString() {
    return "P";
  }
}
