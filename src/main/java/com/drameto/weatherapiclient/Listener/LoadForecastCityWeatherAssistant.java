/*
 * Receives one ForecastCityWeatherAssistantItem through onLoaded, plus onFailed inherited from
 * LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.city.ForecastCityWeatherAssistantItem;

public interface LoadForecastCityWeatherAssistant extends LoadListener {
    void onLoaded(ForecastCityWeatherAssistantItem data);
}
