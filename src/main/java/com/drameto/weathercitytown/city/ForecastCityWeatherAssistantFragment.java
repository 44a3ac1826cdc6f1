/*
 * Shows a city's weather assistant text in a fragment: the city name, issue time and memo. The
 * activity calls loadWeatherAssistant with a city id. If the layout is not complete yet, the id is
 * stored and marked pending, and the global layout callback set up in onCreateView calls the load
 * again once layout finishes. The load asks WeatherApiClient for the assistant item and fills
 * three TextViews from it.
 */
package com.drameto.weathercitytown.city;

import BriveVo.LayoutIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadForecastCityWeatherAssistantListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCityWeatherAssistantItem;

import java.util.Objects;

public class ForecastCityWeatherAssistantFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;


    public View rootView;
    public String cityId;

    public ForecastCityWeatherAssistantFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_forecast_city_weather_assistant, null);
        Objects.toString(rootView);
        // A city that arrived before the first layout is loaded then.
        this.monitorOnGlobalLayout(rootView, () -> {
            // The pending flag is cleared before loading, so a later layout pass does not start a
            // second request.
            if (isNeedLoadData()) {
                setNeedLoadData(false);
                loadWeatherAssistant(cityId);
            }
        });
        return rootView;
    }

    /**
     * 載入天氣小助手資訊並更新畫面。
     *
     * @param cityId 要查詢天氣資訊的城市 ID，若為 null 則不執行任何動作。
     */
    public final void loadWeatherAssistant(String cityId) {

        if (cityId == null) return;

        // Stored even when the layout is not ready, because the deferred layout callback reads
        // this field.
        this.cityId = cityId;

        // 畫面尚未就緒時，先記下待載入，等就緒後再載入
        if (!isLayoutCompleted()) {
            setNeedLoadData(true);
            return;
        }

        // Responses are cached for CacheTime.EXPIRE_TOWN_2_DAY. On failure, the views keep
        // whatever they already showed.
        new WeatherApiClient(getContext(), Config.API_HOST, "Acme Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_TOWN_2_DAY, false)
                .loadForecastCityWeatherAssistant(cityId, new LoadForecastCityWeatherAssistantListener() {
                    @Override
                    public void onData(ForecastCityWeatherAssistantItem item) {
                        // The view may be gone by the time the answer arrives.
                        if (item == null || rootView == null) return;
                        ((TextView) rootView.findViewById(R.id.cityName)).setText(item.getCityName());
                        ((TextView) rootView.findViewById(R.id.issueTime)).setText(item.getIssueTime());
                        ((TextView) rootView.findViewById(R.id.memo)).setText(item.getMemo());
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }
}
