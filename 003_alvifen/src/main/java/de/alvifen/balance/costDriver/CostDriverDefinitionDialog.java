/*
 * Builds a window for editing the editor's global list of cost drivers as two tables: time drivers
 * on top and transaction drivers below. Both tables are filled from
 * CostBalanceEditor.costEditor.costDriverList when the window opens. The toolbars add or remove
 * rows in the table models only. Nothing reaches the shared list until save, which rebuilds the
 * whole list from both models and replaces it. Cancel closes the window and leaves the list as it
 * was.
 */
package de.alvifen.balance.costDriver;

import de.alvifen.balance.calculation.NoFirstColumnEditTable;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.KeyValue;
import de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;

public class CostDriverDefinitionDialog extends JTable{
	
	private JFrame frame;
	/**
	 * Preset for the time unit combo; its item listener keeps it current, and
	 * addTimeDriverButtonMouseClicked copies it into each new row.
	 */
	private String choosenReferenceUnit = CostBalanceEditor.costEditor.workingtimeBasicdefinitions.phys_referenceunit;
	/**
	 * Preset for the second time-driver combo; it must match one of that combo's entries to be
	 * shown as selected.
	 */
	private String choosenCalculationType = "Arbeiten";
	private JTextField descriptiveTimeNameField;
	private DefaultTableModel timeTableModel;
	private NoFirstColumnEditTable timeTable;
	/**
	 * Taken from the first working plan when the object is built, so the simulator working plan
	 * list must hold at least one entry, or construction throws IndexOutOfBoundsException.
	 */
	private String choosenassignedWorkingplan = CostBalanceEditor.costEditor.simulatorWorkingPlanList.get(0).toString();
	private JTextField descriptiveTransNameField;
	private JTextField phys_UnitField;
	private DefaultTableModel transTableModel;
	private NoFirstColumnEditTable transTable;
	
	public CostDriverDefinitionDialog(){
		
		frame = new JFrame("Kostentreiber Basisdefinitionen");
		frame.getContentPane().setLayout(new BorderLayout());
		
		JToolBar toolbar = new JToolBar();
		// Zero rows with one column stacks the three inner toolbars vertically in the order they
		// are added: time drivers, transaction drivers, then save/cancel.
		toolbar.setLayout(new GridLayout(0,1));
		toolbar.setFloatable(false);	
		JToolBar insideTimeDriverToolBar =  new InsideTimeDriverToolBar(this);
		toolbar.add(insideTimeDriverToolBar);
		JToolBar insideTransactionDriverToolBar =  new InsideTransactionDriverToolBar(this);
		toolbar.add(insideTransactionDriverToolBar);
		
		JToolBar insideToolBar =  new InsideToolBar(this);
		toolbar.add(insideToolBar);
		frame.getContentPane().add(toolbar, BorderLayout.SOUTH);
		
		
		// The icon is optional here; a missing resource returns null and the frame keeps its
		// default icon.
		URL wbDefDialogUrl = getClass().getClassLoader().getResource("de/gif/addTimeDriver.gif");
	    if (wbDefDialogUrl != null) {
	      ImageIcon wbDefDialogIcon = new ImageIcon(wbDefDialogUrl);
	      frame.setIconImage(wbDefDialogIcon.getImage());
	    }
		
		
		// Column order matters: save reads column 1 as name, 2 as unit and 3 as the second time
		// value, and ignores column 0.
		Vector rowData = getTimeDriverRowDatafromCostDriverList();
		Vector columnNames = new Vector();
		columnNames.add("Typ");
		columnNames.add("Name");
		columnNames.add("Zurechnungseinheit");
		columnNames.add("Zurechnungsgegenstand");
		this.timeTableModel = new DefaultTableModel(rowData, columnNames);
		timeTable = new NoFirstColumnEditTable(timeTableModel);
		
		// Reordering is turned off because save reads cells by fixed model column index.
		timeTable.getTableHeader().setReorderingAllowed(false);

		//Transaktionstreiber
		
		rowData = getTransactionDriverRowDatafromCostDriverList();
		columnNames = new Vector();
		columnNames.add("Typ");
		columnNames.add("Name");
		columnNames.add("Einheit");
		columnNames.add("Zugeordneter Arbeitsplan");
		// Same layout as the time table, but save parses column 3 as a working plan number.
		this.transTableModel = new DefaultTableModel(rowData, columnNames);
		transTable = new NoFirstColumnEditTable(transTableModel);
		
		transTable.getTableHeader().setReorderingAllowed(false);

		JSplitPane tablePane = new JSplitPane(
					  JSplitPane.VERTICAL_SPLIT,
					  new JScrollPane(this.timeTable),
					  new JScrollPane(this.transTable)
					  );
		
		tablePane.setDividerLocation(200);
		  
		  frame.getContentPane().add(tablePane, BorderLayout.CENTER); 

		 
		// setSize after pack overrides the packed size, so the window always opens at 800 by 600,
		// with the divider 200 pixels down.
		frame.pack();
		frame.setSize(800,600);
		frame.show();
		
	}

