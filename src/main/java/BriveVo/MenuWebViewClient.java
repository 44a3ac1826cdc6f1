package BriveVo;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drameto.TaiwanWeatherInformation.common.action.WebLinkRouter;

/**
 * WebView client of an SDUI web block. The block stays collapsed while its page loads and is
 * shown when the page has finished; link taps leave the block through WebLinkRouter (web links
 * open in WebActivity, app links and other apps' schemes go their own way).
 */
public final class MenuWebViewClient extends WebViewClient {
    public final WebViewHolder holder;

    public MenuWebViewClient(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        holder.loading = true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        holder.loading = false;
        // Binding collapsed the block while it loaded; it gets its normal size back now.
        View root = holder.itemView;
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp != null && lp.height == 0) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            root.setLayoutParams(lp);
        }
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Redirects and sub-frame navigations stay inside the block; only a user's tap routes.
        if (!request.isForMainFrame() || !request.hasGesture()) {
            return false;
        }
        return WebLinkRouter.route(view.getContext(), request.getUrl().toString(),
                WebLinkRouter.HttpOpen.WEB_ACTIVITY, "sdui_web_block");
    }
}
