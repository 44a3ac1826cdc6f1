package BriveVo;

import java.util.Map;

/**
 * Base of a map entry: subclasses hold the key and value; equality and hash follow the
 * Map.Entry contract (same key and same value). kind is the tag the subclass passes (LinkedEntry
 * passes 0).
 */
public abstract class BaseEntry implements Map.Entry {
    public final int kind;

    public BaseEntry(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        Object key = getKey();
        Object value = getValue();
        return (key == null ? entry.getKey() == null : key.equals(entry.getKey()))
                && (value == null ? entry.getValue() == null : value.equals(entry.getValue()));
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
