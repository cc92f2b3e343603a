/*
 * Joins javax.xml.bind.Element with KeyValuesC's list accessor, adding no members.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses;

import javax.xml.bind.Element;

public interface ChildListKeyValues
    extends Element, KeyValuesC
{


}
