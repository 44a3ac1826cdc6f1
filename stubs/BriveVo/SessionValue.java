// Stand-in for the Mobile Ads SDK internal holder of one part of an ad session (not rebuilt: the SDK is not served; only the member read; no ad ever fills).
package BriveVo;

public final class SessionValue {
    public volatile Object value;
}
