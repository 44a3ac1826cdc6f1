package BriveVo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The announcement content WebView shows only the content; links open in the browser. */
public final class AnnouncementWebViewClient extends WebViewClient {
    public final Activity activity;

    public AnnouncementWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
        } catch (Exception e) {
            // No app can open the link: it stays untouched.
        }
        return true;
    }
}
