/*
 * Keeps the application settings as a singleton backed by a Properties table, loaded from and
 * saved to .alvifen. Getters write a default into the table when a key is missing, so the next
 * saveProperties stores it. The name, the modified flag and the listeners are kept in fields, and
 * setName and setModified also update the main window title through WindowManager. The static
 * attribute array describes the editable settings for the AttributeManager handed to the property
 * window.
 */
package de.alvifen.util.properties;

import de.alvifen.gui.windows.PropertyWindow;
import de.alvifen.gui.windows.manager.WindowManager;
import de.alvifen.util.SfxAction;
import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.attribute.AttributeListener;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.attribute.AttributeTableIfc;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

public class SfxProperties implements AttributeTableIfc {

    /**
     * This is created during class initialization, before the static block that fills attribute,
     * so attribute is still null while the constructor runs.
     */
    public static SfxProperties properties = new SfxProperties();

    private SfxProperties() {
        
        try {
            // The relative name resolves against the working directory. If the file is missing, an
            // empty file is created and the table stays empty; any I/O error is only printed.
            File f = new File(propertiesFile);
            if(f.isFile()) 
                property.load(new java.io.FileInputStream(propertiesFile));
             else 
                f.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Caches the stored language, writing the default "de" into the table if none was saved.
        language = getLanguage();

        name = "untitled";
        // This overwrites any file name loaded from disk, so each start begins with "untitled".
        // The name field is set too, but the stored name property keeps its loaded value.
        setFileName("untitled");
    }

    public AttributeManager getAttributeManager() {
        // Builds a new manager on every call and replaces the one that show reuses.
        attributeManager = new AttributeManager(this);
        return attributeManager;
    }

    public String getName() {
        if(property.getProperty("name") == null)
            property.setProperty("name", "untitled");
        return property.getProperty("name");
    }

    public void setName(String name) {
        property.setProperty("name", name);
        // setModified builds the title from this field, so the field must change together with the
        // property.
        this.name = name;
        WindowManager.wm.setTitle(name);
    }

    public boolean getModified() {
        return modified;
    }

    public void setModified(boolean mod) {
        // Only the switch from unmodified to modified adds the star, while clearing always
        // restores the plain title. Example: with name "untitled", calling setModified(true) twice
        // shows "untitled *" once, and setModified(false) then shows "untitled".
        if(mod && !modified)
            WindowManager.wm.setTitle(name + " *");
        else if(!mod)
            WindowManager.wm.setTitle(name);
            
        modified = mod;
    }
    
    public String getLanguage() {
        if(property.getProperty("language") == null)
            property.setProperty("language", "de");
        return property.getProperty("language");
    }

    public void setLanguage(String lang) {
        // Only this object and the table change, and the value is not checked against the offered
        // choices.
        this.language = lang;
        property.setProperty("language",lang);
    }

    public String getFileName() {
        if(property.getProperty("fileName") == null)
            setFileName("untitled");
        return property.getProperty("fileName");
    }

    public void setFileName(String file) {
        property.setProperty("fileName",file);
    }

    public File getBrowser() {
        if(property.getProperty("browser") == null)
            property.setProperty("browser", "");
        return new File(property.getProperty("browser"));
    }

    public void setBrowser(File file) {
        // Unlike the path setters below, this keeps the chosen file itself rather than its
        // directory.
        property.setProperty("browser", file.getAbsolutePath());
    }

    public File getImagesPath() {
        if(property.getProperty("imagesPath") == null)
            property.setProperty("imagesPath", "");
        return new File(property.getProperty("imagesPath"));
    }

    public void setImagesPath(File file) {
        // Stores the chosen file's parent directory: for /data/img/a.png it stores /data/img. The
        // file needs a parent, because for a bare name like a.png getParentFile returns null and
        // this throws NullPointerException.
        property.setProperty("imagesPath", file.getParentFile().getAbsolutePath());
    }

    public File getUnitsPath() {
        if(property.getProperty("unitsPath") == null)
            property.setProperty("unitsPath", "");
        return new File(property.getProperty("unitsPath"));
    }

    public void setUnitsPath(File file) {
        property.setProperty("unitsPath",file.getParentFile().getAbsolutePath());
    }

    public File getUserPath() {
        if(property.getProperty("userPath") == null)
            property.setProperty("userPath", "");
        return new File(property.getProperty("userPath"));
    }

    public void setUserPath(File file) {
        property.setProperty("userPath",file.getParentFile().getAbsolutePath());
    }

    public File getDocPath() {
        if(property.getProperty("docPath") == null)
            property.setProperty("docPath", "");
        return new File(property.getProperty("docPath"));
    }

    public void setDocPath(File file) {
        property.setProperty("docPath",file.getParentFile().getAbsolutePath());
    }

    public String getModul() {
        if(property.getProperty("modul") == null)
            property.setProperty("modul", "");
        return property.getProperty("modul");
    }

    public void setModul(String modul) {
        property.setProperty("modul", modul);
    }
    
    public void setProperty(String name, String value) {
        property.setProperty(name, value);
    }
    
    public String getProperty(String name) {
        // Unlike the typed getters, a missing key returns an empty string and nothing is written
        // to the table.
        if(property.getProperty(name) == null)
            return "";
        return property.getProperty(name);
    }

    public boolean getAutoload() {
        // Prints the raw stored value, which is null on first use.
        System.out.println(property.getProperty("autoload"));
        if(property.getProperty("autoload") == null)
            property.setProperty("autoload", "false");
        
        String autoload = property.getProperty("autoload");
        
        // Only the exact text "true" counts, so "TRUE" or "yes" give false.
        return autoload.equals("true");
    }

    public void setAutoload(boolean autoload) {
        String out = "false";
        if(autoload) out = "true";
        
        property.setProperty("autoload", out);
    }

    public String getLookandfeel() {
        if(property.getProperty("lookandfeel") == null)
            property.setProperty("lookandfeel", "javax.swing.plaf.metal.MetalLookAndFeel");
        return property.getProperty("lookandfeel");
    }

    public void setLookandfeel(String lookandfeel) {
        property.setProperty("lookandfeel", lookandfeel);
    }

    public void saveProperties() {
        try {
            // Writes every key in the table, including defaults that the getters inserted, under a
            // header comment. Errors are only printed, so callers cannot tell that a save failed.
            property.store(new java.io.FileOutputStream(propertiesFile), "Alvifen-Properties-File");
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    public void show(SfxAction action) {
        // The manager is created on first use and reused afterwards, unless getAttributeManager
        // has replaced it.
        if(attributeManager == null)
            attributeManager = new AttributeManager(this);
        
        new PropertyWindow(attributeManager);
    }
    
    public void addAttributeListener(AttributeListener listener) {
        // The list is created lazily, so remove and notify treat null as having no listeners. A
        // listener added twice is kept twice.
        if(this.listener == null) this.listener = new LinkedList();
        
        this.listener.add(listener);
    }
    
    public void removeAttributeListener(AttributeListener listener) {
        if(this.listener == null) return;
        
        this.listener.remove(listener);
    }

    public void notifyAttributeChanged(String attribute) {
        if(listener == null) return;
        
        Iterator it = listener.iterator();
        // Listeners are called in the order they were added, each with the key that changed.
        while(it.hasNext()) {
            AttributeListener li = (AttributeListener) it.next();
            li.valueChanged(attribute);
        }        
    }

    private LinkedList listener;

    private final String propertiesFile = ".alvifen";

    private Properties property = new Properties();
    private String name;
    private String language;
    private boolean modified;

    private AttributeManager attributeManager;
    
    static {
        // Each entry gives a label, a key, a group name, a value type, and either an int or an
        // array of allowed values. Each key matches a get/set pair of this class, e.g. imagesPath
        // with getImagesPath and setImagesPath.
        Attribute[] a = {  new Attribute("Name", "name", "Basic", String.class, 2),
                           new Attribute("Language", "language", "Basic", String.class, new Object[]{"de", "en"}),
                           new Attribute("Modified", "modified", "Basic", boolean.class, 1),
                           new Attribute("FileName", "fileName", "Basic", String.class, 2),
                           new Attribute("Images Path", "imagesPath", "Paths", File.class, 2),
                           new Attribute("Browser", "browser", "Paths", File.class, 2),
                           new Attribute("Units Path", "unitsPath", "Paths", File.class, 2),
                           new Attribute("Doc Path", "docPath", "Paths", File.class, 2),
                           new Attribute("Load Module", "modul", "Modul", String.class, 2),
                           new Attribute("Look and Feel", "lookandfeel", "Modul", String.class, new Object[]{
                               "javax.swing.plaf.metal.MetalLookAndFeel",
                               "com.sun.java.swing.plaf.motif.MotifLookAndFeel",
                               "com.sun.java.swing.plaf.windows.WindowsLookAndFeel",
                               "com.incors.plaf.kunststoff.KunststoffLookAndFeel",
                               "com.digitprop.tonic.TonicLookAndFeel",
                               "napkin.NapkinLookAndFeel",
                               "se.diod.hippo.plaf.HippoLookAndFeel",
                               "net.sourceforge.mlf.metouia.MetouiaLookAndFeel",
                               "com.l2fprod.gui.plaf.skin.SkinLookAndFeel",
                               "de.muntjak.tinylookandfeel.TinyLookAndFeel",
                               "net.beeger.squareness.SquarenessLookAndFeel",
                               "com.birosoft.liquid.LiquidLookAndFeel"
                           })
                       };
        attribute = a;
    }
    
    public static Attribute[] attribute;
}
