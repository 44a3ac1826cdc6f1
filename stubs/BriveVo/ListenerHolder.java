// Stand-in for the Mobile Ads SDK internal holder of an ad event listener (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public class ListenerHolder {
}
