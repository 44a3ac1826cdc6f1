package BriveVo;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Tears a view down. Kind 1, the one in use, destroys a WebView that no holder owns: it is taken
 * out of its parent, stopped and destroyed.
 */
public final class ViewDestroyer implements Runnable {
    public final View view;
    public final int kind;

    public ViewDestroyer(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1 && view instanceof WebView) {
            WebView webView = (WebView) view;
            // A WebView must leave its parent before destroy.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            WebViewRegistry.unregister(webView);
            webView.stopLoading();
            webView.destroy();
        }
    }
}
