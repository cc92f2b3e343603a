/*
 * Seeds a cost driver list with one placeholder time driver and keeps no state of its own.
 */
package de.alvifen.balance.costDriver.makeDefaultCostDriverList;

import de.alvifen.balance.costDriver.TimeDriver;

import java.util.ArrayList;

/**
 * Der Konstruktor fügt einen Default Zeittreiber in die Collection costDriverListfromEditor ein.
 */
public class MakeDefaultCostDriverList
{

    public MakeDefaultCostDriverList(ArrayList costDriverListfromEditor) {

        TimeDriver actualTimeDriver = new TimeDriver();
        actualTimeDriver.setDescriptiveName("Zeittreiber Name");
        actualTimeDriver.setTimephys_Unit("Stunde");
        actualTimeDriver.setCalculationType("Arbeiten");
        // The driver is appended rather than replacing the contents, so any drivers already in the
        // caller's list stay ahead of this one.
        costDriverListfromEditor.add(actualTimeDriver);
    }


}
