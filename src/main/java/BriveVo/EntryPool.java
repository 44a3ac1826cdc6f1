package BriveVo;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The preloaded ads of one PoolKey: at most capacity entries, each kept for ttlMillis after it
 * was added.
 */
public final class EntryPool {
    public final int capacity;
    public final long ttlMillis;
    public final LinkedList entries = new LinkedList();
    public final PoolAccessStats stats = new PoolAccessStats();

    public EntryPool(int capacity, long ttlMillis) {
        this.capacity = capacity;
        this.ttlMillis = ttlMillis;
    }

    /** Drops the entries added more than ttlMillis ago. */
    public void evictExpired() {
        long now = System.currentTimeMillis();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            if (now - ((PoolEntry) iterator.next()).createdAt > ttlMillis) {
                iterator.remove();
            }
        }
    }
}
