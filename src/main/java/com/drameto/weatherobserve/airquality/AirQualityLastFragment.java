/*
 * Shows the latest air-quality reading from the station nearest a given position. onCreateView
 * inflates the layout and hooks a click on the root that opens AirQualityActivity with the chosen
 * reading. loadData asks WeatherApiClient for all latest readings and picks the nearest station in
 * the callback. It then fills the text fields and passes the reading to showData for per-pollutant
 * colors. lastItem is shared by the callback, showData and the click handler, and loadData must
 * run after onCreateView because the callback uses rootView without a null check.
 */
package com.drameto.weatherobserve.airquality;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadAirQualityLastDataListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.AirQualityDataLast;
import com.drameto.weatherapiclient.model.observe.AirQualityItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;
import com.drameto.weatherobserve.R;

import java.util.List;

public class AirQualityLastFragment extends BaseFragment {
    final static String TAG9 = AirQualityLastFragment.class.getSimpleName();
    /**
     * Reading chosen by the last successful loadData. It is null until then, so a click before
     * data arrives sends a null "last_item" extra.
     */
    AirQualityDataLast lastItem = null;
    private View rootView;
    private boolean loading = false;
    private boolean loadCompleted = false;

    public AirQualityLastFragment() {

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_observe_airquality_last, null);
        // Runs after rootView is assigned, since initScreen does nothing while rootView is null.
        initScreen();
        return rootView;
    }

    public boolean isLoading() {
        return loading;
    }
    public void setIsLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoadCompleted() {
        return loadCompleted;
    }
    public void setIsLoadCompleted(boolean loadCompleted) {
        this.loadCompleted = loadCompleted;
    }

    private void initScreen() {
        new StringBuilder("initScreen view : ").append(rootView);
        if (rootView != null) {
            // The listener reads lastItem when clicked, not when it is attached, so it always
            // forwards the station most recently chosen by loadData.
            rootView.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("last_item", lastItem);
                    intent.putExtras(bundle);
                    intent.setClass(getContext(), AirQualityActivity.class);
                    startActivity(intent);
                    GA.trackEvent("Fragment", "click", TAG9, 0);
                }
            });
        }
    }

    /**
     * Always returns true right away; the result arrives later through the listener.
     */
    public boolean loadData(double latitude, double longitude) {
        new StringBuilder("loadData() called with: ").append("latitude = [").append(latitude).append("], longitude = [").append(longitude).append("]");
        // loading turns false when onData or onFailed runs. loadCompleted is set only after a reading
        // is shown, so an empty list clears loading but leaves loadCompleted false.
        loading = true;
        // A new client is built on each call, with the cache expiry set for latest air-quality
        // data.
        WeatherApiClient apiClient = new WeatherApiClient(getContext(), Config.API_HOST, "YOUR_APPLICATION_ID", "YOUR_APPLICATION_SECRET", CacheTime.EXPIRE_AIR_QUALITY_LAST, false);
        apiClient.loadAirQualityLastData(new LoadAirQualityLastDataListListener() {
            @Override
            public void onData(List<AirQualityDataLast> dataList) {
                loading = false;
                long t = System.currentTimeMillis();
                if (dataList == null || dataList.size() == 0) {
                    return;
                }

                // Starts from the first entry so that a candidate exists even when no station has
                // usable coordinates. That fallback is still checked for null site or data below.
                lastItem = dataList.get(0);
                // Starting from MAX_VALUE lets the first station with coordinates always replace
                // the fallback.
                double min = Double.MAX_VALUE;
                //find the nearest station
                for (AirQualityDataLast item : dataList) {
                    if (item == null || item.site == null || item.data == null) {
                        continue;
                    }
                    double station_latitude = item.site.Latigude;
                    double station_longitude = item.site.Longitude;
                    // A latitude or longitude of exactly 0 is treated as missing, and such
                    // stations are never chosen by distance.
                    if (station_latitude == 0 || station_longitude == 0) {
                        continue;
                    }
                    // Distance is the sum of the absolute degree differences, not a great-circle
                    // distance. At (25.0, 121.5), a station at (25.1, 121.4) scores 0.2 and one at
                    // (24.9, 121.7) scores 0.3, so the first wins. The strict < keeps the earlier
                    // station on a tie.
                    double dt = Math.abs(latitude-station_latitude) + Math.abs(longitude-station_longitude);
                    if (dt < min) {
                        min = dt;
                        lastItem = item;
                    }
                }
                // Needed because the fallback first entry may itself be null or lack site or data.
                if (lastItem == null || lastItem.site == null || lastItem.data == null) {
                    return;
                }
                ((TextView)rootView.findViewById(R.id.SiteName)).setText(lastItem.site.SiteName);
                ((TextView)rootView.findViewById(R.id.Type)).setText(lastItem.site.City);
                ((TextView)rootView.findViewById(R.id.time)).setText(lastItem.data.PublishTime);
                ((TextView)rootView.findViewById(R.id.MajorPollutant)).setText(lastItem.data.Pollutant);
                // Passes lastItem.data, so the colors computed in showData come from the same
                // reading whose values it displays.
                showData(getContext(), lastItem.data);
                new StringBuilder("t : ").append(System.currentTimeMillis() - t);
                // Set only after every field is filled, so a reading that fails the checks above
                // leaves it false.
                loadCompleted = true;
            }

            @Override
            public void onFailed() {
                // A failure leaves the previously shown reading and loadCompleted as they were.
                loading = false;
            }
        });
        return true;
    }

    /**
     * For each pollutant row, sets the value text, then the text color and the row's background
     * color for that row's kind. Values are read from lastItem.data and colors from item, which is
     * the same object when called from loadData.
     */
    private void showData(Context context, AirQualityItem item) {
        TextView text_view;
        // The AQI replaced the PSI: the status and PSI rows take the AQI colors.
        ShowDataKind kind;
        if (item == null) {
            return;
        }
        // None of the found views are null-checked, so the layout must contain every id used here.
        text_view = (TextView)rootView.findViewById(R.id.Status);
        text_view.setText(item.Status);
        // Each row selects its kind before asking for colors, so the colors belong to that row.
        // The status row reuses the AQI kind.
        kind = ShowDataKind.AQ_AQI;
        text_view.setTextColor(item.getTextColor(context, kind));
        rootView.findViewById(R.id.layout_Status).setBackgroundColor(item.getColor(context, kind));

        text_view = (TextView)rootView.findViewById(R.id.psi);
        text_view.setText(lastItem.data.getAQI_String());
        kind = ShowDataKind.AQ_AQI;
        text_view.setTextColor(item.getTextColor(context, kind));
        rootView.findViewById(R.id.layout_PSI).setBackgroundColor(item.getColor(context, kind));

        text_view = (TextView)rootView.findViewById(R.id.PM2_5);
        text_view.setText(lastItem.data.getPM25_String());
        kind = ShowDataKind.AQ_PM2_5;
        text_view.setTextColor(item.getTextColor(context, kind));
        rootView.findViewById(R.id.layout_PM2_5).setBackgroundColor(item.getColor(context, kind));

        text_view = (TextView)rootView.findViewById(R.id.PM10);
        text_view.setText(lastItem.data.getPM10_String());
        kind = ShowDataKind.AQ_PM10;
        text_view.setTextColor(item.getTextColor(context, kind));
        rootView.findViewById(R.id.layout_PM10).setBackgroundColor(item.getColor(context, kind));

        text_view = (TextView)rootView.findViewById(R.id.SO2);
        text_view.setText(lastItem.data.getSO2_String());
        kind = ShowDataKind.AQ_SO2;
        text_view.setTextColor(item.getTextColor(context, kind));
        rootView.findViewById(R.id.layout_SO2).setBackgroundColor(item.getColor(context, kind));

        text_view = (TextView)rootView.findViewById(R.id.CO);
        text_view.setText(lastItem.data.getCO_String());
        kind = ShowDataKind.AQ_CO;
        text_view.setTextColor(item.getTextColor(context, kind));
        rootView.findViewById(R.id.layout_CO).setBackgroundColor(item.getColor(context, kind));

        text_view = (TextView)rootView.findViewById(R.id.NO2);
        text_view.setText(lastItem.data.getNO2_String());
        kind = ShowDataKind.AQ_NO2;
        text_view.setTextColor(item.getTextColor(context, kind));
        rootView.findViewById(R.id.layout_NO2).setBackgroundColor(item.getColor(context, kind));

        text_view = (TextView)rootView.findViewById(R.id.O3);
        text_view.setText(lastItem.data.getO3_String());
        kind = ShowDataKind.AQ_O3;
        text_view.setTextColor(item.getTextColor(context, kind));
        rootView.findViewById(R.id.layout_O3).setBackgroundColor(item.getColor(context, kind));

        ((TextView)rootView.findViewById(R.id.WindSpeed)).setText(item.getWindSpeed_String());
        ((TextView)rootView.findViewById(R.id.WindDir)).setText(item.getWindDir_String());
    }
}
