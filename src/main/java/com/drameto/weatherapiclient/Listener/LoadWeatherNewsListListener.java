/*
 * Receives a List of NewsItem through onData; onFailed is inherited from LoadListener.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

import java.util.List;

public interface LoadWeatherNewsListListener extends LoadListener {
    void onData(List<NewsItem> newsItemList);
}
