package BriveVo;

import android.content.Context;
import android.webkit.WebView;

/**
 * Hands out WebViews for the SDUI web blocks. Creating a WebView fails on devices whose WebView
 * provider is missing or updating; the pool then hands out none (null) and reports why.
 */
public final class WebViewPool {

    public static WebView acquire(Context context, String tag) {
        try {
            return new WebView(context);
        } catch (Exception | Error e) {
            AppUtil.reportSafely(tag, e);
            return null;
        }
    }
}
