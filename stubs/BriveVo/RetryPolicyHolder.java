// Stand-in for the Mobile Ads SDK internal holder of a retry policy and its attempt count (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public final class RetryPolicyHolder {
    public final DelayPolicy policy;
    public int attempts;

    public RetryPolicyHolder(DelayPolicy policy) {
        this.policy = policy;
    }
}
