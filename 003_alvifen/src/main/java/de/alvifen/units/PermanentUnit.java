package de.alvifen.units;

import de.alvifen.gui.image.Diagramm;
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.Buffer;
import de.alvifen.simulator.Matrix;
import de.alvifen.simulator.Recorder;
import de.alvifen.simulator.WorkingPlan;
import de.alvifen.simulator.scheduler.Event;
import de.alvifen.simulator.scheduler.Scheduler;
import de.alvifen.simulator.scheduler.SimulatableIfc;
import de.alvifen.simulator.scheduler.TraceListener;
import de.alvifen.util.attribute.Attribute;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * This is the abstract super class of all permanent units (i.e. units that do not disappear during the simulation). It holds
 * all necessary elements needed by those units to operate and to grant their services.
 * The main principle of the structure of a permanent unit lays in the superposition of a Permanent Unit by a
 * subset of Temporary units that can interact with the permanent unit and exhort the higher crafts of it. A Permanent
 * Unit is defined by its incoming buffer and {@link Matrix}.
 *
 */

public abstract class PermanentUnit extends PositionedUnit implements SimulatableIfc, TraceListener  {

	/**
	 * Event actions.
	 */
	public static final int ANNOUNCE = 0;
	public static final int RECEIVE = 1;
	public static final int WORK_BEGIN = 3;
	public static final int WORK_END = 4;
	public static final int CANCEL = 5;
	public static final int RELEASE = 7;
	public static final int DEACTIVATE = 9;
	public static final int REACTIVATE = 10;

	/**
	 * States
	 */
	public final static int UNDEFINED = 0;
	public final static int RECEIVED = 1;
	public final static int WORKING = 2;
	public final static int CANCELED = 3;
	public final static int WAITING = 4;
	public final static int EMPTY = 8;
	public final static int FAILURE = 9;

	/**
	 * The maximum number of temporary units that can announce their arrival to this unit.
	 */
	protected int maxAnnounces = 5;
	/**
	 * number of TUs that can enter this unit from another permanent unit
	 */
	protected int maxInside = 4;
	/**
	 * number of TUs that can come from another permanent unit in
	 */
	protected int maxAvis = 10;
	/**
	 * The incomming Buffer of this permanent unit
	 */
	protected Buffer incomingBuffer;
	/**
	 * reference to working plan of the working TU
	 */
	protected WorkingPlan workingPlan;
	/**
	 * Recorder which can measure every observable dynamic variables of this Unit type
	 */
	protected Recorder recorder;
	/**
	 * showes wether this PU is occupied by  a TU
	 */
	protected boolean occupied;
	/**
	 * The Matrix of the model
	 */
	protected Matrix matrix = Matrix.matrix;
	/**
	 * Permanent Unit states
	 */
	protected int state = PermanentUnit.UNDEFINED;
	/**
	 * saves Event during breaks.
	 */
	protected Event savedEvent;
	/**
	 * saves action before break. gets overwritten in doNext().
	 */
	protected Event currentEvent;
	/**
	 *  Number of active incoming links of this PU, used during a stop process
	 */
	protected int avis;
	/**
	 * reference to our superior scheduler instance
	 */
	protected Scheduler scheduler = Scheduler.scheduler;
	/**
	 * Picture to show a load diagramm.
	 */
	protected Diagramm pic;
	/**
	 * BeanInfo Attributes......
	 */
	public static Attribute[]	attribute =
	{
		new Attribute(	"max. inside",
			"maxInside",
			"Basic",
			Integer.TYPE,
			2),

		new Attribute(	"max. avis",
			"maxAvis",
			"Basic",
			Integer.TYPE,
			4),

		new Attribute(	"Load",
			"load",
			"Basic",
			Double.TYPE,
			11),

		new Attribute(	"Inside",
			"inside",
			"Basic",
			Integer.TYPE,
			11),

		new Attribute(	"Counter",
			"counter",
			"Basic",
			Integer.TYPE,
			11),

		new Attribute(	"State",
			"state",
			"Basic",
			String.class,
			11),

		new Attribute(	"Announce Buffer",
			"buffer",
			"Basic",
			Integer.TYPE,
			11),

		new Attribute(	"max. announces",
			"maxAnnounces",
			"Basic",
			Integer.TYPE,
			2),

		new Attribute(	"ShowTu",
			"showTemporaryUnit",
			"Basic",
			Boolean.TYPE,
			2),

		new Attribute(	"Links",
			"unitLinks",
			"Basic",
			LinkedList.class,
			4 ),

		new Attribute(	"Trace",
			"trace",
			"Basic",
			Diagramm.class,
			11 ),

		new Attribute(	"Parent",
			"parentUnit",
			"Basic",
			String.class,
			4 ),

		
	};

