/*
 * Receives a List of ObserveWeatherNowItem through onData, with onFailed inherited from
 * LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;

import java.util.List;

public interface LoadObserveWeatherNowListener extends LoadListener {
    void onData(List<ObserveWeatherNowItem> observeWeatherNowItemList);
}
