// Stand-in for the Mobile Ads SDK internal holder of an ad response (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class AdResponseHolder {
    /** The held response; none, as no ad ever arrives. */
    public Object response;

    public Object zzb() {
        return response;
    }
}
