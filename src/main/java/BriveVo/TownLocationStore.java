/*
 * Wraps an RpcClient with blocking helpers that read or write stored location and town values and
 * swallow every failure. Each load method awaits dataStore.getBackend(), passes the result through
 * an Assertions instance picked by number, and casts the output; on any exception it returns a
 * fixed default instead. Writes go through dataStore.submit(...).await(), so callers block until
 * the submitted work finishes or throws. The static TextKey constants name the stored entries, and
 * remapStoredValue rewrites one such entry through a lookup map.
 */
package BriveVo;

import java.util.HashMap;

public final class TownLocationStore {

    public final RpcClient dataStore;

    public TownLocationStore(RpcClient dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Writes only when the stored string has a mapping that differs from it, e.g. stored "A" with
     * map A→B writes "B", while A→A or a missing key writes nothing.
     */
    public static void remapStoredValue(PreferenceEditor editor, TextKey key, HashMap map) {
        String str = (String) editor.get(key);
        if (str != null) {
            String str2 = (String) map.get(str);
            if (str2 != null && !str2.equals(str)) {
                editor.set(key, str2);
            }
        }
    }

    public static final TextKey autoEnabled = new TextKey("auto_enabled");

    /**
     * Returns {0, 0} on failure, which a caller cannot tell apart from a real reading of 0, 0.
     */
    public final double[] loadCoordinates() {
        try {
            return (double[]) new Assertions(26).apply(dataStore.getBackend().await());
        } catch (Exception e) {
            e.getMessage();
            return new double[]{0, 0};
        }
    }

    public static final TextKey hasConfiguredAutoMode =
            new TextKey("has_configured_auto_mode");

    /**
     * Returns false on failure.
     */
    public final boolean loadBooleanFlag() {
        try {
            return (boolean) new Assertions(12).apply(dataStore.getBackend().await());
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    public static final TextKey hasConfiguredManualMode =
            new TextKey("has_configured_manual_mode");
    public static final TextKey onboardingDismissed =
            new TextKey("onboarding_dismissed");
    public static final TextKey lastManualTownInfo = new TextKey("last_manual_town_info");
    public static final TextKey lastGpsTownInfo = new TextKey("last_gps_town_info");
    public static final TextKey lastGpsTownInfoTime = new TextKey("last_gps_town_info_time");
    public static final TextKey gpsOutsideTaiwanTownId =
            new TextKey("gps_outside_taiwan_town_id");
    public static final TextKey lastGpsLatitude = new TextKey("last_gps_latitude");
    public static final TextKey lastGpsLongitude = new TextKey("last_gps_longitude");
    public static final TextKey currentTownInfoCache =
            new TextKey("current_town_info_cache");
    public static final TextKey townInfoCacheTime = new TextKey("town_info_cache_time");
    public static final TextKey isGpsTownInfo = new TextKey("is_gps_town_info");
    public static final TextKey currentLatitude = new TextKey("current_latitude");
    public static final TextKey currentLongitude = new TextKey("current_longitude");

    /**
     * Returns 0 on failure.
     */
    public final long loadLongValue() {
        try {
            return (long) new Assertions(19).apply(dataStore.getBackend().await());
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
    }

    /**
     * Blocks until the submitted Assertions(24) work ends; errors are dropped and the method
     * returns normally.
     */
    public final void clearLocation() {
        try {
            dataStore.submit(new Assertions(24)).await();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static final TextKey inTownArea = new TextKey("in_town_area");
    public static final TextKey locationLastUpdateTime =
            new TextKey("location_last_update_time");

    public final void saveLocation(double latitude, double longitude) {
        try {
            // The timestamp is taken at call time in milliseconds since the epoch and passed with
            // both coordinates to LocationTimeMapper.
            long currentTimeMillis = System.currentTimeMillis();
            dataStore.submit(new LocationTimeMapper(latitude, longitude, currentTimeMillis)).await();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns null on failure, and also whenever the mapped value itself is null.
     */
    public final String loadAddress() {
        try {
            return (String) new Assertions(25).apply(dataStore.getBackend().await());
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Returns null on failure, the same as an absent value.
     */
    public final String loadTownInfo() {
        try {
            return (String) new Assertions(22).apply(dataStore.getBackend().await());
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static final TextKey lastLatitude = new TextKey("last_latitude");
    public static final TextKey lastLongitude = new TextKey("last_longitude");
    public static final TextKey addressInfo = new TextKey("address_info");
}
