/*
 * Loads the modules named in the properties and answers lookups about them by module name. Each
 * listed class is created by reflection and stored under the name it reports, so lookups use that
 * name rather than the class name. Classes that fail are printed and skipped. An unknown name
 * gives null from getModul and a NullPointerException from the other getters.
 */
package de.alvifen.gui.windows.manager;

import de.alvifen.module.SfxModulIfc;
import de.alvifen.util.attribute.AttributeManager;
import de.alvifen.util.properties.SfxProperties;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JMenu;

public class ModulManager {

	
	private Hashtable registeredModuls=new Hashtable();
	
	public ModulManager() {
		String[] modulArray=registeredModuls();
		String modul="";
		for(int i=0;i<modulArray.length;i++){
				try{
					modul=modulArray[i];
					Class modulClass=Class.forName(modul);
					SfxModulIfc modulObject=(SfxModulIfc)modulClass.newInstance();
					// A later module that reports the same name replaces the earlier one.
					registeredModuls.put(modulObject.getName(), modulObject);
				}catch(Exception e){
					e.printStackTrace();
					System.out.println("Coudn't find Modul "+modul);
				}
		}
	}
	
	public int getStartupOptions(String name){
		return ((SfxModulIfc)registeredModuls.get(name)).getStartupOptions();
	}
	
	public int getPreferredWindowPosition(String name){
		return ((SfxModulIfc)registeredModuls.get(name)).getPreferredWindowPosition();
	}
	
	public SfxModulIfc getModul(String name){
		return (SfxModulIfc)registeredModuls.get(name);
	}
	
	public Enumeration getRegisteredModulNames(){
		return registeredModuls.keys();
	}
	
	
	public JMenu getMenu(String n){
		return ((SfxModulIfc)registeredModuls.get(n)).getMenu();
	}
	
	public AlvifenWindow getWindow(String n){
		SfxModulIfc m=(SfxModulIfc)registeredModuls.get(n);
		AlvifenWindow win=((SfxModulIfc)registeredModuls.get(n)).getWindow();
		return win;
	}
	
	public Hashtable getTabs(String n){
		return ((SfxModulIfc)registeredModuls.get(n)).getTabs();
	}	
	
	public AttributeManager getProperties(String n){
		return ((SfxModulIfc)registeredModuls.get(n)).getProperties();
	}	
	
	// returns values from properties
	public String[] registeredModuls(){

		String module=SfxProperties.properties.getModul();
		// Values shorter than two characters, such as an empty string, yield no modules.
		if(module.length()<2) return new String[]{};
		// Entries are used untrimmed, so "a, b" asks for the class " b".
		String[] moduls= module.split(",");
		return moduls;
	}
}
