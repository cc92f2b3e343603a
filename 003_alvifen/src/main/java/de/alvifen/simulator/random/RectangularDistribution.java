package de.alvifen.simulator.random;

import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * implements a rectangular distribution.
 * 
 * <br>
 * 
 * With the rectangular distribution random values between a defined
 * minimum and maximum are returned. Minimum and Maximum can be set on
 * creation or by Gui.
 *
 * @see Distribution
 */

public class RectangularDistribution extends Distribution {
  /**
   * Default 2; getNextValue draws from minimum upward.
   */
  protected int minimum;    // attribute1
  /**
   * Default 10; getNextValue never returns this value while it is above minimum.
   */
  protected int maximum;    // attribute2
  protected Gui gui;        // Gui element for maintenance

/** the attributes of a RectangularDistribution */
  public static Attribute[] attribute = {
    new Attribute("Minimum", "minimum", "XY", int.class, 2),
    new Attribute("Maximum", "maximum", "XY", int.class, 2),
    new Attribute("Random Seed", "randomseed", "XY", int.class, 2)
  };

  public RectangularDistribution() {
    attributeManager=new AttributeManager(this);
    minimum=2;
    maximum=10;
  }

/** implements the abstract method from Distribution*/
  public String getName() {
    return "Rectangular Distribution";
  }

  public int getMinimum() {
    return minimum;
  }

/** implements attribute1*/
  public void setMinimum(int m) {
    minimum=m;

    // A fresh Gui is built from the current fields, replacing any earlier one.
    gui = new Gui();
  }

public int getMaximum() {
    return maximum;
  }

/** implements attribute2*/
  public void setMaximum(int m) {
    System.out.println("MAX: "+m);
    maximum=m;

    gui = new Gui();
  }

/** returns a random value between minimum and maximum
 * ("x=Min+r·(Max-Min)").
 */
public int getNextValue() {
    return (int)(nextDouble()*(maximum-minimum)+minimum);
  }

/** returns a JPanel with the dialog to get the values*/
  public JPanel getGUI() {
    gui = new Gui();
    return gui;
  }

  public String toString() {
    return new StringBuffer("R").append(maximum).toString();
  }

/** called if the according "ok" button is pressed in the Gui*/
  public void ok() {
    // Fails with a null gui unless getGUI or a setter has built one.
    gui.ok();
  }

/** implements the XMLSerialisationIfc interface*/
  public void XMLDOMout(Document doc, Element me) {
    attributeManager.XMLDOMout(doc, me);
  }

/** implements the XMLSerialisationIfc interface*/
  public void XMLDOMin(Document doc, Element me) {
    attributeManager.XMLDOMin(doc, me);
  }

/** the according Gui, an inner class*/
  class Gui extends JPanel {
    JTextField start;
    JTextField min;
    JTextField max;
    JLabel labelStart;
    JLabel labelMin;
    JLabel labelMax;

/** prepares the according JPanel and its components*/
    public Gui() {
      // Three rows: seed, minimum and maximum, each a label in column 0 and a field in column 1.
      super(new GridBagLayout());
      setBorder(BorderFactory.createTitledBorder("Rectangular Distribution"));
      GridBagConstraints c = new GridBagConstraints();
      c.fill=GridBagConstraints.HORIZONTAL;

      labelStart=new JLabel("Random Seed");
      c.gridx=0;
      c.gridy=0;
      // These weights stay set in c, so every later cell gets them too.
      c.weightx=0.3;
      c.weighty=0.3;
      add(labelStart, c);
      start=new JTextField(10);
      start.setHorizontalAlignment(SwingConstants.RIGHT);
      start.setText(""+seed);
      c.gridx=1;
      c.gridy=0;
      add(start,c);
    
      labelMin=new JLabel("Minimum");
      c.gridx=0;
      c.gridy=1;
      add(labelMin,c);
      min=new JTextField(10);
      min.setHorizontalAlignment(SwingConstants.RIGHT);
      min.setText(""+minimum);
      c.gridx=1;
      c.gridy=1;
      add(min,c);
    
      labelMax = new JLabel("Maximum");
      c.gridx=0;
      c.gridy=2;
      add(labelMax,c);
      max = new JTextField(10);
      max.setHorizontalAlignment(SwingConstants.RIGHT);
      max.setText(""+maximum);
      c.gridx=1;
      c.gridy=2;
      add(max,c);
    }

/** takes the values out of the Gui*/
    public void ok() {
      // Fields are applied in order: seed, then minimum, then maximum. A bad later entry leaves
      // the earlier ones applied, and the catch shows the current values.
      try {
        setRandomseed(Integer.parseInt(start.getText()));
        minimum=Integer.parseInt(min.getText());
        maximum=Integer.parseInt(max.getText());
      } catch (NumberFormatException e) {
        start.setText(""+seed);
        min.setText(""+minimum);
        max.setText(""+maximum);
      }
    }
  }
}
