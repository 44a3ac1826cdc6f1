package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.ERMIDataLast;

import java.util.List;

/**
 * Receives the loaded list of ERMIDataLast entries.
 */
public interface LoadERMILastDataListener  extends LoadListener{
    void onLoaded(List<ERMIDataLast> list);
}
