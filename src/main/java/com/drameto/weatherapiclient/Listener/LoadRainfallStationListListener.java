/*
 * Receives a List of RainfallSiteItem through onLoaded rather than onData, plus inherited
 * onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.RainfallSiteItem;

import java.util.List;

public interface LoadRainfallStationListListener extends LoadListener {
    void onLoaded(List<RainfallSiteItem> rainfallSiteItemList);
}
