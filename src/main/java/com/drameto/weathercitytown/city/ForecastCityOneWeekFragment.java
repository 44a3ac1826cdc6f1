package com.drameto.weathercitytown.city;

import BriveVo.LayoutIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadForecastCityOneWeekListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCityOneWeekItem;

import java.util.ArrayList;
import java.util.List;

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
        // A city that arrived before the first layout is loaded then.
        this.monitorOnGlobalLayout(rootView, () -> {
            if (isNeedLoadData()) {
                setNeedLoadData(false);
                loadCityWeek(cityId);
            }
        });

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
        if (!isLayoutCompleted()) {
            setNeedLoadData(true);
            return;
        }

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // listener can update views: one row per period, its start, weather and temperatures.
        new WeatherApiClient(getContext(), Config.API_HOST, "Example Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_FORECAST_CITY_ONE_WEEK, false)
                .loadForecastCityOneWeek(cityId, new LoadForecastCityOneWeekListener() {
                    @Override
                    public void onData(List<ForecastCityOneWeekItem> items) {
                        // The view may be gone by the time the answer arrives.
                        if (items == null || rootView == null) return;
                        ArrayList<String> rows = new ArrayList<>();
                        for (ForecastCityOneWeekItem item : items) {
                            if (item == null) continue;
                            rows.add(item.getFormatStartTime() + "  " + item.getWx() + "  " + item.getMinT() + "~" + item.getMaxT() + "℃");
                        }
                        ListView listView = (ListView) rootView.findViewById(R.id.listview);
                        listView.setAdapter(new ArrayAdapter<>(layoutInflater.getContext(), android.R.layout.simple_list_item_1, rows));
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }
}
