package de.alvifen.gui.image;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * A small picture of the load history of a unit: one bar per recorded value,
 * its height the value in relation to the maximum.
 */
public class Diagramm extends ImageIcon {

	protected static final int WIDTH = 60;
	protected static final int HEIGHT = 16;

	protected BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
	protected int x = 0;

	public Diagramm() {
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		setImage(image);
	}

	/**
	 * Adds a value to the history; max is 0 as long as nothing was recorded.
	 */
	public void setValue(int value, int max) {
		Graphics g = image.getGraphics();
		if (x == WIDTH) {
			// scroll the history to the left
			g.copyArea(1, 0, WIDTH - 1, HEIGHT, -1, 0);
			x--;
		}
		int h = max > 0 ? Math.min(HEIGHT, value * HEIGHT / max) : 0;
		g.setColor(Color.white);
		g.drawLine(x, 0, x, HEIGHT);
		g.setColor(Color.blue);
		g.drawLine(x, HEIGHT, x, HEIGHT - h);
		x++;
	}
}
