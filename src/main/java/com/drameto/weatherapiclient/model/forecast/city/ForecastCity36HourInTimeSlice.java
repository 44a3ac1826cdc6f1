/*
 * Gson-mapped time slice of the 36-hour city forecast, with issue, start and end times, a slice
 * label and its city items under "d". The timestamps start as a zeroed placeholder that stays when
 * a key is absent.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ForecastCity36HourInTimeSlice implements Serializable {

    @SerializedName("it")
    public String issueTime = "0000-00-00 00:00:00";

    @SerializedName("st")
    public String startTime = "0000-00-00 00:00:00";

    @SerializedName("et")
    public String endTime = "0000-00-00 00:00:00";

    @SerializedName("tst")
    public String timeSlice = "0000-00-00 00:00:00";

    @SerializedName("d")
    public List<ForecastCity36HourItem> forecastCity36HourItems;
}
