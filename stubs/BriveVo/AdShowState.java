// Stand-in for the Mobile Ads SDK internal show state of a rewarded ad, marked closed when the ad closes (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no ad ever closes).
package BriveVo;

public class AdShowState {
    /** 1 once the ad has closed. */
    public int status;

    /** Tells the state's watchers that status changed; the stand-in has none. */
    public void refresh() {
    }
}
