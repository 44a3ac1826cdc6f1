package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

import java.util.List;

/**
 * Receives the loaded list of EarthquakeReportItem entries.
 */
public interface LoadEarthQuakeLast100Listener  extends LoadListener{
    void onLoaded(List<EarthquakeReportItem> list);
}
