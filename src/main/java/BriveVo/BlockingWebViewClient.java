/*
 * WebView client for the full-page ad that cancels every navigation, so the loaded page never
 * changes, while the rest of its behavior comes from FullPageWebViewClient2.
 */
package BriveVo;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.drameto.ads.FullPageActivity;

/**
 * 擋下 WebView 內所有的連結跳轉。
 */
public final class BlockingWebViewClient extends FullPageWebViewClient2 {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true tells WebView the app handled the request, so no URL is ever loaded.
        return true;
    }

    public BlockingWebViewClient(FullPageActivity activity) {
        super(activity);
    }
}
