/*
 * Shows one news article inside the app. onCreate reads the article fields from the launching
 * intent, builds a WebView at runtime, puts it in the layout and loads the URL. When no WebView
 * can be made, it hands the URL to the system browser and closes instead. Back presses step
 * through the page history while there is any, and each step is logged. Once resolvedUrl is set,
 * it is used instead of url for the source label and the browser fallback. A single background
 * thread runs a PageOverlayTask on open, and onDestroy stops that thread and tears down the
 * WebView.
 */
package com.drameto.TaiwanWeatherInformation.weathernews;

import BriveVo.AdBannerLoader;
import BriveVo.WebViewRegistry;
import BriveVo.MessageUtils;
import BriveVo.CommonUtils2;
import BriveVo.FeatureFlags;
import BriveVo.BaseActivity2;
import BriveVo.NewsFilter;
import BriveVo.TaskDispatcher;
import BriveVo.PreferenceStore;
import BriveVo.NewsReaderMenuClickListener;
import BriveVo.PageOverlayTask;
import BriveVo.NewsWebChromeClient;
import BriveVo.NewsWebViewClient;
import BriveVo.ReaderViewIds;
import BriveVo.NewsLayoutIds;
import BriveVo.AnalyticsEvents;
import BriveVo.AppUtil;
import BriveVo.EventHandle;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * In-app reader for a news article: loads the article URL into a WebView,
 * falling back to the system browser when no WebView can be created.
 *
 * Receives the article fields as Bundle extras (url/title/id/sourceName/
 * sourceIconUrl).
 */
public class NewsReaderActivity extends BaseActivity2 {

    public WebView webView;
    public TextView titleView;
    public TextView sourceNameView;

    public String title = null;
    public String url = null;
    public String newsId = null;
    public String sourceName = null;
    public String sourceIconUrl = null;
    public String resolvedUrl = null;   // preferred over url when set
    public boolean pendingLoad = false;

    /**
     * Hosts that isExternalUrl treats as Google's own; a host matches an entry either exactly or
     * as a subdomain of it.
     */
    public static final List<String> googleHosts = Arrays.asList("news.google.com", "consent.google.com", "googleusercontent.com", "goo.gl");
    /**
     * Handler on the main thread; onDestroy drops any callbacks still posted to it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so background tasks run one at a time in the order they were submitted;
     * onDestroy shuts it down.
     */
    public final java.util.concurrent.ExecutorService backgroundExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /**
     * Guards the one-time screen_view in onResume.
     */
    public boolean analyticsSent = false;
    /** Set once the resolved article URL was reported (PageOverlayTask), so it is reported once. */
    public boolean urlReported = false;
    // Sent as "method" with the web_history_back event; reset after each back.
    public String backMethod = "key";

    /**
     * True when the URL's host is not in the Google host list and the URL is
     * not Google's "sorry" page.
     */
    public static boolean isExternalUrl(String s) {
        if (s == null) return false;
        if (s.contains("google.com/sorry")) return false; // captcha intercept
        String host = null;
        try {
            // URI.create throws on malformed input such as a string with spaces; the empty catch
            // leaves host null, so such strings count as not external.
            java.net.URI uri = java.net.URI.create(s);
            String rawHost = uri.getHost();
            if (rawHost != null) host = rawHost.toLowerCase(java.util.Locale.ROOT);
        } catch (Exception ignored) {}
        if (host == null || host.isEmpty()) return false;
        if (host.startsWith("www.")) host = host.substring(4);
        for (String gh : googleHosts) {
            if (host.equals(gh) || host.endsWith("." + gh)) return false;
        }
        return true;
    }

    @Override public final String getScreenName()    { return "news_reader"; }
    @Override public final String getScreenGroup()   { return "news"; }
    @Override public final int    getTabIndex()      { return 0; }
    @Override public final int    getAppBarLayoutId() { return ReaderViewIds.news_reader_appbar; }
    /**
     * Back is taken over only while the WebView has page history to go back to.
     */
    @Override public final boolean interceptsBack()  { return canGoBack(); }
    @Override public final void handleBackPressed() {
        String[] params = {"method", backMethod};
        try {
            AnalyticsEvents.logScreenEvent("web_history_back", "news_reader", params);
        } catch (Exception | Error e) {}
        // Resetting to key means any other method value stored in the field applies to a single
        // back press only.
        backMethod = "key";
        webView.goBack();
    }
    /**
     * webView stays null when onCreate closed early, hence the null check.
     */
    @Override public final boolean canGoBack()       { return webView != null && webView.canGoBack(); }

