/*
 * Receives one ForecastCityWeatherAssistantItem through onData rather than onLoaded; onFailed is
 * inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.city.ForecastCityWeatherAssistantItem;

public interface LoadForecastCityWeatherAssistantListener extends LoadListener {
    void onData(ForecastCityWeatherAssistantItem forecastCityWeatherAssistantItem);
}
