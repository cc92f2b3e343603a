package de.alvifen.balance.calculation.dynamicCalculation;

import de.alvifen.balance.costDriver.TimeDriver;
import de.alvifen.balance.editor.CostBalanceEditor;
import de.alvifen.balance.gui.PopupFunctionsGraphicEvaluation;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.module.costBalance.SimulatorUnits.SimulatorTemporaryUnit;
import de.alvifen.module.costBalance.costUnits.CostOf_Idleness;
import de.alvifen.module.costBalance.costUnits.CostParameter;
import de.alvifen.module.costBalance.costUnits.CostUnit;
import de.alvifen.module.costBalance.costUnits.SimulationUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

/**
*
* Über diese Klasse erhält die dynamische Berechnung die Möglichkeit,
* die Simulationsdaten und Simulationseinheiten aufzurufen und
* entsprechenden Berechnungen zu übergeben.
*/
public class DynamicCalculation implements SimEventChangedListener 
{	
	/**
	 * The source of simulation events; this object registers itself with it as a listener in the
	 * constructor.
	 */
	protected DynamicTransferIfc dynamicTransferIfc = null;	
	
	
	
	public DynamicCalculation(DynamicTransferIfc dynamicTransferIfc)
	{				
		setDynamicTransferIfc(dynamicTransferIfc);
		// Registration uses the field that was just assigned, so a null argument throws
		// NullPointerException here. The object is a listener from the moment construction
		// returns.
		this.dynamicTransferIfc.addSimEventChangedListener(this);		
	}	
	
	public DynamicTransferIfc getDynamicTransferIfc()
	{
		return (this.dynamicTransferIfc);
	}
		
	public void setDynamicTransferIfc(DynamicTransferIfc aDynamicTransferIfc)
	{
		dynamicTransferIfc = aDynamicTransferIfc;
	}
	
	
	/**
	* Implementierung des SimEventChangedLisener Interface
	*/	
	public void saveGet(DynamicTransferInformations dynTransferInfos)
	{						
		System.out.println ("Hier in dynTrans SAVE Get");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setLastWorkpiece(actualUnit.getActualWorkpiece());
		// The previous actual time must be copied into the last-event time before the new event
		// time is written at the end of this method. The time-driver calculations take the
		// interval as actual minus last, so swapping these steps would make every interval zero.
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
		
		// Only saveGet replaces the unit's actual workpiece. The other handlers only update its
		// event time, so workpiece costs go to the workpiece from the most recent get event.
		actualUnit.setActualWorkpiece(actualWorkpiece);
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	}
	
	
	/**
	 * The save handlers record state and event times only. They create no costs and do not change
	 * the unit's actual workpiece.
	 */
	public void saveWorking(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans SAVE Working");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
		
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	}
	
	public void calculateWorking(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans Calc Working");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	
		// The unit's last and actual event times must be updated before
		// calculateTimeDriverOnWorking runs. It reads the interval from the permanent unit, not
		// from dynTransferInfos.
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
		
		
		// Only the calculate handlers store the load; the save handlers leave it unchanged.
		actualUnit.setLoad(dynTransferInfos.getLoad());		
		
		//Kostenträger und -daten besorgen 		
		SimulationUnit actualCostSimulationUnit = actualUnit.getCostSimUnit();
		// A unit without a cost simulation unit still gets its times, state and load stored, but
		// no costs are calculated for it.
		if (actualCostSimulationUnit != null)
		{
			ArrayList costParameters = getAllCostParametersFromUnit(actualCostSimulationUnit);
			
			// Only the working handler starts the graphic evaluation for dynamically linked
			// datasets; the other calculate handlers never do.
			calculateTimeDriverOnWorking(costParameters, actualCostSimulationUnit);			
						
			// falls eine dynamische Verknüpfung vorliegt, wird die Graphikdarstellung der Funktion gestartet
			if (actualCostSimulationUnit.getDynamicLinkedDataset() != null)
				PopupFunctionsGraphicEvaluation.PopupFGE.startCostListingDynamic(actualCostSimulationUnit);						
		}
	}	
	
	
	
