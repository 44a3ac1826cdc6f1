package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.AirQualitySiteItem;

import java.util.List;

/**
 * Receives the loaded list of AirQualitySiteItem entries.
 */
public interface LoadAirQualityStationsListListener extends LoadListener{
    void onLoaded(List<AirQualitySiteItem> list);
}
