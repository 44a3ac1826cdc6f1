/*
 * Collects static helpers of several kinds, tied together only by shared static state.
 * buildSnapshot assembles a diagnostics map of readiness, settings, sound, subscription, device
 * and location sections, each added through putIfNotEmpty and filled best-effort. The feature
 * probes store their PackageManager answers in static Boolean fields on first use.
 * scalarMultWithBase drives Edwards-curve arithmetic through select, add and doubleXyz over limb
 * arrays, and sniffMp4 walks MP4 boxes against COMPATIBLE_BRANDS. The remaining helpers cover
 * index and argument checks, stream copying, file mapping and JSON text, plus WorkManager enqueue
 * entry points that only work when the instance is a WorkManagerImpl.
 */
package BriveVo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.OperationKt;
import androidx.work.Tracer;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.protobuf.MapFieldLite;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class BaseStats implements ActionCallbacks {
    /**
     * Lazily filled feature-probe caches: null means not yet queried, and after the first probe
     * the stored answer is returned for every later context.
     */
    public static Boolean cnServicesUpdater;
    public static Boolean featureProbe;
    public static Boolean featureSupport;
    public static Boolean featureAvailable;
    public static final int INITIAL_STATE;
    public static final int INITIAL_FLAGS = 0;
    public static Boolean watch;
    public static Boolean cnGoogle;
    /**
     * Pairs of {preference key, reported key}; buildSnapshot reads exactly 10 rows, so a row added
     * here is ignored unless that loop bound changes too.
     */
    public static final String[][] INTENSITY_KEYS;
    public static final java.util.concurrent.ConcurrentHashMap REGISTRY; // a shared registry nothing reads yet
    public static final int[] COMPATIBLE_BRANDS;
    public static final PooledArrayCache MARKER;
    public static final CachedPoint NEUTRAL_CACHED;
    public static final CompletedPoint NEUTRAL_POINT;
    public static final byte[] GROUP_ORDER;

    static {
        INITIAL_STATE = 0;
        INTENSITY_KEYS = new String[][]{{"0", "0"}, {"1", "1"}, {"2", "2"}, {"3", "3"}, {"4", "4"}, {"5_0", "5w"},
                {"5_5", "5s"}, {"6_0", "6w"}, {"6_5", "6s"}, {"7", "7"}};
        REGISTRY = new java.util.concurrent.ConcurrentHashMap();
        // Brand codes sniffMp4 accepts, in addition to any brand with the 3gp prefix; both brand
        // loops there stop at 29 entries, so this table and those bounds must stay the same
        // length.
        COMPATIBLE_BRANDS = new int[]{1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790,
                1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121,
                862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144,
                1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
        MARKER = new PooledArrayCache(18);
        NEUTRAL_CACHED = new CachedPoint(new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L},
                new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L}, new long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L});
        NEUTRAL_POINT = new CompletedPoint(new TownPreferences(29, new long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L},
                new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L}, new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L}),
                new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L});
        GROUP_ORDER = new byte[]{-19, -45, -11, 92, 26, 99, 18, 88, -42, -100, -9, -94, -34, -7, -34, 20, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16};
    }

    /**
     * Works like createFetcher, but the cache read takes its key and type from the fields of the
     * new CachedFetcher rather than from the arguments. Without an application context no read is
     * scheduled and the store is returned untouched.
     */
    public static CachedFetcher openTypedStore(Context context, String name, Type type, BooleanHolder holder,
            Transformer3 listener) {
        CachedFetcher store = new CachedFetcher(context, name, type, holder, listener);
        Context storeContext = store.appContext;
        if (storeContext == null) {
            return store;
        }
        // The read runs on the cache's executor, so this method returns before any stored value
        // arrives; the NearestWeatherTask callback hands it to the store afterwards.
        WeatherDataCache dispatcher = WeatherDataCache.getInstance(storeContext);
        NearestWeatherTask callback = new NearestWeatherTask(13, store);
        dispatcher.executor.execute(new CacheReadTask(dispatcher, store.cacheKey, store.valueType, callback, 11));
        return store;
    }

    /**
     * A fetcher for one cache key. The cache read starts here, so stored data can show before the
     * network result; NearestWeatherTask kind 13 hands it to the fetcher.
     */
    public static CachedFetcher createFetcher(Context context, String cacheKey, Type type, BooleanHolder listener,
            Transformer3 transformer) {
        CachedFetcher fetcher = new CachedFetcher(context, cacheKey, type, listener, transformer);
        Context appContext = fetcher.appContext;
        // Without an application context no cache read is scheduled and the fetcher is returned as
        // built.
        if (appContext == null) {
            return fetcher;
        }
        WeatherDataCache cache = WeatherDataCache.getInstance(appContext);
        cache.executor.execute(new CacheReadTask(cache, cacheKey, type, new NearestWeatherTask(13, fetcher), 11));
        return fetcher;
    }

    /**
     * Builds a nested diagnostics map whose sections are added in the order readiness, settings,
     * sound, subscriptions, device, location. putIfNotEmpty drops any section that ends up null or
     * empty. Location is always present because buildLocation always writes address and
     * permission.
     */
    public static LinkedHashMap buildSnapshot(Context context) {
        Context appContext = context.getApplicationContext();
        LinkedHashMap snapshot = new LinkedHashMap<>();
        LinkedHashMap device = null;
        EarthquakeAlert alert = null;
        // Every section is collected best-effort; a failing source is simply left out.
        try {
            // The push status feeds both the readiness and the settings sections; when it cannot
            // be read, both skip their alert-derived keys.
            alert = FeatureFlags.getPushStatus(appContext);
        } catch (Exception | Error e) {}
        Map readiness = new LinkedHashMap<>();
        if (alert != null) {
            try {
                ChineseDate status = (ChineseDate) alert.source;
                int pushToken = status.year;
                String pushTokenName;
                // A code of 0 leaves the key out; any other code goes through readinessName, so 2
                // is stored as "needsFix" and an unknown 9 as "9".
                if (pushToken == 0) {
                    pushTokenName = null;
                } else {
                    pushTokenName = readinessName(pushToken);
                }
                if (pushTokenName != null) {
                    readiness.put("pushToken", pushTokenName);
                }
                int systemNotification = status.month;
                String systemNotificationName;
                if (systemNotification == 0) {
                    systemNotificationName = null;
                } else {
                    systemNotificationName = readinessName(systemNotification);
                }
                if (systemNotificationName != null) {
                    readiness.put("systemNotification", systemNotificationName);
                }
                int alertChannel = status.day;
                String alertChannelName;
                if (alertChannel == 0) {
                    alertChannelName = null;
                } else {
                    alertChannelName = readinessName(alertChannel);
                }
                if (alertChannelName != null) {
                    readiness.put("alertChannel", alertChannelName);
                }
                int serverRegistration = status.endDay;
                String serverRegistrationName;
                if (serverRegistration == 0) {
                    serverRegistrationName = null;
                } else {
                    serverRegistrationName = readinessName(serverRegistration);
                }
                if (serverRegistrationName != null) {
                    readiness.put("serverRegistration", serverRegistrationName);
                }
                // Unlike the four codes, canPopupFromBackground is always written once the status
                // is read, straight from the leap field.
                readiness.put("canPopupFromBackground", status.leap);
            } catch (Exception | Error e) {}
        }
        DiagnosticsSection readinessSource = new DiagnosticsSection(appContext, 2);
        LinkedHashMap extraReadiness = null;
        try {
            extraReadiness = readinessSource.collect();
        } catch (Exception | Error e) {}
        if (extraReadiness != null) {
            // Merged after the alert-derived keys. A key that collect also returns gets its value
            // replaced but keeps its first insertion position, because LinkedHashMap order is
            // fixed by the first put.
            readiness.putAll(extraReadiness);
        }
        putIfNotEmpty(snapshot, "readiness", readiness);
        Map settings = new LinkedHashMap<>();
        if (alert != null) {
            try {
                settings.put("eewEnabled", alert.alertEnabled);
                settings.put("fullScreen", alert.notifyEnabled);
                settings.put("notificationRow", alert.showPopup);
                int alertStatus = StringUtils.ordinal(alert.getAlertLevel());
                // Maps the alert level's ordinal: 0 gives "offByUser", 1 "cannotReceive", 2
                // "degraded", and any other ordinal "ready".
                settings.put("alertStatus",
                        alertStatus != 0 ? alertStatus != 1 ? alertStatus != 2 ? "ready" : "degraded" : "cannotReceive"
                                : "offByUser");
            } catch (Exception | Error e) {}
        }
        try {
            // getClass on the instance fails with a NullPointerException if getInstance returns
            // null, which the catch absorbs, so the static getters run only once an instance
            // exists.
            EewPreferenceManager.getInstance().getClass();
            settings.put("intensityThreshold", String.valueOf(EewPreferenceManager.getEewIntensity()));
            settings.put("notificationIntensityThreshold",
                    String.valueOf(EewPreferenceManager.getNotificationIntensity()));
            settings.put("intensityDisplayMode", EewPreferenceManager.getIntensityDisplayMode());
        } catch (Exception | Error e) {}
        putIfNotEmpty(snapshot, "settings", settings);
        Map sound = new LinkedHashMap<>();
        try {
            EewPreferenceManager component = EewPreferenceManager.getInstance();
            Map soundByIntensity = new LinkedHashMap<>();
            Map volumeByIntensity = new LinkedHashMap<>();
            Map vibrateByIntensity = new LinkedHashMap<>();
            Map flashlightByIntensity = new LinkedHashMap<>();
            String[][] keys = INTENSITY_KEYS;
            // Each row yields one entry in all four per-intensity maps. For example, preference
            // key "5_0" is read and reported under "5w".
            for (int index = 0; index < 10; index++) {
                String[] pair = keys[index];
                String displayKey = pair[1];
                String settingKey = pair[0];
                component.getClass();
                soundByIntensity.put(displayKey, EewPreferenceManager.isSoundEnabledFor(settingKey));
                volumeByIntensity.put(pair[1], EewPreferenceManager.getSoundVolumeFor(pair[0]));
                vibrateByIntensity.put(pair[1], EewPreferenceManager.isVibrateEnabledFor(pair[0]));
                flashlightByIntensity.put(pair[1], EewPreferenceManager.isFlashlightEnabledFor(pair[0]));
            }
            component.getClass();
            sound.put("soundAll", EewPreferenceManager.isAllSoundEnabled());
            sound.put("soundByIntensity", soundByIntensity);
            sound.put("volumeByIntensity", volumeByIntensity);
            sound.put("vibrateAll", EewPreferenceManager.isAllVibrateEnabled());
            sound.put("vibrateByIntensity", vibrateByIntensity);
            sound.put("flashlightAll", EewPreferenceManager.isAllFlashlightEnabled());
            sound.put("flashlightByIntensity", flashlightByIntensity);
            sound.put("headphoneVolume", EewPreferenceManager.getHeadphoneVolume());
        } catch (Exception | Error e) {}
        try {
            long blockedAt;
            if (appContext == null) {
                blockedAt = 0L;
            } else {
                // A stored time of 0, or a missing key, leaves volumeBlockedAt out of the sound
                // section.
                blockedAt = SettingsStore.getInstance(appContext, "my_preferences").getLong("eew_media_volume_blocked_at", 0L);
            }
            if (blockedAt > 0L) {
                sound.put("volumeBlockedAt", blockedAt);
            }
        } catch (Exception | Error e) {}
        DiagnosticsSection soundSource = new DiagnosticsSection(appContext, 1);
        LinkedHashMap extraSound = null;
        try {
            extraSound = soundSource.collect();
        } catch (Exception | Error e) {}
        if (extraSound != null) {
            sound.putAll(extraSound);
        }
        putIfNotEmpty(snapshot, "sound", sound);
        // The per-delivery-type status (want, failures, last error) of the alert subscriptions.
        ScreenCaptureHelper subscriptionSource = new ScreenCaptureHelper(18);
        LinkedHashMap subscriptions = null;
        try {
            subscriptions = subscriptionSource.collectErrorStatus();
        } catch (Exception | Error e) {}
        // putIfNotEmpty accepts null, so a failed subscription collection simply leaves the
        // section out.
        putIfNotEmpty(snapshot, "subscriptions", subscriptions);
        DiagnosticsSection deviceSource = new DiagnosticsSection(appContext, 0);
        try {
            device = deviceSource.collect();
        } catch (Exception | Error e) {}
        putIfNotEmpty(snapshot, "device", device);
        putIfNotEmpty(snapshot, "location", buildLocation(appContext));
        return snapshot;
    }

    /**
     * FunctionBase objects report their own arity. Other objects are matched against
     * Function0–Function4 and Function6 in that order, so the first interface hit wins, and
     * anything else counts as arity -1.
     */
    public static boolean isFunctionOfArity(int arity, Object o) {
        return o instanceof Function && (o instanceof FunctionBase ? ((FunctionBase) o).getArity()
                : o instanceof Function0 ? 0
                : o instanceof Function1 ? 1
                : o instanceof Function2 ? 2
                : o instanceof Function3 ? 3 : o instanceof Function4 ? 4 : o instanceof Function6 ? 6 : -1) == arity;
    }

    /**
     * Only the first call asks the PackageManager; later calls return the cached answer whatever
     * context they pass.
     */
    public static boolean hasCnGoogleFeature(Context context) {
        Boolean cached = BaseStats.cnGoogle;
        if (cached == null) {
            cached = context.getPackageManager().hasSystemFeature("cn.google");
            BaseStats.cnGoogle = cached;
        }
        return cached;
    }

    /**
     * True only when both system features are present; the combined answer is cached after the
     * first call.
     */
    public static boolean hasCnServicesUpdater(Context context) {
        Boolean cached = cnServicesUpdater;
        if (cached == null) {
            PackageManager packageManager = context.getPackageManager();
            cached = packageManager.hasSystemFeature("com.google.android.feature.services_updater")
                    && packageManager.hasSystemFeature("cn.google.services");
            cnServicesUpdater = cached;
        }
        return cached;
    }

    /**
     * Passes when 0 <= start <= end <= size. Otherwise the message names the first broken rule:
     * start=2, end=1, size=5 gives "end index (1) must not be less than start index (2)", while
     * end=7, size=5 gives "end index (7) must not be greater than size (5)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? MessageFormatter.lenientFormat("end index (%s) must not be less than start index (%s)",
                    Integer.valueOf(end), Integer.valueOf(start)) : badPositionIndex(end, size, "end index")
                    : badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * Checks only the upper bound; toIndex equal to size passes, and a negative toIndex is not
     * rejected here.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * The watch probe is cached on the first call, but the returned value depends only on the
     * cn.google feature and the platform version.
     */
    public static boolean isCnWearable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (watch == null) {
            watch = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        // As in Play services: a cn.google device counts below O and again from R on.
        return hasCnGoogleFeature(context) && (!PlatformVersion.isAtLeastO() || PlatformVersion.isAtLeastR());
    }

    /**
     * Builds the message for an index outside 0..size. When size itself is negative, a "negative
     * size: " message goes to Failures.illegalArgument instead; the 15 extra characters of
     * capacity are the length of that prefix.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        int length = String.valueOf(size).length();
        Failures.illegalArgument(StringHelper.buildMessage(size, "negative size: ", new StringBuilder(length + 15)));
        return null;
    }

    public static final Operation computeAsync(Tracer owner, String label, Executor executor, Function0 block) {
        // WorkManager's launchOperation: the block runs on executor under the tracer's label; the
        // operation's state and future report success or the exception thrown. If execute itself
        // throws, the future fails with that exception and nothing is thrown to the caller.
        return OperationKt.launchOperation(owner, label, executor, block);
    }

    /**
     * Copies the 10 limbs into an 11-slot array so the reduction has room, serializes the reduced
     * value, and reports whether any of the first 32 bytes is set.
     */
    public static boolean isNonZero(long[] value) {
        long[] copy = new long[11];
        System.arraycopy(value, 0, copy, 0, 10);
        DiffDispatcher.reduceCoefficients(copy);
        byte[] bytes = DiffDispatcher.toBytes(copy);
        for (int i = 0; i < 32; i++) {
            if (bytes[i] != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a cached point to an extended point, writing into the partial result's x, y, z and t
     * limb arrays. The first two steps form y1+x1 and y1-x1, which are multiplied by the cached
     * yMinusX and yPlusX. x3 and y3 serve as scratch before their final values are written, so the
     * step order must stay as is.
     */
    public static void add(CompletedPoint partial, ExtendedPoint extended, CachedPoint cached) {
        TownPreferences extendedXyz = (TownPreferences) extended.xyz;
        TownPreferences partialXyz = (TownPreferences) partial.xyz;
        long[] t = new long[10];
        long[] x3 = (long[]) partialXyz.primary;
        long[] y1 = (long[]) extendedXyz.secondary;
        long[] x1 = (long[]) extendedXyz.primary;
        DiffDispatcher.sum(x3, y1, x1);
        long[] y3 = (long[]) partialXyz.secondary;
        DiffDispatcher.sub(y3, y1, x1);
        DiffDispatcher.multiply(y3, y3, cached.yMinusX);
        long[] yPlusX = cached.yPlusX;
        long[] z3 = (long[]) partialXyz.tertiary;
        DiffDispatcher.multiply(z3, x3, yPlusX);
        long[] t3 = (long[]) partial.t;
        DiffDispatcher.multiply(t3, (long[]) extended.t, cached.t2d);
        cached.multByZ(x3, (long[]) extendedXyz.tertiary);
        DiffDispatcher.sum(t, x3, x3);
        DiffDispatcher.sub(x3, z3, y3);
        DiffDispatcher.sum(y3, z3, y3);
        DiffDispatcher.sum(z3, t, t3);
        DiffDispatcher.sub(t3, t, t3);
    }

    /**
     * A null key is reported first even when the value is also null. The 24 extra characters of
     * capacity match "null key in entry: null=", and a null value gives "null value in entry:
     * k=null".
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            int capacity = valueText.length() + 24;
            String message = new StringBuilder(capacity).append("null key in entry: null=").append(valueText).toString();
            throw new NullPointerException(message);
        }
        if (value != null) {
            return;
        }
        String keyText = String.valueOf(key);
        throw new NullPointerException(StringUtils.join("null value in entry: ", keyText, "=null"));
    }

    /**
     * Reports the resolved location. If resolving fails, only address and permission are written.
     * The permission check tests fine location before coarse, and a result of 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public static LinkedHashMap buildLocation(Context context) {
        LinkedHashMap map = new LinkedHashMap<>();
        ExpectedLocation info;
        long fixTime;
        LocationSourceType source;
        LocationSourceType gps;
        try {
            info = LocationResolver.resolve(context);
            fixTime = info.timestamp;
            source = info.source;
            gps = LocationSourceType.AUTO_GPS;
        } catch (Exception | Error e) {
            map.put("address", "");
            map.put("permission",
                    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ? "fine"
                    : ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                    ? "coarse" : "none");
            return map;
        }
        LocationSourceType manual = LocationSourceType.MANUAL;
        try {
            if (source == gps || source == manual) {
                // Coordinates are rounded to six decimals, so 25.0330127 becomes 25.033013. They
                // are written only for GPS or manual sources.
                map.put("lat", Math.round(info.latitude * 1E06) / 1E06);
                map.put("lon", Math.round(info.longitude * 1E06) / 1E06);
                String city = info.countyName;
                if (city != null) {
                    map.put("city", city);
                }
                String town = info.townName;
                if (town != null) {
                    map.put("town", town);
                }
            }
            // Any source other than AUTO_GPS or MANUAL is reported as "fallback".
            map.put("source", source == gps ? "gps" : source == manual ? "manual" : "fallback");
            map.put("outsideTaiwan", info.outsideTaiwan);
            if (fixTime > 0L) {
                // Fix age is in whole seconds and never negative: a fix taken 90,500 ms ago gives
                // 90, and a fix time in the future gives 0.
                map.put("fixAgeSec", Math.max(0L, (System.currentTimeMillis() - fixTime) / 1000L));
            }
        } catch (Exception | Error e) {}
        // Reached even when the try above fails part way, so address and permission are always
        // present in the result.
        map.put("address", "");
        map.put("permission",
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ? "fine"
                : ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                ? "coarse" : "none");
        return map;
    }

    /**
     * Subtracts a cached point. It is the same sequence as add with yPlusX and yMinusX swapped,
     * and with the final z3/t3 updates exchanged between sum and sub, which amounts to adding the
     * negated cached point.
     */
    public static void sub(CompletedPoint partial, ExtendedPoint extended, CachedPoint cached) {
        TownPreferences extendedXyz = (TownPreferences) extended.xyz;
        TownPreferences partialXyz = (TownPreferences) partial.xyz;
        long[] t = new long[10];
        long[] x3 = (long[]) partialXyz.primary;
        long[] y1 = (long[]) extendedXyz.secondary;
        long[] x1 = (long[]) extendedXyz.primary;
        DiffDispatcher.sum(x3, y1, x1);
        long[] y3 = (long[]) partialXyz.secondary;
        DiffDispatcher.sub(y3, y1, x1);
        DiffDispatcher.multiply(y3, y3, cached.yPlusX);
        long[] yMinusX = cached.yMinusX;
        long[] z3 = (long[]) partialXyz.tertiary;
        DiffDispatcher.multiply(z3, x3, yMinusX);
        long[] t3 = (long[]) partial.t;
        DiffDispatcher.multiply(t3, (long[]) extended.t, cached.t2d);
        cached.multByZ(x3, (long[]) extendedXyz.tertiary);
        DiffDispatcher.sum(t, x3, x3);
        DiffDispatcher.sub(x3, z3, y3);
        DiffDispatcher.sum(y3, z3, y3);
        DiffDispatcher.sub(z3, t, t3);
        DiffDispatcher.sum(t3, t, t3);
    }

    /**
     * Doubles a projective point into the partial result, squaring x, y and z. t3 becomes twice z
     * squared, and t0 holds (x+y) squared. y3 and z3 then combine the squares before x3 and t3
     * take their final differences.
     */
    public static void doubleXyz(CompletedPoint partial, TownPreferences point) {
        TownPreferences partialXyz = (TownPreferences) partial.xyz;
        long[] x3 = (long[]) partialXyz.primary;
        long[] x1 = (long[]) point.primary;
        long[] t0 = new long[10];
        DiffDispatcher.square(x3, x1);
        long[] z3 = (long[]) partialXyz.tertiary;
        long[] y1 = (long[]) point.secondary;
        DiffDispatcher.square(z3, y1);
        long[] t3 = (long[]) partial.t;
        DiffDispatcher.square(t3, (long[]) point.tertiary);
        DiffDispatcher.sum(t3, t3, t3);
        long[] y3 = (long[]) partialXyz.secondary;
        DiffDispatcher.sum(y3, x1, y1);
        DiffDispatcher.square(t0, y3);
        DiffDispatcher.sum(y3, z3, x3);
        DiffDispatcher.sub(z3, z3, x3);
        DiffDispatcher.sub(x3, t0, y3);
        DiffDispatcher.sub(t3, t3, z3);
    }

    /**
     * Maps the whole file read-only. The descriptor and stream close when the method returns, and
     * the mapping stays usable because a FileChannel mapping does not depend on the channel
     * staying open. A null descriptor or any IOException, including file-not-found, gives null.
     */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    // Returns 1 when both low bytes are equal and 0 otherwise, without branching.
    public static int bitEqualsMask(int a, int b) {
        // Example: equal bytes give same=0xff, folded=0xf0, folded2=0xc0, and 0xc0 & 0x180 = 0x80,
        // which shifts to 1. If one bit differs, say same=0xfe, folded2 becomes 0x80, and 0x80 &
        // 0x100 = 0.
        int same = ~(a ^ b) & 0xff;
        int folded = same & same << 4;
        int folded2 = folded & folded << 2;
        return (folded2 & folded2 + folded2) >> 7;
    }

    /**
     * Writes into target the table entry for a signed digit b from -8 to 8 in the given row,
     * touching all eight entries so the work does not depend on b. A digit of 0 copies nothing,
     * and a negative digit finally swaps yPlusX with yMinusX and negates t2d.
     */
    public static void select(CachedPoint target, int position, byte b) {
        CachedPoint[][] table = CurveConstants.BASE_TABLE;
        CachedPoint[] row = table[position];
        CachedPoint first = row[0];
        // Example b=-3: negative=1, negativeMasked=-3, and absolute = -3 - (-6) = 3, so only row
        // entry 2 is copied. For b=3, negativeMasked is 0 and absolute stays 3.
        int negative = (b & 0xff) >> 7;
        int negativeMasked = -negative & b;
        int absolute = b - (negativeMasked + negativeMasked);
        target.copyConditional(first, bitEqualsMask(absolute, 1));
        target.copyConditional(table[position][1], bitEqualsMask(absolute, 2));
        target.copyConditional(table[position][2], bitEqualsMask(absolute, 3));
        target.copyConditional(table[position][3], bitEqualsMask(absolute, 4));
        target.copyConditional(table[position][4], bitEqualsMask(absolute, 5));
        target.copyConditional(table[position][5], bitEqualsMask(absolute, 6));
        target.copyConditional(table[position][6], bitEqualsMask(absolute, 7));
        target.copyConditional(table[position][7], bitEqualsMask(absolute, 8));
        long[] t2d = target.t2d;
        long[] yPlusX = target.yPlusX;
        long[] yMinusX = target.yMinusX;
        // The negated form is built from copies taken before any write, because copyConditional
        // overwrites yPlusX before yMinusX is read.
        long[] negatedYPlusX = Arrays.copyOf(yMinusX, 10);
        long[] negatedYMinusX = Arrays.copyOf(yPlusX, 10);
        long[] negatedT2d = Arrays.copyOf(t2d, 10);
        for (int i = 0; i < negatedT2d.length; i++) {
            negatedT2d[i] = -negatedT2d[i];
        }
        ConstantTimeOps.copyConditional(yPlusX, negatedYPlusX, negative);
        ConstantTimeOps.copyConditional(yMinusX, negatedYMinusX, negative);
        ConstantTimeOps.copyConditional(t2d, negatedT2d, negative);
    }

    /**
     * Copies in 1024-byte chunks and returns the byte count; a 2500-byte stream read in full
     * chunks returns 2500 after reads of 1024, 1024 and 452. With closeAfter, both streams are
     * closed quietly even when the copy fails, and an IOException is rethrown unchecked through
     * sneakyThrow.
     */
    public static long copyStream(InputStream in, OutputStream out, boolean closeAfter) {
        try {
            byte[] buffer = new byte[1024];
            long total = 0L;
            try {
                while (true) {
                    int read = in.read(buffer, 0, 1024);
                    if (read == -1) {
                        return total;
                    }
                    total += (long) read;
                    out.write(buffer, 0, read);
                }
            } finally {
                if (closeAfter) {
                    closeQuietly(in);
                    closeQuietly(out);
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Null and empty maps are skipped, so a section key appears only when it has at least one
     * entry.
     */
    public static void putIfNotEmpty(LinkedHashMap map, String key, Map value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    /**
     * Turns a 32-byte little-endian scalar into 256 signed digits. Each nonzero digit absorbs the
     * set bits up to six places above it while the sum stays within 15. When the sum would pass
     * 15, the digit subtracts instead and a carry of 1 ripples upward through the following
     * digits.
     */
    public static byte[] slide(byte[] a) {
        byte[] r = new byte[256];
        for (int i = 0; i < 256; i++) {
            // Bit i comes from byte i/8 at position i%8, so the input must have at least 32 bytes.
            r[i] = (byte) (1 & (a[i >> 3] & 0xff) >> (i & 7));
        }
        for (int i = 0; i < 256; i++) {
            if (r[i] != 0) {
                for (int shift = 1; shift <= 6; shift++) {
                    int k = i + shift;
                    if (k >= 256) {
                        break;
                    }
                    byte next = r[k];
                    if (next != 0) {
                        byte current = r[i];
                        int shifted = next << shift;
                        // Example: r[0]=1 and r[1]=1 give plus = 1 + (1<<1) = 3, so r[0] becomes 3
                        // and r[1] is cleared.
                        int plus = current + shifted;
                        if (plus > 15) {
                            // If even the difference falls below -15, this digit stops looking at
                            // higher bits.
                            int minus = current - shifted;
                            if (minus >= -15) {
                                r[i] = (byte) minus;
                                for (; k < 256; k++) {
                                    if (r[k] == 0) {
                                        r[k] = 1;
                                        break;
                                    }
                                    r[k] = 0;
                                }
                                continue;
                            }
                            break;
                        }
                        r[i] = (byte) plus;
                        r[k] = 0;
                    }
                }
            }
        }
        return r;
    }

    /**
     * Reads three bytes little-endian: {0x01, 0x02, 0x03} gives 0x030201. The first byte is masked
     * with 0xffL after sign extension, so a byte of -1 contributes 0xff.
     */
    public static long load3(byte[] in, int offset) {
        long first = in[offset];
        int second = in[offset + 1] & 0xff;
        return (long) (in[offset + 2] & 0xff) << 16 | (first & 0xffL | (long) second << 8);
    }

    /**
     * Writes a flat JSON object in the map's iteration order, so key order follows HashMap and is
     * not fixed. Values must be Strings and are quoted as given. A null value is written as the
     * literal null, so {a=b, c=null} becomes {"a":"b","c":null}.
     */
    public static void appendJson(StringBuilder builder, HashMap map) {
        builder.append("{");
        boolean first = true;
        for (String key : (Set<String>) map.keySet()) {
            if (!first) {
                builder.append(",");
            }
            String value = (String) map.get(key);
            StringUtils.appendAll(builder, "\"", key, "\":");
            if (value == null) {
                builder.append("null");
            } else {
                StringUtils.appendAll(builder, "\"", value, "\"");
            }
            first = false;
        }
        builder.append("}");
    }

    /**
     * Extends load3 with a fourth byte as bits 24–31: {0x01, 0x02, 0x03, 0x04} gives 0x04030201 as
     * a non-negative long.
     */
    public static long load4(byte[] in, int offset) {
        long low = load3(in, offset);
        return (long) (in[offset + 3] & 0xff) << 24 | low;
    }

    /**
     * null always passes. Any other object must match the arity under isFunctionOfArity, or a
     * ClassCastException is raised with a message like "Foo cannot be cast to
     * kotlin.jvm.functions.Function2".
     */
    public static void checkFunctionArity(int arity, Object o) {
        if (o != null && !isFunctionOfArity(arity, o)) {
            String typeName = StringHelper.concatInt(arity, "kotlin.jvm.functions.Function");
            String message = StringUtils.join(o.getClass().getName(), " cannot be cast to ", typeName);
            ClassCastException e = new ClassCastException(message);
            TypeIntrinsics.throwCce(e);
            throw e;
        }
    }

    /**
     * The 40 extra characters cover the 29-character text " cannot be negative but was: " plus up
     * to 11 characters for an int such as -2147483648.
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            int capacity = name.length() + 40;
            String message = new StringBuilder(capacity).append(name).append(" cannot be negative but was: ")
                    .append(value).toString();
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Suppliers that are already MemoizedSupplier or SafeMemoizedSupplier come back unchanged, so
     * wrapping twice is avoided. Other Serializable delegates get MemoizedSupplier, and the rest
     * get SafeMemoizedSupplier.
     */
    public static ValueSupplier4 memoize(ValueSupplier4 delegate) {
        if (!(delegate instanceof SafeMemoizedSupplier)) {
            if (delegate instanceof MemoizedSupplier) {
                return delegate;
            }
            if (delegate instanceof Serializable) {
                return new MemoizedSupplier(delegate);
            }
            return new SafeMemoizedSupplier(delegate);
        }
        return delegate;
    }

    /**
     * An empty source returns the target instance itself. Otherwise an immutable target is first
     * replaced by a mutable copy, so callers must keep the returned map rather than the argument.
     */
    public static final MapFieldLite mergeMaps(Object target, Object source) {
        MapFieldLite result = (MapFieldLite) target;
        AbstractMap other = (MapFieldLite) source;
        if (!other.isEmpty()) {
            if (!result.isMutable()) {
                result = result.mutableCopy();
            }
            // MapFieldLite.putAll checks itself that the map is mutable.
            if (!other.isEmpty()) {
                result.putAll(other);
            }
        }
        return result;
    }

    /**
     * Multiplies the fixed base-point table by a 32-byte scalar. The scalar is split into 64
     * signed 4-bit digits. The odd digits are added, the sum is doubled four times, and then the
     * even digits are added. The result is checked against the curve equation before its encoding
     * is returned.
     */
    public static byte[] scalarMultWithBase(byte[] a) {
        byte[] e = new byte[64];
        for (int i = 0; i < 32; i++) {
            int low = a[i] & 0xf;
            int index = i + i;
            e[index] = (byte) low;
            e[index + 1] = (byte) ((a[i] & 0xff) >> 4);
        }
        int carry = 0;
        // Recenters each digit into -8..7 and carries into the next. Example: a nibble of 12 gives
        // carry (12+8)>>4 = 1 and digit 12-16 = -4, and the next digit gains 1. The last carry
        // stays on e[63].
        for (int i = 0; i < 63; i++) {
            byte value = (byte) (e[i] + carry);
            e[i] = value;
            carry = value + 8 >> 4;
            e[i] = (byte) (value - (carry << 4));
        }
        e[63] += carry;
        CompletedPoint result = new CompletedPoint();
        ExtendedPoint sum = new ExtendedPoint();
        // Digits e[1], e[3] and so on use table rows 0 to 31, one row per digit pair.
        for (int i = 1; i < 64; i += 2) {
            CachedPoint cached = new CachedPoint();
            select(cached, i / 2, e[i]);
            ExtendedPoint.fromPartial(sum, result);
            add(result, sum, cached);
        }
        // Four doublings multiply the odd-digit sum by 16, putting those digits one nibble above
        // the even ones added next.
        TownPreferences doubled = new TownPreferences(29);
        TownPreferences.copyState(result, doubled);
        doubleXyz(result, doubled);
        TownPreferences.copyState(result, doubled);
        doubleXyz(result, doubled);
        TownPreferences.copyState(result, doubled);
        doubleXyz(result, doubled);
        TownPreferences.copyState(result, doubled);
        doubleXyz(result, doubled);
        for (int i = 0; i < 64; i += 2) {
            CachedPoint cached = new CachedPoint();
            select(cached, i / 2, e[i]);
            ExtendedPoint.fromPartial(sum, result);
            add(result, sum, cached);
        }
        TownPreferences point = new TownPreferences(result);
        // Verify the result lies on the curve before encoding it.
        long[] x = (long[]) point.primary;
        long[] xSquared = new long[10];
        DiffDispatcher.square(xSquared, x);
        long[] y = (long[]) point.secondary;
        long[] ySquared = new long[10];
        DiffDispatcher.square(ySquared, y);
        long[] z = (long[]) point.tertiary;
        long[] zSquared = new long[10];
        DiffDispatcher.square(zSquared, z);
        long[] zFourth = new long[10];
        DiffDispatcher.square(zFourth, zSquared);
        long[] lhs = new long[10];
        // The left side is (y² - x²)·z² and the right side below is d·x²·y² + z⁴. Equal byte
        // encodings mean the projective point satisfies -x² + y² = 1 + d·x²·y².
        DiffDispatcher.sub(lhs, ySquared, xSquared);
        DiffDispatcher.multiply(lhs, lhs, zSquared);
        long[] rhs = new long[10];
        DiffDispatcher.multiply(rhs, xSquared, ySquared);
        DiffDispatcher.multiply(rhs, rhs, CurveConstants.D);
        DiffDispatcher.sum(rhs, rhs, zFourth);
        DiffDispatcher.reduce(rhs, rhs);
        if (MessageDigest.isEqual(DiffDispatcher.toBytes(lhs), DiffDispatcher.toBytes(rhs))) {
            return point.computeSharedKey();
        }
        Failures.illegalState("arithmetic error in scalar multiplication");
        return null;
    }

    /**
     * A null argument is ignored, and an IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {}
        }
    }

    /**
     * Throws if the list still has an element, naming only the first leftover one.
     */
    public static void checkNoRemaining(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            // The list was expected to be used up; name the first element left over.
            throw new IllegalArgumentException("expected no more elements but found: " + iterator.next());
        }
    }

    /**
     * Passes for 0 <= index < size. With index=5 and size=5 the message is "index (5) must be less
     * than size (5)". A negative size with a non-negative index goes to Failures.illegalArgument
     * instead.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                int capacity = String.valueOf(size).length() + 15;
                Failures.illegalArgument(StringHelper.buildMessage(size, "negative size: ", new StringBuilder(capacity)));
                return;
            }
            message = MessageFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * getClass throws a NullPointerException on a null context before WorkManager is asked for its
     * instance.
     */
    public static WorkManagerImpl systemAd(Context context) {
        context.getClass();
        return WorkManagerImpl.getInstance(context);
    }

    /**
     * Hashes the first 32 bytes of the key with SHA-512 and clamps the result. It clears the low
     * three bits of byte 0, clears the top bit of byte 31 and sets its second-highest bit. All 64
     * hash bytes are returned.
     */
    public static byte[] hashedScalar(byte[] privateKey) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        digest.update(privateKey, 0, 32);
        byte[] hash = digest.digest();
        hash[0] &= 0xf8;
        int top = hash[31] & 0x7f;
        hash[31] = (byte) top;
        hash[31] = (byte) (top | 0x40);
        return hash;
    }

    // Scans MP4 boxes for a supported brand and checks whether the file is fragmented.
    public static SniffFailure sniffMp4(PeekableInput input, boolean expectFragmented) throws IOException {
        // Searches at most 4096 bytes at first, or the whole input when it is known to be shorter;
        // an unknown length (-1) gives 4096.
        long inputLength = input.getLength();
        long searchLength = inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L;
        ByteReader buffer = new ByteReader(64);
        int bytesToSearch = (int) searchLength;
        boolean isFragmented = false;
        int bytesSearched = 0;
        int foundGoodFileType = 0;
        while (bytesSearched < bytesToSearch) {
            buffer.reset(8);
            if (!input.tryPeekFully(buffer.data, 0, 8, true)) {
                break;
            }
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            int headerSize;
            // A 32-bit size of 1 means a 64-bit size follows, giving a 16-byte header. A size of 0
            // means the box runs to the end of the input, and stays 0 when that length is unknown.
            if (atomSize == 1L) {
                input.peekFully(buffer.data, 8, 8);
                headerSize = 16;
                buffer.setLimit(16);
                atomSize = buffer.readLong();
            } else {
                if (atomSize == 0L) {
                    long endPosition = input.getLength();
                    if (endPosition != -1L) {
                        atomSize = endPosition - input.getPeekPosition() + 8L;
                    }
                }
                headerSize = 8;
            }
            long headerSizeLong = headerSize;
            if (atomSize < headerSizeLong) {
                // A 'free' box smaller than its plain 8-byte header is read as header-only.
                if (atomType == 1718773093 && headerSize == 8) {
                    atomSize = 8L;
                } else {
                    return new AtomSizeFailure(atomType, headerSize, atomSize);
                }
            }
            bytesSearched += headerSize;
            // 'moov' and 'uuid' extend the search range.
            if (atomType == 1836019574 || atomType == 1970628964) {
                // The search range grows by the box size but never past a known input length.
                // 'moov' continues at once so its children are read next.
                bytesToSearch += (int) atomSize;
                if (inputLength != -1L && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                if (atomType == 1836019574) {
                    continue;
                }
            }
            // 'trak', 'mdia' and 'minf' are containers: descend into them.
            if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                continue;
            }
            // 'moof' or 'mvex' mark a fragmented file.
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }
            // 'mdat'
            if (atomType == 1835295092) {
                foundGoodFileType = 1;
            }
            // 'stbl'
            if (atomType == 1937007212 && atomSize > 1000000L) {
                break;
            }
            // Stops when the box body would reach the end of the search range, instead of reading
            // past it.
            if (bytesSearched + atomSize - headerSizeLong >= bytesToSearch) {
                break;
            }
            int atomDataSize = (int) (atomSize - headerSizeLong);
            bytesSearched += atomDataSize;
            // 'ftyp'
            if (atomType == 1718909296) {
                // The body must hold at least the major brand and the 4-byte minor version that is
                // skipped below; a shorter body is reported as a size failure.
                if (atomDataSize < 8) {
                    return new AtomSizeFailure(1718909296, 8, atomDataSize);
                }
                buffer.reset(atomDataSize);
                input.peekFully(buffer.data, 0, atomDataSize);
                int majorBrand = buffer.readInt();
                int[] brands = BaseStats.COMPATIBLE_BRANDS;
                // Brands starting with "3gp" are always accepted.
                boolean majorCompatible = majorBrand >>> 8 == 3368816;
                for (int k = 0; !majorCompatible && k < 29; k++) {
                    majorCompatible = brands[k] == majorBrand;
                }
                foundGoodFileType = (majorCompatible ? 1 : 0) | foundGoodFileType;
                buffer.skipBytes(4);
                // Each remaining 4-byte word is a compatible brand. They are read only while no
                // acceptable brand has been found, and the failure lists them when none matches.
                int brandCount = buffer.bytesLeft() / 4;
                int[] compatibleBrands;
                if (foundGoodFileType == 0 && brandCount > 0) {
                    compatibleBrands = new int[brandCount];
                    for (int k = 0; k < brandCount; k++) {
                        int brand = buffer.readInt();
                        compatibleBrands[k] = brand;
                        boolean compatible = brand >>> 8 == 3368816;
                        for (int m = 0; !compatible && m < 29; m++) {
                            compatible = brands[m] == brand;
                        }
                        if (compatible) {
                            foundGoodFileType = 1;
                            break;
                        }
                    }
                } else {
                    compatibleBrands = null;
                }
                if (foundGoodFileType == 0) {
                    return new UnsupportedBrandsFailure(majorBrand, compatibleBrands);
                }
            } else if (atomDataSize != 0) {
                input.advancePeekPosition(atomDataSize);
            }
        }
        if (foundGoodFileType == 0) {
            return SniffFailures.NO_DECLARED_BRAND;
        }
        if (expectFragmented != isFragmented) {
            if (isFragmented) {
                return FragmentationFailure.FILE_FRAGMENTED;
            }
            return FragmentationFailure.FILE_NOT_FRAGMENTED;
        }
        return null;
    }

    /**
     * Abstract compare-and-set hooks over AsyncState fields. Each subclass supplies the atomic
     * mechanism and the boolean outcome.
     */
    public abstract boolean casListener(AsyncState future, CompletionNode expect, CompletionNode update);

    public abstract boolean casValue(AsyncState future, Object expect, Object update);

    public abstract boolean casItem(AsyncState future, Waiter expect, Waiter update);

    /**
     * The instance is cast to WorkManagerImpl, so this works only on such an instance. The request
     * is enqueued alone, unnamed, with ExistingWorkPolicy.KEEP.
     */
    public void enqueue(WorkRequest request) {
        request.getClass();
        List list = Collections.singletonList(request);
        WorkManagerImpl scheduler = (WorkManagerImpl) (Object) this;
        if (!list.isEmpty()) {
            new WorkContinuationImpl(scheduler, null, ExistingWorkPolicy.KEEP, list).enqueue();
            return;
        }
        Failures.illegalArgument("enqueue needs at least one WorkRequest.");
    }

    /**
     * Like enqueue, but under a unique work name and with the caller's policy for conflicts with
     * existing work of that name.
     */
    public void enqueueUnique(String name, ExistingWorkPolicy policy, WorkRequest request) {
        request.getClass();
        List list = Collections.singletonList(request);
        WorkManagerImpl scheduler = (WorkManagerImpl) (Object) this;
        new WorkContinuationImpl(scheduler, name, policy, list).enqueue();
    }

    /**
     * Abstract hooks that set a Waiter's next link and thread; subclasses decide how the write is
     * made.
     */
    public abstract void lazySetNext(Waiter waiter, Waiter next);

    public abstract void lazySetThread(Waiter waiter, Thread thread);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Name of an AlertReadinessChecker code: 1 ready, 2 needs fixing, 3 cannot tell. */
    public static String readinessName(int code) {
        // Codes outside 1–3 come back as their digits, so 5 gives "5".
        return code == 1 ? "ready" : code == 2 ? "needsFix" : code == 3 ? "unknown" : String.valueOf(code);
    }
}
