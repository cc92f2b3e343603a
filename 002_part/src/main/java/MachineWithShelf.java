import de.alvifen.simulator.scheduler.Event;
import de.alvifen.units.DefaultMachine;
import de.alvifen.units.PermanentUnit;

/**
 * eine maschine, die bei belegung an ihr erstes kind weiterleitet.
 */
public class MachineWithShelf extends DefaultMachine{


	protected void receive(){
		// Only an idle machine takes a unit, and the busy flag is set before anything else.
		if (!occupied) {
			occupied = true;
			addTemporaryUnit(((PermanentUnit) incomingBuffer.removeTop()).release());
			//set the state
			temporaryUnit.setStatus(this, 1);
			setState(1);
			//send event
			scheduler.setRelativeEvent(new Event(0, this, 3));
			//tell the preceeding PermanentUnits, that the announcement has been read
			decrementAvis();
		}
	}

	public PermanentUnit whereToGo(PermanentUnit pu){
		// Children stay here. Other units follow the first child's choice while this machine is
		// busy, and stay here otherwise.
		if(this.isChild(pu))return this;
		if(occupied){
			return ((PermanentUnit) childs.get(0)).whereToGo(pu);
		}
		else {
			return this;
		}

	}

}
