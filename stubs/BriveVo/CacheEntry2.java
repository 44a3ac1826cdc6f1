// Stand-in for the Mobile Ads SDK internal HTTP cache entry of its request queue (a Volley copy) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** A cached response's expiry: until ttl (ms since the epoch) it may be served without revalidation. */
public final class CacheEntry2 {
    public long ttl;
}
