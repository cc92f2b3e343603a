/*
 * Hashtable taking int keys, boxed to Integer on put and get. A missing key yields null.
 */
package de.alvifen.util;

import java.util.Hashtable;

public class IntHashtable extends Hashtable {
    public IntHashtable ()
    {
        super ();
    }

    public void put (int key, Object content)
    {
        super.put (new Integer (key), content);
    }

    public Object get (int index)
    {
        return super.get (new Integer (index));
    }
}
