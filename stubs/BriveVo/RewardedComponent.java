// Stand-in for the Mobile Ads SDK internal component of a rewarded ad load (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public class RewardedComponent {
}
