/*
 * Holds handlers for popup and tree actions in one shared instance, ex; each public method takes
 * an SfxAction and works on its argument. Unit handlers create nodes through the no-argument
 * constructor of a class and add them to the model read from Model.model when ex is created, so
 * that value must be set before this class is first used. Copy and delete put the unit's class,
 * not its state, on the system clipboard inside an SfxDataTransfer, and the paste handlers read
 * that class back and instantiate it. Handlers catch Exception and print the stack trace instead
 * of passing it on.
 */
package de.alvifen.gui;

import de.alvifen.gui.dnd.SfxDataTransfer;
import de.alvifen.gui.tree.SfxTreeNode;
import de.alvifen.gui.windows.dialog.SfxFileDialog;
import de.alvifen.simulator.Model;
import de.alvifen.units.ModelNode;
import de.alvifen.units.PermanentUnit;
import de.alvifen.util.SfxAction;
import de.alvifen.util.interfaces.SfxDebug;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;

public class PopupExe implements SfxDebug{
	/**
	 * Switches the diagnostic output of the handlers.
	 */
	public static boolean debug = false;
	public static PopupExe ex = new PopupExe();
	/**
	 * Read once when the instance is created; a later change of Model.model is not seen here.
	 */
	private Model model=Model.model;
//----------------------------------------------------
	private PopupExe()
	{}
// TestAction
//----------------------------------------------------
	public void action1(SfxAction action)
	{
		System.out.println(action);
	}

//----------------------------------------------------
	public void action2(SfxAction action)
	{
		System.out.println(action);
	}

//----------------------------------------------------
	public void treeaction1(SfxAction action)
	{
		System.out.println(action);
	}

//----------------------------------------------------
	public void treeaction2(SfxAction action)
	{
		System.out.println(action);
	}

//----------------------------------------------------
	public void add_new_unit(SfxAction action)
	{
		// Here the tree node's content is an object whose runtime class is instantiated; the
		// class_ variants expect the content to be a Class itself.
		ModelNode unit=null;
		try{  
			Class newUnit = ((SfxTreeNode )action.getArgument()).getContent().getClass();
			unit  = ( ModelNode)newUnit.newInstance();
			model.addNode(unit);
		} catch( Exception e){
			e.printStackTrace();
		}
	}
	
//----------------------------------------------------
	public void copy_unit(SfxAction action)
	{
		if (debug) System.out.println( "Argument: "+ action.getArgument());
		PermanentUnit unit=null;
		try{  
			// The new instance is not kept, but if the class has no accessible no-argument
			// constructor newInstance throws and the clipboard stays unchanged.
			Class newUnit = action.getArgument().getClass();
			unit  = (PermanentUnit)newUnit.newInstance();
			SfxDataTransfer  transfer =  new SfxDataTransfer(newUnit);
			if (debug) System.out.println( "Copy "+ newUnit );
			// The transfer object is passed as both contents and clipboard owner.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transfer,transfer);
		} catch( Exception e){
			e.printStackTrace();
		}
	}
	
//----------------------------------------------------
	public void paste_unit(SfxAction action)
	{
		if (debug) System.out.println( "Action: "+ action);
		if (debug) System.out.println( "Argument: "+ action.getArgument());
		// This cast runs outside the try, so an argument that is not a PermanentUnit throws to the
		// caller.
		PermanentUnit parent=(PermanentUnit)action.getArgument();
		PermanentUnit unit=null;
		try{  
			Clipboard cl = Toolkit.getDefaultToolkit().getSystemClipboard();
			Transferable tr=cl.getContents(new Object());
			// Requests data under a flavor of class Object with the human-readable name "PU" and
			// casts the result to Class, so the clipboard must hold a class as placed there by the
			// copy and delete handlers.
			Object trans = tr.getTransferData(new DataFlavor((new Object()).getClass(),"PU"));
			if (debug) System.out.println( "Paste "+ trans );
			Class newUnit =((Class) trans) ;
			unit  = (PermanentUnit)newUnit.newInstance();
			// The new unit is first added to the model on its own and then added under the parent.
			model.addNode(unit);
			model.addNode(parent,unit);
		} catch( Exception e){
			e.printStackTrace();
		}
	}
	
//----------------------------------------------------
	public void delete_unit(SfxAction action)
	{
		PermanentUnit unit=null;
		try{  
			unit=(PermanentUnit)action.getArgument();
			if (debug) System.out.println( "Delete "+ unit);
			// The unit is removed before its class goes to the clipboard, so a later paste creates
			// a fresh instance of that class rather than restoring the removed object.
			model.removeNode(unit);
			SfxDataTransfer  transfer =  new SfxDataTransfer(unit.getClass());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transfer,transfer);
		} catch( Exception e){
			e.printStackTrace();
		}
	}

