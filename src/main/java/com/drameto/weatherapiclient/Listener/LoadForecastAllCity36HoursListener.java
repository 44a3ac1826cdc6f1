/*
 * Receives one ForecastCity36HourData through onData, with onFailed inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourData;

public interface LoadForecastAllCity36HoursListener extends LoadListener {
    void onData(ForecastCity36HourData forecastCity36HourData);
}
