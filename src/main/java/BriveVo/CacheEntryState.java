/*
 * Holds the mutable bookkeeping for one cache entry: its key and path, owner, clock source, size,
 * a pending list and a lock object.
 */
package BriveVo;

import java.util.LinkedList;

public final class CacheEntryState {
    public final ClockSource2 cache;
    /**
     * Time fields start at -1 as their unset value; size starts at 0.
     */
    public long endTime = -1;
    public final String key;
    public long lastModified = -1;
    public final Object lock = new Object();
    public final CacheEntryOwner owner;
    public final String path;
    public final LinkedList pending;
    public long size = 0;
    public long startTime = -1;
    public long expiresAt = -1;

    public CacheEntryState(ClockSource2 clock, CacheEntryOwner owner, String key, String path) {
        this.cache = clock;
        this.owner = owner;
        this.key = key;
        this.path = path;
        this.pending = new LinkedList();
    }
}
