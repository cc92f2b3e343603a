/*
 * Hashtable mapping boxed int keys to boxed doubles. The typed get returns Double.MAX_VALUE for an
 * absent key, so only containsKey separates that from a stored MAX_VALUE.
 */
package de.alvifen.util;

import java.util.Hashtable;


public class IntDoubleTable extends Hashtable
{

    public IntDoubleTable ()
    {
        super ();
    }

    public void put (int key, double content)
    {
        super.put (new Integer (key), new Double (content));
    }

    public double get (int key)
    {
        if (!containsKey (key))
            return Double.MAX_VALUE;
        return ((Double) super.get (new Integer (key))).doubleValue ();
    }

    public boolean containsKey (int key)
    {
        return super.containsKey (new Integer (key));
    }
}