	public void saveWaiting(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans SAVE Waiting");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	}
	
	
	public void calculateWaiting(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans Calc Waiting");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());		
		
		actualUnit.setLoad(dynTransferInfos.getLoad());		
		
		//Kostenträger und -daten besorgen 		
		SimulationUnit actualCostSimulationUnit = actualUnit.getCostSimUnit();
		if (actualCostSimulationUnit != null)
		{
			ArrayList costParameters = getAllCostParametersFromUnit(actualCostSimulationUnit);
			
			// Only parameters of calculation type "Stillstand" contribute here. The description
			// STILLSTAND makes the results CostOf_Idleness objects.
			calculateTimeDriverOnIdleness(costParameters, actualCostSimulationUnit);				
		}
	}	
	
	
	public void saveDriving(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans SAVE Driving");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());		
	}
	
	
	public void calculateDriving(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans Calc Driving");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());		
		
		actualUnit.setLoad(dynTransferInfos.getLoad());		
		
		//Kostenträger und -daten besorgen 		
		SimulationUnit actualCostSimulationUnit = actualUnit.getCostSimUnit();
		if (actualCostSimulationUnit != null)
		{
			ArrayList costParameters = getAllCostParametersFromUnit(actualCostSimulationUnit);
			
			// Only parameters of calculation type "Transport" contribute. The description
			// TRANSPORT yields plain CostParameter objects.
			calculateTimeDriverOnDriving(costParameters, actualCostSimulationUnit);				
		}		
	}
	
	
	public void calculateEmptyDriving(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans Calc Empty Driving");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());		
		
		actualUnit.setLoad(dynTransferInfos.getLoad());		
		
		//Kostenträger und -daten besorgen 		
		SimulationUnit actualCostSimulationUnit = actualUnit.getCostSimUnit();
		if (actualCostSimulationUnit != null)
		{
			ArrayList costParameters = getAllCostParametersFromUnit(actualCostSimulationUnit);
			
			// Only parameters of calculation type "Leerfahrt" contribute. The description
			// LEERFAHRT yields plain CostParameter objects.
			calculateTimeDriverOnEmptyDriving(costParameters, actualCostSimulationUnit);				
		}		
	}
	
	
	public void saveMalfunctioning(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans SAVE Malfunctioning");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());	
	}
	
	public void calculateMalfunctioning(DynamicTransferInformations dynTransferInfos)
	{
		System.out.println ("Hier in dynTrans Calc Malfunctioning");
		
		// Aktuelle Einheit auslesen
		SimulatorPermanentUnit actualUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(dynTransferInfos.getNumber());
		
		// Abspeicherung der alten Werte der Einheit zum Vergleich
		actualUnit.setTimeLastEvent(actualUnit.getTimeActualEvent());
		
		// Abspeicherung des neuen Zustandes
		actualUnit.setState(dynTransferInfos.getState());
		
		// Aktuelles Werkstück auslesen (in der Komponente Anpassung)
		SimulatorTemporaryUnit actualWorkpiece = SimulatorTemporaryUnit.findSimulationUnitByNumber(dynTransferInfos.getWorkpieceNumber());
		
		// zeitliche Daten aktualisieren
		actualWorkpiece.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());
	
		actualUnit.setTimeActualEvent(dynTransferInfos.getTimeActualEvent());		
		
		actualUnit.setLoad(dynTransferInfos.getLoad());		
		
		//Kostenträger und -daten besorgen 		
		SimulationUnit actualCostSimulationUnit = actualUnit.getCostSimUnit();	
		if (actualCostSimulationUnit != null)
		{
			ArrayList costParameters = getAllCostParametersFromUnit(actualCostSimulationUnit);
			
			// Only parameters of calculation type "Störung" contribute. The description STÖRUNG
			// makes the results CostOf_Idleness objects.
			calculateTimeDriverOnMalfunctioning(costParameters, actualCostSimulationUnit);			
		}		
	}
	
	
	/**
	* Erstellt eine Liste mit allen direkten Kostenparametern der Einheit,
	* die einer Kostenstelle zugeordnet sind
	*/
	public ArrayList getAllCostParametersFromUnit(CostUnit unit)
	{
		// A null unit yields an empty list. Only direct children are examined, not deeper
		// descendants.
		ArrayList costData = new ArrayList();
		
		if (unit != null)
        {
        		
        	// alle Söhne durchgehen
        	Enumeration enumChilds = unit.children();
            while (enumChilds.hasMoreElements())
            {
            	// aktuellen Sohn auslesen
                CostUnit actualCostUnit = (CostUnit) enumChilds.nextElement();
                
                // auf CostParameter überprüfen
                if (actualCostUnit.getClass() == CostParameter.class) 
                {
                	// The exact class comparison above skips subclasses such as CostOf_Idleness.
                	// This filter then keeps only originals that have a cost centre other than -1
                	// and are flagged for calculation, which excludes everything
                	// createGeneratedCostParameter adds.
                	CostParameter actualCP = (CostParameter) actualCostUnit;
                	// nur die Parameter, die die statische Berechnung zu berechnen liess, nicht die hier erzeugten
                	if (actualCP.getOriginallyFrom_costCentre() != -1 && actualCP.isOriginal() && actualCP.getCalculateThis())
                        costData.add(actualCP);
                }        
            }
    	}	
    	
    	return costData;
	}
	
	
	/**
	* Berechnet alle Kostenparameter, bei denen ein Zeittreiber mit der Berechnungsart
	* "Arbeiten" eingestellt wurde, mit dem hinterlegten Wert auf eine Nutzperiode
	* runtergebrochen
	*/
	public void calculateTimeDriverOnWorking(ArrayList costParameters, CostUnit actualCostUnit)
	{		
		System.out.println ("Hier in calculateTimeDriverOnWorking alle Kostenparameter" + costParameters + "Unit " + actualCostUnit);
		
		// actualCostUnit must be a SimulationUnit, otherwise this cast throws ClassCastException.
		// The interval comes from the permanent unit linked to it.
		SimulationUnit simCostUnit = (SimulationUnit)actualCostUnit;
		SimulatorPermanentUnit simPermanentUnit = simCostUnit.getSimUnit();
		
		if (!(costParameters.isEmpty()))
		{
			Iterator iter = costParameters.iterator();
			while (iter.hasNext())
			{
				CostParameter actualCostParameter = (CostParameter)iter.next();		
				
				//Klasse des aktuellen Treibers auslesen
				if (actualCostParameter.getCostDriver().getClass() == TimeDriver.class)
				{
					
					// The exact class comparison above skips drivers of TimeDriver subclasses. The
					// calculation type must equal "Arbeiten" exactly, including case, or the
					// parameter is ignored.
					TimeDriver actualTimeDriver = (TimeDriver)actualCostParameter.getCostDriver();
					
					//Überprüfung anhand der Art der Berechnung
					if (actualTimeDriver.getCalculationType().equals("Arbeiten"))
					{		
						// Kostenwert des Kostenparameters auslesen und auf Sekunde runterrechnen
						double valuePerSeconds = actualCostParameter.getValuePerSeconds();				
						
						//Zeit seit dem letzten Eintritt bis jetzt
						double passedTimeInSeconds = (simPermanentUnit.getTimeActualEvent() - simPermanentUnit.getTimeLastEvent());
						
						
						//Wert berechnen
						BigDecimal newValue = new BigDecimal(valuePerSeconds * passedTimeInSeconds);		
						// Math.round rounds half up, and the long is then narrowed to int, so
						// values beyond int range are not kept. Example: 0.25 per second over 10
						// seconds gives 2.5, stored as 3. 0.04 per second over 10 seconds gives
						// 0.4, which rounds to 0 and creates nothing.
						int roundedValue = (new Long(Math.round(newValue.doubleValue()))).intValue();
						
						//falls Wert > 0, dann Kostenparameter erzeugen
						if (roundedValue > 0)
						{
							// Only a positive rounded value produces a parameter. A zero or
							// negative interval, or a rate that rounds to zero, leaves both trees
							// unchanged.
							createGeneratedCostParameter("ARBEITEN", actualCostParameter, roundedValue, actualCostUnit, simPermanentUnit);																
						}
					}	
				}												
			}	
		} 	
	}
	
	
	/**
	 * This uses the same interval and rounding rules as calculateTimeDriverOnWorking.
	 */
	public void calculateTimeDriverOnIdleness(ArrayList costParameters, CostUnit actualCostUnit)
	{		
		System.out.println ("Hier in calculateCostOfIdleness alle Kostenparameter" + costParameters);
		
		SimulationUnit simCostUnit = (SimulationUnit)actualCostUnit;
		SimulatorPermanentUnit simPermanentUnit = simCostUnit.getSimUnit();
		
		if (!(costParameters.isEmpty()))
		{
			Iterator iter = costParameters.iterator();
			while (iter.hasNext())
			{
				CostParameter actualCostParameter = (CostParameter)iter.next();		
				
				//Klasse des aktuellen Treibers auslesen
				if (actualCostParameter.getCostDriver().getClass() == TimeDriver.class)
				{				
					TimeDriver actualTimeDriver = (TimeDriver)actualCostParameter.getCostDriver();
				
					//Überprüfung anhand der Art der Berechnung
					if (actualTimeDriver.getCalculationType().equals("Stillstand"))
					{		
						// Kostenwert des Kostenparameters auslesen und auf Sekunde runterrechnen
						double valuePerSeconds = actualCostParameter.getValuePerSeconds();				
						
						//Zeit seit dem letzten Eintritt bis jetzt
						double passedTimeInSeconds = (simPermanentUnit.getTimeActualEvent() - simPermanentUnit.getTimeLastEvent());
						
						//Wert berechnen
						BigDecimal newValue = new BigDecimal(valuePerSeconds * passedTimeInSeconds);		
						int roundedValue = (new Long(Math.round(newValue.doubleValue()))).intValue();
						
						//falls Wert > 0, dann Kostenparameter erzeugen
						if (roundedValue > 0)
						{								
							createGeneratedCostParameter("STILLSTAND", actualCostParameter, roundedValue, actualCostUnit, simPermanentUnit);																			
						}				
					}
				}	
			}
		}
	}	
	
