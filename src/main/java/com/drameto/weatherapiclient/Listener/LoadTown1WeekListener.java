/*
 * Receives a Town1Week through onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.forecast.town.Town1Week;

public interface LoadTown1WeekListener extends LoadListener {
    void onData(Town1Week data);
}