	/**
	 * Constructor. Initializes a PermanentUnit.
	 */

	public PermanentUnit() {
		if (debug) {System.out.println( getName());}
		// Registering here means timeReached() will refresh the load diagram for every unit.
		scheduler.addTraceListener( this);
		incomingBuffer = new Buffer();
		recorder = new Recorder( this);
		occupied = false;
		avis = 0;
		pic = new Diagramm();
	}


	public void reset() {
		recorder = new Recorder( this);
		incomingBuffer = new Buffer();
		this.removeAllTemporaryUnits();
		occupied = false;
		pic = new Diagramm();
	}

	public void init(){
	}


	/**
	 *	Ask the Permanent Unit whether or not it will accept a temporary unit.
	 *	Operability, empty temporary unit buffer and maximum inside will
	 *	be checked
	 */
	public boolean ask() {
		// Refuses while failed, once more units wait than maxAnnounces allows, or when the
		// recorder already counts maxInside units inside. With the defaults 5 and 4, a sixth
		// waiting announcement or a fourth unit inside makes this false.
		if ( state == FAILURE) {
			return false;
		}
		if ( incomingBuffer.size() > this.getMaxAnnounces()) {
			return false;
		}
		if ( recorder.getInside() >= this.getMaxInside()) {
			return false;
		}
		return true;
	}

	/**
	 * Ask the Permanent Unit whether or not it will accept a temporary unit.
	 * This check verifies whether or not the Permanent Unit is operable and the temporary unit buffer is empty.
	 */
	public boolean isAccessable() {
		// Like ask() but without the inside limit, so a unit can be accepted into the buffer even
		// when it could not yet be processed.
		if ( state == FAILURE) {
			return false;
		}
		if ( incomingBuffer.size() > this.getMaxAnnounces()) {
			return false;
		}
		return true;
	}

	/**
	 *	Ask the Permanent Unit whether or not a temporary unit can be
	 *	processed. Operability and maximum inside will be checked.
	 */
	public boolean isReachable() {
		// Like ask() but without the buffer limit.
		if ( state == FAILURE) {
			return false;
		}
		if ( recorder.getInside() >= this.getMaxInside()) {
			return false;
		}
		return true;
	}

	/**
	 * This method tells this Permanet Unit that a temporary unit wants to enter it by putting it in the incoming temporary
	 * buffer. An event handler for the receiving of the given transaction is scheduled.
	 *
	 * @param 	pu	The PU from where the TU is coming from.
	 */
	public void announce( PermanentUnit pu) {
		if (debug) {System.out.println( pu +" announces to " +this);}
		// The announcing PU goes into the buffer, not the temporary unit; the TU stays with the
		// sender until receive() pulls it out through release().
		incomingBuffer.insertBottom( pu);
		// A RECEIVE is scheduled for every announcement. If this PU is busy by then, receive()
		// does nothing, and release() schedules another RECEIVE while the buffer is not empty.
		scheduler.setRelativeEvent( new Event( 0.2, this, RECEIVE));
	}

	/**
	 * This event handler receives the temporary unit which should enter this permanent unit from our incoming buffer.
	 * The operation time is scheduled.
	 */
	protected void receive() {
		// A single TU is processed at a time; later arrivals stay in the buffer.
		if ( !occupied) {
			if (debug) {System.out.println( this +" receives.... ");}
			// Setting RECEIVED records +1 on this unit and all its parents. The sender's release()
			// records the matching -1 through EMPTY.
			setState( RECEIVED);
			occupied = true;

			PermanentUnit oldPU = (PermanentUnit) incomingBuffer.removeTop();
			// The sender's release() sets it EMPTY and may schedule its own next RECEIVE, so the
			// upstream PU is freed only at this point.
			this.addTemporaryUnit( oldPU.release());

			workingPlan = temporaryUnit.getWorkingPlan();

			temporaryUnit.setStatus( this, RECEIVED);
			// The pending incoming count drops once the TU has actually arrived.
			decrementAvis();

			scheduler.setRelativeEvent( new Event ( 0.2, this, WORK_BEGIN));

			temporaryUnit.getProgram().receive( this);
		} else {
			if (debug) {System.out.println( this +" cant receive because occupied... ");}
		}
	}

