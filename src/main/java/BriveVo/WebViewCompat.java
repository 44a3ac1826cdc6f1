/*
 * Static entry points into WebView features reached through the shared provider factory. Each
 * feature call first checks that the installed WebView supports the feature, and throws the
 * unsupported-operation exception when it does not.
 */
package BriveVo;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompat {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    public static String getVariationsHeader2() {
        if (!WebViewFeatureInternal.GET_VARIATIONS_HEADER.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        return WebViewGlueCommunicator.getFactory().getStatics().getVariationsHeader();
    }

    /**
     * Mutes or unmutes audio for a single WebView through a provider freshly created for it.
     */
    public static void setAudioMuted2(WebView view, boolean muted) {
        if (!WebViewFeatureInternal.MUTE_AUDIO.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        ((WebViewProviderBoundaryInterface) createProvider(view).value).setAudioMuted(muted);
    }

    /**
     * Wraps the factory's provider for this WebView in a HandlerHolder2 tagged 13; callers read
     * the provider back from its value field.
     */
    public static HandlerHolder2 createProvider(WebView view) {
        return new HandlerHolder2(13, WebViewGlueCommunicator.getFactory().createWebView(view));
    }
}
