/*
 * Contract for nodes of a window tree: access to content, a parent link, adding and removing
 * children by direction, and a leaf test.
 */
package de.alvifen.gui.windows.manager;

public interface WindowNodeIfc {


	public Object getContent();
	public void setParentNode(WindowNodeIfc parent);
	public void removeChildNodes();
	public void removeChildNode(WindowNodeIfc child);
	public void addChildNode(WindowNodeIfc child,int dir);
	public WindowNodeIfc getParentNode();
	public boolean isLeaf();

}
