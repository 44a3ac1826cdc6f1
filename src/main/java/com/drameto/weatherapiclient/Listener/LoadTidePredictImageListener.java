/*
 * Receives one TidePredictImage through onData; onFailed is inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.tidePredictImage.TidePredictImage;

public interface LoadTidePredictImageListener extends LoadListener {
    void onData(TidePredictImage tidePredictImage);
}
