/*
 * Receives a single AppConfigData through onData, with onFailed inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.appconfig.AppConfigData;

public interface LoadAppConfigDataListListener extends LoadListener {
    void onData(AppConfigData appConfigData);
}
