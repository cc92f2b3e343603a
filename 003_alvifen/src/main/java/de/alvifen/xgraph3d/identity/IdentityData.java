package de.alvifen.xgraph3d.identity;

/**
 * Description:	Class to setup Objects in xgraph3d.
 *		<p>
 *		Identity<br/>
 *		The Identity of an Object depends on its type,
 *		its name, which is given in creation or later,
 *		its ID-number which is kept in a counter
 *		which is incremented at every creation.
 *	.
 */
public class IdentityData implements IdentityIfc
{
    /**
     * the name of the Element.
     */
    private String myName = null;

    /**
     * the individual number of the Element is created in
	 * IdentityControl, any element has its
	 * unique IDNumber from IdentityControl but never
	 * set it himself.
     */
    private int myIDNumber = -1;

    /** the type of the Element.
     */
    private String myType = "None";


    /**
     * private empty constructor, an identity always needs
     * number, name and type.
     */
    private IdentityData()
    {
    }


    /**
     * Creates a new Identity for an object.
     *
     * @param  newIDNumber, the individual number.
     *
     * @param  newName, the newName which is to create.
     *
     * @param  newType, the Type of the object which is to create.
     */
    public IdentityData(int newIDNumber, String newName, String newType)
    {
        // The number comes from the counter in IdentityControl and has no setter, so it stays
        // fixed for the identity's lifetime.
        myIDNumber = newIDNumber;
        myName = newName;
        myType = newType;
    }

    /**
     *
     * Returns its name.
     *
     * @param none.
     *
     * @return      The name as text.
     */
    public String getName()
    {
        return myName;
    }


    /**
     * Sets the name, checked by IdentityControl.
     *
     * @param nameToSet,  the name of the
     			new object.
     *
     * @return none.
     */
    public void setName(String nameToSet)
    {
        // The name is made unique among registered objects of the same type, so the stored name
        // may differ from nameToSet, e.g. "Ball" may become "Ball1".
        myName = IdentityControl.checkName(nameToSet, myType);
    }


    /**
     * Gets the individual number.
     *
     * @param none.
     *
     * @return The individual number.
     */
    public int getIDNumber()
    {
        return myIDNumber;
    }


    /**
     * Gets the identity type.
     *
     * @param none.
     *
     * @return The identity type.
     */
    public String getType()
    {
        return myType;
    }

    /**
     * Returns the identity data as string.
     *
     * @return The identity as string.
     */
    public String getIdentityToString()
    {
        // in this case we want no more than the data,
        // so return null
        return null;
    }


    /**
     * Returns the identity data as string.
     *
     * @return The identity as string.
     */
    public String toString()
    {
        // For number 3, name "Ball" and type SharedObject this gives "IDNumber:3, Name:Ball,
        // Typ:SharedObject; ". A null name prints as "null".
        String out = new StringBuffer("IDNumber:").append(myIDNumber).append(", ").
                    append("Name:").append(myName).append(", ").
	    			append("Typ:").append(myType).append("; ").toString();

        return out;
    }

}
