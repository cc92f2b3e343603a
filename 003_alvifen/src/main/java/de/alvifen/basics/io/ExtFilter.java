/*
 * Filters files for a Swing file chooser by extension: extensions are stored lower-cased as
 * Hashtable keys, and accept lets through directories and any file whose lower-cased extension is
 * a key. Constructors take an array or a semicolon-separated string such as "xml;txt" and register
 * each part through addErweiterung. The description the chooser shows is built from an optional
 * short name plus the registered extensions. getDescription rebuilds it from the current keys on
 * every call, so extensions added later also appear.
 */
package de.alvifen.basics.io;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

//**************************************************************************
/**
 * Klasse zur dateierweiterungsabhängigen Filterung
 * 
 */
public class ExtFilter extends FileFilter
{

	// HashTable fuer Dateierweiterungs-Filter
	private Hashtable filters = new Hashtable(3);

	// Dateifiltername (wie von view angezeigt)
	private String kurzeFilterBezeichnung = null;

	// komplette Filterbezeichnung mit angef. Enweiterungen
	private String volleFilterBezeichnung = null;

	// legt fest, ob beim Bezeichnungsfeld zusaetzlich Extension angezeigt werden soll
	private boolean zeigeExtensionInBezeichnung = true;

	/**
	 * Counts the parts of a semicolon-separated list; String.split drops trailing empty parts, so
	 * "xml;txt;" counts 2.
	 */
	private int getDatenAnzahl(String line)
	{
		return line.split(";").length;
	}

	private String[] getDatenArray(String line)
	{
		return line.split(";");
	}

	/*************************************************************************************************************
	 * Initialisierung des des Dateifilters
	 ************************************************************************************************************/
	public ExtFilter()
	{
		this.filters = new Hashtable(3);
	}

	public ExtFilter(String[] extensions)
	{
		this(extensions, null);
	}

	/**
	 * A null array throws. The description is set after the extensions, so the full text built by
	 * setDescription already lists them.
	 */
	public ExtFilter(String[] extensions, String extensionBezeichnung)
	{
		for (int i = 0; i < extensions.length; i++)
		{
			this.addErweiterung(extensions[i]);
		}

		if (extensionBezeichnung != null)
			this.setDescription(extensionBezeichnung);
	}

	/**
	 * Several parts such as "xml;txt" are registered as xml and txt, a single part is registered
	 * as given, and null leaves the filter empty.
	 */
	public ExtFilter(String extension)
	{
		if (extension != null)
		{
			// Filter mit ';'
			int anzahlExt = this.getDatenAnzahl(extension);
			if (anzahlExt > 1)
			{
				String[] extensions = extension.split(";");

				for (int i = 0; i < anzahlExt; i++)
					this.addErweiterung(extensions[i]);
			}
			else
			{
				// einfacher Filter
				this.addErweiterung(extension);
				this.kurzeFilterBezeichnung = null;
			}
		}
	}

	/**
	 * Splits like the one-argument constructor; the name is applied only inside the null check, so
	 * a null extension also discards the given name.
	 */
	public ExtFilter(String extension, String extensionBezeichnung)
	{
		if (extension != null)
		{
			int anzahlExt = this.getDatenAnzahl(extension);
			if (anzahlExt > 1)
			{
				String[] extensions = extension.split(";");

				for (int i = 0; i < anzahlExt; i++)
					this.addErweiterung(extensions[i]);
			}
			else
			{
				// einfacher Filter
				this.addErweiterung(extension);
			}

			if (extensionBezeichnung != null)
				this.setDescription(extensionBezeichnung);
		}
	}

	/*************************************************************************************************************
	 * Test, ob Datei den Filterkriterien (nach Dateierweiterung) entspricht
	 ************************************************************************************************************/
	public boolean accept(File datei)
	{
		// A null file is rejected; directories are always accepted so the user can still move
		// through folders in the chooser.
		if (datei != null)
		{
			if (datei.isDirectory())
			{
				return true;
			}
			// Example: "Bild.PNG" yields "png", which matches a filter added as "PNG" or "png"
			// because both sides are lower-cased; a file without extension yields null and is
			// rejected.
			String erweiterung = this.getErweiterungVonDatei(datei);
			if (erweiterung != null)
			{
				if (this.filters.get(this.getErweiterungVonDatei(datei)) != null)
				{
					return true;
				}
			}
		}
		return false;
	}

