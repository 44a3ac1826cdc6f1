/*
 * Serializable configuration bundle grouping a version string, a background image, a list of large
 * weather icons and ad settings; every field starts null.
 */
package com.drameto.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AppConfigData implements Serializable {

    public String version;

    public BackgroundImage backgroundImage;

    public ArrayList<WeatherIconLarge> weatherIconLargeSets;

    public AdSetting adSetting;
}
