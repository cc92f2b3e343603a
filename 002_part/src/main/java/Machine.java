/*
 * Uses the library machine behaviour with its own model file, set at construction, and a
 * description text built with addDocHyperlink for this class.
 */
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.units.DefaultMachine;

/** eine maschine */
public class Machine extends DefaultMachine {

  public Machine() {
    String vrmlFile = "Maschine2.wrl";
    setVrmlFile(vrmlFile);
  }

  /** get description */
  public static String description()
  {
    return "The Machine."
      +"<br><br>See also: "+
      SfxHtmlPanel.addDocHyperlink(Machine.class);
  }


}
