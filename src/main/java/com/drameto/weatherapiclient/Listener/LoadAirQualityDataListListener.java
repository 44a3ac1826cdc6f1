/*
 * Receives an AirQualityAllData through onData, with onFailed inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.AirQualityAllData;

public interface LoadAirQualityDataListListener extends LoadListener {
    void onData(AirQualityAllData airQualityAllData);
}
