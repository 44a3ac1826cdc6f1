/*
 * Receives a List of EarthquakeReportItem through onData; onFailed is inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

import java.util.List;

public interface LoadEarthquakeReportListener extends LoadListener {
    void onData(List<EarthquakeReportItem> earthquakeReportItemList);
}
