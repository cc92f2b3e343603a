/*
 * Base for value generators built on java.util.Random. It keeps the seed as an int beside the
 * generator's own state. Subclasses supply the next value, a Swing panel for editing, ok to apply
 * that panel, and XML persistence.
 */
package de.alvifen.simulator.random;

import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.util.attribute.AttributeListener;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.AttributeTableIfc;

import java.util.Random;

import javax.swing.JPanel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * implements a distribution.
 * <br>
 * <br>
 * Distribution is the base class for all implemented distributions.
 *
 * @see ExplicitDistribution
 * @see RectangularDistribution
 */

public abstract class Distribution extends Random implements XMLSerialisationIfc, AttributeTableIfc {
  /**
   * Kept equal to the seed last given to Random by both constructors and setRandomseed, because
   * Random offers no way to read its seed back.
   */
  protected int seed;
  protected AttributeManager attributeManager;

  public static Class[] distributions = {
    RectangularDistribution.class,
    ExplicitDistribution.class
  };

  public Distribution() {
    // Picks a seed in 0..999 and stores it before seeding, so getRandomseed reports the seed
    // actually in use.
    seed= (int)(Math.random()*1000);
    setSeed(seed);
  }

  public Distribution(int start) {
    super(start);
    seed=start;
  }

  /**
   * setSeed resets the generator, so the value sequence restarts from newSeed.
   */
  public void setRandomseed(int newSeed) {
    seed=newSeed;
    setSeed(seed);
  }

  public int getRandomseed() {
    return seed;
  }

//  Implemenation

  public void addAttributeListener(AttributeListener attributeListener) {
  }

  public void notifyAttributeChanged(String name) {
  }
  
  public void removeAttributeListener(AttributeListener attributeListener) {
  }

//  abstract methods

  public abstract String getName();
  public abstract int getNextValue();
  public abstract JPanel getGUI();
  public abstract void ok();
  public abstract void XMLDOMout(Document doc, Element me);
  public abstract void XMLDOMin(Document doc, Element me);
}
