/*
 * Static front to the settings store named local_app_setting: push toggles, the install id,
 * delivery failure counters, purchase status and a list of recently seen payload keys. Nearly
 * every method fetches the store again through SettingsStore.getInstanceIfInitialized. Toggle
 * reads fall back to a fixed default when the store throws. Plain getters and setters let
 * exceptions propagate. The seen-payload list is a single string that markPayloadSeen rewrites in
 * full and isPayloadSeen scans in order.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;

import java.util.UUID;

/**
 * 設定存取，全部走 SettingsStore 的 local_app_setting。
 */
public final class LocalSettings {

    public static final String NAME = "local_app_setting";

    public static final String SUB_EEW = "SUB_EEW";
    public static final String SUB_DISASTER_WARNING = "SUB_DISASTER_WARNING";
    public static final String SUB_EARTHQUAKE_REPORT = "SUB_EARTHQUAKE_REPORT";
    public static final String SUB_GENERAL_MESSAGE = "SUB_GENERAL_MESSAGE";
    public static final String SUB_TEST = "SUB_TEST";
    public static final String SUB_EXERCISE = "SUB_EXERCISE";
    public static final String LFAUL = "LFAUL";

    /** delivery 失敗次數，key 後接訂閱鍵。 */
    public static final String MESSAGE_DELIVERY_FAIL_COUNT_PREFIX = "DLV_FAIL_";

    /**
     * Last delivery error text; its key is this prefix followed by the subscription key, and
     * success resets it to an empty string.
     */
    public static final String HIGH_MSG_DELIVERY_LAST_ERR_PREFIX = "DLV_ERR_";

    /** 安裝識別碼。 */
    public static final String INSTALL_ID = "KNY_UUID";

    public static LocalSettings instance;

    /**
     * Creates the shared instance once; synchronized so that concurrent first calls end up with
     * the same object.
     */
    public static synchronized LocalSettings getInstance(Context c) {
        if (instance == null) {
            LocalSettings created = new LocalSettings();
            c.getApplicationContext();
            instance = created;
        }
        return instance;
    }

    /** 取安裝識別碼；沒有就產生一個新的並存起來。 */
    public static synchronized String getOrCreateInstallId() {
        // Synchronized so that two concurrent first callers cannot each generate and store a
        // different random id.
        String id = SettingsStore.getInstanceIfInitialized(NAME).getString(INSTALL_ID, null);
        // A blank stored value is treated as missing and replaced with a fresh random UUID.
        if (id == null || id.trim().isEmpty()) {
            id = UUID.randomUUID().toString();
            SettingsStore.getInstanceIfInitialized(NAME).putString(INSTALL_ID, id);
        }
        return id;
    }

    public static void setBool(String key, boolean value) {
        SettingsStore.getInstanceIfInitialized(NAME).putBoolean(key, value);
    }

    /** 推播開關：未設或讀不到回開；SUB_TEST / SUB_EXERCISE 未設或讀不到回關。失敗吞掉。 */
    public static boolean isEewEnabled() {
        // Main alert toggles default to on both when unset and when the store throws, so a broken
        // store never silences them; test and exercise toggles default to off.
        try { return SettingsStore.getInstanceIfInitialized(NAME).getBoolean(SUB_EEW, true); } catch (Exception | Error e) { return true; }
    }
    public static boolean isDisasterWarningEnabled() {
        try { return SettingsStore.getInstanceIfInitialized(NAME).getBoolean(SUB_DISASTER_WARNING, true); } catch (Exception | Error e) { return true; }
    }
    public static boolean isEarthquakeReportEnabled() {
        try { return SettingsStore.getInstanceIfInitialized(NAME).getBoolean(SUB_EARTHQUAKE_REPORT, true); } catch (Exception | Error e) { return true; }
    }
    public static void setEarthquakeReportEnabled(boolean enabled) {
        try { SettingsStore.getInstanceIfInitialized(NAME).putBoolean(SUB_EARTHQUAKE_REPORT, enabled); } catch (Exception | Error ignored) { }
    }
    /** 緊急訊息開關；未設或讀不到回開，失敗吞掉。 */
    public static boolean isEmergencyMessageEnabled() {
        try { return SettingsStore.getInstanceIfInitialized(NAME).getBoolean("EMERGENCY_MESSAGE_ENABLED", true); } catch (Exception | Error e) { return true; }
    }
    /** 一般訊息開關；未設或讀不到回開。 */
    public static boolean isGeneralMessageEnabled() {
        try { return SettingsStore.getInstanceIfInitialized(NAME).getBoolean(SUB_GENERAL_MESSAGE, true); } catch (Exception | Error e) { return true; }
    }
    public static boolean isTestEnabled() {
        try { return SettingsStore.getInstanceIfInitialized(NAME).getBoolean(SUB_TEST, false); } catch (Exception | Error e) { return false; }
    }
    public static boolean isExerciseEnabled() {
        try { return SettingsStore.getInstanceIfInitialized(NAME).getBoolean(SUB_EXERCISE, false); } catch (Exception | Error e) { return false; }
    }

