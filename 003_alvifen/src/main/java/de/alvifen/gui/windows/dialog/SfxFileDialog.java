package de.alvifen.gui.windows.dialog;

import de.alvifen.basics.io.FileDialog;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Asks the user for a file to open (mode 0) or to save (mode 1).
 */
public class SfxFileDialog {

	/**
	 * @return the chosen file, null on cancel
	 */
	public static File getFile(String dir, String description, String[] extensions, int mode) {
		StringBuffer filter = new StringBuffer();
		for (int i = 0; i < extensions.length; i++) {
			if (i > 0) filter.append(";");
			filter.append(extensions[i]);
		}
		FileDialog dialog = new FileDialog(new File(dir), filter.toString(), description, false, JFileChooser.FILES_ONLY);
		int result = (mode == 1) ? dialog.showSaveDialog(null) : dialog.showOpenDialog(null);
		if (result != JFileChooser.APPROVE_OPTION)
			return null;
		return dialog.getSelectedFile();
	}
}
