/*
 * Saves the original System.out and System.err, and swaps either for one shared native-backed
 * stream or restores the saved one.
 */
package de.alvifen.javaHandler;

import java.io.PrintStream;

public class SetStdOutToNative {
	
	public final static PrintStream StandardOut = System.out;
	public final static PrintStream StandardErr = System.err;
	
	/**
	 * Autoflush makes each println flush its line to the native side; out and err share this one
	 * buffer.
	 */
	public final static PrintStream prtStream = new PrintStream( 
		new NativeOutputStream(),
		true,
		java.nio.charset.StandardCharsets.ISO_8859_1 // as NativeOutputStream decodes it
	);
		
	public static void setOutToC(){	
		System.setOut(prtStream);
	}
	
	public static void setErrToC(){	
		System.setErr(prtStream);
	}
	
	public static void resetJavaStandartOut(){
		System.setOut(StandardOut);
	}	

	public static void resetJavaStandartErr(){
		System.setErr(StandardErr);
	}	
}
