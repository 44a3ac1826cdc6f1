// Stand-in for the Mobile Ads SDK internal rewarded ad component with its response state and listeners (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class RewardedAdComponent extends RewardedComponent {
    public final AdErrorResponse response = new AdErrorResponse();
    /** Provides the AppEventDispatcher told of a load error. */
    public ComponentProvider listenerProvider;

    public AdErrorResponse zza() {
        return response;
    }
}
