/*
 * Hashtable from String keys to boxed ints. The typed get returns -1 for an absent key, which
 * looks the same as a stored -1 unless containsKey is checked first.
 */
package de.alvifen.util;

import java.util.Hashtable;

public class StringIntTable extends Hashtable {

    public StringIntTable ()
    {
        super ();
    }

    public void put (String key, int content)
    {
        super.put (key, new Integer (content));
    }

    public int get (String index)
    {
        if (!containsKey (index))
            return -1;
        return ((Integer) super.get (index)).intValue ();
    }

    public boolean containsKey (String key)
    {
        return super.containsKey (key);
    }
}
