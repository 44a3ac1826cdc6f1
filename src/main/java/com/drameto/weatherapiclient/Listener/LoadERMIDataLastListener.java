/*
 * Receives a List of ERMIDataLast through onData, alongside the inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.ERMIDataLast;

import java.util.List;

public interface LoadERMIDataLastListener extends LoadListener {
    void onData(List<ERMIDataLast> ermiDataLastList);
}
