// Stand-in for the Mobile Ads SDK internal request configuration options (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class RequestConfigOptions {
}
