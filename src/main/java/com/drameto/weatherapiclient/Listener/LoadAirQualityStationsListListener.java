package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.air_quality_station_item;

import java.util.List;

/**
 * Receives the loaded list of air_quality_station_item entries.
 */
public interface LoadAirQualityStationsListListener extends LoadListener{
    void onLoaded(List<air_quality_station_item> list);
}
