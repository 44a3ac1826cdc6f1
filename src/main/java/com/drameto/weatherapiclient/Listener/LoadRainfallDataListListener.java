package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.RainfallItem;

import java.util.List;

/**
 * Receives the loaded list of RainfallItem entries.
 */
public interface LoadRainfallDataListListener   extends LoadListener{
    void onLoaded(List<RainfallItem> list);
}
