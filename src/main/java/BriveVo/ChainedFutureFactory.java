/*
 * Builds an ad future for a zzcbv request by chaining cache providers after an initial failure,
 * and notifies the initializer before any provider is tried. Providers run on the executor, and a
 * listener built around this factory is attached before the future is returned.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzefb;

import java.util.Map;

/** 依旗標所列的鍵，依序串接各快取提供者作為失敗時的後備 Future。 */
public final class ChainedFutureFactory implements FutureFactory {

    public final Map componentMap;

    public final ActionHost executor;

    public final RequestObserver initializer;

    public ChainedFutureFactory(Map map, ActionHost providerRegistry, RequestObserver initializerChain) {
        this.componentMap = map;
        this.executor = providerRegistry;
        this.initializer = initializerChain;
    }

    @Override
    public final ActionResult createFuture(zzcbv zzcbv) {
        this.initializer.onRequest(zzcbv);
        // Starting from a failed future makes the first listed provider run. If no key matches,
        // the returned future stays failed with zzefb(3).
        ActionResult future = FeatureFlags.failedFuture(new zzefb(3));
        FlagKey flagKey = FlagKeys.cacheProviderKeys;
        // Keys are trimmed, so a flag value of "a, b" looks up "a" and then "b". Keys with no
        // entry in componentMap are skipped.
        for (String str : ((String) zzba.zzc().l(flagKey)).split(",")) {
            CacheProvider provider = (CacheProvider) this.componentMap.get(str.trim());
            if (provider != null) {
                // Each provider is tried only if the stage before it failed with zzefb, so the
                // order of keys in the flag sets the order of attempts.
                future = FeatureFlags.catchingAsync(future, zzefb.class, new TaggedAsyncFunction(provider, 7, zzcbv), this.executor);
            }
        }
        // The listener runs on directExecutor, on whichever thread completes the future.
        future.addListener(new AdResponseCallback(future, 0, new BannerListener(18, this)), CacheConstants.directExecutor);
        return future;
    }
}
