/*
 * String keys for observation image categories. CWBObserveImage uses them as map keys, so any
 * observeType string equal to one of these selects its list of image scripts.
 */
package com.drameto.weatherapiclient.model;

public class ObserveType {

    public static final String Radar = "Radar";
    public static final String Rainfall = "Rainfall";
    public static final String Temperature = "Temperature";
    public static final String SatelliteTaiwan = "SatelliteTaiwan";
    public static final String SatelliteAsia = "SatelliteAsia";
    public static final String SatelliteGlobal = "SatelliteGlobal";
    public static final String SatelliteAsiaHD = "SatelliteAsiaHD";
    public static final String ForecastUndergroundImage = "ForecastUndergroundImage";

}
