/*
 * Receives a single TownNowItem through onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;

public interface LoadTownNowWeatherListener extends LoadListener {
    void onData(TownNowItem data);
}
