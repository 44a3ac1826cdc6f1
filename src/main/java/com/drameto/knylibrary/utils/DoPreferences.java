/*
 * Static helpers that read, write and remove typed values in one app-private SharedPreferences
 * file, whose name is held in a static field shared by every call. Each save or remove opens the
 * file by that name, edits one key and commits synchronously; loads return the caller's default
 * when the key is absent.
 */
package com.drameto.knylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class DoPreferences {
    /**
     * Changing this with setSPFName redirects all later reads and writes to another file; values
     * already stored under the old name stay there.
     */
    private static String spfName = "my_preferences";

    public static String getSPFName() {
        return spfName;
    }

    public static void setSPFName(String spfName) {
        DoPreferences.spfName = spfName;
    }

    public static void savePreferences(Context context, String key, String value) {
        // commit() writes before returning, and its boolean result is discarded here and in every
        // other save and remove.
        context.getSharedPreferences(spfName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void savePreferences(Context context, String key, int value) {
        context.getSharedPreferences(spfName, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void savePreferences(Context context, String key, long value) {
        context.getSharedPreferences(spfName, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static void savePreferences(Context context, String key, boolean value) {
        context.getSharedPreferences(spfName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void savePreferences(Context context, String key, float value) {
        context.getSharedPreferences(spfName, Context.MODE_PRIVATE).edit().putFloat(key, value).commit();
    }

    public static void removePreferences(Context context, String key) {
        context.getSharedPreferences(spfName, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public static void removeAllPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(spfName, Context.MODE_PRIVATE);
        Map<String, ?> map = preferences.getAll();

        // getAll() returns a snapshot, so walk its keys once
        for (String key : map.keySet()) {
            // Each key gets its own edit and commit, so a file with n keys is written n times.
            preferences.edit().remove(key).commit();
        }
    }

    public static String loadPreferences(Context context, String key, String defVal) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning defVal; the other typed loaders behave the same.
        return context.getSharedPreferences(spfName, Context.MODE_PRIVATE).getString(key, defVal);
    }

    public static int loadPreferences(Context context, String key, int defVal) {
        return context.getSharedPreferences(spfName, Context.MODE_PRIVATE).getInt(key, defVal);
    }

    public static long loadPreferences(Context context, String key, long defVal) {
        return context.getSharedPreferences(spfName, Context.MODE_PRIVATE).getLong(key, defVal);
    }

    public static boolean loadPreferences(Context context, String key, boolean defVal) {
        return context.getSharedPreferences(spfName, Context.MODE_PRIVATE).getBoolean(key, defVal);
    }

    public static float loadPreferences(Context context, String key, float defVal) {
        return context.getSharedPreferences(spfName, Context.MODE_PRIVATE).getFloat(key, defVal);
    }

}
