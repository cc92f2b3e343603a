/*
 * A unit that is created and destroyed during simulation. It records its birth time from the
 * global scheduler, a status, a progress count and its current action and program. setStatus
 * drives it: it stores the status, reports the "state" attribute change, moves the unit to its new
 * owner, and on BE_RECEIVED takes the next action from the working plan and announces the switch
 * to model listeners. clone announces a new unit as added, and destroyYou announces this one as
 * removed.
 */
package de.alvifen.units;

import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.Action;
import de.alvifen.simulator.WorkingPlan;
import de.alvifen.simulator.program.Program;
import de.alvifen.simulator.scheduler.Scheduler;
import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeManager;

public class TemporaryUnit extends TempPosition implements Cloneable {

    protected Scheduler scheduler;

    /**
     * getState turns 1, 2 and 3 into text; any other value, including UNKNOWN (9), reads
     * "UNKNOWN".
     */
    public static final int BE_RECEIVED  = 1;
    public static final int BE_WORKED    = 2;
    public static final int BE_CANCELED  = 3;
    public static final int UNKNOWN      = 9;
    
    protected double birth;
    protected int status;

    protected WorkingPlan workingPlan;
    protected Program currentProgram;
    protected Action currentAction;
    protected int progress;
    
    
    public TemporaryUnit() {
        // Scheduler.scheduler must already exist, because its current time becomes this unit's
        // birth.
        scheduler = Scheduler.scheduler;
        status = UNKNOWN;
        progress = 0;
        // Replaces the manager that Unit's constructor created just before.
        attributeManager = new AttributeManager(this);
        birth = scheduler.getTime();
    }

    public void setWorkingPlan(WorkingPlan wp) {
        workingPlan = wp;
    }
    
    public WorkingPlan getWorkingPlan() {
    	return workingPlan;
    }
    
    public Action getAction() {
    	return currentAction;
                }
    
	public Program getProgram() {
        return currentProgram;
        }

    /**
	 * @wbp.parser.attribute
	 */
	public String getState() {
		switch (status) {
            case 1: return "BE RECEIVED";
            case 2: return "BE WORKED";
            case 3: return "BE CANCELED";
		    default: return "UNKNOWN";
		}
	}
    
    public void setState(String f) { };

    public void setStatus(PermanentUnit pu, int s) {
        if (debug) System.out.println("Time: " + scheduler.getFormatedTime() + " " + this + 
        			" my status: " + s + 
				    " my ownwer " + pu + " my WP: " + workingPlan);
        status = s;
        // Attribute listeners hear the new state while the unit still has its previous owner and
        // position.
        notifyAttributeChanged("state");
        setPermanentUnit(pu); 
        if (s == BE_RECEIVED) {
        	// BE_RECEIVED needs a working plan; the returned action's program becomes the current
        	// program.
        	currentAction = workingPlan.getAction(this);
        	currentProgram = currentAction.getProgram();
        	notifyUnitSwitched(this, pu);
        }
    }
    
    /**
	 * @wbp.parser.attribute
	 */
	public double getBirth() {
        return (birth);
        }
    
    public void incrementProgress() {
    	// Progress is never reset or capped here.
    	progress++;
    }

    /**
	 * @wbp.parser.attribute
	 */
	public int getProgress() {
    	return progress;
    }
    
    public Object clone() {
        // The copy gets a new id, a birth at the current time and status UNKNOWN; it keeps only
        // the shape file and name, not position, size, angle or working plan.
        TemporaryUnit tu = new TemporaryUnit();
        tu.setVrmlFile(getVrmlFile());
        tu.setName(getName());
        // Model listeners receive the copy, not this unit.
        notifyUnitAdded(tu);
        return tu;
        }

    public void destroyYou() {
        notifyUnitRemoved(this);
    }

    public void reset() { }

    public static Attribute attribute[] = {
        new Attribute("Birth", "birth", "Basic", double.class, 11),
        new Attribute("Progress", "progress", "Basic", int.class, 11),
        new Attribute("Status", "state", "Basic", String.class, 11)
    };

    public static String description() {
        return "This unit represents all Temporary Units which will be created and destroyed during simulation <br><br>"
        + " See also: "
        + SfxHtmlPanel.addDocHyperlink(de.alvifen.units.TemporaryUnit.class);
    }
 }
