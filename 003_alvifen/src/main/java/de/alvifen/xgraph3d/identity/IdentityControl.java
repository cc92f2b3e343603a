package de.alvifen.xgraph3d.identity;

import de.alvifen.interfaces.SfxDebugIfc;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;

/**
 * Description:	Class to control Objects which were created in
 * -	Viewer and their assistant classes which are linked to xgraph3d.
 *		<p>
 *		Identity<br/>
 *		The Identity of an Object depends on its type,
 *		its name, which is given in creation or later,
 *		its ID-number which is kept in a counter
 *		which is incremented at every creation.
 *	.
 */
public class IdentityControl implements SfxDebugIfc
{
	/**
	 * the debug-level to set all new elements which of
	 * IdentityControl itself, however, IdentityControl
	 * is static. So the debugLevel is set for all
	 * instances, however, interfered methods still can use
	 * their own debug flag.
	 */
	private static boolean debugClass = false;
 	/**
 	 * The row of debug informations. The higher it is
	 * the more verbose is the output.
 	 * the debug-level is static. So the debugLevel is
	 * set for all instances, however, interfered methods
	 * still can use their own debug flag.
 	 */
	protected static int debugLevel = 0;
    /**
     * the own debug flag, override the debug if set local.
     */
	protected boolean debug = false;
    /**
     * the individual serial number for a viewer
     */
    private static int elementIDNumber = 0;
    /**
     * the objectList of all ever created Identities of
     * Alvifen-View-Objects and their assistant objects.
     */
	private static Hashtable objectList = new Hashtable();
    
	
	public static void setDebugClass(boolean status) 
	{
		debugClass = status;
	}

	public static boolean getDebugClass() {
		return debugClass;
	}

    public static void setDebugLevel(int level) 
    {
    	debugLevel = level;
    }

    public static int getDebugLevel() 
    {
        return debugLevel;
    }

	
	public void setDebug(boolean status) 
    {
    	debug = status;
    }

    public boolean getDebug() 
    {
        return debug;
    }
    
    
    /**
     * private empty constructor. The class is a control class, 
     * there is one interface for it with static methodes
     */
    private IdentityControl() 
    {
		// The instance flag only copies debugClass as it is at construction; later setDebugClass
		// calls do not reach existing instances.
		if (debugClass)
		{
		    debug = true;
		}
    }

    
    /**
     * Creates a new Identity for an object. 
     * The name has to be different from all others.
     *
     * @param  newObject, the object to compare.
     *
     * @param  newName, the newName which is to create.
     *
     * @param  newType, the Type of the object which is to create.
     *
     * @return      The created <code>IdentityData</code>.
     */
    public static IdentityData newIdentity(
				Object newObject, 
				String newName, 
				String newType)
    {
        // The name is made unique before the object is registered, so the new object is never
        // compared with itself.
        String identName = checkName(newName, newType);
        // Post-increment: the first identity gets 0, and numbers are never handed out twice, not
        // even after removeObject.
        IdentityData newIdent = new IdentityData(
				elementIDNumber++, identName, newType);

        // The result is ignored; registering the same object again replaces its earlier identity
        // in the list.
        addNewObject(newObject, newIdent);

        return newIdent;
    }


    /**
     * Adds a new Objekt to the Objektlist with
     * the Object's Identity
     *
     * @param  newObject, the object to compare.
     *
     * @param  myIdent, the Identity of the object.
     *
     * @return      True if the object was not yet in the list.
     */
    private static boolean addNewObject(Object newObject, IdentityData myIdent)
	{
		boolean ret = false;

	    // Hashtable rejects null keys, so a null object still gets an identity but is never
	    // registered.
	    if(newObject != (Object)null)
	    {
			Object tmpObj = objectList.put(
					newObject, myIdent );

			if (tmpObj == null)
			{
			    ret = true;
			}
			else
			{
			    ret = false;
			}
        }

		return ret;
	}



    /**
     * Removes an Objekt out of the Objektlist
     *
     * @param  remObj, the object to remove.
     *
     * @return      True if the object was removed
     			false if it not in the list
     */
    public static boolean removeObject(Object remObj)
	{
		boolean ret = false;

		// Guards Hashtable against a null key; an object that is not registered also yields false.
		if (remObj != null)
		{
			if( objectList.containsKey(remObj) )
			{
				Object tmpIdent = objectList.remove(remObj);
				if(tmpIdent!=null)
				{
					ret = true;
				}
				else
				{
					ret = false;
				}
			}
		}
		return ret;
	}


    /**
     * Check if a name can be given to an object. 
     * The name has to be different from all others.
     * If not change name the name in the way, perhaps
     * took the name on a 3D-icon. So when reading in
     * a file the 3D-icons got the same names which
     * were kept when creating or changing in the viewer.
     *
     * @param  chkName, the newName which is to check.
     *
     * @param  chkType, the Type of the object 
     			which is to check.
     *
     * @return      The checked name.
     */
    public static String checkName(String chkName, String chkType)
	{
        boolean nameFound = true;
        String tmpName = chkName;
		int nameCount = 0;

        // Each rename restarts the scan from the first entry, because the new name may match an
        // entry already passed. Only entries of the same type count, so equal names under
        // different types are kept.
        while(nameFound)
        {
	        nameFound = false;

        	    Enumeration e = objectList.keys();

    	        while( (e.hasMoreElements())&&(!nameFound) ) 
			    {
					IdentityIfc tmpIdentity = ((IdentityIfc)e.nextElement());

                	if ( Objects.equals(tmpIdentity.getName(), tmpName)&&
						 Objects.equals(tmpIdentity.getType(), chkType) )
					{
						nameFound = true;
						nameCount++;
						// The counter is appended to the original name, not to the last try: with
						// "Ball" and "Ball1" taken the result is "Ball2", never "Ball12". A null
						// name that is taken becomes "null1".
						tmpName = new StringBuffer(String.valueOf(chkName)).
								append(nameCount).toString();
					}
        	    }
        }

		return tmpName;
    }


    /**
     * Gets the Name of the Identity of a object
     *
     * @param  idNumber, the idNumber of the object
     			which is to serach.
     *
     * @return      The name of the object.
     */
    public static String getName(int idNumber)
	{
        boolean idFound = false;
		String ret = null;

	        // Linear scan over all registered identities; null when no identity has this number.
	        Enumeration e = objectList.elements();

	        while( (e.hasMoreElements()) &&
				   (!idFound) )
	        {
				IdentityData tmpIdentity = ((IdentityData)e.nextElement());

	            if ( tmpIdentity.getIDNumber() == idNumber)
				{
					idFound = true;
					ret = tmpIdentity.getName();
				}
	        }

		return ret;
    }


    /**
     * Gets the IDNumber of the Identity of a object
     *
     * @param  name, the name of the object
     			which is to serach for the IDNumber.
     *
     * @return      The IDNumber of the object.
     */
    public static int getIDNumber(String name)
	{
        boolean nameFound = false;
		int ret = -1;

	        // The type is ignored, so if several types share the name, whichever the Hashtable
	        // enumerates first wins. -1 means not found.
	        Enumeration e =  objectList.elements();

	        while( (e.hasMoreElements()) &&
				   (!nameFound) )
	        {
				IdentityData tmpIdentity = ((IdentityData)e.nextElement());
	            if ( Objects.equals(tmpIdentity.getName(), name))
				{
					nameFound = true;
					ret = tmpIdentity.getIDNumber();
				}
	        }

		return ret;
    }


}
