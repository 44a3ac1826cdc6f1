/*
 * Receives a List of UVIDataLast through onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.UVIDataLast;

import java.util.List;

public interface LoadUVIDataLastListener extends LoadListener {
    void onData(List<UVIDataLast> uviDataLastList);
}
