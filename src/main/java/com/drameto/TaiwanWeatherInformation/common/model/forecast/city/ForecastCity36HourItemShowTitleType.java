/*
 * Selects which text getTitle of a 36-hour forecast item returns.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.city;

import java.io.Serializable;

public enum ForecastCity36HourItemShowTitleType implements Serializable {
    CITY_NAME,
    TIME_SLICE_TEXT,
}
