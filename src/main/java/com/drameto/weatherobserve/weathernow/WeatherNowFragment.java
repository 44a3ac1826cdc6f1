/*
 * Shows current weather observations for every site as a list in a sliding panel and as clustered
 * map markers. loadData keeps the returned list and passes it to applyDataKind. applyDataKind
 * sorts the list with KindComparator for the chosen kind, refreshes the rows and calls drawMarkers
 * to rebuild the clusters. The activity calls applyDataKind when a radio button is chosen, and
 * currentKind keeps that choice so data arriving later is ordered the same way. The map and the
 * data arrive independently, so drawMarkers runs from both and returns until both are present.
 */
package com.drameto.weatherobserve.weathernow;

import BriveVo.LayoutIds;
import BriveVo.ViewIds;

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
import com.drameto.weatherapiclient.Listener.LoadObserveWeatherNowListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WeatherNowFragment extends ObserveGoogleMapSlidingPanelBaseFragment {

    public View rootView;
    public WeatherNowListAdapter siteAdapter;
    public ListView listView;
    public GoogleMap map;
    /**
     * Created when the map is ready. It receives camera-idle and marker-click events from the map
     * and owns the markers that showSiteDetail searches.
     */
    public ClusterManager<ObserveWeathernowNowClusterItem> dataManager;
    public LayoutInflater inflater;
    /**
     * The last loaded observations, sorted in place whenever the kind changes; null until data
     * arrives.
     */
    public List items;
    public ShowDataKind currentKind = ShowDataKind.WN_SITE;

    // Set by the activity; the first site whose name starts with it is shown once markers are drawn
    public String pendingSiteName;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(inflater, viewGroup, bundle);
        this.inflater = inflater;
        rootView = inflater.inflate(LayoutIds.fragment_observe_weather_now, null);
        initSlidingUpPanelLayout(rootView, ViewIds.sliding_layout, ViewIds.sliding_header_title);
        siteAdapter = new WeatherNowListAdapter(getContext());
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
        // The sites are clustered on the map, drawn with the chosen kind's values; data that came
        // before the map is drawn at once.
        initMap(ViewIds.map, new InitMapListener() {
            @Override
            public void onSuccess(GoogleMap googleMap) {
                map = googleMap;
                dataManager = new ClusterManager<ObserveWeathernowNowClusterItem>(getContext(), googleMap);
                dataManager.setRenderer(new WeatherNowClusterRender(getContext(), googleMap, dataManager));
                // Re-clustering on camera idle lets clusters split or merge as the user zooms.
                googleMap.setOnCameraIdleListener(dataManager);
                googleMap.setOnMarkerClickListener(dataManager);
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
        boolean debugMode = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        WeatherApiClient request = new WeatherApiClient(getContext(), Config.API_HOST, "KNY Weather 3.3.0 Android", "2016032415", CacheTime.EXPIRE_WEATHER_NOW, debugMode);
        // The sites are listed and drawn for the chosen kind.
        request.loadObserveWeatherNowData(new LoadObserveWeatherNowListener() {
            @Override
            public void onData(List<ObserveWeatherNowItem> list) {
                hideLoading();
                // An empty list is kept and drawn as an empty map; only null counts as a failure.
                if (list == null) {
                    showLoadError();
                    return;
                }
                items = list;
                applyDataKind(currentKind);
            }

            @Override
            public void onFailed() {
                showLoadError();
            }
        });
    }

    public final void showSiteDetail(ObserveWeatherNowItem site) {
        // Returns when there is no map. dataManager is created in the same callback that sets map,
        // so it exists once this check passes.
        if (map == null) return;
        setSlidingPanelExpand(false);
        LatLng latLng = new LatLng(site.lat, site.lon);
        // The item's string form is the key used to find its marker among the cluster manager's
        // current markers.
        animateCameraAndFindMarker(latLng, Collections.unmodifiableCollection(dataManager.getMarkerCollection().getMarkers()), site.toString(), 14f, null, true, true, 500);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("site_name", site.name);
            bundle.putString("city", site.city);
            bundle.putString("town", site.town);
            bundle.putString("show_kind", "WEATHER_NOW");
            bundle.putString("lat_lng", site.lat + ", " + site.lon);
            logSiteEvent(bundle);
        } catch (Error | Exception e) {
        }
    }

    public final void applyDataKind(ShowDataKind kind) {
        currentKind = kind;
        if (items != null) {
            // The list is sorted in place and then handed to the adapter. Jumping to row 0 shows
            // the top-ranked site after a kind change.
            Collections.sort(items, new KindComparator(kind));
            siteAdapter.setItemList(items);
            siteAdapter.notifyDataSetChanged();
            if (this.listView != null) this.listView.setSelection(0);
        }
        this.drawMarkers();
    }

    public final void drawMarkers() {
        if (map == null) return;
        // The map is cleared before the data check, so a redraw with no data still removes old
        // markers.
        map.clear();
        if (items == null) return;
        // Old cluster items are removed, so each kind change rebuilds the clusters from the
        // current list.
        if (dataManager != null) dataManager.clearItems();
        List<ObserveWeathernowNowClusterItem> points = new ArrayList();
        for (ObserveWeatherNowItem item : (List<ObserveWeatherNowItem>) items) {
            if (item == null) continue;
            new LatLng(item.lat, item.lon);
            ObserveWeathernowNowClusterItem mapPoint = new ObserveWeathernowNowClusterItem(item, item.lat, item.lon);
            points.add(mapPoint);
            try {
                // The list is already sorted, so the first matching name in the current kind's
                // order is opened. Clearing pendingSiteName stops later redraws from jumping back
                // to it.
                if (item.name != null && (item.name.startsWith(this.pendingSiteName))) {
                    this.showSiteDetail(item);
                    this.pendingSiteName = null;
                }
            } catch (Error | Exception e) {
            }
        }
        try {
            // All points are added in one call before clustering, and the renderer is then given
            // currentKind.
            dataManager.addItems(points);
            dataManager.cluster();
            ((WeatherNowClusterRender) dataManager.getRenderer()).setShowDataKind(currentKind);
        } catch (Error | Exception e) {
        }
    }

    /**
     * Orders sites by the kind's observed value, highest first (missing values, below zero, last);
     * the site kind, and any other, orders them by name.
     */
    static final class KindComparator implements Comparator<ObserveWeatherNowItem> {
        private final ShowDataKind kind;

        KindComparator(ShowDataKind kind) {
            this.kind = kind;
        }

        /**
         * Reads the field for the kind. WN_SITE and any unlisted kind give NaN, which compare
         * takes as the cue to order by name.
         */
        private float valueOf(ObserveWeatherNowItem item) {
            switch (kind) {
                case WN_TEMP: return item.TEMP;
                case WN_HUMD: return item.HUMD;
                case WN_PRES: return item.PRES;
                case WN_RAIN: return item.H_24R;
                case WN_WIND: return item.WDIR;
                case WN_WIND_SPEED: return item.WDSD;
                default: return Float.NaN;
            }
        }

        @Override
        public int compare(ObserveWeatherNowItem a, ObserveWeatherNowItem b) {
            // A null item compares equal to anything, so its place is left to the sort.
            if (a == null || b == null) return 0;
            float va = valueOf(a);
            float vb = valueOf(b);
            if (Float.isNaN(va) || Float.isNaN(vb)) {
                // A null name counts as the empty string, so it sorts before every other name.
                String na = a.name == null ? "" : a.name;
                String nb = b.name == null ? "" : b.name;
                return na.compareTo(nb);
            }
            // The arguments are swapped for descending order: temperatures 30 and 25 give
            // Float.compare(25, 30) = -1, so the 30 site comes first.
            return Float.compare(vb, va);
        }
    }
}
