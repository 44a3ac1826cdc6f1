package BriveVo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A named key-value store (one SharedPreferences file per name), kept open once opened so later
 * readers can reach it by name alone.
 */
public final class PrefsStore {

    public static final ConcurrentHashMap<String, PrefsStore> opened = new ConcurrentHashMap<>();

    public final SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsStore getInstance(Context context, String name) {
        PrefsStore store = opened.get(name);
        if (store == null) {
            store = new PrefsStore(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
            PrefsStore raced = opened.putIfAbsent(name, store);
            if (raced != null) {
                store = raced;
            }
        }
        return store;
    }

    /** The store of that name if some caller opened it already; throws otherwise. */
    public static PrefsStore getInstanceIfInitialized(String name) {
        PrefsStore store = opened.get(name);
        if (store == null) {
            throw new IllegalStateException("PrefsStore not opened: " + name);
        }
        return store;
    }

    public String getString(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    public boolean getBoolean(String key, boolean fallback) {
        return prefs.getBoolean(key, fallback);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Note the order: the value comes first, then the key. */
    public void putLong(long value, String key) {
        prefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** A copy of every stored entry. */
    public ConcurrentHashMap<String, Object> all() {
        return new ConcurrentHashMap<String, Object>(prefs.getAll());
    }
}
