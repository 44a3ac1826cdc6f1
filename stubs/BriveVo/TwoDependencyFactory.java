// Stand-in for the Mobile Ads SDK internal factory with two dependencies (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Builds the kind-th binding from two dependencies. */
public final class TwoDependencyFactory {
    public final Object first;
    public final Object second;
    public final int kind;

    public TwoDependencyFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
