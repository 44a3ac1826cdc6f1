/*
 * Shows the ultraviolet reading of the monitoring site nearest to a given position in a compact
 * block, and opens UVIActivity with that site when the block is tapped. onCreate builds the API
 * client, onCreateView inflates the block and wires the tap, and loadData asks the client for the
 * latest readings. Its listener picks the nearest site, stores it in nearestData and fills the
 * block's views. loadData therefore needs onCreate to have run (for the client) and onCreateView
 * to have run (for rootView), and nearestData is shared between the listener and the tap handler.
 */
package com.drameto.weatherobserve.uvi;

import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadUVIDataLastListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.UVIDataLast;
import com.drameto.weatherobserve.R;

import java.util.List;

public class UVILastBlockFragment extends BaseFragment {

    static final String TAG = UVILastBlockFragment.class.getSimpleName();

    private WeatherApiClient weatherApiClient;
    private View rootView;

    /**
     * Site chosen by the last successful onData call; it stays null until then, so a tap before
     * any data arrives sends a null "last_item" extra.
     */
    UVIDataLast nearestData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment and reused by every loadData call; cached responses expire after
        // CacheTime.EXPIRE_UVI_LAST.
        weatherApiClient = new WeatherApiClient(getContext(), Config.API_HOST, "Example App Android release_sdk_platform_21",
                "2019122914", CacheTime.EXPIRE_UVI_LAST, false);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_observe_uvi_last_block, null);
        // The whole block is the tap target; the click hands the currently selected site to
        // UVIActivity under the key "last_item".
        rootView.findViewById(R.id.layout_root).setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("last_item", nearestData);
            intent.putExtras(bundle);
            intent.setClass(getContext(), UVIActivity.class);
            startActivity(intent);
            GA.trackEvent("Fragment", "click", TAG, 0);
        });
        return rootView;
    }

    /**
     * Always returns true; it does not report whether data arrived. The views change only inside
     * onData, and a failure leaves them as they were.
     */
    public boolean loadData(double userLatitude, double userLonagtude) {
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
                // Fallback selection: if no entry has usable coordinates, the first entry is kept
                // and shown, provided it has site and data.
                nearestData = results.get(0);
                double minDistance = Double.MAX_VALUE;
                for (UVIDataLast item : results) {
                    if (item == null || item.site == null || item.data == null) {
                        continue;
                    }
                    double siteLat = item.site.Latigude;
                    double siteLng = item.site.Longitude;
                    // A zero latitude or longitude is treated as an unknown position, so such
                    // sites never win the nearest comparison.
                    if (siteLat == 0 || siteLng == 0) {
                        continue;
                    }
                    // Sum of absolute degree differences, not a true geographic distance; e.g.
                    // user (25.0, 121.5) and site (24.8, 121.6) give 0.2 + 0.1 = 0.3. Strict <
                    // keeps the earlier site on a tie.
                    double distance = Math.abs(userLatitude - siteLat) + Math.abs(userLonagtude - siteLng);
                    if (distance < minDistance) {
                        minDistance = distance;
                        nearestData = item;
                    }
                }
                // Needed because the fallback first entry may lack site or data, in which case
                // nothing is displayed.
                if (nearestData == null || nearestData.site == null || nearestData.data == null) {
                    return;
                }

                ((TextView) rootView.findViewById(R.id.SiteName)).setText(nearestData.site.SiteName);
                ((TextView) rootView.findViewById(R.id.time)).setText(nearestData.data.time);
                ((TextView) rootView.findViewById(R.id.location)).setText(nearestData.site.City + " " + nearestData.site.Town);

                ((TextView) rootView.findViewById(R.id.uvi)).setText(String.valueOf(nearestData.data.getString()));
                ((TextView) rootView.findViewById(R.id.uvi)).setTextColor(nearestData.data.getTextColor(getContext()));
                ((TextView) rootView.findViewById(R.id.uvi_description)).setText(nearestData.data.getDescription());
                // The reading's text colour and the panel background both come from the data item,
                // so they follow its UV level.
                rootView.findViewById(R.id.layout_UVI).setBackgroundColor(nearestData.data.getColor(getContext()));
            }
        });
        return true;
    }
}
