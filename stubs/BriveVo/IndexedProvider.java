// Stand-in for the Mobile Ads SDK internal provider of one dependency of its shared ad graph, picked by index (not rebuilt: the SDK is not served; no ad ever fills, so nothing is built).
package BriveVo;

public final class IndexedProvider implements ValueSource {
    public final ValueSource base;
    public final int index;

    public IndexedProvider(ValueSource base, int index) {
        this.base = base;
        this.index = index;
    }

    /** The SDK object is not rebuilt, so there is none. */
    @Override
    public Object get() {
        return null;
    }
}
