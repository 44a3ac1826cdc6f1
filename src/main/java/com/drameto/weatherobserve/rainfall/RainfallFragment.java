/*
 * Shows rain gauge stations as clustered markers on a Google map and in a sliding list, for one
 * accumulation period at a time. selectedKind is the shared state: setKind stores it, updates the
 * panel title and list sort when data is present, and redraws markers through updateMarkers.
 * loadData fetches the stations and their readings on each resume and reapplies the current kind.
 * The map callback also draws, so markers appear whichever of data and map comes last, and a
 * pending site name is focused once its station is drawn.
 */
package com.drameto.weatherobserve.rainfall;

import BriveVo.AppIds;
import BriveVo.LayoutRes;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.drameto.common.Config;
import com.drameto.common.app.ObserveGoogleMapSlidingPanelBaseFragment;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadRainfallListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.weatherapiclient.model.observe.RainfallItem;
import com.drameto.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public class RainfallFragment extends ObserveGoogleMapSlidingPanelBaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public RainfallStationListAdapter adapter;
    public RainfallAllData data;
    public GoogleMap presenter;
    /**
     * The kind is kept across reloads, so a refetch shows the period last chosen by the activity.
     */
    public ShowDataKind selectedKind = ShowDataKind.RAINFALL_MINUTE_10;
    public ListView listView;
    public String pendingSiteName;
    public LayoutInflater inflater;
    /**
     * The cluster manager is created only once the map is ready and is null before that, which
     * focusSite checks.
     */
    public ClusterManager<RainfallClusterItem> markerHelper;
    public View rootView;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.inflater = inflater;
        rootView = this.inflater.inflate(LayoutRes.fragment_observe_rainfall, null);

        listView = rootView.findViewById(AppIds.listview);
        // A tapped row focuses its site on the map.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are cast to RainfallSiteItem, so every row must hold a site.
                focusSite((RainfallSiteItem) adapter.getItem(position));
            }
        });
        final Context context = getContext();
        // Sorted by the 10-minute period at first, selectedKind's default, so the list and map
        // start on the same period.
        final RainfallStationListAdapter rainfallAdapter = new RainfallStationListAdapter(context);
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        adapter = rainfallAdapter;
        listView.setAdapter(rainfallAdapter);

        initSlidingUpPanelLayout(rootView, AppIds.sliding_layout, AppIds.sliding_header_title);
        // The stations are clustered on the map, drawn with the chosen period's readings; data
        // that came before the map is drawn at once.
        initMap(AppIds.map, new InitMapListener() {
            @Override
            public void onSuccess(GoogleMap map) {
                presenter = map;
                markerHelper = new ClusterManager<RainfallClusterItem>(getContext(), map);
                markerHelper.setRenderer(new RainfallClusterRender(getContext(), map, markerHelper));
                map.setOnCameraIdleListener(markerHelper);
                // Camera idle and marker taps go to the cluster manager, which re-clusters after
                // zoom changes and handles cluster clicks.
                map.setOnMarkerClickListener(markerHelper);
                updateMarkers(selectedKind);
            }

            @Override
            public void onFail() {
            }
        });
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();
    }

    public final void loadData() {
        showLoading();

        final Context context = getContext();
        // Debug logging of the client follows the build: on only in a debuggable build.
        final boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        final WeatherApiClient request = new WeatherApiClient(context, Config.API_HOST, "KNY Weather 3.3.0 Android", "2016032415", CacheTime.EXPIRE_RAINFALL, debug);
        // The data fills the list and the map for the chosen period.
        request.loadRainfall(new LoadRainfallListListener() {
            @Override
            public void onData(RainfallAllData rainfallAllData) {
                hideLoading();
                // A null result shows the error and keeps the previous data and list.
                if (rainfallAllData == null) {
                    showLoadError();
                    return;
                }
                data = rainfallAllData;
                adapter.setData(data);
                // Reapplies the current period so the title, sort and markers match the new data.
                setKind(selectedKind);
            }

            @Override
            public void onFailed() {
                showLoadError();
            }
        });
    }

    /**
     * site must be non-null; before markerHelper exists it returns early. Only the analytics part is guarded, so a failure
     * before it reaches the caller.
     */
    public final void focusSite(final RainfallSiteItem site) {
        Objects.toString(site);
        // The panel is collapsed before the map check, so it closes even while the map is still
        // loading.
        setSlidingPanelExpand(false);
        if (markerHelper == null) return;

        final LatLng latLng = new LatLng(site.Latigude, site.Longitude);
        // An unmodifiable view, so the marker search cannot change the cluster markers through
        // it.
        final Collection markers = Collections.unmodifiableCollection(markerHelper.getMarkerCollection().getMarkers());
        // The search runs over the markers the cluster manager currently has on the map, matched
        // by site.id.
        animateCameraAndFindMarker(latLng, markers, site.id, 14f, null, true, true, 100);

        try {
            final Bundle extras = new Bundle();
            extras.putString("site_name", site.name);
            extras.putString("city", site.city);
            extras.putString("town", site.town);
            extras.putString("show_kind", "RAINFALL");
            // Besides name and kind, the event carries city and town, and the coordinates go in as
            // one "lat, lng" string.
            extras.putString("lat_lng", site.Latigude + ", " + site.Longitude);
            logSiteEvent(extras);
        } catch (Error | Exception ignored) {
        }
    }

    public final void setKind(final ShowDataKind kind) {
        Objects.toString(kind);
        selectedKind = kind;
        Objects.toString(kind);

        if (data != null) {
            // With data present, the panel title becomes the data set's time and the list re-sorts
            // by the new period.
            final String time = data.getTime();
            setSlidingPanelTitle(time);
            final RainfallStationListAdapter rainfallAdapter = adapter;
            rainfallAdapter.setSortBy(kind);
        }
        // Markers are redrawn even without data, in which case updateMarkers just clears the map.
        updateMarkers(kind);
    }

    public final void updateMarkers(final ShowDataKind kind) {
        Objects.toString(kind);

        if (presenter == null) return;

        // The map is cleared before the data checks, so missing data leaves an empty map.
        presenter.clear();
        if (data == null) return;

        if (data.getSite() == null) return;
        if (data.getData() == null) return;

        // The cluster manager's items are cleared too, because presenter.clear removes only what
        // is drawn and stale items would be drawn again on the next cluster.
        if (markerHelper != null) markerHelper.clearItems();

        final ArrayList<RainfallClusterItem> markerDatas = new ArrayList<>();

        for (final Map.Entry<String, RainfallSiteItem> entry : data.getSite().entrySet()) {
            final RainfallSiteItem site = entry.getValue();
            if (site == null) continue;
            final String siteId = site.id;

            // Readings are keyed by site id, and a station without one gets a placeholder item so
            // it still appears.
            RainfallItem item = (RainfallItem) data.getData().get(siteId);
            if (item == null) item = new RainfallItem(siteId);

            // The marker sits at the site's position.
            final RainfallClusterItem markerData = new RainfallClusterItem(site, item);
            markerDatas.add(markerData);

            try {
                final String name = site.name;
                // The match is on a prefix of the station name, and the pending name is cleared
                // after the first match. With no pending name the startsWith call throws and the
                // catch skips the check.
                if (name != null && name.startsWith(pendingSiteName)) {
                    focusSite(site);
                    pendingSiteName = null;
                }
            } catch (Error | Exception ignored) {
            }
        }

        try {
            // All items are added at once and then clustered to draw them, and the renderer is
            // then told which period's readings to display.
            markerHelper.addItems(markerDatas);
            markerHelper.cluster();
            ((RainfallClusterRender) markerHelper.getRenderer()).setKind(kind);
        } catch (Error | Exception ignored) {
        }
    }
}
