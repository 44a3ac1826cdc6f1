/*
 * Receives one UVIAllData through onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.UVIAllData;

public interface LoadUVIDataListListener extends LoadListener {
    void onData(UVIAllData uviAllData);
}