	/**
	 * Turns every table row back into a driver object and swaps the result in as the global list.
	 * All time drivers come first, then all transaction drivers, whatever order the old list had.
	 * The list is replaced only after every transaction row has passed parsing.
	 */
	private void saveAndCloseButtonMouseClicked(MouseEvent evt){

		// laufende Eingaben in die Tabellen uebernehmen
		if (timeTable.isEditing())
			timeTable.getCellEditor().stopCellEditing();
		if (transTable.isEditing())
			transTable.getCellEditor().stopCellEditing();
		ArrayList newCostDriverList = new ArrayList();
		
		for(int i=0; i<timeTableModel.getRowCount(); i++){
			TimeDriver actualTimeDriver = new TimeDriver();
			actualTimeDriver.setDescriptiveName(timeTableModel.getValueAt(i,1).toString());
			actualTimeDriver.setTimephys_Unit(timeTableModel.getValueAt(i,2).toString());
			actualTimeDriver.setCalculationType(timeTableModel.getValueAt(i,3).toString());
			newCostDriverList.add(actualTimeDriver);
		}
		
		for(int i=0; i<transTableModel.getRowCount(); i++){
			TransactionDriver actualTransactionDriver = new TransactionDriver();
			actualTransactionDriver.setDescriptiveName(transTableModel.getValueAt(i,1).toString());
			actualTransactionDriver.setPhys_Unit(transTableModel.getValueAt(i,2).toString());
			String assignedPlan = transTableModel.getValueAt(i,3).toString();
			// The plan cell's text must parse as an integer, so a cell holding "3" works and one
			// holding "Plan A" does not. On failure an error is shown and the method returns
			// before the global list is touched, so the window stays open for correction.
			try {
				actualTransactionDriver.setAssignedWorkingplan(SimulationWorkingPlan.findWorkingPlanByNumber(Integer.valueOf(assignedPlan)));
			} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(frame, "Keine Arbeitsplannummer: " + assignedPlan, "Fehler", JOptionPane.ERROR_MESSAGE);
				return;
			}
			newCostDriverList.add(actualTransactionDriver);
		}
		// The global list is replaced as a whole, so drivers that are no longer in either table
		// are dropped from it.
		CostBalanceEditor.costEditor.costDriverList = newCostDriverList;
		
		
		// CostParameter and KeyValue are constructed only after the new list is in place.
		frame.dispose();
		new CostParameter();
		new KeyValue();
	    
	}
	
	/**
	 * Closes the window without reading the tables, so any additions or removals made in this
	 * window are discarded.
	 */
	private void cancelButtonMouseClicked(MouseEvent evt){
		
		frame.dispose();
	    
	}
	
	/**
	 * Collects the time-driver rows for the top table. The check is an exact class comparison
	 * rather than instanceof, so a subclass instance is left out of this table.
	 */
	private Vector getTimeDriverRowDatafromCostDriverList() {
		
		Vector rowData = new Vector();
		
		for(int i=0;i<CostBalanceEditor.costEditor.costDriverList.size();i++){
			
			CostDriver actualCostDriver = (CostDriver)CostBalanceEditor.costEditor.costDriverList.get(i);
			Class c = actualCostDriver.getClass();
			if (c == TimeDriver.class){
				TimeDriver actualTimeDriver = (TimeDriver) actualCostDriver;
				Vector row = new Vector();
				row.add("Zeittreiber");
				row.add(actualTimeDriver.getDescriptiveName());
				row.add(actualTimeDriver.getTimephys_Unit());
				row.add(actualTimeDriver.getCalculationType());
				rowData.add(row);

			}
			
		}
		return rowData;
	}
	
/**
 * Same scan as the time-driver method, picking only objects whose class is exactly
 * TransactionDriver. Column 3 gets the assigned working plan object itself, and save later parses
 * its toString text as an integer.
 */
