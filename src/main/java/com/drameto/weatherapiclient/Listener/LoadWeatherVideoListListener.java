/*
 * Receives a List of VideoItem through onData; the no-argument onFailed is inherited from
 * LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.List;

public interface LoadWeatherVideoListListener extends LoadListener {
    void onData(List<VideoItem> videoItemList);
}
