/*
 * Wraps a read-only, non-wrapping JTextArea in a scroll pane; callers place the pane returned by
 * getMessageArea in their layout and send output through print.
 */
package de.alvifen.fenster;

import de.alvifen.interfaces.SfxStdConstants;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MessageArea implements MessageAreaIfc, SfxStdConstants
{
    private JTextArea myTextArea;
    private JScrollPane myScrollPane;
	
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
	public MessageArea()
	{
		this(10,30);
	}
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
	public MessageArea(int rows, int columns)
	{
        myTextArea = new JTextArea(rows, columns);
        myTextArea.setLineWrap(false);
        myTextArea.setWrapStyleWord(false);
        myTextArea.setEditable(false);
        myTextArea.setToolTipText("Ausgabebereich (nicht editierbar)");
        myScrollPane = new JScrollPane(myTextArea);
    }
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
public JComponent getMessageArea()
	{
		return myScrollPane;
	}	
//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
@Override
public void print(String text)
	{
		// Appends the text as is, with no line break added, so callers supply their own newlines.
		myTextArea.append(text);
	}
	
} // Ende der Klassendefinition
