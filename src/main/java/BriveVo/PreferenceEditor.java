package BriveVo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The preferences of one store: keys (TextKey) to values (Boolean, Integer, Long, Float, Double,
 * String or a Set of strings). Update steps take a copy with toMutable, change it and hand it back.
 */
public final class PreferenceEditor {
    public final LinkedHashMap map;

    /** The empty preferences, e.g. what a corrupt store is replaced with. */
    public PreferenceEditor(boolean empty) {
        this.map = new LinkedHashMap();
    }

    public PreferenceEditor(Map values) {
        this.map = new LinkedHashMap(values);
    }

    public final Object get(Object key) {
        return this.map.get(key);
    }

    /** A null value removes the key. */
    public final void set(Object key, Object value) {
        if (value == null) {
            this.map.remove(key);
        } else {
            this.map.put(key, value);
        }
    }

    public final void remove(Object key) {
        this.map.remove(key);
    }

    public final Map asMap() {
        return Collections.unmodifiableMap(this.map);
    }

    /** A copy to change; this one stays as it is. */
    public final PreferenceEditor toMutable() {
        return new PreferenceEditor(this.map);
    }
}
