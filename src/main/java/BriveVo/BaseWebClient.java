package BriveVo;

import android.webkit.WebView;

/** Told when its web view has been created and set up. */
public interface BaseWebClient {
    void onWebViewReady(WebView webView);
}
