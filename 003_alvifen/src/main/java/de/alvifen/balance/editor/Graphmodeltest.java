/*
 * Opens a 640 by 480 test window that shows the editor graph's model as an editable JTree, built
 * and displayed directly in the constructor.
 */
package de.alvifen.balance.editor;

import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class Graphmodeltest 
	{
	public Graphmodeltest () {
		Hashtable Eigenschaften = new Hashtable();
		Eigenschaften.put("Kostenstelle","");
		Eigenschaften.put("Name","Test");
		JFrame frametest = new JFrame("KostenhierarchieBaum");
		JTree Schrottbaum = new JTree(Eigenschaften);
		// Needs CostBalanceEditor.costEditor and its graph to be set before construction.
		CostBalanceEditor.GraphModelTreeNode gtModel = new CostBalanceEditor.GraphModelTreeNode(CostBalanceEditor.costEditor.graph.getModel());
		JTree zusatz = new JTree(gtModel);
		zusatz.setEditable(true);
		JScrollPane sTreetest = new JScrollPane(zusatz);
		frametest.getContentPane().add(sTreetest);
		frametest.setSize(640,480);
		frametest.show();
		}
	}
