/*
 * Joins javax.xml.bind.Element with CostHierarchyTreeDataType's two child-list properties, adding
 * nothing.
 */
package de.alvifen.balance.CostHierarchy.XMLClasses;

import javax.xml.bind.Element;

public interface CostHierarchyTreeData
    extends Element, CostHierarchyTreeDataType
{


}
