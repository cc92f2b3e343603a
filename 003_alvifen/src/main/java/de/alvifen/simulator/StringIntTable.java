/*
 * Maps String keys to int values stored as Integer objects; get returns -1 for a missing key, so a
 * stored -1 looks like a missing one.
 */
package de.alvifen.simulator;

import java.util.Hashtable;

	public class StringIntTable extends Hashtable
	{

		public StringIntTable()
		{
		}

		public void put(String key, int value)
		{
			super.put(key, new Integer(value));
		}

		public int get(String key)
		{
			if (!containsKey(key)) return -1;
			return ((Integer) super.get(key)).intValue();
		}

		public boolean containsKey(String key)
		{
			return super.containsKey(key);
		}

	}
