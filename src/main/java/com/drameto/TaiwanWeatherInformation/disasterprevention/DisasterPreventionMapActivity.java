/*
 * Shows six kinds of facility, from the MarkerType constants, on a Google Map centred on Taiwan,
 * with one toggle button for each kind. onCreate gives each kind a loader that holds a Room DAO
 * and registers a grid builder for each loader in a GridCache. It then asks for the map, and
 * onMapReady creates the shared MarkerManager, the five ClusterManager layers and two marker
 * collections, requests location and starts the background facility load. refreshOverlays is the
 * central redraw: it merges the grid cells of every visible layer by position and caches the
 * result by bounds and zoom. It then draws either one count circle per cell or, when zoomed in
 * with few enough items, one icon marker per facility. The visibility setters flip a layer in
 * GridCache and call refreshOverlays, so layer state lives in GridCache while the two marker lists
 * here track what is currently on the map.
 */
package com.drameto.TaiwanWeatherInformation.disasterprevention;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import BriveVo.AdBannerLoader;
import BriveVo.ThreadTask;
import BriveVo.AppUtil;
import BriveVo.AdUnitIds;
import BriveVo.AirDefenseShelter;
import BriveVo.Analytics;
import BriveVo.BaseActivity2;
import BriveVo.EventHandle;
import BriveVo.AirDefenseShelterLoader;
import BriveVo.WaterDispenserLoader;
import com.google.maps.android.clustering.ClusterManager;
import BriveVo.ViewModelSupport;
import BriveVo.ConfigKeys;
import BriveVo.CoolPointItem;
import BriveVo.DrawableIds;
import BriveVo.EewDataManager;
import BriveVo.ExceptionLogger;
import BriveVo.FacilityLoadTask;
import BriveVo.FacilityMarker;
import BriveVo.FireStationItem;
import BriveVo.MarkerProvider;
import BriveVo.GridCache;
import BriveVo.GridKey;
import BriveVo.IntExtractor;
import BriveVo.IntegerSumFunction;
import BriveVo.LayerController;
import BriveVo.LayerGridCell;
import BriveVo.LayoutIds;
import BriveVo.LoadOptions;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import BriveVo.LocationResultHandler;
import BriveVo.MapCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.collections.MarkerManager;
import com.google.android.gms.maps.model.BitmapDescriptor;
import BriveVo.MultiLayerGridCell;
import BriveVo.MarkerType;
import BriveVo.PoliceStation;
import BriveVo.ProviderAdapter;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import BriveVo.ScreenCaptureHelper;
import BriveVo.FacilityInfoWindowAdapter;
import BriveVo.Shelter;
import BriveVo.ActionModeCallback;
import BriveVo.ShelterMarkerProvider;
import BriveVo.StringResourceIds;
import com.google.android.gms.location.FusedLocationProviderClient;
import BriveVo.ToggleClickListener;
import BriveVo.ViewIds;
import BriveVo.WaterDispenser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.AirDefenseShelterRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.CoolPointRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.FireStationRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.PoliceStationRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.ShelterRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.WaterDispenserRoomDb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Receives the map through OnMapReadyCallback, so every map-dependent field stays null until
 * onMapReady has run.
 */
public class DisasterPreventionMapActivity extends BaseActivity2 implements OnMapReadyCallback {

    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Null until onMapReady; refreshOverlays and requestLocationPermission do nothing while it is
     * null.
     */
    public GoogleMap googleMap;
    /**
     * Grid circle markers drawn by refreshOverlays, each tagged with its MultiLayerGridCell.
     */
    public final ArrayList gridClusterMarkers = new ArrayList<>();
    /**
     * Single facility markers from the dissolved-grid path, each tagged with its MarkerType;
     * emptied by clearClusterMarkers.
     */
    public final ArrayList clusterMarkersList = new ArrayList<>();
    /**
     * Collection for single facility markers; a ScreenCaptureHelper(22) handles clicks on it, and
     * it stays null until every layer exists in onMapReady.
     */
    public MarkerManager.Collection markerClusterer;
    /**
     * Collection for grid circle markers; clicks on it go to a LocationResultHandler bound to this
     * activity.
     */
    public MarkerManager.Collection gridClusterManager;

    /**
     * One MarkerManager shared by all five ClusterManagers and both collections, so they draw on
     * the same map without taking over each other's click routing.
     */
    public MarkerManager markerCollection;

    /**
     * Created in onMapReady; refreshOverlays empties their items at the start of each redraw.
     */
    public ClusterManager evacuationShelterLayer;
    public ClusterManager airDefenseShelterLayer;
    public ClusterManager policeStationLayer;
    public ClusterManager fireStationLayer;
    public ClusterManager coolPointLayer;

    /**
     * Renderers for the matching ClusterManagers; the int given to each constructor follows the
     * MarkerType ordinal order (0 evacuation to 4 cooling).
     */
    public LayerController evacuationShelterLayerController;
    public LayerController airDefenseShelterLayerController;
    public LayerController policeStationLayerController;
    public LayerController fireStationLayerController;
    public LayerController coolPointLayerController;

