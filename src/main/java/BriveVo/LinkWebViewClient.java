package BriveVo;

import android.os.SystemClock;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.common.action.WebLinkRouter;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.CalendarInfoView;
import com.drameto.ads.AdNativeFrame;
import com.drameto.ads.AdSelection;
import com.drameto.ads.NativeAdController;

public final class LinkWebViewClient extends WebViewClientBase {
    public final String routeArgument;
    public final EventWebRenderer host;
    public final String openMode;

    public LinkWebViewClient(EventWebRenderer calendarWebHost, String str, String str2) {
        this.openMode = str;
        this.routeArgument = str2;
        this.host = calendarWebHost;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (webView != null) {
            webView.evaluateJavascript("(function() { return document.body.scrollHeight; })();", new WebViewHeightSetter(this.host, webView, 0));
        }
        // Taps on non-interactive content navigate to knytap://blank so they can be handled below
        try {
            // The window.__knyTap flag keeps the listener from being added twice when the same
            // document finishes loading again. Prevented clicks and interactive elements are left
            // alone, and script failures are ignored.
            webView.evaluateJavascript("(function(){if(window.__knyTap)return;window.__knyTap=1;document.addEventListener('click',function(e){if(e.defaultPrevented)return;var t=e.target;if(t&&t.nodeType!==1)t=t.parentElement;if(t&&t.closest&&t.closest('a[href],area[href],button,input,select,textarea,label,summary,video,audio,iframe,[onclick],[role=button],[role=link],[contenteditable=true]'))return;location.href='knytap://blank';},false);})();", null);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onViewReleased(WebView webView) {
        CalendarInfoView calendarInfoView = this.host.calendarView;
        if (webView == calendarInfoView.eventWebView) {
            calendarInfoView.eventWebView = null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean userGesture;
        EventWebRenderer calendarWebHost = this.host;
        Countdown countdown = calendarWebHost.dateRange;
        CalendarInfoView calendarInfoView = calendarWebHost.calendarView;
        if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
            String url = webResourceRequest.getUrl().toString();
            String tapUrl = "knytap://blank";
            // Blank-tap URLs are matched trimmed and case-insensitively, and are always consumed
            // whether or not the tap is acted on.
            if (url != null && tapUrl.equalsIgnoreCase(url.trim())) {
                if (webResourceRequest.hasGesture()) {
                    TaskRunner taskRunner = calendarWebHost.touchHandler;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Ignore blank taps shortly after a link was opened; otherwise run the tap action delayed
                    if (uptimeMillis - countdown.startTime >= 400) {
                        countdown.remainingMillis = uptimeMillis;
                        calendarInfoView.removeCallbacks(taskRunner);
                        calendarInfoView.postDelayed(taskRunner, 400);
                        return true;
                    }
                }
                return true;
            }
            if (CardUtils.isBlockedRequest(webResourceRequest)) {
                return true;
            }
            // Requiring the main frame means subframe or script-started loads neither stamp the
            // time nor log an ad click.
            if (webResourceRequest.hasGesture() && webResourceRequest.isForMainFrame()) {
                userGesture = true;
            } else {
                userGesture = false;
            }
            String uri = webResourceRequest.getUrl().toString();
            if (uri == null) {
                return false;
            }
            WebLinkRouter.HttpOpen httpOpen = WebLinkRouter.HttpOpen.IN_PAGE;
            String mode = this.openMode;
            // Any other openMode, null included, keeps IN_PAGE.
            if ("external".equals(mode)) {
                httpOpen = WebLinkRouter.HttpOpen.BROWSER;
            } else if ("webactivity".equals(mode)) {
                httpOpen = WebLinkRouter.HttpOpen.WEB_ACTIVITY;
            }
            if (userGesture) {
                countdown.startTime = SystemClock.uptimeMillis();
                countdown.remainingMillis = -4611686018427387904L;
            }
            boolean routed = WebLinkRouter.route(calendarInfoView.getContext(), uri, httpOpen, this.routeArgument);
            // The click is logged whether or not the router handled the URL.
            if (userGesture) {
                AdNativeFrame adNativeFrame = calendarInfoView.dateRowAdFrame;
                if (adNativeFrame != null) {
                    NativeAdController nativeAdController = adNativeFrame.slot;
                    if (nativeAdController != null) {
                        AdSelection adSelection = nativeAdController.currentAd;
                        if (adSelection != null) {
                            PendingEventQueue.addEvent(nativeAdController.buildEvent("click", adSelection));
                        }
                    }
                }
            }
            // Returning false lets this WebView load the URL itself, as it also does for a request
            // without a URL.
            return routed;
        }
        return false;
    }
}
