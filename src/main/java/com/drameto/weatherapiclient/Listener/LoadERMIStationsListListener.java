/*
 * Receives a List of ERMISiteItem through onLoaded rather than onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.ERMISiteItem;

import java.util.List;

public interface LoadERMIStationsListListener extends LoadListener {
    void onLoaded(List<ERMISiteItem> ermiSiteItemList);
}
