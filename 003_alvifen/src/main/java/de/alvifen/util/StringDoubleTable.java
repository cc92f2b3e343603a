/*
 * Hashtable from String keys to Double values; get returns Double.MAX_VALUE for a missing key,
 * which cannot be told apart from a stored MAX_VALUE.
 */
package de.alvifen.util;

import java.util.Hashtable;


public class StringDoubleTable extends Hashtable
{

    public StringDoubleTable ()
    {
        super ();
    }

    public void put (String key, double content)
    {
        super.put (key, new Double (content));
    }

    public double get (String key)
    {
        if (!containsKey (key))
            return Double.MAX_VALUE;
        return ((Double) super.get (key)).doubleValue ();
    }

    public boolean containsKey (String key)
    {
        return super.containsKey (key);
    }
}
