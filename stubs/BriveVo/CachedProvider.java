// Stand-in for the Mobile Ads SDK internal scoped (once-built) provider (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Wraps a factory so its binding is built once and then reused. */
public class CachedProvider {
    public final Object factory;

    private CachedProvider(Object factory) {
        this.factory = factory;
    }

    public static CachedProvider of(Object factory) {
        return factory instanceof CachedProvider ? (CachedProvider) factory : new CachedProvider(factory);
    }
}
