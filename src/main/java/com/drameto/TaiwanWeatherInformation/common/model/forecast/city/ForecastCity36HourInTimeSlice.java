package com.drameto.TaiwanWeatherInformation.common.model.forecast.city;

import BriveVo.JsonField;

import java.io.Serializable;
import java.util.List;

public class ForecastCity36HourInTimeSlice implements Serializable {

    @JsonField("d")
    public List<ForecastCity36HourItem> forecastCity36HourItems;

    /**
     * All four time fields start as the all-zero timestamp string, so readers see that text rather
     * than null.
     */
    @JsonField("it")
    public String issueTime = "0000-00-00 00:00:00";

    @JsonField("st")
    public String startTime = "0000-00-00 00:00:00";

    @JsonField("et")
    public String endTime = "0000-00-00 00:00:00";

    @JsonField("tst")
    public String timeSlice = "0000-00-00 00:00:00";
}
