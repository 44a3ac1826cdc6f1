/*
 * Receives a HashMap from String keys to TownNowItem through onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;

import java.util.HashMap;

public interface LoadTownNowInCityByMapListener extends LoadListener {
    void onData(HashMap<String, TownNowItem> townNowItemHashMap);
}
