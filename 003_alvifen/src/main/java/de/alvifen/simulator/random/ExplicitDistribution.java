package de.alvifen.simulator.random;

import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeManager;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * implements an explicit distribution.
 * 
 * <br>
 * 
 * With the explicit distribution always the value is returned. The
 * value can be set on creation or by Gui.
 *
 * @see Distribution
 */

public class ExplicitDistribution extends Distribution {
  /**
   * Set only by getGUI, so getGUI must run before ok.
   */
  protected Gui gui;       // Gui element for maintenance
  protected int value;

/** the attributes of a ExplicitDistribution */
  public static Attribute[] attribute = {
    new Attribute("Value", "value", "XY", int.class, 2),
  };

  public ExplicitDistribution() {
    attributeManager=new AttributeManager(this);
    // Default value returned until changed by setValue, the Gui or XMLDOMin.
    value=10;
  }

/** implements the abstract method from Distribution*/
  public String getName() {
    return "Explicit Distribution";
  }

  public int getValue() {
    return value;
  }

/** implements the attribute1*/
  public void setValue(int d) {
    value=d;
  }

/** returns always the defined value*/
public int getNextValue() {
    return value;
  }

/** returns a JPanel with the dialog to get the value*/
  public JPanel getGUI() {
    gui = new Gui();
    return gui;
  }

/** implements the XMLSerialisationIfc interface*/
  public void XMLDOMout(Document doc, Element me) {
    attributeManager.XMLDOMout(doc, me);
  }

/** implements the XMLSerialisationIfc interface*/
  public void XMLDOMin(Document doc, Element me) {
    attributeManager.XMLDOMin(doc, me);
  }

  public String toString() {
    return new StringBuffer("E").append(value).toString();
  }

/** called if the according "ok" button is pressed in the Gui*/
  public void ok() {
    // Fails with a null gui if getGUI was never called.
    gui.ok();
  }

/** the according Gui, an inner class*/
  class Gui extends JPanel {
    JTextField val;
    JLabel label;

/** prepares the according JPanel and its components*/
    public Gui() {
      super(new FlowLayout());
      setBorder(BorderFactory.createTitledBorder("Explicit Distribution"));

      label=new JLabel("Value");
      val=new JTextField(10);
      val.setHorizontalAlignment(SwingConstants.RIGHT);
      // The field shows the value at construction time; later setValue calls do not update it.
      val.setText(""+value);
      add(label);
      add(val);
  }

/** takes the values out of the Gui*/
    public void ok() {
      // Non-numeric text keeps the old value and puts it back into the field.
      try {
        value=Integer.parseInt(val.getText());
      } catch (NumberFormatException e) {
        val.setText(""+value);
      }
    }
  }
}
