/*
 * Receives a List of CapItem through onData; onFailed comes from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.CapItem;

import java.util.List;

public interface LoadCapMessageListListener extends LoadListener {
    void onData(List<CapItem> rawCapData);
}
