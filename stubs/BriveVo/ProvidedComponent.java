// Stand-in for the Mobile Ads SDK internal local ad-request component (not rebuilt: the SDK is not served; it provides nothing, so no ad ever fills).
package BriveVo;

public final class ProvidedComponent {
}
