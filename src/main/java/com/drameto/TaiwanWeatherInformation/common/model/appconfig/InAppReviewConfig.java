/*
 * Holds the in-app review trigger settings as immutable fields and builds them from a Gson
 * JsonElement. from() reads each key on its own through bool or intInRange. A bad or missing key
 * therefore falls back to its DEFAULT_ value while valid keys keep theirs, and no input makes
 * parsing throw.
 */
package com.drameto.TaiwanWeatherInformation.common.model.appconfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * 應用內評分（In-App Review）觸發條件設定。
 * <p>
 * 設定缺失或型別不符時，一律使用下方的 DEFAULT_* 常數作為預設值。
 */
public final class InAppReviewConfig {

    // ---- 預設值 ----
    public static final boolean DEFAULT_ENABLED                      = true;
    public static final int     DEFAULT_MIN_DAYS_SINCE_INSTALL       = 7;
    public static final int     DEFAULT_MIN_LAUNCH_COUNT             = 10;
    public static final boolean DEFAULT_SKIP_IF_ALERT_STATUS_NEEDS_ACTION = true;
    public static final int     DEFAULT_SKIP_IF_CRASH_WITHIN_DAYS    = 7;
    public static final int     DEFAULT_MIN_DAYS_BETWEEN_REQUESTS    = 90;
    /**
     * These are the upper bounds: MAX_DAYS for the three day fields and MAX_LAUNCH_COUNT for
     * minLaunchCount. Every numeric field has a lower bound of 0.
     */
    public static final int MAX_DAYS = 3650;
    public static final int MAX_LAUNCH_COUNT = 100000;

    public final boolean enabled;
    public final int minDaysSinceInstall;
    public final int minLaunchCount;
    public final boolean skipIfAlertStatusNeedsAction;
    public final int skipIfCrashWithinDays;
    public final int minDaysBetweenRequests;

    public InAppReviewConfig(boolean enabled,
                             int minDaysSinceInstall,
                             int minLaunchCount,
                             boolean skipIfAlertStatusNeedsAction,
                             int skipIfCrashWithinDays,
                             int minDaysBetweenRequests) {
        this.enabled = enabled;
        this.minDaysSinceInstall = minDaysSinceInstall;
        this.minLaunchCount = minLaunchCount;
        this.skipIfAlertStatusNeedsAction = skipIfAlertStatusNeedsAction;
        this.skipIfCrashWithinDays = skipIfCrashWithinDays;
        this.minDaysBetweenRequests = minDaysBetweenRequests;
    }

    /** 全部使用內建預設值。 */
    public static InAppReviewConfig defaults() {
        return new InAppReviewConfig(
                DEFAULT_ENABLED,
                DEFAULT_MIN_DAYS_SINCE_INSTALL,
                DEFAULT_MIN_LAUNCH_COUNT,
                DEFAULT_SKIP_IF_ALERT_STATUS_NEEDS_ACTION,
                DEFAULT_SKIP_IF_CRASH_WITHIN_DAYS,
                DEFAULT_MIN_DAYS_BETWEEN_REQUESTS
        );
    }

    /**
     * 從設定物件解析；不是物件時回傳 {@link #defaults()}，任一 key 缺失或型別不符時該欄位回退為內建預設值，
     * 不會讓整體解析失敗。數字欄位一律以 {@link #intInRange(JsonElement, int, int, int)} 檢查範圍後轉型。
     */
    public static InAppReviewConfig from(JsonElement element) {
        // instanceof is false for null, JsonNull, arrays and primitives, so all of them give the
        // full defaults.
        if (element == null || !(element instanceof JsonObject)) {
            return defaults();
        }
        JsonObject o = element.getAsJsonObject();
        return new InAppReviewConfig(
                bool(o.get("enabled"), DEFAULT_ENABLED),
                intInRange(o.get("minDaysSinceInstall"), 0, MAX_DAYS, DEFAULT_MIN_DAYS_SINCE_INSTALL),
                intInRange(o.get("minLaunchCount"), 0, MAX_LAUNCH_COUNT, DEFAULT_MIN_LAUNCH_COUNT),
                bool(o.get("skipIfAlertStatusNeedsAction"), DEFAULT_SKIP_IF_ALERT_STATUS_NEEDS_ACTION),
                intInRange(o.get("skipIfCrashWithinDays"), 0, MAX_DAYS, DEFAULT_SKIP_IF_CRASH_WITHIN_DAYS),
                intInRange(o.get("minDaysBetweenRequests"), 0, MAX_DAYS, DEFAULT_MIN_DAYS_BETWEEN_REQUESTS)
        );
    }

    public static boolean bool(JsonElement element, boolean def) {
        // Only a JSON boolean counts. A string "true" or the number 1 returns def.
        if (element == null || !(element instanceof JsonPrimitive)) return def;
        JsonPrimitive p = (JsonPrimitive) element;
        return p.isBoolean() ? p.getAsBoolean() : def;
    }

    /** 僅接受位於 [min, max] 範圍內的整數值，否則回傳 def。 */
    public static int intInRange(JsonElement element, int min, int max, int def) {
        if (element == null || !(element instanceof JsonPrimitive)) return def;
        JsonPrimitive p = (JsonPrimitive) element;
        // A quoted number such as "7" is a string primitive, so it is rejected here even though it
        // looks numeric.
        if (!p.isNumber()) return def;
        try {
            java.math.BigDecimal number = p.getAsBigDecimal();
            // stripTrailingZeros lets 7.0 pass as 7 with scale 0, while 7.5 keeps scale 1 and
            // returns def. Bounds are compared as BigDecimal, so huge values are rejected without
            // overflowing an int.
            if (number.stripTrailingZeros().scale() > 0
                    || number.compareTo(java.math.BigDecimal.valueOf(min)) < 0
                    || number.compareTo(java.math.BigDecimal.valueOf(max)) > 0) {
                return def;
            }
            // After the range check the value fits in an int. Any exception from the BigDecimal
            // conversion falls to def below.
            return number.intValueExact();
        } catch (Exception ignored) {
            return def;
        }
    }
}
