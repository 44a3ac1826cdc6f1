/*
 * Receives the list of NewsItem entries once a news list has loaded.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

import java.util.List;

public interface LoadNewsListListener  extends LoadListener{
    void onLoaded(List<NewsItem> list);
}
