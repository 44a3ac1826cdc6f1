package BriveVo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A small in-memory store of values by name; kind 8 keeps the URL table's backoff states, so a
 * table that is replaced (a new app-config) keeps the backoff of each route.
 */
public final class ResponseCache {
    public final int kind;
    public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    public ResponseCache(int kind) {
        this.kind = kind;
    }

    public final Object get(String name) {
        return this.entries.get(name);
    }

    public final Object putIfAbsent(String name, Object value) {
        Object old = this.entries.putIfAbsent(name, value);
        return old != null ? old : value;
    }
}
