// Stand-in for the Mobile Ads SDK internal store of its process-wide ad state (not rebuilt: the SDK is not served; only the member read; no ad ever fills).
package BriveVo;

public final class AdStateStore {
    public final HitCounter hitCounter = new HitCounter();
}
