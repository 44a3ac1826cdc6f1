/*
 * Drives the Google Map on the earthquake early-warning screen. It draws an epicentre cross, the
 * user's pin with an arrowed line and a distance label to the epicentre, P- and S-wave circles,
 * and intensity markers estimated per county or per township from the event's magnitude, depth and
 * distance. Township estimates, county maxima, county polygons and label positions are cached in
 * fields between calls; clearMap drops the drawn objects and the per-event caches, while
 * refreshMarkers redraws from currentEvent. showEpicenter must run first, because it sets
 * currentEvent, epicenter and the wave radii that updatePWaveCircle draws. computeShakingArea
 * precomputes each area's distance from the epicentre in townIntensityBucket and starts batched
 * polygon drawing on shakingAreaState.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

public final class EewMapController {

    // 台灣範圍（相機對準用）
    public static final LatLng NORTH_EAST_BOUNDS = new LatLng(26.642940877042832, 122.4262822419405);
    /**
     * These two corners make the LatLngBounds that moveCameraToTaiwan fits. Their centre is the
     * fallback camera target at zoom 7.5.
     */
    public static final LatLng SOUTH_WEST_BOUNDS = new LatLng(21.731253211994797, 119.6117601916194);

    // 部分縣市的標記座標（覆蓋多邊形資料的中心點）
    public static final Map CITY_CENTERS;

    /**
     * Null until a map is assigned. Most drawing methods return early while it is null, but
     * showClusteredMarkers and showAllTownScaleNormal read it without a check and rely on
     * showAllTownScale having checked it.
     */
    public GoogleMap map;
    public Marker userMarker;               // 用戶位置 Marker
    /**
     * Queued on delayHandler 60 ms after startDelayedRefresh. cancelPendingTask removes it and
     * nulls it.
     */
    public ShakingAreaTask pendingTask;       // 延遲刷新任務
    /**
     * Its threshold holds the zoom the clusters were last built at. It is created lazily with -1,
     * and clearMap resets it to -1.
     */
    public EarthquakeIntensityTable clusterZoomState;  // 聚合用的 zoom 狀態
    /**
     * Holds the TownIntensityData list for one event. It is reused only while currentEvent wraps
     * the very same CWAEEW object (a reference comparison), and clearMap drops it.
     */
    public ArrayList cachedTownInfos;        // 鄉鎮震度資料快取
    /**
     * Holds the black polyline, the white arrowed polyline and the distance label marker, so that
     * the next showEpicenter can remove all three before drawing new ones.
     */
    public TownPreferences markerSet;     // 震央到用戶的線段與距離標籤
    public MapView mapView;                  // MapView 參考（用於動態 padding）
    /**
     * Maps a city name to the highest township intensity in that city. It is reused under the same
     * object-identity check as cachedTownInfos.
     */
    public HashMap townIntensityCache;       // 縣市震度資料快取（每縣市取最大值）
    public Circle circleOverlay;          // P 波 Circle
    /**
     * Built once, lazily, by getCityLatLng and never rebuilt here. clearMap keeps it.
     */
    public HashMap townLatLngCache;          // 縣市標記座標快取
    /**
     * Built once, lazily, by getTownIdForCity from loadTownList. If that load fails, the table
     * stays empty for the life of the controller.
     */
    public HashMap townNameCache;            // 縣市名到行政區號的反查表
    /**
     * While this is null, computeShakingArea and resetState do nothing.
     */
    public TownPolygonOverlay shakingAreaState;
    public ShakingAreaTask shakingAreaTask;   // 動畫 Runnable
    /**
     * The area list computeShakingArea uses when displayMode is not 1.
     */
    public ArrayList townPolygons;           // 鄉鎮多邊形列表
    public ArrayList townListCache;          // 縣市多邊形列表快取
    public Circle circleOverlay2;         // S 波 Circle
    public LatLng epicenter;                 // 震央座標
    public Marker epicenterMarker;          // 震央 Marker
    /**
     * Set by showEpicenter. The caches compare its getOriginalData() by reference with the event
     * they are asked about.
     */
    public EEWProcessedData currentEvent;
    /** The screen's map presenter (the coordinator's reportPresenter), set once the map is ready. */
    public Listener2 eventListener;
    /**
     * Runs the marker drop animation, and its callbacks are where stopAnimation removes
     * shakingAreaTask.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 動畫相關
    public boolean animating = false;
    public final HashMap animatedMarkers = new HashMap<>();  // 行政區號 -> 動畫項目（cluster 內的鄉鎮共用同一個）
    /**
     * Holds markers whose drop animation has already been posted. It is emptied together with the
     * map.
     */
    public final HashSet animatedMarkerSet = new HashSet<>();
    /**
     * A separate main-looper handler that carries only the delayed refresh, so that
     * cancelPendingTask can remove that task alone.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Reset to 0 whenever the delayed task is scheduled or cancelled.
     */
    public int pendingCount = 0;
    public boolean stopped = false;          // 時間跑完後變 true，停止畫波圈
    /**
     * When this and sWaveDistance are both positive, showEpicenter uses them as the radii instead
     * of estimating them from elapsed time.
     */
    public double pWaveDistance = 0.0;       // P 波距離 (m)，由 Activity 推送
    public double sWaveDistance = 0.0;       // S 波距離 (m)，由 Activity 推送
    /**
     * Caches each area's distance from the epicentre. computeShakingArea reuses it while the
     * epicentre coordinates and the CITY/TOWN mode stay the same.
     */
    public final TimedValueTracker townIntensityBucket = new TimedValueTracker();
    public double pWaveRadius = 0.0;         // P 波半徑 (m)
    public double sWaveRadius = 0.0;         // S 波半徑 (m)
    /**
     * Set in the constructor from the stored preference. refreshMarkers, calculateTownIntensity
     * and computeShakingArea branch on it.
     */
    public int displayMode = 2;              // 1 = 縣市震度，2 = 鄉鎮震度
    /**
     * Any value other than 2 makes showAllTownScale draw one marker per township.
     */
    public int townDisplayMode = 2;          // 2 = 聚合顯示
    public boolean showEpicenterMarker = true;
    public boolean showTownMarkers = true;
    public final ArrayList markers = new ArrayList<>();   // 震度 marker 陣列
    /**
     * Set to the zoom used by the last clustered draw; clearMap resets it to -1.
     */
    public float lastZoom = -1.0F;           // 上次繪製聚合時的 zoom level
    /**
     * Holds the fixed county centres. They are used for county markers and are written into the
     * county polygon centres by loadTownList.
     */
    public final CityCenterList townInfoList;
    public boolean initialized;
    public final ArrayList clusterBuffer;
    public final Context context;

    static {
        // Fixed label points that getCityLatLng lays over the polygon-derived points. The map is
        // wrapped unmodifiable, so nothing can change it after the class loads.
        HashMap map = new HashMap<>();
        map.put("基隆市", new LatLng(25.126997, 121.738297));
        map.put("臺北市", new LatLng(25.065, 121.55));
        map.put("新北市", new LatLng(24.910262, 121.540577));
        map.put("高雄市", new LatLng(22.747688, 120.305133));
        map.put("屏東縣", new LatLng(22.465159, 120.625588));
        map.put("臺東縣", new LatLng(22.89991, 121.087828));
        map.put("花蓮縣", new LatLng(23.726632, 121.431682));
        CITY_CENTERS = Collections.unmodifiableMap(map);
    }

    /**
     * Fills 22 county centres and then picks the display mode. The stored preference must be
     * exactly "CITY" to select county mode 1; any other value, null included, gives township mode
     * 2.
     */
    public EewMapController(EEWActivity activity) {
        CityCenterList townArr = new CityCenterList();
        townArr.add(new CityCenter("臺北市", 25.037525, 121.563782));
        townArr.add(new CityCenter("新北市", 24.9864195, 121.6447596));
        townArr.add(new CityCenter("宜蘭縣", 24.730918, 121.763222));
        townArr.add(new CityCenter("桃園市", 24.993416, 121.301025));
        townArr.add(new CityCenter("新竹市", 24.806942, 120.9691027));
        townArr.add(new CityCenter("新竹縣", 24.826921, 121.012895));
        townArr.add(new CityCenter("苗栗縣", 24.564906, 120.820742));
        townArr.add(new CityCenter("彰化縣", 24.0755032, 120.5441141));
        townArr.add(new CityCenter("臺中市", 24.161679, 120.646953));
        townArr.add(new CityCenter("南投縣", 23.9024051, 120.6906086));
        townArr.add(new CityCenter("雲林縣", 23.699157, 120.526328));
        townArr.add(new CityCenter("嘉義市", 23.481315, 120.453599));
        townArr.add(new CityCenter("嘉義縣", 23.4588799, 120.2932757));
        townArr.add(new CityCenter("臺南市", 23.311183, 120.314841));
        townArr.add(new CityCenter("高雄市", 22.620431, 120.31201617));
        townArr.add(new CityCenter("屏東縣", 22.683283, 120.487943));
        townArr.add(new CityCenter("臺東縣", 22.7564239, 121.1328625));
        townArr.add(new CityCenter("花蓮縣", 23.9839385, 121.6071475));
        townArr.add(new CityCenter("澎湖縣", 23.5701885, 119.5661441));
        townArr.add(new CityCenter("基隆市", 25.12972, 121.7421555));
        townArr.add(new CityCenter("連江縣", 26.158014, 119.9519285));
        townArr.add(new CityCenter("金門縣", 24.4621155, 118.344623));
        townInfoList = townArr;
        initialized = false;
        clusterBuffer = new ArrayList<>();
        // The activity serves as the Context for the database manager, icon rendering, display
        // metrics and location lookup.
        this.context = activity;

        EewPreferenceManager.getInstance();
        // The early return only skips the assignment below, because nothing else follows in the
        // constructor.
        if ("CITY".equals(EewPreferenceManager.getIntensityDisplayMode())) {
            this.displayMode = 1;
            return;
        }
        this.displayMode = 2;
    }

    // The epicentre cross icon, built once for the process (density of the first build).
    public static BitmapDescriptor epicenterIcon;

    /** 依震度套用對應的底圖樣式 */
    public static void applyIntensityIcon(IconBadgeRenderer renderer, float intensity) {
        // Uses half-open ranges: [n, n+1) maps to scales 0 through 4, levels 5 and 6 split at .5
        // into lower and upper, and 7 and above share one style. For example, 4.99 gives scale 04,
        // 5.49 gives 05_lower and 5.5 gives 05_upper. Negative values and NaN match no branch, so
        // no style is applied for them.
        if (intensity >= 0.0f && intensity < 1.0f) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_00);
            return;
        }
        if (intensity >= 1.0f && intensity < 2.0f) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_01);
            return;
        }
        if (intensity >= 2.0f && intensity < 3.0f) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_02);
            return;
        }
        if (intensity >= 3.0f && intensity < 4.0f) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_03);
            return;
        }
        if (intensity >= 4.0f && intensity < 5.0f) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_04);
            return;
        }
        if (intensity >= 5.0f && intensity < 5.5) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_lower);
            return;
        }
        if (intensity >= 5.5 && intensity < 6.0f) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_upper);
            return;
        }
        if (intensity >= 6.0f && intensity < 6.5) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_06_lower);
            return;
        }
        if (intensity >= 6.5 && intensity < 7.0f) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_06_upper);
            return;
        }
        if (intensity >= 7.0f) {
            renderer.applyStyle(MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_07);
        }
    }

    /**
     * Removes every drawn object and the per-event intensity caches. It keeps currentEvent,
     * epicenter, the wave radii and the polygon, name and label caches, so a later refreshMarkers
     * or showEpicenter can redraw the same event.
     */
    public final void clearMap() {
        if (map == null) return;
        TownPolygonOverlay overlay = shakingAreaState;
        if (overlay != null) {
            HashMap polygons = overlay.polygonsByTown;
            polygons.size();
            // The overlay is switched off and its pending work dropped before map.clear. Leaving
            // enabled false also lets the next computeShakingArea start polygon drawing again.
            if (overlay.enabled) {
                overlay.enabled = false;
                overlay.clearPending();
                overlay.removeAll();
                polygons.size();
            }
        }

        // map.clear removes every overlay from the GoogleMap. The fields below are nulled so that
        // updatePWaveCircle and showEpicenter create new objects instead of updating removed ones.
        map.clear();

        markers.clear();

        animatedMarkers.clear();
        animatedMarkerSet.clear();

        circleOverlay = null;
        circleOverlay2 = null;
        epicenterMarker = null;
        userMarker = null;
        markerSet = null;

        // Stops a queued delayed refresh from running against the cleared map.
        cancelPendingTask();

        // Dropping both intensity caches forces the next draw to recompute them, even for the same
        // event object.
        cachedTownInfos = null;
        townIntensityCache = null;
        EarthquakeIntensityTable zoomState = clusterZoomState;
        if (zoomState != null) {
            // A threshold and lastZoom of -1 record that no clustering has been done since the
            // clear.
            zoomState.threshold = -1.0F;
        }
        lastZoom = -1.0F;
    }

    /**
     * Schedules a single ShakingAreaTask 60 ms ahead, replacing any queued one. Rapid repeated
     * calls therefore leave only the last schedule.
     */
    public final void startDelayedRefresh() {
        // 波圈還沒建立就不需要延遲刷新
        if (circleOverlay == null && circleOverlay2 == null) {
            return;
        }

        cancelPendingTask();
        pendingCount = 0;
        pendingTask = new ShakingAreaTask(this, 1);
        delayHandler.postDelayed(pendingTask, 60L);
    }

    /**
     * Does the same teardown as clearMap but keeps the intensity caches and any queued task. It
     * then redraws from currentEvent: first the epicentre, which also restores the wave circles
     * unless stopped is set, then the intensity markers.
     */
    public final void refreshMarkers() {
        if (map == null) return;
        TownPolygonOverlay overlay = shakingAreaState;
        if (overlay != null) {
            HashMap polygons = overlay.polygonsByTown;
            polygons.size();
            if (overlay.enabled) {
                overlay.enabled = false;
                overlay.clearPending();
                overlay.removeAll();
                polygons.size();
            }
        }

        map.clear();

        markers.clear();

        animatedMarkers.clear();
        animatedMarkerSet.clear();
        circleOverlay = null;
        circleOverlay2 = null;
        epicenterMarker = null;
        userMarker = null;
        markerSet = null;

        if (currentEvent != null) {
            showEpicenter(currentEvent);
        }

        // County mode skips the township path entirely, because showAllCityScale reads
        // currentEvent itself.
        if (displayMode == 1) {
            showAllCityScale();
            return;
        }
        if (currentEvent != null && currentEvent.getOriginalData() != null) {
            showAllTownScale(currentEvent.getOriginalData());
        }
    }

    /**
     * Both circles are nulled after removal so that the next updatePWaveCircle adds new ones.
     */
    public final void removeCircles() {
        if (circleOverlay != null) {
            circleOverlay.remove();
            circleOverlay = null;
        }
        if (circleOverlay2 != null) {
            circleOverlay2.remove();
            circleOverlay2 = null;
        }
    }

    /** 各縣市取轄下鄉鎮的最大震度 */
    public final Map getTownIntensityMap(CWAEEW eew) {
        // The cached map is returned only when currentEvent wraps this exact CWAEEW instance.
        // Otherwise the township estimates are folded into per-city maxima and the result always
        // replaces the cache, even when currentEvent refers to another event.
        if (townIntensityCache != null
                && currentEvent != null
                && currentEvent.getOriginalData() == eew) {
            return townIntensityCache;
        }
        List townIntensities = computeTownIntensities(eew);
        if (townIntensities != null && !townIntensities.isEmpty()) {
            HashMap cityMax = new HashMap<>();
            int count = townIntensities.size();
            for (int i = 0; i < count; i++) {
                TownIntensityData data = (TownIntensityData) townIntensities.get(i);
                if (data == null) continue;
                float intensity = data.intensity;
                TownInfo town = data.town;
                String cityName = town.cityName;
                if (cityName == null) continue;
                Float current = (Float) cityMax.get(cityName);
                // The first town of a city seeds the value, and later towns replace it only when
                // strictly higher. For example, towns at 3.2, 4.1 and 4.1 give 4.1. A NaN never
                // replaces an existing value, because the comparison is false.
                if (current != null && !(intensity > current)) continue;
                cityMax.put(town.cityName, intensity);
            }
            townIntensityCache = cityMax;
            cityMax.size();
            return townIntensityCache;
        }
        // A null or empty township list returns null and leaves the previous cache in place.
        return null;
    }

    /** 相機對準台灣；MapView 尚未量好尺寸時改用中心點加固定 zoom */
    public final void moveCameraToTaiwan() {
        // Fits the Taiwan bounds with padding equal to the smaller of 80 px and a quarter of the
        // view's shorter side. For example, a 240×600 view gives min(80, 60) = 60. Without a
        // MapView reference the full 80 px is used.
        if (map == null) return;
        LatLng southWest = SOUTH_WEST_BOUNDS;
        LatLng northEast = NORTH_EAST_BOUNDS;
        LatLngBounds bounds = new LatLngBounds(southWest, northEast);
        Objects.toString(northEast);
        Objects.toString(southWest);
        View view = mapView;
        int padding = 80;
        if (view != null) {
            int width = view.getWidth();
            int height = mapView.getHeight();
            // A MapView that exists but has zero width or height gives -1. That selects the
            // centre-and-zoom update, because newLatLngBounds with padding needs a laid-out view.
            padding = width > 0 && height > 0 ? Math.min(80, Math.min(width, height) / 4) : -1;
        }
        GoogleMap target = map;
        try {
            if (padding < 0) {
                target.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 7.5F));
            } else {
                target.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIlIIlIIlI：用留白對準台灣不成，改用台灣中心", e);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 7.5F));
        }
        Objects.toString(map.getCameraPosition().target);
    }

    /**
     * Returns the polygon id for a name, or null when the name is unknown. When two polygons share
     * a name, the last id in list order wins.
     */
    public final String getTownIdForCity(String cityName) {
        if (townNameCache == null) {
            townNameCache = new HashMap<>();
            List townPolygonList = loadTownList();
            if (townPolygonList != null) {
                int townCount = townPolygonList.size();
                for (int i = 0; i < townCount; i++) {
                    TownPolygonData town = (TownPolygonData) townPolygonList.get(i);
                    String name = town.townName;
                    if (name != null) {
                        String id = town.townId;
                        if (id != null) {
                            townNameCache.put(name, id);
                        }
                    }
                }
            }
        }
        return (String) townNameCache.get(cityName);
    }

    /**
     * Loads the county polygons once and caches them. Where a polygon's name matches a CityCenter,
     * that centre replaces the polygon's centre coordinates, so calculateTownIntensity measures
     * from these fixed points.
     */
    public final List loadTownList() {
        // 檢查記憶體快取
        if (townListCache != null) {
            return townListCache;
        }

        try {
            // 1️⃣ 從 EewDataManager 取得縣市多邊形
            EewDataManager dataManager = new EewDataManager(this.context, 3);
            ArrayList townPolygonList = dataManager.buildRegionList();
            dataManager.secondary = null;

            // 2️⃣ 將縣市中心點寫回對應的 polygon
            HashMap map = new HashMap<>();
            int centerCount = townInfoList.size();
            for (int i = 0; i < centerCount; i++) {
                CityCenter center = (CityCenter) townInfoList.get(i);
                if (center == null) continue;
                map.put(center.name, center);
            }

            int count = townPolygonList.size();
            for (int i = 0; i < count; i++) {
                TownPolygonData polygon = (TownPolygonData) townPolygonList.get(i);
                CityCenter center = (CityCenter) map.get(polygon.townName);
                if (center != null) {
                    polygon.centerLng = center.lng;
                    polygon.centerLat = center.lat;
                }
            }
            townPolygonList.size();
            // 3️⃣ 存入記憶體快取
            townListCache = townPolygonList;
            return townPolygonList;

        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIlIIlIIlI：載入縣市多邊形失敗", e);
            return null;
        }
    }

    /**
     * Draws one marker per county, using each CityCenter's stored intensity rather than the event.
     * It returns early without a map or when the current event has an invalid measurement. The
     * shaking area is started before the showTownMarkers check, so it runs even when markers are
     * hidden.
     */
    public final void showAllCityScale() {
        long startTime = System.currentTimeMillis();

        if (map == null) {
            return;
        }
        if (currentEvent != null && EewDataQuality.validate(currentEvent.getOriginalData()).hasInvalidMeasurement()) {
            return;
        }

        if (showEpicenterMarker) {
            if (currentEvent != null && currentEvent.getOriginalData() != null) {
                computeShakingArea(currentEvent.getOriginalData());
            }
        }
        if (!showTownMarkers) {
            return;
        }
        // 建立一次渲染器即可
        IconBadgeRenderer renderer = new IconBadgeRenderer(context);

        int displayCount = 0;
        int cityListCount = townInfoList.size();
        for (int i = 0; i < cityListCount; i++) {
            CityCenter city = (CityCenter) townInfoList.get(i);
            if (city == null) continue;

            String cityName = city.name;
            double cityLat = city.lat;
            double cityLng = city.lng;
            float intensity = city.intensity;

            // 沒震度就不畫
            if (intensity < 0.5f) continue;

            applyIntensityIcon(renderer, intensity);

            try {
                String intensityText = IntensityText.shortLabel(intensity);
                String intensityMap = IntensityText.fullLabel(intensity);
                BitmapDescriptor customIcon = BitmapDescriptorFactory.fromBitmap(renderer.renderLabel(intensityText));
                String title = cityName + "\n" + intensityMap;
                // The position prefers the polygon label or a CITY_CENTERS override and falls back
                // to the CityCenter's own coordinates.
                LatLng markerPosition = getCityLatLng(cityName);

                GoogleMap webView = map;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title(title);
                markerOptions.position(markerPosition != null
                        ? markerPosition
                        : new LatLng(cityLat, cityLng));
                markerOptions.icon(customIcon);
                markerOptions.anchor(0.5f, 1.0f);
                // The zIndex equals the intensity, so stronger counties draw on top of weaker
                // ones.
                markerOptions.zIndex(intensity);

                Marker marker = webView.addMarker(markerOptions);

                if (marker != null) {
                    markers.add(marker);
                    // Registers the marker under the county's polygon id so that lookups in
                    // animatedMarkers find it. A county whose name matches no polygon is simply
                    // not registered.
                    String townId = getTownIdForCity(cityName);
                    if (townId != null) {
                        animatedMarkers.put(townId, new MarkerAnimationItem(marker));
                    }
                }
                displayCount++;
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIlIIlIIlI：showAllCityScale error", e);
            }
        }

        String.format(
                "【性能】showAllCityScale 完成！顯示 %d 個城市標記，耗時 %d ms",
                displayCount, System.currentTimeMillis() - startTime
        );
    }

    /**
     * Entry point for township display. It gives up without a map or an event, or when any
     * measurement is invalid. It optionally starts the shaking area, then chooses clustered or
     * one-per-township drawing, passing startTime through for the timing text.
     */
    public final void showAllTownScale(CWAEEW eew) {
        long startTime = System.currentTimeMillis();

        if (map == null || eew == null) return;
        if (EewDataQuality.validate(eew).hasInvalidMeasurement()) return;

        if (showEpicenterMarker) {
            computeShakingArea(eew);
        }
        if (!showTownMarkers) {
            String.format(
                    "【性能】showAllTownScale 完成！總耗時 %d ms",
                    System.currentTimeMillis() - startTime
            );
            return;
        }

        if (townDisplayMode == 2) {
            showClusteredMarkers(eew, startTime);
            return;
        }
        showAllTownScaleNormal(eew, startTime);
    }

    /**
     * Estimates each township's intensity from the database list. It takes the haversine distance
     * from the epicentre to the town (y as latitude, x as longitude), gets a regional factor from
     * the town's position and the event depth, and feeds magnitude, depth, distance and factor to
     * estimateIntensity.
     */
    public final List computeTownIntensities(CWAEEW eew) {
        // 同一事件沿用快取
        if (cachedTownInfos != null &&
                currentEvent != null &&
                currentEvent.getOriginalData() == eew) {
            return cachedTownInfos;
        }

        long dbStartTime = System.currentTimeMillis();

        // 從資料庫取得鄉鎮資料
        EewDataManager dataManager = new EewDataManager(this.context, 3);
        ArrayList townInfos = dataManager.getTownInfoList();
        ArrayList townDataList = null;
        dataManager.secondary = null;

        // An empty or null database result returns null and leaves the cache untouched. A town
        // whose calculation throws is reported and left out of the list, so the list can be
        // shorter than the database result.
        if (townInfos != null && !townInfos.isEmpty()) {
            // 計算每個鄉鎮的震度
            townDataList = new ArrayList<>();
            int itemCount = townInfos.size();
            for (int i = 0; i < itemCount; i++) {
                TownInfo town = (TownInfo) townInfos.get(i);
                try {
                    // 計算距離
                    double distance = AppUtils.haversineDistance(
                            eew.lat, eew.lon,
                            town.y, town.x
                    );

                    double cityPGA = PurchaseUsageStore.regionalFactor(
                            town.y, town.x,
                            eew.depth
                    );

                    // 計算震度
                    float intensity = AppUtils.estimateIntensity(
                            eew.magnitude,
                            eew.depth,
                            distance,
                            cityPGA
                    );

                    townDataList.add(new TownIntensityData(town, intensity, distance));

                } catch (Exception | Error e) {
                    AppUtil.reportSafely(
                            "lIlIIlIIlI：計算鄉鎮震度失敗: " + town.townName, e
                    );
                }
            }

            // 儲存快取
            cachedTownInfos = townDataList;

            String.format(
                    "鄉鎮震度計算完成: %d 個，耗時 %d ms",
                    townDataList.size(),
                    System.currentTimeMillis() - dbStartTime
            );
        }

        return townDataList;
    }

    /**
     * Groups townships into clusters within each intensity level and draws one marker per cluster.
     * Because map is read here without a null check, callers must ensure it is set;
     * showAllTownScale does.
     */
    public final void showClusteredMarkers(CWAEEW eew, long startTime) {
        // 1) zoom
        float zoom = map.getCameraPosition().zoom;

        if (clusterZoomState == null) {
            EarthquakeIntensityTable s = new EarthquakeIntensityTable();
            s.threshold = -1f;
            clusterZoomState = s;
        }

        // 2) 計算震度
        List townIntensities = computeTownIntensities(eew);
        if (townIntensities == null || townIntensities.isEmpty()) return;

        // 3) 產生 clusters：同震度級別、距離小於合併門檻的鄉鎮併成一群
        EarthquakeIntensityTable zoomState = clusterZoomState;
        long clusterStartTime = System.currentTimeMillis();
        // The merge radius comes from the current zoom and is compared with haversine distances
        // between a town and a cluster centre. A value of 0 or less disables merging, so every
        // township becomes its own cluster.
        double mergeDistance = EarthquakeIntensityTable.getIntensityValue(zoom);
        String.format("║ Zoom Level: %.2f", zoom);
        String.format("║ 合併閾值: %.1f km", mergeDistance);
        String.format("║ 輸入鄉鎮數: %d", townIntensities.size());

        HashMap levelGroups = new HashMap<>();
        int townCount = townIntensities.size();
        for (int i = 0; i < townCount; i++) {
            TownIntensityData data = (TownIntensityData) townIntensities.get(i);
            int level = data.level;
            // Level-0 townships are dropped before grouping and never get a marker.
            if (level == 0) continue;
            if (!levelGroups.containsKey(level)) {
                levelGroups.put(level, new ArrayList<>());
            }
            ((List) levelGroups.get(level)).add(data);
        }
        String.format("║ 震度分組數: %d", levelGroups.size());

        ArrayList clusters = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) levelGroups.entrySet()) {
            Integer level = (Integer) entry.getKey();
            List members = (List) entry.getValue();
            ArrayList levelClusters = new ArrayList<>();
            if (mergeDistance <= 0.0) {
                for (TownIntensityData data : (List<TownIntensityData>) members) {
                    levelClusters.add(new TownCluster(data));
                }
            } else {
                // Clustering is a greedy single pass: each town joins the first cluster in its
                // level whose centre is closer than mergeDistance, otherwise it starts a new one.
                // For example, with a radius of 10, a town 8 away from the first cluster joins it
                // even if a later cluster is 2 away, so the result depends on list order.
                for (TownIntensityData data : (List<TownIntensityData>) members) {
                    boolean merged = false;
                    int clusterCount = levelClusters.size();
                    for (int j = 0; j < clusterCount; j++) {
                        TownCluster cluster = (TownCluster) levelClusters.get(j);
                        TownInfo town = data.town;
                        int townLevel = data.level;
                        if (!(AppUtils.haversineDistance(town.y, town.x, cluster.lat, cluster.lng) < mergeDistance)) {
                            continue;
                        }
                        int clusterLevel = cluster.level;
                        // Clusters are built only from one level's group, so a mismatch means the
                        // grouping invariant was broken. This exception is not caught inside the
                        // method.
                        if (townLevel != clusterLevel) {
                            throw new IllegalArgumentException(String.format("震度級別不一致：cluster=%d, town=%d",
                                    clusterLevel, townLevel));
                        }
                        cluster.towns.add(data);
                        // recompute runs after each join, so the next town is compared against the
                        // updated cluster values.
                        cluster.recompute();
                        merged = true;
                        break;
                    }
                    if (!merged) {
                        levelClusters.add(new TownCluster(data));
                    }
                }
            }
            clusters.addAll(levelClusters);
            String.format("║   震度級別 %d: %d 鄉鎮 → %d clusters", level,
                    members.size(), levelClusters.size());
        }
        String.format("║ 輸出 Cluster 數: %d", clusters.size());
        String.format("║ 耗時: %d ms", System.currentTimeMillis() - clusterStartTime);
        // Records the zoom these clusters were built for.
        zoomState.threshold = zoom;

        // 4) 繪製
        IconBadgeRenderer iconBuilder = new IconBadgeRenderer(context);

        float currentZoom = map.getCameraPosition().zoom;
        // Town names are added to labels only from zoom 11 upward. For example, 10.9 shows just
        // the short intensity label, while 11.0 shows the full label with the cluster name on a
        // second line.
        boolean showTownName = clusterZoomState != null && currentZoom >= 11.0f;

        int displayCount = 0;
        int n = clusters.size();
        for (int i = 0; i < n; i++) {
            TownCluster cluster = (TownCluster) clusters.get(i);
            try {
                float rawMaxPga = cluster.maxIntensity;

                // Clusters whose maximum intensity is below 0.5 get no marker.
                if (rawMaxPga < 0.5f) {
                    continue;
                }
                applyIntensityIcon(iconBuilder, rawMaxPga);
                String text = IntensityText.shortLabel(rawMaxPga);
                String labelInfo = IntensityText.fullLabel(rawMaxPga);
                if (showTownName) {
                    text = labelInfo + "\n" + cluster.displayName();
                }

                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(
                        iconBuilder.renderLabel(text)
                );
                GoogleMap webView = map;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title("");
                markerOptions.position(new LatLng(cluster.lat, cluster.lng));
                markerOptions.icon(icon);
                markerOptions.anchor(0.5f, 1.0f);
                markerOptions.zIndex(rawMaxPga);

                Marker marker = webView.addMarker(markerOptions);

                if (marker != null) {
                    // The TownCluster tag lets getMarkerType tell a single-township cluster from a
                    // multi-township one.
                    marker.setTag(cluster);
                    markers.add(marker);
                    // 把 cluster 裡每個鄉鎮都對應到同一個 cluster marker
                    MarkerAnimationItem item = new MarkerAnimationItem(marker);
                    ArrayList clusterTowns = cluster.towns;
                    // Iterates over a copy of the cluster's town list. Every member id points to
                    // the same MarkerAnimationItem, so later ids overwrite earlier entries only
                    // for duplicate ids.
                    ArrayList snapshot = new ArrayList<>(clusterTowns);
                    int snapshotCount = snapshot.size();
                    for (int j = 0; j < snapshotCount; j++) {
                        TownIntensityData town = (TownIntensityData) snapshot.get(j);
                        if (town != null) {
                            String townId = town.town.townId;
                            if (townId != null) {
                                animatedMarkers.put(townId, item);
                            }
                        }
                    }
                }

                displayCount++;
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIlIIlIIlI：displayClusteredMarkers error", e);
            }
        }

        String.format(
                "顯示 %d 個聚合 marker (showTownName=%b)",
                displayCount,
                showTownName
        );
        lastZoom = zoom;
        String.format(
                "【性能】showAllTownScaleClustered 完成！總耗時 %d ms",
                System.currentTimeMillis() - startTime
        );
    }

    /**
     * Draws one marker per township. Intensity is recomputed with the same formula as
     * computeTownIntensities, without reading or filling its cache. A null or empty database
     * result returns without drawing, and a failing town is reported and skipped.
     */
    public final void showAllTownScaleNormal(CWAEEW eventData, long startTime) {
        long dbStartTime = System.currentTimeMillis();

        // 從資料庫取得鄉鎮資料，用完立即釋放
        EewDataManager dataManager = new EewDataManager(this.context, 3);
        ArrayList townInfos = dataManager.getTownInfoList();
        dataManager.secondary = null;
        String.format(
                "【性能】DB載入鄉鎮資料: %d ms",
                System.currentTimeMillis() - dbStartTime
        );

        if (townInfos == null || townInfos.isEmpty()) {
            return;
        }

        String.format(
                "【性能】開始顯示 %d 個鄉鎮的震度",
                townInfos.size()
        );

        IconBadgeRenderer bitmapCreator = new IconBadgeRenderer(context);
        int displayCount = 0;
        int townListCount = townInfos.size();
        StringBuilder str = new StringBuilder();  // 震度未達 0.5 的鄉鎮紀錄

        for (int i = 0; i < townListCount; i++) {
            TownInfo town = (TownInfo) townInfos.get(i);

            try {
                // 計算距離
                double distance = AppUtils.haversineDistance(
                        eventData.lat,
                        eventData.lon,
                        town.y,
                        town.x
                );

                double cityPGA = PurchaseUsageStore.regionalFactor(
                        town.y,
                        town.x,
                        eventData.depth
                );

                // 計算震度
                float intensity = AppUtils.estimateIntensity(
                        eventData.magnitude,
                        eventData.depth,
                        distance,
                        cityPGA
                );

                // 震度 < 0.5 只記錄、不畫
                if (intensity < 0.5f) {
                    str.append(town.townName)
                            .append('(')
                            .append(String.format(Locale.US, "%.2f", intensity))
                            .append(')')
                            .append(' ');
                    continue;
                }

                applyIntensityIcon(bitmapCreator, intensity);

                String displayIntensity = IntensityText.shortLabel(intensity);
                String labelText = IntensityText.fullLabel(intensity);
                BitmapDescriptor customIcon = BitmapDescriptorFactory.fromBitmap(
                        bitmapCreator.renderLabel(displayIntensity)
                );

                // 組成標題（縣市+鄉鎮+震度級別）
                String title = town.cityName + town.townName + "\n" + labelText;
                GoogleMap webView = map;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title(title);
                markerOptions.position(new LatLng(town.y, town.x));
                markerOptions.icon(customIcon);
                markerOptions.anchor(0.5f, 1.0f);
                markerOptions.zIndex(intensity);

                Marker marker = webView.addMarker(markerOptions);

                if (marker != null) {
                    markers.add(marker);
                    // The marker is stored under the township id. A null id becomes a HashMap null
                    // key, shared by every township that lacks an id.
                    animatedMarkers.put(town.townId, new MarkerAnimationItem(marker));
                }

                displayCount++;

            } catch (Exception | Error e) {
                AppUtil.reportSafely(
                        "lIlIIlIIlI：showAllTownScaleNormal error for town: " +
                                town.townName, e
                );
            }
        }

        String.format(
                "【性能】showAllTownScaleNormal 完成！顯示 %d 個鄉鎮標記，總耗時 %d ms",
                displayCount,
                System.currentTimeMillis() - startTime
        );

        str.length();
    }

    /**
     * Removes the queued refresh if there is one, and always resets pendingCount, so calling it
     * again only repeats that reset.
     */
    public final void cancelPendingTask() {
        if (pendingTask != null) {
            delayHandler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
        pendingCount = 0;
    }

    /**
     * Built on the first call: polygon label points keyed by name, then CITY_CENTERS entries
     * overwrite or add theirs. Names found in neither return null. If the first polygon load
     * fails, the cache holds only CITY_CENTERS and is never rebuilt.
     */
    public final LatLng getCityLatLng(String cityName) {
        // 建立縣市座標快取
        if (townLatLngCache == null) {
            townLatLngCache = new HashMap<>();

            List townPolygonList = loadTownList();
            if (townPolygonList != null) {
                int townCount = townPolygonList.size();
                for (int i = 0; i < townCount; i++) {
                    TownPolygonData town = (TownPolygonData) townPolygonList.get(i);
                    // A label with a zero latitude or longitude is treated as absent and skipped.
                    if (town.labelLat != 0.0 && town.labelLng != 0.0) {
                        if (town.townName != null) {
                            townLatLngCache.put(town.townName,
                                    new LatLng(town.labelLat, town.labelLng));
                        }
                    }
                }
            }

            // 指定座標覆蓋多邊形資料
            for (Map.Entry entry : (Set<Map.Entry>) CITY_CENTERS.entrySet()) {
                townLatLngCache.put((String) entry.getKey(), (LatLng) entry.getValue());
            }
            townLatLngCache.size();
        }

        return (LatLng) townLatLngCache.get(cityName);
    }

    /**
     * In county mode, the city maximum from getTownIntensityMap wins when there is one for this
     * polygon's name. Otherwise, and always in township mode, intensity is estimated at the
     * polygon's centre using the same distance, regional factor and estimateIntensity steps.
     */
    public final float calculateTownIntensity(
            CWAEEW eew,
            TownPolygonData townCenter
    ) {
        if (displayMode == 1) {
            Map townMap = getTownIntensityMap(eew);

            if (townMap != null && townCenter.townName != null) {
                Float mapIntensity =
                        (Float) townMap.get(townCenter.townName);

                if (mapIntensity != null) {
                    return mapIntensity;
                }
            }
        }

        try {
            // 計算距離（公里）
            double distance = AppUtils.haversineDistance(
                    eew.lat,
                    eew.lon,
                    townCenter.centerLat,
                    townCenter.centerLng
            );

            double cityPGA = PurchaseUsageStore.regionalFactor(
                    townCenter.centerLat,
                    townCenter.centerLng,
                    eew.depth
            );

            return AppUtils.estimateIntensity(
                    eew.magnitude,
                    eew.depth,
                    distance,
                    cityPGA
            );

        } catch (Exception | Error e) {
            AppUtil.reportSafely(
                    "lIlIIlIIlI：calculateTownIntensity error for town: " +
                            townCenter.townName, e
            );
            return -1.0F;
        }
    }

    /** 算出各行政區離震央的距離門檻，並啟動搖晃區域的多邊形繪製 */
    public final void computeShakingArea(CWAEEW eew) {
        // Without the overlay nothing is computed or drawn, and the distance table keeps its old
        // contents.
        if (shakingAreaState == null || eew == null) return;

        HashSet handled = new HashSet<>();
        // Each call installs a new Scorer bound to this controller, this event and a fresh empty
        // set.
        shakingAreaState.scorer = new Scorer(8, this, eew, handled);
        // Called so that townIntensityCache is filled for this event before the overlay scores
        // areas. The returned map is not used here.
        getTownIntensityMap(eew);

        boolean cityMode = displayMode == 1;
        // Uses county polygons in county mode and township polygons otherwise. An empty or null
        // list stops here, before the overlay or the table is touched.
        List towns = cityMode ? loadTownList() : townPolygons;
        if (towns == null || towns.isEmpty()) return;

        shakingAreaState.towns = towns;
        LatLng eLatLng = new LatLng(eew.lat, eew.lon);
        String mode = cityMode ? "CITY" : "TOWN";
        TimedValueTracker bucket = townIntensityBucket;
        HashMap buckets = bucket.timestamps;
        boolean bvActive = bucket.active;
        double eLng = eLatLng.longitude;
        double eLat = eLatLng.latitude;
        LatLng center;
        // The distance table is rebuilt only when it is inactive, the epicentre coordinates
        // differ, or the mode string changes. For example, switching from TOWN to CITY for the
        // same event forces a rebuild, while a repeat call with unchanged values reuses the table.
        if (!bvActive || (center = bucket.lastLocation) == null || eLat != center.latitude
                || eLng != center.longitude || !mode.equals(bucket.lastTitle)) {
            bucket.reset();
            bucket.lastLocation = eLatLng;
            bucket.lastTitle = mode;

            if (!towns.isEmpty()) {
                long bStartMs = SystemClock.uptimeMillis();
                ArrayList keys = new ArrayList<>(towns.size());
                int totalBucketPoints = 0;
                for (Object o : towns) {
                    TownPolygonData town = (TownPolygonData) o;
                    String townId = town.townId;
                    if (townId == null) continue;
                    ArrayList polys = town.polygons;
                    if (polys.isEmpty()) continue;
                    int polyCount = polys.size();
                    // For each area, the smallest distance in metres from the epicentre to any
                    // polygon vertex is taken, checking vertices only and not edges.
                    double minMeters = Double.MAX_VALUE;
                    boolean inside = false;
                    for (int p = 0; p < polyCount; p++) {
                        List poly = (List) polys.get(p);
                        if (poly == null || poly.isEmpty()) continue;
                        totalBucketPoints += poly.size();
                        for (GeoPoint pt : (List<GeoPoint>) poly) {
                            double d = AppUtils.haversineDistance(eLat, eLng, pt.lat, pt.lng) * 1000.0;
                            if (d < minMeters) minMeters = d;
                        }
                        // 射線法判斷震央是否落在多邊形內
                        if (!inside) {
                            int ns = poly.size();
                            boolean inPoly = false;
                            // Even-odd test: for each edge whose end points lie on opposite sides
                            // of the epicentre's latitude, the crossing longitude is computed, and
                            // inPoly flips when the epicentre lies west of it. The opposite-sides
                            // condition guarantees yj differs from yi, so the division is never by
                            // zero.
                            for (int i = 0, j = ns - 1; i < ns; j = i++) {
                                double yi = ((GeoPoint) poly.get(i)).lat, xi = ((GeoPoint) poly.get(i)).lng;
                                double yj = ((GeoPoint) poly.get(j)).lat, xj = ((GeoPoint) poly.get(j)).lng;
                                if (yi > eLat != yj > eLat
                                        && eLng < (eLat - yi) * (xj - xi) / (yj - yi) + xi)
                                    inPoly = !inPoly;
                            }
                            // Once any polygon of the area contains the epicentre, the later
                            // polygons skip the test but still contribute vertex distances.
                            if (inPoly) inside = true;
                        }
                    }
                    // Areas without a single usable vertex are left out of the table.
                    if (minMeters == Double.MAX_VALUE) continue;
                    // An area that contains the epicentre stores 0 so it comes first. Other areas
                    // store their nearest-vertex distance in metres, for example 12 345.
                    double timeMs = inside ? 0.0 : minMeters;
                    buckets.put(townId, timeMs);
                    keys.add(townId);
                    // startTime ends up as the largest stored distance, which belongs to the
                    // farthest area.
                    if (timeMs > bucket.startTime) bucket.startTime = timeMs;
                }
                // Keys are sorted with a comparator built on this tracker. items and times are
                // then filled as parallel arrays in that sorted order, so index i in one matches
                // index i in the other.
                Collections.sort(keys, new SectionComparator(1, bucket));
                bucket.items = (String[]) keys.toArray(new String[0]);
                bucket.times = new double[bucket.items.length];
                for (int bvI = 0; bvI < bucket.items.length; bvI++) {
                    bucket.times[bvI] = (Double) buckets.get(bucket.items[bvI]);
                }
                bucket.active = true;
                String.format(Locale.US,
                        "掃描門檻算好了：%d 個鄉鎮、%d 個點，耗時 %d ms（最近 %.1f km、最遠 %.1f km）",
                        bucket.items.length, totalBucketPoints,
                        SystemClock.uptimeMillis() - bStartMs,
                        bucket.times.length > 0 ? bucket.times[0] / 1000.0 : 0.0,
                        bucket.startTime / 1000.0);
            }
        }
        // getDistanceKm is scaled to metres. Without a current event the progress is 0.
        double progressMeters = currentEvent != null ? currentEvent.getDistanceKm() * 1000.0 : 0.0;
        double sSpeed = (currentEvent != null && currentEvent.getSWaveSpeed() > 0.0)
                ? currentEvent.getSWaveSpeed() : 4.0;
        // endTime is the larger of the farthest area and the event distance, plus sSpeed × 10000.
        // With the default speed of 4.0, a farthest area of 85 000 m and a distance of 30 km give
        // 85 000 + 40 000 = 125 000.
        bucket.endTime = sSpeed * 10000.0 + Math.max(bucket.startTime, progressMeters);
        String.format(Locale.US, "收工半徑 %.1f km（最遠鄉鎮 %.1f km）",
                bucket.endTime / 1000.0, bucket.startTime / 1000.0);
        // Run against the current S-wave radius once the table and endTime are ready.
        bucket.drainDue(sWaveRadius);

        // 啟用多邊形圖層，分批繪製
        TownPolygonOverlay overlay = shakingAreaState;
        List overlayTowns = overlay.towns;
        Handler handler = overlay.mainHandler;
        overlayTowns.size();
        HashMap polygons = overlay.polygonsByTown;
        polygons.size();
        // Drawing starts only on the switch from disabled to enabled. While the overlay stays
        // enabled, repeat calls update only the scorer, the area list and the table, without
        // posting a new draw task.
        if (!overlay.enabled) {
            overlay.enabled = true;
            // Any earlier draw task is removed from the overlay's handler before a new
            // PolygonDrawTask is posted to work through the areas. OverlayBatchDone receives the
            // start time of that batch.
            PolygonDrawTask running = overlay.drawTask;
            if (running != null) {
                handler.removeCallbacks(running);
                overlay.drawTask = null;
            }
            List batchTowns = overlay.towns;
            int batchCount = batchTowns.size();
            if (batchCount != 0) {
                long batchStart = SystemClock.uptimeMillis();
                ActionDispatcher step = new ActionDispatcher(overlay, 22, batchTowns);
                OverlayBatchDone done = new OverlayBatchDone(overlay, batchStart);
                PolygonDrawTask runner = new PolygonDrawTask(overlay, step, batchCount, done);
                handler.post(runner);
                overlay.drawTask = runner;
            }
            // Updates start right after the first batch is posted, not after drawing finishes.
            overlay.startUpdates();
            polygons.size();
        }
    }

    /**
     * 註冊地圖點擊監聽。
     *
     * <p>map 為 null 或遠端呼叫失敗時回 false。
     */
    public final boolean setMapClickListener(GoogleMap.OnMapClickListener listener) {
        GoogleMap m = map;
        if (m == null) return false;
        try {
            m.setOnMapClickListener(listener);
            return true;
        } catch (RuntimeRemoteException e) {
            return false;
        }
    }

    /**
     * Ends a shaking-area run. It does nothing when there is no overlay, and in that case stopped
     * stays false.
     */
    public final void resetState() {
        TownPolygonOverlay overlay = shakingAreaState;
        if (overlay == null) return;

        TimedValueTracker bucket = townIntensityBucket;
        // For an active table, the horizon is pushed to Double.MAX_VALUE, the cursor moves past
        // the last entry and pending is cleared, so no area remains waiting.
        if (bucket.active) {
            bucket.horizon = Double.MAX_VALUE;
            bucket.cursor = bucket.times.length;
            bucket.pending = false;
            bucket.finished = true;
        }

        overlay.refreshColors();

        cancelPendingTask();
        removeCircles();
        // Once stopped is set, updatePWaveCircle returns immediately, so the removed circles are
        // not drawn again.
        stopped = true;
    }

    /**
     * Plays a bounce drop once per Marker. Because the set records the marker before the post, a
     * second call for the same marker, such as a cluster marker shared by several township ids, is
     * ignored until clearMap or refreshMarkers empties the set.
     */
    public final void animateMarkerDrop(Marker marker) {
        if (marker == null) return;
        if (animatedMarkerSet.contains(marker)) return; // 已經播過
        animatedMarkerSet.add(marker);

        long startTime = SystemClock.uptimeMillis();
        BounceInterpolator interpolator = new BounceInterpolator();

        // The animation starts from this uptime stamp and runs as a Runnable on mainHandler.
        mainHandler.post(new MarkerDropAnimation(this, startTime, interpolator, marker));
    }

    /**
     * Acts only when a shaking task exists: it removes the task, clears animating and resets the
     * epicentre zIndex, swallowing any failure from that last call.
     */
    public final void stopAnimation() {
        if (shakingAreaTask != null) {
            mainHandler.removeCallbacks(shakingAreaTask);
            shakingAreaTask = null;
            animating = false;
            // 停止動畫時把震央 zIndex 復原
            if (epicenterMarker != null) {
                try {
                    epicenterMarker.setZIndex(1.0f);
                } catch (Exception | Error ignored) {
                }
            }
        }
    }

    /**
     * Rebuilds the event's fixed overlays: epicentre cross, user pin, the line and distance label,
     * then the wave radii and circles. currentEvent is set before drawing, so it already points at
     * this event even if a later step throws.
     */
    public final void showEpicenter(EEWProcessedData data) {
        if (data == null || data.getOriginalData() == null || map == null)
            return;
        CWAEEW eew = data.getOriginalData();
        LatLng city = data.getUserLocation();

        EewDataQuality quality = EewDataQuality.validate(eew);
        boolean latInvalid = quality.latitudeInvalid;
        boolean timeInvalid = quality.timeInvalid;
        boolean magInvalid = quality.magnitudeInvalid;
        boolean depthInvalid = quality.depthInvalid;

        // Set before any drawing, so the caches see the new event from here on.
        currentEvent = data;

        String timeStr;
        if (!timeInvalid) {
            // eew.t is epoch milliseconds. The UTC calendar only carries the instant, and the
            // formatter prints it in the device time zone, so a UTC 00:00 instant shows as 08:00
            // in a UTC+8 zone.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            cal.setTimeInMillis(eew.t);
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getDefault());
            timeStr = sdf.format(cal.getTime());
        } else {
            timeStr = "--";
        }

        String eventText = String.format("%s\n規模：%s  深度：%s km\n(%.2f, %.2f)", timeStr,
                EewDataQuality.formatOrPlaceholder(eew.magnitude, magInvalid),
                EewDataQuality.formatOrPlaceholder(eew.depth, depthInvalid), eew.lat, eew.lon);

        Context appContext = context;

        // 震央
        Marker tp;
        // An invalid latitude skips the cross, leaving epicenterMarker null, and further down it
        // also skips the line and the label.
        if (latInvalid) {
            tp = null;
        } else {
            GoogleMap marker = map;
            MarkerOptions pt = new MarkerOptions();
            pt.position(new LatLng(eew.lat, eew.lon));
            pt.title("");
            pt.snippet(eventText);
            DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
            BitmapDescriptor icon = epicenterIcon;
            if (icon == null) {
                // 白底紅芯的叉叉圖示
                float s = dm.density;
                // At density 2.0 the bitmap is 56 px square, with the line ends 8 px in from each
                // edge. The 16 px white strokes are drawn first, so the 9 px red strokes sit on
                // top as the core.
                int sizePx = Math.round(28.0F * s);
                float off = s * 4.0F;
                Bitmap bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);

                Canvas can = new Canvas(bmp);
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(Color.WHITE);
                p.setStrokeWidth(8.0F * s);
                p.setStrokeCap(Paint.Cap.ROUND);

                Paint core = new Paint(Paint.ANTI_ALIAS_FLAG);
                core.setColor(0xFFE53935);
                core.setStrokeWidth(s * 4.5f);
                core.setStrokeCap(Paint.Cap.ROUND);

                float left = off, top = off;
                float right = sizePx - off, bottom = sizePx - off;
                can.drawLine(left, top, right, bottom, p);
                can.drawLine(right, top, left, bottom, p);
                can.drawLine(left, top, right, bottom, core);
                can.drawLine(right, top, left, bottom, core);

                icon = BitmapDescriptorFactory.fromBitmap(bmp);
                epicenterIcon = icon;
            }
            pt.icon(icon);
            pt.anchor(0.5f, 0.5f);
            // zIndex 100 puts the cross above intensity markers, whose zIndex is their intensity
            // value.
            pt.zIndex(100.0f);

            tp = marker.addMarker(pt);
        }
        epicenterMarker = tp;

        // 動畫進行中時立即把 zIndex 復原
        if (shakingAreaTask != null && tp != null) {
            tp.setZIndex(1.0f);
        }

        String userLocationTitle;
        // The title prefers the stored place name. Otherwise it uses the resolved location's
        // display name, then a generic label that notes whether any location was chosen.
        if (data.getStoredPlaceFull() != null) {
            userLocationTitle = data.getStoredPlaceFull();
        } else {
            ExpectedLocation place = LocationResolver.resolve(appContext);
            userLocationTitle = place.resolveDisplayName();
            LatLng placeLocation = new LatLng(place.latitude, place.longitude);
            if (userLocationTitle != null) {
                Objects.toString(placeLocation);
            } else {
                Objects.toString(placeLocation);
                userLocationTitle = !place.isMissingSelection() ? "所在地" : "所在地(未設定)";
            }
        }

        // Without a user location, the pin, the line and the distance label are all skipped, and
        // the previous line trio stays on the map.
        if (city != null) {
            double userLat = city.latitude;
            String format = null;
            // The snippet is a placeholder when any measurement is invalid, the full label for a
            // non-negative display scale, and null (no snippet) for a negative scale.
            if (quality.hasInvalidMeasurement()) {
                format = "震度預估：--";
            } else {
                float scale = data.getDisplayIntensityScale();
                if (scale >= 0.0F) {
                    format = "震度預估：" + IntensityText.fullLabel(data.getDisplayIntensityScale());
                }
            }

            GoogleMap m = map;
            MarkerOptions marketOps = new MarkerOptions();
            marketOps.position(city);
            marketOps.title(userLocationTitle);
            marketOps.snippet(format);
            marketOps.icon(BitmapDescriptorFactory.defaultMarker(210.0f));
            marketOps.zIndex(100.0f);

            userMarker = m.addMarker(marketOps);

            // 移除上一組線段與距離標籤
            TownPreferences prev = markerSet;
            if (prev != null) {
                // All removals share one guard. If primary.remove throws, the others are skipped,
                // but markerSet is still cleared.
                try {
                    Polyline primary = (Polyline) prev.primary;
                    primary.remove();
                    Polyline secondary = (Polyline) prev.secondary;
                    secondary.remove();
                    Marker tertiary = (Marker) prev.tertiary;
                    if (tertiary != null) {
                        tertiary.remove();
                    }
                } catch (Exception | Error ignored) {
                }
                markerSet = null;
            }

            // 震央到用戶位置的線段（黑邊白線加箭頭）與距離標籤
            if (!latInvalid) {
                GoogleMap meMap = map;
                DisplayMetrics dmMe = appContext.getResources().getDisplayMetrics();
                LatLng epiLatLngMe = new LatLng(eew.lat, eew.lon);
                double distKm = data.getDistanceKm();
                float scaleMe = dmMe.density;
                float arrowAPx = scaleMe * 3.0f;

                // The arrow-cap bitmap is cached in static fields and rebuilt only when the screen
                // density differs from the one it was built for.
                BitmapDescriptor arrowIcon = TownPreferences.configHandle;
                if (arrowIcon == null || TownPreferences.sharedFactor != scaleMe) {
                    float osPx = scaleMe * 1.0F;
                    float hPx = 14.0f * scaleMe;
                    float aPx = scaleMe * 5.0f;
                    // At density 2.0: osPx 2, hPx 28, aPx 10, rad max(10, 18) = 18 and strokeW 4.
                    // That gives a 36×44 bitmap with the tip at (18, 12) and the 28 px base at y
                    // 40.
                    float rad = Math.max(aPx, hPx - aPx);
                    float strokeW = osPx * 2.0F;

                    int bitmapW = (int) Math.ceil(osPx * 4.0F + hPx);
                    int bitmapH = (int) Math.ceil((rad + strokeW) * 2.0F);
                    float cx = bitmapW / 2.0F;
                    float cy = bitmapH / 2.0F - aPx;

                    float halfBase = hPx / 2.0F;
                    float baseY = cy + hPx;

                    Bitmap bmp = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
                    Canvas cv = new Canvas(bmp);

                    Path tri = new Path();
                    tri.moveTo(cx, cy);
                    tri.lineTo(cx + halfBase, baseY);
                    tri.lineTo(cx - halfBase, baseY);
                    tri.close();

                    Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
                    outline.setColor(Color.BLACK);
                    outline.setStyle(Paint.Style.STROKE);
                    outline.setStrokeWidth(strokeW);
                    outline.setStrokeJoin(Paint.Join.ROUND);
                    cv.drawPath(tri, outline);

                    Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
                    fill.setColor(Color.WHITE);
                    fill.setStyle(Paint.Style.FILL);
                    cv.drawPath(tri, fill);

                    arrowIcon = BitmapDescriptorFactory.fromBitmap(bmp);
                    TownPreferences.configHandle = arrowIcon;
                    TownPreferences.sharedFactor = scaleMe;
                }

                // The reference width equals the white line's width, so the arrow head is sized
                // for that 3 dp line.
                CustomCap arrowCap = new CustomCap(arrowIcon, arrowAPx);

                PolylineOptions polyOps1 = new PolylineOptions();
                LatLng[] p1 = {epiLatLngMe, city};
                polyOps1.add(p1);
                polyOps1.color(Color.BLACK);
                // The black line is 2 dp wider than the white line drawn over it (zIndex 90 under
                // 91), leaving a 1 dp outline on each side. At density 2.0 that is 10 px under 6
                // px.
                polyOps1.width(scaleMe * 2.0F + arrowAPx);
                polyOps1.clickable(false);
                polyOps1.zIndex(90f);
                Polyline ploy2 = meMap.addPolyline(polyOps1);

                PolylineOptions polyOps3 = new PolylineOptions();
                LatLng[] p2 = {epiLatLngMe, city};
                polyOps3.add(p2);
                polyOps3.color(Color.WHITE);
                polyOps3.width(arrowAPx);
                polyOps3.startCap(arrowCap);
                polyOps3.endCap(arrowCap);
                polyOps3.clickable(false);
                polyOps3.zIndex(91f);
                Polyline pLine = meMap.addPolyline(polyOps3);

                double userLng = city.longitude;
                double epiLat = epiLatLngMe.latitude;
                double epiLng = epiLatLngMe.longitude;
                // The label sits at the plain average of the two coordinates, not at the geodesic
                // midpoint.
                LatLng midPoint = new LatLng((epiLat + userLat) / 2.0, (epiLng + userLng) / 2.0);

                MarkerOptions pos = new MarkerOptions();
                pos.position(midPoint);
                String distanceText = String.format(Locale.US, "%.1f km", distKm);

                float dmDtl = dmMe.density;
                Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                tPaint.setColor(Color.BLACK);
                tPaint.setTextSize(dmMe.scaledDensity * 13.0F);
                tPaint.setTypeface(Typeface.DEFAULT_BOLD);
                Paint.FontMetrics fm = tPaint.getFontMetrics();
                float tw = tPaint.measureText(distanceText);
                float th = fm.descent - fm.ascent;
                float txPad = 6.0F * dmDtl;
                float typ = dmDtl * 3.0F;
                // The box is the text size plus 6 dp of horizontal and 3 dp of vertical padding on
                // each side. Drawing at baseline typ − ascent puts the top of the text at the
                // padding.
                int newW = (int) Math.ceil(txPad * 2.0F + tw);
                int newH = (int) Math.ceil(typ * 2.0F + th);
                Bitmap tb = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
                Canvas tc = new Canvas(tb);
                Paint boxFill = new Paint(Paint.ANTI_ALIAS_FLAG);
                boxFill.setColor(0xF2FFFFFF);
                float rounder = dmDtl * 4.0F;
                RectF box = new RectF(0.0F, 0.0F, newW, newH);
                tc.drawRoundRect(box, rounder, rounder, boxFill);

                Paint boxStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
                boxStroke.setColor(Color.BLACK);
                boxStroke.setStyle(Paint.Style.STROKE);
                float sw = dmDtl * 1.0F;
                boxStroke.setStrokeWidth(sw);
                float halfSw = sw / 2.0F;
                // The border rectangle is inset by half the stroke width so the whole 1 dp stroke
                // stays inside the bitmap.
                RectF border = new RectF(halfSw, halfSw, newW - halfSw, newH - halfSw);
                tc.drawRoundRect(border, rounder, rounder, boxStroke);

                tc.drawText(distanceText, txPad, typ - fm.ascent, tPaint);

                pos.icon(BitmapDescriptorFactory.fromBitmap(tb));
                pos.anchor(0.5f, 0.5f);
                pos.flat(true);

                // 以麥卡托投影座標算線段角度，讓標籤沿線擺放（保持文字不倒置）
                double rotateDeg = -Math.toDegrees(Math.atan2(
                        Math.toDegrees(Math.log(Math.tan(Math.toRadians(userLat) / 2.0 + Math.PI / 4.0))
                                - Math.log(Math.tan(Math.toRadians(epiLat) / 2.0 + Math.PI / 4.0))),
                        userLng - epiLng));

                // The vertical term is the Mercator y difference in degrees, so it is comparable
                // with the longitude difference. atan2 measures counter-clockwise from east, and
                // the result is negated for the clockwise marker rotation. Angles past ±90° are
                // flipped by 180° so the text stays upright; for example, 135 becomes −45.
                if (rotateDeg > 90.0) rotateDeg -= 180.0;
                else if (rotateDeg < -90.0) rotateDeg += 180.0;

                pos.rotation((float) rotateDeg);
                pos.zIndex(99.0f);

                Marker tmpMarker = meMap.addMarker(pos);

                // The three objects are kept together so the next showEpicenter can remove them.
                markerSet = new TownPreferences(7, ploy2, pLine, tmpMarker);
            }
        }

        // The radii are cleared, then derived again. Pushed distances are used when both are
        // positive; otherwise the radii are estimated from the time elapsed since eew.t.
        pWaveRadius = 0.0;
        sWaveRadius = 0.0;
        double pRadius = pWaveDistance;
        double sRadius;
        if (pRadius > 0.0 && (sRadius = sWaveDistance) > 0.0) {
            String.format("%.1f km", pRadius / 1000.0);
            String.format("%.1f km", sRadius / 1000.0);
        } else {
            // 沒有推送距離時，依發震時間粗估
            double elapsedSec = (System.currentTimeMillis() - eew.t) / 1000.0;
            double pTravel = 7000.0 * elapsedSec;
            double sTravel = 4000.0 * elapsedSec;
            double userDistance;
            if (currentEvent != null && currentEvent.getUserLocation() != null) {
                LatLng userLoc = currentEvent.getUserLocation();
                userDistance = AppUtils.haversineDistance(eew.lat, eew.lon,
                        userLoc.latitude, userLoc.longitude);
            } else {
                userDistance = 1000.0;
            }
            // S is the largest of its travel distance, the user distance and 1000, and P is at
            // least 1.7 × S. For example, 10 s elapsed with a haversine result of 50 gives S =
            // max(40 000, 1000) = 40 000 and P = max(70 000, 68 000) = 70 000. A clock behind
            // eew.t gives negative travel, so the radii fall back to 1000 and 1700.
            sRadius = Math.max(sTravel, Math.max(userDistance, 1000.0));
            pRadius = Math.max(pTravel, 1.7 * sRadius);
            String.format("%.1f 秒", elapsedSec);
            String.format("%.1f km", userDistance / 1000.0);
            String.format("%.1f km", pRadius / 1000.0);
            String.format("%.1f km", sRadius / 1000.0);
        }

        // The epicentre and radii are stored before updatePWaveCircle, which reads them, so the
        // circles are drawn at once unless stopped is set.
        epicenter = new LatLng(eew.lat, eew.lon);
        pWaveRadius = pRadius;
        sWaveRadius = sRadius;

        updatePWaveCircle();

        String.format(Locale.US,
                "  ✓ P／S 波圈已交給自繪層（P %.1f km、S %.1f km）",
                pRadius / 1000.0, sRadius / 1000.0);
    }

    /**
     * 分類點到的 Marker 屬於哪類。
     * @return "epicenter", "user", "cluster", "intensity", "other"
     */
    public final String getMarkerType(Marker marker) {
        // Checks in order: epicentre, user pin, a cluster tag holding exactly one town (reported
        // as "intensity"), any other cluster tag, then membership in markers. County and
        // per-township markers carry no tag and fall through to the membership check. A null
        // marker or any other failure is reported and answered as "other".
        try {
            if (marker.equals(epicenterMarker)) return "epicenter";
            if (marker.equals(userMarker)) return "user";
            Object tag = marker.getTag();
            if (tag instanceof TownCluster
                    && ((TownCluster) tag).towns.size() == 1) return "intensity";
            if (tag instanceof TownCluster) return "cluster";
            if (markers.contains(marker)) return "intensity";
            return "other";
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIlIIlIIlI：分不出點的是哪種標記 ⇒ 記 other", e);
            return "other";
        }
    }

    /**
     * Creates or moves the P circle at zIndex 3 and the S circle at zIndex 2, so P draws over S.
     * Both use a 15 px stroke and radii in metres. Adding each circle once and then only calling
     * setCenter and setRadius keeps repeated calls from stacking new circles.
     */
    public final void updatePWaveCircle() {
        GoogleMap target = map;
        if (target == null || stopped) return;

        // 沒有震央或半徑 <= 0 時，移除所有 Circle
        if (epicenter == null || pWaveRadius <= 0.0) {
            removeCircles();
            return;
        }

        // 1️⃣ P 波 Circle
        if (circleOverlay == null) {
            CircleOptions circleOps = new CircleOptions();
            circleOps.center(epicenter);
            circleOps.radius(pWaveRadius);
            circleOps.fillColor(0x00000000);
            circleOps.strokeColor(0xFF00BCD4);
            circleOps.strokeWidth(15f);
            circleOps.clickable(false);
            circleOps.zIndex(3f);
            circleOverlay = target.addCircle(circleOps);
        } else {
            circleOverlay.setCenter(epicenter);
            circleOverlay.setRadius(pWaveRadius);
        }

        // 2️⃣ S 波 Circle
        if (sWaveRadius > 0.0) {
            if (circleOverlay2 == null) {
                GoogleMap sMap = map;
                CircleOptions circleOps2 = new CircleOptions();
                LatLng sCenter = epicenter;
                Objects.requireNonNull(sCenter, "center must not be null.");
                circleOps2.center(sCenter);
                circleOps2.radius(sWaveRadius);
                circleOps2.fillColor(0x00000000);
                circleOps2.strokeColor(0xFFFF0000);
                circleOps2.strokeWidth(15f);
                circleOps2.clickable(false);
                circleOps2.zIndex(2f);
                circleOverlay2 = sMap.addCircle(circleOps2);
            } else {
                circleOverlay2.setCenter(epicenter);
                circleOverlay2.setRadius(sWaveRadius);
            }
        } else {
            // sWaveRadius <= 0 時移除 S 波 Circle
            if (circleOverlay2 != null) {
                circleOverlay2.remove();
                circleOverlay2 = null;
            }
        }
    }
}
