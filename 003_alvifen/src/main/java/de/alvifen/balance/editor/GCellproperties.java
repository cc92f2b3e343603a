/*
 * Holds the display settings for one cost unit cell in the graph: position, size, parent unit,
 * port name, a general border color and per-type border and background colors. All fields are
 * public and start with fixed defaults. Callers may read and change them directly or through the
 * matching getters and setters, which store values unchanged without any checks.
 */
package de.alvifen.balance.editor;

import de.alvifen.module.costBalance.costUnits.CostUnit;

import java.awt.Color;

/**
 * Each instance carries its own set of values, so changing one object does not affect cells that
 * use another.
 */
public class GCellproperties {

	/**
	 * standard creator
	 */
	public GCellproperties() {
		
	}

	//Variablen allgemein für alle CostUnits
	
	/**
	 * Position in X-Richtung 
	 */
	public int posX = 10;
	
	/**
	 * Position in Y-Richtung
	 */
	public int posY = 10;
	
	/**
	 * Breite der Zelle im Graph
	 */
	public int width = 200;
	
	/**
	 *  Höhe der Zelle im Graph
	 */
	public int height = 50;
	
	
	/**
	 *	Aktuelle Parent CostUnit
	 */
	public CostUnit parentUnit = null;
	
	/**
	 *	Der Name des Ports für die Zelle
	 */
	public String portname = "Standardport";
	
	/**
	 *	Die Farbe des Randes der Zelle
	 */
	public Color GCellBorderColor = Color.black;
	
	/**
	 * Border for calculation-properties units, which by default differs from the general black
	 * border.
	 */
	public Color GCellBorderColor_CalculationPropertiesUnit = Color.red;
	
	/**
	 * Background colors are given as RGB components from 0 to 255.
	 */
	public Color GCellBackColor_SimulationUnit = new Color(204,255,204); 
	
	public Color GCellBackColor_CostCentre = new Color(255,255,153);
	
	public Color GCellBackColor_CostParameter = new Color(153,204,255);
	
	public Color GCellBackColor_KeyValue = new Color(255,204,153);

	/**
	 * Same RGB values as the cost parameter background, so both kinds look alike until a setter
	 * changes one.
	 */
	public Color GCellBackColor_ProcessCostParameter = new Color(153,204,255);
	
	public Color GCellBackColor_CalculationPropertiesUnit = new Color(204,204,204);
	
	//**Getter & Setter
	
	public int getPosX() {
		return posX;
	}

	/**
	 * No range check: negative or off-screen positions are stored as given.
	 */
	public void setPosX(int aposX) {
		this.posX = aposX;
	}

	public int getPosY() {
		return posY;
	}

	public void setPosY(int aposY) {
		this.posY = aposY;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * Zero or negative sizes are accepted unchanged as well.
	 */
	public void setWidth(int awidth) {
		this.width = awidth;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int aheight) {
		this.height = aheight;
	}


	public CostUnit getParentUnit() {
		return parentUnit;
	}

	/**
	 * Null is allowed and is also the default, meaning no parent unit is set.
	 */
	public void setParentUnit(CostUnit aParentUnit) {
		this.parentUnit = aParentUnit;
	}


	public String getPortname() {
		return portname;
	}

	/**
	 * Null or empty names are stored as given.
	 */
	public void setPortname(String aportname) {
		this.portname = aportname;
	}


	//++++++++
	public Color getGCellBorderColor() {
		return GCellBorderColor;
	}

	/**
	 * Passing null clears the color; nothing here substitutes a default.
	 */
	public void setGCellBorderColor(Color aGCellBorderColor) {
		this.GCellBorderColor = aGCellBorderColor;
	}
	
	public Color getGCellBorderColor_CalculationPropertiesUnit() {
		return GCellBorderColor_CalculationPropertiesUnit;
	}

	public void setGCellBorderColor_CalculationPropertiesUnit(Color aGCellBorderColor_CalculationPropertiesUnit) {
		this.GCellBorderColor_CalculationPropertiesUnit = aGCellBorderColor_CalculationPropertiesUnit;
	}
	
	public Color getGCellBackColor_SimulationUnit() {
		return GCellBackColor_SimulationUnit;
	}

	public void setGCellBackColor_SimulationUnit(Color aGCellBackColor_SimulationUnit) {
		this.GCellBackColor_SimulationUnit = aGCellBackColor_SimulationUnit;
	}


	//++++++++
	public Color getGCellBackColor_CostCentre() {
		return GCellBackColor_CostCentre;
	}

	public void setGCellBackColor_CostCentre(Color aGCellBackColor_CostCentre) {
		this.GCellBackColor_CostCentre = aGCellBackColor_CostCentre;
	}
	
	public Color getGCellBackColor_CostParameter() {
		return GCellBackColor_CostParameter;
	}

	public void setGCellBackColor_CostParameter(Color aGCellBackColor_CostParameter) {
		this.GCellBackColor_CostParameter = aGCellBackColor_CostParameter;
	}

	public Color getGCellBackColor_KeyValue() {
		return GCellBackColor_KeyValue;
	}

	public void setGCellBackColor_KeyValue(Color aGCellBackColor_KeyValue) {
		this.GCellBackColor_KeyValue = aGCellBackColor_KeyValue;
	}
	
	public Color getGCellBackColor_ProcessCostParameter() {
		return GCellBackColor_ProcessCostParameter;
	}

	public void setGCellBackColor_ProcessCostParameter(Color aGCellBackColor_ProcessCostParameter) {
		this.GCellBackColor_ProcessCostParameter = aGCellBackColor_ProcessCostParameter;
	}
	
	public Color getGCellBackColor_CalculationPropertiesUnit() {
		return GCellBackColor_CalculationPropertiesUnit;
	}

	/**
	 * Like the other color setters, this keeps the given reference.
	 */
	public void setGCellBackColor_CalculationPropertiesUnit(Color aGCellBackColor_CalculationPropertiesUnit) {
		this.GCellBackColor_CalculationPropertiesUnit = aGCellBackColor_CalculationPropertiesUnit;
	}
	
}