    /** The reader is left (not its page history) by the given way, e.g. "toolbar". */
    public final void logBack(String method) {
        try {
            AnalyticsEvents.logScreenEvent("web_close", "news_reader", new String[]{"method", method});
        } catch (Exception | Error e) {}
    }

    /** Open the current URL in the system browser (the manual fallback). */
    public final void openInBrowser() {
        // resolvedUrl wins when set; before any resolution this falls back to the URL the reader
        // was opened with.
        String target = resolvedUrl != null ? resolvedUrl : url;
        // A null or blank target does nothing, so no intent with an empty URI is started.
        if (target == null || target.trim().isEmpty()) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(target));
            startActivity(intent);
        } catch (Exception e) { AppUtil.reportSafely("NewsReaderActivity.openInBrowser", e); }
    }

    public final void updateSourceLabel() {
        // Does nothing until the view exists and a source name was given.
        if (sourceNameView == null || sourceName == null) return;
        String effUrl = resolvedUrl != null ? resolvedUrl : url;
        String key = NewsFilter.sourceKey(sourceIconUrl, effUrl, sourceName);
        // A null key means the source cannot be identified, so it is never shown as prioritized.
        boolean prio = key != null && PreferenceStore.getInstance(this).isPrioritized(key);
        // A prioritized source gets a heart placed before its name.
        sourceNameView.setText(prio ? MessageUtils.concat("\u2764\uFE0F ", sourceName) : sourceName);
    }

    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NewsLayoutIds.activity_news_reader);
        // onResume sends its own screen_view carrying the article fields, which is why automatic
        // screen logging is switched off here.
        autoLogScreenView = false;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            title = extras.getString("title");
            newsId = extras.getString("id");
            sourceName = extras.getString("sourceName");
            sourceIconUrl = extras.getString("sourceIconUrl");
        }
        // There is nothing to show without a URL, so the activity closes at once.
        if (url == null || url.trim().isEmpty()) { finish(); return; }

        webView = FeatureFlags.createWebView(this, "NewsReaderActivity.onCreate");
        // resolvedUrl is still null at this point, so openInBrowser opens url; the reader then
        // closes.
        if (webView == null) { openInBrowser(); finish(); return; }

        ImageButton btnClose = (ImageButton) findViewById(ReaderViewIds.reader_back);
        if (btnClose != null) btnClose.setOnClickListener(
                new NewsReaderMenuClickListener(this, 0));
        titleView = (TextView) findViewById(ReaderViewIds.reader_title);
        if (titleView != null) {
            // A missing or blank title falls back to a fixed label; setSelected(true) is what
            // starts marquee scrolling when the view is set to ellipsize as a marquee.
            titleView.setText((title != null && !title.trim().isEmpty()) ? title : "新聞內容");
            titleView.setSelected(true);
        }
        LinearLayout sourceRow = (LinearLayout) findViewById(ReaderViewIds.reader_source_row);
        sourceNameView = (TextView) findViewById(ReaderViewIds.reader_source_name);
        ImageView sourceIconView = (ImageView) findViewById(ReaderViewIds.reader_source_icon);
        boolean hasSource = sourceName != null && !sourceName.trim().isEmpty();
        // The whole source row is hidden when there is no source name.
        if (sourceRow != null) sourceRow.setVisibility(hasSource ? View.VISIBLE : View.GONE);
        if (hasSource) updateSourceLabel();
        if (sourceIconView != null) {
            // The icon needs both a source name and a non-empty icon URL; Glide loads it
            // asynchronously into the view.
            if (hasSource && sourceIconUrl != null && !sourceIconUrl.isEmpty()) {
                sourceIconView.setVisibility(View.VISIBLE);
                Glide.with(this).load(sourceIconUrl).into(sourceIconView);
            } else {
                sourceIconView.setVisibility(View.GONE);
            }
        }
        // Overflow button on the right of the reader bar.
        ImageButton btnOverflow = (ImageButton) findViewById(ReaderViewIds.reader_overflow);
        if (btnOverflow != null) btnOverflow.setOnClickListener(
                new NewsReaderMenuClickListener(this, 1));

        // The WebView is created at runtime and added to this container.
        ViewGroup webviewContainer = (ViewGroup) findViewById(ReaderViewIds.webview_container);
        if (webView != null && webviewContainer != null) {
            webviewContainer.addView(webView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Register the WebView with this activity and the shared registry.
            if (webView != null) {
                activeWebViews.add(webView);
                WebViewRegistry.unregister(webView);
                // A WeakReference keeps the registry from holding the view alive after the
                // activity is gone.
                WebViewRegistry.webViews.add(new WeakReference<>(webView));
            }
            // The settings below come after configureWebView, so they replace whatever it set for
            // the same options.
            CommonUtils2.configureWebView(webView, false);
            WebSettings s = webView.getSettings();
            s.setUserAgentString("Acme Forecast Android release");
            s.setCacheMode(WebSettings.LOAD_DEFAULT);
            // A text zoom of 100 keeps page text at its own size whatever the system font scale
            // is; pinch zoom stays on while the on-screen zoom buttons are hidden.
            s.setTextZoom(100);
            s.setSupportZoom(true);
            s.setBuiltInZoomControls(true);
            s.setDisplayZoomControls(false);
            webView.setWebViewClient(new NewsWebViewClient(this, 1));
            webView.setWebChromeClient(new NewsWebChromeClient(1));
            if (url != null && !url.trim().isEmpty()) {
                try {
                    webView.loadUrl(url);
                } catch (Exception e) { /* ignore */ }
            }
        }

        new AdBannerLoader(this).loadAd("65db1c04-3454-49a7-b2bf-ed83983da306", null);

        EventHandle helperHandle = EventHandle.of("33ff43a2-e598-499c-bd53-5a9fd7a99271");
        helperHandle.enabled = true;
        helperHandle.register(this);

        // Mark the article as read in the background when the reader opens.
        final String readUrl = url;
        if (readUrl != null) {
            // The PageOverlayTask is handed to TaskDispatcher along with backgroundExecutor, the
            // single worker thread.
            AppUtil.runSafely(new TaskDispatcher(21, backgroundExecutor, "NewsReaderActivity.markReadOnOpen", new PageOverlayTask(this, readUrl, 0)), "NewsReaderActivity.markReadOnOpen");
        }
    }

    @Override public final void onDestroy() {
        // Pending callbacks are dropped first so none run against a destroyed activity; shutdown
        // refuses new tasks but lets queued ones finish.
        mainHandler.removeCallbacksAndMessages(null);
        backgroundExecutor.shutdown();
        super.onDestroy();
        // Tear down WebView to free native memory.
        if (webView != null) {
            // All teardown steps share one try, so a failure skips the remaining steps instead of
            // crashing; about:blank replaces the page before the view is paused and destroyed.
            try {
                webView.clearHistory();
                webView.clearCache(true);
                webView.loadUrl("about:blank");
                webView.onPause();
                webView.removeAllViews();
                webView.destroyDrawingCache();
                webView.destroy();
            } catch (Exception e) { /* ignore */ }
        }
    }

    @Override public final void onResume() {
        super.onResume();
        // Log screen_view once, on the first onResume that has a title or URL.
        if (!analyticsSent) {
            // The flag is set before sending, so a log that fails or is skipped is never retried
            // on later resumes.
            analyticsSent = true;
            if (title != null || url != null) {
                String kind = null;
                // The news kind is optional and is only passed into the article bundle.
                try { if (getIntent() != null) kind = getIntent().getStringExtra("analyticsNewsKind"); } catch (Exception | Error ignore) {}
                try {
                    if (!AnalyticsEvents.isAnalyticsDisabled()) {
                        Bundle bundle = AnalyticsEvents.buildArticleBundle(kind, sourceName, newsId, url);
                        bundle.putString("screen_name", "news_reader");
                        bundle.putString("screen_class", getClass().getSimpleName());
                        AnalyticsEvents.logEvent("screen_view", bundle);
                    }
                } catch (Exception ignore) {}
            }
        }
    }
}
