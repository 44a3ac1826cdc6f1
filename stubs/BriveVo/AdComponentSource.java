// Stand-in for the Mobile Ads SDK internal source of an ad's dependency component (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public class AdComponentSource {
    /** The component built for the ad; the stand-in never builds one. */
    public BaseRewardedAdHelper component;

    public BaseRewardedAdHelper getComponent() {
        return component;
    }
}
