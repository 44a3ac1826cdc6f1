package com.drameto.weatherapiclient.model.forecast.city;

import BriveVo.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of a 36-hour city forecast; author and updateTime have no JsonName, unlike the other
 * fields.
 */
public class ForecastCity36HourData implements Serializable {

    public String
            author,
            updateTime;

    @JsonName("t")
    public String issueTime = "0000-00-00 00:00:00";

    @JsonName("version")
    public String version;

    @JsonName("d")
    public List<ForecastCity36HourInTimeSlice> timeSlices;
}
