// Stand-in for the Mobile Ads SDK internal callback handed back to a rewarded mediation adapter (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public final class RewardedAdCallbackWrapper {
    public final int kind;
    public final MediationCallback callback;

    public RewardedAdCallbackWrapper(int kind, MediationCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
