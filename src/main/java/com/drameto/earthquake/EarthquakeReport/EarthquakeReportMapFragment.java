/*
 * Loads earthquake reports through EarthquakeApiRequest on every resume and sets up a
 * sliding-panel list and a map for them. updateMapOverlays does nothing until mapWrapper is set.
 * It then rebuilds reportStore's id lookup, gives heatMapOverlay a slightly jittered ReportPoint
 * per report and re-shows the report at selectedIndex. While heatMapEnabled is true it also adds a
 * magnitude-weighted heat-map tile overlay through the map delegate. showReportDetail focuses the
 * map on an epicenter, or opens EarthquakeReportItemActivity when there is no map.
 */
package com.drameto.earthquake.EarthquakeReport;

import BriveVo.Analytics;
import BriveVo.ApiResponseHandler;
import BriveVo.AppConfig;
import BriveVo.BaseMapFragment;
import BriveVo.Bounds;
import BriveVo.ClusterManager;
import BriveVo.DefaultItemAnimator;
import BriveVo.EarthquakeApiRequest;
import BriveVo.GoogleMap;
import BriveVo.Gradient;
import BriveVo.HeatmapTileProvider;
import BriveVo.IdRes;
import BriveVo.ItemClickListener;
import BriveVo.ItemDividerDecoration;
import BriveVo.LayoutRes;
import BriveVo.Lk0;
import BriveVo.MapReadyListener;
import BriveVo.PointQuadTree;
import BriveVo.ReportDataStore;
import BriveVo.ReportListAdapter;
import BriveVo.ReportPoint;
import BriveVo.SU0;
import BriveVo.SwitchCheckListener;
import BriveVo.WeightedLatLng;
import BriveVo.Zx0;
import BriveVo.ij0;
import BriveVo.mS;
import BriveVo.oS;
import BriveVo.sk0;
import BriveVo.ug0;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EarthquakeReportMapFragment extends BaseMapFragment {

    public View rootView;
    public GoogleMap mapWrapper;
    public LayoutInflater layoutInflater;
    /**
     * Raw list of EarthquakeReportItem; updateMapOverlays casts each element and returns early
     * while the list is null.
     */
    public List reports;
    /**
     * Its itemsById is replaced by a fresh HashMap keyed by earthquake id on every overlay update.
     */
    public ReportDataStore reportStore;
    public ReportListAdapter listAdapter;
    /**
     * Receives the ReportPoint list in updateMapOverlays; showReportDetail passes its x.a
     * collection to focusMarker.
     */
    public ClusterManager heatMapOverlay;
    /**
     * When false, updateMapOverlays builds no weighted points and adds no tile overlay.
     */
    public boolean heatMapEnabled = true;

    public static final int INITIAL_INDEX = 0;
    /**
     * Position in reports whose detail is re-shown after each overlay update. The constructor's -1
     * makes that lookup throw, and the throw is caught.
     */
    public int selectedIndex;

    public EarthquakeReportMapFragment() {
        ShowDataKind kind = ShowDataKind.AQ_AQI;
        selectedIndex = -1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layoutInflater = inflater;
        rootView = inflater.inflate(LayoutRes.fragment_observe_earthquake_map_slide, null);
        Context context = this.context;

        initSlidingPanel(rootView, IdRes.sliding_layout, IdRes.sliding_header_title);

        listAdapter = new ReportListAdapter(context);
        listAdapter.onItemClickListener = new ItemClickListener(17, EarthquakeReportMapFragment.this);

        RecyclerView recyclerView = rootView.findViewById(IdRes.recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.i(new ItemDividerDecoration(context), -1);
            recyclerView.setAdapter(listAdapter);
        }

        // The three switches share SwitchCheckListener and are told apart by the 0, 1 or 2 passed
        // with this fragment.
        SwitchCompat switchCompat = rootView.findViewById(IdRes.switch_show_type);
        switchCompat.setOnCheckedChangeListener(new SwitchCheckListener(EarthquakeReportMapFragment.this, 0));

        SwitchCompat switchCompatHeatMap = rootView.findViewById(IdRes.switch_heat_map);
        switchCompatHeatMap.setOnCheckedChangeListener(new SwitchCheckListener(EarthquakeReportMapFragment.this, 1));

        SwitchCompat switchCompatMapPlayer = rootView.findViewById(IdRes.switch_show_player);
        switchCompatMapPlayer.setOnCheckedChangeListener(new SwitchCheckListener(EarthquakeReportMapFragment.this, 2));

        initMap(IdRes.map, new MapReadyListener(19, EarthquakeReportMapFragment.this));

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports are fetched again on every resume, including the first, so returning from
        // EarthquakeReportItemActivity reloads them.
        refreshReports();
    }

    public final void refreshReports() {

        // Shows the loading state before starting the request, whose result goes to
        // ApiResponseHandler(18, this).
        showLoading();
        Context context = this.context;
        boolean isDebug = AppConfig.isDebug;
        EarthquakeApiRequest request = new EarthquakeApiRequest(context, "https://api.quake-reports.example");

        request.fetchReports(new ApiResponseHandler(18, this));
    }

    /**
     * Collapses the panel first. Without a map the report opens in EarthquakeReportItemActivity
     * instead. Otherwise the map focuses on the epicenter, tagged with the earthquake id, at zoom
     * 14.0 with 500 as the last argument, and a map-item-selected event is logged. Any exception
     * or error is swallowed.
     */
    public final void showReportDetail(EarthquakeReportItem report) {

        try {
            setPanelExpanded(false);
            if (mapWrapper == null) {
                openReportActivity(report);
                return;
            }

            if (report == null) {
                return;
            }
            String tag = report.getEarthquakeId();

            LatLng position = new LatLng(report.getEpicenterLatitude(), report.getEpicenterLongitude());
            // An unmodifiable view, so focusMarker cannot add or remove items through it.
            Collection data = Collections.unmodifiableCollection(heatMapOverlay.x.a);
            float maxIntensityZoom = 14.0f;
            focusMarker(position, data, tag, maxIntensityZoom, 500);

            Bundle params = new Bundle();
            params.putString("id", report.getEarthquakeId());
            params.putString("time", report.getOriginTime());
            params.putString("city", report.getCity());
            params.putString("town", report.getTown());
            params.putString("show_kind", "EARTHQUAKE_REPORT");
            params.putString("lat_lng", report.getEpicenterLatitude() + ", " + report.getEpicenterLongitude());
            // Analytics
            Analytics.logMapItemSelected(params);
        } catch (Error e) {
        } catch (Exception e) {
        }
    }

    /**
     * Stores the report under "EarthquakeReportItem", the key EarthquakeReportItemActivity reads.
     * No "Interstitial" extra is sent, so that activity's flag defaults to true. A null item
     * starts nothing.
     */
    public final void openReportActivity(EarthquakeReportItem item) {
        if (item == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable("EarthquakeReportItem", item);
        intent.putExtras(extras);
        intent.setClass(context, EarthquakeReportItemActivity.class);
        startActivity(intent);
    }

    /**
     * mapWrapper.x() and heatMapOverlay.b() run before the null-reports check, so they happen on
     * every call that has a map.
     */
    public final void updateMapOverlays() {

        if (mapWrapper == null) {
            return;
        }

        mapWrapper.x();

        if (heatMapOverlay != null) {
            heatMapOverlay.b();
        }
        if (reports == null) {
            return;
        }
        // update store
        reportStore.itemsById = new HashMap();
        for (Object item : reports) {
            EarthquakeReportItem report = (EarthquakeReportItem) item;
            String tag2 = report.getEarthquakeId();
            ((HashMap) reportStore.itemsById).put(tag2, report);
        }

        ArrayList<WeightedLatLng> list = new ArrayList<WeightedLatLng>();
        ArrayList<ReportPoint> list2 = new ArrayList<ReportPoint>();
        for (Object item : reports) {
            EarthquakeReportItem report = (EarthquakeReportItem) item;
            if (report == null) {
                continue;
            }

            float lat = report.getEpicenterLatitude();
            float lng = report.getEpicenterLongitude();
            // Math.random() * 3 - 1 lies in [-1, 2). After dividing by 500, each coordinate moves
            // by between -0.002 and just under 0.004, so reports sharing an epicenter are unlikely
            // to land on the same point.
            double deltaLatitude = Math.random() * 3 - 1;
            double deltaLongitude = Math.random() * 3 - 1;
            deltaLatitude /= 500;
            deltaLongitude /= 500;
            lat += (float) deltaLatitude;
            lng += (float) deltaLongitude;

            // Every non-null report gets a ReportPoint, whether or not the heat map is enabled.
            ReportPoint rp = new ReportPoint(report, lat, lng);
            list2.add(rp);

            if (heatMapEnabled) {
                LatLng latLng = new LatLng(lat, lng);
                // Weight is magnitude over 8: 6.4 gives 0.8 and 0.0 gives 0.0.
                double magnitude = report.getMagnitudeValue() / 8;

                // spherical mercator projection of the position onto the unit square
                WeightedLatLng weightedLatLng = new WeightedLatLng();
                // x maps the value read through x from -180..180 onto 0..1, so 90 gives 0.75. y is
                // 0.5 when the angle read through t is 0 and falls as its sine grows: 30° (sine
                // 0.5) gives about 0.413.
                double x = latLng.x / 360.0 + 0.5;
                double sin = Math.sin(Math.toRadians(latLng.t));
                double y = Math.log((sin + 1.0) / (1.0 - sin)) * 0.5 / -6.283185307179586 + 0.5;
                weightedLatLng.a = new mS(x * 1.0, y * 1.0);
                // negative intensities fall back to 1
                if (magnitude >= 0.0) {
                    weightedLatLng.b = magnitude;
                } else {
                    weightedLatLng.b = 1.0;
                }
                list.add(weightedLatLng);
            }
        }

        if (heatMapOverlay != null) {
            heatMapOverlay.a(list2);
            heatMapOverlay.c();
        }

        try {
            // With -1 or any index past the end, get throws and the catch skips re-showing. A
            // valid index re-focuses the map on that report after each rebuild, which also
            // collapses the panel.
            EarthquakeReportItem item = (EarthquakeReportItem) reports.get(selectedIndex);
            if (item != null) {
                showReportDetail(item);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }

        if (heatMapEnabled) {
            // update heatmap

            int[] MAGMA_COLOR_MAP = new int[] {
                    Color.GREEN, Color.YELLOW, Color.rgb(255, 128, 0), Color.RED, Color.rgb(127 + 7, 0, 255),
            };

            float[] MAGMA_STARTPOINTS = new float[] {
                    0.1f, 0.3f, 0.4f, 0.5f, 0.6f
            };

            Gradient MAGMA = new Gradient(MAGMA_COLOR_MAP, MAGMA_STARTPOINTS);

            int TILE_SIZE = HeatmapTileProvider.k;

            // An empty point list, for example no reports or only null ones, adds no heat map.
            if (list.isEmpty()) {
                return;
            }

            // Configured twice: first with 20, radius 20/3 (about 6.67) and 0.7, then with 50,
            // radius 50/3 (about 16.67) and 0.5. The second values of e, h, j and i are the ones
            // left when the provider is wrapped in ij0.
            HeatmapTileProvider tileProvider = new HeatmapTileProvider();
            tileProvider.c = list;
            tileProvider.e = 20;
            tileProvider.f = MAGMA;
            tileProvider.i = 0.7d;

            double radius = 20 / 3.0d;
            tileProvider.h = HeatmapTileProvider.a(20, radius);
            tileProvider.c(tileProvider.f);

            tileProvider.c = tileProvider.c;

            if (tileProvider.c.isEmpty()) {
                throw new IllegalArgumentException("No input points.");
            }

            // The list is non-empty here because of the return above, so the first next() cannot
            // fail. One pass finds the min and max of the projected a and b coordinates; a single
            // point gives a zero-size Bounds.
            Iterator iterator = tileProvider.c.iterator();
            oS first = ((WeightedLatLng) iterator.next()).a;
            double minX = first.a;
            double maxX = minX;
            double minY = first.b;
            double maxY = minY;
            while (iterator.hasNext()) {
                oS next = ((WeightedLatLng) iterator.next()).a;
                double x = next.a;
                if (x < minX) {
                    minX = x;
                }
                if (x > maxX) {
                    maxX = x;
                }
                double y = next.b;
                if (y < minY) {
                    minY = y;
                }
                if (y > maxY) {
                    maxY = y;
                }
            }

            Bounds boundingBox = new Bounds(minX, maxX, minY, maxY);
            tileProvider.d = boundingBox;

            // Each point's c() position goes into the quadtree only when the tree's a.a check on
            // its coordinates passes.
            tileProvider.b = new PointQuadTree(tileProvider.d, 0);
            for (WeightedLatLng point : (Collection<WeightedLatLng>) tileProvider.c) {

                PointQuadTree pointQuadTree = tileProvider.b;

                oS pointD = point.c();
                if (pointQuadTree.a.a(pointD.a, pointD.b)) {
                    pointQuadTree.a(pointD.a, pointD.b, point);
                }

            }
            TILE_SIZE = tileProvider.e;
            tileProvider.j = tileProvider.b(TILE_SIZE);

            int TILE_SIZE_FOR_LOW = 50;
            tileProvider.e = TILE_SIZE_FOR_LOW;

            radius = TILE_SIZE_FOR_LOW / 3.0d;
            tileProvider.h = HeatmapTileProvider.a(TILE_SIZE_FOR_LOW, radius);
            tileProvider.j = tileProvider.b(tileProvider.e);
            tileProvider.i = 0.5d;
            tileProvider.c(tileProvider.f);

            ij0 mTileProviderLow = new ij0(tileProvider);

            TileOverlayOptions mOverlayOptionsHigh = new TileOverlayOptions();
            mOverlayOptionsHigh.x = true;
            mOverlayOptionsHigh.A = true;
            mOverlayOptionsHigh.B = 0.0F;
            mOverlayOptionsHigh.t = mTileProviderLow;

            // add the tile overlay through the map delegate (transaction 13)
            try {
                // A RemoteException from the delegate call is rethrown unchecked as
                // RuntimeRemoteException and leaves updateMapOverlays. A null reply binder, or one
                // whose local interface is not Lk0, is ignored.
                ug0 delegate = (SU0) mapWrapper.x;
                Parcel data = delegate.C1();
                Zx0.c(data, mOverlayOptionsHigh);
                Parcel reply = delegate.d0(data, 13);
                IBinder binder = reply.readStrongBinder();
                int ignored = sk0.x;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
                    if (localInterface instanceof Lk0) {
                        Lk0 overlay = (Lk0) localInterface;
                    }
                }
                reply.recycle();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