	/**
	 * This event handler initiates the processign of a temporary unit. The processing time is scheduled.
	 */
	protected void work_begin() {
		if (debug) {System.out.println( this +" starts work.... ");}
		if ( temporaryUnit != null) {
			temporaryUnit.setStatus( this, WORKING);
		}
		setState( WORKING);
		// Processing always takes 5 time units; receiving and announcing take 0.2.
		scheduler.setRelativeEvent( new Event( 5, this, WORK_END));
		temporaryUnit.getProgram().work(this);
	}

	/**
	 * This event handler ends the processing of a temporary unit and initiates its work completion.
	 */
	protected void work_end() {
		if (debug) {System.out.println( this +" ends work... ");}
		if ( temporaryUnit != null) {
			temporaryUnit.setStatus( this, FAILURE);
		}
		// Finished work leaves through the same routing path as an external cancel.
		cancel();
	}

	/**
	 * This event handler gets activated on processing completion or is called by another permanent unit, if this PU has to
	 * cancel. The route of the temporary unit is determined by analyzing the matrix. An transaction to cancel by a selected
	 * permanent unit is invoked.
	 */
	public void cancel() {
		if (debug) {System.out.println( this +" cancels.... ");}
		if ( temporaryUnit != null) {
			temporaryUnit.setStatus( this, CANCELED);
		}
		setState( CANCELED);

		// The matrix chooses the successor; "none" means there is no successor.
		String next = matrix.getNextPermanentUnit( getIdentity(), temporaryUnit);
		// Without a successor the TU stays here and occupied remains true, so this PU accepts
		// nothing further until something routes the TU away.
		if ( !next.equals( "none")) {
			if (debug) {System.out.println( this + " announcing to " + next);}
			((PermanentUnit) model.getUnitByIdentity( next)).announce( this);
			temporaryUnit.getProgram().cancel( this);
		}
		else {
			if (debug) {System.out.println( this +" can't announce because cannot find next... ");}
		}
	}

	/**
	 * The event handler for the release of this PU by a working temporary unit. The control is now given over to
	 * subsequent permanent units. The next waiting temporary unit is given the possibility to receive.
	 *
	 * @return		the released temporary unit.
	 */
	public TemporaryUnit release() {

		if (debug) {System.out.println( this + " releasing TU " + temporaryUnit + "...");}
		// Freed before the buffer check, so the RECEIVE scheduled below finds the unit unoccupied.
		occupied = false;
		setState( EMPTY);

		TemporaryUnit temp = temporaryUnit;
		this.removeTemporaryUnit( temporaryUnit);

		if ( incomingBuffer.size() > 0) {
			if (debug) {System.out.println( this + " receive at once...");}
			// Delay 0 lets the next waiting TU be received at the current simulation time.
			scheduler.setRelativeEvent( new Event( 0,this, RECEIVE));
		}
		matrix.check();
		temporaryUnit.getProgram().release(this);
		return temp;
	}


	/**
	 * Deactivates the PermanentUnit. All waiting temporary units are canceled.
	 */
	public void deactivate() {
		setState( FAILURE);
if (debug) {System.out.println(this +" is deactivated....");}

		// Each waiting upstream PU is told to cancel so it can route its TU elsewhere.
		for ( Iterator it = incomingBuffer.iterator(); it.hasNext();) {
			((PermanentUnit) it.next()).cancel();
		}
		// The buffer is replaced only after the loop, so every waiting entry has been cancelled
		// before it is dropped.
		incomingBuffer = new Buffer();
	}

	/**
	 * This event handler activates this permanent Unit again. A saved event is executed.
	 */
	public void reactivate() {
		setState( UNDEFINED);
		if (debug) {System.out.println(this +" is reactivated....");}
		if (debug) {System.out.println(this +" is activated next event is "+ savedEvent);}
		matrix.check();
		if ( savedEvent != null) {
			// Cleared before doNext, so an event saved again during that call is not overwritten.
			Event e = savedEvent;
			savedEvent = null;
			doNext( e);
		}
	}

	public void timeReached( long time) {
		notifyAttributeChanged( "trace");
		// Load as a whole percentage, truncated: a load of 0.379 gives 37.
		int lo = (int) (recorder.getLoad() * 100);
		pic.setValue(lo, (recorder.getMax() *100));
	}

	public PermanentUnit whereToGo( PermanentUnit pu) {
		return this;
	}

