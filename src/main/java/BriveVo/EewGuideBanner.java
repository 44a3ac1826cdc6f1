package BriveVo;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The response-guide banner of the alert screen: a WebView in the guide holder showing the
 * matched rule's banner HTML, under a transparent tap layer that opens the guide popup. The
 * WebView is made on first showing (EewGuide.showBanner) and kept until destroy.
 */
public final class EewGuideBanner {
    public final Activity activity;
    public final FrameLayout container;
    // Its holder is the EewGuide; the tap layer's click reaches the guide through it.
    public final TaskDispatcher callback;
    public WebView webView;
    public View clickOverlay;
    // The HTML last loaded, so an unchanged banner is not reloaded.
    public String loadedHtml;

    public EewGuideBanner(Activity activity, FrameLayout container, TaskDispatcher callback) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }

    /**
     * Collapses the holder; the WebView is kept for the next banner.
     */
    public final void hide() {
        container.setVisibility(View.GONE);
    }

    /**
     * Hides the banner and frees its WebView and tap layer.
     */
    public final void destroy() {
        hide();
        View overlay = clickOverlay;
        clickOverlay = null;
        if (overlay != null) {
            overlay.setOnClickListener(null);
            container.removeView(overlay);
        }
        WebView view = webView;
        webView = null;
        loadedHtml = null;
        if (view != null) {
            container.removeView(view);
            view.destroy();
        }
    }
}
