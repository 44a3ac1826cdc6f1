// Stand-in for the Mobile Ads SDK internal registry of the install referrer host (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class ReferrerRegistry {
    public final ReferrerHost host;

    public ReferrerRegistry(ReferrerHost host) {
        this.host = host;
    }
}
