/*
 * Maps String keys to boolean values stored as Boolean objects; get returns false for a missing
 * key, so missing and false look alike.
 */
package de.alvifen.simulator;

import java.util.Hashtable;

	public class StringBooleanTable extends Hashtable
	{

		public StringBooleanTable()
		{
		}

		public void put(String key, boolean value)
		{
			super.put(key, new Boolean(value));
		}

		public boolean get(String key)
		{
			if (!containsKey(key)) return false;
			return ((Boolean) super.get(key)).booleanValue();
		}

		public boolean containsKey(String key)
		{
			return super.containsKey(key);
		}

	}
