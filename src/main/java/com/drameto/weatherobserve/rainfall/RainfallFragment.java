package com.drameto.weatherobserve.rainfall;

import BriveVo.Analytics;
import BriveVo.ApiSubscriber;
import BriveVo.AppConfig;
import BriveVo.AppIds;
import BriveVo.BaseMapFragment;
import BriveVo.DataCallback;
import BriveVo.EarthquakeApiRequest;
import BriveVo.GoogleMapWrapper;
import BriveVo.HeatMapOverlay;
import BriveVo.HeatMapStyle;
import BriveVo.IoSchedulerHolder;
import BriveVo.ItemClickListener;
import BriveVo.LayoutRes;
import BriveVo.MainSchedulerHolder;
import BriveVo.MapController;
import BriveVo.RainfallAdapter;
import BriveVo.RainfallMarkerData;
import BriveVo.TownCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.drameto.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.weatherapiclient.model.observe.RainfallItem;
import com.drameto.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Shows rainfall sites on a heat map and in a list. selectedKind picks the accumulation period,
 * and it starts at 10 minutes to match the adapter's initial kind.
 */
public class RainfallFragment extends BaseMapFragment {
    public static final int DEFAULT_INDEX = 0;
    public RainfallAdapter adapter;
    public RainfallAllData data;
    public GoogleMapWrapper presenter;
    public ShowDataKind selectedKind = ShowDataKind.RAINFALL_MINUTE_10;
    public ListView listView;
    public String pendingSiteName;
    public LayoutInflater inflater;
    public HeatMapOverlay markerHelper;
    public View rootView;
    public MapController mapController;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.inflater = inflater;
        rootView = this.inflater.inflate(LayoutRes.fragment_observe_rainfall, null);

        listView = rootView.findViewById(AppIds.listview);
        listView.setOnItemClickListener(new ItemClickListener(6, this));
        final Context context = this.context;
        final RainfallAdapter rainfallAdapter = new RainfallAdapter();
        rainfallAdapter.context = null;
        // Must match selectedKind's default so the list and map start on the same period.
        rainfallAdapter.kind = ShowDataKind.RAINFALL_MINUTE_10;
        rainfallAdapter.context = context;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        adapter = rainfallAdapter;
        listView.setAdapter(rainfallAdapter);

        setupSlidingPanel(rootView, AppIds.sliding_layout, AppIds.sliding_header_title);
        setupMap(AppIds.map, new TownCallback(10, this));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Clears old state, then fetches rainfall data with the cache allowed and no forced refresh.
     * The result reaches the callback on the main thread.
     */
    public final void loadData() {
        clearState();

        final Context context = this.context;
        final boolean debug = AppConfig.debug;
        final EarthquakeApiRequest request = new EarthquakeApiRequest(context, "http://weather-cdn.example/");
        final DataCallback callback = new DataCallback(10, this);
        request.useCache = true;
        request.forceRefresh = false;
        request.service.getRainfallData()
                .subscribeOn(IoSchedulerHolder.IO)
                .observeOn(MainSchedulerHolder.mainThread())
                .subscribe(new ApiSubscriber(request, callback, 11));
    }

    /**
     * site and markerHelper must be non-null. Only the analytics part is guarded, so a failure
     * before it reaches the caller.
     */
    public final void focusSite(final RainfallSiteItem site) {
        Objects.toString(site);
        setPanelExpanded(false);

        final LatLng latLng = new LatLng(site.Latigude, site.Longitude);
        // An unmodifiable view, so moveToSite cannot change the controller's point list through
        // it.
        final Collection markers = Collections.unmodifiableCollection(markerHelper.controller.points);
        moveToSite(latLng, markers, site.id, 14f, 100);

        try {
            final Bundle extras = new Bundle();
            extras.putString("site_name", site.name);
            extras.putString("city", site.city);
            extras.putString("town", site.town);
            extras.putString("show_kind", "RAINFALL");
            extras.putString("lat_lng", site.Latigude + ", " + site.Longitude);
            Analytics.logEvent(extras);
        } catch (Error | Exception ignored) {
        }
    }

    /**
     * The kind is stored even before data arrives. The list is refreshed only once data exists,
     * and adapter must then be set. The time shown comes from the whole data set, not from the
     * chosen kind.
     */
    public final void setKind(final ShowDataKind kind) {
        Objects.toString(kind);
        selectedKind = kind;
        Objects.toString(kind);

        if (data != null) {
            final String time = data.getTime();
            if (timeView != null) {
                timeView.setText(time);
            }
            final RainfallAdapter rainfallAdapter = adapter;
            rainfallAdapter.kind = kind;
            rainfallAdapter.items = rainfallAdapter.itemsFor(kind);
            rainfallAdapter.notifyDataSetChanged();
        }
        updateMarkers(kind);
    }

    /**
     * Map markers are cleared before the data checks. The heat overlay is cleared only when data
     * has both sites and readings.
     */
    public final void updateMarkers(final ShowDataKind kind) {
        Objects.toString(kind);

        if (presenter == null) return;

        presenter.clearMarkers();
        if (data == null) return;

        if (data.getSite() == null) return;
        if (data.getData() == null) return;

        if (markerHelper != null) markerHelper.clear();

        final ArrayList<RainfallMarkerData> markerDatas = new ArrayList<>();

        for (final Map.Entry<String, RainfallSiteItem> entry : data.getSite().entrySet()) {
            final RainfallSiteItem site = entry.getValue();
            if (site == null) continue;
            final String siteId = site.id;

            RainfallItem item = (RainfallItem) data.getData().get(siteId);
            // A site without a reading still gets a point, built from a placeholder item.
            if (item == null) item = new RainfallItem(siteId);

            final RainfallMarkerData markerData = new RainfallMarkerData();
            markerData.item = item;
            markerData.site = site;
            markerData.position = new LatLng(site.Latigude, site.Longitude);
            markerDatas.add(markerData);

            try {
                final String name = site.name;
                // When pendingSiteName is null, startsWith throws and the catch skips focusing.
                // When a name matches, only the first match in iteration order is focused.
                if (name != null && name.startsWith(pendingSiteName)) {
                    focusSite(site);
                    pendingSiteName = null;
                }
            } catch (Error | Exception ignored) {
            }
        }

        // A null markerHelper throws here and is swallowed, so no heat map is drawn.
        try {
            markerHelper.setItems(markerDatas);
            markerHelper.redraw();
            ((HeatMapStyle) markerHelper.style).kind = kind;
        } catch (Error | Exception ignored) {
        }
    }
}
