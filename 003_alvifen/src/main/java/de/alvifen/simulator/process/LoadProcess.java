package de.alvifen.simulator.process;

import de.alvifen.simulator.WorkingPlan;
import de.alvifen.simulator.random.Distribution;
import de.alvifen.simulator.scheduler.Event;
import de.alvifen.units.PermanentUnit;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeListener;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.AttributeTableIfc;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The LoadProcess class holds a workingplan and creates new TemporaryUnits
 *
 * @see de.alvifen.simulator.process.Process
 */

public class LoadProcess extends Process implements AttributeTableIfc {
    /**
     * protected variable workingPlan is the corresponding workingplan
     */
    protected WorkingPlan workingPlan;

    /**
     * protected variable unit is a corresponding PermanetUnit
     */
    protected PermanentUnit unit;

    /**
     * protected variable progress is the current progress
     */
    protected int progress;

    /**
     * protected variable count is the number of TemporaryUnits to be created
     */
    protected int count = 20;

    /**
     * protected variable gui does the GUI stuff
     */
    protected ProcessGUI gui;

    /**
     * protected variable loadedDistributions holds the distributions
     */
    protected Hashtable loadedDistributions;

    /**
     * Field initializer, so it runs before the constructor body and the manager exists before the
     * GUI is built.
     */
    protected AttributeManager attributeManager = new AttributeManager(this);

    /**
     * Creates a new LoadProcess without a distribution and
     * initializes the GUI.
     */
    public LoadProcess() {
        // Must be created before ProcessGUI, whose constructor fills this map.
        loadedDistributions = new Hashtable();
	    // Only temporary: the ProcessGUI constructor clicks a distribution button, which sets
	    // distribution from loadedDistributions.
	    distribution = null;
        gui = new ProcessGUI();
    }

    /**
     * Creates a new LoadProcess and sets the workingplan for that Process.
     * @param wp Working plan for the LoadProcess
     */
    public LoadProcess(WorkingPlan wp) {
        // The GUI and distribution are set up by this() before the working plan is assigned.
        this();
        workingPlan = wp;
    }

    /**
     * Sets the LoadProcesses WorkingPlan
     * @param wp
     */
    public void setWorkingPlan(WorkingPlan wp) {
        workingPlan = wp;
    }

    /**
     * @return int value that specifies the number of cycles
     */
    public int getCount() {
        return count;
    }

    /**
     * @param c int value that specifies the number of cycles
     */
    public void setCount(int c) {
        count = c;
        // Keeps the text field in step, because gui.ok() reads count back from it.
        gui.setCount(count);
    }

    /**
     * Resets the progress and schedules the first event.
     */
    public void init() {
        progress = 0;
        // The first event fires at relative time 0. This requires a working plan with a first
        // action whose permanent unit is a PermanentUnit.
        scheduler.setRelativeEvent(new Event(0,this,DEFAULT));
        unit = (PermanentUnit)workingPlan.getFirstAction().getPermanentUnit();
    }

    /**
     * Initiates the next Event.
     * @param e Parameter required by the
     *        simulatable interface.
     */
    public void doNext(Event e) {
        // Each event announces this process to the unit and counts one creation.
        unit.announce(this);
        progress += 1;

        // A value is drawn on every call, including the last one, where it is not used.
        int nextTime = distribution.getNextValue();

	if (debug) System.out.println(this+" Count: "+count);
	    if (debug) System.out.println(this+" Already created: "+progress);

        // Schedules only while progress < count. With count 20, the event from init plus 19 more
        // give 20 announcements, and a count of 0 or less still gives the single one from init.
        if (progress < count) {
	        if(debug)System.out.println(this+" Process announces ");
            scheduler.setRelativeEvent(new Event(nextTime,this,DEFAULT));
        }

    }

    /**
     * creates a new TemporaryUnit with the specified working plan.
     */
    public TemporaryUnit release() {
        return workingPlan.getNewTemporaryUnit();
    }

    /**
     * returns the String representation
     */
    public String toString() {
        return distribution.toString();
    }

    /**
     * Writes the content of the LoadProcess and its Distributions
     * to a DOM document
     * @param doc DOM document
     * @param elem Root element
     */
    public void XMLDOMout(Document doc, Element elem){
        // Attributes go onto elem itself, and the distribution into a child "distribution" element
        // whose type attribute holds the class name. XMLDOMin reads this layout back.
        attributeManager.XMLDOMout(doc,elem);
        Element distrElement = doc.createElement("distribution");

        Attr distattr = doc.createAttribute("type");
        distattr.setValue(distribution.getClass().getName());

        distrElement.setAttributeNode(distattr);
        distribution.XMLDOMout(doc,distrElement);
        elem.appendChild(distrElement);
    }

