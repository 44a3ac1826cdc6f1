// Stand-in for the Mobile Ads SDK internal factory with one indexed dependency (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Builds the kind-th binding from one dependency. */
public final class IndexedDependencyFactory {
    public final int kind;
    public final Object dependency;

    public IndexedDependencyFactory(int kind, Object dependency) {
        this.kind = kind;
        this.dependency = dependency;
    }
}
