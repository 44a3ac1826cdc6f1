// Stand-in for the Mobile Ads SDK internal holder of a custom format's listeners (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/** The app's loaded and click listeners for one custom format, and the one wrapper both hand out. */
public final class ClickListenerHolder {
    public final NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
    public final NativeCustomFormatAd.OnCustomClickListener clickListener;
    public CustomAdWrapper wrapper;

    public ClickListenerHolder(NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener, NativeCustomFormatAd.OnCustomClickListener clickListener) {
        this.loadedListener = loadedListener;
        this.clickListener = clickListener;
    }
}
