// Stand-in for the Mobile Ads SDK internal server-side verification options of a rewarded ad (not rebuilt: the SDK is not served; only the members read; no ad ever fills).
package BriveVo;

public final class ReportTracker {
    public String userId;
    public String customData;
}
