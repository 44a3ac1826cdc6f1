// Stand-in for the Mobile Ads SDK internal runtime of a URL list parser (not rebuilt: the SDK is not served; nothing of it is called; no ad ever fills).
package BriveVo;

public final class AdsRuntime {
}
