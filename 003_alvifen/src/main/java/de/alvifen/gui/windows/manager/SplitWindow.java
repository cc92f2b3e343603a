package de.alvifen.gui.windows.manager;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * This class is only a JSPlitPane with some additional methods.
 */
public class SplitWindow extends JSplitPane {
	
	protected int dir;
	
	
	public SplitWindow(int d) {
		// d is passed as the JSplitPane orientation and also kept in dir.
		super(d);
		dir=d;
	}
	
	/**
	 * Sets the specified compnenet to the split.
	 * dir=-1: bottom 
	 * dir=-2: right 
	 * dir=1: top
	 * dir=2: left
	 * @param comp
	 * @param dir
	 */
	protected void setSplitComponent(Component comp, int dir) {
		// Swing shares slots: top and left are one slot, and bottom and right are the other. So 1
		// and 2 fill the same side, and other codes do nothing.
		switch(dir) {
		case -2:
			setRightComponent(comp);
			break;
		case -1:
			setBottomComponent(comp);
			break;
		case 1:
			setTopComponent(comp);
			break;
		case 2:
			setLeftComponent(comp);
			break;
		default:
			break;
		}
	}
	
	public Component getSplitComponent(int dir) {
		switch(dir) {
		case -2:
			return getRightComponent();
		case -1:
			return getBottomComponent();
		case 1:
			return getTopComponent();
		case 2:
			return getLeftComponent();
		default:
			// Any code other than ±1 and ±2 gives null.
			return null;
		}

	}
}
