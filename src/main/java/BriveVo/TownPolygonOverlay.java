/*
 * Holds the state for coloring town outlines on a Google map: the town list, the drawn Polygon
 * objects keyed by townId, per-town color overrides and an optional Scorer that colors by
 * earthquake intensity. PolygonDrawTask reads this state to draw on the main handler;
 * refreshColors recolors already drawn shapes in place with the same color rules, and removeAll
 * and reset tear drawings and state down. Colors resolve in order: an explicit override, then the
 * scorer's intensity result, then the defaults.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 管理城鎮多邊形的繪製與著色。
 */
public final class TownPolygonOverlay {

    public final Context context;
    public final GoogleMap mapHost;
    public List towns = new ArrayList();
    /**
     * Tied to the main looper, so queued draw tasks run on the UI thread alongside the map.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps townId to the Polygon list drawn for that town. removeAll and refreshColors walk
     * this map.
     */
    public final HashMap polygonsByTown = new HashMap();
    public final HashMap pendingRequests = new HashMap();
    /**
     * While false, queued draw tasks skip every town.
     */
    public boolean enabled = false;
    public PolygonDrawTask drawTask;
    public PolygonDrawTask precacheTask;
    /**
     * Stroke color used only when no override exists and no scorer is set.
     */
    public int defaultColor = Color.argb(128, 128, 128, 128);
    public int defaultFillColor = -16777216;
    public float strokeWidth = 2.0f;
    public Scorer scorer;
    /**
     * Replaces the alpha of every resolved stroke color when drawing or recoloring; fill colors
     * keep their own alpha.
     */
    public int alpha = 128;
    /**
     * Per-townId overrides, checked before any scorer or default.
     */
    public final HashMap strokeColors = new HashMap();
    public final HashMap fillColors = new HashMap();

    public TownPolygonOverlay(Context context, GoogleMap mapView) {
        this.context = context;
        this.mapHost = mapView;
    }

    /**
     * Cancels a queued draw task on the main handler before dealing with pending requests.
     */
    public final void clearPending() {
        PolygonDrawTask task = this.drawTask;
        if (task != null) {
            this.mainHandler.removeCallbacks(task);
            this.drawTask = null;
        }
        HashMap map = this.pendingRequests;
        map.size();
        Iterator iterator = map.values().iterator();
        // 仍有待處理的請求時直接拋出例外。
        if (iterator.hasNext()) {
            ((Object) iterator.next()).getClass();
            throw null;
        }
        map.clear();
    }