private Vector getTransactionDriverRowDatafromCostDriverList() {
		
		Vector rowData = new Vector();
		
		for(int i=0;i<CostBalanceEditor.costEditor.costDriverList.size();i++){
			
			CostDriver actualCostDriver = (CostDriver)CostBalanceEditor.costEditor.costDriverList.get(i);
			Class c = actualCostDriver.getClass();
			if (c == TransactionDriver.class){
				TransactionDriver actualTimeDriver = (TransactionDriver) actualCostDriver;
				Vector row = new Vector();
				row.add("Transaktionstreiber");
				row.add(actualTimeDriver.getDescriptiveName());
				row.add(actualTimeDriver.getPhys_Unit());
				row.add(actualTimeDriver.getAssignedWorkingplan());
				rowData.add(row);

			}
			
		}
		return rowData;
	}
	

	/**
	 * Appends a row using the text field's content at the time of the click and the two combo
	 * choices stored in fields. No name check is made, so empty or duplicate names are accepted.
	 */
	private void addTimeDriverButtonMouseClicked(MouseEvent evt) {
	
		Vector row = new Vector();
		row.add("Zeittreiber");
		row.add(this.descriptiveTimeNameField.getText());
		row.add(this.choosenReferenceUnit);
		row.add(this.choosenCalculationType);
		this.timeTableModel.addRow(row);
		
	}
	
	/**
	 * getSelectedRow returns -1 when nothing is selected, and the guard turns that case into a
	 * no-op instead of an exception from removeRow.
	 */
	private void removeTimeDriverButtonMouseClicked(MouseEvent evt) {
		
		int row = this.timeTable.getSelectedRow();
		if (row != -1) {
			this.timeTableModel.removeRow(row);
		}
	}
	
	/**
	 * The unit comes straight from the free-text field, while the plan is the combo's last chosen
	 * entry as text.
	 */
	private void addTransactionDriverButtonMouseClicked(MouseEvent evt) {
		
		Vector row = new Vector();
		row.add("Transaktionstreiber");
		row.add(this.descriptiveTransNameField.getText());
		row.add(this.phys_UnitField.getText());
		row.add(this.choosenassignedWorkingplan);
		
		this.transTableModel.addRow(row);
		
	}

	private void removeTransactionDriverButtonMouseClicked(MouseEvent evt) {
		
		int row = this.transTable.getSelectedRow();
		if (row != -1) {
			this.transTableModel.removeRow(row);
		}
	}
	
	/**
	 * GridLayout(2, 0) fixes two rows and derives the column count from the component count. Eight
	 * components give four columns: the remove button and three labels on top, and the add button,
	 * name field and two combos underneath, each under its label.
	 */
	class InsideTimeDriverToolBar extends JToolBar {
		
	    public InsideTimeDriverToolBar(Object instance) {
	        
	        setLayout(new GridLayout(2, 0));
	        
	        setFloatable(false);
	        
	        JButton removeTimeDriverButton = new JButton("Lösche selekt. Zeittreiber");  
	    	removeTimeDriverButton.setForeground(Color.red);
	    	  removeTimeDriverButton.addMouseListener(new MouseAdapter() {
	  			public void mouseClicked(MouseEvent evt) {
	  				removeTimeDriverButtonMouseClicked(evt);
	  			}
	  		});
	    	  add(removeTimeDriverButton);
	        
	        JLabel descriptiveNameLabel = new JLabel("Name des Zeittreibers :");
	        add(descriptiveNameLabel);

	        JLabel descriptionComboBox = new JLabel("Zurechnungseinheit :");
	        add(descriptionComboBox);

	    	JLabel descriptioncalculationType = new JLabel("Zurechnungsgegenstand :");
	    	add(descriptioncalculationType);

	        URL addTimeDriverUrl = getClass().getClassLoader().getResource("de/gif/addTimeDriver.gif");
	        ImageIcon addTimeDriverIcon = new ImageIcon(addTimeDriverUrl);
	      
	        JButton addTimeDriverButton = new JButton("Zeittreiber hinzufügen", addTimeDriverIcon);  
	        
	      
	        addTimeDriverButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					addTimeDriverButtonMouseClicked(evt);
				}
			});
	      add(addTimeDriverButton);

	      descriptiveTimeNameField = new JTextField("Zeittreiber Name");
	        add(descriptiveTimeNameField);
	        
	        String[] timephys_Unit = {"Jahr", "Quartal", "Monat", "Tag", "Schicht", "Stunde", "Minute", "Sekunde"};
	        JComboBox referenceCombo = new JComboBox();
		    for(int i=0;i < timephys_Unit.length;i++){
		    	referenceCombo.addItem(timephys_Unit[i]);
		    }
		    // Showing the stored value keeps the combo and the field in agreement before any user
		    // change.
		    referenceCombo.setSelectedItem(choosenReferenceUnit);
		    add(referenceCombo);
		    
		    referenceCombo.addItemListener(new ItemListener() {
			      public void itemStateChanged(ItemEvent e) {

			    	  // itemStateChanged fires for both the deselected and the newly selected
			    	  // item, but reading getSelectedItem each time leaves the field on the new
			    	  // choice.
			    	  JComboBox selectedChoice = (JComboBox)e.getSource();
			          choosenReferenceUnit = selectedChoice.getSelectedItem().toString();

			      }
			    });
		    
		    String[] calculationType = {"Arbeiten", "Störung", "Rüsten", "Transport", "Leerfahrt", "Stillstand"};
	          JComboBox calculationTypeCombo = new JComboBox();
		      for(int i=0; i<calculationType.length; i++){
		    	  calculationTypeCombo.addItem(calculationType[i]);
		      }
		      calculationTypeCombo.setSelectedItem(choosenCalculationType);
		      add(calculationTypeCombo);
		      
		      calculationTypeCombo.addItemListener(new ItemListener() {
				      public void itemStateChanged(ItemEvent e) {

				          JComboBox selectedChoice = (JComboBox)e.getSource();
				          choosenCalculationType = selectedChoice.getSelectedItem().toString();

				      }
			    });
		    
		    
	        
	        
	    }
	}
	
