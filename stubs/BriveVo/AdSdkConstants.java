// Stand-in for the Mobile Ads SDK internal flags of its ad overlays (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

public final class AdSdkConstants {
    /** An overlay whose WebView must be recreated gets a new WebView. */
    public static final FlagKey overlayWebViewFlag = new FlagKey("gads:overlay:new_webview", Boolean.FALSE);

    private AdSdkConstants() {
    }
}
