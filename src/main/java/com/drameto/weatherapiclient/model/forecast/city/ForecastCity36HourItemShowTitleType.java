/*
 * Chooses which text ForecastCity36HourItem.getTitle returns as an item's label.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import java.io.Serializable;

public enum ForecastCity36HourItemShowTitleType implements Serializable {
    CITY_NAME, TIME_SLICE_TEXT
}
