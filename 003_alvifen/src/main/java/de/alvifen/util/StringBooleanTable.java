/*
 * Hashtable from String keys to boxed booleans. The typed get returns false for an absent key, the
 * same as a stored false, so containsKey distinguishes the two.
 */
package de.alvifen.util;

import java.util.Hashtable;

public class StringBooleanTable extends Hashtable {

    public StringBooleanTable ()
    {
        super ();
    }

    public void put (String key, boolean content)
    {
        super.put (key, new Boolean (content));
    }

    public boolean get (String index)
    {
        if (!containsKey (index))
            return false;
        return ((Boolean) super.get (index)).booleanValue ();
    }

    public boolean containsKey (String key)
    {
        return super.containsKey (key);
    }
}
