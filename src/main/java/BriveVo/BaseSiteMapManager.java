/*
 * Manages station markers on a Google Map, either as plain markers indexed by station name or as
 * items in a ClusterManager, depending on useCluster. onMapReady has to run first. It stores the
 * map, sets up gestures, the my-location layer and listeners, builds the cluster manager when
 * clustering is on, and centres the camera. Before that, move, select and add calls return early,
 * and setSites only stores its data. setSites then rebuilds the markers or updates them in place.
 * findMarkerWithRetry locates a marker by position through mainHandler. Subclasses supply the
 * layout, icon, title, snippet and site type, and release drops the map, the index and the cluster
 * items.
 */
package BriveVo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;
import com.google.maps.android.collections.MarkerManager;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 地圖站點管理器抽象基類
 * <p>
 * 提供地圖標記管理、點擊事件處理、資訊視窗顯示等共用功能。
 * 子類只需實作資料取得相關方法（如 getSiteTitle、createMarkerIcon 等），
 * 即可快速建立支援標記管理與點擊事件的地圖管理器。
 */
public abstract class BaseSiteMapManager {

    /**
     * The activity supplies the inflater, the permission checks and the ClusterManager's context.
     */
    public final BaseMapActivity context;
    /**
     * findMarkerWithRetry posts its delayed station-data task only while this is non-null; release
     * sets it to null.
     */
    public BaseMapActivity mapContext;
    /**
     * Copied into the cluster renderer in onMapReady, and only when a subclass supplies a
     * renderer.
     */
    public final float maxZoom = 14.0f;
    public ClusterManager<SiteClusterItem> clusterManager;
    public SiteClusterRenderer clusterRenderer;
    /** Markers found by position while clustering (see the marker search); kept for reuse. */
    public final HashSet<Marker> markerCache;
    /**
     * Read by onMapReady to pick the listeners, so it has to hold its final value before the map
     * is ready.
     */
    public boolean useCluster;
    /**
     * Bound to the main looper whatever thread builds the manager, so retries and delayed tasks
     * run on the thread that touches the map objects.
     */
    public final Handler mainHandler;
    public GoogleMap googleMap;
    /**
     * Raw list of AirQualityInfo, cast element by element in the id/name lookups.
     */
    public ArrayList siteList;
    public boolean locationReady;
    public boolean clusterReady;
    /**
     * When true in single-marker mode, setSites updates the existing markers in place instead of
     * clearing the whole map.
     */
    public boolean reuseMarkers;
    /**
     * Kept from the last setSites call; findMarkerWithRetry needs it to be non-null before it
     * posts its delayed task.
     */
    public ShowDataKind dataKind;
    /**
     * Zoom used by every moveCamera animation, which differs from the zoom of 7 used for the
     * initial view in onMapReady.
     */
    public float defaultZoom;
    public float detailZoom;
    public final LayoutInflater layoutInflater;
    /**
     * Keyed by station name, not station id, and filled only in non-cluster mode. After release it
     * is null, which makes lookups and searches return early.
     */
    public HashMap markersById;
    /**
     * Gates whether findMarkerWithRetry adds a matched marker to markerCache.
     */
    public boolean clusteringEnabled;
    /**
     * Gates whether findMarkerWithRetry opens the info window of the marker it finds.
     */
    public boolean showInfoOnTap;
    public int minClusterSize;
    /**
     * Delay before each retry scheduled by findMarkerWithRetry, 200 ms by default.
     */
    public int retryDelayMs;

    // 台灣中心座標，用於初始地圖定位
    public static final LatLng TAIWAN_CENTER = new LatLng(23.5, 121.0);

    /**
     * 建構子
     *
     * @param context   地圖 Activity 實例
     * @param useCluster 是否啟用叢集功能
     */
    public BaseSiteMapManager(BaseMapActivity context, boolean useCluster) {
        // this(context) runs first and sets useCluster to false; only then is the caller's value
        // applied.
        this(context);
        this.useCluster = useCluster; // 啟用或停用叢集功能
    }

    /**
     * 建構子（無叢集參數）
     * @param context 地圖 Activity 實例
     */
    public BaseSiteMapManager(BaseMapActivity context) {
        this.locationReady = false;
        this.clusterReady = false;
        this.useCluster = false; // 預設不使用叢集
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The manager starts with no map, so every map-dependent method returns early until
        // onMapReady stores one.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.siteList = new ArrayList();
        this.markerCache = new HashSet<>();
        this.reuseMarkers = false;
        this.markersById = new HashMap();

        // 可由子類別覆寫或動態調整的預設參數
        this.defaultZoom = 12.0f;
        this.detailZoom = 14.0f;
        this.clusteringEnabled = true;
        this.showInfoOnTap = true;
        this.minClusterSize = 5;
        this.retryDelayMs = 200;
    }

