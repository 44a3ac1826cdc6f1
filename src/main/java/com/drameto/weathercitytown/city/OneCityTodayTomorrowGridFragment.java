package com.drameto.weathercitytown.city;

import BriveVo.LayoutIds;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadForecastCity36HoursListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItem;

import java.util.ArrayList;
import java.util.List;

public class OneCityTodayTomorrowGridFragment extends BaseFragment {


    public String cityId;
    public View rootView;
    public GridView gridView;
    public CityGridAdapter adapter;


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
        adapter = new CityGridAdapter(getContext(), 3);
        // Cells in this grid are clickable and show no detail lines.
        adapter.setShowDetail(false);
        adapter.setClickEnabled(true);
        gridView.setAdapter(adapter);
        // 先放入三個空白項目作為佔位
        ArrayList<ForecastCity36HourItem> items = new ArrayList<>();
        // One empty item is added three times, so the grid shows three placeholder cells before
        // data arrives. All three cells share that single instance.
        ForecastCity36HourItem forecastCity36HourItem = new ForecastCity36HourItem();

        items.add(forecastCity36HourItem);
        items.add(forecastCity36HourItem);
        items.add(forecastCity36HourItem);
        adapter.set(items);

        // Called after the adapter is set, so the placeholders are already in place when the view
        // is set up.
        // A city that arrived before the first layout is loaded then.
        this.monitorOnGlobalLayout(rootView, () -> {
            if (isNeedLoadData()) {
                setNeedLoadData(false);
                loadTodayTomorrow(cityId);
            }
        });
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
        if (!isLayoutCompleted()) {
            setNeedLoadData(true);
            return;
        }

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // listener can update the adapter: the day and night slices replace the placeholders.
        new WeatherApiClient(getContext(), Config.API_HOST, "Example Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_FORECAST_ALL_CITY_36HOURS, false)
                .loadForecastCity36Hours(cityId, new LoadForecastCity36HoursListener() {
                    @Override
                    public void onData(List<ForecastCity36HourItem> list) {
                        if (list == null || adapter == null) return;
                        adapter.set(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }
}
