package BriveVo;

import android.net.Uri;
import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompat {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Throws before touching the provider when the variations-header feature is off.
     */
    public static String getVariationsHeader2() {
        if (!WebViewFeatures.variationsHeader.isEnabled()) {
            throw WebViewFeatures.unsupportedOperation();
        }
        return WebViewProviderLoader.provider.getStatics().getVariationsHeader();
    }

    public static void setAudioMuted2(WebView view, boolean muted) {
        if (!WebViewFeatures.muteAudio.isEnabled()) {
            throw WebViewFeatures.unsupportedOperation();
        }
        ((WebViewProviderBoundaryInterface) createProvider(view).value).setAudioMuted(muted);
    }

    /**
     * Builds a new wrapper around the provider's boundary object on every call. Nothing is cached.
     */
    public static HandlerHolder2 createProvider(WebView view) {
        return new HandlerHolder2(13, WebViewProviderLoader.provider.createWebView(view));
    }
}
