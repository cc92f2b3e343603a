package de.alvifen.balance.costDriver.XMLClasses.impl;

/** Version number of the JAXB RI. */
public class JAXBVersion {
    public static final String version = "1.0.2";
}
