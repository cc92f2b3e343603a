/*
 * A DefaultSource that starts with the VRML file Quelle2.wrl and exposes vrmlFile as the Basic
 * attribute "vrml".
 */
import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.units.DefaultSource;
import de.alvifen.util.attribute.Attribute;

/**
 *  The source generates TemporaryUnits. Its VRML file can be changed through the "vrml" attribute.
 *
 */
public class Source extends DefaultSource {
    public static Attribute[] attribute={new Attribute("vrml","vrmlFile","Basic",String.class,2)};

    public Source() {
        setVrmlFile("Quelle2.wrl");
    }

    public String getVrmlFile(){
        return vrmlFile;
    }

    /**
     * Every change, including the one made by the constructor, stores the name and then calls
     * notifyShapeChanged.
     */
    public void setVrmlFile(String n){
        vrmlFile=n;
        notifyShapeChanged();
    }

    public static String description(){
        return ("The <b>Source</b> generates TemporaryUnits. " + "<br><br>See also: " + SfxHtmlPanel.addDocHyperlink(Source.class));
    }

}
