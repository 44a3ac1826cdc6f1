/*
 * Shows ultraviolet index readings for a set of sites, one time slot at a time, as a list in a
 * sliding panel and as map markers. loadData fetches every time slot, sizes the seek bar to them
 * and selects the first. Moving the bar runs updateTimeIndex, which fills the list and redraws the
 * markers for that slot. The map and the data arrive independently, so drawMarkers is called from
 * both paths and does nothing until both are present. Tapping a row, or the first drawing after
 * the activity passes a site name, moves the camera to that site's marker.
 */
package com.drameto.weatherobserve.uvi;

import BriveVo.LayoutIds;
import BriveVo.ViewIds;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.drameto.common.Config;
import com.drameto.common.app.ObserveGoogleMapSlidingPanelBaseFragment;
import com.drameto.knylibrary.maps.MyIconGenerator;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadUVIDataListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drameto.weatherapiclient.model.observe.UVIAllData;
import com.drameto.weatherapiclient.model.observe.UVIData;
import com.drameto.weatherapiclient.model.observe.UVIItem;
import com.drameto.weatherapiclient.model.observe.UVISiteItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UVIFragment extends ObserveGoogleMapSlidingPanelBaseFragment {

    public SeekBar timeSeekBar;
    public View rootView;
    public UVIListAdapter siteAdapter;
    public ListView listView;
    public GoogleMap map;
    public LayoutInflater inflater;
    /**
     * Markers of the drawn time slot, keyed by site id. They are cleared and refilled on every
     * drawMarkers pass and searched by showSiteDetail.
     */
    public HashMap<String, Marker> markers;
    /**
     * Last loaded response. Its data list holds one entry per time slot, each mapping site ids to
     * readings, and its site map gives each site's place and name.
     */
    public UVIAllData allData;

    // Set by the activity; the first site whose name starts with it is shown once markers are drawn
    public String pendingSiteName;

    public static final int DEFAULT_TIME_INDEX = 0;

    // Moving the time bar shows that time's list and markers.
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            updateTimeIndex(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(inflater, viewGroup, bundle);
        this.inflater = inflater;
        rootView = inflater.inflate(LayoutIds.fragment_observe_uvi, null);
        timeSeekBar = rootView.findViewById(ViewIds.seekbar_time);
        timeSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        initSlidingUpPanelLayout(rootView, ViewIds.sliding_layout, ViewIds.sliding_header_title);
        siteAdapter = new UVIListAdapter(getContext());
        this.listView = rootView.findViewById(ViewIds.listview);
        if (this.listView != null) {
            this.listView.setAdapter(siteAdapter);
            // A tapped row shows its site on the map.
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showSiteDetail(siteAdapter.getItem(position));
                }
            });
        }
        // Markers of the chosen time are drawn once the map is ready (data may have come first).
        initMap(ViewIds.map, new InitMapListener() {
            @Override
            public void onSuccess(GoogleMap googleMap) {
                map = googleMap;
                drawMarkers(timeSeekBar.getProgress());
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
        boolean debugMode = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        WeatherApiClient request = new WeatherApiClient(getContext(), Config.API_HOST, "KNY Weather 3.3.0 Android", "2016032415", CacheTime.EXPIRE_UVI, debugMode);
        // The times come with the bar at the first one: its list and markers are shown.
        request.loadUVIData(new LoadUVIDataListListener() {
            @Override
            public void onData(UVIAllData uviAllData) {
                hideLoading();
                allData = uviAllData;
                if (allData == null || allData.data == null || allData.data.isEmpty()) {
                    showLoadError();
                    return;
                }
                // The bar runs from 0 to the last slot, so 6 slots give a max of 5. setMax comes
                // first so that the progress set next fits the new range.
                timeSeekBar.setMax(allData.data.size() - 1);
                timeSeekBar.setProgress(DEFAULT_TIME_INDEX);
                // setProgress notifies the listener only when the value changes, so this call also
                // covers a bar that was already at the first slot.
                updateTimeIndex(DEFAULT_TIME_INDEX);
            }

            @Override
            public void onFailed() {
                showLoadError();
            }
        });
    }

    public final void showSiteDetail(UVISiteItem site) {
        // Without a map there is no marker to move to, so the panel is left as it is.
        if (map == null) return;
        try {
            // The panel collapses before the null check, so a null site still collapses it.
            setSlidingPanelExpand(false);
            if (site == null) {
                return;
            }
            LatLng latLng = new LatLng(site.getLatigude(), site.getLongitude());
            animateCameraAndFindMarker(latLng, markers.values(), site.siteId, 10f, null, true, true, 500);
            Bundle bundle = new Bundle();
            bundle.putString("site_name", site.getSiteName());
            bundle.putString("city", site.getCity());
            bundle.putString("town", site.getTown());
            bundle.putString("show_kind", "UVI");
            // The position is logged as one string, so 25.0 and 121.5 give "25.0, 121.5".
            bundle.putString("lat_lng", site.getLatigude() + ", " + site.getLongitude());
            logSiteEvent(bundle);
        } catch (Error | Exception e) {
        }
    }

    /**
     * index is a bar position, from 0 to one less than the number of slots. The panel title
     * becomes the slot's time text, and the list shows every site with that slot's readings. Any
     * failure here, such as the bar moving before data has loaded, is caught, so the markers are
     * still redrawn below.
     */
    public final void updateTimeIndex(int index) {
        try {
            UVIData selectedData = this.allData.data.get(index);
            String dateString = selectedData.time;
            setSlidingPanelTitle(dateString);
            HashMap<String, UVISiteItem> site = this.allData.site;
            // Without site details the adapter keeps its previous rows but is still told to
            // refresh.
            if (site != null) {
                siteAdapter.setData(site, this.allData.data.get(index).data);
            }
            siteAdapter.notifyDataSetChanged();
        } catch (Error | Exception e) {
        }
        this.drawMarkers(index);
    }

    public final void drawMarkers(int timeIndex) {
        // Runs from the map callback with the bar's position and from updateTimeIndex. When data
        // comes before the map, returning here leaves the drawing to the map callback.
        if (map == null) return;
        // Clearing first removes the previous slot's markers even when the checks below find no
        // data to draw.
        map.clear();

        if (this.allData == null || this.allData.site == null || this.allData.data == null
                || this.allData.data.isEmpty()) {
            return;
        }

        UVIData uviData = this.allData.data.get(timeIndex);

        float lat;
        float lng;
        BitmapDescriptor image;
        Marker mo;
        MyIconGenerator ir = new MyIconGenerator(getContext());
        if (this.markers == null) {
            this.markers = new HashMap<String, Marker>();
        } else {
            this.markers.clear();
        }
        // HashMap iteration order is unspecified, so which site is matched first against
        // pendingSiteName is not fixed.
        for (Map.Entry<String, UVISiteItem> entry : this.allData.site.entrySet()) {
            String siteId = entry.getKey();
            UVISiteItem station = entry.getValue();
            if (station == null) {
                continue;
            }
            // The site's own id, not the map key, names the marker and looks up its reading.
            siteId = station.siteId;
            lat = station.Latigude;
            lng = station.Longitude;

            UVIItem uviItem = uviData.data.get(siteId);
            // A site with no reading in this slot still gets a marker, drawn from an empty item
            // that carries only its id.
            if (uviItem == null) {
                uviItem = new UVIItem(siteId);
            }
            ir.setStyle(uviItem.getStyle());
            String text = uviItem.getString();
            try {
                image = BitmapDescriptorFactory.fromBitmap(ir.makeIcon(text));

                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(lat, lng));
                options.icon(image);
                // Anchoring at the bottom centre puts the icon's lower edge on the site's
                // position.
                options.anchor(0.5f, 1.0f);
                mo = map.addMarker(options);
                // The site id is the snippet that showSiteDetail finds the marker by.
                mo.setSnippet(siteId);
                // Negative UVI values are passed on as 0, e.g. -2 becomes 0; higher values draw on
                // top.
                mo.setZIndex(uviItem.UVI < 0 ? 0 : uviItem.UVI);
                markers.put(siteId, mo);
                // Clearing pendingSiteName after the first match keeps later redraws, such as
                // moving the time bar, from jumping back to that site.
                if (station.SiteName != null && pendingSiteName != null
                        && station.SiteName.startsWith(pendingSiteName)) {
                    showSiteDetail(station);
                    pendingSiteName = null;
                }
            } catch (Error | Exception e) {
                // A failing marker is printed and skipped, and the loop goes on with the next
                // site.
                e.printStackTrace();
            }
        }
    }
}
