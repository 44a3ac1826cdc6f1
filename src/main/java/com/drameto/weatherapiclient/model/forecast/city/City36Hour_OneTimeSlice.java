/*
 * One forecast period, with its start and end times and the per-city items for that period.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import java.io.Serializable;
import java.util.List;

public class City36Hour_OneTimeSlice implements Serializable{

    public String timeSlice;
    public String startTime;
    public String endTime;

    public List<City36Hour_Item> citys;
}
