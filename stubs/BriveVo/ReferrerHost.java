// Stand-in for a Mobile Ads SDK internal component handed through the ad service graph (web view loader / initializer / signal refresh host) (not rebuilt: the SDK is not served; no member of it is called; no ad ever fills).
package BriveVo;

public class ReferrerHost {
}
