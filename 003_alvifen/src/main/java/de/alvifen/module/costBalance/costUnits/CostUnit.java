package de.alvifen.module.costBalance.costUnits;

import de.alvifen.balance.editor.CostUnitAttributeChangedListener;
import de.alvifen.balance.expandedJgraph.CostGraphCell;
import de.alvifen.gui.tree.SfxTreeNode;
import de.alvifen.util.attribute.Attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

/**
 * progr. Vorgehen:
 *  1. alle Bausteine sind von CostUnit abgeleitet
 *  
 */

public class CostUnit extends CostUnitBasic implements SfxTreeNode 
{
	/** Tabelle aller CostUnits nach UniqueID */
	public static Hashtable costUnitsTable = new Hashtable();

	/** Sollte diese Unit berechnet werden ? */
	protected boolean calculateThis = true;

	/** verbundene Graphzelle */
	protected CostGraphCell sister = null;
	
	/** Eltern-Unit */
	protected CostUnit parent;
	/** statisches Diagramm, wird extra erzeugt und angezeigt */
	protected JFreeChart staticLinkedChart = null;
	/** statischer Dataset */
	protected DefaultPieDataset staticLinkedDataset = null;
	/** dynamisches Diagramm, das sich bei Berechnung ändert */
	protected JFreeChart dynamicLinkedChart = null;
	/** dynamischer Dataset */
	protected DefaultPieDataset dynamicLinkedDataset = null;
	
	/** Kinder-Units */
	protected LinkedList childs;

	/** Position und Größe */
	protected int posX = 10, posY = 10, width = 10, height = 10;
	
	/** Liste mit CostUnitAttributeChangedListener */
	protected LinkedList costUnitAttributeChangedListener;
	
	/** enthält verwendete Working Plans */
	protected ArrayList usedWorkingPlans = null;

	/** AttributeTable Variables */
	public static Attribute[] attribute =
	{
			new Attribute("Berechnen", "calculateThis", "Basic", Boolean.TYPE, 2),
			new Attribute("PosX", "posX", "GraphCell", Integer.TYPE, 4),
			new Attribute("PosY", "posY", "GraphCell", Integer.TYPE, 4),
			new Attribute("Width", "width", "GraphCell", Integer.TYPE, 4),
			new Attribute("Height", "height", "GraphCell", Integer.TYPE, 4)
	};

	/** Konstruktor */
	public CostUnit()
	{
		childs = new LinkedList();
		
		// This runs after the CostUnitBasic constructor has assigned the id. The unit is
		// registered under that id and is never removed in this class. setUniqueId does not re-key
		// the entry, so a lookup still finds the unit under its old id.
		costUnitsTable.put(new Integer(getUniqueId()), this);
	}

	/**  set & get Name */
	public void setName(String Name)
	{
		this.name = Name;
		notifyListenerCostUnitAttributeChanged(this);
	}
	
	public String getName()
	{
		// Returns the raw field, so it is null until setName is called. Because this override is
		// what the CostUnitBasic constructor calls, the class-and-id fallback is not used for
		// CostUnit subclasses.
		return name;
	}

	/** liefert den Namen der CostUnit */
	public String toString()
	{
		// Can return null for the same reason as getName.
		return name;
	}

	/** Navigate TREE Methods **/
	/** get parent cost unit of a cost unit */
	public TreeNode getParent()
	{	
		return this.parent;
	}

	/** get child cost unit count of a cost unit */
	public int getChildCount()
	{
		return childs.size();
	}

	public boolean getAllowsChildren()
	{
		return true;
	}

	public TreeNode getChildAt(int i)
	{
		return (CostUnit) childs.get(i);
	}

	public boolean isLeaf()
	{
		if (childs.size() == 0)
			return true;
		else
			return false;
	}
	/**
	 * Copies the children into a Vector, so the enumeration is a snapshot that later changes to
	 * childs do not affect.
	 */
	public Enumeration children()
	{
		//LinkedList with all childs
		LinkedList unitVector = this.childs;
		//Get Iterator
		Iterator it = unitVector.iterator();

		//Hold a new Vector with all childs
		Vector v = new Vector();
		while (it.hasNext())
		{
			v.add(it.next());

		}
		//Get ElementsIterator
		return v.elements();

	}

