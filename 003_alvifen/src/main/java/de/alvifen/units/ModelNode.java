package de.alvifen.units;

import de.alvifen.gui.tree.SfxTreeNode;
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.simulator.Model;
import de.alvifen.xml.XMLHandler;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
* The abstract ModelNode builds the model tree. 
 *
**/
public abstract class ModelNode  extends Unit implements SfxTreeNode {

	protected ModelNode parent;
	/**
	 * Holds structural children and, while shown, the temporary units too.
	 */
	protected LinkedList childs;
	protected TemporaryUnit temporaryUnit;
	/**
	 * Every unit currently held; temporaryUnit is only the last one added.
	 */
	protected LinkedList temporaryUnits;
	protected boolean showTemporaryUnit = false; // the default
	/**
	 * Bound to the static model when the node is created.
	 */
	protected Model model = Model.model;
	protected Object geoObject = null;
	
	
	public ModelNode()	{	
	  childs = new LinkedList();
	  temporaryUnits = new LinkedList();
	}
		
	/**
	 * @see SfxTreeNode#getParent()
	 */
	public TreeNode getParent()	{
		return parent;
	}

	/**
	 * @see SfxTreeNode#getChildCount()
	 */
	public int getChildCount()	{
		return childs.size();
	}
	
	/**
	 * @see SfxTreeNode#getAllowsChildren()
	 */
	public boolean getAllowsChildren()	{
		return true;
	}

	/**
	 * @see SfxTreeNode#getChildAt(int)
	 */
	public TreeNode getChildAt(int i)	{
		return (ModelNode)childs.get(i);
	}

	/**
	 * @see SfxTreeNode#isLeaf()
	 */
	public boolean isLeaf()	{
	  if (childs.size() == 0) return true;
	    else return false;
	}

	/**
	 * @see SfxTreeNode#children()
	 */
	public Enumeration children()	{
		// Copy, so the enumeration is unaffected by later changes to childs.
		Vector v = new Vector();
		for (Iterator it = childs.iterator(); it.hasNext();)	{
			v.add(it.next());
		}
		return v.elements();
	}
	
	/**
	 * @see SfxTreeNode#getIndex(TreeNode)
	 */	
	public int getIndex(TreeNode n)	{
		return childs.indexOf(n);
	}
	
	/**
	 * @see SfxTreeNode#getContent()
	 */
	public Object getContent()	{
		return this;
	}
	
	/**
	 * @see SfxTreeNode#getType()
	 */
	public Class getType()	{
		return getType(getClass());
	}			
	// methods
	/**
	* adds TemporaryUnit to list and into tree
	*/
	public void addTemporaryUnit(TemporaryUnit tu)	{
		if (showTemporaryUnit) {
		    addChild(tu);
		    // Index is looked up after the add so the tree event names the new position.
		    model.nodesWereInserted(this, new int[]{getChildIndex(tu)});
    	}
		temporaryUnits.add(tu);
		// for compability reasons!
		temporaryUnit = tu;	
	}
	
	/**
	* removes last TemporaryUnit from list and tree (deprecated)
	*/
	public void removeTemporaryUnit()	{
		if (temporaryUnit != null) {
		    removeChild(temporaryUnit);
		    model.nodeStructureChanged(this);
		}
		// for compability reasons!
		temporaryUnit = null;
	}

	/**
	* removes TemporaryUnit from list and tree
	*/
	public void removeTemporaryUnit(TemporaryUnit tu)	{
		// The tree is only touched while temporaryUnit is set, and that field is not reset here,
		// so getTemporaryUnit may still return tu.
		if (temporaryUnit != null) {
		    removeChild(tu);
		    model.nodeStructureChanged(this);
		}
		temporaryUnits.remove(tu);
	}	
		
	/**
	* removes all TemporaryUnit from list and tree
	*/
	public void removeAllTemporaryUnits()	{
		for (Iterator it = temporaryUnits.iterator(); it.hasNext();)
		{
			
			TemporaryUnit tu = (TemporaryUnit)it.next();
			removeChild(tu);
		}
		// Tree children are removed without notifying the model.
		temporaryUnit = null;
		temporaryUnits = new LinkedList(); // better remove it from tree or remove ModelNodes from this
	}	
	
	/**
	* gets last added TemporaryUnit from list and tree (deprecated)
	*/
	public TemporaryUnit getTemporaryUnit()	{
		return temporaryUnit;
	}
	
	/**
	* gets TemporaryUnit from list by index
	*/
	public TemporaryUnit getTemporaryUnit(int i)	{
		// Index follows arrival order; throws when out of range.
		return (TemporaryUnit)temporaryUnits.get(i);
	}
	
