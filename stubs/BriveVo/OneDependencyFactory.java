// Stand-in for the Mobile Ads SDK internal factory with one dependency (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Builds the kind-th binding from one dependency. */
public final class OneDependencyFactory {
    public final Object first;
    public final int kind;

    public OneDependencyFactory(Object first, int kind) {
        this.first = first;
        this.kind = kind;
    }
}
