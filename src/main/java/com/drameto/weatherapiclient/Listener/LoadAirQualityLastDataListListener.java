/*
 * Receives a List of AirQualityDataLast through onData; onFailed is inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.AirQualityDataLast;

import java.util.List;

public interface LoadAirQualityLastDataListListener extends LoadListener {
    void onData(List<AirQualityDataLast> airQualityDataLastList);
}