	public void doNext( Event e) {
		currentEvent = e;
		// While failed, every event except REACTIVATE is held in savedEvent. A later event
		// overwrites an earlier one, so only the most recent is run on reactivation.
		if ( ( state == FAILURE) && ( e.getAction() != REACTIVATE)) {
			savedEvent = e;
if (debug) {System.out.println( this +" Event " + e + " will not be executed in "+ this);}
			return;
		}

		// ANNOUNCE and RELEASE have no case and are ignored here.
		switch ( e.getAction()) {
			case RECEIVE: receive(); break;
			case WORK_BEGIN: work_begin(); break;
			case WORK_END: work_end(); break;
			case CANCEL: cancel(); break;
			case DEACTIVATE: deactivate(); break;
			case REACTIVATE: reactivate(); break;
			default: break;
		}
	}

	public Buffer getIncomingBuffer() {
		return incomingBuffer;
	}

	public Recorder getRecorder() {
		return recorder;
	}

	public void incrementAvis() {
		avis++;
	}

	public void decrementAvis() {
		avis--;
	}

	public int getMaxAnnounces() {
		return maxAnnounces;
	}

	public void setMaxAnnounces( int m) {
		maxAnnounces = m;
	}

	public double getLoad() {
		return recorder.getLoad();
	}

	public int getInside() {
		return recorder.getInside();
	}

	public int getBuffer() {
		return incomingBuffer.size();
	}

	public int getCounter() {
		return recorder.getCounter();
	}

	public int getMaxInside() {
		return maxInside;
	}
	public void setMaxInside( int a) {
		maxInside = a;
	}

	public int getMaxAvis() {
		return maxAvis;
	}
	public void setMaxAvis( int a) {
		maxAvis = a;
	}

	public boolean getOccupied() {
		return occupied;
	}

	public void setOccupied( boolean o) {
		occupied = o;
	}

	public String getState() {
		switch ( state) {
			case UNDEFINED: return "UNDEFINED";
			case RECEIVED: return "RECEIVED";
			case WORKING: return "WORKING";
			case CANCELED: return "CANCELED";
			case EMPTY: return "EMPTY";
			// Any other value, including WAITING, is shown as FAILURE.
			default: return "FAILURE";
		}
	}

	public void setState( int s) {
		// 1 and 8 are RECEIVED and EMPTY. Entering RECEIVED counts one TU in and entering EMPTY
		// counts one out, which keeps the recorder's inside count.
		if (s == 1) {
			this.record( 1);
		}
		if (s == 8) {
			this.record( -1);
		}
		state = s;
		notifyAttributeChanged( "state");
	}

	public int getAvis() {
		return avis;
	}

	public void record( int v) {
		recorder.record(v);
		// Counts propagate up the parent chain, so an enclosing unit's recorder includes all of
		// its children. The parent must also be a PermanentUnit.
		if ( parent != null) {
			((PermanentUnit) parent).record( v);
		}
	}

	public final String getParentUnit() {
		// Units without a parent report "root".
		return (getParent() != null) ? ((Unit) getParent()).getIdentity() : "root";
	}

	public final void setParentUnit( String parentUnit) {
		// not necessary
	}

	public final LinkedList getUnitLinks() {
		// copy the identities from a Matrix LinkedList to another LinkedList
		PermanentUnit			pu;
		LinkedList				ident = new LinkedList();

		// the matrix links are resolved to their units,
		// whose identities are copied, not the units themselves
		for ( Iterator it = matrix.getLinksFrom( getIdentity()).iterator(); it.hasNext();) {
			pu = (PermanentUnit) model.getUnitByIdentity( it.next().toString());
			ident.add( pu.getIdentity());
		}
if (debug) {System.out.println( "Links: " + ident);}

		return ident;
	}

	public final void setUnitLinks( LinkedList l) {
if (debug) {System.out.println( "PermanentUnit::setUnitLink");}
if (debug) {System.out.println( "setUnitLinks: " + l);}
		// copy the identities from the given LinkedList to a matrix LinkedList
		LinkedList				linkList = new LinkedList();

		// all identities are Strings
		for ( Iterator it = l.iterator(); it.hasNext();) {
			// Every element must be a String; any other type throws ClassCastException. The matrix
			// gets its own list, not the caller's.
			linkList.add( (String) it.next());
		}
if (debug) {System.out.println( "linkList: " + linkList);}

		matrix.setLinksFrom( getIdentity(), linkList);
	}
	
	public Diagramm getTrace() {
		return pic;
	}

	public static String description() {
		return "The <b>PermanentUnit</b>. Every Permanent Unit extends this Unit <br><br>See also: " +
			   SfxHtmlPanel.addDocHyperlink( PermanentUnit.class);
	}

}
