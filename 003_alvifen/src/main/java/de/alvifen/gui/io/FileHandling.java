/*
 * Runs the File and Help menu actions on a project stored as an XML file holding the model and its
 * working plans. The shared SfxProperties singleton keeps the file name, the display name and a
 * modified flag. new_project resets all four singletons and marks the project as unsaved;
 * open_project reuses it. Every save goes through save, which clears the modified flag only when
 * writing succeeds. save_project_as and exit read that flag afterwards to tell whether the save
 * worked.
 */
package de.alvifen.gui.io;

import de.alvifen.gui.windows.SfxHtmlPanel;
import de.alvifen.gui.windows.dialog.SfxFileDialog;
import de.alvifen.gui.windows.dialog.SfxStdDialog;
import de.alvifen.simulator.Matrix;
import de.alvifen.simulator.Model;
import de.alvifen.simulator.WorkingPlanTable;
import de.alvifen.simulator.scheduler.Scheduler;
import de.alvifen.util.SfxAction;
import de.alvifen.util.properties.SfxProperties;
import de.alvifen.xml.XMLHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The actions of the File and Help menus: projects are XML files holding the model and its working plans.
 */
public class FileHandling {

	public static FileHandling io = new FileHandling();

	protected SfxProperties properties = SfxProperties.properties;

	private FileHandling() {
	}

	public void new_project(SfxAction action) {
		Model.model.newModel();
		Matrix.matrix.newMatrix();
		WorkingPlanTable.plans.newWorkingplanTable();
		Scheduler.scheduler.reset(action);
		properties.setFileName("untitled");
		properties.setName("untitled");
		properties.setModified(false);
	}

	public void open_project(SfxAction action) {
		File file = SfxFileDialog.getFile(".", "XML Dateien", new String[] { "xml" }, 0);
		if (file == null)
			return;
		try {
			// The file is parsed before new_project runs, so a file that cannot be read leaves the
			// current project untouched.
			Document doc = new XMLHandler().buildDocument(file);
			new_project(action);
			// the actions of the plans look their units up in the model
			Model.model.XMLDOMin(doc, doc.getDocumentElement());
			WorkingPlanTable.plans.XMLDOMin(doc, doc.getDocumentElement());
			properties.setFileName(file.getPath());
			properties.setName(file.getName());
			properties.setModified(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void save_project(SfxAction action) {
		// new_project sets the name "untitled", so a project that was never saved asks for a path
		// instead.
		if (properties.getFileName().equals("untitled"))
			save_project_as(action);
		else
			save(new File(properties.getFileName()));
	}

	public void save_project_as(SfxAction action) {
		File file = SfxFileDialog.getFile(".", "XML Dateien", new String[] { "xml" }, 1);
		if (file == null)
			return;
		// Setting the flag first means a failed save leaves it true, and the method then returns
		// without taking over the new file name.
		properties.setModified(true);
		save(file);
		if (properties.getModified())
			return;
		properties.setFileName(file.getPath());
		properties.setName(file.getName());
		properties.setModified(false);
	}

	private void save(File file) {
		try {
			// The document element is named "alvifen"; the model and then the working plans write
			// their elements under it.
			Document doc = XMLHandler.getDocumentBuilder().getDOMImplementation().createDocument(null, "alvifen", null);
			Element root = doc.getDocumentElement();
			Model.model.XMLDOMout(doc, root);
			WorkingPlanTable.plans.XMLDOMout(doc, root);
			OutputStream out = new FileOutputStream(file);
			new XMLHandler().serializeDocument(doc, out);
			out.close();
			properties.setModified(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void exit(SfxAction action) {
		exit();
	}

	/**
	 * Asks whether to save a modified project, saves the settings and ends the program.
	 */
	public void exit() {
		if (properties.getModified()) {
			int answer = SfxStdDialog.showQuestion("Save the project?");
			// If saving fails or the file dialog is cancelled, the flag stays true and the program
			// keeps running. Any answer other than YES or NO also cancels the exit.
			if (answer == SfxStdDialog.YES) {
				save_project(null);
				if (properties.getModified())
					return;
			} else if (answer != SfxStdDialog.NO)
				return;
		}
		properties.saveProperties();
		System.exit(0);
	}

	/**
	 * Shows the javadoc of the docPath folder.
	 */
	public void help(SfxAction action) {
		SfxHtmlPanel panel = new SfxHtmlPanel();
		try {
			// The page is index.html inside the absolute docPath folder. If loading fails, the
			// trace is printed and an empty window still opens.
			panel.setPage(new File(properties.getDocPath().getAbsoluteFile(), "index.html").toURI().toURL());
		} catch (Exception e) {
			e.printStackTrace();
		}
		JFrame frame = new JFrame("Alvifen - Javadoc");
		frame.getContentPane().add(new JScrollPane(panel));
		frame.setSize(800, 600);
		frame.setVisible(true);
	}
}
