/*
 * Presents an emergency message delivered through intent extras, either as HTML-formatted text in
 * a scrolling view or in a WebView. onCreate sets the lock-screen and keep-screen-on flags, sets
 * the layout and wires the close button. Both onCreate and onNewIntent then send the intent
 * through applyIntent, so a message arriving while the screen is open replaces the one shown. The
 * WebView is created lazily by obtainWebView on the first url or html message and kept in the
 * webView field for later messages. onDestroy blanks and destroys it.
 */
package com.drameto.TaiwanWeatherInformation.emergency;

import androidx.appcompat.app.AppCompatActivity;
import BriveVo.ButtonClickListener;
import BriveVo.CardUtils;
import BriveVo.SduiLayoutIds;
import BriveVo.WebViewPool;
import BriveVo.ViewDestroyer;
import BriveVo.ViewIds;
import BriveVo.AppWebViewClient;
import BriveVo.Analytics;
import BriveVo.AppUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

/** Full-screen emergency message screen. Shows the delivered title and the
 * body as text or HTML, or loads the message URL into a WebView. Also shown
 * over the lock screen. */
public class EmergencyMessageActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WebView webView;
    public String bodyText;  // active body text

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lock-screen and screen-on setup is best-effort: any failure, including an Error, is
        // reported and the layout is still set up.
        try {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EmergencyMessageActivity.applyLockScreenFlags", e);
        }
        setContentView(SduiLayoutIds.activity_emergency_message);
        findViewById(ViewIds.btn_emergency_close).setOnClickListener(new ButtonClickListener(17, this));
        applyIntent(getIntent());
    }

    @Override public final void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the message now on screen.
        setIntent(intent);
        applyIntent(intent);
    }

    public final void applyIntent(android.content.Intent intent) {
        // Every extra falls back to a default, so a null intent or missing extras give an empty
        // title and body in text mode.
        Bundle d = intent != null ? intent.getExtras() : null;
        String title = d != null ? d.getString("emergency_title", "") : "";
        String mode = d != null ? d.getString("emergency_mode", "text") : "text";
        String body = d != null ? d.getString("emergency_body", "") : "";
        String url = d != null ? d.getString("emergency_url", "") : "";

        ((TextView) findViewById(ViewIds.text_emergency_title)).setText(title);
        // In url mode with an empty body, the URL string itself becomes the text. showBody
        // displays it if no WebView can be obtained.
        bodyText = ("url".equals(mode) && (body == null || body.isEmpty())) ? url : body;

        String loadUrl = url;
        // Any mode other than url or html, including an unknown one, takes the text path. A failed
        // WebView setup also falls back to text, so the message is still shown.
        boolean useWeb = ("url".equals(mode) || "html".equals(mode)) && obtainWebView() != null;
        if (useWeb) {
            findViewById(ViewIds.scroll_emergency_body).setVisibility(android.view.View.GONE);
            findViewById(ViewIds.web_emergency_container).setVisibility(android.view.View.VISIBLE);
            if ("url".equals(mode)) {
                webView.loadUrl(loadUrl);
            } else {
                // html mode renders the body string directly, with no base URL.
                webView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
            }
        } else {
            showBody(bodyText);
        }
    }

    public final void showBody(String text) {
        findViewById(ViewIds.web_emergency_container).setVisibility(android.view.View.GONE);
        findViewById(ViewIds.scroll_emergency_body).setVisibility(android.view.View.VISIBLE);
        TextView tv = (TextView) findViewById(ViewIds.text_emergency_body);
        // Newlines become <br> before Html.fromHtml, because HTML parsing would otherwise collapse
        // them into spaces. A null text shows an empty body.
        String html = (text == null ? "" : text).replace("\n", "<br>");
        tv.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        // LinkMovementMethod makes links in the parsed body clickable.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Returns the WebView, creating and attaching it on first use; null when it can't be set up. */
    private WebView obtainWebView() {
        // Reuses the WebView from an earlier message, so repeated url or html intents don't attach
        // a second one to the container.
        if (webView != null) return webView;
        WebView created = WebViewPool.acquire(this, "EmergencyMessageActivity.obtainWebView");
        // When the pool gives back null, applyIntent falls back to the text view.
        if (created == null) return null;
        try {
            CardUtils.configureWebView(created, true);
            created.setWebViewClient(new AppWebViewClient(this, 0));
            ((ViewGroup) findViewById(ViewIds.web_emergency_container))
                    .addView(created, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EmergencyMessageActivity.obtainWebView", e);
            // On a setup failure the WebView is never stored in webView, so the next url or html
            // message makes a fresh attempt.
            AppUtil.runSafely(new ViewDestroyer(created, 1), "EmergencyMessageActivity.obtainWebView.destroy");
            return null;
        }
        return webView = created;
    }

    @Override public final void onResume() {
        super.onResume();
        try { Analytics.logScreenView(this, "emergency_message"); } catch (Exception | Error e) { AppUtil.reportSafely("EmergencyMessageActivity.onResume.screenView", e); }
    }

    @Override public final void onDestroy() {
        try {
            // The field is cleared before teardown, so a destroyed WebView is never reached
            // through it.
            WebView wv = webView; webView = null;
            if (wv != null) {
                // Loading about:blank first stops the current page before the WebView is
                // destroyed.
                wv.loadUrl("about:blank"); wv.destroy();
            }
        } catch (Error | Exception e) { AppUtil.reportSafely("EmergencyMessageActivity.onDestroy", e); }
        // super.onDestroy still runs when teardown throws, because the catch only reports.
        super.onDestroy();
    }
}
