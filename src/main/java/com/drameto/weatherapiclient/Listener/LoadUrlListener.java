/*
 * Receives one UrlItem through onData, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.UrlItem;

public interface LoadUrlListener extends LoadListener{
    void onData(UrlItem urlItem);
}
