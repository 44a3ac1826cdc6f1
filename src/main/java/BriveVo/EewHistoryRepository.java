package BriveVo;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.internal.Util;
import okhttp3.internal.http.HttpMethod;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import okhttp3.RequestBody;
import com.bumptech.glide.manager.RequestTracker;

import androidx.room.util.DBUtil;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.ads.internal.client.FlagKey;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzfzl;
import com.google.android.gms.internal.ads.zzfzn;
import com.google.android.gms.internal.ads.zzige;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.db.room.EEWHistoryDatabase;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation behind several unrelated roles; {@link #kind} selects the role of an instance.
 * Kind 0 is the EEW history repository, kind 1 the user preference holder.
 */
public final class EewHistoryRepository implements ExtendedReplicable, RangeIndex, RequestConfigurer, zzg,
        TimestampSource, ResultListener, ConnectionFailedListener2, FutureListener {
    /**
     * Kind 0 singleton, built lazily by getDatabaseInstance with double-checked locking on the
     * class object; volatile so a thread that sees it non-null also sees its fully set slots.
     */
    public static volatile EewHistoryRepository contextInstance;
    /**
     * Kind 1 (preferences) singleton, built lazily by getInstance under LOCK with the same
     * double-checked pattern.
     */
    public static volatile EewHistoryRepository defaultInstance;
    /**
     * Monitor used only by getInstance; getDatabaseInstance locks on the class object instead, so
     * the two singletons never block each other.
     */
    public static final Object LOCK = new Object();
    /**
     * Chooses the branch taken by onResult(Object), onFailure and zzb, and tells which types the
     * slots hold; it is final, so an instance keeps one role for its whole life.
     */
    public final int kind;
    /**
     * Role-dependent slot: a sorted long[] of event times for kind 9, the HTTP method for kind 6,
     * the live timestamp holder for kind 0, a TaskCompletionSource for kind 2.
     */
    public Object payload;
    /**
     * Role-dependent slot: the Room DAO for kind 0, the request URL for kind 6, the sample index
     * for kind 9, the Play-services client for kind 14, the FirebaseApp for kind 2.
     */
    public Object source;
    /**
     * Role-dependent slot: for kind 0 the list of cached events in insertion order, so index order
     * is age order; for kind 6 the header builder; for kind 2 the stored collection flag or null.
     */
    public Object entries;
    /**
     * Role-dependent slot: for kind 0 a map whose values are timestamps, trimmed by evictExpired;
     * for kind 14 the queue that receives the fetched or fallback envelope; for kind 6 the request
     * body.
     */
    public Object pending;
    /**
     * Role-dependent slot: for kind 0 the monitor that guards entries and pending; for kind 6 the
     * tag map; for kind 14 the HandlerThread to quit when done.
     */
    public Object lock;

    /**
     * Returns the i-th distinct event time in ascending order from the kind 9 array; i must lie in
     * [0, zza()), otherwise the array access throws.
     */
    @Override
    public long zzb(int i) {
        return ((long[]) payload)[i];
    }

    /**
     * Number of distinct event times collected by the kind 9 constructor, the upper bound for
     * zzb's index.
     */
    @Override
    public int zza() {
        return ((long[]) payload).length;
    }

    /**
     * Stores the five slots exactly as given; the caller must pass objects whose types match the
     * casts that this kind's methods make.
     */
    public EewHistoryRepository(Object source, Object payload, Object entries, Object pending, Object lock, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.entries = entries;
        this.pending = pending;
        this.lock = lock;
    }

    /**
     * Same effect as the previous constructor with the arguments in another order; lockFirst is
     * not read.
     */
    public EewHistoryRepository(Object lock, Object source, Object payload, Object entries, Object pending, int kind,
            boolean lockFirst) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.entries = entries;
        this.pending = pending;
        this.lock = lock;
    }

    /**
     * Builds a kind 6 instance with every slot left null, unlike EewHistoryRepository(6), which
     * sets the method, the header builder and the tag map.
     */
    public EewHistoryRepository(boolean ignored) {
        kind = 6;
    }

    /**
     * Kind 9: style maps are kept for getCaptionCuesAt, and all event times from the sample index
     * are gathered into a TreeSet, which sorts and removes duplicates, then copied to a long[];
     * times {1000, 0, 500, 500} become [0, 500, 1000] and zza() returns 3.
     */
    public EewHistoryRepository(ReportIndex source, HashMap styles, HashMap regionStyles, HashMap imageMap) {
        kind = 9;
        this.source = source;
        this.pending = regionStyles;
        this.lock = imageMap;
        // Wrapped read-only so getCaptionCuesAt and any holder of this map cannot change the
        // styles passed in.
        entries = Collections.unmodifiableMap(styles);
        TreeSet set = new TreeSet<>();
        int i = 0;
        // false is passed through to the index's own collection logic; the set ends up holding
        // every time the index reports.
        source.collectEventTimes(set, false);
        long[] eventTimes = new long[set.size()];
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            eventTimes[i] = (Long) iterator.next();
            i++;
        }
        payload = eventTimes;
    }

    /**
     * Kind 3, the token requester: payload gets the FirebaseApp, entries the installations source
     * that getToken and putRpcAttributes query for the id, pending the request helper, and lock
     * the Play-services version provider.
     */
    public EewHistoryRepository(Context context, FirebaseApp payload, TaskSource entries, Request pending,
            VersionProvider lock) {
        kind = 3;
        // The cloud-messaging RPC client; it builds its API client itself (its client key, API,
        // default settings and no options are internal to play-services-cloud-messaging).
        com.google.android.gms.cloudmessaging.Rpc client = new com.google.android.gms.cloudmessaging.Rpc(context);
        source = client;
        this.payload = payload;
        this.entries = entries;
        this.pending = pending;
        this.lock = lock;
    }

    /**
     * Kind 14: payload and entries are the two strings sent in the request, and the client's
     * callbacks run on the new HandlerThread's looper, with this instance passed as both
     * connection and failure listener, so onResult(Bundle), onError and onConnectionFailed all
     * land here.
     */
    public EewHistoryRepository(Context context, String payload, String entries) {
        kind = 14;
        this.payload = payload;
        this.entries = entries;
        HandlerThread thread = new HandlerThread("GassClient");
        lock = thread;
        thread.start();
        GmsClient client = new GassGmsClient(context, thread.getLooper(), this, this, 9200000);
        source = client;
        // The queue must exist before the connection starts on the next line, because any of the
        // three callbacks may put an envelope into it as soon as the client reports.
        pending = new LinkedBlockingQueue<>();
        client.checkAvailabilityAndConnect();
    }

    /**
     * Kind 2: the collection flag in entries comes from the stored preference if one exists, else
     * from the manifest meta-data, else stays null so isCollectionEnabled falls back to the
     * FirebaseApp default; payload is completed at once when collection is already on.
     */
    public EewHistoryRepository(FirebaseApp source) {
        kind = 2;
        lock = new Object();
        payload = new TaskCompletionSource();
        pending = new TaskCompletionSource();
        // getApplicationContext() first checks that the app has not been deleted.
        Context context = source.getApplicationContext();
        this.source = source;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.crashlytics", 0);
        Boolean enabled;
        // contains() is checked first because getBoolean alone cannot tell a stored true from the
        // default true.
        if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true);
        } else {
            enabled = null;
        }
        if (enabled == null) {
            // Fall back to the manifest meta-data when no preference was stored.
            Boolean manifestValue;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                            manifestValue = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled");
                        } else {
                            manifestValue = null;
                        }
                    } else {
                        manifestValue = null;
                    }
                } else {
                    manifestValue = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                manifestValue = null;
            }
            if (manifestValue == null) {
                enabled = null;
            } else {
                // Unboxes the manifest value; a missing key already produced null above, so only a
                // present key reaches here.
                enabled = Boolean.TRUE.equals(manifestValue);
            }
        }
        entries = enabled;
        // isCollectionEnabled is synchronized on this while this block holds lock, so the two
        // monitors are both taken, lock first.
        synchronized (lock) {
            if (isCollectionEnabled()) {
                ((TaskCompletionSource) payload).trySetResult(null);
            }
        }
    }

    /**
     * Kind 4 binds to an activity: an activity binding, a permission requester whose callback
     * points back at this instance, and the town preferences for that activity.
     */
    public EewHistoryRepository(androidx.appcompat.app.AppCompatActivity activity) {
        kind = 4;
        this.source = activity;
        payload = new ActivityBinding(activity, 1);
        PermissionRequester requester = new PermissionRequester(activity);
        entries = requester;
        pending = TownPreferences.getInstance(activity);
        requester.callback = new PermissionCallback(this);
    }

    /**
     * Kind 0: payload is the live holder that gets a timestamp after each write, entries the
     * cached-event list, pending the timestamp map, and lock their monitor; the synchronized
     * methods lock on this instead, a separate monitor.
     */
    public EewHistoryRepository(Context context) {
        kind = 0;
        payload = new BooleanHolder();
        entries = new ArrayList<>();
        pending = new HashMap<>();
        lock = new Object();
        try {
            // Opening the database can fail; the catch reports and logs the error and then ends
            // construction with a NullPointerException (throw null), so getDatabaseInstance leaves
            // contextInstance null and the next call tries again.
            source = EEWHistoryDatabase.getInstance(context).historyDao();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1aEEWHistoryRepository \u521d\u59cb\u5316\u5931\u6557"), e);
            android.util.Log.e("EewHistoryRepository", "\u7121\u6cd5\u521d\u59cb\u5316 EEW \u6b77\u53f2\u7d00\u9304\u8cc7\u6599\u5eab", e);
            throw null;
        }
    }

    /**
     * Kind 10 ad request configurer: only the request is set here, payload and entries come from
     * setAdConfig and setIdHolder, and zzh checks that pending and lock are set before building.
     */
    public EewHistoryRepository(AdRequestBase source) {
        kind = 10;
        this.source = source;
    }

    /**
     * Kind 6 gets OkHttp builder defaults: method GET, an empty header builder and an empty tag
     * map, with source (the URL) left null until setUrl. Any other kind becomes the preference
     * holder, with each flag's first value read from the user_preferences store.
     */
    public EewHistoryRepository(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                lock = new LinkedHashMap<>();
                payload = "GET";
                entries = new Headers.Builder();
                return;
            default:
                {
                    BooleanHolder showBackgroundImage = new BooleanHolder();
                    payload = showBackgroundImage;
                    BooleanHolder showAd = new BooleanHolder();
                    source = showAd;
                    BooleanHolder showOnNotificationBar = new BooleanHolder();
                    entries = showOnNotificationBar;
                    BooleanHolder showOnLockScreen = new BooleanHolder();
                    pending = showOnLockScreen;
                    BooleanHolder showHereLocation = new BooleanHolder();
                    lock = showHereLocation;
                    BooleanHolder allowNormalPush = new BooleanHolder();
                    BooleanHolder allowWarningPush = new BooleanHolder();
                    BooleanHolder allowEmergencyPush = new BooleanHolder();
                    // Every flag defaults to true when never stored, except
                    // IS_SHOW_HERE_LOCATION_BY_AUTO_DETECT, which defaults to false; setLiveValue
                    // lets this constructor run on any thread.
                    setLiveValue(showBackgroundImage,
                            SettingsStore.getInstanceIfInitialized("user_preferences").getBoolean("SHOW_BACKGROUND_IMAGE_BY_USER", true));
                    setLiveValue(showAd, SettingsStore.getInstanceIfInitialized("user_preferences").getBoolean("SHOW_AD_BY_USER", true));
                    setLiveValue(showOnNotificationBar,
                            SettingsStore.getInstanceIfInitialized("user_preferences").getBoolean("SHOW_WEATHER_INFO_ON_NOTIFICATION_BAR", true));
                    setLiveValue(showOnLockScreen,
                            SettingsStore.getInstanceIfInitialized("user_preferences").getBoolean("SHOW_WEATHER_INFO_ON_LOCK_SCREEN", true));
                    setLiveValue(showHereLocation,
                            SettingsStore.getInstanceIfInitialized("user_preferences").getBoolean("IS_SHOW_HERE_LOCATION_BY_AUTO_DETECT", false));
                    setLiveValue(allowNormalPush,
                            SettingsStore.getInstanceIfInitialized("user_preferences").getBoolean("ALLOW_PUSH_MESSAGE_NORMAL", true));
                    setLiveValue(allowWarningPush,
                            SettingsStore.getInstanceIfInitialized("user_preferences").getBoolean("ALLOW_PUSH_MESSAGE_WARNING", true));
                    setLiveValue(allowEmergencyPush,
                            SettingsStore.getInstanceIfInitialized("user_preferences").getBoolean("ALLOW_PUSH_MESSAGE_EMERGENCY", true));
                    return;
                }
        }
    }

    /**
     * Whether the weather shows in the status bar: the live value of the kind 1 holder for
     * SHOW_WEATHER_INFO_ON_NOTIFICATION_BAR.
     */
    public boolean isPerformanceEnabled() {
        // Boolean.TRUE.equals yields false while the holder has no value yet, where
        // isShowWeatherInfoOnNotificationBar would unbox it and needs a value.
        return Boolean.TRUE.equals(((BooleanHolder) entries).getValue());
    }

    /** Sets the value directly on the main thread, otherwise posts it. */
    public static void setLiveValue(BooleanHolder holder, boolean value) {
        Boolean boxed = value;
        // Comparing the current thread's looper with the main looper tells whether the caller is
        // on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            holder.setValue(boxed);
            return;
        }
        holder.postValue(boxed);
    }

    /**
     * Null input gives an empty list, and elements for which toReport returns null are left out,
     * so the result is never null.
     */
    public static ArrayList toReports(List list) {
        ArrayList reports = new ArrayList<>();
        if (list != null) {
            for (DataStore entity : (List<DataStore>) list) {
                EewHistoryEntry report = toReport(entity);
                if (report != null) {
                    reports.add(report);
                }
            }
        }
        return reports;
    }

    /**
     * Copies each stored column into an EarthquakeAlertData and converts it; columns pair with
     * fields by the assignments below rather than by name (epicenterCityName goes to reportUrl,
     * rootMessageId to category, maxIntensity to spread), so any change here must match
     * toHistoryEntry and toEntity. Null input returns null.
     */
    public static EewHistoryEntry toReport(DataStore entity) {
        if (entity == null) {
            return null;
        }
        EarthquakeAlertData entry = new EarthquakeAlertData();
        entry.rowId = entity.id;
        entry.identifier = entity.identifier;
        entry.messageId = entity.messageId;
        entry.messageNumber = entity.msgNo;
        entry.earthquakeTimeMs = entity.earthquakeTimeMs;
        entry.latitude = entity.lat;
        entry.longitude = entity.lon;
        entry.location = entity.location;
        entry.magnitude = entity.magnitude;
        entry.depth = entity.depth;
        entry.userLatitude = entity.userLat;
        entry.userLongitude = entity.userLon;
        entry.distanceKm = entity.distanceKm;
        entry.intensityScale = entity.intensityScale;
        entry.sWaveArrivalTime = entity.sWaveArrivalTime;
        entry.pWaveArrivalTime = entity.pWaveArrivalTime;
        entry.status = entity.status;
        entry.source = entity.src;
        entry.messageType = entity.msgType;
        entry.references = entity.references;
        entry.category = entity.rootMessageId;
        entry.receivedTimeMs = entity.receivedTimeMs;
        entry.arrivalPassed = entity.isExpired;
        entry.reportUrl = entity.epicenterCityName;
        entry.shakemapUrl = entity.epicenterTownName;
        entry.isDrill = entity.epicenterIsOffshore;
        entry.areaDescription = entity.userCityName;
        entry.reportType = entity.userTownName;
        entry.spread = entity.maxIntensity;
        entry.notes = entity.maxIntensityCityName;
        entry.remarks = entity.maxIntensityTownName;
        entry.pgaAdjusted = entity.pgaAdj;
        return entry.toHistoryEntry();
    }

    /**
     * messageId and rootMessageId come from the caller, not from the entry, so the stored key is
     * whatever buildFallbackMessageId produced; the row id is left unset, and addAllForwarded
     * copies it over when updating an existing row.
     */
    public static DataStore toEntity(EewHistoryEntry entry, String messageId, String rootMessageId) {
        DataStore entity = new DataStore();
        entity.identifier = entry.identifier;
        entity.messageId = messageId;
        entity.msgNo = entry.msgNo;
        entity.earthquakeTimeMs = entry.earthquakeTimeMs;
        entity.lat = entry.lat;
        entity.lon = entry.lon;
        entity.location = entry.location;
        entity.magnitude = entry.magnitude;
        entity.depth = entry.depth;
        entity.userLat = entry.userLat;
        entity.userLon = entry.userLon;
        entity.distanceKm = entry.distanceKm;
        entity.intensityScale = entry.intensityScale;
        entity.sWaveArrivalTime = entry.sWaveArrivalTime;
        entity.pWaveArrivalTime = entry.pWaveArrivalTime;
        entity.status = entry.status;
        entity.src = entry.src;
        entity.msgType = entry.msgType;
        entity.references = entry.references;
        entity.rootMessageId = rootMessageId;
        entity.receivedTimeMs = entry.receivedTimeMs;
        entity.isExpired = entry.isExpired;
        entity.epicenterCityName = entry.epicenterCityName;
        entity.epicenterTownName = entry.epicenterTownName;
        entity.epicenterIsOffshore = entry.epicenterIsOffshore;
        entity.userCityName = entry.userCityName;
        entity.userTownName = entry.userTownName;
        entity.maxIntensity = entry.maxIntensity;
        entity.maxIntensityCityName = entry.maxIntensityCityName;
        entity.maxIntensityTownName = entry.maxIntensityTownName;
        entity.pgaAdj = entry.pgaAdj;
        return entity;
    }

    /**
     * Any kind other than 6 builds the preference role; passing 1 gives the instance that the
     * class comment calls the preference holder.
     */
    public static EewHistoryRepository getInstance() {
        if (defaultInstance == null) {
            synchronized (LOCK) {
                if (defaultInstance == null) {
                    defaultInstance = new EewHistoryRepository(1);
                }
            }
        }
        return defaultInstance;
    }

    private final void noOp() {}

    /**
     * An envelope with only its flags set; kind 14 puts it into the queue as the fallback value
     * whenever the real one cannot be fetched, so whoever takes from the queue still gets an
     * envelope.
     */
    public static SignalEnvelope createRequest() {
        SignalEnvelopeBuilder builder = SignalEnvelope.newBuilder();
        builder.setFlags(32768L);
        return (SignalEnvelope) builder.build();
    }

    /**
     * Requires the context on the first call only; later calls return the same kind 0 instance
     * whatever context they pass.
     */
    public static EewHistoryRepository getDatabaseInstance(Context context) {
        if (contextInstance == null) {
            synchronized (EewHistoryRepository.class) {
                if (contextInstance == null) {
                    contextInstance = new EewHistoryRepository(context);
                }
            }
        }
        return contextInstance;
    }

    /** Uses the message id, or "identifier@earthquakeTime" when the message id is blank. */
    public static String buildFallbackMessageId(EewHistoryEntry entry) {
        String messageId = entry.messageId;
        if (messageId != null && !messageId.trim().isEmpty()) {
            return messageId;
        }
        String identifier;
        return new StringBuilder((identifier = entry.identifier) == null ? "" : identifier).append("@")
                .append(entry.earthquakeTimeMs).toString();
    }

    /**
     * A task that ended without a stored exception, such as a cancelled one, gets a generic
     * ExecutionException so callers always receive a non-null error.
     */
    public static Exception getExecutionError(com.google.android.gms.tasks.Task task) {
        if (task.getException() != null) {
            return task.getException();
        }
        return new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    @Override
    public ArrayList getCaptionCuesAt(long timeUs) {
        Map styles = (Map) this.entries;
        HashMap regionStyles = (HashMap) this.pending;
        HashMap base64Bitmaps = (HashMap) this.lock;
        ReportIndex samples = (ReportIndex) this.source;
        ArrayList bitmapTimesToData = new ArrayList<>();
        String rootId = samples.rootKey;
        // Fills the list with pairs of region id (first) and image id (second) for image samples
        // at this time.
        samples.collectEvents(timeUs, rootId, bitmapTimesToData);
        TreeMap textCuesToBuilders = new TreeMap<>();
        // Text for each region gathers into the TreeMap keyed by region id, so text cues come out
        // in region-id order, after all image cues.
        samples.collectMessages(timeUs, false, rootId, textCuesToBuilders);
        samples.mergeAll(timeUs, styles, regionStyles, rootId, textCuesToBuilders);
        ArrayList cues = new ArrayList<>();
        for (int i = 0, size = bitmapTimesToData.size(); i < size; i++) {
            Pair bitmapSampleInfo = (Pair) bitmapTimesToData.get(i);
            String label = (String) base64Bitmaps.get(bitmapSampleInfo.second);
            if (label != null) {
                // Flag 0 is Base64.DEFAULT; the decoded bytes are handed to BitmapFactory as an
                // encoded image.
                byte[] pngData = Base64.decode(label, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(pngData, 0, pngData.length);
                CaptionRegion region = (CaptionRegion) regionStyles.get(bitmapSampleInfo.first);
                cues.add(new CaptionCue(null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0,
                        Integer.MIN_VALUE, -3.4028235E38F, region.width, region.height, region.verticalType, 0.0F, 0));
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) textCuesToBuilders.entrySet()) {
            CaptionRegion region = (CaptionRegion) regionStyles.get(entry.getKey());
            CueBuilder cueBuilder = (CueBuilder) entry.getValue();
            SpannableStringBuilder cueString = (SpannableStringBuilder) cueBuilder.text;
            // Clear extra spans.
            for (SpanMarker span : cueString.getSpans(0, cueString.length(), SpanMarker.class)) {
                cueString.replace(
                    cueString.getSpanStart(span),
                    cueString.getSpanEnd(span),
                    "");
            }
            // Remove unnecessary spaces.
            for (int i = 0; i < cueString.length(); ) {
                // 32 is the space character; a run of n spaces shrinks to one. For "a   b", i=1
                // finds j=4, spacesCount 2, and delete(1,3) leaves "a b"; tabs and other
                // whitespace are untouched.
                if (cueString.charAt(i) == 32) {
                    int j = i + 1;
                    while (j < cueString.length() && cueString.charAt(j) == 32) {
                        j++;
                    }
                    int spacesCount = j - (i + 1);
                    if (spacesCount > 0) {
                        cueString.delete(i, i + spacesCount);
                    }
                }
                i++;
            }
            // A single leading space can remain after collapsing, so it is dropped here.
            if (cueString.length() > 0 && cueString.charAt(0) == 32) {
                cueString.delete(0, 1);
            }
            // Runs are already one space long, so removing at most one space after each newline is
            // enough.
            for (int i = 0; i < cueString.length() - 1; ) {
                if (cueString.charAt(i) == '\n' && cueString.charAt(i + 1) == ' ') {
                    cueString.delete(i + 1, i + 2);
                }
                i++;
            }
            if (cueString.length() > 0 && cueString.charAt(cueString.length() - 1) == ' ') {
                cueString.delete(cueString.length() - 1, cueString.length());
            }
            // Removes the space before each newline; "a \nb" becomes "a\nb".
            for (int i = 0; i < cueString.length() - 1; ) {
                if (cueString.charAt(i) == 32 && cueString.charAt(i + 1) == '\n') {
                    cueString.delete(i, i + 1);
                }
                i++;
            }
            // Only one trailing newline is removed; with "a\n\n" the result is "a\n".
            if (cueString.length() > 0 && cueString.charAt(cueString.length() - 1) == '\n') {
                cueString.delete(cueString.length() - 1, cueString.length());
            }
            // Placement comes from the region style; these fields set here override any the
            // builder already held.
            cueBuilder.line = region.line;
            cueBuilder.lineType = region.lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            cueBuilder.textSize = region.textSize;
            cueBuilder.textSizeType = region.textSizeType;
            cueBuilder.verticalType = region.verticalType;
            cues.add(cueBuilder.build());
        }
        return cues;
    }

    /**
     * Needs the URL set by setUrl; the tag map is copied, so later putComponent calls on this
     * builder do not change a request already built, and no tags give an empty map.
     */
    public okhttp3.Request build() {
        HttpUrl url = (HttpUrl) this.source;
        if (url != null) {
            String method = (String) this.payload;
            Headers headers = ((Headers.Builder) this.entries).build();
            RequestBody body = (RequestBody) this.pending;
            Map tags = (LinkedHashMap) this.lock;
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            Map tagMap;
            if (tags.isEmpty()) {
                tagMap = MapsKt.emptyMap();
            } else {
                tagMap = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            return new okhttp3.Request(url, method, headers, body, tagMap);
        }
        Failures.illegalState("url == null");
        return null;
    }

    /**
     * Calling getClass on the value throws NullPointerException for a null value before the
     * builder is touched.
     */
    public void addHeader(String str, String str2) {
        str2.getClass();
        Headers.Builder requestHeadersBuilder = (Headers.Builder) this.entries;
        requestHeadersBuilder.getClass();
        // set() checks the name and the value, drops the earlier values and adds this one.
        requestHeadersBuilder.set(str, str2);
    }

    /** Latest root id of a cached event with this identifier whose timestamp lies in [from, to]. */
    public String findRootMessageIdInRange(long from, long to, String identifier) {
        synchronized (lock) {
            ArrayList events = (ArrayList) entries;
            for (int i = events.size() - 1; i >= 0; i--) {
                CachedEvent event = (CachedEvent) events.get(i);
                if (identifier.equals(event.identifier)) {
                    long timestamp = event.timestamp;
                    if (timestamp >= from && timestamp <= to) {
                        return event.rootId;
                    }
                }
            }
            return null;
        }
    }

    @Override
    public void onError(int i) {
        try {
            ((LinkedBlockingQueue) this.pending).put(createRequest());
        } catch (InterruptedException e) {}
    }

    /**
     * With the installation id enabled and a new enough Play services, the id is fetched and two
     * TaskSteps run in turn on a new single-thread executor. Otherwise a bundle is filled and sent
     * over the older RPC path or, at or above the version threshold, through the binder with a
     * fresh request id; both paths end in the same result conversion.
     */
    public com.google.android.gms.tasks.Task getToken() {
        boolean installationIdEnabled = isInstallationIdEnabled();
        if (installationIdEnabled && ((VersionProvider) this.lock).getVersion() >= 261200000) {
            // A new executor is created on each call of this path.
            ExecutorService service = Executors.newSingleThreadExecutor(new GadsThreadFactory("Firebase-Messaging-Network-Io"));
            return ((com.google.firebase.installations.FirebaseInstallationsApi) this.entries).getId().onSuccessTask(service, new TaskStep(this, service, 1))
                    .onSuccessTask(service, new TaskStep(this, service, 0));
        }
        Request request = (Request) this.pending;
        String senderId = VersionProvider.getSenderId((FirebaseApp) this.payload);
        Bundle bundle = new Bundle();
        com.google.android.gms.tasks.Task task = null;
        try {
            putRpcAttributes(senderId, bundle, installationIdEnabled);
        } catch (InterruptedException | ExecutionException e) {
            // Failing to fill the bundle (including awaiting the installation id) becomes a failed
            // task, and no request is sent.
            task = FutureHelper.forException(e);
        }
        if (task == null) {
            com.google.android.gms.cloudmessaging.Rpc instanceIdClient = (com.google.android.gms.cloudmessaging.Rpc) this.source;
            DirectExecutor executor = DirectExecutor.INSTANCE;
            VersionProvider versionInfo = (VersionProvider) this.lock;
            if (versionInfo.getVersion() < 12000000) {
                // Without an instance-id implementation on the device, the task fails with
                // MISSING_INSTANCEID_SERVICE instead of sending.
                task = RpcRequestCounter.iidImplementation(versionInfo.context) != 0
                        ? instanceIdClient.send(bundle).onSuccessTask(executor,
                                new TaskStep(this, executor, 2))
                        : FutureHelper.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            } else {
                RpcRequestCounter binder = RpcRequestCounter.getInstance(versionInfo.context);
                int requestId;
                synchronized (binder) {
                    // Post-increment under the binder's monitor, so concurrent callers get
                    // distinct request ids.
                    requestId = binder.nextRequestId++;
                }
                task = binder.send(new ServiceRequest(requestId, 1, bundle, 1)).continueWith(executor,
                        new RpcTokenReader(this, 0));
            }
        }
        // Both branches converge here, so every path's result, success or failure, passes through
        // the same reader.
        return task.continueWith(new ResultConverter(1), new RpcTokenReader(this, 1));
    }

    /**
     * Fills a token request's bundle as Firebase Messaging does: scope, sender, app id, Play
     * services, OS and app versions, and with withInstallationId the installation id (awaited).
     */
    public void putRpcAttributes(String senderId, Bundle bundle, boolean withInstallationId) throws InterruptedException, ExecutionException {
        FirebaseApp app = (FirebaseApp) this.payload;
        Context context = app.getApplicationContext();
        bundle.putString("scope", "*");
        bundle.putString("sender", senderId);
        bundle.putString("subtype", senderId);
        bundle.putString("gmp_app_id", app.getOptions().getApplicationId());
        bundle.putString("gmsv", Integer.toString(((VersionProvider) this.lock).getVersion()));
        bundle.putString("osv", Integer.toString(android.os.Build.VERSION.SDK_INT));
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            bundle.putString("app_ver", Integer.toString(info.versionCode));
            bundle.putString("app_ver_name", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
        if (withInstallationId) {
            bundle.putString("appid", (String) com.google.android.gms.tasks.Tasks.await(((com.google.firebase.installations.FirebaseInstallationsApi) this.entries).getId()));
        }
    }

    /** Returns the root message id of the event this report belongs to, caching it for the sliding window. */
    public String storeEventMessage(CWAEEW data, long timestamp) {
        String messageIdOrFallback = data.messageIdOrFallback();
        synchronized (lock) {
            // Trimming against this report's own timestamp keeps the window relative to the report
            // being stored, not to the wall clock.
            evictExpired(timestamp);
            CachedEvent existing = findEntry(messageIdOrFallback);
            if (existing != null) {
                return existing.rootId;
            }
        }
        // Long.MAX_VALUE removes the upper time bound, so cached or stored reports later than this
        // one still count.
        String rootMessageId = resolveRootMessageId(messageIdOrFallback, data.identifier, data.msgType,
                data.references, timestamp, Long.MAX_VALUE);
        String cachedRoot;
        synchronized (lock) {
            CachedEvent duplicateAfterQuery = findEntry(messageIdOrFallback);
            if (duplicateAfterQuery == null) {
                ((ArrayList) entries).add(new CachedEvent(messageIdOrFallback, data.identifier, data.references,
                        rootMessageId, data.msgNo, timestamp));
                return rootMessageId;
            }
            cachedRoot = duplicateAfterQuery.rootId;
        }
        return cachedRoot;
    }

    /**
     * CacheControl with no directives renders as an empty string, so the header is removed rather
     * than set to an empty value.
     */
    public void setCacheControl(CacheControl cacheControl) {
        String str = cacheControl.toString();
        if (str.length() == 0) {
            ((Headers.Builder) this.entries).removeAll("Cache-Control");
            return;
        }
        addHeader("Cache-Control", str);
    }

    /** Maps each identifier of the event with this root id to its received time, from the database and the cache. */
    public HashMap getIdentifiersOfEvent(String rootMessageId) {
        HashMap hashMap = new HashMap<>();
        if (rootMessageId != null && !rootMessageId.isEmpty()) {
            try {
                for (DataStore dataStore : (List<DataStore>) DBUtil.performBlocking(
                        ((EewHistoryDao) source).database, true, false,
                        new DatabaseTask(rootMessageId, 6))) {
                    String identifier = dataStore.identifier;
                    if (identifier != null && !identifier.isEmpty()) {
                        hashMap.put(dataStore.identifier, dataStore.receivedTimeMs);
                    }
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1aidentifiersOfEvent - \u67e5\u8a62\u5931\u6557"), e);
            }
            synchronized (lock) {
                ArrayList events = (ArrayList) this.entries;
                int size = events.size();
                for (int i = 0; i < size; i++) {
                    CachedEvent event = (CachedEvent) events.get(i);
                    if (rootMessageId.equals(event.rootId)) {
                        String identifier = event.identifier;
                        if (identifier != null && !identifier.isEmpty()) {
                            hashMap.put(event.identifier, event.timestamp);
                        }
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * Looks only at the in-memory cache; null means the message is not cached, even if the
     * database holds it.
     */
    public String findMessageRoot(String messageId) {
        String rootId;
        synchronized (lock) {
            CachedEvent cached = findEntry(messageId);
            rootId = cached != null ? cached.rootId : null;
        }
        return rootId;
    }

    /**
     * Resolves the root message id of the current report.
     * Alerts and reports without references use the reference chain in the cache only; other reports first reuse
     * the stored root of this message, then the cache window, then the database window.
     */
    public String resolveRootMessageId(String messageId, String identifier, String msgType, String references,
            long timestamp, long upperBound) {
        EewHistoryDao dao = (EewHistoryDao) this.source;
        // 600000 ms is ten minutes, the same window that evictExpired keeps.
        long from = timestamp - 600000L;
        if (!"Alert".equalsIgnoreCase(msgType) && references != null && !references.isEmpty()) {
            try {
                // A report stored earlier under this message id keeps its root, so re-receiving it
                // never moves it to another event.
                DataStore previous = dao.findByMessageId(messageId);
                if (previous != null && !previous.rootMessageId.isEmpty()) {
                    return previous.rootMessageId;
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIlIIIIIlI"
                        .concat("\uff1aresolveRootMessageId - \u67e5\u9019\u4e00\u5831\u5b58\u904e\u6c92\u6709\u5931\u6557"),
                        e);
            }
            // references here is matched against cached identifiers, linking this report to the
            // one it refers to.
            String inRangeRoot = findRootMessageIdInRange(from, upperBound, references);
            if (inRangeRoot != null) {
                return inRangeRoot;
            }
            try {
                // The same lookup in the database covers reports already evicted from the cache or
                // stored before it was filled.
                String lowestRoot = (String) DBUtil.performBlocking(dao.database, true, false,
                        new RootMessageQuery(from, upperBound, references));
                if (lowestRoot != null && !lowestRoot.isEmpty()) {
                    return lowestRoot;
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1aresolveRootMessageId - \u67e5\u524d\u4e00\u5831\u5931\u6557"),
                        e);
            }
            String fallbackRoot = findRootMessageId(from, upperBound, messageId, identifier);
            fallbackRoot.equals(messageId);
            return fallbackRoot;
        }
        return findRootMessageId(from, upperBound, messageId, identifier);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        try {
            ((LinkedBlockingQueue) this.pending).put(createRequest());
        } catch (InterruptedException e) {}
    }

    /**
     * Builds an event record from the wall and uptime clocks, the transport name, the payload
     * encoded by the transformer, and the product id when present, then schedules it with a
     * context carrying the event's priority. A null transport name or transformer is reported
     * through nullFailure and nothing is scheduled.
     */
    public void executeTransform(com.google.android.datatransport.Event event, com.google.android.datatransport.TransportScheduleCallback callback) {
        TransportRuntime runtime = (TransportRuntime) this.lock;
        com.google.android.datatransport.runtime.TransportContext pageRegistry = (com.google.android.datatransport.runtime.TransportContext) this.source;
        String transportName = (String) this.payload;
        if (transportName != null) {
            com.google.android.datatransport.Transformer responseFactory = (com.google.android.datatransport.Transformer) this.pending;
            if (responseFactory != null) {
                com.google.android.datatransport.Encoding encoding = (com.google.android.datatransport.Encoding) this.entries;
                com.google.android.datatransport.runtime.scheduling.Scheduler executorHandle = runtime.config;
                // withPriority derives a context for this event only; the stored context is left
                // as it is.
                com.google.android.datatransport.runtime.TransportContext lookupPage = pageRegistry.withPriority(event.getPriority());
                FirstPageState firstPageState = new FirstPageState();
                firstPageState.favoriteView = new HashMap<>();
                firstPageState.drawer = runtime.wallClock.getTime();
                firstPageState.drawerView = runtime.uptimeClock.getTime();
                firstPageState.repository = transportName;
                firstPageState.pager = new com.google.android.datatransport.runtime.EncodedPayload(encoding, (byte[]) responseFactory.apply(event.getPayload()));
                firstPageState.store = null;
                com.google.android.datatransport.ProductData productData = event.getProductData();
                if (productData != null) {
                    firstPageState.pendingCallbacks = productData.getProductId();
                }
                com.google.android.datatransport.runtime.EventInternal build = firstPageState.build();
                // The scheduler runs the schedule step (NewsResolveTask kind 0's work) on its own executor.
                executorHandle.schedule(lookupPage, build, callback);
                return;
            }
            TextNotifier.nullFailure("Null transformer");
            return;
        }
        TextNotifier.nullFailure("Null transportName");
    }

    /**
     * Writes the store first and then updates the live holder (source in the preference role), so
     * observers see a value that is already persisted.
     */
    public void setShowAdByUser(boolean show) {
        SettingsStore.getInstanceIfInitialized("user_preferences").putBoolean("SHOW_AD_BY_USER", show);
        setLiveValue((BooleanHolder) source, show);
    }

    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 12:
                {
                    AppOpenAdLoader2 loader = (AppOpenAdLoader2) this.lock;
                    FullScreenLoadedAd adResult = (FullScreenLoadedAd) obj;
                    synchronized (loader) {
                        if (adResult != null) {
                            adResult.markLoaded();
                        }
                        // Clears the loader's in-flight request before the listener is told.
                        loader.currentRequest = null;
                        FlagKey forwardFlag = ConfigKeys.FORWARD_TO_AD_LISTENER;
                        if ((Boolean) zzba.zzc().get(forwardFlag)) {
                            EventSourceHolder eventSource = adResult.dispatcherAdapter.eventSource;
                            AppOpenAdListenerRelay adListener = loader.state;
                            ((ListenerHub) eventSource.listenerHub).appOpenListener = adListener;
                        }
                        ((AdLoadResultListener) this.source).onAdLoaded(adResult);
                        AdContext adContext;
                        // With reporting on and an AdContext present, the request id and adapter
                        // name go to the context; otherwise they go on the signal, which the
                        // loader's reporter logs.
                        if ((Boolean) ExperimentConfig.AD_LOAD_REPORTING.value()
                                && (adContext = (AdContext) this.payload) != null) {
                            adContext.setRequestId(adResult.requestInfo.requestId);
                            adContext.setAdapterName(adResult.responseInfo.adapterName);
                            SignalBuilder signalBuilder = (SignalBuilder) this.entries;
                            signalBuilder.withDebugMode(true);
                            adContext.addSignal(signalBuilder);
                            adContext.flush();
                        } else {
                            ExperimentFlags experimentFlags = loader.statusReporter;
                            SignalBuilder signalBuilder = (SignalBuilder) this.entries;
                            signalBuilder.setRequestId(adResult.requestInfo.requestId);
                            signalBuilder.setAdapterName(adResult.responseInfo.adapterName);
                            signalBuilder.withDebugMode(true);
                            experimentFlags.logEvent(signalBuilder.build());
                        }
                    }
                    return;
                }
            case 13:
                {
                    RewardedAdLoader2 loader = (RewardedAdLoader2) this.lock;
                    FullScreenLoadedAd adResult = (FullScreenLoadedAd) obj;
                    synchronized (loader) {
                        if (adResult != null) {
                            adResult.markLoaded();
                        }
                        EventSourceHolder eventSource = adResult.dispatcherAdapter.eventSource;
                        RewardedAdDelegate adListener = loader.delegate;
                        ((ListenerHub) eventSource.listenerHub).rewardedListener = adListener;
                        ((AdLoadResultListener) this.source).onAdLoaded(adResult);
                        Executor executor = loader.executor;
                        RewardedAdDelegate metadataListener = loader.delegate;
                        Objects.requireNonNull(metadataListener);
                        // The metadata listener is notified on the loader's executor and also
                        // called directly on the next line.
                        executor.execute(new LoaderNotifier(24, metadataListener));
                        loader.delegate.onAdMetadataChanged();
                        AdContext adContext;
                        if ((Boolean) ExperimentConfig.AD_LOAD_REPORTING.value()
                                && (adContext = (AdContext) this.payload) != null) {
                            adContext.setRequestId(adResult.requestInfo.requestId);
                            adContext.setAdapterName(adResult.responseInfo.adapterName);
                            SignalBuilder signalBuilder = (SignalBuilder) this.entries;
                            signalBuilder.withDebugMode(true);
                            adContext.addSignal(signalBuilder);
                            adContext.flush();
                        } else {
                            ExperimentFlags experimentFlags = loader.eventPool;
                            SignalBuilder signalBuilder = (SignalBuilder) this.entries;
                            signalBuilder.setRequestId(adResult.requestInfo.requestId);
                            signalBuilder.setAdapterName(adResult.responseInfo.adapterName);
                            signalBuilder.withDebugMode(true);
                            experimentFlags.logEvent(signalBuilder.build());
                        }
                    }
                    return;
                }
            default:
                {
                    // Signal generation finished: the session is marked handled first, then
                    // signals go to the callback, and failures or a disabled feature produce an
                    // error message instead.
                    SignalCallback signalCallback = (SignalCallback) this.entries;
                    SignalBuilder signalBuilder = (SignalBuilder) this.pending;
                    com.google.common.util.concurrent.ListenableFuture actionResult = (com.google.common.util.concurrent.ListenableFuture) this.source;
                    zzap signalSession = (zzap) this.lock;
                    AtomicBoolean handled = signalSession.handled;
                    zzbc signals = (zzbc) obj;
                    AdContext adContext = zzap.reportContext(actionResult, (zzcfi) this.payload);
                    handled.set(true);
                    FlagKey queryInfoFlag = ConfigKeys.QUERY_INFO_ENABLED;
                    // With QueryInfo generation switched off, the callback receives only the
                    // disabled message and the method returns before touching the signals.
                    if (!(Boolean) zzba.zzc().get(queryInfoFlag)) {
                        if (signalCallback != null) {
                            try {
                                signalCallback.zza("QueryInfo generation has been disabled.");
                            } catch (RemoteException e) {
                                String s = "QueryInfo generation has been disabled.".concat(e.toString());
                                int ignoredValue = zze.zza;
                                zzo.zzf(s);
                            }
                        }
                        if ((Boolean) ExperimentConfig.SIGNAL_REPORTING.value() && adContext != null) {
                            signalBuilder.withContextTag("QueryInfo generation has been disabled.");
                            signalBuilder.withDebugMode(false);
                            adContext.addSignal(signalBuilder);
                            adContext.flush();
                        }
                        return;
                    }
                    // Whatever the outcome, the signal is reported when reporting is on.
                    try {
                        if (signals != null) {
                            JSONObject requestJson;
                            try {
                                // A request string that is not valid JSON ends the call with an
                                // internal-error message; the finally block still reports the
                                // signal.
                                requestJson = new JSONObject(signals.zzb);
                            } catch (JSONException e) {
                                int ignoredValue = zze.zza;
                                zzo.zzi("Failed to create JSON object from the request string.");
                                if (signalCallback != null) {
                                    String s = e.toString();
                                    int length = s.length() + 33;
                                    signalCallback.zza(new StringBuilder(length)
                                            .append("Internal error for request JSON: ").append(s).toString());
                                }
                                signalBuilder.withError(e);
                                signalBuilder.withDebugMode(false);
                                zzt.zzh().logException("SignalGeneratorImpl.generateSignals.onSuccess", e);
                                return;
                            }
                            // A missing or empty request_id is treated as an internal error, and
                            // the signals are not delivered.
                            if (TextUtils.isEmpty(requestJson.optString("request_id", ""))) {
                                int ignoredValue = zze.zza;
                                zzo.zzi("The request ID is empty in request JSON.");
                                if (signalCallback != null) {
                                    signalCallback.zza("Internal error: request ID is empty in request JSON.");
                                }
                                signalBuilder.withContextTag("Request ID empty");
                                signalBuilder.withDebugMode(false);
                                return;
                            }
                            Bundle extras = signals.zzd;
                            boolean addCounter = signalSession.addCounter;
                            String versionKey = signalSession.versionKey;
                            String counterKey = signalSession.counterKey;
                            // getInt returns -1 when the key is absent, so the counter is added
                            // only if the extras do not already hold one.
                            if (addCounter && extras != null && extras.getInt(counterKey, -1) == -1) {
                                extras.putInt(counterKey, signalSession.counter.get());
                            }
                            // The version string is computed once and kept in the session, then
                            // reused for later signals.
                            if (signalSession.addVersion && extras != null && TextUtils.isEmpty(extras.getString(versionKey))) {
                                if (TextUtils.isEmpty(signalSession.versionString)) {
                                    signalSession.versionString = zzt.zzc()
                                            .zze(signalSession.context, signalSession.versionInfo.afmaVersion);
                                }
                                extras.putString(versionKey, signalSession.versionString);
                            }
                            if (signalCallback != null) {
                                signalCallback.onSignalsReady(signals.zza, extras, signals.zzb);
                            }
                            signalBuilder.withDebugMode(true);
                        } else {
                            if (signalCallback != null) {
                                signalCallback.onSignalsReady(null, null, null);
                            }
                            signalBuilder.withDebugMode(true);
                        }
                    } catch (RemoteException e) {
                        signalBuilder.withError(e);
                        signalBuilder.withDebugMode(false);
                        int ignoredValue = zze.zza;
                        zzo.zzg("", e);
                        zzt.zzh().logException("SignalGeneratorImpl.generateSignals.onSuccess", e);
                    } finally {
                        if ((Boolean) ExperimentConfig.SIGNAL_REPORTING.value() && adContext != null) {
                            adContext.addSignal(signalBuilder);
                            adContext.flush();
                        }
                    }
                    return;
                }
        }
    }

    /** Newest cached event with this message id. */
    public CachedEvent findEntry(String messageId) {
        ArrayList events = (ArrayList) this.entries;
        for (int i = events.size() - 1; i >= 0; i--) {
            if (((CachedEvent) events.get(i)).messageId.equals(messageId)) {
                return (CachedEvent) events.get(i);
            }
        }
        return null;
    }

    /** Updates the stored row of this message, or inserts a new one under its resolved root. */
    public synchronized void addAllForwarded(EewHistoryEntry entry) {
        try {
            String messageId = buildFallbackMessageId(entry);
            EewHistoryDao dao = (EewHistoryDao) this.source;
            DataStore existing = dao.findByMessageId(messageId);
            if (existing != null) {
                // An update keeps the existing row's id and root, so a corrected report stays with
                // its event.
                DataStore updated = toEntity(entry, messageId, existing.rootMessageId);
                updated.id = existing.id;
                EewHistoryDao writeDao = (EewHistoryDao) this.source;
                DBUtil.performBlocking(writeDao.database, false, true,
                        new EntityWriteTask(writeDao, updated, 0));
                String.format("insert - \u66f4\u65b0\u65e2\u6709\u7d00\u9304 [id=%d, messageId=%s, msgNo=%d]",
                        Long.valueOf(existing.id), messageId, Integer.valueOf(entry.msgNo));
            } else {
                // The cached root is tried first to avoid the database lookups in
                // resolveRootMessageId; the report's received time sets the window.
                String rootMessageId = findMessageRoot(messageId);
                if (rootMessageId == null) {
                    rootMessageId = resolveRootMessageId(messageId, entry.identifier, entry.msgType,
                            entry.references, entry.receivedTimeMs, Long.MAX_VALUE);
                }
                boolean containsKey;
                synchronized (lock) {
                    // A root present in the pending map skips the insert entirely.
                    containsKey = ((HashMap) pending).containsKey(rootMessageId);
                }
                if (containsKey) {
                    return;
                }
                EewHistoryDao writeDao = (EewHistoryDao) this.source;
                DataStore inserted = toEntity(entry, messageId, rootMessageId);
                Long id = (Long) DBUtil.performBlocking(writeDao.database, false, true,
                        new EntityWriteTask(writeDao, inserted, 1));
                Objects.requireNonNull(id);
                String.format("insert - \u65b0\u589e\u7d00\u9304 [id=%d, messageId=%s, root=%s, msgNo=%d, \u9707\u5ea6=%.1f]",
                        id, messageId, rootMessageId, Integer.valueOf(entry.msgNo),
                        Float.valueOf(entry.intensityScale));
            }
            ((BooleanHolder) this.payload).postValue(System.currentTimeMillis());
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1ainsert - \u5132\u5b58\u5931\u6557"), e);
        }
    }

    /**
     * A null value removes the tag for that class; otherwise cls.cast throws ClassCastException
     * when the value is not an instance of cls.
     */
    public void putComponent(Class cls, Object obj) {
        cls.getClass();
        Map tags = (LinkedHashMap) this.lock;
        if (obj == null) {
            tags.remove(cls);
            return;
        }
        // An empty tag map is swapped for a new LinkedHashMap before the put; a non-empty one is
        // written in place.
        if (tags.isEmpty()) {
            this.lock = new LinkedHashMap<>();
        }
        Map newTags = (LinkedHashMap) this.lock;
        Object value = cls.cast(obj);
        newTags.put(cls, value);
    }

    /**
     * A stored flag wins; otherwise the FirebaseApp default is used, and an IllegalStateException
     * from it (thrown for a deleted app) gives false.
     */
    public synchronized boolean isCollectionEnabled() {
        Boolean enabled = (Boolean) this.entries;
        boolean booleanValue;
        if (enabled != null) {
            booleanValue = enabled;
        } else {
            booleanValue = false;
            try {
                booleanValue = ((FirebaseApp) source).isDataCollectionDefaultEnabled();
            } catch (IllegalStateException e) {}
        }
        return booleanValue;
    }

    /**
     * Null or empty ids, rows not found and database failures all return null, so callers cannot
     * tell a failure from a missing row.
     */
    public synchronized EewHistoryEntry getByMessageId(String messageId) {
        if (messageId != null && !messageId.isEmpty()) {
            try {
                return toReport(((EewHistoryDao) source).findByMessageId(messageId));
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1agetByMessageId - \u67e5\u8a62\u5931\u6557"), e);
                return null;
            }
        }
        return null;
    }

    /** Whether another cached report of the same root carries a higher message number. */
    public boolean hasNewerReport(CWAEEW data, String rootMessageId) {
        String id = data.messageIdOrFallback();
        synchronized (lock) {
            ArrayList events = (ArrayList) this.entries;
            int size = events.size();
            for (int i = 0; i < size; i++) {
                CachedEvent event = (CachedEvent) events.get(i);
                if (rootMessageId.equals(event.rootId) && !id.equals(event.messageId) && event.msgNo > data.msgNo) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Reads the auto mode before running the refresh listener, then passes the value read to the
     * view; a null manager does nothing.
     */
    public void refreshAutoMode() {
        FavoriteLocationManager adLoaderCore = (FavoriteLocationManager) this.payload;
        if (adLoaderCore == null) {
            return;
        }
        boolean isAuto = ((TownPreferences) adLoaderCore.store).resolveAutoMode();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) this.pending;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        MyFavoriteLocationView myFavoriteLocationView = (MyFavoriteLocationView) this.entries;
        if (myFavoriteLocationView != null) {
            myFavoriteLocationView.setAutoMode(isAuto);
        }
    }

    /**
     * While the reload controller is loading, the shown location is left as it is and only the
     * mode is updated. Otherwise a selected town is shown first, then a missing-permission state,
     * then an unknown location. In manual mode a stored town id is applied, and without one the
     * presenter refreshes and the manual id is cleared.
     */
    public void refreshLocation() {
        Context context = (Context) this.source;
        FavoriteLocationManager adLoaderCore = (FavoriteLocationManager) this.payload;
        MyFavoriteLocationView myFavoriteLocationView = (MyFavoriteLocationView) this.entries;
        ReloadButtonController reloadButtonController = (ReloadButtonController) this.lock;
        boolean isFetching = reloadButtonController != null && reloadButtonController.loading;
        if (adLoaderCore != null && myFavoriteLocationView != null) {
            boolean isAuto = ((TownPreferences) adLoaderCore.store).resolveAutoMode();
            if (!isFetching) {
                String townId = adLoaderCore.getSelectedTownId();
                if (townId != null) {
                    myFavoriteLocationView.showLocation(townId, true);
                } else if (!MiscUtils.hasLocationPermission(context)) {
                    myFavoriteLocationView.showNoPermission();
                } else {
                    myFavoriteLocationView.showUnknownLocation();
                }
            }
            if (isAuto) {
                myFavoriteLocationView.setAutoMode(true);
                return;
            }
            String manualId = TownPreferences.getInstance(context).getTownId();
            myFavoriteLocationView.setAutoMode(false);
            if (manualId != null && !manualId.isEmpty()) {
                myFavoriteLocationView.setManualLocationById(manualId);
                return;
            }
            FavoriteLocationPresenter presenter = myFavoriteLocationView.presenter;
            if (presenter != null) {
                presenter.refreshState();
            }
            myFavoriteLocationView.manualLocationId = null;
        }
    }

    @Override
    public void onResult(Bundle bundle) {
        LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue) this.pending;
        HandlerThread handlerThread = (HandlerThread) this.lock;
        RemoteProxy binderProxy = null;
        try {
            binderProxy = (BinderProxy2) ((GassGmsClient) this.source).getService();
        } catch (IllegalStateException | DeadObjectException e) {}
        if (binderProxy != null) {
            try {
                zzfzl request = new zzfzl(1, (String) payload, (String) entries);
                Parcel parcel = binderProxy.obtainRequestParcel();
                ParcelUtils3.writeParcelable(parcel, request);
                Parcel reply = binderProxy.transactWithReply(parcel, 1);
                zzfzn response = (zzfzn) ParcelUtils3.readParcelable(reply, zzfzn.CREATOR);
                reply.recycle();
                // The response may carry raw bytes instead of a parsed envelope; they are parsed
                // here and then cleared so only the parsed form remains.
                if (response.envelope == null) {
                    try {
                        byte[] bytes = response.envelopeBytes;
                        com.google.protobuf.ExtensionRegistryLite defaultRegistry = com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
                        // CodedInputStream's default recursion limit.
                        int recursionLimit = 100;
                        response.envelope = SignalEnvelope.parseFrom(bytes, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                        response.envelopeBytes = null;
                    } catch (zzige | NullPointerException e) {
                        throw new IllegalStateException(e);
                    }
                }
                // Runs the response's own check on its envelope; a throw here is caught below and
                // replaced by the fallback.
                response.checkRepresentation();
                linkedBlockingQueue.put(response.envelope);
            } catch (Throwable e) {
                try {
                    linkedBlockingQueue.put(createRequest());
                } catch (InterruptedException e1) {} catch (Throwable e1) {
                    // If even queuing the fallback throws, the client is disconnected and the
                    // thread quit before the error propagates.
                    zzb();
                    handlerThread.quit();
                    throw e1;
                }
            }
            zzb();
            handlerThread.quit();
        }
    }

    public void setUrl(String str) {
        str.getClass();
        if (StringsKt.startsWith(str, "ws:", true)) {
            str = "http:".concat(str.substring(3));
        } else if (StringsKt.startsWith(str, "wss:", true)) {
            str = "https:".concat(str.substring(4));
        }
        // HttpUrl.get parses the URL and throws IllegalArgumentException for an invalid one.
        this.source = HttpUrl.get(str);
    }

    @Override
    public SignalRequestComponent zzh() {
        BuilderChecks.requireSet(AdAdListenerHolder.class, (AdAdListenerHolder) this.pending);
        BuilderChecks.requireSet(TagHolder.class, (TagHolder) this.lock);
        ComponentModule componentModule = new ComponentModule(25);
        AdAdListenerHolder listenerHolder = (AdAdListenerHolder) this.pending;
        TagHolder tagHolder = (TagHolder) this.lock;
        EventModule eventModule = new EventModule(16);
        AdConfigHolder adConfigHolder = (AdConfigHolder) this.payload;
        IdHolder idHolder = (IdHolder) this.entries;
        AdRequestBase adRequest = (AdRequestBase) this.source;
        return new SignalRequestComponent(adRequest, componentModule, listenerHolder, tagHolder, eventModule, adConfigHolder,
                idHolder);
    }

    @Override
    public Object get() {
        FirebaseApp appContextHolder = (FirebaseApp) ((ModuleProvider) source).module;
        TaskSource taskSource = (TaskSource) ((ExtendedReplicable) payload).get();
        SessionSource sessionSource = (SessionSource) ((ExtendedReplicable) entries).get();
        ConfigSource configSource = (ConfigSource) ((ExtendedReplicable) pending).get();
        kotlin.coroutines.CoroutineContext parentContext = (kotlin.coroutines.CoroutineContext) ((ExtendedReplicable) lock).get();
        return new AppComponents(appContextHolder, taskSource, sessionSource, configSource, parentContext);
    }

    @Override
    public RequestConfigurer setAdConfig(AdConfigHolder adConfigHolder) {
        this.payload = adConfigHolder;
        return this;
    }

    @Override
    public RequestConfigurer setIdHolder(IdHolder idHolder) {
        this.entries = idHolder;
        return this;
    }

    public boolean isShowBackgroundImageByUser() {
        return (Boolean) ((BooleanHolder) payload).getValue();
    }

    /**
     * Unboxes the holder's value, so the holder must already have one.
     */
    public boolean isShowWeatherInfoOnNotificationBar() {
        return (Boolean) ((BooleanHolder) entries).getValue();
    }

    /**
     * Only the manifest meta-data is consulted; a missing key, missing package manager or unknown
     * package all give false.
     */
    public boolean isInstallationIdEnabled() {
        FirebaseApp appContextHolder = (FirebaseApp) this.payload;
        // getApplicationContext() first checks that the app has not been deleted.
        Context context = appContextHolder.getApplicationContext();
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                BaseBundle metaData = applicationInfo.metaData;
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {}
        return false;
    }

    /** Root id of a cached event in [from, to] with these references but another message id; else the message id. */
    public String findRootMessageId(long from, long to, String messageId, String references) {
        if (references != null && !references.isEmpty()) {
            synchronized (lock) {
                ArrayList events = (ArrayList) this.entries;
                int size = events.size();
                for (int i = 0; i < size; i++) {
                    CachedEvent event = (CachedEvent) events.get(i);
                    if (references.equals(event.references)) {
                        long timestamp = event.timestamp;
                        if (timestamp >= from && timestamp <= to && !messageId.equals(event.messageId)) {
                            return event.rootId;
                        }
                    }
                }
                return messageId;
            }
        }
        return messageId;
    }

    @Override
    public void onFailure(Throwable e) {
        switch (kind) {
            case 12:
                {
                    FlagKey logFlag = ConfigKeys.LOG_AD_LOAD_FAILURES;
                    if ((Boolean) zzba.zzc().get(logFlag)) {
                        zze.zzb("App open ad failed to load", e);
                    }
                    AppOpenAdLoader2 loader = (AppOpenAdLoader2) this.lock;
                    AppOpenAdComponent component = (AppOpenAdComponent) loader.adLoaderClient.zzd();
                    com.google.android.gms.ads.internal.client.zze adError;
                    // Without a loaded component there is no ad response to attach, so the error
                    // carries none.
                    if (component == null) {
                        adError = ErrorUtils.toAdError(e, null);
                    } else {
                        adError = ErrorUtils.toAdError(e, component.zza().adResponse);
                    }
                    synchronized (loader) {
                        loader.currentRequest = null;
                        if (component != null) {
                            ((AppEventDispatcher) component.listenerProvider.zzb()).onError(adError);
                            FlagKey forwardFlag = ConfigKeys.FORWARD_TO_AD_LISTENER;
                            if ((Boolean) zzba.zzc().get(forwardFlag)) {
                                loader.executor.execute(new LoadErrorRunnable(this, 3, adError));
                            }
                        } else {
                            loader.state.onAdFailedToLoad(adError);
                            // With no component, the failure goes to the loader's state and a new
                            // loader is created for the stored request.
                            loader.createAdLoader((BaseAdRequestData) this.pending).zzh().zza().eventDispatcher.zzo();
                        }
                        FailureReporter.report(adError.zza, "AppOpenAdLoader.onFailure", e);
                        ((AdLoadResultListener) source).onLoadFailed();
                        AdContext adContext;
                        if ((Boolean) ExperimentConfig.AD_LOAD_REPORTING.value()
                                && (adContext = (AdContext) this.payload) != null) {
                            adContext.setError(adError);
                            SignalBuilder signalBuilder = (SignalBuilder) this.entries;
                            signalBuilder.withError(e);
                            signalBuilder.withDebugMode(false);
                            adContext.addSignal(signalBuilder);
                            adContext.flush();
                        } else {
                            ExperimentFlags experimentFlags = loader.statusReporter;
                            SignalBuilder signalBuilder = (SignalBuilder) this.entries;
                            signalBuilder.withRequestInfo(adError);
                            signalBuilder.withError(e);
                            signalBuilder.withDebugMode(false);
                            experimentFlags.logEvent(signalBuilder.build());
                        }
                    }
                    return;
                }
            case 13:
                {
                    FlagKey logFlag = ConfigKeys.LOG_AD_LOAD_FAILURES;
                    if ((Boolean) zzba.zzc().get(logFlag)) {
                        zze.zzb("Rewarded ad failed to load", e);
                    }
                    RewardedAdLoader2 loader = (RewardedAdLoader2) this.lock;
                    RewardedComponent component = (RewardedComponent) loader.adManager.zzd();
                    com.google.android.gms.ads.internal.client.zze adError;
                    if (component == null) {
                        adError = ErrorUtils.toAdError(e, null);
                    } else {
                        adError = ErrorUtils.toAdError(e, ((RewardedAdComponent) component).zza().adResponse);
                    }
                    synchronized (loader) {
                        if (component != null) {
                            ((AppEventDispatcher) ((RewardedAdComponent) component).listenerProvider.zzb())
                                    .onError(adError);
                            loader.executor.execute(new LoadErrorRunnable(this, 4, adError));
                        } else {
                            loader.delegate.onError(adError);
                            loader.createLoadTask((RewardedAdWrapper) this.pending).zzh().zza().eventDispatcher.zzo();
                        }
                        FailureReporter.report(adError.zza, "RewardedAdLoader.onFailure", e);
                        ((AdLoadResultListener) source).onLoadFailed();
                        AdContext adContext;
                        if ((Boolean) ExperimentConfig.AD_LOAD_REPORTING.value()
                                && (adContext = (AdContext) this.payload) != null) {
                            adContext.setError(adError);
                            SignalBuilder signalBuilder = (SignalBuilder) this.entries;
                            signalBuilder.withError(e);
                            signalBuilder.withDebugMode(false);
                            adContext.addSignal(signalBuilder);
                            adContext.flush();
                        } else {
                            ExperimentFlags experimentFlags = loader.eventPool;
                            SignalBuilder signalBuilder = (SignalBuilder) this.entries;
                            signalBuilder.withRequestInfo(adError);
                            signalBuilder.withError(e);
                            signalBuilder.withDebugMode(false);
                            experimentFlags.logEvent(signalBuilder.build());
                        }
                    }
                    return;
                }
            default:
                {
                    String message = e.getMessage();
                    FlagKey sampledFlag = ConfigKeys.SAMPLED_SIGNAL_ERRORS;
                    if ((Boolean) zzba.zzc().get(sampledFlag)) {
                        zzt.zzh().logExceptionSampled("SignalGeneratorImpl.generateSignals", e);
                    } else {
                        zzt.zzh().logException("SignalGeneratorImpl.generateSignals", e);
                    }
                    AdContext adContext = zzap.reportContext((com.google.common.util.concurrent.ListenableFuture) source, (zzcfi) this.payload);
                    if ((Boolean) ExperimentConfig.SIGNAL_REPORTING.value() && adContext != null) {
                        SignalBuilder signalBuilder = (SignalBuilder) this.pending;
                        signalBuilder.withError(e);
                        signalBuilder.withDebugMode(false);
                        adContext.addSignal(signalBuilder);
                        adContext.flush();
                    }
                    SignalCallback signalCallback = (SignalCallback) this.entries;
                    if (signalCallback != null) {
                        try {
                            // The unknown-format message passes through unchanged; any other gets
                            // a prefix, so "timeout" becomes "Internal error. timeout" and a null
                            // message becomes "Internal error. null".
                            if (!"Unknown format is no longer supported.".equals(message)) {
                                int length = String.valueOf(message).length() + 16;
                                message = new StringBuilder(length).append("Internal error. ").append(message).toString();
                            }
                            signalCallback.zza(message);
                        } catch (RemoteException e1) {
                            int ignoredValue = zze.zza;
                            zzo.zzg("", e1);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * A database failure is reported and an empty list returned, so callers never receive null.
     */
    public synchronized ArrayList getLatestReportPerEvent() {
        try {
            Object[] formatArgs = new Object[1];
            ArrayList result = toReports(((EewHistoryDao) source).findLatestPerEvent());
            formatArgs[0] = result.size();
            String.format("getLatestReportPerEvent - \u53d6\u5f97 %d \u7b46\uff08\u6bcf\u500b\u4e8b\u4ef6\u7684\u6700\u5f8c\u4e00\u5831\uff09",
                    formatArgs);
            return result;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1agetLatestReportPerEvent - \u67e5\u8a62\u5931\u6557"), e);
            return new ArrayList<>();
        }
    }

    /**
     * Null or empty ids are ignored; a failed update is reported and not rethrown.
     */
    public synchronized void markAsExpired(String messageId) {
        if (messageId != null && !messageId.isEmpty()) {
            try {
                DBUtil.performBlocking(((EewHistoryDao) source).database, false, true,
                        new DatabaseTask(messageId, 9));
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1amarkAsExpired - \u66f4\u65b0\u5931\u6557"), e);
            }
        }
    }

    /**
     * POST, PUT, PATCH, PROPPATCH and REPORT need a body; other methods may have one only when
     * OkHttp's permitsRequestBody allows it, so GET with a body is refused. Only valid pairs reach
     * the two assignments.
     */
    public void setMethod(String method, RequestBody body) {
        method.getClass();
        if (method.length() > 0) {
            if (body == null) {
                if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                        || method.equals("REPORT")) {
                    Failures.illegalArgument(StringUtils.join("method ", method, " must have a request body."));
                    return;
                }
            } else if (!HttpMethod.permitsRequestBody(method)) {
                Failures.illegalArgument(StringUtils.join("method ", method, " must not have a request body."));
                return;
            }
            this.payload = method;
            this.pending = body;
            return;
        }
        Failures.illegalArgument("method.isEmpty() == true");
    }

    /** Drops cached events and pending entries older than ten minutes before {@code timestamp}. */
    public void evictExpired(long timestamp) {
        long cutoffTime = timestamp - 600000L;
        Iterator iterator = ((ArrayList) entries).iterator();
        while (iterator.hasNext()) {
            if (((CachedEvent) iterator.next()).timestamp < cutoffTime) {
                iterator.remove();
            }
        }
        Iterator mapIterator = ((HashMap) pending).values().iterator();
        while (mapIterator.hasNext()) {
            if ((Long) mapIterator.next() < cutoffTime) {
                mapIterator.remove();
            }
        }
    }

    @Override
    public void zza(View view) {
        ClickRequestTracker requestTracker = (ClickRequestTracker) this.pending;
        ClickSession clickSession = (ClickSession) ((SessionHolder) lock).session;
        AdSession3 adSession = (AdSession3) this.payload;
        AdConfig2 adConfig = (AdConfig2) this.entries;
        ResponseSink responseSink = (ResponseSink) this.source;
        DispatchWrapper dispatchWrapper = new DispatchWrapper(new ClickLoadCallback(clickSession, 16, adConfig), null, 1);
        ClickPayload clickPayload = new ClickPayload(adSession, adConfig, null);
        DefaultSlotFactory slotFactory = (DefaultSlotFactory) clickSession.slotFactory;
        ResultPayload resultPayload = new ResultPayload(slotFactory.slotId, slotFactory.slotConfig, clickPayload,
                dispatchWrapper);
        ClickLoadRequest loadRequest = new ClickLoadRequest(clickSession, resultPayload, false, 19);
        synchronized (requestTracker) {
            requestTracker.currentRequest = loadRequest;
        }
        responseSink.set(resultPayload.build());
    }

    @Override
    public void zzb() {
        switch (kind) {
            case 11:
                break;
            default:
                {
                    GmsClient gmsClient = (GassGmsClient) this.source;
                    if (gmsClient != null && (gmsClient.isConnected() || gmsClient.isConnecting())) {
                        gmsClient.disconnect();
                    }
                    break;
                }
        }
    }

    /**
     * Callback with nothing to do here.
     */
    @Override
    public void zzc() {}
}
