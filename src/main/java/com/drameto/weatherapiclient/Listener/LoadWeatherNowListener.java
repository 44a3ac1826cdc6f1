package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;

import java.util.List;

/**
 * Receives the loaded list of ObserveWeatherNowItem entries.
 */
public interface LoadWeatherNowListener   extends LoadListener{
    void onLoaded(List<ObserveWeatherNowItem> weatherNowDataList);
}
