package com.drameto.weathercitytown.city;

import BriveVo.ApiSubscriber;
import BriveVo.AppConfig;
import BriveVo.BaseFragment;
import BriveVo.EarthquakeApiRequest;
import BriveVo.ItemClickListener;
import BriveVo.LayoutIds;
import BriveVo.MainThreadProvider;
import BriveVo.MapReadyListener;
import BriveVo.SchedulerProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public class ForecastCityWeatherAssistantFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;


    public View rootView;
    public String cityId;

    public ForecastCityWeatherAssistantFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout params are not resolved
        // against the container.
        rootView = inflater.inflate(LayoutIds.fragment_forecast_city_weather_assistant, null);
        Objects.toString(rootView);
        this.setupView(rootView, new ItemClickListener(21, this));
        return rootView;
    }

    /**
     * 載入天氣小助手資訊並更新畫面。
     *
     * @param cityId 要查詢天氣資訊的城市 ID，若為 null 則不執行任何動作。
     */
    public final void loadWeatherAssistant(String cityId) {

        // A null id is ignored and leaves the previous cityId in place.
        if (cityId == null) return;

        // Stored before the readiness check, so the deferred load can use it later.
        this.cityId = cityId;

        // 畫面尚未就緒時，先記下待載入，等就緒後再載入
        if (!isReady) {
            hasPendingLoad = true;
            return;
        }

        boolean debugMode = AppConfig.debugMode;
        EarthquakeApiRequest request = new EarthquakeApiRequest(context, "http://weather-cdn.example/");
        MapReadyListener listener = new MapReadyListener(22, this);
        request.cacheEnabled = true;
        request.forceRefresh = false;
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // listener can update views.
        request.apiService
                .getWeatherAssistant(cityId)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(MainThreadProvider.mainThread())
                .subscribe(new ApiSubscriber(request, listener, 15));
    }
}
