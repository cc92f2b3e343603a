/*
 * Sets up a sink unit with its own model file and description text, and declares one attribute
 * entry for the vrmlFile property. Changing that file name also signals a shape change, so the
 * displayed shape follows the stored name.
 */
import de.alvifen.units.DefaultExit;
import de.alvifen.util.attribute.Attribute;

/** ein exit */

public class Exit extends DefaultExit {

  public Exit() {
    String vrmlFile = "Senke2.wrl";
    setVrmlFile(vrmlFile);
  }
  public static Attribute attribute[] =
    {
      new Attribute("vrml", "vrmlFile", "Basic", String.class, 2)
    };


  public String getVrmlFile() {
    return vrmlFile;
  }

  public void setVrmlFile(String n) {
    vrmlFile = n;
    notifyShapeChanged();
  }

  /** get description */
  public static String description()
  {
    return "The <b>Exit</b> removes TemporyryUnits <br><br> See also javadoc: <a href=\"http://www.ebay.de\">Exit</a>";
  }

}
