// Stand-in for the Mobile Ads SDK internal factory of a set of provided values (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** A set built from single providers and from providers of collections. */
public final class ProviderSetFactory {
    /** Expected-size hint of the sets this factory builds. */
    public static int sizeHint = 1;

    public final java.util.List individualProviders;
    public final java.util.List collectionProviders;

    public ProviderSetFactory(java.util.List individualProviders, java.util.List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }
}
