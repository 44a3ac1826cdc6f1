package com.drameto.weathercitytown.city;

import BriveVo.ApiSubscriber;
import BriveVo.AppConfig;
import BriveVo.BaseFragment;
import BriveVo.EarthquakeApiRequest;
import BriveVo.LayoutIds;
import BriveVo.MainThreadProvider;
import BriveVo.ResultCallback;
import BriveVo.SchedulerProvider;
import BriveVo.TodayTomorrowAdapter;
import BriveVo.TodayTomorrowHandler;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItem;

import java.util.ArrayList;

public class OneCityTodayTomorrowGridFragment extends BaseFragment {


    public String cityId;
    public View rootView;
    public GridView gridView;
    public TodayTomorrowAdapter adapter;


    public OneCityTodayTomorrowGridFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_forecast_one_city_today_tomorrow_grid, null);

        gridView = rootView.findViewById(ViewIds.city_gridview_today_tomorrow);
        adapter = new TodayTomorrowAdapter(context);
        // Cells in this grid are clickable and show no title.
        adapter.showTitle = false;
        adapter.enableClick = true;
        gridView.setAdapter(adapter);
        // 先放入三個空白項目作為佔位
        ArrayList<ForecastCity36HourItem> items = new ArrayList<>();
        // One empty item is added three times, so the grid shows three placeholder cells before
        // data arrives. All three cells share that single instance.
        ForecastCity36HourItem forecastCity36HourItem = new ForecastCity36HourItem();

        items.add(forecastCity36HourItem);
        items.add(forecastCity36HourItem);
        items.add(forecastCity36HourItem);
        adapter.setItems(items);

        // Called after the adapter is set, so the placeholders are already in place when the view
        // is set up.
        this.setupView(rootView, new ResultCallback(4, this));
        return rootView;
    }

    /**
     * 載入城市的白天與夜晚天氣資料並更新至適配器。
     *
     * @param cityId 目標城市的識別碼，若為 null 則不執行任何動作
     */
    public final void loadTodayTomorrow(String cityId) {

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
        TodayTomorrowHandler handler = new TodayTomorrowHandler(7, this);
        request.cacheEnabled = true;
        request.forceRefresh = false;
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // handler can update the adapter.
        request.apiService
                .getTodayTomorrow(cityId)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(MainThreadProvider.mainThread())
                .subscribe(new ApiSubscriber(request, handler, 13));
    }
}
