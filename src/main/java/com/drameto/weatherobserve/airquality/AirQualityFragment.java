/*
 * Shows air quality readings as map markers and as a sortable site list, for one time slot chosen
 * with a seek bar and one data kind chosen by the activity. onResume calls loadData, whose
 * callback stores allData, resets selectedIndex to 0, sizes the seek bar and calls applyShowKind,
 * which refreshes the panel title and list and then calls drawMarkers. The map becomes ready
 * separately and also calls drawMarkers, so markers appear whichever of map and data arrives last.
 * selectSite, reached from a list tap or from a pending site name, moves the camera to the site's
 * marker using the markers map.
 */
package com.drameto.weatherobserve.airquality;

import BriveVo.ObserveLayoutIds;
import BriveVo.ObserveViewIds;
import BriveVo.SortClickListener;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drameto.common.Config;
import com.drameto.common.app.ObserveGoogleMapSlidingPanelBaseFragment;
import com.drameto.knylibrary.maps.MyIconGenerator;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadAirQualityDataListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.weatherapiclient.model.observe.AirQualityItem;
import com.drameto.weatherapiclient.model.observe.AirQualitySiteItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AirQualityFragment extends ObserveGoogleMapSlidingPanelBaseFragment {

    public GoogleMap mapView = null;
    public ListView listView = null;
    public SeekBar timeSeekBar = null;

    public View rootView;
    public AirQualityListAdapter siteAdapter;
    /**
     * Maps each site id to its marker from the latest drawMarkers pass; selectSite searches its
     * values.
     */
    public HashMap markers;

    /**
     * Index of the time slot in allData.data; it stays -1 until data arrives, and drawMarkers
     * draws nothing while it is negative.
     */
    public int selectedIndex = -1;
    public ShowDataKind showKind = ShowDataKind.AQ_AQI;
    /**
     * A site name prefix to select once; drawMarkers clears it after the first match.
     */
    public String pendingSiteName = null;

    public AirQualityAllData allData;
    public LayoutInflater inflater;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Objects.toString(inflater);
        Objects.toString(container);
        Objects.toString(savedInstanceState);

        this.inflater = inflater;

        // Inflated without a parent; the returned view is attached by the fragment framework.
        rootView = inflater.inflate(ObserveLayoutIds.fragment_observe_airquality, null);

        timeSeekBar = rootView.findViewById(ObserveViewIds.seekbar_time);
        timeSeekBar.setOnSeekBarChangeListener(seekBarListener);

        initSlidingUpPanelLayout(rootView, ObserveViewIds.sliding_layout, ObserveViewIds.sliding_header_title);

        // The adapter starts on the AQI, sorted by value, highest first.
        siteAdapter = new AirQualityListAdapter(getContext());
        listView = rootView.findViewById(ObserveViewIds.listview);
        listView.setAdapter(siteAdapter);

        // A tapped row selects its site on the map.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectSite(siteAdapter.getItem(position));
            }
        });

        Button sortLocation = (Button)rootView.findViewById(ObserveViewIds.aq_sort_location);
        Button sortSitename = (Button)rootView.findViewById(ObserveViewIds.aq_sort_sitename);
        Button sortValue = (Button)rootView.findViewById(ObserveViewIds.aq_sort_value);
        // Each listener gets the other two buttons, its own button and a distinct number.
        sortLocation.setOnClickListener(new SortClickListener(this, sortSitename, sortValue, sortLocation, 0));
        sortSitename.setOnClickListener(new SortClickListener(this, sortLocation, sortValue, sortSitename, 1));
        sortValue.setOnClickListener(new SortClickListener(this, sortLocation, sortSitename, sortValue, 2));

        // Markers of the chosen slot are drawn once the map is ready (data may have come first).
        initMap(ObserveViewIds.map, new InitMapListener() {
            @Override
            public void onSuccess(GoogleMap map) {
                // If data arrived first, this draw is the one that shows the markers.
                mapView = map;
                drawMarkers();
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

        // Debug logging of the client follows the build: on only in a debuggable build.
        boolean debug = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // A new client is built on each load, with the air quality cache expiry.
        final WeatherApiClient request = new WeatherApiClient(getContext(), Config.API_HOST, "KNY Weather 3.3.0 Android", "2016032415", CacheTime.EXPIRE_AIR_QUALITY, debug);
        // Cached data may be used and no refresh is forced. The result is delivered on the main
        // thread: the first slot is chosen and its list and markers shown.
        request.loadAirQualityData(new LoadAirQualityDataListListener() {
            @Override
            public void onData(AirQualityAllData airQualityAllData) {
                hideLoading();
                allData = airQualityAllData;
                // On null or empty data an error is shown; allData is still assigned, so
                // drawMarkers returns early.
                if (allData == null || allData.data == null || allData.data.isEmpty()) {
                    showLoadError();
                    return;
                }
                selectedIndex = 0;
                // The bar spans slot indexes, for example 6 slots give max 5.
                timeSeekBar.setMax(allData.data.size() - 1);
                timeSeekBar.setProgress(selectedIndex);
                // Called directly because setProgress(0) fires the listener only when the progress
                // actually changes.
                applyShowKind(showKind);
            }

            @Override
            public void onFailed() {
                showLoadError();
            }
        });
    }

    // Moving the time bar chooses that slot: its time, list and markers are shown.
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Fires for programmatic changes too, so setMax and setProgress in loadData can
            // trigger a redraw.
            selectedIndex = progress;
            applyShowKind(showKind);
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    };

    public final void selectSite(AirQualitySiteItem site) {
        Objects.toString(site);
        try {
            // The map is not ready yet
            if (mapView == null) {
                return;
            }

            // The panel collapses even when site is null.
            setSlidingPanelExpand(false);

            if (null == site) {
                return;
            }

            // The marker is found by the site id, which drawMarkers stored both as the snippet and
            // as the markers key.
            animateCameraAndFindMarker(new LatLng(site.getLatigude(), site.getLongitude()), markers.values(), site.getId(), 10, null, true, true, 500);

            // Report to analytics
            final Bundle event = new Bundle();
            event.putString("site_name", site.getSiteName());
            event.putString("city", site.getCity());
            event.putString("town", site.getTown());
            event.putString("show_kind", showKind.name());
            event.putString("lat_lng", site.getLatigude() + ", " + site.getLongitude());
            logSiteEvent(event);
        } catch (Error | Exception e) {
        }
    }

    public final void applyShowKind(ShowDataKind kind) {

        // The kind is stored before any checks, so later seek bar moves and map readiness use it
        // even while data is absent.
        showKind = kind;

        // Refresh titlebar and listView
        if (null != this.allData && null != this.allData.site && null != this.allData.data) {
            try {
                // Refresh titlebar
                final String time = this.allData.data.get(selectedIndex).time;
                setSlidingPanelTitle(time);

                // Refresh listView
                siteAdapter.setAQShowKind(showKind);
                HashMap site = this.allData.site;
                HashMap<String, AirQualityItem> data = this.allData.data.get(selectedIndex).data;
                // Update AirQualityInfo
                if (site != null) {
                    siteAdapter.setData(site, data);
                }
                // The rows are sorted before the adapter is notified, so the list redraws once in
                // its final order.
                siteAdapter.sortData();
                siteAdapter.notifyDataSetChanged();
            } catch (Error | Exception e) {
            }
        }
        // Runs even without data, so any old markers are cleared.
        drawMarkers();
    }

    public final void drawMarkers() {
        if (null == mapView)
            return;
        // The map is cleared before the early returns, so it is left empty when there is nothing
        // to draw.
        mapView.clear();

        if (selectedIndex < 0)
            return;
        if ((null == allData) ||
            (null == allData.site) ||
            (null == allData.data) ||
            allData.data.isEmpty())
            return;

        MyIconGenerator iconGen = new MyIconGenerator(getContext());
        // The same map object is reused across draws and emptied first, so ids from the previous
        // slot do not linger.
        if (null == markers) {
            markers = new HashMap();
        } else {
            markers.clear();
        }

        // Draw markers
        for (Map.Entry<String, AirQualitySiteItem> entry : allData.site.entrySet()) {

            if (entry == null)
                continue;
            AirQualitySiteItem site = entry.getValue();
            if (site == null)
                continue;

            String id = site.id;
            float siteLatigude = site.Latigude;
            float siteLongitude = site.Longitude;

            // A site with no reading in this slot gets a fresh AirQualityItem for its id, so it
            // still gets a marker using that item's style and text.
            AirQualityItem airQuality = allData.data.get(selectedIndex).data.get(id);
            if (airQuality == null)
                airQuality = new AirQualityItem(id);

            iconGen.setStyle(airQuality.getStyle(showKind));

            String text = airQuality.getDataString(showKind);

            // The reading for the shown kind becomes the marker's zIndex, so higher readings are
            // drawn on top; for example AQI 152 covers AQI 48 where they overlap. Negative values
            // are clamped to 0.
            float document;
            switch (showKind) {
                case AQ_AQI:
                    document = airQuality.AQI;
                    break;
                case AQ_O3:
                    document = airQuality.O3;
                    break;
                case AQ_CO:
                    document = airQuality.CO;
                    break;
                case AQ_CO_8h:
                    document = airQuality.CO_8h;
                    break;
                case AQ_PM10:
                    document = airQuality.PM10;
                    break;
                case AQ_PM10_AVG:
                    document = airQuality.PM10_avg;
                    break;
                case AQ_PM2_5:
                    document = airQuality.PM2_5;
                    break;
                case AQ_PM2_5_AVG:
                    document = airQuality.PM2_5_avg;
                    break;
                case AQ_SO2:
                    document = airQuality.SO2;
                    break;
                case AQ_O3_8h:
                    document = airQuality.O3_8h;
                    break;
                case AQ_NO:
                    document = airQuality.NO2;
                    break;
                case AQ_NOx:
                    document = airQuality.NOx;
                    break;
                default:
                    document = 0;
            }

            if (document < 0) document = 0;

            try {
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon(text));
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(siteLatigude, siteLongitude));
                options.icon(icon);
                // The icon's bottom centre sits on the site's coordinates.
                options.anchor(0.5f, 1);
                options.zIndex(document);
                Marker marker = mapView.addMarker(options);

                // Save Marker
                marker.setSnippet(id);
                // The marker snippet and the map key are both the site id.
                markers.put(id, marker);

                // Site matching the pending name -- simulate user to click this site
                if (null != site.SiteName && null != pendingSiteName &&
                        site.SiteName.startsWith(pendingSiteName)) {
                    selectSite(site);
                    pendingSiteName = null;
                }
            } catch (Error | Exception e) {
            }
        }
    }
}
