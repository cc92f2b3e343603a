import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.units.OverallUnit;

/**
 *  The Shop is the first OverallUnit implementation.
 */


public class Shop extends OverallUnit {

    /** Creates new Shop */

      public Shop() {
    // Uses "null.wrl" as its shape file, the same file Put sets.
    setVrmlFile("null.wrl");
    }

    public static String description(){
        return ("The <b>Shop</b> first implementation of a OverallUnit " + "<br><br>See also: " + SfxHtmlPanel.addDocHyperlink(Shop.class));
    }

}