	public void calculateTimeDriverOnDriving(ArrayList costParameters, CostUnit actualCostUnit)
	{		
		System.out.println ("Hier in calculateTimeDriverOnDriving alle Kostenparameter" + costParameters);
	
		SimulationUnit simCostUnit = (SimulationUnit)actualCostUnit;
		SimulatorPermanentUnit simPermanentUnit = simCostUnit.getSimUnit();
	
		if (!(costParameters.isEmpty()))
		{
			Iterator iter = costParameters.iterator();
			while (iter.hasNext())
			{
				CostParameter actualCostParameter = (CostParameter)iter.next();		
			
				//Klasse des aktuellen Treibers auslesen
				if (actualCostParameter.getCostDriver().getClass() == TimeDriver.class)
				{				
					TimeDriver actualTimeDriver = (TimeDriver)actualCostParameter.getCostDriver();
				
					//Überprüfung anhand der Art der Berechnung
					if (actualTimeDriver.getCalculationType().equals("Transport"))
					{		
						// Kostenwert des Kostenparameters auslesen und auf Sekunde runterrechnen
						double valuePerSeconds = actualCostParameter.getValuePerSeconds();				
					
						//Zeit seit dem letzten Eintritt bis jetzt
						double passedTimeInSeconds = (simPermanentUnit.getTimeActualEvent() - simPermanentUnit.getTimeLastEvent());
					
						//Wert berechnen
						BigDecimal newValue = new BigDecimal(valuePerSeconds * passedTimeInSeconds);		
						int roundedValue = (new Long(Math.round(newValue.doubleValue()))).intValue();
					
						//falls Wert > 0, dann Kostenparameter erzeugen
						if (roundedValue > 0)
						{								
							createGeneratedCostParameter("TRANSPORT", actualCostParameter, roundedValue, actualCostUnit, simPermanentUnit);																			
						}				
					}
				}	
			}
		}
	}
	
