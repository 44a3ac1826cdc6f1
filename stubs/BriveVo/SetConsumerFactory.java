// Stand-in for the Mobile Ads SDK internal factory of the consumer of a provided set (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Builds the kind-th binding from a provided set. */
public final class SetConsumerFactory {
    public final ProviderSetFactory set;
    public final int kind;

    public SetConsumerFactory(ProviderSetFactory set, int kind) {
        this.set = set;
        this.kind = kind;
    }
}
