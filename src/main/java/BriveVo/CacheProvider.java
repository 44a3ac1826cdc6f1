package BriveVo;

import java.util.Map;

/**
 * 緩存提供者介面
 */
public interface CacheProvider {
    
    /**
     * 獲取緩存記錄表
     */
    Map getCache();

    CacheMap defaultCache = createDefaultCache();

    /**
     * Runs once when the interface loads and wraps the map held in SynchronizedWeakCache.entries.
     */
    static CacheMap createDefaultCache() {
        Object holderEntries = SynchronizedWeakCache.entries;
        Map entries = SynchronizedWeakCache.entries;
        return new CacheMap(entries);
    }
}
