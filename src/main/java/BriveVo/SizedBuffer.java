package BriveVo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom crash keys as Crashlytics keeps them (its KeysMap is package-private): at most 64 keys,
 * keys and values cut to maxEntryLength characters; a new key beyond the limit is dropped.
 */
public final class SizedBuffer {
    public static final int MAX_ENTRIES = 64;
    public final int maxEntryLength;
    public final Map<String, String> keys = new HashMap<>();

    public SizedBuffer(int maxEntryLength) {
        this.maxEntryLength = maxEntryLength;
    }

    public synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }

    /** False when nothing changed (same value, or a new key with the map full). */
    public synchronized boolean setKey(String key, String value) {
        String k = cut(key);
        String v = value == null ? "" : cut(value);
        if (keys.size() >= MAX_ENTRIES && !keys.containsKey(k)) {
            return false;
        }
        return !v.equals(keys.put(k, v));
    }

    public String cut(String s) {
        String t = s.trim();
        return t.length() > maxEntryLength ? t.substring(0, maxEntryLength) : t;
    }
}
