/*
 * Gson-mapped root of a 36-hour city forecast, holding an issue time, a version and the list of
 * time slices under key "d", each carrying per-city items.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ForecastCity36HourData implements Serializable {

    public String
            author,
            updateTime;

    @SerializedName("t")
    public String issueTime = "0000-00-00 00:00:00";

    @SerializedName("version")
    public String version;

    @SerializedName("d")
    public List<ForecastCity36HourInTimeSlice> timeSlices;
}
