// Stand-in for the Mobile Ads SDK internal request of one rewarded ad load (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** What a rewarded load hands its manager: the wrapped config and an optional earlier response. */
public final class RewardedLoadRequest {
    public final RewardedAdWrapper wrapper;
    public final Object previous;

    public RewardedLoadRequest(RewardedAdWrapper wrapper, Object previous) {
        this.wrapper = wrapper;
        this.previous = previous;
    }
}
