/*
 * Shows environmental radiation readings of monitoring sites on a Google map and in a sliding
 * list, one time slice at a time. loadData fetches every slice: data.data is the list of slices,
 * data.site maps site ids to sites, and the seek bar's position is the slice index. addMarkers
 * redraws the map for a slice, and showTime updates the panel title and list for it. The map and
 * the data arrive independently, so whichever comes second draws the markers. A pending site name
 * from the activity is focused once a marker for it is drawn.
 */
package com.drameto.weatherobserve.ermi;

import BriveVo.AppIds;
import BriveVo.IdRes;
import BriveVo.LayoutRes;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;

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
import com.drameto.weatherapiclient.Listener.LoadERMIDataListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.weatherapiclient.model.observe.ERMIData;
import com.drameto.weatherapiclient.model.observe.ERMIItem;
import com.drameto.weatherapiclient.model.observe.ERMISiteItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ERMIFragment extends ObserveGoogleMapSlidingPanelBaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public ERMIAllData data;
    public GoogleMap presenter;
    public ERMIListAdapter adapter;
    public android.view.LayoutInflater inflater;
    public SeekBar seekBar;
    public View rootView;
    public String pendingSiteName;
    /**
     * Maps each site id to the marker drawn for it in the current slice; it is rebuilt on each
     * addMarkers call and searched by focusSite.
     */
    public HashMap siteMarkers;

    @Override
    public final View onCreateView(final android.view.LayoutInflater inflater,
                                       final android.view.ViewGroup container,
                                       final android.os.Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;

        rootView = this.inflater.inflate(LayoutRes.fragment_observe_ermi, null);
        seekBar = rootView.findViewById(AppIds.seekbar_time);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        initSlidingUpPanelLayout(rootView, AppIds.sliding_layout, AppIds.sliding_header_title);

        final Context context = getContext();
        final ERMIListAdapter ermiAdapter = new ERMIListAdapter(context);
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        adapter = ermiAdapter;
        final ListView listView = rootView.findViewById(AppIds.listview);
        listView.setAdapter(adapter);
        // A tapped row focuses its site on the map.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                focusSite(adapter.getItem(position));
            }
        });

        // Markers of the chosen slice are drawn once the map is ready (data may have come first).
        initMap(IdRes.map, new InitMapListener() {
            @Override
            public void onSuccess(GoogleMap map) {
                presenter = map;
                addMarkers(seekBar.getProgress());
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
        // Every resume refetches, so returning to the screen shows fresh slices, subject to the
        // client's ERMI cache time.
        loadData();
    }

    public final void loadData() {
        showLoading();

        final Context context = getContext();
        // Debug logging of the client follows the build: on only in a debuggable build.
        final boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        final WeatherApiClient request = new WeatherApiClient(context, Config.API_HOST, "KNY Weather 3.3.0 Android", "2016032415", CacheTime.EXPIRE_ERMI, debug);
        // The slices come with the bar at the first one: its markers, time and list are shown.
        request.loadERMIData(new LoadERMIDataListListener() {
            @Override
            public void onData(ERMIAllData ermiAllData) {
                hideLoading();
                data = ermiAllData;
                // data already holds the response here, so on an empty or missing result, later
                // addMarkers and showTime calls draw nothing.
                if (data == null || data.data == null || data.data.isEmpty()) {
                    showLoadError();
                    return;
                }
                // The bar spans every slice: with 3 slices, max is 2, so progress 0..2 is always a
                // valid index into data.data.
                seekBar.setMax(data.data.size() - 1);
                seekBar.setProgress(DEFAULT_INDEX);
                // This draws explicitly because setProgress does not notify the listener when the
                // bar is already at 0.
                addMarkers(DEFAULT_INDEX);
                showTime(DEFAULT_INDEX);
            }

            @Override
            public void onFailed() {
                showLoadError();
            }
        });
    }

    public final void focusSite(final ERMISiteItem site) {
        Objects.toString(site);

        try {
            // Without a map nothing happens, not even the panel collapse, while a null site still
            // collapses the panel.
            if (presenter == null) return;
            setSlidingPanelExpand(false);
            if (site == null) return;

            // The camera moves to the site, and the marker search runs over the markers drawn for
            // the current slice only.
            animateCameraAndFindMarker(new LatLng(site.getLatigude(), site.getLongitude()), siteMarkers.values(), site.SiteId, 10.0F, null, true, true, 500);

            final android.os.Bundle extras = new android.os.Bundle();
            extras.putString("site_name", site.getSiteName());
            extras.putString("show_kind", "ERMI");
            // Coordinates are logged as one "lat, lng" string, e.g. 25.03 and 121.56 give "25.03,
            // 121.56".
            final String latLngStr = site.getLatigude() + ", " + site.getLongitude();
            extras.putString("lat_lng", latLngStr);
            logSiteEvent(extras);

        } catch (Error | Exception ignored) { }
    }

    // Moving the time bar shows that slice's markers, time and list.
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            addMarkers(progress);
            showTime(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    };

    public final void addMarkers(final int index) {
        if (presenter == null) return;
        // The map is cleared before the data checks, so a slice with no data leaves an empty map
        // rather than the previous slice's markers.
        presenter.clear();

        if (data == null) return;
        if (data.site == null) return;
        if (data.data == null || data.data.isEmpty()) return;

        // index must be a valid slice index, and the seek bar's range keeps it so.
        final ERMIData timeData = data.data.get(index);
        if (timeData == null) return;

        final MyIconGenerator markerFactory = new MyIconGenerator(getContext());

        // The map is reused across slices and cleared, so it only ever holds markers of the slice
        // being drawn.
        if (siteMarkers == null) siteMarkers = new HashMap();
        else siteMarkers.clear();

        // Every site is drawn, not just those with readings in this slice.
        for (final Map.Entry<String, ERMISiteItem> entry : data.site.entrySet()) {
            if (entry == null) continue;
            final ERMISiteItem site = entry.getValue();
            if (site == null) continue;

            final String siteId = site.SiteId;
            final float lat = site.Latigude;
            final float lng = site.Longitude;
            ERMIItem item = timeData.data.get(siteId);
            // A site with no reading in this slice gets a placeholder item built from its id, so
            // it still shows a marker.
            if (item == null) {
                item = new ERMIItem(siteId);
            }

            markerFactory.setStyle(item.getStyle());
            final String label = item.getString();

            try {
                final BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(markerFactory.makeIcon(label));
                final GoogleMap mapWrapper = this.presenter;
                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title(item.toString());
                markerOptions.position(new LatLng(lat, lng));
                markerOptions.icon(icon);
                // The icon is anchored at its bottom centre, so its tip sits on the site's
                // position.
                markerOptions.anchor(0.5F, 1.0F);
                final Marker marker = mapWrapper.addMarker(markerOptions);
                // The site id is the snippet that focusSite finds the marker by.
                marker.setSnippet(siteId);

                // Higher readings draw above lower ones, and negative readings are clamped to 0,
                // so e.g. -1 and 0 share the bottom layer.
                final float v = item.ERMI < 0 ? 0 : item.ERMI;
                marker.setZIndex(v);

                // The marker is stored before the pending-name check so that focusSite can find
                // it.
                siteMarkers.put(siteId, marker);

                final String sn = site.SiteName;
                if (sn != null) {
                    final String n = this.pendingSiteName;
                    // The match is on a prefix: a pending name "Ab" matches site "Abc". The name
                    // is cleared after the first match, so at most one site is focused per pending
                    // name.
                    if (n != null && sn.startsWith(n)) {
                        focusSite(site);
                        pendingSiteName = null;
                    }
                }
            } catch (Error | Exception ex) {
            }
        }
    }

    /**
     * Shows a slice's time as the panel title and gives the list every site with that slice's
     * readings. Any failure, such as no data yet, is swallowed and leaves the previous title and
     * list.
     */
    public final void showTime(final int index) {
        try {
            final String time = data.data.get(index).time;
            setSlidingPanelTitle(time);
            final HashMap<String, ERMISiteItem> sites = data.site;
            adapter.setData(sites, data.data.get(index).data);
            adapter.notifyDataSetChanged();
        } catch (Error | Exception ignored) { }
    }
}
