/*
 * Receives an AllTownInCity result once a town forecast load finishes.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.town.AllTownInCity;

public interface LoadAllTownNowInCityListener extends LoadListener{
    void onLoaded(AllTownInCity allTownNowInCity);
}
