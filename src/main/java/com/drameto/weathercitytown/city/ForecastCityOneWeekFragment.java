package com.drameto.weathercitytown.city;

import BriveVo.ApiResponseHandler;
import BriveVo.ApiSubscriber;
import BriveVo.AppConfig;
import BriveVo.BaseFragment;
import BriveVo.DbHelper;
import BriveVo.EarthquakeApiRequest;
import BriveVo.LayoutIds;
import BriveVo.MainThreadProvider;
import BriveVo.SchedulerProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ForecastCityOneWeekFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public View rootView;
    public LayoutInflater layoutInflater;
    public String cityId;

    public ForecastCityOneWeekFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout params are not resolved
        // against the container.
        rootView = inflater.inflate(LayoutIds.fragment_forecast_city_one_week, null);
        this.layoutInflater = inflater;
        this.setupView(rootView, new DbHelper(23, this));

        return rootView;
    }

    /**
     * 載入 cityWeek API 資料並套用到縣市一週預報 Fragment。
     *
     * @param cityId 所要取得縣市一週預報資料的縣市 ID，若為 null 則不執行任何動作。
     */
    public final void loadCityWeek(String cityId) {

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
        ApiResponseHandler handler = new ApiResponseHandler(20, this);
        request.cacheEnabled = true;
        request.forceRefresh = false;
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // handler can update views.
        request.apiService
                .getCityWeek(cityId)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(MainThreadProvider.mainThread())
                .subscribe(new ApiSubscriber(request, handler, 14));
    }
}