	public void calculateTimeDriverOnEmptyDriving(ArrayList costParameters, CostUnit actualCostUnit)
	{		
		System.out.println ("Hier in calculateTimeDriverOnEmptyDriving alle Kostenparameter" + costParameters);
	
		SimulationUnit simCostUnit = (SimulationUnit)actualCostUnit;
		SimulatorPermanentUnit simPermanentUnit = simCostUnit.getSimUnit();
	
		if (!(costParameters.isEmpty()))
		{
			Iterator iter = costParameters.iterator();
			while (iter.hasNext())
			{
				CostParameter actualCostParameter = (CostParameter)iter.next();		
			
				//Klasse des aktuellen Treibers auslesen
				if (actualCostParameter.getCostDriver().getClass() == TimeDriver.class)
				{				
					TimeDriver actualTimeDriver = (TimeDriver)actualCostParameter.getCostDriver();
				
					//Überprüfung anhand der Art der Berechnung
					if (actualTimeDriver.getCalculationType().equals("Leerfahrt"))
					{		
						// Kostenwert des Kostenparameters auslesen und auf Sekunde runterrechnen
						double valuePerSeconds = actualCostParameter.getValuePerSeconds();				
					
						//Zeit seit dem letzten Eintritt bis jetzt
						double passedTimeInSeconds = (simPermanentUnit.getTimeActualEvent() - simPermanentUnit.getTimeLastEvent());
					
						//Wert berechnen
						BigDecimal newValue = new BigDecimal(valuePerSeconds * passedTimeInSeconds);		
						int roundedValue = (new Long(Math.round(newValue.doubleValue()))).intValue();
					
						//falls Wert > 0, dann Kostenparameter erzeugen
						if (roundedValue > 0)
						{								
							createGeneratedCostParameter("LEERFAHRT", actualCostParameter, roundedValue, actualCostUnit, simPermanentUnit);																			
						}				
					}
				}	
			}
		}
	}
	
