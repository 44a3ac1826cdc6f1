// Stand-in for the Mobile Ads SDK internal response state of an ad component, read to attach the ad response to a load error (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class AdErrorResponse {
    /** The ad response; none, as no ad ever arrives. */
    public Object adResponse;
    /** Told when a load failed before a component took it. */
    public final AdLoadEventDispatcher eventDispatcher = new AdLoadEventDispatcher();
}
