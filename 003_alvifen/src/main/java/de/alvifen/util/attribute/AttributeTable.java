/*
 * Swing table model that shows one group of Attribute descriptors as name and value rows for a
 * single object. Callers put each attribute keyed by field name, then call setTable once to build
 * the row list. Rows follow the Hashtable's enumeration order, not insertion order. Reads and
 * edits go through each Attribute's reflective getter and setter on the instance, and the table
 * registers itself with that instance so valueChanged can refresh a changed value cell.
 */
package de.alvifen.util.attribute;

import de.alvifen.gui.table.AxisAngleCellEditor;
import de.alvifen.gui.table.CellTypeListener;
import de.alvifen.gui.table.FileCellEditor;
import de.alvifen.gui.table.SelectionCellEditor;
import de.alvifen.gui.table.SfxTable;
import de.alvifen.gui.table.VectorCellEditor;
import de.alvifen.util.interfaces.SfxDebug;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

public class AttributeTable extends AbstractTableModel implements TableModelListener, CellTypeListener, AttributeListener, SfxDebug
{
    
    protected static boolean debug = false;
    
    protected final String[] columnNames =
    { "Attribute", "Value" };

    /**
     * Maps field name to Attribute for this group.
     */
    protected Hashtable attribute;

    protected AttributeTableIfc instance;

    /**
     * Field names in row order; row i shows the attribute stored under the i-th name.
     */
    protected Vector name;

    protected String group;
    
    protected SfxTable table;
    
    protected JScrollPane scroll;

    public AttributeTable(AttributeTableIfc unit)
    {
        instance = unit;
        instance.addAttributeListener(this);
        name = new Vector();
        attribute = new Hashtable();

        table = new SfxTable(this);
        scroll = new JScrollPane(table);
    }

    /**
     * Replaces only the table asked for default editors. getVisibleTable still returns the scroll
     * pane built around the constructor's table.
     */
    public void setVisibleTable(SfxTable t)
    {
        
        table = t;
    }

    public JComponent getVisibleTable()
    {
        return scroll;
    }
    
    public Object getValueAt(int row, int col)
    {
        if (col == 0)
        {
            return ((Attribute) attribute.get(name.get(row))).getName();
        }
        Attribute at = getAttributeAt(row);
        return at.getValue(instance);
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }
    
    public int getRowCount()
    {
        return name.size();
    }
        
    public Class getCellClass(int row, int col)
    {
        return getAttributeAt(row).getType();
    }
    
    public String getColumnName(int col)
    {
        return columnNames[col];
    }
    
    public boolean isCellEditable(int row, int col)
    {
        if (col == 0)
            return false;
        return getAttributeAt(row).isWritable();
    }
    
    public Attribute getAttributeAt(int row)
    {
        return (Attribute) attribute.get(name.get(row));
    }
    
    /**
     * An unknown name gives index -1, and the lookup in name then throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object getValue(String n)
    {
        return this.getValueAt(name.indexOf(n), 1);
    }    
    
    public TableCellEditor getCellEditor(int row, int col)
    {
        Attribute att = getAttributeAt(row);
        Class type = att.getType();
        
        // Type checks run before the selection check, so an int attribute with a choice list still
        // gets the Integer editor. Primitive types map to the editor of their boxed class.
        if (type == Vector3d.class)
            return new VectorCellEditor((Vector3d)getValueAt(row, col));
        else if(type == AxisAngle4d.class)
            return new AxisAngleCellEditor((AxisAngle4d)getValueAt(row, col));
        else if (type == int.class)
            return table.getDefaultEditor(Integer.class);
        else if (type == double.class)
            return table.getDefaultEditor(Double.class);
        else if (type == File.class)
            return new FileCellEditor((File)getValueAt(row, col));
        else if (type == boolean.class)
            return table.getDefaultEditor(Boolean.class);
        else if (att.getSelection() != null)
            return new SelectionCellEditor(att.getSelection());
        else
            return table.getDefaultEditor(type);
    }
    
    public TableCellRenderer getCellRenderer(int row, int col)
    {
        return null;
    }
    
    /**
     * Edits in the name column are ignored, and no table event is fired here after the setter
     * runs.
     */
    public void setValueAt(Object aValue, int row, int col)
    {
        if (col == 1)
        {
            Attribute at = getAttributeAt(row);
            at.setValue(instance, aValue);
        }
    }
    
    public String toString()
    {
        return attribute.toString();
    }
    
    public int getGroupSize()
    {
        return attribute.size();
    }

	public void tableChanged(TableModelEvent e)
	{
		System.out.println("event "+e);
	}
        
    public void put(Object key, Object val)
    {
        attribute.put(key, val);
    }
    
    /**
     * Inserts without clearing, so a second call appends every name again and doubles the rows.
     */
    public void setTable()
    {
        int i = 0;
        Enumeration en = attribute.elements();
        while (en.hasMoreElements())
        {
            Attribute at = (Attribute) en.nextElement();
            name.add(i, at.getFieldName());
            i++;
        }
    }
    
    public boolean hasVariable(String name)
    {
        return attribute.containsKey(name);
    }

	/**
	 * Every group table of the same instance is registered, so names from other groups arrive here
	 * too and give row -1.
	 */
	public void valueChanged(String attributeName)
	{
        fireTableCellUpdated(name.indexOf(attributeName), 1);
	}
    
    public static void setDebug(boolean d)
    {
        debug = d;
    }
}
