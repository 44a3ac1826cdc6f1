/*
 * Stand-in for TrayAppPreferences of Tray (net.grandcentrix.tray), which the registry does not
 * serve. It holds only the members the app calls: a small app-wide key-value store kept in the
 * SharedPreferences file "tray_app". Values are stored as text, as Tray does, so a value put as
 * one number type can be read as another.
 */
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;

public class TrayAppPreferences {

    private final SharedPreferences store;

    public TrayAppPreferences(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("tray_app", Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) {
        return store.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    /** The stored text; a key put with a null value also counts as found. */
    public String getString(String key) throws ItemNotFoundException {
        if (!store.contains(key)) {
            throw new ItemNotFoundException("Value for key <" + key + "> not found");
        }
        return store.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return store.contains(key) ? store.getString(key, null) : defaultValue;
    }

    public float getFloat(String key) throws ItemNotFoundException {
        return parseFloat(key, getString(key));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /** A missing key or text that is not a number gives the default. */
    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key, null));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getString(key, null));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static float parseFloat(String key, String value) throws ItemNotFoundException {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            throw new ItemNotFoundException("Value for key <" + key + "> is not a float: " + value);
        }
    }
}
