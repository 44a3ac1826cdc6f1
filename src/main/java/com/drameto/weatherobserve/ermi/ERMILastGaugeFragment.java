/*
 * Shows the latest ERMI reading of the site nearest to a given position on a gauge, with the site
 * name and time beside it. onCreate builds the API client. onCreateView inflates the layout and
 * gives the gauge its colored bands. loadData needs both to have run: it requests data and updates
 * the views and gauge in its callback. Tapping the view opens ERMIActivity with the chosen item,
 * or with null if no data has arrived yet.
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
import androidx.core.content.ContextCompat;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.knylibrary.view.gauge.GaugeSection;
import com.drameto.knylibrary.view.gauge.GaugeView;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadERMIDataLastListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.ERMIDataLast;
import com.drameto.weatherapiclient.model.observe.ERMIItem;
import com.drameto.weatherobserve.R;

import java.util.ArrayList;
import java.util.List;

public class ERMILastGaugeFragment extends BaseFragment {
    private static final String TAG = ERMILastGaugeFragment.class.getSimpleName();
    private WeatherApiClient apiClient;
    private View rootView;
    private GaugeView gaugeView;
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
        rootView = inflater.inflate(R.layout.fragment_observe_ermi_last_gaugeview, null);
        gaugeView = (GaugeView) rootView.findViewById(R.id.gauge_view);
        rootView.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // Passed as a Serializable extra under "last_item"; it is null if no load has
                // finished yet.
                b.putSerializable("last_item", lastData);
                intent.putExtras(b);
                intent.setClass(getContext(), ERMIActivity.class);
                startActivity(intent);
            }
        });


        // The gauge covers 0 to 22 in three adjoining bands, 0 to 0.2, 0.2 to 20 and 20 to 22,
        // each colored from a resource.
        ArrayList<GaugeSection> gaugeSections = new ArrayList<>();

        gaugeSections.add(new GaugeSection(0.0f, 0.2f, ContextCompat.getColor(getContext(), R.color.index_color_ermi_bg_01)));
        gaugeSections.add(new GaugeSection(0.2f, 20.0f, ContextCompat.getColor(getContext(), R.color.index_color_ermi_bg_02)));
        gaugeSections.add(new GaugeSection(20.0f, 22.0f, ContextCompat.getColor(getContext(), R.color.index_color_ermi_bg_03)));

        gaugeView.setGaugeSections(gaugeSections);
        gaugeView.setShowBackground(true);
        return rootView;
    }

    /**
     * Returns true at once, before any data arrives in onData; nothing is updated if the request
     * fails.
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
                    // Sites whose latitude or longitude is exactly 0.0 are never chosen.
                    if (siteLat == 0.0d || siteLon == 0.0d) {
                        continue;
                    }
                    // For a position of 23.0, 120.2, sites at 23.3, 120.1 and 22.9, 120.5 both
                    // score 0.4. The strict comparison keeps the one that comes first in the list.
                    double length = Math.abs(lat - siteLat) + Math.abs(lon - siteLon);
                    if (length < minLength) {
                        lastData = item;
                        minLength = length;
                    }
                }
                if (lastData == null || lastData.site == null || lastData.data == null) {
                    return;
                }

                if (lastData.site != null) {
                    // findViewById results are null-checked, so the gauge value is still set if a
                    // text view is absent from the layout.
                    TextView textView = rootView.findViewById(R.id.sitename);
                    if (textView != null) {
                        textView.setText(lastData.site.SiteName);
                    }
                }
                ERMIItem item = lastData.data;
                if (item != null) {
                    TextView textView = rootView.findViewById(R.id.time);
                    if (textView != null) {
                        textView.setText(item.time);
                    }
                    // The gauge gets the raw ERMI value, which its bands above color by range.
                    gaugeView.setValue(item.ERMI);
                }
            }

            // On failure the gauge and texts keep their previous state.
            @Override
            public void onFailed() {

            }
        });
        return true;
    }
}
