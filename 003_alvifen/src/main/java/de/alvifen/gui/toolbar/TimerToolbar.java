/*
 * Builds the run toolbar around the shared Scheduler.scheduler: one button per command name, each
 * wrapping an SfxAction made from the scheduler and that name, a delay slider and two labels for
 * time and event count. The labels are filled once in the constructor and later through the
 * SimulationStatusListener callbacks; the toolbar registers for those last, after its parts exist.
 */
package de.alvifen.gui.toolbar;

import de.alvifen.simulator.scheduler.Scheduler;
import de.alvifen.simulator.scheduler.SimulationStatusListener;
import de.alvifen.util.SfxAction;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The run toolbar: start, pause, step, stop, reset and debug of the scheduler,
 * the delay per time unit and the simulation time.
 */
public class TimerToolbar extends JToolBar implements SimulationStatusListener, ChangeListener {

	protected Scheduler scheduler = Scheduler.scheduler;

	/**
	 * Range 1 to 50, starting at 5; no setFactor call happens until the slider is first moved, so
	 * the constructor does not push this start value to the scheduler.
	 */
	protected JSlider delay = new JSlider(1, 50, 5);

	protected JLabel time = new JLabel();

	protected JLabel events = new JLabel();

	public TimerToolbar() {
		String[] commands = { "start", "pause", "step", "stop", "reset", "debug" };
		for (int i = 0; i < commands.length; i++) {
			JButton button = new JButton(new SfxAction(scheduler, commands[i]));
			button.setText(commands[i]);
			add(button);
		}
		addSeparator();
		add(new JLabel("Delay "));
		delay.setToolTipText("delay per time unit");
		delay.addChangeListener(this);
		add(delay);
		addSeparator();
		add(time);
		addSeparator();
		add(events);
		timeChanged(0);
		eventListChanged(0);
		scheduler.addSimulationStatusListener(this);
	}

	public void stateChanged(ChangeEvent e) {
		scheduler.setFactor(delay.getValue());
	}

	/**
	 * The argument is ignored; the text comes from the scheduler's own formatted time.
	 */
	public void timeChanged(double t) {
		time.setText("Time: " + scheduler.getFormatedTime());
	}

	public void eventListChanged(int size) {
		events.setText("Events: " + size);
	}

	public void simulationStarted() {}

	public void simulationStopped() {}

	public void simulationPaused() {}

	public void simulationReseted() {}
}
