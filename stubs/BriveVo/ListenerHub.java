// Stand-in for the Mobile Ads SDK internal hub of a loaded ad's listeners (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class ListenerHub {
    public AppOpenAdListenerRelay appOpenListener;
    public RewardedAdDelegate rewardedListener;
}
