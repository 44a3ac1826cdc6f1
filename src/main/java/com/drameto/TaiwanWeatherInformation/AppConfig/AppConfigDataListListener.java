/*
 * Callback for loaded app config data. onFailed comes from the extended LoadListener.
 */
package com.drameto.TaiwanWeatherInformation.appconfig;

import com.drameto.common.model.AppConfigData;
import com.drameto.weatherapiclient.Listener.LoadListener;

public interface AppConfigDataListListener extends LoadListener {
    public void onLoaded(AppConfigData options);
}
