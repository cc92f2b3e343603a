/*
 * Picks up a waiting unit for its parent car. Announcing units are queued, and when the car is
 * free the first queued unit whose pending destination is reachable is taken. The car then moves
 * along its axis toward that unit, the travel time is derived from the distance, and further
 * scheduler events follow. The parent must be a Car, since work_begin casts it to one. cancel
 * hands the destination on to the parent's second child.
 */
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.scheduler.Event;
import de.alvifen.units.ModelNode;
import de.alvifen.units.PermanentUnit;
import de.alvifen.units.TemporaryUnit;

public class Get extends PermanentUnit {

	protected PermanentUnit destpu;

	public Get() {
		setVrmlFile("null.wrl");
	}

	public void announce(PermanentUnit pu) {
		if (debug)
			System.out.println(this + " somebody announcing...");
		incomingBuffer.insertBottom(pu);
		scheduler.setRelativeEvent(new Event(0, this, 1));

	}

	protected void receive() {
		if (debug)
			System.out.println(this + " trying to receive... ");
		// Only one pickup runs at a time: the parent's occupied flag is set before driving, so
		// later calls leave the buffer untouched until that flag is cleared.
		if (!((PermanentUnit) getParent()).getOccupied()) {
			// wenn der wagen leer ist geht es los...
			if (debug)
				System.out.println(this + " receving... ");
			destpu = searchForPU();
			if (debug)
				System.out.println(this + " Dest: " + destpu);
			if (destpu != null) {
				((PermanentUnit) getParent()).setOccupied(true);

				// set state
				this.setState(1);

				// let the get start moving to the counterpart..
				scheduler.setRelativeEvent(new Event(0, this,
						3));
			}
		} else {
			if (debug)
				System.out.println(this
						+ " cannot receiving because car is occupied.");
		}
	}

	protected void work_begin() {
		if (debug)
			System.out.println(this + " starts driving.... ");
		// let the car move
		double length = ((Car) getParent()).moveTo(destpu);
		// calculate the travel time
		double fahrzeit = Math.abs(length) * 2;
		// Travel time is twice the absolute signed distance that moveTo returns. For example, a
		// unit 3 behind the car along its direction gives -3, and so 6 time units.
		scheduler.setRelativeEvent(new Event(fahrzeit, this,
				4));
	}

	protected void work_end() {
		if (debug)
			System.out.println(this + " ends driving ....");
		scheduler.setRelativeEvent(new Event(4, this,
				5));
	}

	public void cancel() {
		if (debug)
			System.out.println(this + " cancelling...");

		// Passes the destination on to the parent's child at index 1, so the parent needs at least
		// two children.
		this.setState(8);
		((PermanentUnit) ((ModelNode) getParent()).getChild(1))
				.announce(destpu);

	}

	protected PermanentUnit searchForPU() {
		if (debug)
			System.out.println("buffer " + incomingBuffer);
		PermanentUnit pu = null;
		// Scans in queue order and skips entries whose unit holds no temporary unit, which stay
		// queued. Returning right after remove(i) keeps the index valid.
		for (int i = 0; i < incomingBuffer.size(); i++) {
			pu = (PermanentUnit) incomingBuffer.get(i);
			TemporaryUnit tu = pu.getTemporaryUnit();
			if (tu != null) {
				String dest = tu.getWorkingPlan().getAction(tu)
						.getPermanentUnit().getIdentity();
				if (debug)
					System.out.println("dest: " + dest);
				if (matrix.isReachable(this.getIdentity(), dest)) {
					if (debug)
						System.out.println("Dest is reachable " + dest);
					incomingBuffer.remove(i);
					return pu;
				}
			}
		}
		return null;
	}

	public static String description() {
		return "<br><br>See also: "
				+ SfxHtmlPanel.addDocHyperlink(Get.class);
	}

}
