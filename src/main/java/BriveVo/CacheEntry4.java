/*
 * Bundles a cache key with the objects passed in alongside it, all held in final fields set once
 * by the constructor. The expiry, revalidation and size numbers are read from CacheParams a single
 * time into primitive fields, so later changes to params do not reach this entry.
 */
package BriveVo;

public final class CacheEntry4 {
    public final CacheKey key;
    public final ChainedTaskRunner headers;
    public final MetricsCollector body;
    public final CacheMeta meta;
    public final CachePolicy policy;

    public final long softExpiry;
    public final CacheData data;
    public final long hardExpiry;
    public final long createdAt;
    public final boolean mustRevalidate;
    public final long sizeBytes;

    public CacheEntry4(CacheKey key, ChainedTaskRunner headers, MetricsCollector body, CacheMeta meta, CachePolicy policy, CacheData data, CacheParams params) {
        this.key = key;
        this.headers = headers;
        this.body = body;
        this.meta = meta;
        this.policy = policy;
        this.softExpiry = params.getSoftExpiry();
        this.data = data;
        this.hardExpiry = params.getHardExpiry();
        // System clock milliseconds taken at construction, not a value from params.
        this.createdAt = System.currentTimeMillis();
        this.mustRevalidate = params.isMustRevalidate();
        this.sizeBytes = params.getSizeBytes();
    }

}
