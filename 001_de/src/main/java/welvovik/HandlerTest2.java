/*
 * Prints values of the primitive types, String and their arrays to standard output, each with a
 * German label naming the type, and combines pairs of values through overloaded sum, maximum and
 * concatenation methods. Java picks the overload from the static argument types, so a byte
 * variable reaches the byte variant rather than the int one. The only field is the constant line
 * separator, so calls may come in any order.
 */
package welvovik;

public class HandlerTest2
{
	/**
	 * Appended to each message even though println already ends the line, so every printed line is
	 * followed by an empty one.
	 */
	private static final String LF = System.getProperty("line.separator");
// ------------------------ Funktionen der Klasse   
// ------------------ print
	public void print()
	{
		System.out.println("Hallo wilkommen bei HelloJava aus dem Paket welvovik." + HandlerTest2.LF);
	}
//---------------------------- Uberladungen	
	public void print( int x)
	{
		System.out.println("Java: Übergeben: Int    :" + x + HandlerTest2.LF);
	}
	public void print( byte x)
	{
		System.out.println("Java: Übergeben: Byte   :" + x + HandlerTest2.LF);
	}
	public void print( boolean x)
	{
		String sBool = "";
		// Spells the value out as True or False instead of relying on Java's own lowercase true or
		// false text.
		if ( x ) sBool = "True"; else sBool = "False";  
		System.out.println("Java: Übergeben: Bolean :" + sBool + HandlerTest2.LF);
	}
	public void print( short x)
	{
		System.out.println("Java: Übergeben: Short  :" + x + HandlerTest2.LF);
	}
	public void print( long x)
	{
		System.out.println("Java: Übergeben: Long   :" + x + HandlerTest2.LF);
	}
	public void print( float x)
	{
		System.out.println("Java: Übergeben: Float  :" + x + HandlerTest2.LF);
	}
	public void print( double x)
	{
		System.out.println("Java: Übergeben: Double :" + x + HandlerTest2.LF);
	}
	public void print( char x)
	{
		System.out.println("Java: Übergeben: Char   :" + x + HandlerTest2.LF);
	}
	public void print( String x)
	{
		System.out.println("Java: Übergeben: String :" + x + HandlerTest2.LF);
	}
// ------------------ Addieren
	public int summe( int x, int y)
	{
		// Overflow wraps silently: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
		return x + y;
	}
	public byte summe( byte x, byte y)
	{
		// The operands are promoted to int and the cast keeps only the low 8 bits, so 100 + 100 =
		// 200 comes back as -56.
		return (byte) (x + y);
	}
	public boolean summe( boolean x, boolean y)
	{
		return (boolean) y;
	}
	public short summe( short x, short y)
	{
		// Same narrowing as the byte variant: 30000 + 30000 = 60000 comes back as -5536.
		return (short) (x + y);
	}
	public long summe( long x, long y)
	{
		return  x + y;
	}
	public long summe( int x, long y)
	{
		// x is widened to long before adding, so 2000000000 + 2000000000L gives 4000000000 without
		// int overflow.
		return  x + y;
	}
	public float summe( float x, float y)
	{
		return x + y;
	}
	public double summe( double x, double y)
	{
		return x + y;
	}
	public char groesser( char x, char y)
	{
		// Compares UTF-16 code unit values, so 'a' (97) beats 'B' (66); on equal characters x is
		// returned.
		char z = x;
		if ( y > x) z = y;
		return  z;
	}
	public String add( String x, String y)
	{
		// Java string concatenation turns a null operand into the text null instead of throwing.
		return x + y;
	}
// ------------------ Arrays
// ---- Integer
	public void print( int x[], int anzahl)
	{
		System.out.println("Übergeben: Integer-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		// Only anzahl is trusted as the count: an anzahl larger than x.length throws
		// ArrayIndexOutOfBoundsException, and zero or a negative value prints only the header
		// line.
		for ( int i=0; i< anzahl; i++)
		{
			System.out.println("Array[" + i + "] = " + x[i] + HandlerTest2.LF);
		}
	}
// ---- Byte
	public void print( byte x[], int anzahl)
	{
		System.out.println("Übergeben: Byte-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		for ( int i=0; i< anzahl; i++)
		{
			System.out.println("Array[" + i + "] = " + x[i] + HandlerTest2.LF);
		}	
	}
// ---- Boolean
    public void print( boolean x[], int anzahl)
	{
		String sBool = "";
		System.out.println("Übergeben: Bolean-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		for ( int i=0; i< anzahl; i++)
		{
			// Reassigned on every pass, so no value carries over from the previous element.
			if ( x[i] ) sBool = "True"; else sBool = "False";
			System.out.println("Array[" + i + "] = " + sBool + HandlerTest2.LF);
		}	
	}
// ---- Short
    public void print( short x[], int anzahl)
	{
		System.out.println("Übergeben: Short-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		for ( int i=0; i< anzahl; i++)
		{
			System.out.println("Array[" + i + "] = " + x[i] + HandlerTest2.LF);
		}	
	}
// ---- Long
    public void print( long x[], int anzahl)
	{
		System.out.println("Übergeben: Long-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		for ( int i=0; i< anzahl; i++)
		{
			System.out.println("Array[" + i + "] = " + x[i] + HandlerTest2.LF);
		}	
	}
// ---- Float
    public void print( float x[], int anzahl)
	{
		System.out.println("Übergeben: Float-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		for ( int i=0; i< anzahl; i++)
		{
			System.out.println("Array[" + i + "] = " + x[i] + HandlerTest2.LF);
		}	
	}
// ---- Double
	public void print( double x[], int anzahl)
	{
		System.out.println("Übergeben: Double-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		for ( int i=0; i< anzahl; i++)
		{
			System.out.println("Array[" + i + "] = " + x[i] + HandlerTest2.LF);
		}	
	}
// ---- Char
  	public void print( char x[], int anzahl)
	{
		System.out.println("Übergeben: Char-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		for ( int i=0; i< anzahl; i++)
		{
			System.out.println("Array[" + i + "] = " + x[i] + HandlerTest2.LF);
		}	
	}
   	/**
   	 * Like the other array variants, anzahl is not checked against the array length; null elements
   	 * print as null.
   	 */
   	public void print( String x[], int anzahl)
	{
		System.out.println("Übergeben: String-Array mit (Int:) " + anzahl + " Feldern." + HandlerTest2.LF);
		for ( int i=0; i< anzahl; i++)
		{
			System.out.println("Array[" + i + "] = " + x[i] + HandlerTest2.LF);
		}	
	}
}
