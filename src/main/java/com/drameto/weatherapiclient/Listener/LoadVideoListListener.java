/*
 * Receives the list of VideoItem entries once a video list has loaded.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.List;

public interface LoadVideoListListener extends LoadListener {
    void onLoaded(List<VideoItem> list);
}
