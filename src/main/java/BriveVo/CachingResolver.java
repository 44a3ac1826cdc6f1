/*
 * Wraps another ResourceLookup. Name lookups are answered from a local map first and fall through
 * to the delegate, while key lookups can be switched to a fixed value. The map and fallback fields
 * are public and mutable, so callers set them before lookups, and equality and hashing cover all
 * four fields.
 */
package BriveVo;

import java.util.HashMap;
import java.util.Objects;

/**
 * ResourceLookup wrapper. Names found in the cache take priority over the delegate, and key
 * lookups can be switched to a fixed fallback.
 */
public final class CachingResolver implements ResourceLookup {
    /**
     * A name mapped to null still counts as cached, so findByName returns null for it without
     * asking the delegate.
     */
    public final HashMap cache = new HashMap();
    public final ResourceLookup delegate;
    public Place fallbackValue;
    public boolean useFallback;

    public CachingResolver(ResourceLookup fallbackLocation) {
        this.delegate = fallbackLocation;
    }

    @Override // BriveVo.ResourceLookup
    public final EEWMetricValue findByName(String objectName) {
        HashMap map = this.cache;
        return map.containsKey(objectName) ? (EEWMetricValue) map.get(objectName) : this.delegate.findByName(objectName);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CachingResolver) {
            CachingResolver cachingResolver = (CachingResolver) obj;
            if (Objects.equals(Boolean.valueOf(this.useFallback), Boolean.valueOf(cachingResolver.useFallback)) && Objects.equals(this.fallbackValue, cachingResolver.fallbackValue) && this.cache.equals(cachingResolver.cache) && this.delegate.equals(cachingResolver.delegate)) {
                return true;
            }
        }
        return false;
    }

    @Override // BriveVo.ResourceLookup
    public final Place findByKey(String key) {
        // With useFallback set the delegate is skipped: findByKey(null) returns fallbackValue and
        // findByKey("a") returns null.
        return !this.useFallback ? this.delegate.findByKey(key) : key == null ? this.fallbackValue : null;
    }

    public final int hashCode() {
        return Objects.hash(this.delegate, this.cache, Boolean.valueOf(this.useFallback), this.fallbackValue);
    }
}
