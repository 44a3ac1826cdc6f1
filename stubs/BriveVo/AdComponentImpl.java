// Stand-in for the Mobile Ads SDK internal rewarded ad component and the providers it holds (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public abstract class AdComponentImpl extends BaseRewardedAdHelper {
    public ComponentProvider rewardListenerProvider;
    public ComponentProvider eventRegistrarProvider;
    public ComponentProvider overlayHandlerProvider;
}
