// Stand-in for the Mobile Ads SDK internal signals gathered for one ad request (not rebuilt: the SDK is not served; no ad ever fills, so none are gathered).
package BriveVo;

/** The signals gathered for one ad request, kept with its request and response. */
public final class AdSignals {
}
