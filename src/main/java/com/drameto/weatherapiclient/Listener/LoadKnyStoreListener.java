/*
 * Receives a KnyStoreData through onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.store.KnyStoreData;

public interface LoadKnyStoreListener extends LoadListener{
    void onData(KnyStoreData data);
}
