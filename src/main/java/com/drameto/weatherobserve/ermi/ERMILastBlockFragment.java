/*
 * Shows the latest ERMI reading of the site nearest to a given position, as site name, time and
 * value on a colored block. onCreate builds the API client and onCreateView inflates the block.
 * loadData must run after both, because its callback writes into rootView. It requests the latest
 * data for all sites, picks the nearest usable one and fills in the views. Tapping the block opens
 * ERMIActivity with the chosen item, which is null until data has arrived.
 */
package com.drameto.weatherobserve.ermi;

import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadERMIDataLastListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.ERMIDataLast;
import com.drameto.weatherobserve.R;

import java.util.List;

public class ERMILastBlockFragment extends BaseFragment {
    private static final String TAG = ERMILastBlockFragment.class.getSimpleName();
    private WeatherApiClient apiClient;
    private View rootView;
    /**
     * Site chosen by the last successful load. The load callback and the click handler share it.
     */
    ERMIDataLast lastData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiClient = new WeatherApiClient(getContext(), Config.API_HOST, "Example Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_ERMI_LAST, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_observe_ermi_last_block, null);
        rootView.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // lastData goes as a Serializable extra under "last_item", and is still null if no
                // load has finished.
                b.putSerializable("last_item", lastData);
                intent.putExtras(b);
                intent.setClass(getContext(), ERMIActivity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Returns true at once; the data arrives later in onData. The position is compared directly
     * with the site coordinates, in the same units.
     */
    public boolean loadData(double lat, double lon) {
        apiClient.loadERMIDataLast(new LoadERMIDataLastListener() {
            @Override
            public void onData(List<ERMIDataLast> items) {
                long time = System.currentTimeMillis();
                if (items == null || items.size() == 0) {
                    return;
                }
                // Pick the site nearest to the given position (Manhattan distance)
                lastData = items.get(0);
                double minLength = Double.MAX_VALUE;
                for (ERMIDataLast item : items) {
                    if (item == null || item.site == null || item.data == null) {
                        continue;
                    }
                    double siteLat = item.site.Latigude;
                    double siteLon = item.site.Longitude;
                    // Sites whose latitude or longitude is exactly 0.0 are skipped.
                    if (siteLat == 0.0d || siteLon == 0.0d) {
                        continue;
                    }
                    // For a position of 25.0, 121.5, a site at 25.1, 121.6 scores 0.2 and one at
                    // 24.9, 121.45 scores 0.15, so the second wins. On a tie the strict comparison
                    // keeps the earlier site.
                    double length = Math.abs(lat - siteLat) + Math.abs(lon - siteLon);
                    if (length < minLength) {
                        lastData = item;
                        minLength = length;
                    }
                }
                // Reached when the fallback first item had no site or data, leaving the views as
                // they were.
                if (lastData == null || lastData.site == null || lastData.data == null) {
                    return;
                }
                ((TextView)rootView.findViewById(R.id.SiteName)).setText(lastData.site.SiteName);
                ((TextView)rootView.findViewById(R.id.time)).setText(lastData.data.time);
                ((TextView)rootView.findViewById(R.id.ermi)).setText(String.valueOf(lastData.data.ERMI));
                // The block color comes from the reading's own getColor.
                rootView.findViewById(R.id.layout_ERMI).setBackgroundColor(lastData.data.getColor(getContext()));
            }

            // On failure the views keep whatever the previous load wrote.
            @Override
            public void onFailed() {

            }
        });
        return true;
    }

}
