/*
 * Receives a HashMap from String keys to TownNowItem through onLoaded, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;

import java.util.HashMap;

public interface LoadAllTownNowListener extends LoadListener {
    void onLoaded(HashMap<String, TownNowItem> townNowItemHashMap);
}
