package com.drameto.TaiwanWeatherInformation.common.model.forecast.city;

import BriveVo.JsonField;

import java.io.Serializable;
import java.util.List;

public class ForecastCity36HourData implements Serializable {
    @JsonField("version")
    public String version;

    public String author;
    public String updateTime;
    @JsonField("d")
    public List<ForecastCity36HourInTimeSlice> timeSlices;

    /**
     * Starts as an all-zero timestamp string rather than null.
     */
    @JsonField("t")
    public String issueTime = "0000-00-00 00:00:00";
}