	/**
	 * This uses the same interval and rounding rules as calculateTimeDriverOnWorking, but the
	 * results are created as CostOf_Idleness.
	 */
	public void calculateTimeDriverOnMalfunctioning(ArrayList costParameters, CostUnit actualCostUnit)
	{		
		System.out.println ("Hier in calculateCostOfMalfunction alle Kostenparameter" + costParameters);
	
		SimulationUnit simCostUnit = (SimulationUnit)actualCostUnit;
		SimulatorPermanentUnit simPermanentUnit = simCostUnit.getSimUnit();
		
		if (!(costParameters.isEmpty()))
		{
			Iterator iter = costParameters.iterator();
			while (iter.hasNext())
			{
				CostParameter actualCostParameter = (CostParameter)iter.next();		
			
				//Klasse des aktuellen Treibers auslesen
				if (actualCostParameter.getCostDriver().getClass() == TimeDriver.class)
				{				
					TimeDriver actualTimeDriver = (TimeDriver)actualCostParameter.getCostDriver();
				
					//Überprüfung anhand der Art der Berechnung
					if (actualTimeDriver.getCalculationType().equals("Störung"))
					{		
						// Kostenwert des Kostenparameters auslesen und auf Sekunde runterrechnen
						double valuePerSeconds = actualCostParameter.getValuePerSeconds();				
					
						//Zeit seit dem letzten Eintritt bis jetzt
						double passedTimeInSeconds = (simPermanentUnit.getTimeActualEvent() - simPermanentUnit.getTimeLastEvent());
					
						//Wert berechnen
						BigDecimal newValue = new BigDecimal(valuePerSeconds * passedTimeInSeconds);		
						int roundedValue = (new Long(Math.round(newValue.doubleValue()))).intValue();
					
						//falls Wert > 0, dann Kostenparameter erzeugen
						if (roundedValue > 0)
						{								
							createGeneratedCostParameter("STÖRUNG", actualCostParameter, roundedValue, actualCostUnit, simPermanentUnit);																			
						}				
					}
				}	
			}
		}
	}
	
	
	/**
	* Erzeugt einen Kostenparameter aus der Simulation
	* (also nicht von der Hauptkostenträger-/hauptkostenstellenzuordnung)
	* und trägt diesen in die Simulationseinheit sowie TU des Bezugsobjektes ein.
	*/
	public void createGeneratedCostParameter(String description, CostParameter actualCostParameter, int roundedValue, CostUnit actualCostUnit, SimulatorPermanentUnit simPermanentUnit)
	{
		CostParameter generatedCosts;
		CostParameter generatedCostsTU;
		
		// The description picks the class. ARBEITEN, TRANSPORT and LEERFAHRT give plain
		// CostParameter objects. Every other text, including STILLSTAND and STÖRUNG, gives
		// CostOf_Idleness.
		if (description.equals("ARBEITEN") || description.equals("TRANSPORT") || description.equals("LEERFAHRT"))
		{
			// Two separate objects with identical values are created, so that each tree receives
			// its own node.
			generatedCosts = new CostParameter();
			generatedCostsTU = new CostParameter();
		}	
		else 
		{
			generatedCosts = new CostOf_Idleness();
			generatedCostsTU = new CostOf_Idleness();
		}	
		
		generatedCosts.setOriginallyFrom_costCentre(actualCostParameter.getOriginallyFrom_costCentre());
		generatedCostsTU.setOriginallyFrom_costCentre(actualCostParameter.getOriginallyFrom_costCentre());
		// The copies are marked as not original so that getAllCostParametersFromUnit skips them on
		// later events. Without this, generated costs would be taken as inputs again and charged
		// on top of themselves at every following event.
		generatedCosts.setOriginal(false);
		generatedCostsTU.setOriginal(false);
		
		generatedCosts.setValue(roundedValue);
		generatedCostsTU.setValue(roundedValue);				
		
		// Both copies share the name. For example, a parameter named X under description ARBEITEN
		// becomes "ARBEITEN X".
		String name = description + " " + actualCostParameter.getName();
		generatedCosts.setName(name);
		generatedCostsTU.setName(name);	
								
		// The generated parameter is attached to the cost unit whose children
		// getAllCostParametersFromUnit scans. The setOriginal(false) above is what keeps it out of
		// later scans.
		CostBalanceEditor.costEditor.CHTree.addNode(actualCostUnit, generatedCosts);	
		
		SimulatorTemporaryUnit actualWorkpiece = simPermanentUnit.getActualWorkpiece();
		// The workpiece copy goes to the unit's actual workpiece, which only saveGet sets.
		CostBalanceEditor.costEditor.TUTree.addNode(actualWorkpiece, generatedCostsTU);
	}
}
