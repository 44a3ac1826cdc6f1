// Stand-in for the Mobile Ads SDK internal ad configuration module (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Provides one load's configuration to its components. */
public class AdConfigurationModule {
    public final ConfigArgs args;

    public AdConfigurationModule(ConfigArgs args) {
        this.args = args;
    }
}
