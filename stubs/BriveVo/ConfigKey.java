// Stand-in for the Mobile Ads SDK internal typed configuration flag (not rebuilt: the SDK is not served; only the members used; no configuration ever arrives, so reads through zzba give the default).
package BriveVo;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * A named flag with its default. source tells where FlagReader reads it (2 the Bundle, 1 the JSON
 * configuration, else SharedPreferences); valueType 0 to 3 are Boolean, Integer, Long and Float,
 * anything else String.
 */
public class ConfigKey<T> {
    public final int source;
    public final String key;
    public final T defaultValue;
    public final int valueType;

    public ConfigKey(int source, String key, T defaultValue, int valueType) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
        this.valueType = valueType;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public Object readFromJson(JSONObject json) {
        switch (valueType) {
            case 0:
                return json.optBoolean(key, (Boolean) defaultValue);
            case 1:
                return json.optInt(key, (Integer) defaultValue);
            case 2:
                return json.optLong(key, (Long) defaultValue);
            case 3:
                return (float) json.optDouble(key, ((Float) defaultValue).doubleValue());
            default:
                return json.optString(key, (String) defaultValue);
        }
    }

    public Object readFromPreferences(SharedPreferences prefs) {
        switch (valueType) {
            case 0:
                return prefs.getBoolean(key, (Boolean) defaultValue);
            case 1:
                return prefs.getInt(key, (Integer) defaultValue);
            case 2:
                return prefs.getLong(key, (Long) defaultValue);
            case 3:
                return prefs.getFloat(key, (Float) defaultValue);
            default:
                return prefs.getString(key, (String) defaultValue);
        }
    }
}
