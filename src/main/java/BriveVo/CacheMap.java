package BriveVo;

import java.util.Map;

/**
 * The default cache of CacheProvider: the shared map it was built on (SynchronizedWeakCache.entries),
 * held by reference, so entries added there show here.
 */
public final class CacheMap {
    public final Map entries;

    public CacheMap(Map entries) {
        this.entries = entries;
    }
}
