/*
 * Receives a List of UVISiteItem through onLoaded rather than onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.UVISiteItem;

import java.util.List;

public interface LoadUVIStationsListListener extends LoadListener {
    void onLoaded(List<UVISiteItem> uviSiteItemList);
}
