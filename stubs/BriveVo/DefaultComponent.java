// Stand-in for the Mobile Ads SDK internal default component (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** The component built when no other applies; it holds nothing. */
public final class DefaultComponent {
}
