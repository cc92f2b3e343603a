import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.scheduler.Event;
import de.alvifen.units.ModelNode;
import de.alvifen.units.PermanentUnit;
import de.alvifen.units.TemporaryUnit;

/**
 *  The Put is a special PermanentUnit. It takes one TemporaryUnit from its incoming buffer and moves it to
 *  the storage position given to him by the transport matrix.
 *
 */
public class Put extends PermanentUnit {

    protected PermanentUnit destpu;      // Ziel

    public Put() {
        setVrmlFile("null.wrl");
    }

    /**
     *  this method receives one TemporaryUnit from the incoming buffer, holds it inside the TemporaryUnit buffer
     *  and calls the matrix to give him a store-position.
     */
    protected void receive() {
        if (debug) System.out.println(this + " receiving....");
        // Takes the top unit of the incoming buffer and receives the TemporaryUnit it releases.
        // The buffer must not be empty, and its top must be a PermanentUnit.
        addTemporaryUnit(((PermanentUnit)incomingBuffer.removeTop()).release());
        temporaryUnit.setStatus(this,1);
        // The matrix picks the destination for this unit and its TemporaryUnit. work_begin drives
        // to it and cancel announces to it, so both depend on this assignment.
        destpu = (PermanentUnit) model.getUnitByIdentity(matrix.getNextPermanentUnit(this.getIdentity(),temporaryUnit));
        if (debug) System.out.println("Ziel: " + destpu);
        setState(1);
        scheduler.setRelativeEvent(new Event(10,this,3));
    }

    /**
     *  the Put drives to its destination.<br>
     */
    protected void work_begin() {
        if (debug) System.out.println(this + " starts driving....");
        setState(2);
        // Move Robot to destination and calculate travel time
        double length = ((Car) this.getParent()).moveTo(destpu);
        // Travel time is twice the distance regardless of sign, e.g. moveTo returning -7.5 gives
        // 15. The parent must be a Car.
        double fahrzeit = Math.abs(length) * 2;
        scheduler.setRelativeEvent(new Event(fahrzeit,this,4));
    }

    /**
     *  Called when the Put has reached its destination; schedules the release.
     */
    protected void work_end() {
        if (debug) System.out.println(this + " ends driving....");
        scheduler.setRelativeEvent(new Event(4,this,5));
    }

    /**
     *  Cancels the transport: marks the held TemporaryUnit as cancelled and informs the destination.
     */
    public void cancel() {
        if (debug) System.out.println(this + " cancelling...");
        // löschen der markierung
        if(temporaryUnit!=null) temporaryUnit.setStatus(this,3);
        setState(3);
        // verlorenes Ziel wird informiert
        destpu.announce(this);
    }

    /**
     * 	Releases the held TemporaryUnit and frees the parent.
     *  If there are any TemporaryUnits left in the incomingBuffer of the parent's first child, that child gets scheduled.
     */
    public TemporaryUnit release() {
        if (debug) System.out.println(this + " is releasing.....");
        // The parent's first child is woken immediately, but only if units are waiting in its
        // incoming buffer.
        if(((PermanentUnit)((ModelNode)this.getParent()).getChild(0)).getIncomingBuffer().size()>0)
        scheduler.setRelativeEvent(new Event(0,(PermanentUnit)((ModelNode)this.getParent()).getChild(0),1));
        ((PermanentUnit)getParent()).setOccupied(false);
        setState(8);
        // Keeps the reference before removal so the unit can still be handed to the caller.
        TemporaryUnit temp = temporaryUnit;
        removeTemporaryUnit(temporaryUnit);
        // Runs only after the parent is marked unoccupied and the unit is removed, so the matrix
        // checks the updated state.
        matrix.check();
        return temp;
    }

    public static String description(){
        return ("<br><br>See also: " + SfxHtmlPanel.addDocHyperlink(Put.class));
    }

}
