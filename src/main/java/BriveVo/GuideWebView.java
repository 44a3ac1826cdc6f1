/*
 * Creates and configures a WebView for the guide page, and loads body markup into it wrapped in a
 * fixed HTML page template. create returns null when no WebView can be made or configured; in the
 * second case it destroys the half-configured view first.
 */
package BriveVo;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** 說明書頁的 HTML 版型與 WebView 外型。依賴 EEWGuideWebClient。 */
public abstract class GuideWebView {


    public static void loadHtml(WebView webView, String str) {
        // The template fixes UTF-8, a device-width viewport, zero margins, a white background and
        // sans-serif text. str is inserted unescaped between the body tags.
        String html = StringUtils.join("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>html,body{margin:0;padding:0;background:#fff;-webkit-text-size-adjust:100%;font-family:sans-serif;}</style></head><body>", str, "</body></html>");
        // Loads the page with no base URL and no history URL, as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    public static WebView create(Activity activity, EEWGuideWebClient client) {
        WebView webView = FeatureFlags.createWebView(activity, "EEWGuideWeb.create");
        // A null from createWebView goes straight back to the caller.
        if (webView == null) return null;
        try {
            CardUtils.configureWebView(webView, true);
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setTextZoom(100);
            // -1 is opaque white (0xFFFFFFFF), which matches the template's page background.
            webView.setBackgroundColor(-1);

            webView.setWebViewClient(client);
            return webView;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuideWeb：WebView 設不起來 ⇒ 不出現", e);
            // The view is destroyed through ViewDestroyer before null is returned, so the failed
            // WebView is not left alive.
            AppUtil.runSafely(new ViewDestroyer(webView, 1), "EEWGuideWeb.create.destroy");
            return null;
        }
    }

}
