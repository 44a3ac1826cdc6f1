/*
 * Callback for a CWBObserveImageData result: onData takes the whole object, and onFailed comes
 * from LoadListener.
 */
package com.drameto.weatherapiclient.Listener.CWBObserveImage;

import com.drameto.weatherapiclient.Listener.LoadListener;
import com.drameto.weatherapiclient.model.observeImage.CWBObserveImageData;

public interface LoadCWBObserveImageListener extends LoadListener {
    void onData(CWBObserveImageData cwbObserveImageData);
}
