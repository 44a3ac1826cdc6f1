package BriveVo;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base WebViewClient of the app's own WebViews (web page, calendar card, EEW guide). When a
 * WebView's renderer dies, the view is taken out of its parent and destroyed, and the subclass is
 * told so it can drop its reference; the app keeps running.
 */
public abstract class WebViewClientBase extends WebViewClient {

    /** The renderer of this WebView is gone and the view was removed and destroyed. */
    public void onViewReleased(WebView view) {
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            view.destroy();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("WebView：渲染程序掛了，拿掉 WebView 時出錯", e);
        }
        onViewReleased(view);
        // Handled: the app must not be killed along with the renderer.
        return true;
    }
}
