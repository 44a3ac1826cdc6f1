package com.drameto.weatherobserve.ermi;

import BriveVo.Analytics;
import BriveVo.ApiSubscriber;
import BriveVo.AppConfig;
import BriveVo.AppIds;
import BriveVo.BaseMapFragment;
import BriveVo.EarthquakeApiRequest;
import BriveVo.ErmiAdapter;
import BriveVo.FragmentAction;
import BriveVo.GoogleMapWrapper;
import BriveVo.IdRes;
import BriveVo.IoSchedulerHolder;
import BriveVo.ItemClickListener;
import BriveVo.LayoutRes;
import BriveVo.MainSchedulerHolder;
import BriveVo.MapReadyListener;
import BriveVo.MarkerIcon;
import BriveVo.MarkerIconFactory;
import BriveVo.MarkerIcons;
import BriveVo.SeekBarListener;
import BriveVo.SiteMarker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drameto.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.weatherapiclient.model.observe.ERMIData;
import com.drameto.weatherapiclient.model.observe.ERMIItem;
import com.drameto.weatherapiclient.model.observe.ERMISiteItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Shows ERMI readings on a map and in a list, one time slice at a time. The slice is chosen by
 * index into data.data, and DEFAULT_INDEX is the first slice.
 */
public class ERMIFragment extends BaseMapFragment {
    public static final int DEFAULT_INDEX = 0;

    public ERMIAllData data;
    public GoogleMapWrapper presenter;
    public ErmiAdapter adapter;
    public android.view.LayoutInflater inflater;
    public SeekBar seekBar;
    public View rootView;
    public String pendingSiteName;
    public HashMap siteMarkers;
    public final FragmentAction fragmentAction = new FragmentAction(16, this);

    @Override
    public final View onCreateView(final android.view.LayoutInflater inflater,
                                       final android.view.ViewGroup container,
                                       final android.os.Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;

        rootView = this.inflater.inflate(LayoutRes.fragment_observe_ermi, null);
        seekBar = rootView.findViewById(AppIds.seekbar_time);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        setupSlidingPanel(rootView, AppIds.sliding_layout, AppIds.sliding_header_title);

        final Context context = this.context;
        final ErmiAdapter ermiAdapter = new ErmiAdapter(0);
        ermiAdapter.context = context;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        adapter = ermiAdapter;
        final ListView listView = rootView.findViewById(AppIds.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(3, this));

        setupMap(IdRes.map, new MapReadyListener(16, this));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Clears old state, then fetches ERMI data with the cache allowed and no forced refresh. The
     * network call runs on the IO scheduler, and the result reaches the callback on the main
     * thread.
     */
    public final void loadData() {
        clearState();

        final Context context = this.context;
        final boolean debug = AppConfig.debug;
        final EarthquakeApiRequest request = new EarthquakeApiRequest(context, "http://weather-cdn.example/");
        final GoogleMapWrapper callback = new GoogleMapWrapper(18, this);
        request.useCache = true;
        request.forceRefresh = false;
        request.service.getErmiData()
                .subscribeOn(IoSchedulerHolder.IO)
                .observeOn(MainSchedulerHolder.mainThread())
                .subscribe(new ApiSubscriber(request, callback, 7));
    }

    /**
     * Without a presenter nothing happens, not even collapsing the panel. A null site still
     * collapses the panel. Any failure, including in analytics, is swallowed.
     */
    public final void focusSite(final ERMISiteItem site) {
        Objects.toString(site);

        try {
            if (presenter == null) return;
            setPanelExpanded(false);
            if (site == null) return;

            moveToSite(new LatLng(site.getLatigude(), site.getLongitude()), siteMarkers.values(), site.SiteId, 10.0F, 500);

            final android.os.Bundle extras = new android.os.Bundle();
            extras.putString("site_name", site.getSiteName());
            extras.putString("show_kind", "ERMI");
            final String latLngStr = site.getLatigude() + ", " + site.getLongitude();
            extras.putString("lat_lng", latLngStr);
            Analytics.logEvent(extras);

        } catch (Error | Exception ignored) { }
    }

    public final SeekBarListener seekBarListener = new SeekBarListener(1, this);

    /**
     * Map markers are removed first, so every early return below leaves the map empty. siteMarkers
     * is then rebuilt to hold only this slice's markers.
     */
    public final void addMarkers(final int index) {
        if (presenter == null) return;
        presenter.clearMarkers();

        if (data == null) return;
        if (data.site == null) return;
        if (data.data == null) return;

        final ERMIData timeData = data.data.get(index);
        if (timeData == null) return;

        final MarkerIconFactory markerFactory = new MarkerIconFactory(context);

        if (siteMarkers == null) siteMarkers = new HashMap();
        else siteMarkers.clear();

        for (final Map.Entry<String, ERMISiteItem> entry : data.site.entrySet()) {
            if (entry == null) continue;
            final ERMISiteItem site = entry.getValue();
            if (site == null) continue;

            final String siteId = site.SiteId;
            final float lat = site.Latigude;
            final float lng = site.Longitude;
            ERMIItem item = timeData.data.get(siteId);
            // A site with no reading in this slice still gets a marker, built from a placeholder
            // item that has only the site id.
            if (item == null) {
                item = new ERMIItem(siteId);
            }

            markerFactory.setStyle(item.getStyle());
            final String label = item.getString();

            try {
                final MarkerIcon icon = MarkerIcons.fromBitmap(markerFactory.createBitmap(label));
                final GoogleMapWrapper mapWrapper = this.presenter;
                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.y = item.toString();
                markerOptions.position(new LatLng(lat, lng));
                markerOptions.A = icon;
                markerOptions.B = 0.5F;
                markerOptions.C = 1.0F;
                final SiteMarker marker = mapWrapper.addMarker(markerOptions);
                marker.setSiteId(siteId);

                // Negative readings are passed to the marker as zero, e.g. -0.3 becomes 0, while
                // the label still comes from the item.
                final float v = item.ERMI < 0 ? 0 : item.ERMI;
                marker.setValue(v);

                // Keyed by site id, so a repeated id keeps only the last marker.
                siteMarkers.put(siteId, marker);

                final String sn = site.SiteName;
                if (sn != null) {
                    final String n = this.pendingSiteName;
                    // This is a prefix match. pendingSiteName is cleared after the first hit, so
                    // only one site is focused, and which one depends on HashMap iteration order.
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
     * Updates the time label and the list for one slice. Null data or an index the list cannot
     * serve is swallowed, which leaves the current views unchanged. The site list order follows
     * the HashMap's values.
     */
    public final void showTime(final int index) {
        try {
            final String time = data.data.get(index).time;
            if (timeView != null) {
                timeView.setText(time);
            }
            final HashMap<String, ERMISiteItem> sites = data.site;
            adapter.items = data.data.get(index).data;
            final Collection<ERMISiteItem> values = sites.values();
            adapter.sites = new ArrayList<ERMISiteItem>(values);
            adapter.notifyDataSetChanged();
        } catch (Error | Exception ignored) { }
    }
}
