package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.io.Serializable;

/** 文字預報的一段：小標與內文（可含 HTML）。 */
public class ForecastSummarySection implements Serializable {
    public String heading;
    public String body;
}
