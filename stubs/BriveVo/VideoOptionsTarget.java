// Stand-in for the Mobile Ads SDK internal video controller of a native ad's web view (not rebuilt: the SDK is not served; no native video ad ever loads).
package BriveVo;

import com.google.android.gms.ads.internal.client.zzfw;

public class VideoOptionsTarget {
    /** The video options the ad's player starts with (e.g. muted). */
    public zzfw videoOptions;

    public void applyVideoOptions(zzfw options) {
        this.videoOptions = options;
    }
}
