/*
 * Wraps a Canvas3D in a Swing panel, stretched by BorderLayout center to fill it.
 */
package de.alvifen.xgraph3d.view;

import java.awt.BorderLayout;

import javax.media.j3d.Canvas3D;
import javax.swing.JPanel;

public class ViewPanel extends JPanel {

  /**
   * Private, so every panel must be built around a canvas.
   */
  private ViewPanel () {}

  public ViewPanel ( Canvas3D c3d ) {
    setLayout ( new BorderLayout ( ) );
    add ( c3d, BorderLayout.CENTER );
  }
}
