// Stand-in for the Mobile Ads SDK internal settings of its ad loaders (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** The settings an ad loader is created with. */
public final class SdkSettings {
    /** The loaders' root component; without the SDK the settings object stands for it. */
    public final Object component = this;
    /** Provides the ad settings (test mode, targeting) shared by the loaders. */
    public final ComponentProvider settingsProvider = () -> SETTINGS;
    private static final AdSettings SETTINGS = new AdSettings();

    /** The SDK's experiment flags for the loaders; none are served without the SDK. */
    public ExperimentFlags getExperimentFlags() {
        return null;
    }
}