    /**
     * 檢查兩個經緯度位置是否在合理容忍範圍內（0.0001 度）
     * 用於標記查找和匹配
     */
    public static boolean isSameLocation(LatLng pos1, LatLng pos2) {
        // Compares each axis separately with a strict bound, so the match area is a box rather
        // than a circle. A latitude gap of 0.00009 matches, while 0.0002 does not. Either argument
        // being null throws NullPointerException.
        return Math.abs(pos1.latitude - pos2.latitude) < 0.0001
                && Math.abs(pos1.longitude - pos2.longitude) < 0.0001;
    }

    /**
     * 根據站點資料建立自訂資訊視窗（InfoWindow）的視圖。
     * <p>
     * 以 {@code getLayoutRes()} 載入布局，並將站點的 {@code getStationId()}
     * 填入 {@code getTextViewId()} 指定的 TextView。
     * </p>
     *
     * @param stationData 站點資料
     * @return 填充好資料的視圖；布局 ID 為 0 或載入失敗時返回 null
     */
    public final View createInfoView(AirQualityInfo stationData) {
        // A layout id of 0, or any exception while inflating or filling the view, yields null
        // instead of a view.
        int layoutRes = getLayoutRes();
        if (layoutRes == 0) {
            return null;
        }

        try {
            // Inflating with a null root attaches nothing to a parent, so the layout-params
            // attributes on the XML root are not applied.
            View view = layoutInflater.inflate(layoutRes, null);
            // If getTextViewId is absent from the layout, findViewById returns null and the view
            // is returned without the id text.
            TextView idLabel = view.findViewById(getTextViewId());
            if (idLabel != null) {
                idLabel.setText(stationData.getStationId());
            }
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 取得此地圖管理器所使用的自訂布局資源 ID。
     *
     * @return XML 布局資源 ID，或 0 表示不使用自訂視圖
     */
    public abstract int getLayoutRes();

    /**
     * 移動地圖至指定經緯度
     * @param lat 緯度
     * @param lng 經度
     * @param onCameraIdle 鏡頭移動完成後要執行的動作
     */
    public void moveCamera(double lat, double lng, CameraMoveCallback onCameraIdle) {
        String.format("moveToLocation: lat=%.4f, lng=%.4f, hasListener=%b",
          lat, lng, onCameraIdle != null);

        // With no map yet, nothing animates and the callback is never invoked.
        if (googleMap == null) {
            return;
        }

        LatLng target = new LatLng(lat, lng);
        // Tilt and bearing are reset to 0 on every move, and zoom is set to defaultZoom (12 unless
        // changed), whatever the current camera state is.
        CameraPosition cameraPosition = new CameraPosition(target, defaultZoom, 0.0f, 0.0f);
        googleMap.animateCamera(
          CameraUpdateFactory.newCameraPosition(cameraPosition),
          onCameraIdle
        );
    }

    /**
     * 移動至指定站點（按站點 ID 或名稱）
     */
    public final void moveToSiteById(String siteId) {
        // Scans siteList linearly and takes the first site whose id or name equals siteId. No
        // match means no move. siteId must be non-null, because equals is called on it.
        if (googleMap == null) return;

        AirQualityInfo targetSite = null;
        for (Object item : siteList) {
            AirQualityInfo site = (AirQualityInfo) item;
            if (siteId.equals(site.getStationId()) || siteId.equals(site.getStationName())) {
                targetSite = site;
                break;
            }
        }
        if (targetSite != null) {
            moveToCoordinates(targetSite.getLatitude(), targetSite.getLongitude());
        }
    }

    /**
     * 移動至指定站點座標
     */
    public void moveToCoordinates(double lat, double lng) {
        String.format("moveToSite: lat=%.4f, lng=%.4f", lat, lng);
        final LatLng targetPos = new LatLng(lat, lng);

        // Unlike selectSiteById, which passes null, this path gives moveCamera a callback built
        // with the target position.
        moveCamera(lat, lng, new CameraMoveCallback(this, targetPos, false, 2));
    }

    /**
     * 選取指定站點：移動地圖並開啟其資訊視窗
     */
    public final void selectSiteById(String siteId) {
        // Uses the same lookup as moveToSiteById, but moves the camera without a callback. In
        // non-cluster mode it then opens the info window at once, while the animation is still
        // running. In cluster mode it only moves the camera.
        if (googleMap == null) return;

        // 找到對應的站點資料
        AirQualityInfo targetSite = null;
        for (Object item : siteList) {
            AirQualityInfo site = (AirQualityInfo) item;
            if (siteId.equals(site.getStationId()) || siteId.equals(site.getStationName())) {
                targetSite = site;
                break;
            }
        }

        if (targetSite != null) {
            // 選中站點：移動地圖到站點位置
            moveCamera(targetSite.getLatitude(), targetSite.getLongitude(), null);

            // 打開該站點的資訊視窗（非叢集情況）
            if (!useCluster) {
                if (markersById == null) return;
                // The lookup uses the station name because addSiteMarker indexes markers by name.
                Marker marker = (Marker) markersById.get(targetSite.getStationName());
                if (marker != null) {
                    marker.showInfoWindow();
                    targetSite.getStationId();
                } else {
                    targetSite.getStationName();
                }
            }
        }
    }
    /**
     * 新增站點標記
     */
    public void addSiteMarker(AirQualityInfo site, ShowDataKind dataKind) {
        // Needs the map to be ready. Any exception from the icon, title or snippet hooks, or from
        // addMarker, is swallowed, so that site simply gets no marker.
        if (googleMap == null) {
            return;
        }

        try {
            LatLng position = new LatLng(site.getLatitude(), site.getLongitude());
            BitmapDescriptor icon = createMarkerIcon(site, dataKind);

            MarkerOptions markerOptions = new MarkerOptions()
              .position(position)
              .title(getSiteTitle(site))
              .snippet(getSnippet(site, dataKind))
              .icon(icon);

            // Runs after the defaults are set, so anything a subclass changes here overrides the
            // position, title, snippet or icon.
            customizeMarker(markerOptions, site);

            Marker marker = googleMap.addMarker(markerOptions);
            if (marker != null) {
                // The tag lets findMarkerWithRetry and the click handlers recover the site through
                // an instanceof check.
                marker.setTag(site);
                if (!useCluster && markersById != null) {
                    // If two sites share a name, the later marker replaces the earlier one in the
                    // index. The earlier marker stays on the map but is no longer tracked.
                    markersById.put(site.getStationName(), marker);
                }
            }

        } catch (Exception e) {
            site.getStationId();
        }
    }

    /**
     * 取得 InfoView 中 TextView 的資源 ID
     * <p>
     * 此 TextView 位於 {@code createInfoView()} 載入的視圖中，用來填入 {@code stationData.getStationId()}。
     * </p>
     *
     * @return 目標 TextView 的資源 ID
     */
    public abstract int getTextViewId();

    /**
     * 釋放資源
     */
    public void release() {
        // 清理 Handler
        mainHandler.removeCallbacksAndMessages(null);

        // 清理 HashMap
        if (markersById != null) {
            markersById.clear();
            // With the index null, later selectSiteById and non-cluster findMarkerWithRetry calls
            // return early. Markers already drawn are not removed from the map here.
            markersById = null;
        }

        // 清理叢集管理器
        if (clusterManager != null) {
            clusterManager.clearItems();
            // After this, findMarkerWithRetry returns early in cluster mode, and setSites falls
            // back to the single-marker branch.
            clusterManager = null;
        }

        // 清理其他引用
        clusterRenderer = null;
        // With no map, move, select and add calls do nothing, and setSites only stores its
        // arguments.
        googleMap = null;
        mapContext = null;
    }

    /**
     * 當地圖初始化完成後，回呼此方法
     * <p>
     * 設定 UI、位置圖層、各種監聽器、叢集功能與初始鏡頭位置。
     * </p>
     * @param googleMap 已初始化完成的 GoogleMap 實例
     */
    public void onMapReady(GoogleMap googleMap) {
        // Stored first, because every later step and every other method reads the field rather
        // than the parameter.
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomGesturesEnabled(true);

        // Rotation gestures follow supportsClustering, so they are disabled only for
        // EarthquakeMarkerLayer.
        int clusterEnabled = supportsClustering() ? 1 : 0;
        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(clusterEnabled != 0);
        googleMap.getUiSettings().setRotateGesturesEnabled(clusterEnabled != 0);

        // 檢查位置權限
        boolean hasLocationPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // Either fine or coarse permission is enough. If setMyLocationEnabled still throws
        // SecurityException, the button is hidden instead.
        if (hasLocationPermission) {
            try {
                // 啟用我的位置圖層
                googleMap.setMyLocationEnabled(true);

                // 顯示我的位置按鈕
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            } catch (SecurityException e) {
                // 權限不足時不顯示我的位置按鈕
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
        } else {
            // 沒有權限時確保不顯示我的位置按鈕
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        googleMap.setOnMapClickListener(new MapInteractionHandler(this));

        // 設定地圖類型為一般地圖
        googleMap.setMapType(1);

        // 如果沒有叢集，設定自訂資訊視窗
        if (!useCluster) {
            // In cluster mode this adapter is replaced further down, so it stays active only for
            // plain markers.
            googleMap.setInfoWindowAdapter(new WeatherImageHolder(4, this));
        }

        // 設定叢集功能（如果啟用）
        if (useCluster && this.googleMap != null) {
            // The cluster manager gets its own MarkerManager on this map. Its marker collection is
            // what findMarkerWithRetry searches in cluster mode.
            clusterManager = new ClusterManager<>(context, googleMap, new MarkerManager(googleMap));

            // The decorator caches the clusters computed by the distance-based algorithm so that
            // zoom changes can reuse them.
            clusterManager.setAlgorithm(new PreCachingAlgorithmDecorator<>(new NonHierarchicalDistanceBasedAlgorithm<>()));
            // When the hook returns null, ClusterManager keeps its default renderer and maxZoom is
            // not applied.
            clusterRenderer = createClusterRenderer();
            if (clusterRenderer != null) {
                clusterRenderer.maxZoom = maxZoom;
                clusterManager.setRenderer(clusterRenderer);
            }

            // Routing marker clicks to clusterManager lets it dispatch each tap to the cluster or
            // cluster-item listeners set below.
            googleMap.setOnCameraIdleListener(new CameraIdleListener(1, this));
            googleMap.setOnMarkerClickListener(clusterManager);
            // This adapter overrides any earlier one, so it is the only adapter active in cluster
            // mode.
            googleMap.setInfoWindowAdapter(new PreferenceStore(3, this));

            // 叢集管理器與其渲染器設定相同的監聽器
            ClusterManager<SiteClusterItem> cm = clusterManager;
            // Each of the four cluster callbacks gets its own MapInteractionHandler bound to this
            // manager.
            cm.setOnClusterClickListener(new MapInteractionHandler(this));
            cm.setOnClusterItemClickListener(new MapInteractionHandler(this));
            cm.setOnClusterInfoWindowClickListener(new MapInteractionHandler(this));
            cm.setOnClusterItemInfoWindowClickListener(new MapInteractionHandler(this));
        }

        // 設定其他監聽器
        if (this.googleMap != null) {
            if (!useCluster) {
                googleMap.setOnMarkerClickListener(new MapInteractionHandler(this));
                googleMap.setOnInfoWindowClickListener(new MapInteractionHandler(this));
            }

            MapInteractionHandler listener = new MapInteractionHandler(this);
            // Long clicks are handled in both modes.
            googleMap.setOnMapLongClickListener(listener);

            if (!useCluster) {
                // The camera-idle listener uses variant 0 in single-marker mode, while cluster
                // mode set variant 1 above, so only one of them is ever installed.
                googleMap.setOnCameraIdleListener(new CameraIdleListener(0, this));
            }
        }

        // 設定預設顯示位置（台灣中心）
        if (this.googleMap != null) {
            LatLng center = TAIWAN_CENTER;
            Objects.requireNonNull(center, "location must not be null.");
            // The first view is instant, with no animation, at zoom 7 over TAIWAN_CENTER.
            CameraPosition cameraPosition = new CameraPosition(center, 7.0f, 0.0f, 0.0f);
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * 在指定位置查找並處理標記（支援叢集模式和普通模式）
     * <p>
     * 此方法負責：查找標記、處理標記快取、綁定站點資料、打開資訊視窗；
     * 沒找到時延遲後重試。
     * </p>
     *
     * @param position   標記的位置座標
     * @param maxRetries 沒找到標記時的重試次數
     */
    public final void findMarkerWithRetry(final LatLng position, final int maxRetries) {

        String.format("findAndProcessMarkerWithRetry: position=(%.4f, %.4f), retryCount=%d, useCluster=%b",
          position.latitude, position.longitude, maxRetries, useCluster);

        // Any exception during the search is swallowed. In that case no retry is scheduled and
        // onPositionFound is not called.
        try {
            // 根據模式選擇要搜尋的 Marker 集合
            Collection<Marker> markersToSearch;
            // If the container for the current mode is missing, the method returns without
            // scheduling a retry.
            if (useCluster) {
                if (clusterManager == null) {
                    return;
                }
                // 叢集模式：從叢集管理器取得所有 Marker
                markersToSearch = Collections.unmodifiableCollection(clusterManager.getMarkerCollection().getMarkers());
                markersToSearch.size();
            } else {
                if (markersById == null) {
                    return;
                }
                // 普通模式：從 HashMap 取得所有 Marker
                markersToSearch = markersById.values();
                markersToSearch.size();
            }

            // 遍歷所有 Marker，尋找位置匹配的標記
            for (Marker currentMarker : markersToSearch) {
                // The first marker within the isSameLocation tolerance wins. If two stations lie
                // within 0.0001° of each other, iteration order decides which one is picked.
                if (isSameLocation(currentMarker.getPosition(), position)) {

                    // 步驟 1: 將 Marker 加入快取
                    if (clusteringEnabled && markerCache != null) {
                        // Because markerCache is a set, repeated hits on the same marker do not
                        // add duplicates.
                        markerCache.add(currentMarker);
                    }

                    // 步驟 2: 開啟資訊視窗
                    if (showInfoOnTap) {
                        currentMarker.showInfoWindow();
                    }

                    // 步驟 3: 延遲 100ms 後處理站點資料
                    if (mapContext != null && dataKind != null) {
                        Object tag = currentMarker.getTag();
                        if (tag instanceof AirQualityInfo) {
                            AirQualityInfo stationData = (AirQualityInfo) tag;
                            ShowDataKind kind = dataKind;
                            mainHandler.postDelayed(new TaskDispatcher(2, this, stationData, kind), 100);
                        }
                    }

                    // 成功找到標記，回呼並退出
                    onPositionFound(position);
                    return;
                }
            }

            // 步驟 4: 如果沒找到標記且還有重試次數，延遲後重新嘗試
            if (maxRetries > 0) {
                String.format("Marker not found, retrying in %dms (remaining retries: %d)",
                  retryDelayMs, maxRetries - 1);

                mainHandler.postDelayed(
                  new MarkerRetryRunnable(this, position, maxRetries),
                  retryDelayMs
                );
            }

        } catch (Exception e) {
            // 查找過程中的例外直接忽略
        }
    }

    /**
     * 找到標記後的回呼，子類可覆寫。
     *
     * @param position 找到標記的地理位置座標
     */
    public void onPositionFound(LatLng position) {
        Objects.toString(position);
    }

    /**
     * 為站點建立標記圖示
     */
    public abstract BitmapDescriptor createMarkerIcon(AirQualityInfo data, ShowDataKind dataKind);

    /**
     * 標記更新相關的回調，預設不做任何事
     */
    public void onMarkersUpdated() {
        // 子類可覆寫
    }

    /**
     * 取得站點標題
     */
    public abstract String getSiteTitle(AirQualityInfo data);

    /**
     * 取得站點描述
     */
    public abstract String getSnippet(AirQualityInfo data, ShowDataKind dataKind);

    /**
     * 建立叢集渲染器（可選實作）
     */
    public SiteClusterRenderer createClusterRenderer() {
        // The default null means ClusterManager keeps its own renderer.
        return null;
    }

    /**
     * 記錄標記點擊
     */
    public final void logMarkerClick(AirQualityInfo site) {
        // Uses the station name when it is non-empty and falls back to the id otherwise. Catching
        // Error as well as Exception keeps analytics failures from ever reaching the click path.
        try {
            String siteName = site.getStationName();
            String siteId = siteName != null && !siteName.isEmpty() ? siteName : site.getStationId();
            String siteType = getSiteType();
            AnalyticsEvents.logMapInteract("marker_click", siteType, siteId);
        } catch (Exception | Error ignored) {
        }
    }

    /**
     * 獲取站點類型標識
     */
    public abstract String getSiteType();

    /**
     * 設置站點列表和數據種類（公共方法）
     *
     * @param sites    站點資料列表
     * @param dataKind 顯示資料種類
     */
    public void setSites(List sites, ShowDataKind dataKind) {
        // 保存資料以供後續使用
        sites.size();
        Objects.toString(dataKind);

        // Copies the list, so later changes to the caller's list do not affect the id/name
        // lookups; the site objects themselves are shared.
        siteList = new ArrayList<>(sites);
        // Stored even when the map is not ready. onMapReady in this class draws nothing from it,
        // so the sites appear only on a later setSites call.
        this.dataKind = dataKind;

        if (dataKind != null) {
            dataKind.toString();
        }

        // 根據 useCluster 更新地圖標記
        if (googleMap == null) {
        } else {

            // The cluster branch needs a live clusterManager. Without one, the single-marker
            // branch below runs even if useCluster is set.
            if (useCluster && clusterManager != null) {
                // 叢集模式
                sites.size();
                // 清除現有標記
                clusterManager.clearItems();

                // 添加新標記
                for (AirQualityInfo site : (List<AirQualityInfo>) sites) {
                    // Items are fully replaced each time, and the cluster() call below is what
                    // redraws the map with the new items.
                    SiteClusterItem item = new SiteClusterItem(site, dataKind);
                    clusterManager.addItem(item);
                }

                // 重新聚類
                clusterManager.cluster();
                sites.size();

            } else {
                // 單點標記模式
                sites.size();

                // 如果啟用重複使用標記，更新現有標記而不是全部刪除重建
                if (reuseMarkers && markersById != null) {
                    // Collects every name in the new list so that the removal pass below can tell
                    // which markers are stale.
                    HashSet<Object> currentSiteIds = new HashSet<>();

                    // 更新或添加標記
                    for (AirQualityInfo site : (List<AirQualityInfo>) sites) {
                        String siteId = site.getStationName();
                        currentSiteIds.add(siteId);

                        // If the same name appears twice in the list, the first entry adds a
                        // marker and the second updates that marker, leaving one marker that shows
                        // the later site.
                        Marker existingMarker = (Marker) markersById.get(siteId);
                        if (existingMarker != null) {
                            // 更新現有標記
                            existingMarker.setTag(site);

                            LatLng newPosition = new LatLng(site.getLatitude(), site.getLongitude());
                            if (!newPosition.equals(existingMarker.getPosition())) {
                                existingMarker.setPosition(newPosition);
                            }

                            String title = getSiteTitle(site);
                            if (!Objects.equals(title, existingMarker.getTitle())) {
                                existingMarker.setTitle(title);
                            }

                            String snippet = getSnippet(site, dataKind);
                            if (!Objects.equals(snippet, existingMarker.getSnippet())) {
                                existingMarker.setSnippet(snippet);
                            }

                            // The icon is rebuilt every time because it depends on dataKind, which
                            // can change even when the site data does not.
                            existingMarker.setIcon(createMarkerIcon(site, dataKind));

                            if (existingMarker.isInfoWindowShown()) {
                                // Calling showInfoWindow on a window that is already open redraws
                                // it with the updated title and snippet.
                                existingMarker.showInfoWindow();
                            }
                        } else {
                            // 添加新標記
                            addSiteMarker(site, dataKind);
                        }
                    }

                    // 刪除不再存在的標記
                    Iterator<Map.Entry<Object, Marker>> iterator = markersById.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Object, Marker> entry = (Map.Entry<Object, Marker>) iterator.next();
                        if (currentSiteIds.contains(entry.getKey()) == false) {
                            entry.getValue().remove();
                            iterator.remove();
                        }
                    }
                } else {

                    if (googleMap != null) {
                        // clear removes everything drawn on the map, not only station markers. The
                        // name index is emptied so that it matches.
                        googleMap.clear();
                        if (!useCluster) {
                            if (markersById != null) {
                                markersById.clear();
                            }
                        }
                    }

                    // 添加新標記
                    for (AirQualityInfo site : (List<AirQualityInfo>) sites) {
                        // A site whose marker fails to build is skipped inside addSiteMarker, and
                        // the remaining sites are still added.
                        addSiteMarker(site, dataKind);
                    }
                    sites.size();
                }
            }

            if (mapContext != null) {
                sites.size();
            }
        }
    }

    /**
     * 自訂標記外觀
     * <p>
     * 子類可覆寫此方法來自訂標記的外觀和行為
     * </p>
     *
     * @param markerOptions 標記選項
     * @param site          站點資料
     */
    public void customizeMarker(MarkerOptions markerOptions, AirQualityInfo site) {
        // 子類可覆寫
    }

    /**
     * 判斷此 Manager 是否支援叢集功能
     *
     * @return 地震圖層為 false，其餘為 true
     */
    public boolean supportsClustering() {
        // Only EarthquakeMarkerLayer instances report false; a subclass can override this.
        return !(this instanceof EarthquakeMarkerLayer);
    }

}
