package BriveVo;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Small shared helpers.
 */
public abstract class CommonUtils2 {

    /**
     * Route of a deep link: the host, then the path without its surrounding slashes. For example
     * ("observe", "/weathernow") gives "observe/weathernow", and ("main", null) or ("main", "/")
     * gives "main".
     */
    public static String joinPath(String host, String path) {
        if (path == null) {
            return host;
        }
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return start == end ? host : host + "/" + path.substring(start, end);
    }

    /**
     * Common WebView settings: JavaScript and DOM storage on. An embedded WebView (a block inside a
     * list or card) also gets no scroll bars and no zoom; a full-page one keeps the defaults.
     */
    public static void configureWebView(WebView webView, boolean embedded) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (embedded) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
        }
    }
}
