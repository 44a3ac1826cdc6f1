// Stand-in for the Mobile Ads SDK internal descriptor of an ad format (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public class AdDescriptor {
}
