package de.alvifen.simulator;

import de.alvifen.gui.table.CellTypeListener;
import de.alvifen.gui.table.SfxTable;
import de.alvifen.units.ModelNode;
import de.alvifen.units.PermanentUnit;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.StringBooleanTable;
import de.alvifen.util.StringDoubleTable;
import de.alvifen.util.interfaces.SfxDebug;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This class hosts the network for all units. 
 * 
 * The matrix is a hash of hashes. This means the first dimension is a hashtable 
 * with permanent units. Their values are hashes which have as keys the connected units 
 * and their values hold the vector. 
 * 
 * The matrix is also available as a table model.
 */

public class Matrix extends AbstractTableModel implements CellTypeListener, SfxDebug,
ModelChangedListener
{
	// debugging true or false
	protected static boolean debug=false;

	/** The matrix, a hash of hashes */
	protected Hashtable adjacencTable;

	/** The Buffer for failed announces */
	protected Buffer failedAnnounces;

	// The visual widget
	protected SfxTable table;

	// Amount of columns
	protected int columns;

	// Pointer to the data model
	protected Model model=Model.model;

	// The scheduler
	protected de.alvifen.simulator.scheduler.Scheduler scheduler=de.alvifen.simulator.scheduler.Scheduler.scheduler;

	// The order of the units in the table
	protected Vector order=new Vector();

	/**
	 * the one and only object of this class
	 */
	public static Matrix matrix=new Matrix();

	/**
	 * Privat constructor for singleton
	 */
	private Matrix()
	{
		adjacencTable = new Hashtable(); // Create matrix
		failedAnnounces=new Buffer();
	}

	/**
	 * Creates a new (empty) matrix
	 *
	 */
	public void newMatrix()
	{
		// Replaces both tables, so links and pending failed announces are discarded.
		adjacencTable = new Hashtable(); // Create matrix
		failedAnnounces=new Buffer();

	}

	/**
	 * This method gives the identity of the next Unit according to a worker Plan and
	 * the shortest way.
	 * 
	 * @param pu String
	 * @param tu TemporaryUnit
	 * @return String
	 */
	public String getNextPermanentUnit(String pu, TemporaryUnit tu)
	{
		WorkingPlan wp = tu.getWorkingPlan();
		PermanentUnit unit=(PermanentUnit)model.getUnitByIdentity(pu);
		if(debug)
			System.out.println("Unit: "+unit);
		if(debug)
			System.out.println("WP: "+wp);

		/*
		 * Do not search through the whole list of 
		 * the working plan but only jump to next action.
		 */
		
		// Return the identity of the first destination
		Action a=wp.getAction(tu);
		
		String dest=a.getPermanentUnit().getIdentity();
				
		// If start and destination are the same 
		// jump to next
		if(pu.equals(dest))
		{
			if(!wp.hasNext(tu))
			{
				// End
				return "none";
			}
			a=wp.getNextAction(tu);
			dest=a.getPermanentUnit().getIdentity();							
		}
		
		// The shortest possible path
		LinkedList shortest = shortestPath(pu, dest);

		// If no connection exists
		if(shortest.size()<=1)
		{
			failedAnnounces.insertTop(pu);
			if(debug)
				System.out.println(pu+" Announce failed to because not reachable "+dest);
			return "none";
		}

		// The next unit
		PermanentUnit next=(PermanentUnit)model.getUnitByIdentity(shortest.get(1).toString());

		// Ask the unit asked, whom to direct the TU to
		next=next.whereToGo(unit);

		if(next==null)
		{
			failedAnnounces.insertTop(pu);
			if(debug)
				System.out.println("Announce failed to "+dest);
			return "none";
		}
		return next.getIdentity();

	}

	/**
	 * Calculates shortest Path between 2 nodes. Algorithm due to Dijkstra and Prim
	 */
	public LinkedList shortestPath(String start, String dest)
	{
		StringDoubleTable distance=new StringDoubleTable(); // Weight
		Hashtable previous=new Hashtable(); // The predecessor
		LinkedList list=new LinkedList(); // Units still to be visited
		StringBooleanTable inS=new StringBooleanTable(); // S, Already goals

		// Initialize
		distance.put(start,0.0);
						
		// Data
		list.add(start);
						
		while(! list.isEmpty())
		{
			// Get first
			String v=(String)list.removeFirst();
			if(!inS.containsKey(v))
			{
				inS.put(v,true); // Move to S
				
				// See next
				if(adjacencTable.containsKey(v))
				{
					
					Hashtable ht=(Hashtable)adjacencTable.get(v);
					Enumeration en=ht.keys();
					while(en.hasMoreElements())
					{
						String w=(String)en.nextElement();

						// Every key in the link tables must resolve to a unit, or this dereference
						// fails. unitRemoved keeps that true by dropping links to removed units.
						PermanentUnit unit=(PermanentUnit)model.getUnitByIdentity(w);
						
						// Only if unit is accessable
						if(unit.isAccessable())
						{
							double c=((Double)ht.get(w)).doubleValue(); // Weight

							// Relaxation: a unit whose distance drops is queued again, but it is
							// expanded only if it has not yet been moved into S, since nodes are
							// taken in plain FIFO order.
							if(distance.get(w)>(distance.get(v)
								+c))
							{
								distance.put(w,distance.get(v)+c);
								previous.put(w,v);
								list.add(w);
							}
						}
					}
				}
			}
		}
		
		if(!distance.containsKey(dest))
		{
			if(debug)
				System.out.println("Destination is not reachable");
			return new LinkedList(); // Empty path
		}
		
		// Create path from previous table
		LinkedList path=new LinkedList();
		
		// Start with end
		String w=dest;
				
		// Walks predecessors back from dest. For links A->B->C the path becomes [A, B, C]. When
		// start equals dest, it is just [start].
		while(previous.containsKey(w))
		{
			path.addFirst(w);
			w=(String)previous.get(w);
		}

		// Include start
		path.addFirst(w);
		
		if(debug)
			System.out.println("Path from "+start+" to "+dest+" :"+path);
		
		return path;
	}

	/**
	 * Checks whether a unit can be reached from another one
	 * 
	 * @param start the start
	 * @param dest the destination
	 * @return true if destination is reachable from start, else false
	 */
	public boolean isReachable(String start, String dest)
	{
		LinkedList list=new LinkedList();
		StringBooleanTable inS=new StringBooleanTable();

		// Data
		list.add(start);

		while(! list.isEmpty())
		{
			// take first
			String v=(String)list.removeFirst();
			if(!inS.containsKey(v))
			{
				inS.put(v,true); // Move to S

				// See next
				if(adjacencTable.containsKey(v))
				{
					Hashtable ht=(Hashtable)adjacencTable.get(v);
					Enumeration en=ht.keys();
					while(en.hasMoreElements())
					{
						String w=(String)en.nextElement();

						PermanentUnit unit=(PermanentUnit)model.getUnitByIdentity(w);
						// Uses isReachable rather than isAccessable as in shortestPath. The start
						// is only matched when some link leads back to it.
						if(unit.isReachable())
						{
							if(w.equals(dest))
							{
								return true;
							}
							list.add(w);
						}
					}
				}
			}
		}
		return false;

	}

	/**
	 * Set a flow from u,v of value v
	 */
	public void setLink(String pu_start, String pu_end,double v)
	{
		if(debug)
			System.out.println("Link from "+pu_start+" to "+pu_end+" Vector: "+v);

		// If start is not in matrix
		if(!adjacencTable.containsKey(pu_start))
		{
			adjacencTable.put(pu_start,new Hashtable());
		}

		// Set link
		Hashtable ht=(Hashtable)adjacencTable.get(pu_start);

		// Overwrites any existing weight for this pair.
		ht.put(pu_end,new Double(v));
	}

	/**
	 * Set a flow from u,v of 1
	 */
	public void setLink(String pu_start, String pu_end)
	{

		if(debug)
			System.out.println("Start "+pu_start+" End "+pu_end);
		if(debug)
			System.out.println(model.getUnitByIdentity(pu_start));
		if(debug)
			System.out.println(model.getUnitByIdentity(pu_end));

		// Links without an explicit weight cost 1, so shortestPath then minimises the number of
		// hops.
		setLink(pu_start,pu_end,1);
	}

	/**
	 * Return the hash of hash
	 */
	public Hashtable getTable()
	{
		return adjacencTable;
	}

	/**
	 * Remove a link
	 */
	public void removeLink(String pu_start, String pu_end)
	{
		if(hasLink(pu_start,pu_end))
		{
			((Hashtable)adjacencTable.get(pu_start)).remove(pu_end);
		}
	}

	/**
	 * Check for a link
	 */
	public boolean hasLink(String start, String end)
	{
		
		// only if units not null
		if(start==null || end==null)
			return false;
		
		if(adjacencTable.containsKey(start) && ((Hashtable)adjacencTable.get(start)).containsKey(end))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Return a list of all links (u,v) where any v is accessable from u
	 */
	public LinkedList getLinksFrom(String start)
	{
		LinkedList list=new LinkedList();
		if(adjacencTable.containsKey(start))
		{
			Hashtable ht=(Hashtable)adjacencTable.get(start);
			Enumeration en=ht.keys();
			while(en.hasMoreElements())
			{
				list.add(en.nextElement());
			}
			return list;
		}
		else
		{
			return list;
		}

	}

	/**
	 * Give a list of (u,v) where any v is accessable from u.
	 */
	public void setLinksFrom(String start, LinkedList list)
	{
		Iterator it=list.iterator();
		while(it.hasNext())
		{
			String to=it.next().toString();
			System.out.println("setLinksFrom "+start+" to "+to);
			setLink(start,to);
		}

	}

	/**
	 * Return the cost of a link
	 */
	public double getLink(String pu_start, String pu_end)
	{
		// A missing link yields 0, which cannot be told apart from a link stored with weight 0.
		if(!hasLink(pu_start,pu_end))
		{
			return 0;
		}
		else
		{
			return ((Double)((Hashtable)adjacencTable.get(pu_start)).
				get(pu_end)).doubleValue();
		}
	}

	/**
	 * Return String Value of matrix (currently empty)
	 */
	public String toString()
	{
		StringBuffer out=new StringBuffer();
		return out.toString();
	}

	/**
	 * Set a failed announce. Is handled at every iteration
	 */
	public void setFailedAnnounce(String pu)
	{
		failedAnnounces.insertTop(pu);
	}

	/**
	 * Check after announce failed
	 */
	public void check()
	{
		// At least one element
		if(failedAnnounces.size() == 0) return;
		if(debug)
			System.out.println("Check...");

		// announce every cell again
		for(int i=0;i<failedAnnounces.size();i++)
		{
			PermanentUnit pu=(PermanentUnit)model.getUnitByIdentity(failedAnnounces.get(i).toString());
			if(debug)
				System.out.println("Reactivating "+pu);
			failedAnnounces.remove(i);
			// Reactivate
			scheduler.setRelativeEvent(new de.alvifen.simulator.scheduler.Event(1,pu,5));

		}
	}

	// VISUALIZE ============

	/**
	* Initializes the graphics, sets new underlying model.
	*
	*/
	public void initTable()
	{

		table=new SfxTable(this);

		JTableHeader header = table.getTableHeader();
		header.setSize(100, 100);
		header.setDefaultRenderer(new HeadRenderer(true));

		header.setReorderingAllowed(false);


		table.setPreferredScrollableViewportSize(new
			Dimension(150, 150));
		table.setRowSelectionAllowed(false);

		// With more than 10 units, columns keep their narrow preferred width and the table
		// scrolls, instead of squeezing to fit.
		if(model.size()>10)
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		Enumeration en;
		en=table.getColumnModel().getColumns();
		TableColumn c;

		while(en.hasMoreElements())
		{
			c=(TableColumn)en.nextElement();
			c.setPreferredWidth(10);
		}
		table.getColumnModel().getColumn(0).setPreferredWidth
			(15);

		// Listen to changes of the model
		model.addModelChangedListener(this);

	}

	/**
	 * Returns the visible table.
	 */
	public JTable getVisibleTable()
	{
	 	return(table);
	}

	/**
	 * Returns the unit name in the first column, otherwise whether a link exists.
	 */
	public Object getValueAt(int row,int col)
	{
		// Column 0 holds the unit name, so column col refers to unit col-1.
		if(col==0)
			return(model.getUnitByIdentity(indexToString(row)).getName());
		String rowid=indexToString(row);
		String colid=indexToString(col-1);
		// Both ids come from the same key set, so equal indices give the same String object and
		// the diagonal cell stays blank.
		if(colid==rowid)
			return("");
		if(hasLink(rowid,colid))
			return(new Boolean(true));
		else
			return(new Boolean(false));
	}

	/**
	 * Sets or removes the link of a cell.
	 */
	public void setValueAt(Object v,int row,int col)
	{
		if(col==0)
			return;

		String rowid=indexToString(row);
		String colid=indexToString(col-1);
		if(colid.equals(rowid))
			return;
		// Cells are edited with the Boolean editor, so v is a Boolean: true sets a weight-1 link,
		// false removes it.
		if(((Boolean)v).booleanValue())
			setLink(rowid,colid);
		else
			this.removeLink(rowid,colid);
	}
	/**
	 * returns the headers.
	 */
	public String getColumnName(int col)
	{
		if(col==0)
			return("from\\to");
	 	String na=model.getUnitByIdentity(indexToString(col-1)).getName();
		if(na!=null)
			return na;
		else
			return(""+col);
	}
	/**
        * Returns the number of rows in the model.
	*/
	public int getRowCount()
	{
		return(model.size());
	}
	/**
        * Returns the number of columns in the model.
	*/
	public int getColumnCount()
	{
		// One extra column for the unit names.
		return(model.size()+1);

	}

	/**
	 * Fixes only Boolean.
	  */
	public Class getCellClass(int row,int col)
	{
		return(Boolean.class);
	}
	/**
	 * Cells on the diagonal are not editable.
	 */
	public boolean isCellEditable(int row,int col)
	{

		// Diagonal
		if((col-1)==row)
		{
			return(false);
		}

		// Editable
		return(true);


	}
	/**
	 * returns the Cell.
	 */
	public TableCellEditor getCellEditor(int row,int col)
	{
		return(table.getDefaultEditor(Boolean.class));
	}

	/**
	 * Returns the rendered.
        */
	public TableCellRenderer getCellRenderer(int row,int col)
	{
		if(col==0)
		{
			 return(new HeadRenderer(false));
		}
		else
		{
		 	return(null);
		}
	}

	/**
	 * this returns the identity of a AbstractUnit from the index fromt the models point of view (should be replaced by a
	  * lookup in the hashmap of the identities).
	  */
	 private String indexToString(int i)
	 {
	 	int n=0;
	 	// Rows and columns are numbered by the key iteration order of unitIdentities. The table
	 	// stays consistent only while that map is unchanged between calls. An index past the end
	 	// gives null.
	 	Iterator it=model.unitIdentities.keySet().iterator();
	 	while(it.hasNext())
		{
			String s=(String)it.next();
			if(n==i)
				return s;
			n++;
		}
		return(null);
	 }

	 /**
	   * Called when the model changes. Uses fireTableStructureChanged
	   * so that the table is rebuilt for the new model.
	   */
	public void modelChanged()
	{

			// The unit count changed, so the column set must be rebuilt, not just the cell values.
			fireTableStructureChanged();

			if(model.size()>10)
				table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Called on model structure change.
	 */
	public void unitSwitched(ModelNode n,ModelNode parent)
	{

	}


	/**
	 * Called when a unit is added to super.
	 */
	public void unitAdded(ModelNode n)
	{
		fireTableDataChanged();
		table.createDefaultColumnsFromModel();
		table.repaint();
	}

	/**
	 * Called when a unit is removes from tree
	 */
	public void unitRemoved(ModelNode n)
	{
		// Remove the links from and to the unit
		adjacencTable.remove(n.getIdentity());
		// After dropping the unit's own row, its id is removed from every other row so that no
		// link points to it.
		Enumeration en=adjacencTable.elements();
		while(en.hasMoreElements())
			((Hashtable)en.nextElement()).remove(n.getIdentity());
		fireTableDataChanged();
		table.createDefaultColumnsFromModel();
		table.repaint();
	}

	class HeadRenderer
		extends JLabel
		implements TableCellRenderer
	{

	boolean rotate;

		public HeadRenderer(boolean rot)
		{
			rotate=rot;
			setSize(100,100);
			setPreferredSize(new Dimension(60, 30));
			setAlignmentY(-40);

		}

		public void paint(Graphics g)
		{
			// Rotated header text
			if(rotate) ((Graphics2D)g).transform(AffineTransform.getRotateInstance
				(Math.PI/2,10,20));

			super.paint(g);
		}

		public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected,boolean hasFocus,int row, int column)
		{

			setBorder(table.getTableHeader().getBorder());
			setFont(table.getTableHeader().getFont());
			setBackground(table.getTableHeader().getBackground());
			setForeground(table.getTableHeader().getForeground());
			setText(value.toString());

			setToolTipText(value.toString());

			return this;
		}
	}

	/**
	 * Static setter method for debugging.
	 */
	
	public static void setDebug(boolean d)
	{
		debug=d;
	}
	
}
