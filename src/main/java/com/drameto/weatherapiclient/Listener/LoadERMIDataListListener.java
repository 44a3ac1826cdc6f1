/*
 * Receives one ERMIAllData through onData, plus onFailed from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.ERMIAllData;

public interface LoadERMIDataListListener extends LoadListener {
    void onData(ERMIAllData ermiAllData);
}
