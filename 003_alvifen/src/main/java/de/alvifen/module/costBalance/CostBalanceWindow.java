/*
 * Window of the cost balance module. It shows the editor held by a static adapter and offers a
 * toolbar with a title, the editor's own toolbar and a close button. The adapter is created once
 * when the class is initialised, so every instance adds the same editor component, and Swing moves
 * a component that is added to a second parent.
 */
package de.alvifen.module.costBalance;

import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.gui.windows.manager.AlvifenWindow;
import de.alvifen.gui.windows.manager.WindowManager;
import de.alvifen.util.SfxAction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToolBar;

public class CostBalanceWindow extends AlvifenWindow{

	/**
	 * Created at class initialisation; its constructor reads the editor and static transfer
	 * singletons, so both must exist before the first window is built.
	 */
	public static CostBalanceAdapter costBalanceAdapter=new CostBalanceAdapter();


	 public CostBalanceWindow (){
		super("CostBalance");

		this.add(costBalanceAdapter.costBalanceEditor);

		this.setPreferredSize(new Dimension(500,500));




	}
	  class InsideToolBar extends JToolBar {
			protected ImageIcon closeIcon;
			protected JButton close;
			protected JLabel label;
			public InsideToolBar(final Object o){
				this.setLayout(new BorderLayout());
				// If the image resource is missing, getResource returns null and building the
				// ImageIcon throws NullPointerException.
				closeIcon=new ImageIcon(getClass().getClassLoader().getResource("de/images/close.gif"));
				// The action names the close method of the object passed in, which
				// getInsideToolbar makes this window.
				close=new JButton(new SfxAction(o,"close"));
				close.setToolTipText("Close");
				label=new JLabel("CostBalance");
				this.setFloatable(false);
				close.setIcon(closeIcon);
				close.setPreferredSize(new Dimension(12,12));
				close.setMaximumSize(new Dimension(12,12));
				close.setBorderPainted(false);

				this.add(CostBalanceEditor.costEditor.createToolBar(),BorderLayout.CENTER);
				this.add(label,BorderLayout.WEST);
				this.add(close,BorderLayout.EAST);
			}

	  }
	/**
	 * A new toolbar is built on each call and bound to this window, so its close button reaches
	 * close below.
	 */
	protected JToolBar getInsideToolbar() {
			return new InsideToolBar(this);
	  }
		public void close(SfxAction a){
			// Closing means handing this window to the window manager's switchWindow.
			WindowManager.wm.switchWindow(this);
		}
}
