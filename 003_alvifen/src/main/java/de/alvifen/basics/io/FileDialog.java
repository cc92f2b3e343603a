/*
 * A JFileChooser subclass whose constructors set the start directory, an optional extension
 * filter, whether the accept-all filter is offered and the selection mode in one call through
 * setFilterAndMode.
 */
package de.alvifen.basics.io;

import java.io.File;

import javax.swing.JFileChooser;

//**************************************************************************
/**
 * Klasse zur Erzeugung des Fensters zum Lesen und Speichern
 * 
 */
public class FileDialog extends JFileChooser
{
	//**********************************************************************************************
	// Klassenkonstruktoren
	//**********************************************************************************************
	public FileDialog()
	{
	}

	/**
	 * Defaults the selection mode to files and directories.
	 */
	public FileDialog(File path, String extensionFilter, String extensionFilterName, boolean allFilesFilter)
	{
		this.setFilterAndMode(path, extensionFilter, extensionFilterName, allFilesFilter,
				JFileChooser.FILES_AND_DIRECTORIES);
	}

	public FileDialog(File path, String extensionFilter, String extensionFilterName, boolean allFilesFilter,
			int fileSelectionMode)
	{
		this.setFilterAndMode(path, extensionFilter, extensionFilterName, allFilesFilter, fileSelectionMode);
	}

	//**********************************************************************************************
	// private methods
	//**********************************************************************************************

	/*************************************************************************************************************
	 * Filter und Modus festsetzen
	 ************************************************************************************************************/
	private void setFilterAndMode(File path, String extensionFilter, String extensionFilterName,
			boolean allFilesFilter, int fileSelectionMode)
	{
		this.setCurrentDirectory(path);

		// extensionFilter must not be null; an empty string adds no filter. A value like "xml;txt"
		// with name "Texte" becomes one ExtFilter shown as "Texte (.xml, .txt)", the extensions in
		// table order.
		if (extensionFilter.length() > 0)
		{
			ExtFilter dateiFilter = new ExtFilter(extensionFilter, extensionFilterName);
			dateiFilter.setzeExtensionInBezeichnung(true);
			this.addChoosableFileFilter(dateiFilter);
		}

		// The accept-all filter is only switched off here; with true the chooser keeps its
		// default.
		if (!allFilesFilter)
			this.setAcceptAllFileFilterUsed(false);

		this.setFileSelectionMode(fileSelectionMode);
	}
}
