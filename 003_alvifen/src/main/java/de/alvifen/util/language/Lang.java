/*
 * Translates text keys through a resource bundle chosen by the language stored in SfxProperties.
 * If the bundle cannot be loaded, every key comes back unchanged.
 */
package de.alvifen.util.language;

import de.alvifen.util.properties.SfxProperties;

import java.util.Locale;
import java.util.ResourceBundle;

public class Lang {
    public static String language;
    private static ResourceBundle mes;
    private static boolean onError = false;

    static {
        // This is read once, when Lang is first loaded, so a later SfxProperties.setLanguage does
        // not switch the bundle.
        language = SfxProperties.properties.getLanguage();
        try {
            mes = ResourceBundle.getBundle("de/alvifen/util/language/lang", new Locale(language));
        } catch (Exception e) {
            onError = true;
            System.err.println("Cant find translation table " + language);
        }
        
    }

    public static String translate(String about) {
        String out = about;
        if(onError)
            return about;
        
        try {
            // If the key is missing, out still holds the original text.
            out = mes.getString(about);
        } catch (Exception e) {
            System.err.println("Translation of " + about + " was not found!");
        }
        
        return out;
    }
}
