package de.alvifen.balance.CostHierarchy.XMLClasses;

/**
 * Position and size of a node in the hierarchy tree, all as primitive ints, so none is ever null.
 * This interface does not fix their units or origin.
 */
public interface CostHierarchyTreePropertiesC {


    /**
     * Gets the value of the width property.
     * 
     */
    public int getWidth();

    /**
     * Sets the value of the width property.
     * 
     */
    public void setWidth(int value);

    /**
     * Gets the value of the height property.
     * 
     */
    public int getHeight();

    /**
     * Sets the value of the height property.
     * 
     */
    public void setHeight(int value);

    /**
     * Gets the value of the y property.
     * 
     */
    public int getY();

    /**
     * Sets the value of the y property.
     * 
     */
    public void setY(int value);

    /**
     * Gets the value of the x property.
     * 
     */
    public int getX();

    /**
     * Sets the value of the x property.
     * 
     */
    public void setX(int value);

}
