// Stand-in for the Mobile Ads SDK internal executor of a service client built by TownPreferences' kind 9 (not rebuilt: the SDK is not served; no member is called; no ad ever fills).
package BriveVo;

public class ServiceExecutor {
}
