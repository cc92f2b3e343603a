package de.alvifen.simulator.process;

import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.gui.windows.dialog.DialogContent;
import de.alvifen.simulator.random.Distribution;
import de.alvifen.simulator.scheduler.Event;
import de.alvifen.simulator.scheduler.Scheduler;
import de.alvifen.simulator.scheduler.SimulatableIfc;
import de.alvifen.units.PermanentUnit;

import javax.swing.JComponent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Process class initiates the starts of the <tt>WorkingPlan</tt>s
 * with different temporary units.
 *
 * @see de.alvifen.simulator.WorkingPlan
 */
public abstract class Process extends PermanentUnit implements
                                                DialogContent,
                                                SimulatableIfc,
                                                XMLSerialisationIfc{

    /**
     * Static member variable DEFAULT is 0
     */
    public static final int DEFAULT = 0;

    /**
     * Member variable distribution is its <tt>Distribution</tt>
     */
    protected Distribution distribution;

    /**
     * variable scheduler is the <tt>Scheduler</tt> that holds the event list
     */
    protected Scheduler scheduler = Scheduler.scheduler;

    /**
     * abstract public void init()
     */
    public abstract void init();

    /**
     * abstract public void doNext(Event)
     * @param e an Event
     */
    public abstract void doNext(Event e);

    /**
     * abstract public void XMLDOMout(Document doc, Element elem)
     * @param doc a DOM document
     * @param elem a Root element
     */
    public abstract void XMLDOMout(Document doc, Element elem);

    /**
     * abstract public void XMLDOMin(Document doc, Element elem)
     * @param doc a DOM document
     * @param elem a Root element
     */
    public abstract void XMLDOMin(Document doc, Element elem);

    /**
     * abstract public JComponent getComponent()
     * @return a JComponent
     */
    public abstract JComponent getComponent();

    /**
     * abstract public void ok()
     */
    public abstract void ok();

    /**
     * abstract public void cancel()
     */
    public abstract void cancel();

    /**
     * @return a String "P"
     */
    public String toString() {
        // Default text. ErrProcess and LoadProcess override it with their distribution's text.
        return "P";
    }
}
