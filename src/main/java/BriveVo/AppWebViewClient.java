package BriveVo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drameto.TaiwanWeatherInformation.emergency.EmergencyMessageActivity;

/**
 * WebView client of an app screen; kind says which. kind 0 (EmergencyMessageActivity): links the
 * message opens go to the browser, and a message page that fails to load falls back to the plain
 * message text. Other kinds (2: the survey page and the UV advice card) keep the WebView's own
 * handling.
 */
public final class AppWebViewClient extends WebViewClient {
    public final Activity activity;
    public final int kind;

    public AppWebViewClient(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (kind != 0) return super.shouldOverrideUrlLoading(view, request);
        // Only user-opened links leave the app; redirects of the message page stay in the WebView.
        if (!request.isForMainFrame() || !request.hasGesture()) return false;
        Uri uri = request.getUrl();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            AppUtil.reportSafely("AppWebViewClient.openLink", e);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (kind == 0 && request.isForMainFrame()) {
            EmergencyMessageActivity screen = (EmergencyMessageActivity) activity;
            // The text view takes over; for a URL message the text is the URL itself.
            screen.showBody(screen.bodyText);
        }
    }
}
