/*
 * Declares two methods implemented in native code via JNI, without Java bodies.
 */
package de.alvifen.javaHandler.test;

public class TestCFunction {

    public native String ersteCFunktion(double x);

    /**
     * MySwingButton calls this only when the counter is non-negative.
     */
    public native double zweiteCFunktion(double x);
}
