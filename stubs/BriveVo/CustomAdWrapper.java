// Stand-in for the Mobile Ads SDK internal custom format ad wrapper (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever made).
package BriveVo;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/** The NativeCustomFormatAd the app is given for one ad source. */
public final class CustomAdWrapper implements NativeCustomFormatAd {
    public final CustomFormatAdSource source;

    public CustomAdWrapper(CustomFormatAdSource source) {
        this.source = source;
    }
}
