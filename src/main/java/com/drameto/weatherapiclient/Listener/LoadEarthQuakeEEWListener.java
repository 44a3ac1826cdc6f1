/*
 * Receives a List of EarthquakeEewItem through onLoaded; onFailed is inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.earthquake.EarthquakeEewItem;

import java.util.List;

public interface LoadEarthQuakeEEWListener extends LoadListener {
    void onLoaded ( List<EarthquakeEewItem> earthquakeEewItemList );
}