	public int getIndex(TreeNode n)
	{
		return childs.indexOf(n);
	}

	public Object getContent()
	{
		return this;
	}

	/**
	 * Walks up cU's parent chain and is true if this is any ancestor, not just the direct parent.
	 * cU itself does not count. A cycle in the parent links would recurse without end.
	 */
	public boolean isChild(CostUnit cU)
	{
		if (cU.parent == this)
		{
			return true;
		}
		else if (cU.parent == null)
		{
			return false;
		}
		else
		{
			return isChild(cU.parent);
		}
	}
	/**
	 * Entfernt eine Kind-Einheit aus der Eltern-Einheit
	 * @param cU
	 */
	public void removeChild(CostUnit cU)
	{
		// The removed child's parent field is left pointing at this unit.
		childs.remove(cU);
	}
	/**
	 * Fügt eine child Unit hinzu.
	 * @param child
	 */
	public void addChild(CostUnit child)
	{
		// There is no duplicate check, and the child is not removed from a previous parent's list,
		// so it can appear in two lists.
		childs.add(child);
		child.parent = this;
	}
	/**
	 * Liefert die child Units als Liste.
	 * @return Liste der Kindelemente
	 */
	public LinkedList getChilds()
	{
		// Returns the live list; changes made through it bypass the parent update done in
		// addChild.
		return childs;
	}
	/**
	 * Liefert die child Unit am Index i.
	 * @return Kindelement
	 */
	public CostUnit getChild(int i)
	{
		return (CostUnit) childs.get(i);
	}

	public static CostUnit getUnitById(int id)
	{
		// Returns null for an id that was never registered.
		return (CostUnit) costUnitsTable.get(new Integer(id));
	}

	public static int size()
	{
		return costUnitsTable.size();
	}

	/**	Anwendungsgebiet des Bausteins	 */
	public static String description()
	{
		return "Von der <b>Kostenunit (CostUnit)</b> sind die anderen Kostenspezifischen Units abgeleitet." +
		"Sie kann nicht in den CostBalanceEditor eingefügt werden." +
		"<br><br>";
	}
	public Class getType()
	{
		return this.getClass();
	}
	
	/**
	 * liefert <code>sister</code>,
	 * die mit der CostUnit verbundene Graphzelle
	 * @return sister
	 */
	public CostGraphCell getSister()
	{
		return sister;
	}

	/**
	 * setzt <code>sister</code>,
	 * 	 die mit der CostUnit verbundene Graphzelle 
	 * @param aSister
	 */
	public void setSister(CostGraphCell aSister)
	{
		this.sister = aSister;
	}
	/**
	 * liefert <code>staticLinkedChart</code>
	 * @return staticLinkedChart
	 */
	public JFreeChart getStaticLinkedChart()
	{
		return staticLinkedChart;
	}

	/**
	 * setzt <code>staticLinkedChart</code>
	 * @param aStaticLinkedChart
	 */
	public void setStaticLinkedChart(JFreeChart aStaticLinkedChart)
	{
		this.staticLinkedChart = aStaticLinkedChart;
	}

	/**
	 * liefert <code>staticLinkedDataset</code>
	 * @return staticLinkedDataset
	 */
	public DefaultPieDataset getStaticLinkedDataset()
	{
		return staticLinkedDataset;
	}

	/**
	 * setzt <code>staticLinkedDataset</code>
	 * @param aStaticLinkedDataset
	 */
	public void setStaticLinkedDataset(DefaultPieDataset aStaticLinkedDataset)
	{
		this.staticLinkedDataset = aStaticLinkedDataset;
	}

	/**
	 * liefert <code>dynamicLinkedChart</code>
	 * @return dynamicLinkedChart
	 */
	public JFreeChart getDynamicLinkedChart()
	{
		return dynamicLinkedChart;
	}

	/**
	 * setzt <code>dynamicLinkedChart</code>
	 * @param aDynamicLinkedChart
	 */
	public void setDynamicLinkedChart(JFreeChart aDynamicLinkedChart)
	{
		this.dynamicLinkedChart = aDynamicLinkedChart;
	}

	/**
	 * liefert <code>dynamicLinkedDataset</code>
	 * @return dynamicLinkedDataset
	 */
	public DefaultPieDataset getDynamicLinkedDataset()
	{
		return dynamicLinkedDataset;
	}

