/*
 * Shows a spider-net chart of evaluation results for one work plan and one of four categories at a
 * time, with buttons to switch the category and step through the plans. Callers first call
 * anzeigen with the plan count, which creates the value tables and shows the window. Then
 * normierung, oekologisch, oekonomisch and technisch store values for each plan and redraw only
 * when they match what is on screen. Each table holds current values at row plan, first comparison
 * values at row plan+maxArbPlan and second comparison values at row plan+2*maxArbPlan.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.PopupFactory;
import javax.swing.UIManager;

public class LCE_Auswertfenster extends JFrame implements ActionListener{
  private static final String LF = System.getProperty("line.separator");

  String aktuellerPfad = ".";
  String erg;
  String [] args;
  int argCounter = 0;
  /**
   * Name of the category on screen; it is also a button label, so stepping through plans can
   * re-run that category's branch.
   */
  String aktAuswertung = "Normierung";
  /**
   * Current plan, kept within 1..maxArbPlan by the wraparound in actionPerformed.
   */
  int aktArbPlan = 1;
  int maxArbPlan = 1;
  /**
   * For plans numbered from 1, row 0 of each table is never addressed. Rows have 3 or 5 columns,
   * matching the number of chart axes used for that category.
   */
  int[][] normWerte;
  int[][] oekolWerte;
  int[][] oekonWerte;
  int[][] techWerte;
  Spinnennetz spnetz;

  public LCE_Auswertfenster(){
	  super("ALVIFEN/3D-LCE Auswertung");
	    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	    
	    Container contentPane = getContentPane();
	    
	    JPanel steuerPanel = new JPanel();
	    // With the rows fixed at 1, GridLayout ignores the column count and places all six buttons
	    // in a single row.
	    steuerPanel.setLayout(new GridLayout(1,4));

	    //erzeugen der Buttons und hinzufuegen zum Steuerpanel...
	    JButton button = new JButton("Normierung");
	    // No action command is set, so actionPerformed receives the button text and compares it
	    // against these labels.
	    button.addActionListener(this);
	    button.setToolTipText("Normierung");
	    steuerPanel.add(button);
	    
	    button = new JButton("Oekologisch");
	    button.addActionListener(this);
	    button.setToolTipText("Wirkung Oekologisch");
	    steuerPanel.add(button);
	    
	    button = new JButton("Oekonomisch");
	    button.addActionListener(this);
	    button.setToolTipText("Wirkung Oekonomisch");
	    steuerPanel.add(button);
	    
	    button = new JButton("Technisch");
	    button.addActionListener(this);
	    button.setToolTipText("Wirkung Technisch");
	    steuerPanel.add(button);
	    
	    button = new JButton("Arbeitsplan++");
	    button.addActionListener(this);
	    button.setToolTipText("nächster Arbeitsplan");
	    steuerPanel.add(button);
	    
	    button = new JButton("Arbeitsplan--");
	    button.addActionListener(this);
	    button.setToolTipText("voriger Arbeitsplan");
	    steuerPanel.add(button);
	    
	    steuerPanel.setBorder(BorderFactory.createCompoundBorder());
	    contentPane.add(steuerPanel, BorderLayout.NORTH);
	    
	    
	    //Erzeugen des Spinnennetzes-Objektes:
	    spnetz = new Spinnennetz();
	    //...und hinzufuegen zum Auswertfenster
	    getContentPane().add(new JScrollPane(spnetz),BorderLayout.CENTER);

	    addWindowListener(new WindowAdapter() {
	          public void windowClosing(WindowEvent event) {
	        	  exitProgramm();
	          }
	        });



  }




  public void exitProgramm(){
	  setVisible(false);
	  dispose();
  }



  public void actionPerformed(ActionEvent e) {
	  String action = e.getActionCommand();
	  // Plans wrap around at both ends: with maxArbPlan 3, stepping up from 3 gives 4, which
	  // resets to 1, and stepping down from 1 gives 0, which resets to 3.
	  if(action.equals("Arbeitsplan++")){
		  //einen schritt vor
		  aktArbPlan++;
		  if(aktArbPlan>maxArbPlan) aktArbPlan=1;
		  // Replacing the action with the current category makes the branches below redraw that
		  // category for the new plan.
		  action=aktAuswertung;
	  }else if(action.equals("Arbeitsplan--")){
		  //einen zurueck
		  aktArbPlan--;
		  if(aktArbPlan==0) aktArbPlan=maxArbPlan;
		  action=aktAuswertung;
	  } 
	  if(action.equals("Normierung")){
		  aktAuswertung="Normierung";
		  // The axis count is set and recomputed before any values are passed, and three-axis
		  // categories fill the two unused value slots with 0. Example: with maxArbPlan 3, plan 2
		  // reads the current row 2 and the comparison rows 5 and 8.
		  spnetz.achsen=3;
		  spnetz.berechneAchsen();
		  spnetz.vgl1Werte(normWerte[aktArbPlan+maxArbPlan][0],normWerte[aktArbPlan+maxArbPlan][1],normWerte[aktArbPlan+maxArbPlan][2],0,0);
		  spnetz.vgl2Werte(normWerte[aktArbPlan+2*maxArbPlan][0],normWerte[aktArbPlan+2*maxArbPlan][1],normWerte[aktArbPlan+2*maxArbPlan][2],0,0);
		  // The first argument selects the category, numbered 1 to 4 in button order, followed by
		  // the plan and its stored current values.
		  spnetz.berechneWerte(1,aktArbPlan,normWerte[aktArbPlan][0],normWerte[aktArbPlan][1],normWerte[aktArbPlan][2],0,0);
	  }else if (action.equals("Oekologisch")){
		  aktAuswertung="Oekologisch";
		  spnetz.achsen=5;
		  spnetz.berechneAchsen();
		  spnetz.vgl1Werte(oekolWerte[aktArbPlan+maxArbPlan][0], oekolWerte[aktArbPlan+maxArbPlan][1], oekolWerte[aktArbPlan+maxArbPlan][2], oekolWerte[aktArbPlan+maxArbPlan][3], oekolWerte[aktArbPlan+maxArbPlan][4]);
		  spnetz.vgl2Werte(oekolWerte[aktArbPlan+2*maxArbPlan][0], oekolWerte[aktArbPlan+2*maxArbPlan][1], oekolWerte[aktArbPlan+2*maxArbPlan][2], oekolWerte[aktArbPlan+2*maxArbPlan][3], oekolWerte[aktArbPlan+2*maxArbPlan][4]);
		  spnetz.berechneWerte(2, aktArbPlan, oekolWerte[aktArbPlan][0], oekolWerte[aktArbPlan][1], oekolWerte[aktArbPlan][2], oekolWerte[aktArbPlan][3], oekolWerte[aktArbPlan][4]);
	  }else if (action.equals("Oekonomisch")){
		  aktAuswertung="Oekonomisch";
		  spnetz.achsen=5;
		  spnetz.berechneAchsen();
		  spnetz.vgl1Werte(oekonWerte[aktArbPlan+maxArbPlan][0], oekonWerte[aktArbPlan+maxArbPlan][1], oekonWerte[aktArbPlan+maxArbPlan][2], oekonWerte[aktArbPlan+maxArbPlan][3], oekonWerte[aktArbPlan+maxArbPlan][4]);
		  spnetz.vgl2Werte(oekonWerte[aktArbPlan+2*maxArbPlan][0], oekonWerte[aktArbPlan+2*maxArbPlan][1], oekonWerte[aktArbPlan+2*maxArbPlan][2], oekonWerte[aktArbPlan+2*maxArbPlan][3], oekonWerte[aktArbPlan+2*maxArbPlan][4]);
		  spnetz.berechneWerte(3,aktArbPlan,oekonWerte[aktArbPlan][0], oekonWerte[aktArbPlan][1], oekonWerte[aktArbPlan][2], oekonWerte[aktArbPlan][3], oekonWerte[aktArbPlan][4]);
	  }else if (action.equals("Technisch")){
		  aktAuswertung="Technisch";
		  spnetz.achsen=3;
		  spnetz.berechneAchsen();
		  spnetz.vgl1Werte(techWerte[aktArbPlan+maxArbPlan][0],techWerte[aktArbPlan+maxArbPlan][1],techWerte[aktArbPlan+maxArbPlan][2],0,0);
		  spnetz.vgl2Werte(techWerte[aktArbPlan+2*maxArbPlan][0],techWerte[aktArbPlan+2*maxArbPlan][1],techWerte[aktArbPlan+2*maxArbPlan][2],0,0);
		  spnetz.berechneWerte(4,aktArbPlan,techWerte[aktArbPlan][0],techWerte[aktArbPlan][1],techWerte[aktArbPlan][2],0,0);
	  }
  }
  

  
  
  public void anzeigen(int mAP){
	  maxArbPlan=mAP;
	   // Tables are created only here, so any button press or value call before anzeigen fails on
	   // a null table. Calling anzeigen again discards all stored values.
	   normWerte = new int[3*maxArbPlan+1][3];
	   oekolWerte= new int[3*maxArbPlan+1][5];
	   oekonWerte= new int[3*maxArbPlan+1][5];
	   techWerte = new int[3*maxArbPlan+1][3];
	   
	   try {
	       // Set System L&F
	       UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	     }catch (Exception e) { System.err.println("Error loading Look&Feel: " + e); }
	     PopupFactory.setSharedInstance(new PopupFactory());
	     setLocation(100,100);
	     pack();
	     // setSize after pack overrides the packed size, giving a fixed 700 by 600 window at
	     // 100,100.
	     setSize(700,600);
	     setVisible(true);


  }
  
  public void normierung(int plan, int suizid, int belegt, int durType){
	  // Redraws only if this category and plan are on screen, passing the new values directly. The
	  // values are then stored either way, so a later button press shows them.
	  if (aktAuswertung.equals("Normierung") && plan==aktArbPlan) {
		  spnetz.achsen=3;
		  spnetz.berechneAchsen();
		  spnetz.vgl1Werte(normWerte[plan+maxArbPlan][0],normWerte[plan+maxArbPlan][1],normWerte[plan+maxArbPlan][2],0,0);
		  spnetz.vgl2Werte(normWerte[plan+2*maxArbPlan][0],normWerte[plan+2*maxArbPlan][1],normWerte[plan+2*maxArbPlan][2],0,0);
		  spnetz.berechneWerte(1,plan,suizid,belegt,durType,0,0);
	  }
	  normWerte[plan][0]=suizid;
	  normWerte[plan][1]=belegt;
	  normWerte[plan][2]=durType;
}
  /**
   * Same pattern as normierung, for the five ecological values.
   */
  public void oekologisch(int plan, int output, int chemie, int benutzung, int verbrauch, int wartung){
	  if (aktAuswertung.equals("Oekologisch") && plan==aktArbPlan) {
		  spnetz.achsen=5;
		  spnetz.berechneAchsen();
		  spnetz.vgl1Werte(oekolWerte[plan+maxArbPlan][0], oekolWerte[plan+maxArbPlan][1], oekolWerte[plan+maxArbPlan][2], oekolWerte[plan+maxArbPlan][3], oekolWerte[plan+maxArbPlan][4]);
		  spnetz.vgl2Werte(oekolWerte[plan+2*maxArbPlan][0], oekolWerte[plan+2*maxArbPlan][1], oekolWerte[plan+2*maxArbPlan][2], oekolWerte[plan+2*maxArbPlan][3], oekolWerte[plan+2*maxArbPlan][4]);
		  spnetz.berechneWerte(2, plan, output, chemie, benutzung, verbrauch, wartung);
	  }
	  oekolWerte[plan][0] = output;
	  oekolWerte[plan][1] = chemie;
	  oekolWerte[plan][2] = benutzung;
	  oekolWerte[plan][3] = verbrauch;
	  oekolWerte[plan][4] = wartung;
}
  /**
   * Same pattern as normierung, for the five economic values.
   */
  public void oekonomisch(int plan, int rohstoff, int prozess, int nutzung, int herstellung, int umwelt){
	  if (aktAuswertung.equals("Oekonomisch") && plan==aktArbPlan) {
		  spnetz.achsen=5;
		  spnetz.berechneAchsen();
		  spnetz.vgl1Werte(oekonWerte[plan+maxArbPlan][0], oekonWerte[plan+maxArbPlan][1], oekonWerte[plan+maxArbPlan][2], oekonWerte[plan+maxArbPlan][3], oekonWerte[plan+maxArbPlan][4]);
		  spnetz.vgl2Werte(oekonWerte[plan+2*maxArbPlan][0], oekonWerte[plan+2*maxArbPlan][1], oekonWerte[plan+2*maxArbPlan][2], oekonWerte[plan+2*maxArbPlan][3], oekonWerte[plan+2*maxArbPlan][4]);
		  spnetz.berechneWerte(3, plan, rohstoff, prozess, nutzung, herstellung, umwelt);
	  }
	  oekonWerte[plan][0] = rohstoff;
	  oekonWerte[plan][1] = prozess;
	  oekonWerte[plan][2] = nutzung;
	  oekonWerte[plan][3] = herstellung;
	  oekonWerte[plan][4] = umwelt;
}

  /**
   * Same pattern as normierung with three values, padded with 0 for the chart.
   */
  public void technisch(int plan, int anzahlProdukte, int rohstff, int arbeitsplatz){
	  if (aktAuswertung.equals("Technisch") && plan==aktArbPlan) {
		  spnetz.achsen=3;
		  spnetz.berechneAchsen();
		  spnetz.vgl1Werte(techWerte[plan+maxArbPlan][0],techWerte[plan+maxArbPlan][1],techWerte[plan+maxArbPlan][2], 0, 0);
		  spnetz.vgl2Werte(techWerte[plan+2*maxArbPlan][0],techWerte[plan+2*maxArbPlan][1],techWerte[plan+2*maxArbPlan][2],0,0);
		  spnetz.berechneWerte(4,plan, anzahlProdukte, rohstff, arbeitsplatz,0,0);
	  }
	  techWerte[plan][0] = anzahlProdukte;
	  techWerte[plan][1] = rohstff;
	  techWerte[plan][2] = arbeitsplatz;
}
}
