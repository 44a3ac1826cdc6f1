// Stand-in for the Mobile Ads SDK internal HTTP cache entry of its request queue (a Volley copy) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** A cached response's expiry: until ttl (ms since the epoch) it may be served without revalidation. */
public final class CacheEntry2 {
    public long ttl;

    /**
     * The cache entry of a response from its headers (Date, Cache-Control, Expires, ...), as
     * Volley's HttpHeaderParser reads them; null when the response must not be cached.
     */
    public static CacheEntry2 parseCacheHeaders(NetworkResponse response) {
        com.android.volley.Cache.Entry parsed = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(
                new com.android.volley.NetworkResponse(response.statusCode, response.body, response.headersMap, response.notModified));
        if (parsed == null) {
            return null;
        }
        CacheEntry2 entry = new CacheEntry2();
        entry.ttl = parsed.ttl;
        return entry;
    }
}
