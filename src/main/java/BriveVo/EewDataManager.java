/*
 * Bundles many unrelated helpers behind one class. The int kind chosen by the constructor decides
 * which interface behaviour applies. The untyped slots primary and secondary hold that kind's
 * state, such as a Context with a lazily opened Room DAO, a NotificationManager, a heatmap
 * provider with its overlay, or animation record maps. The database methods run blocking Room
 * queries through DBUtil.performBlocking, decode packed boundary blobs with
 * MiscUtils.decodeIntPairs, and turn rows into town, city, region, cool-point and fire-station
 * models for nearest-town, containing-town and distance lookups. Other members build, post, cancel
 * and delete notifications, dispatch WorkManager start and stop requests, load transport backends
 * from manifest metadata, encode objects with registered protobuf encoders and relay ad mediation
 * results. Where an instance method casts the slots, it expects the layout its kind's constructor
 * sets up, and a mismatch throws ClassCastException.
 */
package BriveVo;
import com.google.firebase.encoders.ValueEncoder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Looper;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;
import android.view.Choreographer;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.utils.StopWorkRunnable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.room.util.DBUtil;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.heatmaps.Gradient;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.google.firebase.encoders.EncodingException;
import com.drameto.TaiwanWeatherInformation.common.core.gis.room.AppDataRoomDb;
import com.drameto.TaiwanWeatherInformation.common.model.CityInfoItem;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.CoolPointRoomDb;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.FireStationRoomDb;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Implements several callback and provider interfaces at once. Switches on kind inside onResult,
 * onFailure, onSuccess, getPointType and getAll pick the behaviour, and the default branch covers
 * every kind not named.
 */
public final class EewDataManager implements PointRepository, TypeHolder, FutureListener, InstanceProvider, OptionTransform, MediationAdLoadCallback, CallbackFactory {
    /**
     * Static shared reference; volatile makes a write from one thread visible to reads on other
     * threads.
     */
    public static volatile EewDataManager instance;
    /**
     * Fixed at construction. For example, 5 gives cool-point loading, 8 fire-station loading, 12
     * notification channels, 15 class bindings, 18 view-holder animation records, 19 WorkManager
     * dispatch and 24 interstitial mediation results.
     */
    public final int kind;
    /**
     * First state slot; its type depends on kind. Examples are a Context for the database and
     * notification kinds, a SimpleArrayMap for kind 18, the key-order list for kind 15, or the
     * current HeatmapTileProvider in updateTileOverlay.
     */
    public Object primary;
    /**
     * Second state slot. Several kinds fill it lazily and cache the result here: the weather DAO
     * in getDatabase, the cool-point or fire-station DAO in getAll, the backend map in
     * createBackendFactory and the last TileOverlay in updateTileOverlay.
     */
    public Object secondary;

