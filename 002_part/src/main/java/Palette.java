/*
 * Represents an empty pallet as a temporary unit that sets its model file on construction and
 * declares one attribute entry for the vrmlFile property.
 */
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.units.TemporaryUnit;
import de.alvifen.util.attribute.Attribute;

/** eine palette --- die leere palette als TemporaryUnit */
public class Palette extends TemporaryUnit {

  public Palette() {
    super();
    // Debug trace goes to standard error.
    if(debug) System.err.println(" Palette erzeugt ");
    String vrmlFile = "palette-blau_2.wrl";
    setVrmlFile(vrmlFile);
  }

  public static Attribute attribute[]=
    {
      new Attribute("vrml", "vrmlFile", "Basic", String.class, 2)
    };

  /** get description */
  public static String description()
  {
    return " <br><br>See also: "+
      SfxHtmlPanel.addDocHyperlink(Palette.class);
  }

}
