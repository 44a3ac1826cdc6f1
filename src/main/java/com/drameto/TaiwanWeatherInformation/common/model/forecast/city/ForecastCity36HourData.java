/*
 * Gson-mapped root of a 36-hour city forecast. Short JSON keys map to fields, d holds the time
 * slices, and issueTime keeps its initial text when key t is absent.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ForecastCity36HourData implements Serializable {
    @SerializedName("version")
    public String version;

    public String author;
    public String updateTime;
    @SerializedName("d")
    public List<ForecastCity36HourInTimeSlice> timeSlices;

    @SerializedName("t")
    public String issueTime = "0000-00-00 00:00:00";
}