    /**
     * Clears the app's notifications except the one posted with id 1111. Every error, including
     * platform Errors, is swallowed, so the caller never sees a failure.
     */
    public static void cancelAllNotifications(Context context) {
        Objects.toString(context);
        if (context == null) {
            return;
        }
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                StatusBarNotification[] allNotifications = notificationManager.getActiveNotifications();
                if (allNotifications != null) {
                    for (StatusBarNotification notification : allNotifications) {
                        // Null entries are skipped and id 1111 is left showing; each other active
                        // notification is cancelled by its id.
                        if (notification != null && notification.getId() != 1111) {
                            notificationManager.cancel(notification.getId());
                        }
                    }
                } else {
                    // With no list to filter, every notification goes, id 1111 included, and
                    // WeatherNotificationManager is then asked to schedule its updates.
                    notificationManager.cancelAll();
                    WeatherNotificationManager.getInstance(context).scheduleUpdates();
                }
            }
        } catch (Error | Exception e) {
        }
    }

    /**
     * Cancels one notification by id. A null context makes getSystemService throw
     * NullPointerException, which the catch absorbs along with any other Exception, so nothing is
     * reported.
     */
    public static void cancelNotification(Context context, int notificationId) {
        Objects.toString(context);
        try {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Turns CoolPoint rows into CoolPointItem models whatever the method name says. A null list
     * gives an empty list, and null rows are dropped.
     */
    public static ArrayList toEarthquakeList(List list) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            // Every element must be a CoolPoint, or the loop throws ClassCastException.
            for (CoolPoint entity : (List<CoolPoint>) list) {
                // A null id becomes 0L. Each boxed amenity flag is true only when it equals
                // exactly 1, so null, 0 or 2 all read as false.
                CoolPointItem coolPoint = entity == null ? null : new CoolPointItem(
                        entity.id != null ? entity.id : 0L,
                        entity.placeName,
                        entity.city,
                        entity.district,
                        entity.address,
                        entity.latitude,
                        entity.longitude,
                        entity.airConditioning != null && entity.airConditioning == 1,
                        entity.isAccessible != null && entity.isAccessible == 1,
                        entity.waterDispenser != null && entity.waterDispenser == 1,
                        entity.restroom != null && entity.restroom == 1,
                        entity.seats != null && entity.seats == 1
                );
                if (coolPoint != null) {
                    arrayList.add(coolPoint);
                }
            }
        }
        return arrayList;
    }

    /**
     * Turns FireStationEntity rows into FireStationItem models; a null list yields an empty list.
     */
    public static ArrayList toWarningList(List list) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (FireStationEntity entity : (List<FireStationEntity>) list) {
                FireStationItem fireStation = null;
                // Rows without both coordinates are dropped rather than placed at a default
                // position, so the result can be shorter than the input.
                if (entity != null && entity.latitude != null && entity.longitude != null) {
                    fireStation = new FireStationItem(
                            entity.id != null ? entity.id : 0L,
                            entity.name,
                            // fire_stations has no county or district column (see RoomDbOpenDelegate).
                            null,
                            null,
                            entity.address,
                            entity.latitude,
                            entity.longitude
                    );
                }
                if (fireStation != null) {
                    arrayList.add(fireStation);
                }
            }
        }
        return arrayList;
    }

    /**
     * 轉換城市資料清單
     */
    public static ArrayList toTownInfoList(List cities) {
        // Returns null, not an empty list, for null or empty input, so callers such as
        // getTownInfoList must check for null.
        if (cities == null || cities.isEmpty()) return null;

        ArrayList<TownInfo> towns = new ArrayList<>(cities.size());
        for (Object cityObj : cities) {
            BuildInfo city = (BuildInfo) cityObj;
            TownInfo town = null;
            if (city != null) {
                town = new TownInfo();
                town.cityId = city.cityId;
                town.cityName = city.cityName;
                town.townId = city.townId;
                town.townName = city.townName;
                town.ZIP3 = city.zip3;
                // Coordinates and PGA are divided by 1000 here; for example, x 121500 becomes
                // 121.5.
                town.x = city.x / 1000.0;
                town.y = city.y / 1000.0;
                town.PGA = city.pga / 1000.0;
            }
            // Null rows are skipped, so the result may hold fewer towns than the input had
            // entries.
            if (town != null) {
                towns.add(town);
            }
        }
        return towns;
    }

    private void ignoreError(Throwable th) {
    }

    /**
     * Maps a channel id to a NotificationCompat priority: 1 is PRIORITY_HIGH, 0 PRIORITY_DEFAULT
     * and -1 PRIORITY_LOW. Any id not listed, including null, gives 0.
     */
    public static int resolveChannelPriority(String channelId) {
        if ("kny_eew_v1".equals(channelId) ||
                "kny_emergency_v1".equals(channelId) ||
                "kny_warning_v1".equals(channelId)) {
            return 1;
        }
        if ("kny_weather_ongoing_v1".equals(channelId)) {
            // The ongoing weather channel is high or low depending on the pending holder in
            // EewHistoryRepository. Its value must be a non-null Boolean for the unboxing to
            // succeed.
            return (Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().pending).getValue() ? 1 : -1;
        }
        return 0;
    }

    /**
     * Decodes one packed boundary into GeoPoints. Each is built from the second value of a pair
     * first and the first value second, both divided by 10000; for example, the pair 1215000,
     * 250000 gives GeoPoint(25.0, 121.5).
     */
    public static ArrayList decodePolygon(byte[] encodedData) {
        ArrayList arrayList = new ArrayList();
        int[] coords = MiscUtils.decodeIntPairs(encodedData);
        if (coords.length == 0) {
            return arrayList;
        }
        int i = 0;
        // The test i + 1 < length keeps only whole pairs, so an odd trailing value is ignored.
        while (i + 1 < coords.length) {
            arrayList.add(new GeoPoint(coords[i + 1] / 10000.0, coords[i] / 10000.0));
            i += 2;
        }
        return arrayList;
    }

    /**
     * Concatenates the vertices of every blob into one flat list of Coordinates, keeping pair
     * order as x then y, with no marker between blobs. A null list gives an empty result.
     */
    public static ArrayList decodeAllPolygons(List list) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (byte[] data : (List<byte[]>) list) {
                int[] coords = MiscUtils.decodeIntPairs(data);
                int i = 0;
                // The bound i + 3 < length stops one pair early, so the last pair of each blob is
                // not emitted. Six values (three pairs) yield two Coordinates: i runs 0 and 2 and
                // stops at 4.
                while (i + 3 < coords.length) {
                    arrayList.add(new Coordinate(coords[i] / 10000.0, coords[i + 1] / 10000.0));
                    i += 2;
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds an OptionSet from primary's copy(), stores value under the key held in secondary and
     * marks that key with TRUE in the flags map.
     */
    @Override
    public OptionSet withOption(OptionValue value) {
        OptionSet options = ((OptionSet) primary).copy();
        String key = (String) secondary;
        options.set(key, value);
        ((HashMap) options.flags).put(key, Boolean.TRUE);
        return options;
    }

    /**
     * Kind 18: records the post-layout info for a holder, taking a pooled InfoRecord when none
     * exists yet. It sets bit 8, the flag removeFlagCallback reads back as POST.
     */
    public void setPostCallback(BaseViewHolder view, RecyclerView.ItemAnimator.ItemHolderInfo callback) {
        SimpleArrayMap map = (SimpleArrayMap) primary;
        InfoRecord state = (InfoRecord) map.get(view);

        if (state == null) {
            state = InfoRecord.obtain();
            map.put(view, state);
        }
        state.postInfo = callback;
        state.flags |= 8;
    }

    /**
     * Returns the great-circle distance in km from the point (x as latitude, y as longitude) to
     * the closest vertex of the named region's boundaries. Only vertices are measured, not the
     * edges between them. Gives NaN when there is no database, no name, no rows or a query error.
     */
    public double findNearestDistance(String regionName, double x, double y) {
        ApplicationHolder dao = getDatabase();
        ArrayList<Coordinate> polygons = null;
        if (dao != null && regionName != null) {
            try {
                // DatabaseTask with mode 1 fetches the region's boundary rows; their blobs are
                // collected and decoded together by decodeAllPolygons.
                List result = (List) DBUtil.performBlocking(dao.db, true, false, new DatabaseTask(regionName, 1));
                if (result != null && !result.isEmpty()) {
                    ArrayList<byte[]> dataList = new ArrayList<byte[]>(result.size());
                    for (Object r : result) {
                        dataList.add(((NamedBytes) r).data);
                    }
                    polygons = decodeAllPolygons(dataList);
                }
            } catch (Exception e) {
            }
        }
        // NaN means no answer. Callers must test it with Double.isNaN, because NaN compares false
        // to everything.
        double nearest = Double.NaN;
        if (polygons != null && !polygons.isEmpty()) {
            double minDistance = Double.MAX_VALUE;
            for (Coordinate point : polygons) {
                if (point == null) {
                    continue;
                }
                // Haversine great-circle distance in km (12742 = Earth's diameter)
                double pointY = point.y;
                double pointX = point.x;
                // Each point stores longitude in x and latitude in y, so y is compared with x and
                // x with y. Example: one degree of latitude apart at equal longitude gives a
                // haversine term of about 0.0000762 and atan2 of about 0.008727 rad; times 12742
                // that is about 111.2 km.
                double deltaY = Math.toRadians(pointY - x);
                double deltaX = Math.toRadians(pointX - y);
                double halfDeltaY = deltaY / 2.0;
                double sinHalfY = Math.sin(halfDeltaY);
                double termY = Math.sin(halfDeltaY) * sinHalfY;
                double cosOrigin = Math.cos(Math.toRadians(x));
                double cosProduct = Math.cos(Math.toRadians(pointY)) * cosOrigin;
                double halfDeltaX = deltaX / 2.0;
                double partial = Math.sin(halfDeltaX) * cosProduct;
                double haversine = Math.sin(halfDeltaX) * partial + termY;
                double distance = Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 12742.0;
                if (distance < minDistance) {
                    minDistance = distance;
                }
            }
            // minDistance stays at MAX_VALUE only when every point was null, and then NaN is
            // returned.
            if (minDistance != Double.MAX_VALUE) {
                nearest = minDistance;
            }
        }
        return nearest;
    }

    /**
     * Kind 18: clears bit 1 (-2 has every bit set but the lowest) and leaves the record in the map
     * even when no flags remain. A holder without a record is ignored.
     */
    public void clearPreFlag(BaseViewHolder view) {
        InfoRecord state = (InfoRecord) ((SimpleArrayMap) primary).get(view);
        if (state == null) {
            return;
        }
        state.flags &= -2;
    }

    /**
     * Looks up an ObjectEncoder in primary by the value's exact runtime class, so an encoder
     * registered for a superclass or interface is not found. With no match it throws
     * EncodingException; otherwise it writes through a protobuf context built over the stream with
     * both encoder maps.
     */
    public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders = (HashMap) this.primary;
        com.google.firebase.encoders.ObjectEncoderContext context = com.google.firebase.encoders.proto.ProtobufAccess.newContext(stream, encoders, (HashMap) secondary);
        com.google.firebase.encoders.ObjectEncoder encoder = (com.google.firebase.encoders.ObjectEncoder) encoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
        }
        encoder.encode(value, context);
    }

    /**
     * Generic constructor: obj is not stored, obj2 goes to primary and obj3 to secondary.
     */
    public EewDataManager(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj3;
    }

    /**
     * Note the order: the first object goes to secondary and the second to primary. The boolean is
     * ignored.
     */
    public EewDataManager(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj;
    }

    /**
     * Kind 23: primary starts as an empty HashMap and secondary holds the logger.
     */
    public EewDataManager(EventLogger2 eventLogger2) {
        this.kind = 23;
        this.secondary = eventLogger2;
        this.primary = new HashMap();
    }

    /**
     * Sets only the kind; both slots stay null.
     */
    public EewDataManager(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 29: keeps the context in primary and the settings in secondary. The ExecutorRef
     * argument is not stored.
     */
    public EewDataManager(SdkSettings sdkSettings, Context context, ExecutorRef executorRef) {
        this.kind = 29;
        this.secondary = sdkSettings;
        this.primary = context;
    }

    /**
     * Stores the objects in argument order: the first to primary, the second to secondary.
     */
    public EewDataManager(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Keeps the application context rather than the activity itself; secondary stays null.
     */
    public EewDataManager(DisasterPreventionMapActivity activity, int i) {
        this.kind = i;
        this.primary = activity.getApplicationContext();
    }

    /**
     * Kind 19: primary is the WorkManager Processor and secondary the TaskExecutor that startWork
     * and stopWork use.
     */
    public EewDataManager(Processor processor, TaskExecutor taskExecutor) {
        this.kind = 19;
        this.primary = processor;
        this.secondary = taskExecutor;
    }

    /**
     * Chooses slot contents by kind. Other methods rely on these layouts, so a new kind must also
     * be handled wherever its slots are read.
     */
    public EewDataManager(Context context, int i) {
        this.kind = i;
        ApplicationHolder dao = null;
        switch (i) {
            // Kind 11 keeps the given context as is and leaves secondary null.
            // createBackendFactory fills that slot with its backend map on first use.
            case 11:
                this.secondary = null;
                this.primary = context;
                return;
            // Kind 12 caches the NotificationManager in secondary for createNotificationChannels.
            case 12:
                this.primary = context;
                this.secondary = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                return;
            case 5:
            case 8:
                // The cool-point and fire-station loaders open their database on the first getAll.
                this.primary = context.getApplicationContext();
                this.secondary = null;
                return;
            // Default kinds open the weather DAO eagerly. If that throws, secondary stays null and
            // getDatabase tries again on its next call.
            default: {
                Context applicationContext = context.getApplicationContext();
                this.primary = applicationContext;
                try {
                    dao = AppDataRoomDb.getInstance(applicationContext).weatherDao();
                } catch (Exception e) {
                }
                this.secondary = dao;
                return;
            }
        }
    }

    /**
     * Allocates per-kind containers. Any kind not listed must be created on a thread with a
     * Looper, because Choreographer.getInstance throws IllegalStateException otherwise.
     */
    public EewDataManager(int i) {
        this.kind = i;
        switch (i) {
            // Kind 15: an ordered key list plus a map from each key to its binding list, used by
            // getOrCreateBucket and findTargets.
            case 15:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            // Kind 18: a holder-to-InfoRecord map and a LongSparseArray of holders, used by the
            // record methods below.
            case 18:
                this.primary = new SimpleArrayMap(0);
                this.secondary = new LongSparseArray();
                return;
            // Kind 20: a 500-byte direct buffer; secondary stays null.
            case 20:
                this.primary = ByteBuffer.allocateDirect(500);
                return;
            default:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
        }
    }

    /**
     * Kind 13: secondary is a synchronized map, so threads can put and get concurrently without
     * corrupting it. primary keeps the loader.
     */
    public EewDataManager(EntryLoader entryLoader) {
        this.kind = 13;
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = entryLoader;
    }

    /**
     * Kind 17: the application context plus the image holder.
     */
    public EewDataManager(Context context, WeatherImageHolder weatherImageHolder) {
        this.kind = 17;
        this.primary = context.getApplicationContext();
        this.secondary = weatherImageHolder;
    }

    /**
     * Kind 26 forwards the result to the sink in primary. Every other kind treats the input itself
     * as a KeyedReceiver and hands it the key in primary and the value in secondary.
     */
    @Override
    public void onResult(Object input) {
        switch (this.kind) {
            case 26:
                ((ResultSink) this.primary).accept(input);
                return;
            default:
                ((KeyedReceiver) input).receive((String) this.primary, (ReceivedValue) this.secondary);
                return;
        }
    }

    /**
     * Returns the call unchanged when secondary holds no executor; otherwise wraps it in an
     * ExecutorCallback bound to that executor.
     */
    @Override
    public Object build(retrofit2.Call callback) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return callback;
        }
        return new ExecutorCallback(executor, callback);
    }

    /**
     * Only kind 26 reacts, by signalling the FailureSink in secondary; every other kind ignores
     * the Throwable.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 26:
                ((FailureSink) this.secondary).signalFailure();
                return;
            default:
                return;
        }
    }

    // Called with the looked-up epicenter place.
    public void dispatchEvent(PlaceResult event) {
        String placeName;
        // The copied code read a static of its byte encoder here only to initialise that class.
        int initState = 0;
        // The place name needs both parts. If either is missing, null is passed on instead of a
        // partial name.
        if (((String) event.target) != null && ((String) event.extra) != null) {
            placeName = (String) event.target + ((String) event.extra);
            // When flag is set, a fixed two-character suffix is appended to the joined name.
            if (event.flag) {
                placeName = placeName.concat("\u5916\u6d77");
            }
        } else {
            placeName = null;
        }
        // The update runs on the secondary executor, with primary's CWAEEW and the name handed to
        // TaskDispatcher kind 13; the string labels the task.
        CWAEEW cwaeew = (CWAEEW) this.primary;
        AppUtil.runOnSecondaryExecutor(new TaskDispatcher(13, this, cwaeew, placeName), "EEWUIController.epicenterPlaceName");
    }

    /**
     * Kind 18: takes the PRE (4) or POST (8) info out of a holder's record and clears that bit.
     * Returns null when the holder has no record or the bit is not set.
     */
    public RecyclerView.ItemAnimator.ItemHolderInfo removeFlagCallback(BaseViewHolder view, int flag) {
        RecyclerView.ItemAnimator.ItemHolderInfo callback = null;
        SimpleArrayMap map = (SimpleArrayMap) primary;
        int index = map.indexOfKey(view);
        if (index >= 0) {
            InfoRecord state = (InfoRecord) map.valueAt(index);
            if (state != null && (state.flags & flag) != 0) {
                // flag ^ -1 equals ~flag, so only the requested bit is cleared.
                int left = state.flags & (flag ^ -1);
                state.flags = left;
                if (flag == 4) {
                    callback = state.preInfo;
                } else if (flag == 8) {
                    callback = state.postInfo;
                } else {
                    // Flags other than 4 and 8 go to failIllegalArgument; by then their bit has
                    // already been cleared from the record.
                    MultiTypeHandler.failIllegalArgument("Must provide flag PRE or POST");
                    return null;
                }
                // 12 is PRE|POST; once neither remains, the record is unmapped, reset and pooled.
                // Example: flags 12 with flag 4 leaves 8 and the record stays. Flags 5 with flag 4
                // leaves 1, and the record is still recycled, since bit 1 does not count.
                if ((left & 12) == 0) {
                    map.removeAt(index);
                    state.flags = 0;
                    state.preInfo = null;
                    state.postInfo = null;
                    InfoRecord.pool.release(state);
                    return callback;
                }
                return callback;
            }
            return null;
        }
        return null;
    }

    /**
     * Kind 18: forgets a holder completely, first from the LongSparseArray and then from the
     * record map, whose InfoRecord is reset and returned to the pool. A holder in neither is a
     * no-op.
     */
    public void removeCallback(BaseViewHolder view) {
        LongSparseArray arrayList = (LongSparseArray) secondary;
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            if (view != arrayList.valueAt(i)) {
                continue;
            }
            // The slot is not removed. It is overwritten with the shared marker and garbage is
            // set, so compaction happens later. The search runs from the end and stops at the
            // first slot holding this view.
            // removeAt writes the shared deleted marker into the slot and sets garbage.
            arrayList.removeAt(i);
            break;
        }
        InfoRecord state = (InfoRecord) ((SimpleArrayMap) primary).remove(view);
        if (state != null) {
            state.flags = 0;
            state.preInfo = null;
            state.postInfo = null;
            InfoRecord.pool.release(state);
        }
    }

    /**
     * Rebuilds the heatmap from the given points and swaps it in for the previous overlay; an
     * empty list changes nothing and keeps the old overlay. All exceptions are caught and only
     * their message is read.
     */
    public void updateTileOverlay(GoogleMap map, List list, Gradient shelterAdapter) {
        if (!list.isEmpty()) {
            // Worked case by case, the radius is always 50. Below zoom 10 it is 50 directly; from
            // zoom 10 up the formula gives at least 50 (zoom 12 gives 100), which the clamp cuts
            // to 50. The fallback in the catch is also 50.
            int max;
            try {
                float zoom = map.getCameraPosition().zoom;
                // The heatmap radius follows zoom. Below zoom 10 it is 50. From zoom 10 up it is
                // round(((zoom - 10) * 0.5 + 1) * 50). The result is then clamped to 10..50, the
                // range the heatmap builder accepts.
                max = Math.max(10, Math.min(50, zoom < 10.0f ? 50 : Math.round((((zoom - 10.0f) * 0.5f) + 1.0f) * 50.0f)));
            } catch (Exception e) {
                e.getMessage();
                max = Math.max(10, Math.min(100, 50));
            }
            try {
                // The old provider reference is dropped before the new one is built.
                if ((HeatmapTileProvider) this.primary != null) {
                    this.primary = null;
                }
                HeatmapTileProvider.Builder heatmapBuilder = new HeatmapTileProvider.Builder();
                // These first radius, gradient and opacity values are overwritten below. The
                // builder keeps the last values, so the overlay uses radius max, the caller's
                // gradient and opacity 0.5.
                heatmapBuilder.radius(20);
                heatmapBuilder.gradient(HeatmapTileProvider.DEFAULT_GRADIENT);
                heatmapBuilder.opacity(0.7d);
                heatmapBuilder.data(list);
                // The list was checked non-empty on entry, so neither this check nor the radius
                // check below throws for the radius of 50 computed above.
                if (list.isEmpty()) {
                    throw new IllegalArgumentException("No input points.");
                }
                heatmapBuilder.radius(max);
                if (10 > max || max >= 51) {
                    throw new IllegalArgumentException("Radius not within bounds.");
                }
                heatmapBuilder.gradient(shelterAdapter);
                heatmapBuilder.opacity(0.5d);
                this.primary = heatmapBuilder.build();
                // secondary holds the overlay added by the previous call. It is removed first, so
                // this instance keeps only one heatmap on the map.
                TileOverlay binderWrapper = (TileOverlay) this.secondary;
                if (binderWrapper != null) {
                    try {
                        // remove() sends that transaction to the map's overlay delegate.
                        binderWrapper.remove();
                    } catch (RuntimeRemoteException e) {
                        // RuntimeRemoteException is a RuntimeException, so the outer catch absorbs
                        // it and the new overlay is not added; secondary then still points at the
                        // old overlay.
                        throw e;
                    }
                }
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                tileOverlayOptions.visible(true);
                tileOverlayOptions.fadeIn(true);
                tileOverlayOptions.transparency(0.0f);
                HeatmapTileProvider tileProvider = (HeatmapTileProvider) this.primary;
                // tileProvider() rejects a null provider with "tileProvider must not be null."
                tileOverlayOptions.tileProvider(tileProvider);
                // The new overlay is stored so the next call can remove it.
                this.secondary = map.addTileOverlay(tileOverlayOptions);
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
    }

    /**
     * Kind 12: creates or updates every default channel from NotificationUtils.defaultChannels,
     * then deletes channels whose id is not in that set. Returns at once when the context or
     * NotificationManager slot is null.
     */
    public void createNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) secondary;
        Context context = (Context) primary;
        if (context == null || notificationManager == null) {
            return;
        }
        HashMap<String, SettingsRecord> map = new HashMap();
        ArrayList<ChannelDef> channelDefs = NotificationUtils.defaultChannels();
        for (ChannelDef channelDef : channelDefs) {
            // SettingsRecord fields are reused with other meanings, as read back below. key is the
            // id, label the name, value the description, count the importance and timestamps the
            // vibration pattern. enabled keeps sound, locked turns lights on, priority is the
            // light colour, dirty shows a badge and visible bypasses Do Not Disturb.
            SettingsRecord settingsRecord = new SettingsRecord();
            settingsRecord.key = "channelId";
            settingsRecord.label = "channelName";
            settingsRecord.value = null;
            settingsRecord.count = NotificationManager.IMPORTANCE_DEFAULT;
            settingsRecord.dirty = true;
            settingsRecord.enabled = true;
            settingsRecord.locked = true;
            settingsRecord.visible = false;
            settingsRecord.priority = -65536;
            settingsRecord.timestamps = null;
            // The defaults above are overwritten for every channel, by the id, name and
            // description here and by the per-id values below.
            settingsRecord.key = channelDef.id;
            settingsRecord.label = channelDef.name;
            settingsRecord.value = channelDef.description;
            // Alert channels get IMPORTANCE_HIGH, a red light (-65536 is 0xFFFF0000) and Do Not
            // Disturb bypass. The pattern alternates wait and vibrate: wait 100 ms, vibrate 500
            // ms, four times, 2400 ms in all.
            if ("kny_eew_v1".equals(channelDef.id)) {
                settingsRecord.count = NotificationManager.IMPORTANCE_HIGH;
                settingsRecord.enabled = true;
                settingsRecord.timestamps = new long[]{100L, 500L, 100L, 500L, 100L, 500L, 100L, 500L};
                settingsRecord.locked = true;
                settingsRecord.priority = -65536;
                settingsRecord.dirty = true;
                settingsRecord.visible = true;
            } else if ("kny_emergency_v1".equals(channelDef.id)) {
                settingsRecord.count = NotificationManager.IMPORTANCE_HIGH;
                settingsRecord.enabled = true;
                settingsRecord.timestamps = new long[]{100L, 500L, 100L, 500L, 100L, 500L, 100L, 500L};
                settingsRecord.locked = true;
                settingsRecord.priority = -65536;
                settingsRecord.dirty = true;
                settingsRecord.visible = true;
            } else if ("kny_warning_v1".equals(channelDef.id)) {
                settingsRecord.count = NotificationManager.IMPORTANCE_HIGH;
                settingsRecord.enabled = true;
                settingsRecord.timestamps = new long[]{100L, 500L, 100L, 500L};
                settingsRecord.locked = true;
                settingsRecord.priority = -256;
                settingsRecord.dirty = true;
                settingsRecord.visible = false;
            } else if ("kny_weather_ongoing_v1".equals(channelDef.id)) {
                settingsRecord.count = 2;
                settingsRecord.enabled = false;
                settingsRecord.timestamps = null;
                settingsRecord.locked = false;
                settingsRecord.dirty = false;
                settingsRecord.visible = false;
            } else if ("kny_silent_v1".equals(channelDef.id)) {
                settingsRecord.count = 2;
                settingsRecord.enabled = false;
                settingsRecord.timestamps = null;
                settingsRecord.locked = false;
                settingsRecord.dirty = true;
                settingsRecord.visible = false;
            } else {
                settingsRecord.count = 4;
                settingsRecord.enabled = true;
                settingsRecord.timestamps = null;
                settingsRecord.locked = true;
                settingsRecord.priority = -1;
                settingsRecord.dirty = true;
                settingsRecord.visible = false;
            }
            // Keyed by id, so a duplicate id in the defaults keeps only its last definition.
            map.put(settingsRecord.key, settingsRecord);
        }
        for (Map.Entry<String, SettingsRecord> entry : map.entrySet()) {
            // Each channel has its own try, so one failure does not stop the others from being
            // created.
            try {
                SettingsRecord record = entry.getValue();
                NotificationChannel channel = new NotificationChannel(record.key, record.label, record.count);
                String str = record.value;
                if (str != null) {
                    channel.setDescription(str);
                }
                // A null pattern means no vibration; otherwise vibration is enabled and the
                // pattern applied.
                if (record.timestamps == null) {
                    channel.enableVibration(false);
                } else {
                    channel.enableVibration(true);
                    channel.setVibrationPattern(record.timestamps);
                }
                if (!record.enabled) {
                    channel.setSound(null, null);
                }
                channel.enableLights(record.locked);
                channel.setLightColor(record.priority);
                channel.setShowBadge(record.dirty);
                channel.setBypassDnd(record.visible);
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            } catch (Error | Exception e) {
                e.getMessage();
            }
        }
        Set<String> keySet = map.keySet();
        // The cleanup is skipped when no channel was defined, so an empty default list never
        // deletes every existing channel.
        if (keySet != null && !keySet.isEmpty()) {
            try {
                List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                if (channels != null) {
                    for (NotificationChannel channel2 : channels) {
                        // Any channel whose id is not in the current set is deleted, so an id
                        // dropped or renamed in the defaults disappears from the system settings.
                        if (channel2 != null && channel2.getId() != null && !keySet.contains(channel2.getId())) {
                            notificationManager.deleteNotificationChannel(channel2.getId());
                            channel2.getId();
                        }
                    }
                }
            } catch (Error | Exception e2) {
            }
        }
    }

    /**
     * Posts the builder's notification under notificationId using primary's context. A null
     * builder is ignored, and build or notify failures go to AppUtil.reportSafely instead of being
     * thrown.
     */
    public void showNotification(NotificationCompat.Builder builder, int notificationId) {
        Objects.toString(builder);
        if (builder == null) {
            return;
        }
        try {
            Notification notification = builder.build();
            ((NotificationManager) ((Context) primary).getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("IIlIIIIIlIII".concat(".showNotification"), e);
        }
    }

    /**
     * Kind 19: starts the work on the serial task executor, so start and stop requests run one at
     * a time in the order submitted.
     */
    public void startWork(StartStopToken token, WorkerParameters.RuntimeExtras extras) {
        TaskExecutor taskExecutor = (TaskExecutor) this.secondary;
        Runnable task = () -> ((Processor) primary).startWork(token, extras);
        taskExecutor.getSerialTaskExecutor().execute(task);
    }

    /**
     * Stops through a StopWorkRunnable on the same serial executor, so a stop queued after a start
     * runs after it.
     */
    public void stopWork(StartStopToken token, int reason) {
        TaskExecutor taskExecutor = (TaskExecutor) this.secondary;
        StopWorkRunnable task = new StopWorkRunnable((Processor) primary, token, false, reason);
        taskExecutor.getSerialTaskExecutor().execute(task);
    }

    /**
     * Returns a fully configured builder, or a minimal one if a setter throws. If even that fails,
     * it returns the partly configured first builder, or null when the first builder could not be
     * created.
     */
    public NotificationCompat.Builder buildNotification(String channelId, String title, String content, String ticker, int smallIcon, Bitmap largeIcon, int color, boolean showStopwatch, boolean autoCancel, boolean ongoing, int defaults, PendingIntent contentIntent) {
        Context context = (Context) primary;
        NotificationCompat.Builder notification = null;
        NotificationCompat.Builder builder = null;
        try {
            builder = new NotificationCompat.Builder(context, channelId);
        } catch (Exception | Error e) {
        }
        if (builder != null) {
            try {
                // Priority follows resolveChannelPriority for the channel id.
                builder.setPriority(resolveChannelPriority(channelId));
                if (title != null) {
                    builder.setContentTitle(title);
                }
                if (content != null) {
                    builder.setContentText(content);
                }
                // The ticker argument becomes the sub text; the ticker text itself is set to an
                // empty string below.
                if (ticker != null) {
                    builder.setSubText(ticker);
                }
                if (smallIcon != 0) {
                    builder.setSmallIcon(smallIcon);
                }
                if (largeIcon != null) {
                    builder.setLargeIcon(largeIcon);
                }
                builder.setContentIntent(contentIntent);
                builder.setAutoCancel(autoCancel);
                builder.setOngoing(ongoing);
                builder.setUsesChronometer(showStopwatch);
                builder.setColor(color);
                builder.setDefaults(defaults);
                builder.setTicker("");
                return builder;
            } catch (Exception | Error e) {
                // Keeps the partly configured builder as the last resort if the fallback cannot be
                // built.
                notification = builder;
            }
        }
        // Fallback: a minimal notification with only the essential fields
        NotificationCompat.Builder simple;
        try {
            simple = new NotificationCompat.Builder(context, channelId);
            // Android rejects a notification with no small icon, so a zero id is replaced by
            // android.R.drawable.ic_dialog_info.
            int validIcon = smallIcon != 0 ? smallIcon : android.R.drawable.ic_dialog_info;
            simple.setSmallIcon(validIcon);
            simple.setContentTitle(title != null ? title : "");
            simple.setContentText(content != null ? content : "");
            simple.setAutoCancel(true);
            simple.setPriority(resolveChannelPriority(channelId));
            // Without a content intent the fallback is returned as is; otherwise the intent is
            // attached below.
            if (contentIntent == null) {
                return simple;
            }
        } catch (Exception | Error e) {
            return notification;
        }
        simple.setContentIntent(contentIntent);
        return simple;
    }

    /**
     * Deletes every channel of the app, alert channels included; createNotificationChannels
     * recreates the defaults. Errors, such as a null NotificationManager, end the loop silently.
     */
    public void deleteAllChannels() {
        Context context = (Context) primary;
        if (context == null) {
            return;
        }
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                notificationManager.deleteNotificationChannel(channel.getId());
            }
        } catch (Error | Exception e) {
        }
    }

    /**
     * Resolves a backend name to a CctBackendFactory instance by reflection, or null when the name
     * is unknown or the class cannot be created. The name-to-class map is read once from manifest
     * metadata and cached in secondary.
     */
    public CctBackendFactory createBackendFactory(String backendName) {
        Map<String, String> map = (Map) secondary;
        if (map == null) {
            Context context = (Context) primary;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, which fills serviceInfo.metaData
                    // with the service's meta-data entries.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    bundle = serviceInfo != null ? serviceInfo.metaData : null;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            // With no metadata an empty map is cached, so later calls do not query the package
            // manager again.
            if (bundle == null) {
                map = Collections.emptyMap();
            } else {
                map = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Each meta-data key backend:<class> lists comma-separated backend names, and
                    // every name maps to that class. For example, backend:a.b.Factory with value
                    // 'cct, x' maps both cct and x to a.b.Factory.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty parts, which are then dropped after
                        // trimming.
                        for (String str2 : ((String) value).split(",", -1)) {
                            String backend = str2.trim();
                            if (!backend.isEmpty()) {
                                map.put(backend, key.substring("backend:".length()));
                            }
                        }
                    }
                }
            }
            secondary = map;
        }
        String name = map.get(backendName);
        if (name == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor. asSubclass throws ClassCastException for
            // a class that is not a CctBackendFactory, and none of the catches below handle that.
            return (CctBackendFactory) Class.forName(name).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException unused) {
            "Class ".concat(String.valueOf(name)).concat(" is not found.");
            // Each failure builds a message that is not used and returns null.
            return null;
        } catch (IllegalAccessException unused2) {
            "Could not instantiate ".concat(String.valueOf(name)).concat(".");
            return null;
        } catch (InstantiationException unused3) {
            "Could not instantiate ".concat(String.valueOf(name)).concat(".");
            return null;
        } catch (NoSuchMethodException unused4) {
            "Could not instantiate ".concat(String.valueOf(name));
            return null;
        } catch (InvocationTargetException unused5) {
            "Could not instantiate ".concat(String.valueOf(name));
            return null;
        }
    }

    /**
     * Returns true only when the integer results of DatabaseTask2 modes 6, 7 and 5 are each at
     * least 1. && stops at the first result below 1, so later queries are not run; a missing DAO
     * or any exception gives false.
     */
    public boolean hasAllAlertFlags() {
        ApplicationHolder dao = getDatabase();
        if (dao == null) {
            return false;
        }
        try {
            RoomDatabase dataSource = dao.db;
            if (((Integer) DBUtil.performBlocking(dataSource, true, false, new DatabaseTask2(6))).intValue() >= 1
                    && ((Integer) DBUtil.performBlocking(dataSource, true, false, new DatabaseTask2(7))).intValue() >= 1
                    && ((Integer) DBUtil.performBlocking(dataSource, true, false, new DatabaseTask2(5))).intValue() >= 1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Groups decoded boundary arrays by county code, and one code can have several rings. A
     * missing DAO gives an empty map, and an exception keeps whatever was added before it.
     */
    public HashMap buildCityRangeMap() {
        HashMap<String, List<int[]>> result = new HashMap<String, List<int[]>>();
        ApplicationHolder dao = getDatabase();
        if (dao == null) {
            return result;
        }
        try {
            for (County d : (List<County>) DBUtil.performBlocking(dao.db, true, false, new DatabaseTask2(3))) {
                int[] rangeCoords = MiscUtils.decodeIntPairs(d.boundary);
                // Fewer than six values means under three pairs, too few for a ring, so such
                // boundaries are skipped.
                if (rangeCoords.length >= 6) {
                    List<int[]> list = result.get(d.code);
                    if (list == null) {
                        list = new ArrayList();
                        result.put(d.code, list);
                    }
                    list.add(rangeCoords);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Kind 15: registers key in insertion order and returns its live binding list, creating it on
     * first use; a repeated key is not added twice. The method is synchronized on this instance,
     * but callers that change the returned list do so outside that lock.
     */
    public synchronized List getOrCreateBucket(String key) {
        if (!((ArrayList) primary).contains(key)) {
            ((ArrayList) primary).add(key);
        }
        List list = (List) ((HashMap) secondary).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) secondary).put(key, list);
        }
        return list;
    }

    /**
     * Collects binding targets whose source type accepts from and whose target is a to, visiting
     * keys in registration order and keeping each target once. Example: a binding from Object to
     * String matches from Integer, to CharSequence, because Object.isAssignableFrom(Integer) and
     * CharSequence.isAssignableFrom(String) are both true.
     */
    public synchronized ArrayList findTargets(Class from, Class to) {
        ArrayList list = new ArrayList();
        ArrayList keys = (ArrayList) this.primary;
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            String key = (String) keys.get(i);
            List bindings = (List) ((HashMap) secondary).get(key);
            if (bindings == null) {
                continue;
            }
            for (ClassBinding binding : (List<ClassBinding>) bindings) {
                if (binding.source.isAssignableFrom(from) && to.isAssignableFrom(binding.target) && !list.contains(binding.target)) {
                    list.add(binding.target);
                }
            }
        }
        return list;
    }

    /**
     * Builds one TownPolygonData per county code from DatabaseTask2 mode 3, named by the city
     * whose cityId equals the code, or by the code itself when none matches. Every boundary row is
     * added as its own polygon. Result order follows HashMap iteration, not the query.
     */
    public ArrayList buildRegionList() {
        ArrayList arrayList = new ArrayList();
        ApplicationHolder dao = getDatabase();
        if (dao == null) {
            return arrayList;
        }
        HashMap<String, String> map = new HashMap();
        // getTownInfoList returns one entry per town, so a cityId can repeat; later puts for it
        // replace earlier ones.
        ArrayList<TownInfo> cities = getTownInfoList();
        if (cities != null) {
            for (TownInfo city : cities) {
                if (city != null && city.cityId != null && city.cityName != null) {
                    map.put(city.cityId, city.cityName);
                }
            }
        }
        HashMap hashMap2 = new HashMap();
        try {
            for (County d : (List<County>) DBUtil.performBlocking(dao.db, true, false, new DatabaseTask2(3))) {
                if (d != null) {
                    if (d.code == null) {
                        continue;
                    } else {
                        TownPolygonData entry = (TownPolygonData) hashMap2.get(d.code);
                        if (entry == null) {
                            entry = new TownPolygonData();
                            entry.townId = d.code;
                            String cityName = (String) map.get(entry.townId);
                            entry.townName = cityName != null ? cityName : d.code;
                            String str = d.code;
                            if (cityName != null) {
                                str = cityName;
                            }
                            entry.cityName = str;
                            // The label position is set only when both centre values are non-zero.
                            // They are divided by 10000, so 250000 becomes 25.0.
                            if (d.centerLat != 0 && d.centerLng != 0) {
                                entry.labelLng = d.centerLng / 10000.0;
                                entry.labelLat = d.centerLat / 10000.0;
                            }
                            hashMap2.put(d.code, entry);
                        }
                        // Each row's boundary becomes its own polygon on the entry; empty decodes
                        // are not added.
                        ArrayList<GeoPoint> polygon = decodePolygon(d.boundary);
                        if (!polygon.isEmpty()) {
                            entry.polygons.add(polygon);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        arrayList.addAll(hashMap2.values());
        arrayList.size();
        return arrayList;
    }

    /**
     * Groups the raw boundary blobs from DatabaseTask2 mode 8 by name without decoding them;
     * findNearestTown and findTownContaining look these up by townId.
     */
    public HashMap buildTownCoordinateMap() {
        HashMap hashMap = new HashMap();
        ApplicationHolder dao = getDatabase();
        if (dao == null) {
            return hashMap;
        }
        try {
            List result = (List) DBUtil.performBlocking(dao.db, true, false, new DatabaseTask2(8));
            for (NamedBytes entry : (List<NamedBytes>) result) {
                List list = (List) hashMap.get(entry.name);
                if (list == null) {
                    list = new ArrayList();
                    hashMap.put(entry.name, list);
                }
                list.add(entry.data);
            }
        } catch (Exception e) {
        }
        return hashMap;
    }

    /**
     * Finds the town owning the vertex closest to the given point, using the sum of absolute
     * coordinate differences in degrees rather than great-circle distance. Loads every town and
     * every blob on each call. Returns null when there are no towns or no vertices, or when either
     * argument is 0.
     */
    public TownInfo findNearestTown(float latitude, float longitude) {
        ArrayList towns = getTownInfoList();
        if (towns == null) {
            return null;
        }
        HashMap polygonsByTown = buildTownCoordinateMap();
        // The start value is larger than any real degree sum, so the first vertex always replaces
        // it.
        double minDistance = 1999999999.0;
        TownInfo nearestTown = null;
        for (Object townObj : towns) {
            TownInfo townInfo = (TownInfo) townObj;
            if (townInfo != null && townInfo.townId != null && latitude != 0.0f && longitude != 0.0f) {
                ArrayList points = decodeAllPolygons((List) polygonsByTown.get(townInfo.townId));
                for (Object pointObj : points) {
                    Coordinate point = (Coordinate) pointObj;
                    if (point != null) {
                        // The first argument is compared with each vertex's x and the second with
                        // its y. Example: arguments 121.5 and 25.0 against x 121.6, y 25.1 give
                        // 0.1 + 0.1 = 0.2.
                        double abs = Math.abs(latitude - point.x);
                        double distance = Math.abs(longitude - point.y) + abs;
                        if (distance < minDistance) {
                            nearestTown = townInfo;
                            minDistance = distance;
                        }
                    }
                }
            }
        }
        return nearestTown;
    }

    /**
     * Returns the first town, in query order, whose rings contain the point. Towns without blobs
     * or vertices are skipped, and a 0 in either argument gives null.
     */
    public TownInfo findTownContaining(float latitude, float longitude) {
        ArrayList towns = getTownInfoList();
        if (towns == null) {
            return null;
        }
        HashMap polygonsByTown = buildTownCoordinateMap();
        // Callers pass the longitude first (TownInfoFetcher) and the vertices are stored as x = longitude,
        // y = latitude; LatLng takes the latitude first (and clamps it to 90 degrees).
        com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(longitude, latitude);
        for (Object townObj : towns) {
            TownInfo townInfo = (TownInfo) townObj;
            if (townInfo != null && townInfo.townId != null && latitude != 0.0f && longitude != 0.0f) {
                List rawCoords = (List) polygonsByTown.get(townInfo.townId);
                if (rawCoords != null) {
                    MapModel polygon = null;
                    if (!rawCoords.isEmpty()) {
                        // All blobs of a town go into one shape, each ended by closeRing, so a
                        // town with several blobs becomes one shape with several rings.
                        ShapeBuilder polygonBuilder = MapModel.builder();
                        boolean hasPoints = false;
                        for (byte[] data : (List<byte[]>) rawCoords) {
                            int[] coords = MiscUtils.decodeIntPairs(data);
                            for (int i = 0; i + 3 < coords.length; i += 2) {
                                // Vertices are rounded to float, about seven significant digits.
                                // The i + 3 bound again leaves out each blob's last pair.
                                polygonBuilder.add(new com.google.android.gms.maps.model.LatLng((float) (coords[i + 1] / 10000.0), (float) (coords[i] / 10000.0)));
                                hasPoints = true;
                            }
                            if (coords.length > 0) {
                                polygonBuilder.closeRing();
                            }
                        }
                        if (hasPoints) {
                            polygon = polygonBuilder.build();
                        }
                    }
                    if (polygon != null && polygon.contains(latLng)) {
                        return townInfo;
                    }
                }
            }
        }
        return null;
    }

    public HashMap buildCityCoordinateMap() {
        // Maps each county code to its centre as raw [lng, lat] ints; divide by 10000 to get
        // degrees, as buildRegionList does.
        HashMap hashMap = new HashMap();
        ApplicationHolder dao = getDatabase();
        if (dao == null) {
            return hashMap;
        }
        try {
            for (County d : (List<County>) DBUtil.performBlocking(dao.db, true, false, new DatabaseTask2(3))) {
                // Only the first row per code is kept. Rows with a zero centre are skipped, and
                // the values stay unscaled as [lng, lat], the x, y order of the boundary pairs.
                if (!(d.centerLat == 0 || d.centerLng == 0 || hashMap.containsKey(d.code))) {
                    hashMap.put(d.code, new int[]{d.centerLng, d.centerLat});
                }
            }
        } catch (Exception ignore) {
            // 忽略錯誤，回傳空的 HashMap
        }
        return hashMap;
    }

    /**
     * Returns the weather DAO cached in secondary, opening it from primary's context on first use.
     * A failure leaves secondary null, so the next call tries again.
     */
    public ApplicationHolder getDatabase() {
        ApplicationHolder dao = (ApplicationHolder) secondary;
        if (dao == null) {
            dao = null;
            try {
                dao = AppDataRoomDb.getInstance((Context) primary).weatherDao();
            } catch (Exception e) {
                // 忽略錯誤（可能無 context 或資料庫尚未初始化）
            }
            secondary = dao;
        }
        return dao;
    }

    /**
     * Returns null when there is no DAO, the query fails or there are no rows, since
     * toTownInfoList returns null for an empty list.
     */
    public ArrayList getTownInfoList() {
        ArrayList<TownInfo> towns = null;
        ApplicationHolder dao = getDatabase();
        if (dao == null) {
            return towns;
        }
        try {
            List cityList = (List) DBUtil.performBlocking(dao.db, true, false, new DatabaseTask2(4));
            towns = toTownInfoList(cityList);
        } catch (Exception e) {
            // 逾時或資料庫錯誤，回傳 null
        }
        return towns;
    }

    /**
     * Loads the towns of one city with DatabaseTask mode 0. Returns null for a missing DAO, a null
     * key, no rows or any error.
     */
    public ArrayList getTownInfoByCity(String cityKey) {
        ApplicationHolder dao = getDatabase();
        if (dao == null || cityKey == null) {
            return null;
        }
        try {
            List cityList = (List) DBUtil.performBlocking(dao.db, true, false, new DatabaseTask(cityKey, 0));
            return toTownInfoList(cityList);
        } catch (Exception e) {
            // 逾時或錯誤，回傳 null
        }
        return null;
    }

    /**
     * Returns null for a missing DAO or no rows. The list is created before the copy loop, so an
     * exception partway through returns the items copied so far.
     */
    public ArrayList getCityInfoList() {
        ArrayList<CityInfoItem> cities = null;
        ApplicationHolder dao = getDatabase();
        if (dao == null) {
            return cities;
        }
        try {
            List cityList = (List) DBUtil.performBlocking(dao.db, true, false, new DatabaseTask2(2));
            if (cityList != null && !cityList.isEmpty()) {
                cities = new ArrayList<CityInfoItem>(cityList.size());
                for (Object cityObj : cityList) {
                    CityEntry entity = (CityEntry) cityObj;
                    CityInfoItem item = new CityInfoItem();
                    item.cityId = entity.cityId;
                    item.cityName = entity.cityName;
                    cities.add(item);
                }
            }
        } catch (Exception e) {
            // 逾時或資料庫錯誤，回傳 null
        }
        return cities;
    }

    /**
     * Keeps in secondary the CommentRecord of the last entry whose index is 1; a parse failure
     * stores null, overwriting an earlier success. Example: matches at positions 2 and 5, with 5
     * failing, leave secondary null.
     */
    public void initNotifications(ArrayList messages) {
        for (int i = 0; i < messages.size(); i++) {
            if (((MessageEntry) messages.get(i)).index == 1) {
                MessageEntry notification = (MessageEntry) messages.get(i);
                CommentRecord comment = null;
                try {
                    comment = new CommentRecord(notification);
                } catch (CommentParseException exception) {
                    // 忽略反序列化錯誤
                }
                this.secondary = comment;
            }
        }
    }

    /**
     * Calls both providers on every call and pairs the Orientation from primary with the
     * InertialFilter from secondary.
     */
    @Override
    public Object get() {
        Orientation orientation = (Orientation) ((InstanceProvider) this.primary).get();
        InertialFilter inertialFilter = (InertialFilter) ((InstanceProvider) this.secondary).get();
        return new OrientationState(orientation, inertialFilter);
    }

    /**
     * Kind 24 logs the error with the adapter's class name and reports it to the load callback
     * three ways, in order; a RemoteException from any of them skips the rest and is logged. Other
     * kinds pass the error to the native ad callback proxy.
     */
    @Override
    public void onFailure(AdError adError) {
        switch (this.kind) {
            case 24:
                try {
                    String canonicalName = ((MediationAdapterHolder) secondary).adapter.getClass().getCanonicalName();
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    String domain = adError.getDomain();
                    zzo.zzd(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                    MediationLoadCallback callback = (MediationLoadCallback) this.primary;
                    callback.onAdFailedWithError(adError.zza());
                    callback.onAdFailedWithMessage(adError.getCode(), adError.getMessage());
                    callback.onAdFailedWithCode(adError.getCode());
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return;
            default:
                try {
                    ((NativeAdCallbackProxy) this.primary).onAdFailedWithError(adError.zza());
                } catch (RemoteException e2) {
                    zzo.zzg("", e2);
                }
                return;
        }
    }

    /**
     * Kind 24 stores the interstitial in the adapter holder before calling onAdLoaded, so the
     * holder already has it when the callback runs. A RemoteException is only logged, and the
     * CoolPointDao kind 14 wrapper is still returned.
     */
    @Override
    public Object onSuccess(Object result) {
        switch (this.kind) {
            case 24: {
                MediationLoadCallback callback = (MediationLoadCallback) this.primary;
                MediationInterstitialAd ad = (MediationInterstitialAd) result;
                try {
                    ((MediationAdapterHolder) this.secondary).interstitialAd = ad;
                    callback.onAdLoaded();
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return new CoolPointDao(14, callback);
            }
            default: {
                NativeAdCallbackProxy callback = (NativeAdCallbackProxy) this.primary;
                NativeAdMapper mapper = (NativeAdMapper) result;
                FireStationDao loaded;
                // A null native mapper is reported as a failure, and the method returns null.
                if (mapper == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    loaded = null;
                    try {
                        callback.onAdFailedWithMessage("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                } else {
                    // Otherwise the mapper is wrapped and passed on. A FireStationDao kind 15
                    // around the listener in secondary is returned even if the callback threw.
                    try {
                        callback.onNativeAdLoaded(new NativeMapperWrapper(mapper));
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                    AdCallbackProxy listener = (AdCallbackProxy) this.secondary;
                    loaded = new FireStationDao(15, listener);
                }
                return loaded;
            }
        }
    }

    /**
     * Kind 5 is the cool-point source and every other kind reports fire stations, matching the two
     * branches of getAll.
     */
    @Override
    public MarkerType getPointType() {
        switch (this.kind) {
            case 5:
                return MarkerType.COOL_POINT;
            default:
                return MarkerType.FIRE_STATION;
        }
    }

    /**
     * primary must hold a java.lang.reflect.Type for this kind.
     */
    @Override
    public Type getType() {
        return (Type) this.primary;
    }

    @Override
    public void notifyChanged() {
    }

    /**
     * Loads every cool point (kind 5) or fire station (any other kind) from its Room database,
     * opening the DAO and caching it in secondary on first use. Always returns a list: a missing
     * DAO or a failed query gives an empty one, which looks the same as having no rows.
     */
    @Override
    public ArrayList getAll() {
        CoolPointDao dao = null;
        FireStationDao dao2 = null;
        switch (this.kind) {
            case 5: {
                CoolPointDao cached = (CoolPointDao) secondary;
                if (cached == null) {
                    try {
                        cached = CoolPointRoomDb.getInstance((Context) primary).getCoolPointDao();
                        secondary = cached;
                        dao = cached;
                    } catch (Exception e) {
                        // 忽略錯誤（可能無 context）
                    }
                } else {
                    dao = cached;
                }
                // A failed open leaves secondary null, so the next call tries again.
                if (dao == null) {
                    return new ArrayList();
                }
                try {
                    // The read runs through DBUtil.performBlocking on the calling thread and waits
                    // for its result.
                    List coolPointList = (List) DBUtil.performBlocking((RoomDatabase) dao.db, true, false, new DatabaseTask2(9));
                    ArrayList earthquakeList = toEarthquakeList(coolPointList);
                    earthquakeList.size();
                    return earthquakeList;
                } catch (Exception e2) {
                    return new ArrayList();
                }
            }
            default: {
                FireStationDao cached = (FireStationDao) secondary;
                if (cached == null) {
                    try {
                        cached = FireStationRoomDb.getInstance((Context) primary).getFireStationDao();
                        secondary = cached;
                        dao2 = cached;
                    } catch (Exception e3) {
                        // 忽略錯誤（可能無 context）
                    }
                } else {
                    dao2 = cached;
                }

                if (dao2 == null) {
                    return new ArrayList();
                }

                try {
                    // Fire stations come from DatabaseTask2 mode 15; toWarningList drops rows
                    // lacking a coordinate.
                    List fireStationList = (List) DBUtil.performBlocking((RoomDatabase) dao2.db, true, false, new DatabaseTask2(15));
                    ArrayList warningList = toWarningList(fireStationList);
                    warningList.size();
                    return warningList;
                } catch (Exception e4) {
                    return new ArrayList();
                }
            }
        }
    }
}
