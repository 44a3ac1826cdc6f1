// Stand-in for the Mobile Ads SDK internal factory with three dependencies (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Builds the kind-th binding from three dependencies. */
public final class ThreeDependencyFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ThreeDependencyFactory(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
