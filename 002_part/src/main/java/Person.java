/*
 * Adds only a description text built with addDocHyperlink for this class.
 */
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.units.TemporaryUnit;

/** eine person */
public class Person extends TemporaryUnit{

  public static String description()
  {
    return " <br><br>See also: "+
			SfxHtmlPanel.addDocHyperlink(Person.class);
  }

}
