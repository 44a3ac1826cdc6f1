// Stand-in for the Mobile Ads SDK internal holder of a rewarded ad's verification options (not rebuilt: the SDK is not served; only the member read; no ad ever fills).
package BriveVo;

public final class ReportTrackerHolder {
    public ReportTracker tracker;
}
