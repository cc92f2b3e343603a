/*
 * Hashtable keyed by boxed int with boolean values. The typed get returns false both for a stored
 * false and for a missing key, so containsKey tells them apart.
 */
package de.alvifen.util;

import java.util.Hashtable;

public class IntBooleanTable extends Hashtable {

    public IntBooleanTable ()
    {
        super ();
    }

    public void put (int key, boolean content)
    {
        super.put (new Integer (key), new Boolean (content));
    }

    public boolean get (int index)
    {
        if (!containsKey (index))
            return false;
        return ((Boolean) super.get (new Integer (index))).booleanValue ();
    }

    public boolean containsKey (int key)
    {
        return super.containsKey (new Integer (key));
    }
}
