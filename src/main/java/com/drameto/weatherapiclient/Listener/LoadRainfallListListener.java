/*
 * Receives one RainfallAllData through onData; onFailed is inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.RainfallAllData;

public interface LoadRainfallListListener extends LoadListener {
    void onData(RainfallAllData rainfallAllData);
}
