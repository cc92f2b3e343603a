/*
 * A permanent unit that adds only a description text built with addDocHyperlink for this class.
 */
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.units.PermanentUnit;

/** verschiedene places */
public class Place extends PermanentUnit {

	public static String description() {

		return " <br><br>See also: "
				+ SfxHtmlPanel.addDocHyperlink(Place.class);
	}
}
