/*
 * Receives a Town2Day through onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.town.Town2Day;

public interface LoadTown2DayListener extends LoadListener {
    void onData(Town2Day data);
}
