/*
 * Lets an object supply its own unmarshalling event handler for a given context.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

public interface UnmarshallableObject
{

    UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
