/*
 * A permanent unit that prints each unit of the model together with its recorder at a fixed
 * interval. The constructor and reset each schedule an Event with code 3 at relative time 0, and
 * after printing, work_begin schedules the next one intervall time units later.
 */
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.scheduler.Event;
import de.alvifen.units.PermanentUnit;
import de.alvifen.util.attribute.Attribute;

import java.util.Enumeration;

/**
 *    Prints every unit of the model together with its recorder in a fixed interval.
 *
 */
public class Protocol extends PermanentUnit {

    protected int intervall = 20;

    public static Attribute[] attribute={new Attribute("Intervall","intervall","Advanced",int.class,2)};

    public Protocol() {
        scheduler.setRelativeEvent(new Event(0,this,3));
    }

    /** the scheduler's reset clears all events: start printing again */
    public void reset() {
        super.reset();
        scheduler.setRelativeEvent(new Event(0,this,3));
    }

    protected void work_begin() {
        Enumeration en = model.getUnitsVector().elements();
        while (en.hasMoreElements()) {
            PermanentUnit t =(PermanentUnit) en.nextElement();
            System.out.println("Unit: "+t+" Recorder: "+t.getRecorder());
        }
        // With the default intervall of 20, passes are 20 time units apart; setIntervall affects
        // only events scheduled after it is called.
        scheduler.setRelativeEvent(new Event(intervall,this,3));
    }

    public void setIntervall(int v) {
        intervall=v;
    }

    public int getIntervall(){
        return intervall;
    }

    public static String description(){
        return (" <br><br>See also: " + SfxHtmlPanel.addDocHyperlink(Protocol.class));
    }

}
