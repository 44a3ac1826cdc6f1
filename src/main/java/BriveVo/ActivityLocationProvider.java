/*
 * Answers a lookup interface with the value of a named device, app or settings metric, or with the
 * user's current town as a place record. A plain name such as "sdk" goes to the flat settings
 * switch, and a dotted name such as "battery.level" is split into a prefix and a sub-key for the
 * grouped switch. Each branch queries an Android system service, a preferences singleton or the
 * purchase status, then wraps the result as a string, number, boolean, timestamp or list value.
 * Both lookup entry points catch every Exception and Error and return null, so callers treat null
 * as "no value" whatever the cause.
 */
package BriveVo;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Looks up named device, app and settings values, and the user's current place.
 */
public final class ActivityLocationProvider implements ResourceLookup {

    /**
     * Holds the application context rather than the one passed in, so an Activity given to the
     * constructor is not kept alive; equals and hashCode compare this reference.
     */
    public final Context appContext;

    public ActivityLocationProvider(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns the input unchanged unless it is null or only whitespace: "  " gives null, while "
     * Taipei " is returned with its spaces kept.
     */
    @Nullable
    public static String nonBlankOrNull(@Nullable String s) {
        return (s == null || s.trim().isEmpty()) ? null : s;
    }

    /**
     * Converts a stored town into a place, preferring explicit coordinates, then the town's own
     * y/x, else null latitude and longitude. A null town gives null. Callers must pass a coords
     * array of length at least two, with latitude first and longitude second; findByKey only
     * passes arrays of length exactly two.
     */
    @Nullable
    public static Place buildLocation(@Nullable TownInfo town, @Nullable double[] coords) {
        // A null town yields no place even when coordinates are supplied.
        if (town == null) {
            return null;
        }
        Double lat;
        Double lng;
        // A town at exactly (0.0, 0.0) counts as having no coordinates. A town with y = 25.0 and x
        // = 0.0 still counts as having coordinates, because only one of the two needs to be
        // non-zero.
        if (coords != null) {
            lat = coords[0];
            lng = coords[1];
        } else if (town.y != 0.0 || town.x != 0.0) {
            lat = town.y;
            lng = town.x;
        } else {
            lat = null;
            lng = null;
        }
        // The id and name strings pass through nonBlankOrNull, so blank values reach the place as
        // null rather than as empty text.
        return new Place(
                nonBlankOrNull(town.cityId),
                nonBlankOrNull(town.cityName),
                nonBlankOrNull(town.townId),
                nonBlankOrNull(town.townName),
                lat, lng, false);
    }

    /**
     * Maps a flat metric name to its current value, returning null for unknown names or when the
     * underlying value is unavailable. The package lookups for lastUpdateTime and firstInstallTime
     * can throw NameNotFoundException, which findByName catches.
     */
    @Nullable
    public EEWMetricValue getSettingValue(String key) throws PackageManager.NameNotFoundException {
        switch (key) {
            case "language": {
                String lang = Locale.getDefault().getLanguage();
                // An empty language code is reported as null rather than as an empty string.
                if (lang != null && !lang.isEmpty()) {
                    return EEWMetricValue.ofString(lang);
                }
                return null;
            }
            case "screen":
                return EEWMetricValue.ofBoolean(DiffDispatcher.isScreenOn(appContext));
            case "deviceOrientation": {
                Configuration config = appContext.getResources().getConfiguration();
                // Any orientation other than portrait or landscape, such as undefined, gives null.
                if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return EEWMetricValue.ofString("portrait");
                }
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return EEWMetricValue.ofString("landscape");
                }
                return null;
            }
            case "screenBrightness": {
                // -1 means the setting could not be read.
                int brightness = Settings.System.getInt(appContext.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, -1);
                if (brightness < 0) {
                    return null;
                }
                return EEWMetricValue.ofNumber(brightness);
            }
            case "powerSaveMode": {
                PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
                if (pm == null) {
                    return null;
                }
                return EEWMetricValue.ofBoolean(pm.isPowerSaveMode());
            }
            case "dndMode": {
                NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm == null) {
                    return null;
                }
                // A filter of INTERRUPTION_FILTER_ALL means no interruptions are suppressed, so it
                // maps to false. PRIORITY, ALARMS and NONE all map to true, and UNKNOWN yields
                // null because the state cannot be judged.
                int interruptionFilter = nm.getCurrentInterruptionFilter();
                if (interruptionFilter == NotificationManager.INTERRUPTION_FILTER_UNKNOWN) {
                    return null;
                }
                return EEWMetricValue.ofBoolean(
                        interruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL);
            }
            case "permissionDnd": {
                NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm == null) {
                    return null;
                }
                return EEWMetricValue.ofBoolean(nm.isNotificationPolicyAccessGranted());
            }
            case "permissionOverlay":
                return EEWMetricValue.ofBoolean(Settings.canDrawOverlays(appContext));
            case "permissionLocation": {
                // Location counts as granted when either the fine or the coarse permission is
                // held, so an app with only approximate location reports true.
                boolean fine = androidx.core.content.ContextCompat.checkSelfPermission(appContext,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                boolean coarse = androidx.core.content.ContextCompat.checkSelfPermission(appContext,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                return EEWMetricValue.ofBoolean(fine || coarse);
            }
            case "permissionNotification": {
                // Reads the app-level notification switch through the notification helper's
                // manager.
                boolean appLevelGranted = new NotificationHelper(appContext).notificationManager.areNotificationsEnabled();
                // From Android 13 (TIRAMISU) notifications also need the POST_NOTIFICATIONS
                // runtime permission, so both checks must pass there. Earlier versions rely only
                // on the app-level switch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    boolean runtimeGranted = androidx.core.content.ContextCompat.checkSelfPermission(appContext,
                            android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                    return EEWMetricValue.ofBoolean(runtimeGranted && appLevelGranted);
                }
                return EEWMetricValue.ofBoolean(appLevelGranted);
            }
            case "sdk":
                return EEWMetricValue.ofNumber(Build.VERSION.SDK_INT);
            case "versionName": {
                String name = AppInfo.getVersionName(appContext);
                return (name != null && !name.isEmpty()) ? EEWMetricValue.ofString(name) : null;
            }
            case "versionCode": {
                int code = AppInfo.getVersionCode(appContext);
                // A negative version code signals that it could not be read and is reported as
                // null.
                return code < 0 ? null : EEWMetricValue.ofNumber(code);
            }
            case "lastOpenTime": {
                // The setting is read only when the context is non-null; any read failure leaves
                // the value at 0, so the timestamp then reports epoch zero rather than null.
                long lastOpenTime = 0L;
                if (appContext != null) {
                    try {
                        lastOpenTime = LocalSettings.getInstance(appContext).getLong("app_last_open_time");
                    } catch (Exception e) {
                        // Falls back to 0 when the settings cannot be read.
                    }
                }
                return EEWMetricValue.ofTimestamp(lastOpenTime);
            }
            case "lastUpdateTime":
                // Both install-time keys read the package's own PackageInfo, whose times are epoch
                // milliseconds.
                return EEWMetricValue.ofTimestamp(appContext.getPackageManager()
                        .getPackageInfo(appContext.getPackageName(), 0).lastUpdateTime);
            case "firstInstallTime":
                return EEWMetricValue.ofTimestamp(appContext.getPackageManager()
                        .getPackageInfo(appContext.getPackageName(), 0).firstInstallTime);
            case "appLaunchCount": {
                // Mirrors lastOpenTime: a missing or unreadable count is reported as 0, never as
                // null.
                int launchCount = 0;
                if (appContext != null) {
                    try {
                        launchCount = LocalSettings.getInstance(appContext).getInt("app_launch_count", 0);
                    } catch (Exception e) {
                        // Falls back to 0 when the settings cannot be read.
                    }
                }
                return EEWMetricValue.ofNumber(launchCount);
            }
            case "appMemory": {
                android.app.ActivityManager am = (android.app.ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (am == null) {
                    return null;
                }
                // Queries memory for this process only, by passing its own pid.
                android.os.Debug.MemoryInfo[] memInfos = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                if (memInfos == null || memInfos.length == 0 || memInfos[0] == null) {
                    return null;
                }
                // Total PSS is reported in kilobytes, so dividing by 1024.0 gives megabytes:
                // 204800 KB becomes 200.0.
                return EEWMetricValue.ofNumber(memInfos[0].getTotalPss() / 1024.0);
            }
            case "showAd":
                return EEWMetricValue.ofBoolean(PurchaseManager.isAdRewardActive());
            case "showBackgroundImage":
                return EEWMetricValue.ofBoolean(
                        EewHistoryRepository.getInstance().isShowBackgroundImageByUser());
            case "showWeatherNotification":
                return EEWMetricValue.ofBoolean(
                        EewHistoryRepository.getInstance().isPerformanceEnabled());
            case "tokenRegistrationTime": {
                LocalSettings ls = LocalSettings.getInstance(appContext);
                return EEWMetricValue.ofTimestamp(
                        ls.getLong("fcm_token_registration_time"));
            }
            // These branches return fixed values regardless of device state: theme is always
            // "dark" and debugBuild is always false.
            case "themeMode":
                return EEWMetricValue.ofString("dark");

            case "eewNotificationEnabled":
                return EEWMetricValue.ofBoolean(
                        EewPreferenceManager.getInstance().isNotificationEnabled());
            case "eewReceived":
                return EEWMetricValue.ofBoolean(
                        EewPreferenceManager.getInstance().isEewReceived());
            case "eewFlashlightAll":
                return EEWMetricValue.ofBoolean(
                        EewPreferenceManager.getInstance().isAllFlashlightEnabled());
            case "eewSoundAll":
                return EEWMetricValue.ofBoolean(
                        EewPreferenceManager.getInstance().isAllSoundEnabled());
            case "eewVibrateAll":
                return EEWMetricValue.ofBoolean(
                        EewPreferenceManager.getInstance().isAllVibrateEnabled());
            case "eewIntensityDisplayMode":
                return EEWMetricValue.ofString(
                        EewPreferenceManager.getInstance().getIntensityDisplayMode());
            case "eewIntensity":
                return EEWMetricValue.ofNumber(
                        EewPreferenceManager.getInstance().getEewIntensity());
            case "earthquakeReportMagnitude":
                return EEWMetricValue.ofNumber(
                        EewPreferenceManager.getInstance().getEarthquakeReportMagnitude());
            case "earthquakeReportReceived":
                // The preference manager singleton is obtained before the "earthquake_settings"
                // store is fetched with getInstanceIfInitialized, keeping that order. A missing
                // flag defaults to true.
                EewPreferenceManager.getInstance();
                return EEWMetricValue.ofBoolean(
                        SettingsStore.getInstanceIfInitialized("earthquake_settings")
                                .getBoolean("earthquake_report_received", true));
            case "debugBuild":
                return EEWMetricValue.ofBoolean(false);
            case "adFreeLicense":
                // The purchase type is converted to its license key string; adUnlocked and
                // isPremiumUser read the same purchase status.
                return EEWMetricValue.ofString(PurchaseLicense.toKey(
                        LocalSettings.getPurchaseStatus().getPurchaseType()));
            case "adUnlocked":
                return EEWMetricValue.ofBoolean(LocalSettings.getPurchaseStatus().isAdUnlocked());
            case "isPremiumUser":
                return EEWMetricValue.ofBoolean(
                        LocalSettings.getPurchaseStatus().isPremiumUser());
            case "eewLocationAutoMode":
                return EEWMetricValue.ofBoolean(
                        EewPreferenceManager.getInstance().isLocationAutoMode());
            case "eewReadiness":
                return EEWMetricValue.ofString(ReadinessChecker.getReadiness(appContext));
            case "pushCategories": {
                // Categories are appended in a fixed order (general, warning, emergency), so the
                // list holds zero to three entries. With only warnings and emergencies enabled, it
                // is ["warning", "emergency"].
                List<String> categories = new ArrayList<>();
                if (LocalSettings.isGeneralMessageEnabled()) {
                    categories.add("general");
                }
                if (LocalSettings.isDisasterWarningEnabled()) {
                    categories.add("warning");
                }
                if (LocalSettings.isEmergencyMessageEnabled()) {
                    categories.add("emergency");
                }
                // Drop null entries before building the list value.
                List<String> safe = new ArrayList<>();
                for (String category : categories) {
                    if (category != null) {
                        safe.add(category);
                    }
                }
                // Builds the list value directly through the constructor rather than a factory,
                // wrapping an unmodifiable view so readers cannot alter it.
                return new EEWMetricValue(4, 0.0, null, false,
                        Collections.unmodifiableList(safe), 0L);
            }
            default:
                return null;
        }
    }

    /**
     * Resolves a grouped metric from a prefix and a sub-key. An unknown prefix or sub-key returns
     * null; for "build", all resolution is left to getBuildSubValue.
     */
    @Nullable
    public EEWMetricValue getSubValue(String prefix, String subKey) {
        switch (prefix) {
            case "battery": {
                // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
                // battery broadcast without subscribing, so nothing needs unregistering. A null
                // result means no broadcast is available.
                Intent batteryIntent = appContext.registerReceiver(null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryIntent == null) {
                    return null;
                }
                switch (subKey) {
                    case "charging": {
                        int status = batteryIntent.getIntExtra(
                                BatteryManager.EXTRA_STATUS, -1);
                        // A missing status extra reads as -1 and gives null. FULL counts as
                        // charging, so a plugged-in phone at 100% reports true.
                        if (status < 0) {
                            return null;
                        }
                        return EEWMetricValue.ofBoolean(
                                status == BatteryManager.BATTERY_STATUS_CHARGING
                                        || status == BatteryManager.BATTERY_STATUS_FULL);
                    }
                    case "level": {
                        int level = batteryIntent.getIntExtra(
                                BatteryManager.EXTRA_LEVEL, -1);
                        int batteryScale = batteryIntent.getIntExtra(
                                BatteryManager.EXTRA_SCALE, -1);
                        // Both extras must be present and the scale positive, which also avoids
                        // dividing by zero. The percentage is truncated, not rounded: level 1 with
                        // scale 3 gives 33.33…, stored as 33, while level 45 with scale 100 gives
                        // 45.
                        if (level < 0 || batteryScale <= 0) {
                            return null;
                        }
                        return EEWMetricValue.ofNumber(
                                (int) (level / (float) batteryScale * 100));
                    }
                    case "low":
                        // When the low-battery extra is absent, the result is null rather than
                        // false, so callers can tell "not low" from "unknown".
                        if (batteryIntent.hasExtra(BatteryManager.EXTRA_BATTERY_LOW)) {
                            return EEWMetricValue.ofBoolean(
                                    batteryIntent.getBooleanExtra(
                                            BatteryManager.EXTRA_BATTERY_LOW, false));
                        }
                        return null;
                    default:
                        return null;
                }
            }
            case "network": {
                // The network, phone, sim and locale groups all delegate to DeviceInfoLookup. A
                // null info object gives null for every sub-key of that group.
                DeviceInfoLookup.NetworkInfo netInfo = DeviceInfoLookup.getNetworkInfo(appContext);
                if (netInfo == null) {
                    return null;
                }
                switch (subKey) {
                    case "type":
                        return EEWMetricValue.ofNumber(netInfo.type);
                    case "operator":
                        return EEWMetricValue.ofString((String) netInfo.operator);
                    case "operatorName":
                        return EEWMetricValue.ofString((String) netInfo.operatorName);
                    case "countryIso":
                        return EEWMetricValue.ofString((String) netInfo.countryIso);
                    case "roaming":
                        return EEWMetricValue.ofBoolean(netInfo.roaming);
                    default:
                        return null;
                }
            }
            case "phone": {
                switch (subKey) {
                    case "type":
                        return EEWMetricValue.ofNumber(DeviceInfoLookup.getPhoneType(appContext));
                    default:
                        return null;
                }
            }
            case "sim": {
                DeviceInfoLookup.SimInfo simInfo = DeviceInfoLookup.getSimInfo(appContext);
                if (simInfo == null) {
                    return null;
                }
                switch (subKey) {
                    case "state":
                        return EEWMetricValue.ofNumber(simInfo.state);
                    case "operator":
                        return EEWMetricValue.ofString((String) simInfo.operator);
                    case "operatorName":
                        return EEWMetricValue.ofString((String) simInfo.operatorName);
                    case "countryIso":
                        return EEWMetricValue.ofString((String) simInfo.countryIso);
                    default:
                        return null;
                }
            }
            case "connectivity":
                switch (subKey) {
                    case "wifi":
                        return EEWMetricValue.ofBoolean(FeatureFlags.isWifiConnected(appContext));
                    case "cellular":
                        return EEWMetricValue.ofBoolean(FeatureFlags.isMobileConnected(appContext));
                    case "vpn":
                        return EEWMetricValue.ofBoolean(FeatureFlags.isVpnActive(appContext));
                    case "hasInternet":
                        return EEWMetricValue.ofBoolean(FeatureFlags.hasInternet(appContext));
                    default:
                        return null;
                }
            case "memory": {
                android.app.ActivityManager am = (android.app.ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (am == null) {
                    return null;
                }
                // MemoryInfo is filled in place by getMemoryInfo before either field is read.
                android.app.ActivityManager.MemoryInfo memInfo = new android.app.ActivityManager.MemoryInfo();
                am.getMemoryInfo(memInfo);
                // Byte counts are divided by 2^30 to give gibibytes, so 4294967296 bytes becomes
                // 4.0. A total of zero or less is treated as unreadable, while an available value
                // of exactly zero is still reported.
                if ("total".equals(subKey)) {
                    if (memInfo.totalMem <= 0L) {
                        return null;
                    }
                    return EEWMetricValue.ofNumber(memInfo.totalMem / 1073741824.0);
                }
                if ("available".equals(subKey)) {
                    if (memInfo.availMem < 0L) {
                        return null;
                    }
                    return EEWMetricValue.ofNumber(memInfo.availMem / 1073741824.0);
                }
                return null;
            }
            case "build":
                return getBuildSubValue(subKey);
            case "locale": {
                DeviceInfoLookup.LocaleData localeInfo = DeviceInfoLookup.getLocaleInfo(appContext);
                if (localeInfo == null) {
                    return null;
                }
                switch (subKey) {
                    case "country":
                        return EEWMetricValue.ofString(localeInfo.country);
                    case "timezone":
                        return EEWMetricValue.ofString(localeInfo.timezone);
                    case "displayName":
                        return EEWMetricValue.ofString(localeInfo.displayName);
                    case "language":
                        return EEWMetricValue.ofString(localeInfo.language);
                    default:
                        return null;
                }
            }
            case "purchase": {
                PurchaseStatus status = LocalSettings.getPurchaseStatus();
                switch (subKey) {
                    case "state":
                        // Enum values are reported by their constant name; a null state or type
                        // gives null instead of throwing.
                        if (status.getSubscriptionState() == null) {
                            return null;
                        }
                        return EEWMetricValue.ofString(status.getSubscriptionState().name());
                    case "type":
                        if (status.getPurchaseType() == null) {
                            return null;
                        }
                        return EEWMetricValue.ofString(status.getPurchaseType().name());
                    case "autoRenewing":
                        return EEWMetricValue.ofBoolean(status.isAutoRenewing());
                    default:
                        return null;
                }
            }
            case "volume": {
                android.media.AudioManager audioManager = (android.media.AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) {
                    return null;
                }
                int streamType;
                // Maps the sub-key to an audio stream, and unknown names return before any volume
                // is queried.
                switch (subKey) {
                    case "music":
                        streamType = android.media.AudioManager.STREAM_MUSIC;
                        break;
                    case "ring":
                        streamType = android.media.AudioManager.STREAM_RING;
                        break;
                    case "system":
                        streamType = android.media.AudioManager.STREAM_SYSTEM;
                        break;
                    case "alarm":
                        streamType = android.media.AudioManager.STREAM_ALARM;
                        break;
                    case "notification":
                        streamType = android.media.AudioManager.STREAM_NOTIFICATION;
                        break;
                    default:
                        return null;
                }
                // Reports the raw stream volume index on that stream's own scale, not a
                // percentage.
                return EEWMetricValue.ofNumber(audioManager.getStreamVolume(streamType));
            }
            default:
                return null;
        }
    }

    @Nullable
    private EEWMetricValue getBuildSubValue(String key) {
        // Device details are fetched once on every call, even when the key turns out to be
        // unknown.
        DeviceInfoHolder info = NetworkInfoUtil.getDeviceInfo();
        switch (key) {
            case "manufacturer":
                return EEWMetricValue.ofString((String) info.manufacturer);
            case "model":
                return EEWMetricValue.ofString((String) info.model);
            case "brand":
                return EEWMetricValue.ofString((String) info.brand);
            case "hardware":
                return EEWMetricValue.ofString((String) info.hardware);
            case "versionRelease":
                return EEWMetricValue.ofString((String) info.versionRelease);
            case "fingerprint":
                return EEWMetricValue.ofString((String) info.fingerprint);
            case "device":
                return EEWMetricValue.ofString((String) info.device);
            case "product":
                return EEWMetricValue.ofString((String) info.product);
            case "board":
                return EEWMetricValue.ofString((String) info.board);
            case "display":
                return EEWMetricValue.ofString((String) info.display);
            default:
                return null;
        }
    }

    /**
     * Routes a metric name: no dot, or a dot at position 0, goes to getSettingValue. Otherwise the
     * name splits at the first dot, so "build.version.x" becomes prefix "build" and sub-key
     * "version.x". A null name, a checked lookup failure or any Error is swallowed and reported as
     * null.
     */
    @Nullable
    @Override
    public EEWMetricValue findByName(String name) {
        try {
            int dotIndex = name.indexOf('.');
            // ".foo" has its dot at index 0 and is treated as a flat name, which then falls to the
            // default and returns null.
            if (dotIndex <= 0) {
                return getSettingValue(name);
            }
            String prefix = name.substring(0, dotIndex);
            String subKey = name.substring(dotIndex + 1);
            return getSubValue(prefix, subKey);
        } catch (Exception | Error e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two providers are equal when they hold the same application context object, so providers
        // built from different contexts of the same app compare equal.
        return obj instanceof ActivityLocationProvider
                && ((ActivityLocationProvider) obj).appContext == this.appContext;
    }

    @Override
    public int hashCode() {
        // Uses the context's identity hash to stay consistent with the reference comparison in
        // equals.
        return System.identityHashCode(appContext);
    }

    /**
     * Returns the user's place for a key. A null key gives the current saved town with its stored
     * coordinates. "force_gps" gives the town from the secondary holder with coordinates from the
     * location store, and any other key gives null. Every exception or error, including failed
     * casts, results in null.
     */
    @Nullable
    @Override
    public Place findByKey(String key) {
        try {
            TownPreferences holder = TownPreferences.getInstance(appContext);
            if (key == null) {
                return buildLocation(holder.getCurrentTown(), null);
            }
            switch (key) {
                case "force_gps": {
                    // The secondary holder is expected to be a TaggedHelper; a ClassCastException
                    // here is absorbed by the catch below and returns null.
                    TaggedHelper localHolder = (TaggedHelper) holder.secondary;
                    TownInfo town = localHolder.getCurrentTown();
                    if (town == null) {
                        return null;
                    }
                    // A fresh TaggedHelper built with tag 1 exposes the coordinate store through
                    // obj2, which is cast to TownLocationStore.
                    TownLocationStore coordStore =
                            (TownLocationStore) new TaggedHelper(
                                    appContext, 1)
                                    .obj2;
                    double[] coords = coordStore.loadCoordinates();
                    // If the first load does not return exactly two values, the store is read once
                    // more. A second bad result falls back to the town's own coordinates in
                    // buildLocation.
                    if (coords.length != 2) {
                        coords = coordStore.loadCoordinates();
                    }
                    return buildLocation(town, coords.length == 2 ? coords : null);
                }
                default:
                    return null;
            }
        } catch (Exception | Error e) {
            return null;
        }
    }
}
