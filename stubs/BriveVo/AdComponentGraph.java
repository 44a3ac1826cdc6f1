// Stand-in for the Mobile Ads SDK internal app open ad component graph (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** The component graph an app open loader draws its parts from. */
public class AdComponentGraph {
    public Object rootComponent;
    public ValueSource settingsProvider;
    public AdEventLogger eventLogger;

    public AdEventLogger eventLogger() {
        return eventLogger;
    }
}
