/*
 * Plain serializable record of one city's 36-hour forecast, pairing header strings such as city
 * id, name and issue time with a list of forecast items.
 */
package com.drameto.weathercitytown.city;

import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItem;

import java.io.Serializable;
import java.util.ArrayList;

public class OneCity36Hours_REMOVE implements Serializable {
    public String version;
    public String author;
    public String cityId;
    public String cityName;
    public String issueTime;
    public String updateTime;
    public ArrayList<ForecastCity36HourItem> data;
}
