// Stand-in for the Mobile Ads SDK internal factory with five dependencies (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Builds the kind-th binding from five dependencies. */
public final class FiveDependencyFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public FiveDependencyFactory(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }
}
