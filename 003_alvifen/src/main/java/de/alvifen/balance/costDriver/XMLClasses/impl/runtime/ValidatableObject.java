/*
 * An XMLSerializable that can create a raw MSV validator and names its primary interface.
 */
package de.alvifen.balance.costDriver.XMLClasses.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

public interface ValidatableObject extends XMLSerializable
{

    DocumentDeclaration createRawValidator();

    Class getPrimaryInterface();
}
