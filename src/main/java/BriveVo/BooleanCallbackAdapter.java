/*
 * Forwards foreground-change callbacks to one of three targets fixed at construction. A
 * CacheServiceConnector is connected on true and disconnected on false; a PreloadAdCache or
 * PreloadAdManager receives the boolean only while the value read for ConfigKeys.PRELOAD_FLAG is
 * true.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Objects;

public final class BooleanCallbackAdapter implements ForegroundListener {
    // Selects which kind of target the callback is forwarded to.
    public final int kind;
    public final Object target;

    /**
     * Each constructor throws NullPointerException on a null target through
     * Objects.requireNonNull.
     */
    public BooleanCallbackAdapter(PreloadAdCache preloadAdCache) {
        this.kind = 1;
        Objects.requireNonNull(preloadAdCache);
        this.target = preloadAdCache;
    }

    public BooleanCallbackAdapter(PreloadAdManager preloadAdManager) {
        this.kind = 2;
        Objects.requireNonNull(preloadAdManager);
        this.target = preloadAdManager;
    }

    public BooleanCallbackAdapter(CacheServiceConnector cacheServiceConnector) {
        this.kind = 0;
        Objects.requireNonNull(cacheServiceConnector);
        this.target = cacheServiceConnector;
    }

    @Override
    public final void onForegroundChanged(boolean z) {
        switch (this.kind) {
            case 0:
                CacheServiceConnector cacheServiceConnector = (CacheServiceConnector) this.target;
                if (z) {
                    cacheServiceConnector.connect();
                    return;
                } else {
                    cacheServiceConnector.disconnect();
                    return;
                }
            case 1:
                if (((Boolean) zzba.zzc().l(ConfigKeys.PRELOAD_FLAG)).booleanValue()) {
                    ((PreloadAdCache) this.target).clearAds(z);
                    return;
                }
                return;
            // Reached for kind 2, the only other value the constructors set.
            default:
                if (((Boolean) zzba.zzc().l(ConfigKeys.PRELOAD_FLAG)).booleanValue()) {
                    ((PreloadAdManager) this.target).resetAllAds(z);
                    return;
                }
                return;
        }
    }
}
