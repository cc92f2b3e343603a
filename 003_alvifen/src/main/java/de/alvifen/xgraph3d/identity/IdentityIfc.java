package de.alvifen.xgraph3d.identity;

/**
 * Description:	Interface to an Class to create a Card
 *              with all usefull informations about the
 *              derived object.
 */
public interface IdentityIfc
{
	/**
	 * Interface fields are implicitly public static final; these strings are the types within
	 * which IdentityControl keeps names unique.
	 */
	static String VIEW = "View";
	static String SPACE = "Space";
	static String WORLD = "World";
	static String LAND = "Land";
	static String ENVIRONMENT = "Environment";
	static String GEOOBJECT = "GeoObject";
	static String LINK = "Link";
	static String SHAREDOBJECT = "SharedObject";
	static String SHAREDVRML = "SharedVRML";


	public String getName();

	public void setName(String name);

	public int getIDNumber();

	public String getType();

	public String getIdentityToString();

}
