package com.drameto.weatherobserve.uvi;

import BriveVo.Analytics;
import BriveVo.ApiSubscriber;
import BriveVo.AppConfig;
import BriveVo.BaseMapFragment;
import BriveVo.DataCallback;
import BriveVo.EarthquakeApiRequest;
import BriveVo.ItemClickListener;
import BriveVo.K9;
import BriveVo.LayoutIds;
import BriveVo.MapReadyCallback;
import BriveVo.RG;
import BriveVo.SeekBarListener;
import BriveVo.TownCallback;
import BriveVo.UviAdapter;
import BriveVo.ViewIds;
import BriveVo.g3;
import BriveVo.ka0;
import BriveVo.p00;
import BriveVo.sJ;
import BriveVo.w10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drameto.weatherapiclient.model.observe.UVIAllData;
import com.drameto.weatherapiclient.model.observe.UVIData;
import com.drameto.weatherapiclient.model.observe.UVIItem;
import com.drameto.weatherapiclient.model.observe.UVISiteItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows UV index per site on a map and in a list; the seek bar picks a time index into
 * allData.data.
 */
public class UVIFragment extends BaseMapFragment {

    public SeekBar timeSeekBar;
    public View rootView;
    public UviAdapter siteAdapter;
    public p00 map;
    public LayoutInflater inflater;
    public HashMap<String, RG> markers;
    public UVIAllData allData;

    // Set by the activity; the first site whose name starts with it is shown once markers are drawn
    public String pendingSiteName;

    public static final int DEFAULT_TIME_INDEX = 0;

    public final TownCallback clickListener = new TownCallback(20, this);

    public final SeekBarListener seekBarListener = new SeekBarListener(4, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(inflater, viewGroup, bundle);
        this.inflater = inflater;
        // Inflated without a parent, so no layout params come from the container; the fragment
        // manager attaches the returned view.
        rootView = inflater.inflate(LayoutIds.fragment_observe_uvi, null);
        timeSeekBar = rootView.findViewById(ViewIds.seekbar_time);
        timeSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        setupSlidingPanel(rootView, ViewIds.sliding_layout, ViewIds.sliding_header_title);
        siteAdapter = new UviAdapter(1);
        siteAdapter.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.listView = rootView.findViewById(ViewIds.listview);
        if (this.listView != null) {
            this.listView.setAdapter(siteAdapter);
            this.listView.setOnItemClickListener(new ItemClickListener(7, this));
        }
        setupMap(ViewIds.map, new MapReadyCallback(20, this));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Runs on every onResume and on activity refresh; cached responses are allowed and no refresh
     * is forced. The result arrives through DataCallback.
     */
    public final void loadData() {
        showLoading();
        boolean debugMode = AppConfig.debugMode;
        EarthquakeApiRequest request = new EarthquakeApiRequest(context, "http://weather-cdn.example/");
        DataCallback callback = new DataCallback(16, this);
        request.cacheEnabled = true;
        request.forceRefresh = false;
        request.service.getUviData()
                .subscribeOn(w10.b)
                .observeOn(g3.a())
                .subscribe(new ApiSubscriber(request, callback, 5));
    }

    /**
     * Returns silently while the map is not ready. A null site still collapses the panel before
     * returning. Any failure, including in analytics, is swallowed.
     */
    public final void showSiteDetail(UVISiteItem site) {
        if (map == null) return;
        try {
            setPanelExpanded(false);
            if (site == null) {
                return;
            }
            LatLng latLng = new LatLng(site.getLatigude(), site.getLongitude());
            // The marker is matched by siteId and the camera uses zoom 10.
            moveToMarker(latLng, markers.values(), site.siteId, 10f, 500);
            Bundle bundle = new Bundle();
            bundle.putString("site_name", site.getSiteName());
            bundle.putString("city", site.getCity());
            bundle.putString("town", site.getTown());
            bundle.putString("show_kind", "UVI");
            bundle.putString("lat_lng", site.getLatigude() + ", " + site.getLongitude());
            Analytics.logSiteEvent(bundle);
        } catch (Error | Exception e) {
        }
    }

    /**
     * The index must be valid for allData.data. Failures in the list update are swallowed, and
     * drawMarkers still runs afterwards.
     */
    public final void updateTimeIndex(int index) {
        try {
            UVIData selectedData = this.allData.data.get(index);
            String dateString = selectedData.time;
            if (titleView != null) titleView.setText(dateString);
            HashMap<String, UVISiteItem> site = this.allData.site;
            if (site != null) {
                // The adapter gets a fresh list of all sites plus the readings for the selected
                // time only.
                siteAdapter.sites = new ArrayList<>(site.values());
                siteAdapter.uviItems = this.allData.data.get(index).data;
            }
            siteAdapter.notifyDataSetChanged();
        } catch (Error | Exception e) {
        }
        this.drawMarkers(index);
    }

    public final void drawMarkers(int timeIndex) {
        if (map == null) return;
        // Runs before the data checks, so it happens even when there is nothing to draw.
        map.x();

        if (this.allData == null || this.allData.site == null || this.allData.data == null) {
            return;
        }

        UVIData uviData = this.allData.data.get(timeIndex);

        float lat;
        float lng;
        K9 image;
        RG mo;
        sJ ir = new sJ(context);
        // The map is reused and cleared so it only holds markers from this draw; showSiteDetail
        // searches these values.
        if (this.markers == null) {
            this.markers = new HashMap<String, RG>();
        } else {
            this.markers.clear();
        }
        for (Map.Entry<String, UVISiteItem> entry : this.allData.site.entrySet()) {
            String siteId = entry.getKey();
            UVISiteItem station = entry.getValue();
            if (station == null) {
                continue;
            }
            // The site's own siteId replaces the map key for the reading lookup and the marker
            // key.
            siteId = station.siteId;
            lat = station.Latigude;
            lng = station.Longitude;

            UVIItem uviItem = uviData.data.get(siteId);
            if (uviItem == null) {
                // A site without a reading at this time still gets a marker, built from a
                // placeholder item.
                uviItem = new UVIItem(siteId);
            }
            ir.z(uviItem.getStyle());
            String text = uviItem.getString();
            try {
                image = ka0.q(ir.g(text));

                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(lat, lng));
                options.A = image;
                options.B = 0.5f;
                options.C = 1.0f;
                mo = map.t(options);
                mo.d(siteId);
                // Negative UVI values are passed on as 0, e.g. -2 becomes 0.
                mo.e(uviItem.UVI < 0 ? 0 : uviItem.UVI);
                markers.put(siteId, mo);
                // Prefix match on the site name. Clearing pendingSiteName means only the first
                // match is opened, and later redraws, such as a time change, do not reopen it.
                if (station.SiteName != null && pendingSiteName != null
                        && station.SiteName.startsWith(pendingSiteName)) {
                    showSiteDetail(station);
                    pendingSiteName = null;
                }
            } catch (Error | Exception e) {
                // A failing site is skipped; the remaining sites are still drawn.
                e.printStackTrace();
            }
        }
    }
}
