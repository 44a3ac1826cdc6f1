package BriveVo;

import java.util.Map;
import java.util.Objects;

/**
 * A live entry of an AbstractCompactMap: it keeps its key and finds the key's slot again when
 * entries moved, so getValue and setValue read and write the map.
 */
public final class MapEntry implements Map.Entry {
    public final AbstractCompactMap map;
    public final Object key;
    public int lastKnownIndex;

    public MapEntry(AbstractCompactMap map, int index) {
        this.map = map;
        this.key = map.keysArray()[index];
        this.lastKnownIndex = index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    /** Looks the key up again when its slot was emptied or reused since the last read. */
    public final void updateLastKnownIndex() {
        int index = this.lastKnownIndex;
        if (index == -1 || index >= this.map.size() || !Objects.equals(this.key, this.map.keysArray()[index])) {
            this.lastKnownIndex = this.map.indexOf(this.key);
        }
    }

    @Override
    public final Object getValue() {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        updateLastKnownIndex();
        return this.lastKnownIndex == -1 ? null : this.map.valuesArray()[this.lastKnownIndex];
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        updateLastKnownIndex();
        // A key removed meanwhile is put back.
        if (this.lastKnownIndex == -1) {
            this.map.put(this.key, value);
            return null;
        }
        Object[] values = this.map.valuesArray();
        Object oldValue = values[this.lastKnownIndex];
        values[this.lastKnownIndex] = value;
        return oldValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) obj;
            return Objects.equals(this.key, that.getKey()) && Objects.equals(getValue(), that.getValue());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object value = getValue();
        return (this.key == null ? 0 : this.key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return this.key + "=" + getValue();
    }
}
