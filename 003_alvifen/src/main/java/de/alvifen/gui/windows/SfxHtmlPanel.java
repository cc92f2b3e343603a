package de.alvifen.gui.windows;

import de.alvifen.util.properties.SfxProperties;

import java.io.File;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Shows HTML text, e.g. the description of a unit, and follows its hyperlinks.
 */
public class SfxHtmlPanel extends JEditorPane implements HyperlinkListener {

	public SfxHtmlPanel() {
		setContentType("text/html");
		setEditable(false);
		addHyperlinkListener(this);
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			try {
				setPage(e.getURL());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * @return a link to the javadoc page of the class in the docPath folder
	 */
	public static String addDocHyperlink(Class cl) {
		File page = new File(SfxProperties.properties.getDocPath().getAbsoluteFile(), cl.getName().replace('.', '/') + ".html");
		String name = cl.getName().substring(cl.getName().lastIndexOf('.') + 1);
		return "<a href=\"" + page.toURI() + "\">" + name + "</a>";
	}
}
