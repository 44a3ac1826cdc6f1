// Stand-in for the Mobile Ads SDK internal factory of a map of providers (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** A map from keys to providers, built from the given entries. */
public final class ProviderMapFactory {
    /** Expected-size hint of the maps this factory builds. */
    public static int sizeHint = 4;

    public final java.util.Map providers;

    public ProviderMapFactory(java.util.Map providers) {
        this.providers = java.util.Collections.unmodifiableMap(providers);
    }
}
