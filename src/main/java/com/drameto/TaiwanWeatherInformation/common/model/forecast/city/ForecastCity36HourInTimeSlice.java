/*
 * Gson-mapped time slice of the 36-hour city forecast. It holds its item list under key d and four
 * timestamps, each of which keeps its initial placeholder text when the JSON omits its key.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ForecastCity36HourInTimeSlice implements Serializable {

    @SerializedName("d")
    public List<ForecastCity36HourItem> forecastCity36HourItems;

    @SerializedName("it")
    public String issueTime = "0000-00-00 00:00:00";

    @SerializedName("st")
    public String startTime = "0000-00-00 00:00:00";

    @SerializedName("et")
    public String endTime = "0000-00-00 00:00:00";

    @SerializedName("tst")
    public String timeSlice = "0000-00-00 00:00:00";
}