	/*************************************************************************************************************
	 * Extension festlegen
	 ************************************************************************************************************/
	public void addErweiterung(String dateiErweiterung)
	{
		// The extension is stored lower-cased with the filter itself as value; only the presence
		// of the key matters for accept, a duplicate just overwrites its entry, and a null
		// argument throws.
		if (this.filters == null)
			this.filters = new Hashtable(3);

		// hinzufügen der Filtererweiterung in Hashtable
		this.filters.put(dateiErweiterung.toLowerCase(), this);

		this.volleFilterBezeichnung = null;
	}

	/*************************************************************************************************************
	 * Erweiterung einer Datei
	 ************************************************************************************************************/
	public String getErweiterungVonDatei(File datei)
	{
		if (datei != null)
		{
			String dateiName = datei.getName();

			// Uses the last dot, so "a.tar.gz" yields "gz"; a leading dot as in ".profile" (i ==
			// 0) and a trailing dot as in "name." both return null.
			int i = dateiName.lastIndexOf('.');

			if (i > 0 && i < dateiName.length() - 1)
				return dateiName.substring(i + 1).toLowerCase();
			// wenn Punkt ohne Erweiterung
		}
		return null;
	}

	/*************************************************************************************************************
	 * Bezeichnung zuweisen
	 ************************************************************************************************************/
	public void setDescription(String filterBezeichnung)
	{
		this.kurzeFilterBezeichnung = filterBezeichnung;
		this.setzeVolleFilterBezeichnung(this.zeigeExtensionInBezeichnung);
	}

	/*************************************************************************************************************
	 * Bezeichnung auslesen
	 ************************************************************************************************************/
	public String getDescription()
	{

		// With the display flag on, the freshly built full text is returned; with it off the full
		// text is null and the short name is returned, which is null if none was set.
		this.setzeVolleFilterBezeichnung(this.zeigeExtensionInBezeichnung || this.volleFilterBezeichnung == null);

		String kurzeBezeichnung = this.kurzeFilterBezeichnung == null ? this.volleFilterBezeichnung
				: this.kurzeFilterBezeichnung;

		return this.zeigeExtensionInBezeichnung ? this.volleFilterBezeichnung : kurzeBezeichnung;

	}

	/*************************************************************************************************************
	 * Bezeichnung um Extension erweitern
	 ************************************************************************************************************/
	public void setzeExtensionInBezeichnung(boolean extensionInAnzeige)
	{
		this.zeigeExtensionInBezeichnung = extensionInAnzeige;
		this.setzeVolleFilterBezeichnung(this.zeigeExtensionInBezeichnung);
	}

	/*************************************************************************************************************
	 * Extensionspruefung
	 ************************************************************************************************************/
	public boolean isExtensionInBezeichnung()
	{
		return this.zeigeExtensionInBezeichnung;
	}

	/*************************************************************************************************************
	 * Bezeichnung mit Extension
	 ************************************************************************************************************/
	private void setzeVolleFilterBezeichnung(boolean setOrReset)
	{
		// Builds the short name followed by the extensions in parentheses, each with a leading
		// dot: "Bilder" with png and jpg gives "Bilder (.png, .jpg)", without a short name "(.png,
		// .jpg)"; the order follows Hashtable key enumeration, not insertion order.
		if (this.zeigeExtensionInBezeichnung)
		{
			this.volleFilterBezeichnung = this.kurzeFilterBezeichnung == null ? "(" : this.kurzeFilterBezeichnung
					+ " (";
			Enumeration extensions = this.filters.keys();
			if (extensions.hasMoreElements())
			{
				this.volleFilterBezeichnung += "." + (String) extensions.nextElement();
				while (extensions.hasMoreElements())
				{
					this.volleFilterBezeichnung += ", ." + (String) extensions.nextElement();
				}
			}
			this.volleFilterBezeichnung += ")";
		}
		else
		{
			// Clearing the full text makes getDescription fall back to the short name.
			this.volleFilterBezeichnung = null;
		}
	}
}
