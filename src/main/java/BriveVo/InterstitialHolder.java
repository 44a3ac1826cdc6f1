/*
 * Keeps one interstitial slot's state: the listener given at construction, the loaded ad, an
 * optional prepared WebView with its context, and the loaded, ready and destroyed flags. destroy
 * marks the slot unusable and drops every held reference except the listener.
 */
package BriveVo;

import android.content.MutableContextWrapper;
import android.webkit.WebView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialHolder {
    public final com.drameto.ads.AdCandidate adListener;
    public InterstitialAd interstitialAd;
    public boolean loaded;
    public boolean ready = true;
    public boolean destroyed;
    public WebView webView;
    public MutableContextWrapper context;

    public InterstitialHolder(com.drameto.ads.AdCandidate adListener) {
        this.adListener = adListener;
    }

    public final void destroy(){
        destroyed = true;
        ready = false;
        if (webView != null) {
            // Exceptions and Errors from stopping or destroying the WebView are logged and
            // swallowed, so the reference below is still cleared.
            try {
                webView.stopLoading();
                webView.destroy();
            } catch (Exception | Error e) {
                AdRuntime.logAdError("全頁放掉準備好的 WebView 時出錯（放掉就好）", e);
            }
            webView = null;
        }
        context = null;
        interstitialAd = null;
    }
}