    /**
     * Holds layer visibility, the grid builders keyed by MarkerType and the last computed grid
     * with its bounds and zoom.
     */
    public GridCache gridCache;
    /**
     * Maps each of the six MarkerType values to its loader object; filled in onCreate.
     */
    public HashMap<MarkerType, Object> layerRegistry;
    /**
     * Fused location client; requestLocationPermission reads the last known location from it.
     */
    public FusedLocationProviderClient taskRunner;
    /**
     * Once true, setAirDefenseShelterVisible toggles the layer straight away instead of starting a
     * load.
     */
    public boolean airDefenseLoaded = false;
    public ActionModeCallback shelterLoader;
    public AirDefenseShelterLoader airDefenseShelterLoader;
    /**
     * Guards the one-time air-defense load so repeated taps while it runs do not start another.
     */
    public boolean airDefenseLoadStarted = false;
    public LoadOptions policeStationLoader;
    public EewDataManager fireStationLoader;
    public EewDataManager coolPointLoader;
    public WaterDispenserLoader waterDispenserLoader;
    /**
     * Counts shown in the toast when a layer is turned on; each toast shows whatever the field
     * holds at that moment.
     */
    public int shelterCount;
    public int fireStationCount;
    public int policeStationCount;
    public int waterDispenserCount;
    public int coolPointCount;

    /**
     * Main-looper handler, created in onMapReady only if none exists yet.
     */
    public Handler mainHandler;

    /**
     * Keeps the permission dialog to one request per activity instance.
     */
    public boolean locationPermissionRequested = false;
    /**
     * Result of shouldShowRequestPermissionRationale taken before the request;
     * onRequestPermissionsResult passes it to ViewModelSupport.isFeatureEnabled.
     */
    public boolean locationRationaleShown;

    public DisasterPreventionMapActivity() {
        new ArrayList<>();
    }

    /**
     * Logs a toggle event named "disaster_layer_" plus the key under the "disaster_map" screen;
     * for example "fire" gives "disaster_layer_fire".
     */
    public static void saveLayerState(String layerKey, boolean enabled) {
        Analytics.logButtonPressToggle("disaster_layer_".concat(layerKey), "disaster_map", enabled);
    }

