/*
 * Shows earthquake reports both as a list in a sliding panel and as clustered markers on a Google
 * map, with an optional heat-map overlay. onCreateView builds the list and the switches, then asks
 * the base class for the map; when the map is ready, onSuccess creates the ClusterManager and its
 * renderer and draws once. onResume calls loadData, which stores the fetched reports in
 * reportItems and calls showData to update the list and redraw the map. refreshMap rebuilds every
 * marker, cluster and overlay from reportItems and the switch fields, and does nothing until the
 * map exists, so data that arrives before the map is drawn by onSuccess.
 */
package com.drameto.earthquake.reportMap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.heatmaps.Gradient;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.drameto.common.Config;
import com.drameto.common.app.ObserveGoogleMapSlidingPanelBaseFragment;
import com.drameto.common.view.DividerItemDecoration;
import com.drameto.earthquake.R;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadEarthquakeReportListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;
import com.drameto.weatherobserve.earthquake.EarthquakeReportActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EarthquakeReportMapFragment extends ObserveGoogleMapSlidingPanelBaseFragment {

    static final String TAG = EarthquakeReportMapFragment.class.getSimpleName();
    /**
     * Null until the map callback succeeds; refreshMap and showItemOnMap check it to tell whether
     * the map is ready.
     */
    GoogleMap googleMap2;

    View rootView;
    /**
     * The single source for both the list and the map; null before the first load, after
     * clearData, or after a null response.
     */
    private List<EarthquakeReportItem> reportItems;
    private EarthquakeReportListAdapter listAdapter;

    ClusterManager<EarthquakeReportMapClusterItem> clusterManager;
    EarthquakeReportInfoWindowAdapter infoWindowAdapter;
    /**
     * Read by refreshMap on every redraw; because refreshMap clears the whole map first, turning
     * this off removes the overlay.
     */
    boolean heatMapEnabled = false;
    ShowDataKind showDataKind = ShowDataKind.QUAKE_MAGNITUDE;
    /**
     * Index into reportItems that refreshMap focuses after each redraw; the default -1 makes get
     * throw, and the catch there swallows it, so nothing is focused.
     */
    private int moveToPosition = -1;
    /**
     * Kept so onSuccess can inflate the info-window layout after onCreateView has returned.
     */
    LayoutInflater layoutInflater;

    public static EarthquakeReportMapFragment newInstance() {
        return new EarthquakeReportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        // Inflated with a null parent, so the layout's root layout params are not applied against
        // the container.
        rootView = inflater.inflate(R.layout.fragment_observe_earthquake_map_slide, null);

        Context context = getContext();
        initSlidingUpPanelLayout(rootView, R.id.sliding_layout, R.id.sliding_header_title);
        // 列表
        listAdapter = new EarthquakeReportListAdapter(context);
        // Tapping a row collapses the panel and moves the map to that earthquake, or opens the
        // detail screen if the map is not ready.
        listAdapter.setOnItemClickListener(new EarthquakeReportListAdapter.onItemClickListener() {
            @Override
            public final void onItemClick(View view, int position, EarthquakeReportItem item) {
                showItemOnMap(item);
            }
        });

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            // use a linear layout manager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Add a divider
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context);
            recyclerView.addItemDecoration(mDividerItemDecoration);
            recyclerView.setAdapter(listAdapter);
        }

        ((SwitchCompat)rootView.findViewById(R.id.switch_show_type)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means magnitude, unchecked means intensity; before the map is ready only
                // the field changes and nothing is redrawn.
                showDataKind = isChecked ? ShowDataKind.QUAKE_MAGNITUDE : ShowDataKind.QUAKE_INTENSITY;
                EarthquakeReportMapClusterRender render = clusterManager == null ? null : (EarthquakeReportMapClusterRender)clusterManager.getRenderer();
                if (render != null) {
                    render.setShowDataKind(showDataKind);
                    refreshMap();
                }
            }
        });

        ((SwitchCompat)rootView.findViewById(R.id.switch_heat_map)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // refreshMap rebuilds from scratch, so this one flag decides whether the heat
                // overlay is added again.
                heatMapEnabled = isChecked;
                refreshMap();
            }
        });

        ((SwitchCompat)rootView.findViewById(R.id.switch_show_player)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only shows or hides the control bar; map data is untouched.
                View controllBarLayout = rootView.findViewById(R.id.controllbar_layout);
                if (controllBarLayout == null) {
                    return;
                }
                controllBarLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        /**
         * 地圖相關設定
         */
        InitMapListener initMapListener = new InitMapListener() {
            @Override
            public void onSuccess(GoogleMap googleMap) {
                googleMap2 = googleMap;

                // The renderer must be set before any items are added, which refreshMap does at
                // the end of this callback.
                clusterManager = new ClusterManager<EarthquakeReportMapClusterItem>(getContext(), googleMap2);
                clusterManager.setRenderer(new EarthquakeReportMapClusterRender(getContext(), googleMap2, clusterManager));

                // Camera-idle events let the ClusterManager recluster after every pan or zoom, and
                // the info-window adapter is delegated per marker collection through the
                // MarkerManager.
                googleMap2.setOnCameraIdleListener(clusterManager);
                googleMap2.setOnInfoWindowClickListener(clusterManager);
                googleMap2.setInfoWindowAdapter(clusterManager.getMarkerManager());
                infoWindowAdapter = new EarthquakeReportInfoWindowAdapter(getContext(), layoutInflater.inflate(R.layout.item_earthquake_report, null));
                clusterManager.getMarkerCollection().setInfoWindowAdapter(infoWindowAdapter);
                googleMap2.setOnMarkerClickListener(clusterManager);

                clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<EarthquakeReportMapClusterItem>() {
                    @Override
                    public boolean onClusterClick(Cluster<EarthquakeReportMapClusterItem> cluster) {
                        new StringBuilder().append("onClusterClick() called with: cluster = [").append(cluster).append("]");
                        // Zooms in three levels centered on the cluster; returning true consumes
                        // the click so the default marker handling does not also run.
                        animateCamera(cluster.getPosition(), googleMap2.getCameraPosition().zoom + 3);

                        return true;
                    }
                });
                clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<EarthquakeReportMapClusterItem>() {
                    @Override
                    public boolean onClusterItemClick(EarthquakeReportMapClusterItem earthquakeReportMapClusterItem) {
                        // Returning false leaves the click unconsumed, so the map's default
                        // handling shows the item's info window.
                        return false;
                    }
                });
                clusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<EarthquakeReportMapClusterItem>() {
                    @Override
                    public void onClusterItemInfoWindowClick(EarthquakeReportMapClusterItem earthquakeReportMapClusterItem) {
                        // A tap on an item's info window opens the detail screen for the report
                        // behind that marker.
                        if (earthquakeReportMapClusterItem != null) {
                            openDetailActivity(earthquakeReportMapClusterItem.getEarthQuakeItem());
                        }
                    }
                });

                // Draws any reports loaded before the map became ready.
                refreshMap();
            }

            @Override
            public void onFail() {
                Toast.makeText(getContext(), "init google map fail", Toast.LENGTH_LONG).show();
            }
        };

        //draw map
        super.initMap(R.id.map, initMapListener);

        return rootView;
    }

    @Override
    public void onResume() {
        // Every resume reloads the reports, so returning to the screen refreshes the list and the
        // map.
        super.onResume();

        // 載入資料
        loadData();
    }

    public void setMoveToPosition(int position) {
        moveToPosition = position;
    }

    public void loadData() {
        showLoading();
        int cacheTime = CacheTime.EXPIRE_EARTHQUAKE_LAST;
        boolean isForce = false;
        // isForce false lets the client answer from its cache within the earthquake cache time
        // instead of always fetching.
        WeatherApiClient weatherApiClient = new WeatherApiClient(getContext(), Config.API_HOST, "Example Forecast Android release_sdk_platform_21", "2019122914", cacheTime, isForce);
        weatherApiClient.loadEarthquakeReport(new LoadEarthquakeReportListener() {
            @Override
            public final void onData(List<EarthquakeReportItem> dataList) {
                hideLoading();
                new StringBuilder().append("onResponse() called with: data = [").append(dataList).append("]");
                // A null list is still stored below, so showData empties the list and refreshMap
                // clears the map after the error is shown.
                if (dataList == null) {
                    showLoadError("資料錯誤");
                }
                reportItems = dataList;
                showData();
            }

            @Override
            public final void onFailed() {
                showLoadError();
            }
        });
    }

    public void clearData() {
        reportItems = null;
        showData();
    }

    public void showData() {
        try {
            // If listAdapter does not exist yet, the exception is swallowed and the map is still
            // refreshed.
            listAdapter.setList(reportItems, false);
            listAdapter.notifyDataSetChanged();
        } catch (Throwable e) {

        }

        refreshMap();
    }

    void refreshMap() {
        if (googleMap2 == null) {
            return;
        }
        // Removes every marker and any earlier heat overlay, and clearItems drops the old cluster
        // items, so repeated calls never stack duplicates.
        googleMap2.clear();
        if (clusterManager != null) {
            clusterManager.clearItems();
        }
        if (reportItems == null) {
            return;
        }
        infoWindowAdapter.setData(reportItems);
        ArrayList<WeightedLatLng> mMapData = new ArrayList<WeightedLatLng>();//heat map
        List<EarthquakeReportMapClusterItem> clusterItems = new ArrayList<>();
        for (EarthquakeReportItem eachObj : reportItems) {
            if (eachObj == null) { continue; }
            float latitude = eachObj.getEpicenterLatitude(); //緯度
            float longitude = eachObj.getEpicenterLongitude(); //經度
            //避免資料集中點重疊嚴重不好真別在此動手腳
            latitude += (float) (((Math.random() * 3) - 1) / 500);
            // Each coordinate gets a new random offset in [-0.002, 0.004) degrees on every redraw
            // (random 0.5 gives 1.5 minus 1, divided by 500, which is 0.001), so reports at one
            // epicenter separate slightly and markers shift a little between redraws.
            longitude += (float) (((Math.random() * 3) - 1) / 500);
            clusterItems.add(new EarthquakeReportMapClusterItem(eachObj, latitude, longitude));

            if (heatMapEnabled == true) {
                LatLng earthquakePOI = new LatLng(latitude, longitude);
                // The weight scales magnitude by 8, so a magnitude 4.0 quake weighs 0.5 and one of
                // 8.0 weighs 1.0.
                mMapData.add(new WeightedLatLng(earthquakePOI, eachObj.getMagnitudeValue() / 8.0f));
            }
        }
        if (clusterManager != null) {
            clusterManager.addItems(clusterItems);
            clusterManager.cluster();
        }
        try {
            // Runs after clustering so the markers exist when showItemOnMap searches them; an
            // index outside the list throws into the empty catch.
            EarthquakeReportItem onItem = reportItems.get(moveToPosition);
            if (onItem != null) {
                showItemOnMap(onItem);
            }
        } catch (Throwable e) {

        }
        if (heatMapEnabled == true) {
            int[] colors = {
                    Color.GREEN,
                    Color.YELLOW,
                    Color.rgb(255, 128, 0), // orange
                    Color.RED,
                    Color.rgb(0x86, 0x00, 0xFF) // purple
            };
            float[] startPoints = {//調出每個顏色的starting points
                    0.1f, 0.3f, 0.4f, 0.5f, 0.6f
            };
            // Each color begins at its start point on the 0 to 1 intensity scale: green from 0.1,
            // then yellow, orange and red, with purple from 0.6 upward.
            Gradient gradient = new Gradient(colors, startPoints);

            // Create a heat map tile provider, passing it the weighted earthquake locations.
            HeatmapTileProvider mProvider = new HeatmapTileProvider.Builder()
                    .gradient(gradient)
                    .weightedData(mMapData) // load our weighted data
                    .build();

            // Radius is in pixels and opacity 0.5 keeps the map beneath visible.
            mProvider.setRadius(50);//半徑
            mProvider.setOpacity(0.5d);//透明度

            // Add a tile overlay to the map, using the heat map tile provider.
            googleMap2.addTileOverlay(new TileOverlayOptions().tileProvider(mProvider));
        }
    }

    final void openDetailActivity(EarthquakeReportItem eachObj) {
        if (eachObj == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The report is passed whole as a Serializable extra under this key, which the detail
        // activity reads.
        bundle.putSerializable("earthquake_item_last100", eachObj);
        intent.putExtras(bundle);
        intent.setClass(getContext(), EarthquakeReportActivity.class);
        startActivity(intent);
    }

    final void showItemOnMap(EarthquakeReportItem eachObj) {
        try {
            // Collapses the panel first so the map is visible before the camera moves.
            setSlidingPanelExpand(false);
            if (googleMap2 == null) {
                // Without a map there is nothing to focus, so the detail screen is shown instead.
                openDetailActivity(eachObj);
                return;
            }
            if (eachObj == null) {
                return;
            }
            eachObj.getEarthquakeId();

            // 移動到指定區域
            float latitude = eachObj.getEpicenterLatitude(); //緯度
            float longitude = eachObj.getEpicenterLongitude(); //經度

            LatLng _currentPlace = new LatLng(latitude, longitude);
            Collection<Marker> markers = clusterManager.getMarkerCollection().getMarkers();

            // The camera targets the raw epicenter, while the markers sit at the jittered
            // positions, so the earthquake id is passed along with the markers, at zoom 14 and a
            // 500 value; any exception here, such as a missing clusterManager, is swallowed.
            super.animateCameraAndFindMarker(_currentPlace, markers, eachObj.getEarthquakeId(), 14, null, true, true, 500);
        } catch (Throwable e) {

        }
    }
}
