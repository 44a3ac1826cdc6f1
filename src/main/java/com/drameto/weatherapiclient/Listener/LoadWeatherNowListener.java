package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.weather_now_data;

import java.util.List;

/**
 * Receives the loaded list of weather_now_data entries.
 */
public interface LoadWeatherNowListener   extends LoadListener{
    void onLoaded(List<weather_now_data> weatherNowDataList);
}
