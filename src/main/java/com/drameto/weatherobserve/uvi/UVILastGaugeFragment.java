/*
 * Shows the latest ultraviolet index of the site nearest to a given position on a coloured gauge,
 * with the site's name, place and reading time, and opens UVIActivity when tapped. onCreateView
 * inflates the layout, builds the gauge with five colour bands and starts it at zero. loadData
 * fetches the latest readings through a new API client on each call, and its listener selects the
 * nearest site and moves the gauge to that site's value. The nearestData field feeds the tap
 * handler. loadData must come after onCreateView because the listener writes into rootView and
 * gaugeView.
 */
package com.drameto.weatherobserve.uvi;

import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.view.gauge.GaugeSection;
import com.drameto.knylibrary.view.gauge.GaugeView;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadUVIDataLastListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.UVIDataLast;
import com.drameto.weatherobserve.R;

import java.util.ArrayList;
import java.util.List;

public class UVILastGaugeFragment extends BaseFragment {
    static final String TAG = UVILastGaugeFragment.class.getSimpleName();

    private GaugeView gaugeView;
    private View rootView;

    /**
     * Selected site, written by onData and read by the tap handler; null until a load succeeds, so
     * an early tap sends a null extra.
     */
    UVIDataLast nearestData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_observe_uvi_last_gauge, null);

        // Kept in a field because the data listener sets the gauge value later, outside
        // onCreateView.
        gaugeView = (GaugeView) rootView.findViewById(R.id.gauge_view);
        rootView.findViewById(R.id.layout_root).setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Same extra key as the block fragment, so UVIActivity receives the selected site the
            // same way from either view.
            bundle.putSerializable("last_item", nearestData);
            intent.putExtras(bundle);
            intent.setClass(getContext(), UVIActivity.class);
            startActivity(intent);
            GA.trackEvent("Fragment", "click", TAG, 0);
        });

        // Five contiguous bands covering 0 to 12, each coloured from a UV colour resource; for
        // example, a reading of 6 lies in the third band, 5–7.
        ArrayList<GaugeSection> sections = new ArrayList<>();
        sections.add(new GaugeSection(0f, 2f, ContextCompat.getColor(getContext(), R.color.index_color_uvi_bg_01)));
        sections.add(new GaugeSection(2f, 5f, ContextCompat.getColor(getContext(), R.color.index_color_uvi_bg_02)));
        sections.add(new GaugeSection(5f, 7f, ContextCompat.getColor(getContext(), R.color.index_color_uvi_bg_03)));
        sections.add(new GaugeSection(7f, 10f, ContextCompat.getColor(getContext(), R.color.index_color_uvi_bg_04)));
        sections.add(new GaugeSection(10f, 12f, ContextCompat.getColor(getContext(), R.color.index_color_uvi_bg_05)));

        gaugeView.setGaugeSections(sections);
        // The gauge shows zero until onData supplies a real reading.
        gaugeView.setValue(0f);
        gaugeView.setShowBackground(true);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * A new client is created on every call from getContext(), so the fragment must be attached
     * when this runs. Always returns true, whatever the outcome of the request.
     */
    public boolean loadData(double userLatitude, double userLonagtude) {
        WeatherApiClient weatherApiClient = new WeatherApiClient(getContext(), Config.API_HOST, "Example App Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_UVI_LAST, false);
        weatherApiClient.loadUVIDataLast(new LoadUVIDataLastListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onData(List<UVIDataLast> results) {
                System.currentTimeMillis();
                if (results == null || results.size() == 0) {
                    return;
                }
                // Fallback: if no entry has usable coordinates, the first entry stays selected and
                // is shown if it has site and data.
                nearestData = results.get(0);
                double minDistance = Double.MAX_VALUE;
                for (UVIDataLast item : results) {
                    if (item == null || item.site == null || item.data == null) {
                        continue;
                    }
                    double siteLat = item.site.Latigude;
                    double siteLng = item.site.Longitude;
                    // A zero coordinate counts as an unknown position, so that site is skipped.
                    if (siteLat == 0 || siteLng == 0) {
                        continue;
                    }
                    // Manhattan distance in degrees; e.g. user (25.0, 121.5) and site (25.3,
                    // 121.4) give 0.3 + 0.1 = 0.4. Ties keep the earlier site because the
                    // comparison is strict.
                    double distance = Math.abs(userLatitude - siteLat) + Math.abs(userLonagtude - siteLng);
                    if (distance < minDistance) {
                        minDistance = distance;
                        nearestData = item;
                    }
                }
                // Covers the case where the fallback first entry lacks site or data; the gauge
                // then stays at its previous value.
                if (nearestData == null || nearestData.site == null || nearestData.data == null) {
                    return;
                }

                // The label is a fixed station prefix followed by name, city and town, e.g. site A
                // in city B, town C gives "測站 : A (B C)".
                String sitename = "測站 : " + nearestData.site.SiteName + " (" + nearestData.site.City + " " + nearestData.site.Town + ")";
                ((TextView) rootView.findViewById(R.id.sitename)).setText(sitename);
                ((TextView) rootView.findViewById(R.id.time)).setText(nearestData.data.time);

                // The raw UVI value goes straight to the gauge, which colours it by the bands set
                // up in onCreateView.
                gaugeView.setValue(nearestData.data.UVI);
                System.currentTimeMillis();
            }
        });
        return true;
    }
}
