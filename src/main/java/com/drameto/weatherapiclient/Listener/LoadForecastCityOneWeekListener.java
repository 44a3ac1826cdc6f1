/*
 * Receives a List of ForecastCityOneWeekItem through onData; the no-argument onFailed is inherited
 * from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.city.ForecastCityOneWeekItem;

import java.util.List;

public interface LoadForecastCityOneWeekListener extends LoadListener {
    void onData(List<ForecastCityOneWeekItem> forecastCityOneWeekItem);
}
