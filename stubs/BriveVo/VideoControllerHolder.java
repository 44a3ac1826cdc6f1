// Stand-in for the Mobile Ads SDK internal holder of an ad's inner video controller (not rebuilt: play-services-ads is not served; no ad ever fills, so no video controller is ever set).
package BriveVo;

import com.google.android.gms.ads.internal.client.zzea;

/** The ad whose inner video controller the app's lifecycle callbacks reach. */
public final class VideoControllerHolder {
    public zzea videoController;

    public zzea getVideoController() {
        return videoController;
    }
}
