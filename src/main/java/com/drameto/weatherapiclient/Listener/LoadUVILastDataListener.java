package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.UVIDataLast;

import java.util.List;

/**
 * Receives the loaded list of UVIDataLast entries.
 */
public interface LoadUVILastDataListener  extends LoadListener{
    void onLoaded(List<UVIDataLast> list);
}
