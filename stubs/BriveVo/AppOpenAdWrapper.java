// Stand-in for the Mobile Ads SDK internal wrapper handed back for a loaded mediated app open ad (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

public class AppOpenAdWrapper {
    public final int kind;
    public final MediationConfig config;

    public AppOpenAdWrapper(int kind, MediationConfig config) {
        this.kind = kind;
        this.config = config;
    }
}
