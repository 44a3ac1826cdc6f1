/*
 * Immutable holder pairing a serializable cached value with the timestamp it was stored under.
 */
package BriveVo;

import java.io.Serializable;

public final class CacheEntry {
    public final long timestamp;
    public final Serializable value;

    public CacheEntry(Serializable value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
