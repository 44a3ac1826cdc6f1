package BriveVo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drameto.TaiwanWeatherInformation.emergency.EmergencyMessageActivity;
import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;

/**
 * WebView client of an app screen; kind says which. kind 0 (EmergencyMessageActivity): links the
 * message opens go to the browser, and a message page that fails to load falls back to the plain
 * message text. Other kinds (2: the survey page and the UV advice card) keep the WebView's own
 * handling, except that the survey screen serves its page and survey JSON from local files and is
 * told when its page is ready (or failed).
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
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (activity instanceof SurveyActivity) {
            // Runs on a WebView thread; null lets the WebView load the request itself.
            return ((SurveyActivity) activity).resolveLocalResponse(request.getUrl());
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity instanceof SurveyActivity) {
            SurveyActivity survey = (SurveyActivity) activity;
            survey.pageReady = true;
            survey.loadingView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (kind == 0 && request.isForMainFrame()) {
            EmergencyMessageActivity screen = (EmergencyMessageActivity) activity;
            // The text view takes over; for a URL message the text is the URL itself.
            screen.showBody(screen.bodyText);
        }
        if (activity instanceof SurveyActivity && request.isForMainFrame()) {
            SurveyActivity survey = (SurveyActivity) activity;
            // A page that cannot load ends the survey, so exit skips result fetching.
            survey.finishing = true;
            survey.showFailureState();
        }
    }
}
