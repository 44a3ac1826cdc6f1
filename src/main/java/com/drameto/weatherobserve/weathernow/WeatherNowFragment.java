package com.drameto.weatherobserve.weathernow;

import BriveVo.Analytics;
import BriveVo.ApiSubscriber;
import BriveVo.AppConfig;
import BriveVo.BaseMapFragment;
import BriveVo.EarthquakeApiRequest;
import BriveVo.HeatMapRenderer;
import BriveVo.ItemClickListener;
import BriveVo.LayoutIds;
import BriveVo.MapPoint;
import BriveVo.ResultCallback;
import BriveVo.ShowDataKindComparator;
import BriveVo.SiteMarkerRenderer;
import BriveVo.Vd;
import BriveVo.ViewIds;
import BriveVo.WeatherDataCallback;
import BriveVo.WeatherNowAdapter;
import BriveVo.g3;
import BriveVo.p00;
import BriveVo.w10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Current-weather observations per site, drawn through dataManager on the map and listed sorted by
 * the selected data kind.
 */
public class WeatherNowFragment extends BaseMapFragment {

    public View rootView;
    public WeatherNowAdapter siteAdapter;
    public p00 map;
    public Vd dataManager;
    public LayoutInflater inflater;
    public List items;
    public SiteMarkerRenderer markerRenderer;
    public ShowDataKind currentKind = ShowDataKind.WN_SITE;

    // Set by the activity; the first site whose name starts with it is shown once markers are drawn
    public String pendingSiteName;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(inflater, viewGroup, bundle);
        this.inflater = inflater;
        rootView = inflater.inflate(LayoutIds.fragment_observe_weather_now, null);
        setupSlidingPanel(rootView, ViewIds.sliding_layout, ViewIds.sliding_header_title);
        siteAdapter = new WeatherNowAdapter();
        siteAdapter.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.listView = rootView.findViewById(ViewIds.listview);
        if (this.listView != null) {
            this.listView.setAdapter(siteAdapter);
            this.listView.setOnItemClickListener(new ItemClickListener(8, this));
        }
        setupMap(ViewIds.map, new ResultCallback(18, this));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Runs on every onResume and on activity refresh; cached responses are allowed. The result
     * arrives through WeatherDataCallback.
     */
    public final void loadData() {
        showLoading();
        boolean debugMode = AppConfig.debugMode;
        EarthquakeApiRequest request = new EarthquakeApiRequest(context, "http://weather-cdn.example/");
        WeatherDataCallback callback = new WeatherDataCallback(16, this);
        request.cacheEnabled = true;
        request.forceRefresh = false;
        request.service.getWeatherNow()
                .subscribeOn(w10.b)
                .observeOn(g3.a())
                .subscribe(new ApiSubscriber(request, callback, 4));
    }

    /**
     * Site and dataManager must be non-null; both are dereferenced before the try. The marker is
     * matched by site.toString(), and the camera uses zoom 14.
     */
    public final void showSiteDetail(ObserveWeatherNowItem site) {
        if (map == null) return;
        setPanelExpanded(false);
        LatLng latLng = new LatLng(site.lat, site.lon);
        moveToMarker(latLng, Collections.unmodifiableCollection(dataManager.x.a), site.toString(), 14f, 500);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("site_name", site.name);
            bundle.putString("city", site.city);
            bundle.putString("town", site.town);
            bundle.putString("show_kind", "WEATHER_NOW");
            bundle.putString("lat_lng", site.lat + ", " + site.lon);
            Analytics.logSiteEvent(bundle);
        } catch (Error | Exception e) {
        }
    }

    public final void applyDataKind(ShowDataKind kind) {
        currentKind = kind;
        if (items != null) {
            // Sorts the shared items list in place; the adapter holds that same list, then the
            // list scrolls back to the top.
            Collections.sort(items, new ShowDataKindComparator(kind, 1));
            siteAdapter.items = items;
            siteAdapter.notifyDataSetChanged();
            if (this.listView != null) this.listView.setSelection(0);
        }
        // Markers are redrawn even when items is null; drawMarkers then stops after the map call.
        this.drawMarkers();
    }

    public final void drawMarkers() {
        if (map == null) return;
        map.x();
        if (items == null) return;
        // Points from the previous draw are dropped before new ones are added.
        if (dataManager != null) dataManager.b();
        List<MapPoint> points = new ArrayList();
        for (ObserveWeatherNowItem item : (List<ObserveWeatherNowItem>) items) {
            if (item == null) continue;
            new LatLng(item.lat, item.lon);
            MapPoint mapPoint = new MapPoint(item, item.lat, item.lon);
            points.add(mapPoint);
            try {
                // A null pendingSiteName makes startsWith throw; this is caught per item, so it
                // counts as no match. The name is consumed on its first match.
                if (item.name != null && (item.name.startsWith(this.pendingSiteName))) {
                    this.showSiteDetail(item);
                    this.pendingSiteName = null;
                }
            } catch (Error | Exception e) {
            }
        }
        try {
            // A failure here, including a null dataManager, skips the remaining steps, so the
            // renderer's showKind stays unchanged.
            dataManager.a(points);
            dataManager.c();
            ((HeatMapRenderer) dataManager.B).showKind = currentKind;
        } catch (Error | Exception e) {
        }
    }
}
