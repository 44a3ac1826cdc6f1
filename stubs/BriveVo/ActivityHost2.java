// Stand-in for the Mobile Ads SDK internal host activity handle of an ad component (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public class ActivityHost2 {
}
