// Stand-in for the Mobile Ads SDK internal response of its bundled Volley copy (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/**
 * A parsed network response: the result a request delivers and the cache entry to store it under
 * (null when the response must not be cached). What Request.parseNetworkResponse returns.
 */
public final class ConfigHolder2 {
    public final Object result;
    /** The response's cache entry (a CacheEntry2), or null. */
    public final Object extra;

    public ConfigHolder2(Object result, Object cacheEntry) {
        this.result = result;
        this.extra = cacheEntry;
    }
}
