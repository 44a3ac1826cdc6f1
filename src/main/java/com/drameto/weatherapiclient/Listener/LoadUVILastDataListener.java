package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.uvi_last_item;

import java.util.List;

/**
 * Receives the loaded list of uvi_last_item entries.
 */
public interface LoadUVILastDataListener  extends LoadListener{
    void onLoaded(List<uvi_last_item> list);
}
