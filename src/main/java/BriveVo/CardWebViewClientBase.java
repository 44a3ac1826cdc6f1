package BriveVo;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base WebViewClient of the ad WebViews (banner, full page, rewarded card). When a WebView's
 * renderer dies, the view is taken out of its parent and destroyed, and the subclass is told so it
 * can drop its reference; the app keeps running.
 */
public abstract class CardWebViewClientBase extends WebViewClient {
    /** Where this WebView is shown, for the error log. */
    public final String name;

    public CardWebViewClientBase(String name) {
        this.name = name;
    }

    /** The renderer of this WebView is gone and the view was removed and destroyed. */
    public void onWebViewDetached(WebView view) {
    }

    /** Called with the view once a page has finished loading. */
    public void onPageFinished(WebView view) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        onPageFinished(view);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        AdRuntime.logAdError(name + " WebView 的渲染程序掛了（" + (detail.didCrash() ? "crash" : "killed") + "）⇒ 拿掉", null);
        try {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            view.destroy();
        } catch (Exception | Error e) {
            AdRuntime.logAdError(name + " 拿掉 WebView 時出錯", e);
        }
        onWebViewDetached(view);
        // Handled: the app must not be killed along with the renderer.
        return true;
    }
}
