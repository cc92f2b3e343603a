package de.alvifen.simulator.process;

import de.alvifen.simulator.random.Distribution;
import de.alvifen.simulator.random.RectangularDistribution;
import de.alvifen.simulator.scheduler.Event;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * ErrProcess is a process that does nothing on its events.
 *
 * @see de.alvifen.simulator.process.Process
 */

public class ErrProcess extends Process {

    /**
     * variable gui does the GUI stuff
     */
    protected ProcessGUI gui;

    /**
     * Initialises the gui and sets the <tt>RectangularDistribution</tt>
     * as Distribution.
     */
    public ErrProcess() {
        // The distribution must exist before ProcessGUI is built, since its constructor adds the
        // distribution's GUI.
        distribution = new RectangularDistribution();
        gui = new ProcessGUI();
    }

    /**
     * Does nothing.
     */
    public void init() {
    }

    /**
     * Does nothing.
     * @param e Parameter required by the
     *        simulatable interface.
     */
    public void doNext(Event e) {
    }

    /**
     * returns the String representation of the distribution
     */
    public String toString() {
        // Overrides Process.toString with the distribution's text.
        return distribution.toString();
    }

    /**
     * Writes to the DOM document
     */
    public void XMLDOMout(Document doc, Element elem){
    }

    /**
     * Reads from the DOM document
     */
    public void XMLDOMin(Document doc, Element elem){
    }

    /**
     * Returns the process GUI
     */
    public JComponent getComponent() {
        return gui;
    }

    /**
     * Calls the Distributions ok() method
     */
    public void ok() {
        distribution.ok();
    }

    /**
     * The cancel() method
     */
    public void cancel() {
    }

    /**
     * class ProcessGUI does the GUI.
     */
    class ProcessGUI extends JPanel  implements ActionListener {

        JPanel leftPanel = new JPanel(new java.awt.GridLayout(1,0));

        /**
         * Five grid rows are reserved although only two buttons are added.
         */
        JPanel radioPanel = new JPanel(new java.awt.GridLayout(5,0));

        JRadioButton d1;
        JRadioButton d2;
        JRadioButton d3;
        JRadioButton d4;
        javax.swing.ButtonGroup group;

        ProcessGUI(){
            super(new java.awt.GridLayout(1,1));

            radioPanel.setBorder(BorderFactory.createTitledBorder("Distribution"));

            group = new javax.swing.ButtonGroup();

            d1 = new JRadioButton("Rectangular");
            // The action command is the fully qualified class name, and setDistribution loads the
            // class from it. Renaming a distribution class breaks this button.
            d1.setActionCommand("de.alvifen.simulator.random.RectangularDistribution");
            d1.addActionListener(this);
            // setSelected fires no action event. This matches the RectangularDistribution set in
            // the constructor.
            d1.setSelected(true);

            d2 = new JRadioButton("Explicit");
            d2.setActionCommand("de.alvifen.simulator.random.ExplicitDistribution");
            d2.addActionListener(this);

            group.add(d1);
            group.add(d2);

            radioPanel.add(d1);
            radioPanel.add(d2);


            leftPanel.add(radioPanel);


            add(leftPanel);
            add(distribution.getGUI());
        }

        public void actionPerformed(ActionEvent e){
            String distName = e.getActionCommand();
            if (debug) System.out.println(distName);
            setDistribution(distName);
            // The right-hand side is rebuilt around the newly chosen distribution's GUI.
            removeAll();
            add(leftPanel);
            add(distribution.getGUI());
            repaint();
            updateUI();
        }

        private void setDistribution(String distName){
            try{
                Class distClass;
                distClass = Class.forName(distName);
                // Each selection creates a fresh instance, so earlier settings are discarded. If
                // creation fails, the previous distribution stays.
                distribution = (Distribution)distClass.newInstance();
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        public void ok() {
        }

    }

}