    /**
     * Unlike the toggles above, this has no fallback, and store exceptions reach the caller.
     */
    public static boolean isLfaulEnabled() {
        return SettingsStore.getInstanceIfInitialized(NAME).getBoolean(LFAUL, false);
    }

    /** 此代碼記下的 EEW 測試到達時間是否正好等於 arrivedAt。 */
    public static boolean isEewTestArrived(String code, long arrivedAt) {
        // The code is uppercased for the key, so "abc" and "ABC" share one stored time; arrivedAt
        // 0 or less, or an empty code, always gives false.
        return arrivedAt > 0L && !code.isEmpty()
                && SettingsStore.getInstanceIfInitialized(NAME).getLong("EEW_TEST_ARRIVED_" + code.toUpperCase(), 0L) == arrivedAt;
    }

    public static boolean getBool(String key) {
        return SettingsStore.getInstanceIfInitialized(NAME).getBoolean(key, false);
    }

    public static void setString(String key, String value) {
        SettingsStore.getInstanceIfInitialized(NAME).putString(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return SettingsStore.getInstanceIfInitialized(NAME).getString(key, defaultValue);
    }

    public static void setLong(String key, long number) {
        SettingsStore.getInstanceIfInitialized(NAME).putLong(key, number);
    }

    public static long getLong(String key) {
        return SettingsStore.getInstanceIfInitialized(NAME).getLong(key, 0L);
    }

    /**
     * The store's putInt takes the value first and the key second, and this method keeps that
     * order.
     */
    public static void setInt(int value, String key) {
        SettingsStore.getInstanceIfInitialized(NAME).putInt(value, key);
    }

    public static int getInt(String key, int defaultValue) {
        return SettingsStore.getInstanceIfInitialized(NAME).getInt(key, defaultValue);
    }

    public static int getDeliveryFailCount(String subKey) {
        try { return SettingsStore.getInstanceIfInitialized(NAME).getInt(MESSAGE_DELIVERY_FAIL_COUNT_PREFIX + subKey, 0); } catch (Exception | Error e) { return 0; }
    }

    /**
     * Tracks consecutive failures per subscription key: success zeroes the count and clears the
     * error, failure adds one and stores the error text.
     */
    public static void recordDeliveryResult(String subKey, String error, boolean success) {
        try {
            if (success) {
                SettingsStore.getInstanceIfInitialized(NAME).putInt(0, MESSAGE_DELIVERY_FAIL_COUNT_PREFIX + subKey);
                SettingsStore.getInstanceIfInitialized(NAME).putString(HIGH_MSG_DELIVERY_LAST_ERR_PREFIX + subKey, "");
            } else {
                // getDeliveryFailCount returns 0 on a read error, so a failure after an unreadable
                // count is stored as 1.
                SettingsStore.getInstanceIfInitialized(NAME).putInt(getDeliveryFailCount(subKey) + 1, MESSAGE_DELIVERY_FAIL_COUNT_PREFIX + subKey);
                SettingsStore.getInstanceIfInitialized(NAME).putString(HIGH_MSG_DELIVERY_LAST_ERR_PREFIX + subKey, error);
                EventLogger.logParam(EventLogger.client, "push_subscribe", "error", subKey + "：" + error);
            }
        } catch (Exception | Error ignored) { }
    }

    /** 會員狀態；沒存或解析失敗都回新的 PurchaseStatus。 */
    public static PurchaseStatus getPurchaseStatus() {
        // Catches Exception only; any path that returns gives a non-null object, a default
        // PurchaseStatus when nothing is stored or parsing fails.
        try {
            String json = SettingsStore.getInstanceIfInitialized(NAME).getString("PURCHASE_STATUS", "");
            if (json == null || json.isEmpty()) return new PurchaseStatus();
            PurchaseStatus s = GsonProvider.defaultGson.fromJson(json, PurchaseStatus.class);
            return s != null ? s : new PurchaseStatus();
        } catch (Exception e) {
            e.getMessage();
            return new PurchaseStatus();
        }
    }

    /** 已見 payload（key→ts ms，以 ";" 分隔、"|" 接時間）。保留 3 天，過期清。 */
    private static final String PAYLOAD_SEEN = "PAYLOAD_SEEN";
    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
     */
    private static final long PAYLOAD_SEEN_TTL_MS = 3L * 24 * 60 * 60 * 1000; // 3天

    /** 該 payload 3 天內收過？true=重複。 */
    public static boolean isPayloadSeen(String key) {
        // Blank keys are never counted as seen, and markPayloadSeen never stores them.
        if (key == null || key.trim().isEmpty()) return false;
        try {
            long now = System.currentTimeMillis();
            // Entries are split on ';' and key and time on the first '|', so a key containing
            // either character can never match.
            for (String ent : SettingsStore.getInstanceIfInitialized(NAME).getString(PAYLOAD_SEEN, "").split(";")) {
                int s = ent.indexOf('|');
                // The first matching entry decides; markPayloadSeen keeps at most one entry per
                // key.
                if (s > 0 && ent.substring(0, s).equals(key)) {
                    long ts; try { ts = Long.parseLong(ent.substring(s + 1).trim()); }
                    catch (NumberFormatException e) { return false; /* 壞 entry 當沒見，下次 mark 會清 */ }
                    // Example: an entry stamped 2 days ago returns true, one stamped 4 days ago
                    // returns false; a timestamp later than now also counts as seen.
                    return (now - ts) <= PAYLOAD_SEEN_TTL_MS;
                }
            }
            return false;
        } catch (Exception | Error e) { return false; /* 讀壞當沒見 */ }
    }

    /** 標此 payload 已見，順手清掉超過 3 天的舊 entry 與壞 entry。 */
    public static void markPayloadSeen(String key) {
        // Rebuilds the whole list, keeping only valid, unexpired entries for other keys, then
        // appends this key with the current time.
        if (key == null || key.trim().isEmpty()) return;
        try {
            long now = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            for (String ent : SettingsStore.getInstanceIfInitialized(NAME).getString(PAYLOAD_SEEN, "").split(";")) {
                int s = ent.indexOf('|');
                // Drops entries with no '|' or an empty key, along with the old entry for this
                // key, so re-marking moves the key to the end with a new time.
                if (s <= 0 || ent.substring(0, s).equals(key)) continue;
                // No trim here, so an entry whose time has surrounding spaces fails to parse and
                // is dropped.
                try { if (now - Long.parseLong(ent.substring(s + 1)) > PAYLOAD_SEEN_TTL_MS) continue; }
                catch (NumberFormatException e) { continue; /* 壞 entry 丟 */ }
                sb.append(ent).append(';');
            }
            // Example: stored "a|<5 days ago>;b|<1 hour ago>", marking "c" leaves "b|<1 hour
            // ago>;c|<now>".
            sb.append(key).append('|').append(now);
            SettingsStore.getInstanceIfInitialized(NAME).putString(PAYLOAD_SEEN, sb.toString());
        } catch (Exception | Error ignored) { }
    }

}
