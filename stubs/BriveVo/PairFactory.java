// Stand-in for the Mobile Ads SDK internal factory with a pair of dependencies (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Builds its binding from two dependencies. */
public final class PairFactory {
    public final Object first;
    public final Object second;

    public PairFactory(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
