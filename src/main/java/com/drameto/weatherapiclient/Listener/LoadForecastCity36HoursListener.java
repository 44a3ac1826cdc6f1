/*
 * Receives a List of ForecastCity36HourItem through onData; onFailed is inherited from
 * LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItem;

import java.util.List;

public interface LoadForecastCity36HoursListener extends LoadListener {
    void onData(List<ForecastCity36HourItem> forecastCity36HourItemList);
}
