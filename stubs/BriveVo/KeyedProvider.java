// Stand-in for the Mobile Ads SDK internal provider of one configuration-keyed dependency of its ad graph (not rebuilt: the SDK is not served; no ad ever fills, so nothing is built).
package BriveVo;

public final class KeyedProvider implements ValueSource {
    public final ValueSource config;
    public final int key;

    public KeyedProvider(ValueSource config, int key) {
        this.config = config;
        this.key = key;
    }

    /** The SDK object is not rebuilt, so there is none. */
    @Override
    public Object get() {
        return null;
    }
}
