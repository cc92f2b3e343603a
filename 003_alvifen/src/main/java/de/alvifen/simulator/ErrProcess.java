/*
 * Fallback process that schedules nothing: init, doNext and both XML methods do nothing, so an
 * action using it creates no load and saves no state. It starts with a RectangularDistribution,
 * and its panel lets the user switch between the rectangular and explicit distributions by class
 * name, replacing the inherited distribution field. toString and ok are passed on to whichever
 * distribution is current.
 */
package de.alvifen.simulator;

import de.alvifen.simulator.random.Distribution;
import de.alvifen.simulator.random.RectangularDistribution;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ErrProcess extends Process {
	protected ProcessGUI gui;

    public ErrProcess() {
        super();
        // The distribution must exist before ProcessGUI is built, because that constructor adds
        // the distribution's own panel.
        distribution = new RectangularDistribution();
        gui = new ProcessGUI();
    }

    public void init(){

    }

    public void doNext(Event e) {

    }

    public String toString() {
        return distribution.toString();
    }

    public void XMLDOMout(Document doc, Element elem) {
    }

    public void XMLDOMin(Document doc, Element elem) {
    }


	public JComponent getComponent() {
		return gui;
	}

	public void ok() {
		distribution.ok();
		
	}
	
	public void cancel() {
		
	}

	class ProcessGUI extends JPanel implements ActionListener {
		JPanel leftPanel = new JPanel(new GridLayout(1, 0));

		/**
		 * Five grid rows leave room for more choices than the two buttons added.
		 */
		JPanel radioPanel = new JPanel(new GridLayout(5, 0));

		JRadioButton d1;

		JRadioButton d2;

		JRadioButton d3;

		JRadioButton d4;

		ButtonGroup group;

		ProcessGUI() {
			super(new GridLayout(1,1));
			

			radioPanel.setBorder(BorderFactory.createTitledBorder("Distribution"));

			group = new ButtonGroup();

			d1 = new JRadioButton("Rectangular");
			// The action command holds the class name that actionPerformed loads by reflection.
			d1
					.setActionCommand("de.alvifen.simulator.random.RectangularDistribution");
			d1.addActionListener(this);
			d1.setSelected(true);

			d2 = new JRadioButton("Explicit");
			d2
					.setActionCommand("de.alvifen.simulator.random.ExplicitDistribution");
			d2.addActionListener(this);

			group.add(d1);
			group.add(d2);
			
			radioPanel.add(d1);
			radioPanel.add(d2);

			leftPanel.add(radioPanel);

			add(leftPanel);
			add(distribution.getGUI());
		}

		/**
		 * Swaps the distribution, then rebuilds the panel so the new distribution's editor
		 * replaces the old one.
		 */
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
		 * A fresh instance is created on each click; if loading fails, the trace is printed and
		 * the previous distribution stays.
		 */
		private void setDistribution(String distName) {
			try {
				Class distClass = Class.forName(distName);
				distribution = (Distribution) distClass.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		public void ok() {
			
		}
		
	
	}

}
