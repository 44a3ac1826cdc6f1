/*
 * Holds one typed value under a key and plays one of two roles chosen by variant. As a preference
 * flag, getValue reads it from the current FlagPreferences, with value as the default. As a
 * status, data and message triple, it only changes what toString prints. getValue switches on
 * type: 1 is boolean, 2 is long, 3 is double, and anything else is string.
 */
package BriveVo;

import android.content.SharedPreferences;

public class PrefEntry {
    // 0：API 結果（狀態、資料、訊息）；1：偏好設定項（鍵、預設值、型別）
    public final int variant;
    /**
     * For flags this is 1 boolean, 2 long, 3 double, otherwise string. For results it is 1
     * SUCCESS, 2 ERROR, 3 LOADING.
     */
    public final int type;
    /**
     * Holds the default for a flag, or the data for a result.
     */
    public final Object value;
    /**
     * Holds the preference key for a flag, or the message for a result.
     */
    public final String key;

    /**
     * Variant 0 constructor; taking the int first is what separates it from the variant 1
     * constructor.
     */
    public PrefEntry(int type, Object value, String key) {
        this.variant = 0;
        this.type = type;
        this.value = value;
        this.key = key;
    }

    public PrefEntry(String key, Object value, int type) {
        this.variant = 1;
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public static PrefEntry ofLong(String key, long defaultValue) {
        return new PrefEntry(key, Long.valueOf(defaultValue), 2);
    }

    public static PrefEntry ofLongKey(String key) {
        return new PrefEntry(2, null, key);
    }

    public static PrefEntry ofBooleanValue(Object value) {
        return new PrefEntry(1, value, null);
    }

    public static PrefEntry ofBoolean(String key, boolean defaultValue) {
        return new PrefEntry(key, Boolean.valueOf(defaultValue), 1);
    }

    public boolean isLong() {
        return type == 2;
    }

    public Object getValue() {
        FlagPreferences cached = (FlagPreferences) PrefsContextHolder.current.get();
        Object fallback = this.value;
        if (cached == null) {
            // When no preferences are current and the disabled marker is unset, the stored default
            // is returned.
            if (PrefsContextHolder.disabled.get() == null) {
                return fallback;
            }
            MultiTypeHandler.assertFailedLite("Flag read while flag storage is unavailable: " + this.key);
            return null;
        }
        SharedPreferences prefs = cached.prefs;
        Object result;

        int kind = this.type - 1;
        String keyOrDefault = this.key;
        if (kind == 0) {
            // Unboxing requires value to be a Boolean, so a null default throws here.
            boolean boolDefault = (Boolean) fallback;
            try {
                result = Boolean.valueOf(prefs.getBoolean(keyOrDefault, boolDefault));
            } catch (ClassCastException e) {
                // The key holds another type, so it is retried as a string. For example, a stored
                // "true" reads as true, and any other text reads as false.
                result = Boolean.valueOf(prefs.getString(keyOrDefault, String.valueOf(boolDefault)));
            }
        } else if (kind == 1) {
            long longDefault = (Long) fallback;
            try {
                result = Long.valueOf(prefs.getLong(keyOrDefault, longDefault));
            } catch (ClassCastException e) {
                // A value stored as an int is widened. The default is narrowed with (int), so a
                // default above Integer.MAX_VALUE wraps around.
                result = Long.valueOf((long) prefs.getInt(keyOrDefault, (int) longDefault));
            }
        } else if (kind == 2) {
            double dblDefault = (Double) fallback;
            try {
                // Doubles go through float, so a default of 0.1 comes back as 0.10000000149011612.
                result = Double.valueOf((double) prefs.getFloat(keyOrDefault, (float) dblDefault));
            } catch (ClassCastException e) {
                // A stored string that is not a number throws NumberFormatException out of
                // getValue.
                result = Double.valueOf(prefs.getString(keyOrDefault, String.valueOf(dblDefault)));
            }
        } else {
            // Any other type is read as a string, and a default that is not a String throws
            // ClassCastException.
            return prefs.getString(keyOrDefault, (String) fallback);
        }

        return result;
    }

    public boolean isBoolean() {
        return type == 1;
    }

    @Override
    public String toString() {
        switch (variant) {
            case 0: {
                StringBuilder builder = new StringBuilder("ApiResult{status=");
                int status = this.type;
                return builder.append(status != 1 ? status != 2 ? status != 3 ? "null" : "LOADING" : "ERROR"
                        : "SUCCESS").append(", data=").append(value).append(", message='").append(key)
                        .append("', throwable=null}").toString();
            }
            default:
                // Flag entries fall back to Object's default string.
                return super.toString();
        }
    }
}
