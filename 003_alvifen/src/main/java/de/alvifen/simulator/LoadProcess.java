/*
 * Source process that feeds a fixed number of temporary units into a working plan. After init,
 * each event it receives makes the first action's permanent unit announce this process, then
 * schedules the next event after a delay drawn from the distribution, until count announcements
 * have been made. The embedded panel edits the count and picks a distribution; choosing a radio
 * button swaps the current distribution for a cached instance of that class. XML output writes the
 * attributes, then a distribution element typed by class name, and reading rebuilds that
 * distribution and selects it in the panel.
 */
package de.alvifen.simulator;

import de.alvifen.simulator.random.Distribution;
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
import javax.swing.SwingConstants;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LoadProcess
	extends Process
	implements AttributeTableIfc {
	protected WorkingPlan workingPlan;
	protected PermanentUnit unit;
	/**
	 * Number of announcements made since the last init.
	 */
	protected int progress;
	protected int count = 20;
	protected ProcessGUI gui;
	/**
	 * One instance per distribution class, so switching buttons back and forth keeps the settings
	 * edited in each distribution's panel.
	 */
	protected Hashtable loadedDistributions = new Hashtable();
	protected AttributeManager attributeManager = new AttributeManager(this);

	public static Attribute attribute[] =
		{ new Attribute("Count", "count", "LoadProcess", int.class, 2)
	};

	public LoadProcess(WorkingPlan wp) {
		super();
		// Left null here; building the panel clicks the last radio button, which sets it to the
		// cached instance of the last listed distribution.
		distribution = null;
		workingPlan = wp;
		gui = new ProcessGUI();
	}

	public int getCount() {
		return count;
	}

	public void setCount(int c) {
		count = c;
		// Keeps the text field in step, since ok reads the count back from it.
		gui.setCount(count);
	}

	/**
	 * Must run before the first doNext: it resets progress, schedules the first event with delay 0
	 * and binds the unit from the plan's first action, which must be a PermanentUnit.
	 */
	public void init() {
		progress = 0;
		scheduler.setRelativeEvent(new Event(0, this, 0));
		unit = (PermanentUnit) workingPlan.getFirstAction().getPermanentUnit();
	}

	public void doNext(Event e) {
		unit.announce(this);
		progress++;
		int nextTime = distribution.getNextValue();
		if (debug)
			System.out.println(this + " Count: " + count);
		if (debug)
			System.out.println(this + " Already created: " + progress);
		// Example with count 3: calls one, two and three raise progress to 1, 2 and 3, and only
		// the first two schedule another event, giving exactly three announcements.
		if (progress < count) {
			if (debug)
				System.out.println(this + " Process announces ");
			scheduler.setRelativeEvent(
				new Event(nextTime, this, 0));
		}
	}

	public TemporaryUnit release() {
		return workingPlan.getNewTemporaryUnit();
	}

	public String toString() {
		return distribution.toString();
	}

	public void XMLDOMout(Document doc, Element elem) {
		attributeManager.XMLDOMout(doc, elem);

		Element distrElement =
			doc.createElement("distribution");
		Attr distattr =
			doc.createAttribute("type");
		distattr.setValue(distribution.getClass().getName());
		distrElement.setAttributeNode(distattr);
		distribution.XMLDOMout(doc, distrElement);

		elem.appendChild(distrElement);

	}

	public void XMLDOMin(Document doc, Element elem) {
		attributeManager.XMLDOMin(doc, elem);
		try {
			Element distElement =
				(Element) elem.getElementsByTagName("distribution").item(0);
			// The type attribute names the distribution class, which is instantiated by reflection
			// and then fills itself from the same element.
			String distName = distElement.getAttribute("type");
			Class distClass = Class.forName(distName);
			distribution = (Distribution) distClass.newInstance();
			distribution.XMLDOMin(doc, distElement);
			// Passing through setDistribution caches the loaded instance and clicks its button, so
			// the panel shows it and the click keeps it current.
			this.setDistribution(distribution);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDistribution(Distribution d) {
		distribution = d;
		gui.setDistribution(d);
	}

	public void addAttributeListener(AttributeListener l) {
	}
	public void removeAttributeListener(AttributeListener l) {
	}
	public void notifyAttributeChanged(String name) {
	}

	/**
	 * The distribution applies its own edits first; then count is parsed from the field, which
	 * throws NumberFormatException on non-numeric text.
	 */
	public void ok() {
		distribution.ok();
		gui.ok();
	}
	public void cancel() {
	}

	public JComponent getComponent() {
		return gui;
	}

	class ProcessGUI extends JPanel implements ActionListener {
		JLabel countLabel;
		JTextField countField;

		JPanel leftPanel = new JPanel(new GridLayout(2, 0));
		JPanel radioPanel;
		JPanel countPanel = new JPanel();

		JRadioButton d1;

		Hashtable buttons;

		ButtonGroup group;

		ProcessGUI() {
			super(new GridLayout(1, 1));

			countPanel.setBorder(BorderFactory.createTitledBorder("Count"));
			countLabel = new JLabel("Count");
			countField = new JTextField(10);
			countField.setText(count + "");
			countField.setHorizontalAlignment(SwingConstants.RIGHT);
			countPanel.add(countLabel);
			countPanel.add(countField);

			radioPanel = new JPanel(new GridLayout(5, 0));
			radioPanel.setBorder(
				BorderFactory.createTitledBorder("Distribution"));

			group = new ButtonGroup();
			buttons = new Hashtable();

			// Creates one cached instance and one radio button per class in
			// Distribution.distributions, keyed by class in both maps.
			for (int i = 0; i < Distribution.distributions.length; i++) {
				Class distClass = Distribution.distributions[i];
				String distName = "";
				try {
					Distribution d = (Distribution) distClass.newInstance();
					distName = d.getName();
					loadedDistributions.put(distClass, d);
				} catch (Exception e) {
					e.printStackTrace();
				}

				d1 = new JRadioButton(distName);
				d1.setActionCommand(distClass.getName());

				d1.addActionListener(this);
				buttons.put(distClass, d1);

				group.add(d1);

				radioPanel.add(d1);

			}
			// Clicking the last button built runs actionPerformed, which sets the initial
			// distribution and shows its panel.
			d1.doClick();

			leftPanel.add(countPanel);
			leftPanel.add(radioPanel);
		}

		public void actionPerformed(ActionEvent e) {
			String distName = e.getActionCommand();
			if (debug) {
				System.out.println(distName);
			}
			setDistribution(distName);

			removeAll();
			add(leftPanel);
			add(distribution.getGUI());
			repaint();
			updateUI();
		}

		/**
		 * The instance goes into the cache before the click, because actionPerformed takes the
		 * distribution from the cache; in the other order the click would restore the old
		 * instance.
		 */
		public void setDistribution(Distribution d) {
			loadedDistributions.put(d.getClass(), d);
			((JRadioButton) buttons.get(d.getClass())).doClick();
		}

		public void setCount(int c) {
			countField.setText(c + "");
		}

		/**
		 * Looks up the cached instance rather than creating one; an unknown class name prints a
		 * trace and leaves the distribution as it was.
		 */
		private void setDistribution(String distName) {
			try {
				Class distClass = Class.forName(distName);
				distribution =
					(Distribution) loadedDistributions.get(distClass);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void ok() {
			count = Integer.parseInt(countField.getText());
		}
	}

}
