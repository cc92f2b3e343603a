package de.alvifen.gui.windows;

import de.alvifen.fenster.MessageArea;
import de.alvifen.gui.windows.manager.AlvifenWindow;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * The log window: shows what the program writes to System.out and System.err,
 * which still reach their former streams too.
 */
public class SfxLog extends AlvifenWindow {

	protected MessageArea area = new MessageArea();

	public SfxLog() {
		super("Log");
		add(area.getMessageArea());
		System.setOut(new PrintStream(new LogStream(System.out), true));
		System.setErr(new PrintStream(new LogStream(System.err), true));
	}

	class LogStream extends ByteArrayOutputStream {
		PrintStream former;

		LogStream(PrintStream f) {
			former = f;
		}

		public synchronized void flush() {
			String text = toString();
			reset();
			former.print(text);
			former.flush();
			area.print(text);
		}
	}
}
