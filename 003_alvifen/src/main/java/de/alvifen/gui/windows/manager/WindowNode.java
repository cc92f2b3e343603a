/*
 * An inner node of a window layout tree that splits its area in one direction and holds child
 * nodes placed by a direction value. addChildNode places a child and then points the child's
 * parent link back to this node, so the tree can be walked both down and up. Each node takes a
 * sequence id from a counter shared by all instances.
 */
package de.alvifen.gui.windows.manager;

import javax.swing.JComponent;

public class WindowNode extends SplitWindow implements WindowNodeIfc{
	protected static WindowManager wm=WindowManager.wm;
	protected int id;
	/**
	 * direction is fixed at construction and returned by getPosition; lastLocation is only stored
	 * by setLast and read back by getLast.
	 */
	protected int direction,lastLocation;
	protected String name;
	protected WindowNodeIfc parent;
	private static int nr=0;

	public WindowNode(int dir){
		super(dir);
		direction=dir;
		this.setOneTouchExpandable(true);
		// The id is the counter's value before the increment, so the first node gets 0 and the
		// next one gets 1.
		this.id=nr++;

	}
	public Object getContent(){
		return this;
	}
	public void setParentNode(WindowNodeIfc w){
		parent=w;
	}
	public void removeChildNodes(){
		this.removeAll();

	}
	public void removeChildNode(WindowNodeIfc child){
		// The cast means a child that is not a JComponent throws ClassCastException.
		this.remove((JComponent)child);
	}
	public void addChildNode(WindowNodeIfc child,int dir){
		this.setSplitComponent((JComponent)child,dir);
		// The parent link is set after the child is placed, so getParentNode on the child then
		// returns this node.
		child.setParentNode(this);
		this.repaint();

	}
	public WindowNodeIfc getChildNode(int dir){
		return (WindowNodeIfc)this.getSplitComponent(dir);
	}
	public WindowNodeIfc getParentNode(){
		return parent;
	}
	public boolean isLeaf(){
		return false;
	}
	public int getPosition(){
		return direction;
	}
	public void setLast(int v){
		lastLocation=v;
	}
	public int getLast(){
		return lastLocation;
	}
}
