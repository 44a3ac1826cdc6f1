package BriveVo;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A preferences store kept in one SharedPreferences file. getBackend reads the stored preferences;
 * submit runs an update step on them and writes what changed. Both hold the store's lock, so
 * updates never interleave and a read never sees half an update. SharedPreferences holds no
 * double, so a Double is kept as a string that starts with DOUBLE_PREFIX.
 */
public final class RpcClient {
    public static final String DOUBLE_PREFIX = "\u0000double:";

    public final SharedPreferences prefs;

    public RpcClient(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final synchronized StoreFuture getBackend() {
        return new StoreFuture(read(), null);
    }

    /**
     * The step gets the current preferences and returns a PreferenceUpdate (or the preferences)
     * to store. The future holds the stored preferences, or the step's or the write's failure, in
     * which case nothing is written.
     */
    public final synchronized StoreFuture submit(BiMapper step) {
        try {
            PreferenceEditor current = read();
            Object result = step.apply(current);
            PreferenceEditor next = result instanceof PreferenceUpdate
                    ? ((PreferenceUpdate) result).value : (PreferenceEditor) result;
            write(current, next);
            return new StoreFuture(next, null);
        } catch (Exception e) {
            return new StoreFuture(null, e);
        }
    }

    public final PreferenceEditor read() {
        PreferenceEditor editor = new PreferenceEditor(true);
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String && ((String) value).startsWith(DOUBLE_PREFIX)) {
                value = Double.valueOf(((String) value).substring(DOUBLE_PREFIX.length()));
            }
            editor.set(new TextKey(entry.getKey()), value);
        }
        return editor;
    }

    /** Removes the keys that are gone and puts the values that are new or changed. */
    public final void write(PreferenceEditor current, PreferenceEditor next) throws IOException {
        SharedPreferences.Editor edit = this.prefs.edit();
        for (Object key : current.map.keySet()) {
            if (!next.map.containsKey(key)) {
                edit.remove(key.toString());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) next.map.entrySet()) {
            Object value = entry.getValue();
            if (value.equals(current.map.get(entry.getKey()))) {
                continue;
            }
            String name = entry.getKey().toString();
            if (value instanceof Boolean) {
                edit.putBoolean(name, (Boolean) value);
            } else if (value instanceof Integer) {
                edit.putInt(name, (Integer) value);
            } else if (value instanceof Long) {
                edit.putLong(name, (Long) value);
            } else if (value instanceof Float) {
                edit.putFloat(name, (Float) value);
            } else if (value instanceof Double) {
                edit.putString(name, DOUBLE_PREFIX + value);
            } else if (value instanceof Set) {
                edit.putStringSet(name, new HashSet<String>((Set) value));
            } else {
                edit.putString(name, value.toString());
            }
        }
        if (!edit.commit()) {
            throw new IOException("Could not write the preferences");
        }
    }
}
