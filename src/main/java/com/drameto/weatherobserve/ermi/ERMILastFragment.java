/*
 * Shows the latest ERMI reading from the station nearest a caller-supplied position, and opens
 * ERMIActivity with that reading when the card is tapped. The host first lets onCreateView inflate
 * rootView and then calls loadData. The asynchronous callback picks the closest station, writes
 * its name, time and value into rootView, and colors the panel. The loading and loadCompleted
 * flags, readable and writable through the accessors, report the state of that request, and
 * lastItem is shared between the callback and the tap handler.
 */
package com.drameto.weatherobserve.ermi;

import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;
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
import com.drameto.weatherapiclient.Listener.LoadERMIDataLastListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.ERMIDataLast;
import com.drameto.weatherobserve.R;

import java.util.List;

public class ERMILastFragment extends BaseFragment {
    static final String TAG = ERMILastFragment.class.getSimpleName();

    private View rootView;
    /**
     * Station picked by the last load that returned entries; null until then.
     */
    ERMIDataLast lastItem = null;

    /**
     * loadData sets loading, and onLoaded clears it. loadCompleted becomes true only after the
     * views are filled. onFailed clears loading only.
     */
    private boolean loading = false;
    private boolean loadCompleted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_observe_ermi_last, null);

        new StringBuilder("initScreen view : ").append(rootView);

        rootView.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                final Bundle bundle = new Bundle();
                // A tap before any data has arrived passes a null "last_item" extra.
                bundle.putSerializable("last_item", lastItem);
                intent.putExtras(bundle);
                intent.setClass(getContext(), ERMIActivity.class);
                startActivity(intent);
                GA.trackEvent("Fragment", "click", TAG, 0);
            }
        });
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


    /**
     * Always returns true; the outcome shows up later in the flags and views. rootView must
     * already exist when the callback runs, since onData writes into it.
     */
    public boolean loadData(double latitude, double longitude) {
        new StringBuilder("loadData() called with: latitude = [").append(latitude).append("], longitude = [")
                .append(longitude).append("]");
        loading = true;
        // A new client is built for every call, with the ERMI cache expiry.
        WeatherApiClient weatherApiClient = new WeatherApiClient(getContext(), Config.API_HOST, "KNY Weather 3.3.0 Android", "2016032415",
                CacheTime.EXPIRE_ERMI_LAST, false);
        weatherApiClient.loadERMIDataLast(new LoadERMIDataLastListener() {
            @Override
            public void onData(List<ERMIDataLast> ERMILastItems) {
                // Cleared before any check, so the early returns below still leave loading false.
                loading = false;

                long t = System.currentTimeMillis();
                // A null or empty list changes nothing else, and loadCompleted keeps its previous
                // value.
                if (ERMILastItems != null && ERMILastItems.size() != 0) {
                    // Starts at the first entry so some item is held even if no station passes the
                    // filters below.
                    lastItem = ERMILastItems.get(0);

                    // Pick the station closest to the given position
                    double minDistance = Double.MAX_VALUE;
                    for (ERMIDataLast station : ERMILastItems) {
                        if (station == null || station.site == null || station.data == null)
                            continue;
                        double stationLatigude = station.site.Latigude;
                        double stationLongitude = station.site.Longitude;
                        // A zero coordinate is treated as missing, and the station is skipped.
                        if (stationLatigude == 0 || stationLongitude == 0)
                            continue;

                        // Distance is the sum of absolute degree differences, not a great-circle
                        // length; for a position (25.0, 121.5) and a station at (24.8, 121.7) it
                        // is 0.2 + 0.2 = 0.4.
                        double distance = Math.abs(latitude - stationLatigude) + Math.abs(longitude - stationLongitude);
                        // The strict comparison keeps the earlier station on a tie.
                        if (distance < minDistance) {
                            lastItem = station;
                            minDistance = distance;
                        }
                    }

                    // Reached with the first entry when no station qualified, and that entry may
                    // itself lack site or data; then no view is touched and loadCompleted stays
                    // unchanged.
                    if (lastItem == null || lastItem.site == null || lastItem.data == null) {
                        return;
                    }


                    final TextView SiteNameView = (TextView) rootView.findViewById(R.id.SiteName);
                    SiteNameView.setText(lastItem.site.SiteName);
                    final TextView timeView = (TextView) rootView.findViewById(R.id.time);
                    timeView.setText(lastItem.data.time);
                    final TextView ermiView = (TextView) rootView.findViewById(R.id.ermi);
                    ermiView.setText(String.valueOf(lastItem.data.ERMI));

                    // The panel color comes from the reading's own getColor for this context.
                    rootView.findViewById(R.id.layout_ERMI).setBackgroundColor(lastItem.data.getColor(getContext()));
                    new StringBuilder("t : ").append(System.currentTimeMillis() - t);
                    loadCompleted = true;
                }
            }

            @Override
            public void onFailed() {
                // lastItem, the views and loadCompleted keep whatever the previous load left.
                loading = false;
            }
        });
        return true;
    }
}
