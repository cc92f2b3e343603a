/*
 * Shows an AttributeManager's tables in a Swing panel, one tab per table name, each tab holding
 * that table's visible component. setTableModel drops the old tabs and builds new ones from
 * another manager.
 */
package de.alvifen.util.attribute;

import java.awt.GridLayout;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class SfxEditTable extends JPanel {
    protected JTabbedPane tabbed = new JTabbedPane();

    public SfxEditTable() {
        super(new GridLayout(1, 0));
        add(tabbed);
    }

    public SfxEditTable(AttributeManager am) {
        super(new GridLayout(1, 0));

        String table;
        // The update clause runs after the body has assigned table, so each pass adds a tab titled
        // with the name it just read.
        for (Iterator it = am.getTableNames().iterator(); it.hasNext(); tabbed.add(table, am.getAttributeTable(table).getVisibleTable())) {
            table = (String) it.next();
        }

        add(tabbed);
    }

    /**
     * Bind a new attribute manager to this window, one tab per table.
     * @param am AttributeManager of the new data
     */
    public void setTableModel(AttributeManager am) {
        tabbed.removeAll();
        String table;

        for (Iterator it = am.getTableNames().iterator(); it.hasNext(); tabbed.add(table, am.getAttributeTable(table).getVisibleTable())) {
            table = (String) it.next();
        }

        tabbed.repaint();
    }
}
