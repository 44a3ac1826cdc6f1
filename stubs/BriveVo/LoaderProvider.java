// Stand-in for the Mobile Ads SDK internal provider of an interstitial's ad loader (not rebuilt: the SDK is not served; no ad ever fills, so no loader is built).
package BriveVo;

public final class LoaderProvider implements ValueSource {
    public final ValueSource context;
    public final ValueSource clock;
    public final ValueSource version;
    public final ValueSource shared;
    public final ValueSource config;

    public LoaderProvider(ValueSource context, ValueSource clock, ValueSource version, ValueSource shared, ValueSource config) {
        this.context = context;
        this.clock = clock;
        this.version = version;
        this.shared = shared;
        this.config = config;
    }

    /** No loader is built. */
    @Override
    public Object get() {
        return null;
    }
}
