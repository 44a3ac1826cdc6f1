/*
 * A 36-hour forecast for all cities: issue metadata plus time slices, each of which holds per-city
 * items.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import java.io.Serializable;
import java.util.List;

public class AllCityCity36Hour implements Serializable {

    public String updateTime;
    public String version;
    public String author;
    public String issueTime;

    public List<City36Hour_OneTimeSlice> timeSlices;
}
