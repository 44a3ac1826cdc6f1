// Stand-in for the Mobile Ads SDK internal module of its local ad-request component (not rebuilt: the SDK is not served; nothing is provided, no ad ever fills).
package BriveVo;

public final class ProviderModule {
    /** The request config the component was built for; no request reaches it here, so it stays null. */
    public AdRequestConfig2 response;
}
