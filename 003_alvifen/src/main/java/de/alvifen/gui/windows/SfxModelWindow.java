package de.alvifen.gui.windows;

import de.alvifen.gui.windows.manager.AlvifenWindow;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The model window: the views of the model as tabs; the modules add theirs.
 */
public class SfxModelWindow extends AlvifenWindow {

	protected JTabbedPane tabs = new JTabbedPane();

	public SfxModelWindow() {
		super("Model");
		add(tabs);
	}

	public void addTab(String name, JPanel panel) {
		tabs.addTab(name, panel);
	}
}
