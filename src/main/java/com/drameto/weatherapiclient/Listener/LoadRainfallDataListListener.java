package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.rainfall_data;

import java.util.List;

/**
 * Receives the loaded list of rainfall_data entries.
 */
public interface LoadRainfallDataListListener   extends LoadListener{
    void onLoaded(List<rainfall_data> list);
}
