// Stand-in for the Mobile Ads SDK internal holder of the ad config a signal request is for (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Holds the ad config (AdConfig2) a signal request is built for. */
public final class AdConfigHolder {
    public final Object config;

    public AdConfigHolder(Object config) {
        this.config = config;
    }
}
