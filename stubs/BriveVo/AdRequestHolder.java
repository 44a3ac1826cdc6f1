// Stand-in for the Mobile Ads SDK internal holder of the ad request builder (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class AdRequestHolder {
    public final AdRequestBuilder builder;

    public AdRequestHolder(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
