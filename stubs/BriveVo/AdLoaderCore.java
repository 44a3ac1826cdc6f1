// Stand-in for the Mobile Ads SDK internal rewarded ad loader component (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** The parts of one rewarded load, built from the loader's root component: its request and event modules. */
public final class AdLoaderCore {
    public final Object component;
    public AdConfigurationModule requestModule;
    public EventModuleProvider eventModule;

    public AdLoaderCore(Object component) {
        this.component = component;
    }

    /** Builds the load's component from these parts; without the SDK it holds no ad. */
    public RewardedAdComponent zzh() {
        return new RewardedAdComponent();
    }
}