	/**
	 * setzt <code>dynamicLinkedDataset</code>
	 * @param aDynamicLinkedDataset
	 */
	public void setDynamicLinkedDataset(DefaultPieDataset aDynamicLinkedDataset)
	{
		this.dynamicLinkedDataset = aDynamicLinkedDataset;
	}

	/**
	 * liefert <code>calculateThis</code>
	 * @return calculateThis
	 */
	public boolean getCalculateThis()
	{
		return calculateThis;
	}

	/**
	 * setzt <code>calculateThis</code>
	 * @param bCalculateThis
	 */
	public void setCalculateThis(boolean bCalculateThis)
	{
		this.calculateThis = bCalculateThis;
		notifyListenerCostUnitAttributeChanged(this);
	}

	/**
	 * liefert <code>posX</code>
	 * @return posX
	 */
	public int getPosX()
	{
		return posX;
	}

	/**
	 * setzt <code>posX</code>
	 * @param aPosX
	 */
	public void setPosX(int aPosX)
	{
		// Position and size setters do not notify listeners.
		this.posX = aPosX;
	}

	/**
	 * liefert <code>posY</code>
	 * @return posY
	 */
	public int getPosY()
	{
		return posY;
	}

	/**
	 * setzt <code>posY</code>
	 * @param aPosY
	 */
	public void setPosY(int aPosY)
	{
		this.posY = aPosY;
	}

	/**
	 * liefert <code>width</code>
	 * @return width
	 */
	public int getWidth()
	{
		return width;
	}

	/**
	 * setzt <code>width</code>
	 * @param aWidth
	 */
	public void setWidth(int aWidth)
	{
		this.width = aWidth;
	}

	/**
	 * liefert <code>height</code>
	 * @return height
	 */
	public int getHeight()
	{
		return height;
	}

	/**
	 * setzt <code>height</code>
	 * @param aHeight
	 */
	public void setHeight(int aHeight)
	{
		this.height = aHeight;
	}

	/**
	 * liefert <code>usedWorkingPlans</code>
	 * @return usedWorkingPlans
	 */
	public ArrayList getUsedWorkingPlans()
	{
		return usedWorkingPlans;
	}

	/**
	 * setzt <code>usedWorkingPlans</code>
	 * @param aUsedWorkingPlans
	 */
	public void setUsedWorkingPlans(ArrayList aUsedWorkingPlans)
	{
		this.usedWorkingPlans = aUsedWorkingPlans;
	}
	
	// Methoden für die Verwaltung von CostUnitAttributeChangedListener

	/**
	 * Fügt einen CostUnitAttributeChangedListener hinzu.
	 * @param cUACListener
	 */
	public void addCostUnitAttributeChangedListener(CostUnitAttributeChangedListener cUACListener)
	{
		// The list is created lazily. Adding the same listener twice makes it receive each
		// notification twice.
		if (costUnitAttributeChangedListener == null)
		{
			costUnitAttributeChangedListener = new LinkedList();
		}
		costUnitAttributeChangedListener.add(cUACListener);
	}
	
	/**
	 * Entfernt einen CostUnitAttributeChangedListener.
	 * @param cUACListener
	 */
	public void removeCostUnitAttributeChangedListener(CostUnitAttributeChangedListener cUACListener)
	{
		if (costUnitAttributeChangedListener != null)
		{
			this.costUnitAttributeChangedListener.remove(cUACListener);
		}
	}
	
	/**
	 * Benachrichtigt alle CostUnitAttributeChangedListener.
	 * @param cU Die CostUnit, für die das CostUnitAttributeChanged-Event aufgetreten ist
	 */
	public void notifyListenerCostUnitAttributeChanged(CostUnit cU)
	{
		// With no listener ever added, nothing happens. A listener that adds or removes listeners
		// during this loop causes a ConcurrentModificationException from the LinkedList iterator.
		if (costUnitAttributeChangedListener != null)
		{
			Iterator it = costUnitAttributeChangedListener.iterator();
			while (it.hasNext())
			{
				CostUnitAttributeChangedListener cUACListener = (CostUnitAttributeChangedListener) it.next();
				cUACListener.costUnitAttributeChanged(cU);
			}
		}
	}
}
