package BriveVo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App launch statistics (launch count, first, previous and last open time), kept in the
 * "app_stats" preferences. getInstance binds the store to the application context once.
 */
public final class AppStats {
    public static SharedPreferences prefs;

    public static synchronized void getInstance(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("app_stats", Context.MODE_PRIVATE);
        }
    }

    public static long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }
}