/**
 * Uses the same two-row grid as the time-driver bar. The remove button and three labels sit on
 * top, and the add button, name field, unit field and plan combo sit below.
 */
class InsideTransactionDriverToolBar extends JToolBar {
		
	    public InsideTransactionDriverToolBar(Object instance) {
	        
	        setLayout(new GridLayout(2, 0));
	        
	        setFloatable(false);
	        
	        JButton removeTransactionDriverButton = new JButton("Lösche selekt. Transaktionstreiber");  
	    	removeTransactionDriverButton.setForeground(Color.red);
	    	removeTransactionDriverButton.addMouseListener(new MouseAdapter() {
	  			public void mouseClicked(MouseEvent evt) {
	  				removeTransactionDriverButtonMouseClicked(evt);
	  			}
	  		});
	    	  add(removeTransactionDriverButton);
	        
	        JLabel descriptiveNameLabel = new JLabel("Name des Transaktionstreibers :");
	        add(descriptiveNameLabel);

	        JLabel descriptionComboBox = new JLabel("Einheit :");
	        add(descriptionComboBox);

	    	JLabel descriptioncalculationType = new JLabel("Zugeordneter Arbeitsplan :");
	    	add(descriptioncalculationType);

	        URL addTransactionDriverUrl = getClass().getClassLoader().getResource("de/gif/addTransactionDriver.gif");
	        ImageIcon addTransactionDriverIcon = new ImageIcon(addTransactionDriverUrl);
	      
	        JButton addTransactionDriverButton = new JButton("Transaktionstreiber hinzufügen", addTransactionDriverIcon);  
	        
	      
	        addTransactionDriverButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					addTransactionDriverButtonMouseClicked(evt);
				}
			});
	      add(addTransactionDriverButton);

	      descriptiveTransNameField = new JTextField("Transaktionstreiber Name");
	        add(descriptiveTransNameField);
	        
	        phys_UnitField = new JTextField("m² Quadratmeter");
	        add(phys_UnitField);
	        
		    // The combo entries come from the editor's working plan list, converted by
		    // SimulationWorkingPlan. The preset string is selected only if it equals one of those
		    // entries.
		    Vector assignedWorkingplan = SimulationWorkingPlan.getsimulatorWorkingPlanListAsVector(CostBalanceEditor.costEditor.simulatorWorkingPlanList);
	        JComboBox assignedWorkingplanCombo = new JComboBox(assignedWorkingplan);
		    assignedWorkingplanCombo.setSelectedItem(choosenassignedWorkingplan);
		    add(assignedWorkingplanCombo);
		    
		    assignedWorkingplanCombo.addItemListener(new ItemListener() {
			      public void itemStateChanged(ItemEvent e) {

			         JComboBox selectedChoice = (JComboBox)e.getSource();
			         choosenassignedWorkingplan = selectedChoice.getSelectedItem().toString();			         
			 		  
			      }
			  });
	        
	    }
	}
	    
	/**
	 * Save and cancel sit in one row, each taking half the width.
	 */
	class InsideToolBar extends JToolBar {
		
	    public InsideToolBar(Object instance) {
	        
	        setLayout(new GridLayout(1, 0));
	        
	        setFloatable(false);
	        
	        JButton saveAndCloseButton = new JButton("Speichern und schliessen");  
	      
	        saveAndCloseButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					saveAndCloseButtonMouseClicked(evt);
				}
			});
	        add(saveAndCloseButton);
	        
	        JButton cancelButton = new JButton("Abbrechen");  
		      
	        cancelButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					cancelButtonMouseClicked(evt);
				}
			});
	        add(cancelButton);
	        
	    
	    }
	}

}