    // 依目前的顏色設定重新著色已繪製的多邊形。
    public final void refreshColors() {
        HashMap polygonsMap = this.polygonsByTown;
        // Nothing drawn means nothing to recolor; towns without shapes and null shapes are skipped
        // one by one.
        if (polygonsMap.isEmpty()) return;
        for (TownPolygonData town : (List<TownPolygonData>) towns) {
            List shapes = (List) polygonsMap.get(town.townId);
            if (shapes == null || shapes.isEmpty()) continue;
            int strokeColor = getStrokeColor(town);
            // Same alpha replacement as the draw task, so a recolor matches a fresh draw.
            int argb = Color.argb(alpha, Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor));
            int fillColor = getFillColor(town);
            for (Polygon shape : (List<Polygon>) shapes) {
                if (shape != null) {
                    shape.setStrokeColor(argb);
                    shape.setFillColor(fillColor);
                }
            }
        }
    }

    /**
     * Once the polygons are being drawn, every camera move goes to onCameraMoved.
     */
    public final void startUpdates() {
        // Does nothing when mapHost is null.
        if (mapHost != null) mapHost.setOnCameraMoveListener(this::onCameraMoved);
    }

    public final void onCameraMoved() {
        GoogleMap mapHost = this.mapHost;
        if (mapHost != null) {
            float zoom = mapHost.getCameraPosition().zoom;
        }
        // Pending requests are cleared on any camera move.
        boolean noPending = this.pendingRequests.isEmpty();
        if (!noPending) {
            this.clearPending();
        }
    }

    // 移除所有已繪製的多邊形。
    public final void removeAll() {
        // Cancels a queued precache task first so it does not run after the drawings are gone,
        // then removes every drawn Polygon from the map and forgets them.
        PolygonDrawTask task = this.precacheTask;
        if (task != null) {
            this.mainHandler.removeCallbacks(task);
            precacheTask = null;
        }
        HashMap map = this.polygonsByTown;
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            for (Polygon shape : (List<Polygon>) iterator.next()) {
                shape.remove();
            }
        }
        map.clear();
    }

    public final void reset() {
        // Drawings go first, then pending work, then the town list and both override maps;
        // settings such as default colors, stroke width, alpha and scorer stay as they were.
        this.removeAll();
        this.clearPending();
        this.towns.clear();
        this.strokeColors.clear();
        this.fillColors.clear();
    }

    public final int getStrokeColor(TownPolygonData town) {
        String townId = town.townId;
        HashMap colorMap = strokeColors;
        if (colorMap.containsKey(townId)) {
            return (Integer) colorMap.get(town.townId);
        }
        // With a scorer, intensity below 0.5 yields stroke 0, which drawn with alpha 128 becomes
        // 0x80000000. At 0.5 or more the intensity color is used only when the town's bucket entry
        // reports expired, otherwise 0 again.
        Scorer currentScorer = scorer;
        if (currentScorer != null) {
            EewMapController controller = (EewMapController) currentScorer.controller;
            CWAEEW eewInfo = (CWAEEW) currentScorer.event;
            float intensity = controller.calculateTownIntensity(eewInfo, town);
            if (intensity < 0.5F) {
                // 每個未著色的城鎮只整理一次診斷訊息。
                if (((HashSet) currentScorer.loggedTownIds).add(town.townId)) {
                    Object[] args = new Object[6];
                    double distance = AppUtils.haversineDistance(eewInfo.lat, eewInfo.lon, town.centerLat, town.centerLng);
                    LatLng center = BaseSiteMapManager.TAIWAN_CENTER;
                    Locale locale = Locale.US;
                    args[0] = town.cityName;
                    args[1] = town.townName;
                    args[2] = intensity;
                    args[3] = town.centerLat;
                    args[4] = town.centerLng;
                    args[5] = distance;
                    String.format(locale,
                            "\u6c92\u8457\u8272\u7684\u9109\u93ae\uff1a%s%s \u9707\u5ea6=%.2f \u4e2d\u5fc3=(%.4f,%.4f) \u8ddd\u9707\u592e=%.1f km",
                            args);
                    return 0;
                }
            } else if (controller.townIntensityBucket.isExpired(town.townId)) {
                return IntensityColors.getIntensityColor(controller.context, intensity);
            }
            return 0;
        }
        return defaultColor;
    }

    public final int getFillColor(TownPolygonData town) {
        HashMap colorMap = this.fillColors;
        if (colorMap.containsKey(town.townId)) {
            return (Integer) colorMap.get(town.townId);
        }
        Scorer currentScorer = this.scorer;
        if (currentScorer != null) {
            EewMapController controller = (EewMapController) currentScorer.controller;
            // Below 0.5 gives a fixed gray; otherwise the intensity color's RGB with alpha 255
            // when the town's bucket entry reports expired and 153 otherwise, so an intensity
            // color 0xFFFF0000 becomes 0x99FF0000.
            float intensity = controller.calculateTownIntensity((CWAEEW) currentScorer.event, town);
            if (intensity < 0.5f) {
                return Color.argb(200, 100, 100, 100);
            }
            int intensityColor = IntensityColors.getIntensityColor(controller.context, intensity);
            if (controller.townIntensityBucket.isExpired(town.townId)) {
                return Color.argb(255, Color.red(intensityColor), Color.green(intensityColor), Color.blue(intensityColor));
            }
            return Color.argb(153, Color.red(intensityColor), Color.green(intensityColor), Color.blue(intensityColor));
        }
        return this.defaultFillColor;
    }
}
