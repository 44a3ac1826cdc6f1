// Stand-in for the Mobile Ads SDK internal component of an app open ad load (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class AppOpenAdComponent {
    public final AdErrorResponse response = new AdErrorResponse();
    /** Provides the AppEventDispatcher told of a load error. */
    public ComponentProvider listenerProvider;

    public AdErrorResponse zza() {
        return response;
    }
}