    /**
     * Reads the content of the LoadProcess and its Distributions
     * from a DOM document
     * @param doc DOM document
     * @param elem Root element
     */
    public void XMLDOMin(Document doc, Element elem){
        attributeManager.XMLDOMin(doc,elem);
        Distribution dist = null;
        try{
            // Only the first distribution element is read. If it is missing or its class cannot be
            // instantiated, the exception is printed and the current distribution stays.
            Element distElement = (Element)(elem.getElementsByTagName("distribution")).item(0);
            String distName = distElement.getAttribute("type");
            Class distClass;
            distClass = Class.forName(distName);
            dist = (Distribution)distClass.newInstance();
            dist.XMLDOMin(doc,distElement);
            // The loaded instance replaces the cached one for its class, so its settings show in
            // the GUI.
            setDistribution(dist);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the distribution and selects it in the GUI.
     * @param d a distribution
     */
    public void setDistribution(Distribution d){
        // Assigned before the GUI lookup, so the field holds d even if its class has no button.
        distribution = d;
        gui.setDistribution(d);
    }

    /**
     * Calls the Distributions ok() method and takes the count from the GUI
     */
    public void ok() {
        distribution.ok();
        gui.ok();
    }

    /**
     * empty cancel() method
     */
    public void cancel() {}

    /**
     * @return the process GUI
     */
    public JComponent getComponent() {
        return gui;
    }

    /**
     * The ProcessGUI edits the count and the distribution.
     */
    class ProcessGUI extends JPanel  implements ActionListener {

        JLabel countLabel;
        JTextField countField;

        JPanel leftPanel = new JPanel(new GridLayout(2,0));

        JPanel radioPanel;

        JPanel countPanel = new JPanel();

        JRadioButton d1;

        Hashtable buttons;

        ButtonGroup group;


        ProcessGUI(){
            super(new GridLayout(1,1));

            countPanel.setBorder(BorderFactory.createTitledBorder("Count"));
            countLabel = new JLabel("Count");
            countField = new JTextField(10);
            countField.setText(""+count);
            countField.setHorizontalAlignment(JTextField.RIGHT);

            countPanel.add(countLabel);
            countPanel.add(countField);

            radioPanel = new JPanel(new GridLayout(5,0));
            radioPanel.setBorder(BorderFactory.createTitledBorder("Distribution"));

            group = new ButtonGroup();

            buttons = new Hashtable();

            // One button per entry of Distribution.distributions, with each instance cached under
            // its class.
            for(int i=0; i<Distribution.distributions.length; i++){

                Class distClass = Distribution.distributions[i];
                Distribution d;
                String distName="";

                try{
                    d = (Distribution)distClass.newInstance();
                    distName = d.getName();

                    loadedDistributions.put(distClass, d);
                }catch(Exception e){
                    e.printStackTrace();
                }

                d1 = new JRadioButton(distName);
                d1.setActionCommand(distClass.getName());
                d1.addActionListener(this);

                buttons.put(distClass, d1);

                group.add(d1);
                radioPanel.add(d1);
            }

            // d1 is the last button created, so the last listed distribution is the initial
            // choice. This requires at least one entry.
            d1.doClick();

            leftPanel.add(countPanel);
            leftPanel.add(radioPanel);

        }

        public void actionPerformed(ActionEvent e){

            String distName = e.getActionCommand();
            if (debug) System.out.println(distName);
            setDistribution(distName);
            removeAll();
            add(leftPanel);
            add(distribution.getGUI());
            repaint();
            updateUI();
        }

        public void setDistribution(Distribution d){
            // Cached first so the click below picks up this instance rather than the one made at
            // startup.
            loadedDistributions.put(d.getClass(), d);
            ((JRadioButton)buttons.get(d.getClass())).doClick();
        }

        public void setCount(int c){
            countField.setText(""+c);
        }

        private void setDistribution(String distName){
            try{
                Class distClass;
                distClass = Class.forName(distName);
                // Uses the cached instance, so switching back to a distribution keeps its earlier
                // settings. An unknown class gives null.
                distribution = (Distribution)loadedDistributions.get(distClass);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        public void ok() {
            try {
                // Invalid text resets the field to the current count, and count stays unchanged.
                count = Integer.parseInt(countField.getText());
            } catch (NumberFormatException e) {
                countField.setText(""+count);
            }
        }
    }

    public static Attribute[] attribute = {
        new Attribute("Count","count","LoadProcess", Integer.TYPE, 2)
    };


    public void addAttributeListener(AttributeListener l){
    }

    /**
     * @see de.alvifen.util.attribute.AttributeTableIfc#removeAttributeListener(de.alvifen.util.attribute.AttributeListener)
     */
    public void removeAttributeListener(AttributeListener l){
    }

    /**
     * @see de.alvifen.util.attribute.AttributeTableIfc#notifyAttributeChanged(java.lang.String)
     */
    public void notifyAttributeChanged(String attrName){
    }
}
