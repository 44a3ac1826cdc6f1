/*
 * Serializable holder for one city's 36-hour forecast, pairing city identifiers and issue, update
 * and version strings with the list of forecast items.
 */
package com.drameto.weathercitytown.city;

import com.drameto.weatherapiclient.model.forecast.city.City36Hour_Item;

import java.io.Serializable;
import java.util.ArrayList;

public class OneCity36Hours implements Serializable {
    public String author;
    public String cityId;
    public String cityName;
    public ArrayList<City36Hour_Item> data;
    public String issueTime;
    public String updateTime;
    public String version;
}
