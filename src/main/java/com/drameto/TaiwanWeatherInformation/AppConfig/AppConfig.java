/*
 * Fetches the app configuration from the weather API on a minimum-priority background thread, then
 * stores any non-null result in ObjectCache and posts it on the default EventBus. Saving and
 * loading share one cache key, the simple name of AppConfigData, so loadCache returns whatever the
 * last successful fetch saved. Each call to loadAppConfigData starts a new thread that runs the
 * same loadTask. The cached copy can therefore be read at any time, while fresh data arrives only
 * through the EventBus post.
 */
package com.drameto.TaiwanWeatherInformation.AppConfig;

import android.content.Context;

import com.drameto.common.Config;
import com.drameto.knylibrary.io.ObjectCache;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadAppConfigDataListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.appconfig.AppConfigData;

import org.greenrobot.eventbus.EventBus;

public class AppConfig {
    private static final String TAG = AppConfig.class.getSimpleName();
    private Context context;

    public AppConfig(Context context) {
        this.context = context;
    }

    public void loadAppConfigData(int CacheTime) {
        Thread thread = new Thread(loadTask);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    /**
     * Shared by every thread that loadAppConfigData starts, and it reads the context given to the
     * constructor. The client is created inside run, so each fetch uses its own WeatherApiClient
     * with the config-data expiry.
     */
    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            WeatherApiClient mWeatherApiClient = new WeatherApiClient(context,
                    Config.API_HOST,
                    "Acme Weather Android release_sdk_platform_21",
                    "2019122914",
                    CacheTime.EXPIRE_APP_CONFIG_DATA, false);
            mWeatherApiClient.loadAppConfigData(new LoadAppConfigDataListListener() {
                @Override
                public void onData(AppConfigData appConfigData) {
                    if (appConfigData != null) {
                        // Saving before posting means a subscriber that calls loadCache on receipt
                        // already sees the new data.
                        saveCache(appConfigData);
                        EventBus.getDefault().post(appConfigData);
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }
    };

    public void saveCache(AppConfigData appConfigData) {
        if (appConfigData == null) {
            return;
        }
        // The key must stay equal to the one in loadCache, or the two methods stop sharing data.
        ObjectCache.saveToCache(context, appConfigData, AppConfigData.class.getSimpleName());
    }

    public AppConfigData loadCache() {
        AppConfigData appConfigData = (AppConfigData) ObjectCache.loadObjectFromCache(context, AppConfigData.class.getSimpleName());
        return appConfigData;
    }
}
