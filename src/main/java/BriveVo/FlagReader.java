/*
 * Resolves a ConfigKey's value from an extras Bundle, from a JSON object that is replaced whenever
 * the flag_configuration preference changes, or from SharedPreferences, falling back to the key's
 * default. getFlagValue returns defaults until configLoaded or initialized is set. readFlagValue
 * then waits on initGate and picks a source by the key's source field. The lock guards the
 * rechecks of the volatile state.
 */
package BriveVo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlagReader implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object lock = new Object();
    public final ConditionVariable initGate = new ConditionVariable();
    public volatile boolean configLoaded = false;
    public volatile boolean initialized = false;
    public SharedPreferences prefs = null;
    public Context context;
    public Bundle flagBundle = new Bundle();
    public JSONObject jsonFlags = new JSONObject();
    public boolean useJsonOnly = false;
    public boolean forceDefault = false;

    public final Object getFlagValue(ConfigKey flag) {
        // While neither state flag is set, this skips the wait of up to five seconds in
        // readFlagValue.
        return !this.configLoaded && !this.initialized ? flag.getDefaultValue() : this.readFlagValue(flag);
    }

    public final Object readFlagValue(ConfigKey flag) {
        // Waits at most 5000 ms for initGate to open; a timeout is tolerated only if initialized
        // is already set, and otherwise the call throws.
        boolean opened = this.initGate.block(5000L);
        if (!opened) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }

        if (!this.configLoaded || this.prefs == null || this.forceDefault) {
            synchronized (this.lock) {
                // The same condition is checked again under the lock before the default is
                // returned, so the unlocked read is not the only basis.
                if (!this.configLoaded || this.prefs == null || this.forceDefault) {
                    return flag.getDefaultValue();
                }
            }
        }

        int source = flag.source;
        if (source == 2) {
            Bundle bundle = this.flagBundle;
            if (bundle == null) {
                return flag.getDefaultValue();
            }
            // Bundle keys are the fixed prefix plus the key name. valueType 0 to 3 select boolean,
            // int, long and float, anything else selects string, and a missing key gives the
            // default.
            String bundleKey = "com.google.android.gms.ads.flag.".concat(flag.key);
            switch (flag.valueType) {
                case 0:
                    return bundle.containsKey(bundleKey)
                            ? Boolean.valueOf(bundle.getBoolean(bundleKey))
                            : (Boolean) flag.getDefaultValue();
                case 1:
                    return bundle.containsKey(bundleKey)
                            ? Integer.valueOf(bundle.getInt(bundleKey))
                            : (Integer) flag.getDefaultValue();
                case 2:
                    return bundle.containsKey(bundleKey)
                            ? Long.valueOf(bundle.getLong(bundleKey))
                            : (Long) flag.getDefaultValue();
                case 3:
                    return bundle.containsKey(bundleKey)
                            ? Float.valueOf(bundle.getFloat(bundleKey))
                            : (Float) flag.getDefaultValue();
                default:
                    return bundle.containsKey(bundleKey)
                            ? bundle.getString(bundleKey)
                            : (String) flag.getDefaultValue();
            }
        } else if (source == 1 && this.jsonFlags.has(flag.key)) {
            return flag.readFromJson(this.jsonFlags);
        } else {
            StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();

            Object value;
            try {
                // Disk reads and writes are permitted only around the preferences read; finally
                // restores the caller's policy even if the read throws.
                StrictMode.setThreadPolicy(
                        new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
                value = flag.readFromPreferences(this.prefs);
            } finally {
                StrictMode.setThreadPolicy(policy);
            }

            return value;
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the flag_configuration key triggers a reload; if no value is stored, it parses as
        // the empty object {}.
        if ("flag_configuration".equals(key) && preferences != null) {
            try {
                StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
                String json;
                try {
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
                    json = preferences.getString("flag_configuration", "{}");
                } finally {
                    StrictMode.setThreadPolicy(policy);
                }

                // The whole object is replaced, not merged, so keys dropped from the stored JSON
                // stop resolving from JSON.
                this.jsonFlags = new JSONObject(json);
            } catch (JSONException e) {
                // Keep the previous configuration when the stored JSON is invalid
            }
        }
    }
}
