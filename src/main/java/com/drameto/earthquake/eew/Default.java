/*
 * Holds a latitude and longitude as public, mutable static doubles.
 */
package com.drameto.earthquake.eew;

public class Default {
    public static double EEW_LAT = 25.0464921;
    public static double EEW_LNG = 121.5130607;
}
