package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.earthquake.earthquake_item_last100;

import java.util.List;

/**
 * Receives the loaded list of earthquake_item_last100 entries.
 */
public interface LoadEarthQuakeLast100Listener  extends LoadListener{
    void onLoaded(List<earthquake_item_last100> list);
}
