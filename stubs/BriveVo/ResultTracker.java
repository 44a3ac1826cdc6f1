// Stand-in for the Mobile Ads SDK internal tracker of ad results (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public class ResultTracker {
}
