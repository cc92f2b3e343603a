/*
 * A permanent unit whose children are shelf places. ask returns false when state is 9 or when the
 * recorder's inside count has reached the number of children, and true otherwise. whereToGo walks
 * the children in order and returns the first one not marked occupied, or null. The value
 * attribute is a string chosen from three names.
 */
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.units.PermanentUnit;
import de.alvifen.util.attribute.Attribute;

import java.util.Iterator;

public class Shelf extends PermanentUnit {

    PermanentUnit out;

    protected String value="Otto";

    public static Attribute[] attribute={new Attribute("Value","value","advanced",String.class,new String[] {"Jonas","Otto","Lukas"})};

    public boolean ask() {
        if(state==9) return false;
        // For example, with 4 shelf places and getInside() at 4, ask returns false.
        if(recorder.getInside()>=childs.size()) return false;
        return true;
    }

    /**
     *  Returns the first unoccupied shelf place, or null if all are occupied.
     */
    public PermanentUnit whereToGo(PermanentUnit pu) {
        pu.getPosition();
        Iterator it = childs.iterator();
        while(it.hasNext()) {
            PermanentUnit shelfplace = (PermanentUnit)it.next();
            if(!shelfplace.getOccupied()){
                System.out.println("-------->Zuweisung: "+shelfplace);
                return shelfplace;
            }
        }
        return null;
    }

    public Shelf() {}

    public void setValue(String v) {
        value=v;
    }

    public String getValue() {
        return value;
    }

    public static String description(){
        return ("The Shelf... " + "<br><br>See also: " + SfxHtmlPanel.addDocHyperlink(Shelf.class));
    }
}