//----------------------------------------------------
	public void save_node(SfxAction action)
	{
		PermanentUnit unit=null;
		try{  
			unit = (PermanentUnit)action.getArgument();
			// Opens a file choice starting in the current directory, limited to xml files; the
			// chosen file and unit are printed to standard output.
			File f=SfxFileDialog.getFile( ".", "XML Dateien", new String[]{"xml"}, 1);
			System.out.println("Save Node "+unit+" in File " + f );
		} catch( Exception e){
			e.printStackTrace();
		}
	}
	
//----------------------------------------------------
	public void load_node(SfxAction action)
	{
		PermanentUnit unit=null;
		try{  
			unit=(PermanentUnit)action.getArgument();
			// Same call as in save_node except for 0 as last argument; file and parent are
			// printed.
			File f=SfxFileDialog.getFile( ".", "XML Dateien", new String[]{"xml"}, 0);
			System.out.println("Load Node Parent: "+unit+" from File " + f );
		} catch( Exception e){
			e.printStackTrace();
		}
	}
	
//----------------------------------------------------
	public void class_add_new_unit(SfxAction action)
	{
		if (debug) System.out.println( "Action: "+ action);
		if (debug) System.out.println( "Selection: "+ action.getSelectionListener().getSelection());
		if (debug) System.out.println( "Argument: "+ action.getArgument());
		if (debug) System.out.println( "Type: "+ action.getArgument().getClass());
		ModelNode unit=null;
		try{  
			 // The tree node's content must be a Class; other content fails the cast and the
			 // exception is printed.
			 Class newUnit =(Class) ((SfxTreeNode )action.getArgument()).getContent() ;
			unit  = (ModelNode)newUnit.newInstance();
			model.addNode(unit);
		} catch( Exception e){
			e.printStackTrace();
		}	
	}
	
	
//----------------------------------------------------
	public void class_copy_unit(SfxAction action)
	{
		if (debug) System.out.println( "Argument: "+ action.getArgument());
		PermanentUnit unit=null;
		try{  
			 Class newUnit =(Class) ((SfxTreeNode )action.getArgument()).getContent() ;
			SfxDataTransfer  transfer =  new SfxDataTransfer(newUnit);
			if (debug) System.out.println( "Copy "+ newUnit );
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transfer,transfer);
		} catch( Exception e){
			e.printStackTrace();
		}
	}
		
//----------------------------------------------------
	public void class_paste_unit(SfxAction action)
	{
		try{  
			Transferable tr=Toolkit.getDefaultToolkit().getSystemClipboard().getContents(new Object());
			// Reads the same "PU" flavor as paste_unit but adds the new node to the model without
			// a parent.
			Class newUnit =(Class) tr.getTransferData(new DataFlavor((new Object()).getClass(),"PU"));
			if (debug) System.out.println( "Paste "+ newUnit );
			model.addNode((ModelNode)newUnit.newInstance());
		} catch( Exception e){
			e.printStackTrace();
		}	
	}

//----------------------------------------------------
	public void add_unit(SfxAction action)
	{
		if (debug) System.out.println( "addunit: "+ action);
		ModelNode unit=null;
		try{  
			 // Same steps as class_add_new_unit, without its debug output.
			 Class newUnit =(Class) ((SfxTreeNode )action.getArgument()).getContent() ;
			unit  = (ModelNode)newUnit.newInstance();
			model.addNode(unit);
		} catch( Exception e){
			e.printStackTrace();
		}	
	}

//----------------------------------------------------
	public void add_string(SfxAction action) {
	try{  
		// A null argument throws here and is caught; the text is used only for debug output.
		String text=action.getArgument().toString();
		if (debug) System.out.println( text);
		} catch( Exception e){
			e.printStackTrace();
		}	
	}
	
//----------------------------------------------------
	public void cut_string(SfxAction action) {
		
	}

//----------------------------------------------------
	public void copy_string(SfxAction action) {
		
	}
	
//----------------------------------------------------
	public void paste_string(SfxAction action) {
		
	}
}
