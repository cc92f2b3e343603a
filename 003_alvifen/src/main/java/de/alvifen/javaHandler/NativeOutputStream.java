/*
 * Collects written bytes and, on flush, hands them as one ISO-8859-1 string, minus one trailing
 * line separator, to the native cPrintLn.
 */
package de.alvifen.javaHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class NativeOutputStream extends ByteArrayOutputStream {

	private static final String LF = System.getProperty("line.separator");
	
	native public int cPrintLn( String text );
	
	@Override
	public void flush() throws IOException {
		
		if (count > 0 ){
		
			int ret = -1;
			String tmpBuf = this.toString("ISO-8859-1");
			
			if( tmpBuf.endsWith(LF)) 
			    tmpBuf = tmpBuf.substring(0, (tmpBuf.length() - LF.length()));
		
				ret = cPrintLn(tmpBuf);
			
				// On a negative result reset is skipped, so the text stays buffered.
				if (ret < 0)
					throw new IOException("TextBuffer konnte nicht Ausgegeben Werden!");
			
				reset();
		}
	}
}