    /**
     * Maps a facility type to a short label by enum ordinal, so reordering MarkerType changes these
     * labels. refreshOverlays picks icons by the same 0 to 5 order. A null type gives "unknown",
     * and ordinals past 5 fall back to the lower-cased enum name.
     */
    public static String facilityTypeName(MarkerType type) {
        if (type == null) return "unknown";
        switch (type.ordinal()) {
            case 0: return "shelter";
            case 1: return "airraid";
            case 2: return "police";
            case 3: return "fire";
            case 4: return "cooling";
            case 5: return "water";
            default: return type.name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Visibility setters share one pattern: change GridCache, redraw, and when turning on show the
     * stored count in a short toast.
     */
    public final void setFireStationVisible(boolean enable) {
        gridCache.setLayerVisible(MarkerType.FIRE_STATION, enable);
        refreshOverlays();
        if (enable) {
            Toast.makeText(this, getString(StringResourceIds.fire_stations_loaded, fireStationCount), Toast.LENGTH_SHORT).show();
        }
    }

    public final void setPoliceStationVisible(boolean enable) {
        gridCache.setLayerVisible(MarkerType.POLICE_STATION, enable);
        refreshOverlays();
        if (enable) {
            Toast.makeText(this, getString(StringResourceIds.police_stations_loaded, policeStationCount), Toast.LENGTH_SHORT).show();
        }
    }

    public final void setWaterDispenserVisible(boolean enable) {
        gridCache.setLayerVisible(MarkerType.WATER_DISPENSER, enable);
        refreshOverlays();
        if (enable) {
            Toast.makeText(this, getString(StringResourceIds.water_dispensers_loaded, waterDispenserCount), Toast.LENGTH_SHORT).show();
        }
    }

    // At or above this zoom the grid may be dissolved into single markers
    private static final float GRID_CLUSTER_ZOOM = 13.0f;
    // Above this many items the grid is kept
    private static final int MAX_CLUSTER_MARKERS = 1000;

    /**
     * Rebuilds all facility markers for the current camera: grid count circles by default, or
     * single icon markers at zoom 13 and up when no cell exceeds the zoom's per-cell limit and the
     * total is at most 1000.
     */
    public final void refreshOverlays() {
        // Before onMapReady or onCreate have built these, there is nothing to draw into.
        if (googleMap == null || gridCache == null) {
            return;
        }

        // The ClusterManager layers are emptied on every redraw, before the grid or single markers
        // below are rebuilt.
        if (fireStationLayer != null) {
            fireStationLayer.clearItems();
        }
        if (policeStationLayer != null) {
            policeStationLayer.clearItems();
        }
        if (airDefenseShelterLayer != null) {
            airDefenseShelterLayer.clearItems();
        }
        if (evacuationShelterLayer != null) {
            evacuationShelterLayer.clearItems();
        }
        if (coolPointLayer != null) {
            coolPointLayer.clearItems();
        }

        LatLngBounds visibleBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        float currentZoom = googleMap.getCameraPosition().zoom;
        LatLng SW = visibleBounds.southwest;
        LatLng NE = visibleBounds.northeast;
        // Despite the names, boundsWidth is the latitude span and boundsHeight the longitude span
        // of the visible region.
        double boundsWidth = NE.latitude - SW.latitude;
        double boundsHeight = NE.longitude - SW.longitude;

        // The cell size in degrees comes from both spans, so it shrinks as the user zooms in.
        double cellSize = ExceptionLogger.computeCellSize(boundsWidth, boundsHeight);

        double aspect = boundsHeight / boundsWidth;
        String gridModeName = aspect < 0.8 ? "3x6 (\u76f4\u7acb)" : (aspect > 1.25 ? "6x3 (\u6a6b\u5f0f)" : "6x6 (\u6b63\u65b9)");
        String.format("\u2605 Grid \u8a08\u7b97\u8cc7\u8a0a (Zoom %.1f)", currentZoom);
        String.format("  \u53ef\u8996\u7bc4\u570d: %.4f\u00b0 \u00d7 %.4f\u00b0 (\u9ad8\u00d7\u5bec)", boundsWidth, boundsHeight);
        String.format("  \u9577\u5bec\u6bd4: %.2f \u2192 Grid \u6a21\u5f0f: %s", aspect, gridModeName);
        String.format("  Cell Size: %.4f\u00b0 (~%.0f \u516c\u5c3a)", cellSize, 111000.0 * cellSize);
        String.format("  \u9810\u671f Grid: ~%.1f \u00d7 %.1f = ~%.0f \u683c",
                boundsWidth / cellSize, boundsHeight / cellSize, (boundsWidth / cellSize) * (boundsHeight / cellSize));

        // Reuse the cached grid while bounds and zoom are unchanged
        GridCache cache = gridCache;
        LatLngBounds cachedBounds;
        ArrayList<MultiLayerGridCell> grids;
        // The cached grid is reused only when the bounds are exactly equal and the zoom differs by
        // under 0.1, e.g. cached 12.95 and current 13.02 (difference 0.07) reuse it, while any pan
        // gives new bounds and a rebuild.
        if (cache.cachedCells != null && (cachedBounds = cache.cachedBounds) != null
                && cachedBounds.equals(visibleBounds) && Math.abs(cache.cachedZoom - currentZoom) < 0.1f) {
            grids = cache.cachedCells;
        } else {
            HashSet visibleLayers = cache.getVisibleLayers();
            // With no visible layers the grid is empty and the cache is left as it was, so the
            // next call with layers on rebuilds from scratch.
            if (visibleLayers.isEmpty()) {
                grids = new ArrayList<>();
            } else {
                LatLng northEast = visibleBounds.northeast;
                // Uses the same inputs as cellSize above, since northEast is the same corner as
                // NE.
                double gridCellSize = ExceptionLogger.computeCellSize(northEast.latitude - SW.latitude,
                        northEast.longitude - SW.longitude);
                // Grid rows and columns are counted from 21N / 119E
                int minRow = (int) Math.floor((SW.latitude - 21.0) / gridCellSize);
                int maxRow = (int) Math.floor((northEast.latitude - 21.0) / gridCellSize);
                int minCol = (int) Math.floor((SW.longitude - 119.0) / gridCellSize);
                int maxCol = (int) Math.floor((northEast.longitude - 119.0) / gridCellSize);
                String.format("Grid params: cellSize=%.4f, Y=[%d,%d], X=[%d,%d]", gridCellSize, minRow, maxRow, minCol, maxCol);

                // Merge the cells of every visible layer by grid position
                HashMap<GridKey, MultiLayerGridCell> mergedCells = new HashMap<>();
                for (MarkerType type : (HashSet<MarkerType>) visibleLayers) {
                    // Layers with no registered builder are skipped, so they add nothing to the
                    // grid.
                    MarkerProvider builder = (MarkerProvider) cache.builders.get(type);
                    if (builder == null) {
                        continue;
                    }
                    ArrayList layerCells = builder.findClusters(visibleBounds, gridCellSize, minRow, maxRow, minCol, maxCol);
                    Objects.toString(type);
                    layerCells.size();
                    int layerCellCount = layerCells.size();
                    for (int i = 0; i < layerCellCount; i++) {
                        LayerGridCell cell = (LayerGridCell) layerCells.get(i);
                        int count = cell.count;
                        // Cells from different layers with the same row and column share one
                        // GridKey and fold into one MultiLayerGridCell.
                        GridKey key = new GridKey(cell.row, cell.column);
                        MultiLayerGridCell merged = mergedCells.get(key);
                        if (merged == null) {
                            // The first layer to reach a position sets the merged cell's bounds;
                            // later layers at that position only add counts and weight the center.
                            merged = new MultiLayerGridCell(cell.row, cell.column, cell.minLat, cell.maxLat,
                                    cell.minLng, cell.maxLng);
                            mergedCells.put(key, merged);
                        }
                        // Map.merge puts the count on a type's first entry and combines it through
                        // IntegerSumFunction after that, so per-type counts are kept inside the
                        // merged cell.
                        merged.layers.merge(type, count, new IntegerSumFunction());
                        // Center is the count-weighted mean of the layer centers
                        double latSum = merged.sumX = cell.centerLat * count + merged.sumX;
                        double lngSum = merged.sumY = cell.centerLng * count + merged.sumY;
                        int total = merged.count + count;
                        merged.count = total;
                        // Skipping the division at total 0 avoids NaN; a cell that has only zero
                        // counts keeps its default center.
                        if (total > 0) {
                            merged.centerX = latSum / total;
                            merged.centerY = lngSum / total;
                        }
                    }
                }
                // The merged grid is stored with the bounds and zoom it was built for, which the
                // reuse check above compares against.
                grids = new ArrayList<>(mergedCells.values());
                cache.cachedCells = grids;
                cache.cachedBounds = visibleBounds;
                cache.cachedZoom = currentZoom;
                grids.size();
            }
        }
        String.format("  \u5be6\u969b Grid: %d \u683c", grids.size());

        // Below zoom 13 the grid is always drawn; at 13 or more the checks below decide whether to
        // show single markers.
        if (!(currentZoom < GRID_CLUSTER_ZOOM)) {
            // Per-cell item limit for the current zoom
            int pixelThreshold;
            // The zoom is rounded to pick a per-cell limit, e.g. 14.6 rounds to 15 and uses
            // ZOOM_THRESHOLDS[15]; zoom 20 or more uses index 19.
            int zKey = Math.round(currentZoom);
            if (zKey < 0) pixelThreshold = Integer.MAX_VALUE;
            else if (zKey >= 20) pixelThreshold = ExceptionLogger.ZOOM_THRESHOLDS[19];
            else pixelThreshold = ExceptionLogger.ZOOM_THRESHOLDS[zKey];

            int totalAllowed = 0;
            boolean allOk = true;
            // The first cell above the limit stops the loop and keeps the grid, so totalAllowed is
            // a full sum only when allOk stays true.
            for (MultiLayerGridCell grid : grids) {
                int count = grid.totalCount();
                totalAllowed += count;
                if (count > pixelThreshold) {
                    allOk = false;
                    String.format("Grid cell (%d,%d) has %d items > threshold %d, keep grid",
                        grid.gridX, grid.gridY, count, pixelThreshold);
                    break;
                }
            }

            if (allOk) {
                if (totalAllowed > MAX_CLUSTER_MARKERS) {
                    String.format("Total markers %d > max %d, keep grid", totalAllowed, MAX_CLUSTER_MARKERS);
                } else {
                    String.format("Dissolve grid: zoom=%.1f, totalMarkers=%d", currentZoom, totalAllowed);
                    // Individual facilities inside the visible bounds are gathered per visible
                    // layer before any existing marker is removed.
                    HashMap<MarkerType, List<FacilityMarker>> temp = new HashMap<>();
                    for (MarkerType type : (HashSet<MarkerType>) gridCache.getVisibleLayers()) {
                        MarkerProvider builder = (MarkerProvider) gridCache.builders.get(type);
                        if (builder == null) {
                            continue;
                        }
                        List items = builder.findShelters(visibleBounds);
                        temp.put(type, items);
                        Objects.toString(type);
                        items.size();
                    }

                    // Grid circles are removed from the map one by one and the list is emptied, so
                    // none are left under the single markers.
                    int markerLength = gridClusterMarkers.size();
                    for (int i = 0; i < markerLength; i++) {
                        ((Marker) gridClusterMarkers.get(i)).remove();
                    }
                    gridClusterMarkers.clear();

                    // Single markers from the previous redraw go too, so markers are never
                    // duplicated across redraws.
                    clearClusterMarkers();

                    // Show every facility as its own marker
                    int totalMarkers = 0;
                    for (Map.Entry<MarkerType, List<FacilityMarker>> entry : temp.entrySet()) {
                        MarkerType ftype = entry.getKey();
                        for (FacilityMarker marker : entry.getValue()) {
                            int iconRes;
                            // The ordinal picks the icon in the same 0 to 5 order as
                            // facilityTypeName; any other ordinal falls back to a default pin with
                            // hue 270.
                            int res_id = ftype.ordinal();
                            if (res_id == 0) iconRes = DrawableIds.ic_evacuation_shelter;
                            else if (res_id == 1) iconRes = DrawableIds.ic_air_defense_shelter;
                            else if (res_id == 2) iconRes = DrawableIds.ic_police_station;
                            else if (res_id == 3) iconRes = DrawableIds.ic_fire_station;
                            else if (res_id == 4) iconRes = DrawableIds.ic_cool_point;
                            else if (res_id == 5) iconRes = DrawableIds.ic_water_dispenser;
                            else iconRes = 0;
                            BitmapDescriptor markerIcon;
                            if (iconRes != 0) {
                                Drawable drawable = getDrawable(iconRes);
                                // If the drawable cannot be loaded the standard default marker is
                                // used.
                                if (drawable == null) {
                                    markerIcon = BitmapDescriptorFactory.defaultMarker();
                                } else {
                                    // The drawable is drawn into an ARGB_8888 bitmap at its
                                    // intrinsic size, because Maps marker icons take a bitmap
                                    // descriptor.
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                            drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                    drawable.draw(new Canvas(bitmap));
                                    markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
                                }
                            } else {
                                markerIcon = BitmapDescriptorFactory.defaultMarker(270f);
                            }
                            MarkerOptions opts = new MarkerOptions();
                            opts.position(marker.getPosition());
                            opts.icon(markerIcon);
                            opts.title(marker.getName());
                            // The snippet comes from the concrete facility class, using
                            // getDescription or getSnippet as each class provides; any other class
                            // gets an empty snippet.
                            opts.snippet(marker instanceof Shelter ?
                                    ((Shelter) marker).getDescription() :
                                    (marker instanceof AirDefenseShelter ?
                                    ((AirDefenseShelter) marker).getDescription() :
                                    (marker instanceof PoliceStation ?
                                    ((PoliceStation) marker).getSnippet() :
                                    (marker instanceof FireStationItem ?
                                    ((FireStationItem) marker).getDescription() :
                                    (marker instanceof CoolPointItem ?
                                    ((CoolPointItem) marker).getDescription() :
                                    (marker instanceof WaterDispenser ?
                                    ((WaterDispenser) marker).getSnippet() : ""))))));
                            // Single markers sit at zIndex 0.5, below the grid circles at 1.0.
                            opts.zIndex(0.5f);
                            MarkerManager.Collection mc = markerClusterer;
                            Marker labeledMarker;
                            // Before the collections exist the marker goes straight onto the map;
                            // clearClusterMarkers removes both kinds because it falls back to
                            // Marker.remove.
                            if (mc != null) {
                                labeledMarker = mc.addMarker(opts);
                            } else {
                                labeledMarker = googleMap.addMarker(opts);
                            }
                            if (labeledMarker != null) {
                                // Single markers are tagged with their MarkerType type, and grid
                                // markers with their MultiLayerGridCell. The tag alone tells the
                                // two kinds apart.
                                labeledMarker.setTag(ftype);
                                clusterMarkersList.add(labeledMarker);
                                totalMarkers++;
                            }
                        }
                    }

                    String.format("Displayed %d actual markers across %d layers",
                        totalMarkers, temp.size());
                    // Returning here skips the grid drawing below.
                    return;
                }
            }
        }

        // The grid path clears the previous circles and any single markers before drawing a fresh
        // set.
        if (gridClusterManager != null) {
            gridClusterManager.clear();
        }
        gridClusterMarkers.clear();

        clearClusterMarkers();
        int y = 0;
        for (MultiLayerGridCell grid_cell : grids) {
            LatLng grid_center = new LatLng(grid_cell.centerX, grid_cell.centerY);
            int count = grid_cell.totalCount();

            if (y < 3) {
                String.format("  Grid[%d] (%d,%d): \u4e2d\u5fc3(%.4f, %.4f) \u7bc4\u570d[%.4f-%.4f, %.4f-%.4f] \u6578\u91cf=%d",
                    y, grid_cell.gridX, grid_cell.gridY,
                    grid_cell.centerX, grid_cell.centerY,
                    grid_cell.minX, grid_cell.maxX, grid_cell.minY, grid_cell.maxY,
                    count);
            }

            // Color by item count
            int circleColor;
            // Three bands: under 100, 100 to 499, and 500 or more; e.g. 99 gets the first color
            // and 100 the second.
            if (count < 100) {
                circleColor = Color.parseColor("#4285F4");
            } else if (count < 500) {
                circleColor = Color.parseColor("#FBBC04");
            } else {
                circleColor = Color.parseColor("#EA4335");
            }

            // Circle diameter of 48dp
            int size = (int) (getResources().getDisplayMetrics().density * 48);
            Bitmap circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circleBitmap);

            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setColor(circleColor);
            // The 2 px inset leaves room for the 4 px white stroke, which is centered on the
            // circle edge and extends 2 px outward.
            float radius = size / 2f - 2;
            canvas.drawCircle(size / 2f, size / 2f, radius, circlePaint);

            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(4);
            canvas.drawCircle(size / 2f, size / 2f, radius, borderPaint);

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(size * 0.35f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);

            String countText;
            // Labels: 12345 gives "12K+" by integer division, 1500 gives "1.5K", and 999 stays
            // "999".
            if (count >= 10000) {
                countText = (count / 1000) + "K+";
            } else if (count >= 1000) {
                countText = String.format(Locale.US, "%.1fK", count / 1000.0);
            } else {
                countText = String.valueOf(count);
            }

            // Center the text vertically
            float textY = size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(countText, size / 2f, textY, textPaint);

            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(circleBitmap);

            MarkerOptions options = new MarkerOptions();
            options.position(grid_center);
            options.icon(icon);
            options.zIndex(1.0f);

            MarkerManager.Collection manager = gridClusterManager;
            // Adding through gridClusterManager sends taps on grid circles to that collection's
            // click listener.
            Marker grid_marker = manager.addMarker(options);

            if (grid_marker != null) {
                // The tag carries the merged cell, with its per-layer counts and bounds, to
                // whatever handles the marker later.
                grid_marker.setTag(grid_cell);
                gridClusterMarkers.add(grid_marker);
            }

            y++;
        }

        // Sums the counts of all drawn cells using IntExtractor(0).
        int totalCount = grids.stream().mapToInt(new IntExtractor(0)).sum();
        String.format("  \u986f\u793a %d \u500b Grid Cluster \u6a19\u8a18\uff08\u7e3d\u8a08 %d \u500b\u9805\u76ee\uff09",
                gridClusterMarkers.size(), totalCount);
    }

    /**
     * Removes every single facility marker and empties the list, whichever way each marker was
     * added.
     */
    public final void clearClusterMarkers() {
        int size = clusterMarkersList.size();
        for (int i = 0; i < size; i++) {
            Marker marker = (Marker) clusterMarkersList.get(i);
            MarkerManager.Collection mc = markerClusterer;
            if (mc != null) {
                // Collection.remove drops the marker from the collection, the shared map and the
                // map itself.
                if (mc.remove(marker)) {
                    continue;
                }
            }
            // Reached when there is no collection or the collection did not hold this marker, e.g.
            // one added straight to the map before the collections existed.
            marker.remove();
        }
        // The list is emptied only after every marker has been removed.
        clusterMarkersList.clear();
    }

    public final void setAirDefenseShelterVisible(boolean enable) {
        // Turning the layer off, or turning it on once its data is loaded, only needs a visibility
        // change and a redraw.
        if (!enable || airDefenseLoaded) {
            gridCache.setLayerVisible(MarkerType.AIR_DEFENSE_SHELTER, enable);
            refreshOverlays();
            return;
        }
        // While a load is in progress further taps return here, so at most one load task is
        // started.
        if (airDefenseLoadStarted) return;
        airDefenseLoadStarted = true;

        AirDefenseShelterLoader loaderForTask = this.airDefenseShelterLoader;

        // Starts the load on the primary executor, passing the loader captured above to the task;
        // this method does not itself mark the layer visible on this path.
        AppUtil.runOnPrimaryExecutor(new ThreadTask(this, 27, loaderForTask), "DisasterPreventionMapActivity.prepareAirDefenseDb");
    }

    public final void setCoolPointVisible(boolean enable) {
        gridCache.setLayerVisible(MarkerType.COOL_POINT, enable);
        refreshOverlays();
        if (enable) {
            Toast.makeText(this, getString(StringResourceIds.cool_points_loaded, coolPointCount), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Active buttons are opaque with a 4 px green stroke and inactive ones half transparent with a
     * 2 px gray stroke.
     */
    public final void updateToggleButton(MaterialButton button, boolean enabled) {
        if (enabled) {
            button.setAlpha(1.0f);
            button.setStrokeWidth(4);
            button.setStrokeColor(getColorStateList(android.R.color.holo_green_dark));
        } else {
            button.setAlpha(0.5f);
            button.setStrokeWidth(2);
            button.setStrokeColor(getColorStateList(android.R.color.darker_gray));
        }
    }

    @Override
    public final String getScreenName() {
        return "disaster_map";
    }

    public MaterialButton evacuationShelterToggle;
    public MaterialButton airDefenseShelterToggle;
    public MaterialButton policeStationToggle;
    public MaterialButton fireStationToggle;
    public MaterialButton coolPointToggle;
    public MaterialButton waterDispenserToggle;

    @Override
    public final void onMapReady(GoogleMap map) {
        this.googleMap = map;
        // Map type 1 is the normal road map in the Maps API.
        googleMap.setMapType(1);

        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);

        googleMap.setInfoWindowAdapter(new FacilityInfoWindowAdapter(this));

        // Center on Taiwan
        LatLng twCenter = new LatLng(23.9739, 120.9820);
        // Starts at zoom 7.5 over the center point so the whole island is in view.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(twCenter, 7.5f));

        // The first block creates the shared MarkerManager that every later layer and collection
        // uses, so it must run first; the camera-idle listener is set only here.
        if (googleMap != null) {
            this.markerCollection = new MarkerManager(googleMap); fireStationLayer = new ClusterManager(this, googleMap, markerCollection); fireStationLayerController = new LayerController(this, googleMap, fireStationLayer, 3); fireStationLayer.setRenderer(fireStationLayerController); fireStationLayerController.zoom = googleMap.getCameraPosition().zoom;
            googleMap.setOnCameraIdleListener(new MapCallback(2, this));
        }

        if (googleMap != null) {
            policeStationLayer = new ClusterManager(this, googleMap, markerCollection); policeStationLayerController = new LayerController(this, googleMap, policeStationLayer, 2); policeStationLayer.setRenderer(policeStationLayerController); policeStationLayerController.zoom = googleMap.getCameraPosition().zoom;
        }

        if (googleMap != null) {
            airDefenseShelterLayer = new ClusterManager(this, googleMap, markerCollection); airDefenseShelterLayerController = new LayerController(this, googleMap, airDefenseShelterLayer, 1); airDefenseShelterLayer.setRenderer(airDefenseShelterLayerController); airDefenseShelterLayerController.zoom = googleMap.getCameraPosition().zoom;
        }

        if (googleMap != null) {
            // The evacuation and cooling renderers also get a default marker with their own hue
            // (180 and 210); their zoom is set to 0 and then to the current camera zoom.
            evacuationShelterLayer = new ClusterManager(this, googleMap, markerCollection); evacuationShelterLayerController = new LayerController((Context) this, googleMap, evacuationShelterLayer, 0); evacuationShelterLayerController.zoom = 0f; evacuationShelterLayerController.defaultIcon = BitmapDescriptorFactory.defaultMarker(180f); evacuationShelterLayer.setRenderer(evacuationShelterLayerController); evacuationShelterLayerController.zoom = googleMap.getCameraPosition().zoom;
        }

        if (googleMap != null) {
            coolPointLayer = new ClusterManager(this, googleMap, markerCollection); coolPointLayerController = new LayerController((Context) this, googleMap, coolPointLayer, 4); coolPointLayerController.zoom = 0f; coolPointLayerController.defaultIcon = BitmapDescriptorFactory.defaultMarker(210f); coolPointLayer.setRenderer(coolPointLayerController); coolPointLayerController.zoom = googleMap.getCameraPosition().zoom;
        }

        // Both collections are created only when the map, all five layers and the MarkerManager
        // exist; otherwise markerClusterer and gridClusterManager stay null.
        if (googleMap != null &&
                fireStationLayer != null &&
                policeStationLayer != null &&
                airDefenseShelterLayer != null &&
                evacuationShelterLayer != null &&
                coolPointLayer != null &&
                markerCollection != null) {
            this.gridClusterManager = markerCollection.newCollection(); gridClusterManager.setOnMarkerClickListener(new LocationResultHandler(this));

            this.markerClusterer = markerCollection.newCollection(); markerClusterer.setOnMarkerClickListener(new ScreenCaptureHelper(22));
        }

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        // Runs after the map is assigned, because requestLocationPermission does nothing while
        // googleMap is null.
        requestLocationPermission();

        // Facility data is loaded off the main thread once the map and its layers are in place.
        AppUtil.runOnPrimaryExecutor(new FacilityLoadTask(this, 1), "DisasterPreventionMapActivity.loadAllFacilityDataAsync");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order matters: the view is inflated first, then loaders and the grid are built, and
        // the map is requested last so gridCache exists before onMapReady can redraw.
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_disaster_prevention_map);

        new AdBannerLoader(this).loadAd("YOUR_AD_UNIT_ID", AdUnitIds.DEFAULT_BANNER);

        EventHandle bannerConfig = EventHandle.of("YOUR_BANNER_AD_UNIT_ID");
        bannerConfig.enabled = true;
        bannerConfig.register(this);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(StringResourceIds.disaster_prevention_map_title);
            }
        }

        // The listener indices 0 to 5 follow the same order as the MarkerType ordinals used in
        // refreshOverlays.
        evacuationShelterToggle = findViewById(ViewIds.toggle_evacuation_shelters); evacuationShelterToggle.setOnClickListener(new ToggleClickListener(this, 0));
        // Every toggle other than the evacuation one is explicitly enabled, and each listener gets
        // the index of its type.
        airDefenseShelterToggle = findViewById(ViewIds.toggle_air_defense_shelters); airDefenseShelterToggle.setEnabled(true); airDefenseShelterToggle.setOnClickListener(new ToggleClickListener(this, 1));
        policeStationToggle = findViewById(ViewIds.toggle_police_stations); policeStationToggle.setEnabled(true); policeStationToggle.setOnClickListener(new ToggleClickListener(this, 2));
        fireStationToggle = findViewById(ViewIds.toggle_fire_stations); fireStationToggle.setEnabled(true); fireStationToggle.setOnClickListener(new ToggleClickListener(this, 3));
        coolPointToggle = findViewById(ViewIds.toggle_cool_points); coolPointToggle.setEnabled(true); coolPointToggle.setOnClickListener(new ToggleClickListener(this, 4));
        waterDispenserToggle = findViewById(ViewIds.toggle_water_dispensers); waterDispenserToggle.setEnabled(true); waterDispenserToggle.setOnClickListener(new ToggleClickListener(this, 5));

        // Only the evacuation toggle starts highlighted; the rest start in the dimmed style.
        updateToggleButton(evacuationShelterToggle, true);
        updateToggleButton(airDefenseShelterToggle, false);
        updateToggleButton(policeStationToggle, false);
        updateToggleButton(fireStationToggle, false);
        updateToggleButton(coolPointToggle, false);
        updateToggleButton(waterDispenserToggle, false);

        int regionCode = ConfigKeys.CODE;
        // The location client is ready before the map arrives, since requestLocationPermission
        // reads from it.
        this.taskRunner = LocationServices.getFusedLocationProviderClient(this);

        // The evacuation loader keeps the application context, and the Room instance below is
        // opened with that context.
        this.shelterLoader = new ActionModeCallback();
        this.shelterLoader.context = this.getApplicationContext();

        try {
            if (false) {
                throw (IOException) null;
            }
            // Each loader gets the DAO from its own Room database singleton, and a database error
            // shows a toast instead of stopping the screen.
            ShelterRoomDb shelterRoomDb = ShelterRoomDb.getInstance((Context) this.shelterLoader.context);
            this.shelterLoader.dao = shelterRoomDb.getShelterDao();
        } catch (IOException e) {
            Toast.makeText(this, StringResourceIds.database_error, Toast.LENGTH_SHORT).show();
        }

        this.airDefenseShelterLoader = new AirDefenseShelterLoader(this);
        try {
            if (false) {
                throw (IOException) null;
            }
            AirDefenseShelterRoomDb roomDb = AirDefenseShelterRoomDb.getInstance((Context) this.airDefenseShelterLoader.context);
            this.airDefenseShelterLoader.dao = roomDb.getAirDefenseShelterDao();
        } catch (IOException e) {
            Toast.makeText(this, StringResourceIds.database_error, Toast.LENGTH_SHORT).show();
        }

        this.policeStationLoader = new LoadOptions(this);
        try {
            if (false) {
                throw (IOException) null;
            }
            PoliceStationRoomDb roomDb = PoliceStationRoomDb.getInstance((Context) this.policeStationLoader.context);
            this.policeStationLoader.dao = roomDb.getPoliceStationDao();
        } catch (IOException e) {
            Toast.makeText(this, StringResourceIds.database_error, Toast.LENGTH_SHORT).show();
        }

        // Fire stations and cooling points share the EewDataManager type, created with 8 and 5; it
        // keeps the context in primary and the DAO in secondary.
        this.fireStationLoader = new EewDataManager(this, 8);
        try {
            if (false) {
                throw (IOException) null;
            }
            FireStationRoomDb roomDb = FireStationRoomDb.getInstance((Context) this.fireStationLoader.primary);
            this.fireStationLoader.secondary = roomDb.getFireStationDao();
        } catch (IOException e) {
            Toast.makeText(this, StringResourceIds.database_error, Toast.LENGTH_SHORT).show();
        }

        this.coolPointLoader = new EewDataManager(this, 5);
        try {
            if (false) {
                throw (IOException) null;
            }
            CoolPointRoomDb roomDb = CoolPointRoomDb.getInstance((Context) this.coolPointLoader.primary);
            this.coolPointLoader.secondary = roomDb.getCoolPointDao();
        } catch (IOException e) {
            Toast.makeText(this, StringResourceIds.database_error, Toast.LENGTH_SHORT).show();
        }

        this.waterDispenserLoader = new WaterDispenserLoader(this);
        try {
            if (false) {
                throw (IOException) null;
            }
            WaterDispenserRoomDb roomDb = WaterDispenserRoomDb.getInstance((Context) this.waterDispenserLoader.context);
            this.waterDispenserLoader.dao = roomDb.getWaterDispenserDao();
        } catch (IOException e) {
            Toast.makeText(this, StringResourceIds.database_error, Toast.LENGTH_SHORT).show();
        }

        // Six entries, one per MarkerType value, each pointing at its loader.
        this.layerRegistry = new HashMap<>();
        this.layerRegistry.put(MarkerType.EVACUATION_SHELTER, this.shelterLoader);
        this.layerRegistry.put(MarkerType.AIR_DEFENSE_SHELTER, this.airDefenseShelterLoader);
        this.layerRegistry.put(MarkerType.POLICE_STATION, this.policeStationLoader);
        this.layerRegistry.put(MarkerType.FIRE_STATION, this.fireStationLoader);
        this.layerRegistry.put(MarkerType.COOL_POINT, this.coolPointLoader);
        this.layerRegistry.put(MarkerType.WATER_DISPENSER, this.waterDispenserLoader);
        new ArrayList<>(this.layerRegistry.keySet()).size();

        // Air-defense shelters use ShelterMarkerProvider while the other five types go through
        // ProviderAdapter; refreshOverlays looks these builders up by MarkerType.
        this.gridCache = new GridCache();
        this.gridCache.addBuilder(new ShelterMarkerProvider(airDefenseShelterLoader));
        this.gridCache.addBuilder(new ProviderAdapter(shelterLoader));
        this.gridCache.addBuilder(new ProviderAdapter(policeStationLoader));
        this.gridCache.addBuilder(new ProviderAdapter(fireStationLoader));
        this.gridCache.addBuilder(new ProviderAdapter(coolPointLoader));
        this.gridCache.addBuilder(new ProviderAdapter(waterDispenserLoader));

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(ViewIds.map);
        // Without the fragment no map is requested, so onMapReady and every redraw never run.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public final void onDestroy() {
        // Each loader's DAO reference is set to null before the base class tears the activity
        // down.
        ActionModeCallback shelterLoader = this.shelterLoader;
        if (shelterLoader != null) {
            shelterLoader.dao = null;
        }
        AirDefenseShelterLoader airDefenseShelterLoader = this.airDefenseShelterLoader;
        if (airDefenseShelterLoader != null) {
            airDefenseShelterLoader.dao = null;
        }
        LoadOptions policeStationLoader = this.policeStationLoader;
        if (policeStationLoader != null) {
            policeStationLoader.dao = null;
        }
        EewDataManager fireStationLoader = this.fireStationLoader;
        if (fireStationLoader != null) {
            fireStationLoader.secondary = null;
        }
        EewDataManager coolPointLoader = this.coolPointLoader;
        if (coolPointLoader != null) {
            coolPointLoader.secondary = null;
        }
        WaterDispenserLoader waterDispenserLoader = this.waterDispenserLoader;
        if (waterDispenserLoader != null) {
            waterDispenserLoader.dao = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow logs a back press tagged "toolbar", navigates back and consumes
        // the event.
        if (item.getItemId() == android.R.id.home) {
            logBackPressed("toolbar");
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the user's location when fine or coarse permission is held, and asks for both
     * permissions once per instance when neither is.
     */
    public final void requestLocationPermission() {
        // With no map yet nothing happens; onMapReady calls this again once the map exists.
        if (googleMap != null) {
            int locPermState = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            boolean shouldShowRationale = false;
            // The request is made only when both fine and coarse are denied; holding either one is
            // enough for the location branch.
            if (locPermState != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Ask only once per activity instance
                if (!locationPermissionRequested) {
                    locationPermissionRequested = true;
                    try {
                        // Any exception or error from the rationale check is ignored and leaves
                        // the flag false.
                        shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
                    } catch (Exception | Error e) {}
                    locationRationaleShown = shouldShowRationale;
                    // Request code 1001 is the value onRequestPermissionsResult checks for.
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                    // Returning here skips the location branch until the result callback calls
                    // this method again.
                    return;
                }
            } else {
                // Safe to enable only here, because this branch requires fine or coarse
                // permission.
                googleMap.setMyLocationEnabled(true);

                if (googleMap != null
                        && (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    FusedLocationProviderClient task = taskRunner;
                    // The last known location (method key 2414 of the location API).
                    Task pendingTask = task.getLastLocation();
                    LocationResultHandler call = new LocationResultHandler(this);

                    // Success and failure listeners both run on the main thread. Registered with
                    // this activity, each one is removed when the activity stops.
                    pendingTask.addOnSuccessListener(this, call);

                    // Failures get their own LocationResultHandler instance, built the same way as
                    // the success handler.
                    LocationResultHandler failureCall = new LocationResultHandler(this);
                    pendingTask.addOnFailureListener(this, failureCall);
                    return;
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for the request made in requestLocationPermission are handled; other codes
        // are left to the base class.
        if (requestCode == 1001) {
            boolean isGranted = false;
            // isGranted is true if any requested permission was granted, fine or coarse.
            for (int state : grantResults) {
                if (state == PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                }
            }
            // Analytics runs only for a non-empty result and when
            // ViewModelSupport.isFeatureEnabled approves the permission, the saved rationale flag
            // and the outcome.
            if (grantResults.length > 0 && ViewModelSupport.isFeatureEnabled(this, android.Manifest.permission.ACCESS_FINE_LOCATION, locationRationaleShown, isGranted)) {
                Analytics.logButtonPressToggle("perm_location", "disaster_map", isGranted);
            }
            // grantResults[0] answers ACCESS_FINE_LOCATION, the first entry of the request array;
            // when it is granted, the location setup runs again with permission in place.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
            } else {
                Toast.makeText(this, StringResourceIds.location_permission_required, Toast.LENGTH_LONG).show();
            }
        }
    }
}
