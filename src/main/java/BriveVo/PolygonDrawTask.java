/*
 * Runnable with two jobs chosen by taskType. Type 0 draws town polygons onto a Google map in
 * time-sliced batches: the dispatcher's primary holds the overlay and its secondary the town list,
 * and the current position lives in index, so reposting the same task resumes where it stopped and
 * the completion runnable runs once the last town has been visited. Type 1 builds one
 * precacheProgress event map and hands it to the reporter's dispatchEvent.
 */
package BriveVo;

import android.graphics.Color;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 分批繪製城鎮多邊形，或回報預先快取的進度。
 */
public final class PolygonDrawTask implements Runnable {

    /**
     * 0 for batch drawing, 1 for progress reporting; the fields below change meaning with it.
     */
    public final int taskType;
    public final Object payload;
    /**
     * Next town to draw in type 0; bytes loaded in type 1.
     */
    public int index;
    /**
     * Number of towns to visit in type 0; total bytes in type 1.
     */
    public final int totalCount;
    public final Object callback;
    public final Object owner;

    public PolygonDrawTask(TownPolygonOverlay owner, ActionDispatcher action, int phase, Runnable callback) {
        this.taskType = 0;
        this.payload = action;
        this.totalCount = phase;
        this.callback = callback;
        this.owner = owner;
        // Drawing starts at the first town; totalCount must not exceed the list size, since each
        // pass reads towns.get(index).
        this.index = 0;
    }

    public PolygonDrawTask(PrecacheAdBase reporter, String src, String cachedSrc, int bytesLoaded, int totalBytes) {
        this.taskType = 1;
        this.payload = src;
        this.callback = cachedSrc;
        this.index = bytesLoaded;
        this.totalCount = totalBytes;
        this.owner = reporter;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object owner = this.owner;
        int total = this.totalCount;
        Object callback = this.callback;
        Object action = this.payload;
        switch (type) {
            case 0:
                // 每輪最多執行約 6 毫秒，其餘城鎮重新排入主執行緒。
                long deadline = SystemClock.uptimeMillis() + 6L;
                // The do-while handles at least one town per run even when the deadline is already
                // close.
                townLoop:
                do {
                    ActionDispatcher action2 = (ActionDispatcher) action;
                    int index = this.index;
                    TownPolygonOverlay overlay = (TownPolygonOverlay) action2.primary;
                    List towns = (List) action2.secondary;
                    // When drawing is disabled the town is skipped but index still advances, so
                    // the loop runs down to the completion callback without drawing.
                    if (overlay.enabled) {
                        TownPolygonData town = (TownPolygonData) towns.get(index);
                        if (town != null && town.townId != null) {
                            ArrayList localArrayList = town.polygons;
                            if (!localArrayList.isEmpty()) {
                                int strokeColor = overlay.getStrokeColor(town);
                                // The stroke keeps its RGB but takes the overlay's alpha: stroke
                                // 0xFF3366CC with alpha 128 gives 0x803366CC. The fill color is
                                // used exactly as returned.
                                int argb = Color.argb(overlay.alpha, Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor));
                                int fillColor = overlay.getFillColor(town);
                                ArrayList list = new ArrayList();
                                Iterator iterator = localArrayList.iterator();
                                while (iterator.hasNext()) {
                                    Object obj = iterator.next();
                                    List polygon = (List) obj;
                                    ArrayList localArrayList2 = new ArrayList();
                                    if (polygon != null) {
                                        // Each inner list holds GeoPoints, converted one to one
                                        // into LatLngs; a null inner list yields no shape.
                                        for (GeoPoint mercatorPoint : (List<GeoPoint>) polygon) {
                                            double lat = mercatorPoint.lat;
                                            double lng = mercatorPoint.lng;
                                            localArrayList2.add(new LatLng(lat, lng));
                                        }
                                    }
                                    // 僅當清單不為空時才新增
                                    if (!localArrayList2.isEmpty()) {
                                        PolygonOptions options = new PolygonOptions();
                                        Iterator iterator2 = localArrayList2.iterator();
                                        while (iterator2.hasNext()) {
                                            LatLng latLng2 = (LatLng) iterator2.next();
                                            options.add(latLng2);
                                        }
                                        options.strokeColor(argb);
                                        options.fillColor(fillColor);
                                        options.strokeWidth(overlay.strokeWidth);
                                        options.clickable(false);
                                        GoogleMap component = overlay.mapHost;
                                        component.getClass();
                                        Polygon shape;
                                        try {
                                            shape = component.addPolygon(options);
                                        } catch (RuntimeRemoteException e) {
                                            // The continue jumps to the loop condition. index
                                            // advances and this town's gathered shapes are dropped.
                                            continue townLoop;
                                        }
                                        list.add(shape);
                                    }
                                }
                                if (!list.isEmpty()) {
                                    // Stored only when at least one shape was added, replacing any
                                    // earlier list for this townId.
                                    overlay.polygonsByTown.put(town.townId, list);
                                }
                            }
                        }
                    }
                } while (++this.index < total && SystemClock.uptimeMillis() < deadline);
                // Example: 40 towns with 15 drawn before the 6 ms deadline leaves index 15, so the
                // task reposts itself on the main handler and resumes at town 15; only at index 40
                // does the callback run.
                if (this.index < total) {
                    ((TownPolygonOverlay) owner).mainHandler.post(this);
                } else {
                    ((Runnable) callback).run();
                }
                return;
            default:
                // All values are strings: bytesLoaded 512 and totalBytes 2048 become "512" and
                // "2048", and cacheReady is "0" in every event built here.
                HashMap map = new HashMap();
                map.put("event", "precacheProgress");
                map.put("src", (String) action);
                map.put("cachedSrc", (String) callback);
                map.put("bytesLoaded", Integer.toString(this.index));
                map.put("totalBytes", Integer.toString(total));
                map.put("cacheReady", "0");
                ((PrecacheAdBase) owner).dispatchEvent(map);
                return;
        }
    }
}
