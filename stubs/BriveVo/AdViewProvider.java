// Stand-in for the Mobile Ads SDK internal provider of an interstitial's ad object (not rebuilt: the SDK is not served; no ad ever fills, so no ad is built).
package BriveVo;

public final class AdViewProvider implements ValueSource {
    public final ValueSource context;
    public final ValueSource adSize;
    public final ValueSource adUnitId;
    public final ValueSource loader;
    public final ValueSource shared;
    public final ValueSource config;
    public final ValueSource handle;
    public final ValueSource scope;
    public final ValueSource base;

    public AdViewProvider(ValueSource context, ValueSource adSize, ValueSource adUnitId, ValueSource loader, ValueSource shared,
                          ValueSource config, ValueSource handle, ValueSource scope, ValueSource base) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.loader = loader;
        this.shared = shared;
        this.config = config;
        this.handle = handle;
        this.scope = scope;
        this.base = base;
    }

    /** No ad is built. */
    @Override
    public Object get() {
        return null;
    }
}