	/**
	 * returns if a given node is child of that node
	**/
	public boolean isChild(ModelNode pu)	{
		// True for any descendant, not only direct children; false for this node itself.
		if (pu.parent == this) return true;
		else if (pu.parent == null) return false;
		else return isChild(pu.parent);
	}
		
	/**
	 * deletes a child node
	**/
	public void removeChild(ModelNode child)	{
		childs.remove(child);
	}

	/**
	 * adds a child node
	**/
	public void addChild(ModelNode child)	{
		childs.add(child);
		child.parent = this;
	}
	
	/**
	 * list of all child nodes
	**/
	public LinkedList getChilds()	{
		return childs;
	}
	
	/**
	 * get child by index
	**/
	public ModelNode getChild(int i)	{
		return (ModelNode)childs.get(i);
	}
	
	/**
	 * returns index of child node
	**/
	public int getChildIndex(ModelNode n)	{
		return childs.indexOf(n);
	}
	
	/**
	 * sets whether TemporaryUnit descendants are shown in tree or not.
	**/
	public void setShowTemporaryUnit(boolean s)	{
		// Tree children change only when at least one unit was ever held; the flag is stored
		// either way.
		if (temporaryUnit != null) {
    		if (s) {
    			for (Iterator it = temporaryUnits.iterator(); it.hasNext();)
    			{
    				
    				addChild((ModelNode)it.next());
    			}    			
    		}
    		else {
    			for (Iterator it = temporaryUnits.iterator(); it.hasNext();)
    			{
    				
    				removeChild((ModelNode)it.next());
    			}    			
    		}
		}
		showTemporaryUnit = s;
		model.nodeStructureChanged(this);    
	}
	
	/**
	 * @return if TemporaryUnit descendants are shown in tree or not
	**/
	public boolean getShowTemporaryUnit()	{
		return showTemporaryUnit;
	}
	
	/**
	 * @return X-Graph specific Object
	**/	
	public Object getXGraphObject()	{
		return geoObject;
	}

	/**
	 * set X-Graph specific Object
	**/
	public void setXGraphObject(Object o)	{
		geoObject = o;
	}
	
	/**
	* return Model object
	**/
	public Model getModel()	{
		return model;
	}
	
	public void XMLDOMout(Document doc, Element elem)	{
		// Writes children(), so temporary units are saved only while shown.
		System.err.print("PermanentUnit::XMLDOMout ");
		System.err.println(this);
		attributeManager.XMLDOMout(doc, elem);
		// put out childs if shown
		Element childs = doc.createElement("children");
		for (Enumeration en = children(); en.hasMoreElements();)	{
		    ModelNode pu = (ModelNode)en.nextElement();
		    Element Celement = doc.createElement("unit");
		    Celement.setAttribute("type", pu.getClass().getName());
			Celement.setAttribute("identity", pu.getIdentity());
		    pu.XMLDOMout(doc, Celement);
		    childs.appendChild(Celement);
		}
		elem.appendChild(childs);
	}

	
	public void XMLDOMin(Document doc, Element elem)	{
		attributeManager.XMLDOMin(doc, elem);
		// Requires a children element; otherwise item(0) is null and this call throws.
		Element childs = (Element)elem.getElementsByTagName("children").item(0);
		// Searches all descendants, so nested units of deeper levels are listed too; the
		// parentUnit test skips them.
		NodeList unitList = childs.getElementsByTagName("unit");
		for (int i=0; i < unitList.getLength();i++) {
		    Element unitElement = (Element)unitList.item(i);
		    String className = unitElement.getAttribute("type");
		    System.out.println("ClassName " + className);
		    Element par = (Element)unitElement.getElementsByTagName("parentUnit").item(0);
		    String parNa = XMLHandler.getTextFromNode(par);
		    // only direct children of this node are created here
		    if (parNa.equals(getIdentity())) {
			    try {
			        // Needs a public no-argument constructor; any failure is printed and the next
			        // unit is still read.
			        ModelNode unitInstance = (ModelNode)(Class.forName(className)).newInstance();
			        System.out.println("Unit " + unitInstance);
			        String ident = unitElement.getAttributeNode("identity").getValue();
			        System.out.println("Identity " + ident);
			        unitInstance.setIdentity(ident);
			        System.out.println(unitInstance);
			        // add to model and attach to this node
    		        model.addNode(unitInstance);
    		        // Attached before reading its own XML so its children can find it as parent.
    		        model.addNode(this, unitInstance);
			        unitInstance.XMLDOMin(doc, unitElement);
	            }
	            catch (Exception e) {
	                e.printStackTrace();
	            }   
            }
		}
	}		
	public static String description()	{
		StringBuffer b = new StringBuffer("The abstract ModelNode builds the model tree. <br><br>See also: "); 
		b.append(SfxHtmlPanel.addDocHyperlink(ModelNode.class));
		return b.toString();
	}	
}
