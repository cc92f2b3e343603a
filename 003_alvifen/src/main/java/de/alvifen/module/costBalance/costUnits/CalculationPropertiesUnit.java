/*
 * Holds two settings that steer the cost-tree calculation for one unit: a pool-administrator flag
 * and a free-text link to another cost unit. The static attribute array exposes both fields to the
 * attribute table. Each setter stores the new value and then notifies the unit's attribute-changed
 * listeners.
 */
package de.alvifen.module.costBalance.costUnits;

import de.alvifen.util.attribute.Attribute;

/** Die CalculationPropertiesUnit dient lediglich zum Steuern der Berechnung innerhalb des Kostenbaumes.
 * Insbesondere wird hier angegeben, ob die Unit ein PoolBaustein ist.
 */

public class CalculationPropertiesUnit extends CostUnit
{
  /** Poolverwalter */
  protected boolean poolAdministrator = false;
  /** nutzerdefinierte Verknüpfung zu einer anderen CostUnit */
  protected String upLinkToCostUnit = "";
  
  // AttributeTable Variables
    public static Attribute[] attribute =
    {
            new Attribute("Poolverwalterbaustein", "poolAdministrator", "Berechnungseinstellungen", Boolean.TYPE, 2),
            new Attribute("Zuzurechnende Kostenunit", "upLinkToCostUnit", "Berechnungseinstellungen", String.class, new Object[] {"2", "4", "7",}),
    };
    
  public boolean getPoolAdministrator()
  {        
    return poolAdministrator;
  }

  public void setPoolAdministrator(boolean aPoolAdministrator)
  {
    poolAdministrator = aPoolAdministrator;
    // Listeners are notified only after the assignment, so any listener that reads the unit sees
    // the new flag.
    notifyListenerCostUnitAttributeChanged(this);
  }
  
  public static String description()
  {
    return "Die <b>Berechnungseinstellungen (CalculationPropertiesUnit)</b> " +
    "dienen dem Steuern der Berechnung bei Poolverwalterbausteinen. <br> " +
    "Es ist weiterhin möglich Kostenbäume, die zugerechnet werden sollen, einzubinden." +
    " Diese werden unabhängig erstellt und die oberste Unit eingebunden <br> ";

    }
  
    public String getUpLinkToCostUnit()  
  {            
  	return upLinkToCostUnit;
  }

  public void setUpLinkToCostUnit(String aUpLinkToCostUnit)
  {
    // The string is stored as given; it is not checked against the table of existing units.
    upLinkToCostUnit = aUpLinkToCostUnit;
      notifyListenerCostUnitAttributeChanged(this);
  }

}
