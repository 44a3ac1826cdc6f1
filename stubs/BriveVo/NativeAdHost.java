// Stand-in for the Mobile Ads SDK internal web view host of a native video ad (not rebuilt: the SDK is not served; no native video ad ever loads).
package BriveVo;

public class NativeAdHost {
    public VideoOptionsTarget videoController;

    /** The host's video controller, or null before the page set one up. */
    public VideoOptionsTarget zzh() {
        return this.videoController;
    }
}
