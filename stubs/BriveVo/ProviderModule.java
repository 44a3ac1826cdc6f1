// Stand-in for the Mobile Ads SDK internal module of its local ad-request component (not rebuilt: the SDK is not served; nothing is provided, no ad ever fills).
package BriveVo;

public final class ProviderModule {
    /** The request config the component was built for; no request reaches it here, so it stays null. */
    public AdRequestConfig2 response;
    /** The component's value and extra parts; no request reaches the module here, so they stay null. */
    public Object value;
    public Object extra;
    /** The component's listeners; none are registered here, so the set stays empty. */
    public final java.util.Set listenerSet = new java.util.HashSet();

    /** Builds a fresh component for a request; without the SDK none can be built. */
    public Object build() {
        throw new UnsupportedOperationException("no ad-request component: the Mobile Ads SDK is not served");
    }
}
