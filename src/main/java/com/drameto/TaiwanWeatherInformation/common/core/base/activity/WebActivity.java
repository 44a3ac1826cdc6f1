/*
 * Shows the page named by the "url" extra in a WebView created at run time and added to a
 * container view, with the toolbar, the browser menu item and the banner ad each switched by other
 * intent extras. onCreate finishes at once when the url is missing or empty, and hands the url to
 * an external browser when no WebView can be made. Otherwise it registers the view, loads the url
 * and then either loads the banner or hides it. Back presses are intercepted while the WebView has
 * history, and onDestroy destroys the view and nulls the field, so every later method sees it as
 * gone.
 */
package com.drameto.TaiwanWeatherInformation.common.core.base.activity;

import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.AnalyticsEvents;
import BriveVo.BaseActivity2;
import BriveVo.CardUtils;
import BriveVo.EventHandle;
import BriveVo.IdRes;
import BriveVo.LayoutRes;
import BriveVo.MenuRes;
import BriveVo.FeatureFlags;
import BriveVo.WebPageClient;
import BriveVo.WebViewRegistry;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.drameto.TaiwanWeatherInformation.common.action.AdSlotId;
import com.drameto.ads.AdBannerView2;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class WebActivity extends BaseActivity2 {

    public static final int defaultValue = 0;
    /**
     * Starts as the "url" extra and is moved to the page now shown by onHistoryUpdated; the
     * browser menu item and the screen-view log in onResume both read it.
     */
    public String url;
    public String title;
    public WebView webView;

    @Override
    public final String getScreenGroup() {
        String bannerUnit = getExtraString("banner_unit_id", null);
        // The screen is "web_outside" only when the banner_unit_id extra equals
        // AdUnitIds.DEFAULT_BANNER. A missing extra gives "web_inside".
        return (bannerUnit != null && bannerUnit.equals(AdUnitIds.DEFAULT_BANNER)) ? "web_outside" : "web_inside";
    }

    @Override
    public final String getScreenName() {
        return "web";
    }

    @Override
    public final String getScreenSource() {
        return getAnalyticsSource();
    }

    @Override
    public final int getTabIndex() {
        return 0;
    }

    @Override
    public final int getAppBarLayoutId() {
        return IdRes.appbar_layout;
    }

    @Override
    public final boolean interceptsBack() {
        // Is true only while the WebView exists and has history, the same test handleBackPressed
        // relies on before calling goBack.
        return canGoBack();
    }

    @Override
    public final void handleBackPressed() {
        // 內容容器是 WebView：返回上一頁
        try {
            // Error is caught as well as Exception, so a failing analytics call never stops the
            // goBack below.
            AnalyticsEvents.logButtonPressParams("web_history_back", "web", "source", getAnalyticsSource(), "method", "key");
        } catch (Error | Exception ignored) {
        }
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public final boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * The WebView moved in its history (a link or back): url follows the page now shown, so the
     * browser menu item opens that page.
     */
    public final void onHistoryUpdated() {
        // getUrl can be null before any page has loaded; the previous url is kept then.
        if (webView != null && webView.getUrl() != null) {
            url = webView.getUrl();
        }
    }

    public final String getAnalyticsSource() {
        try {
            return getExtraString("analyticsSource", null);
        } catch (Exception | Error ignored) {
            return null;
        }
    }

    public final void openInBrowser(String url) {
        if (url == null) {
            return;
        }
        try {
            // With no app able to handle the ACTION_VIEW intent, startActivity throws, and the
            // user sees a toast instead of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(this, "找不到可以開啟的瀏覽器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen view is logged by onResume instead, with the page host and the source as
        // parameters.
        autoLogScreenView = false;
        Objects.toString(savedInstanceState);
        setContentView(LayoutRes.activity_webview);

        url = getExtraString("url", null);
        title = getExtraString("title", null);

        // Returns before any view setup, so the WebView is never created; the isFinishing check
        // avoids calling finish twice.
        if (url == null || url.isEmpty()) {
            if (!isFinishing()) {
                finish();
            }
            return;
        }

        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        if (toolbar != null) {
            // fullScreen 模式隱藏 toolbar
            if (getExtraString("fullScreen", null) != null) {
                toolbar.setVisibility(View.GONE);
            } else {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        setTitle(title);

        ViewGroup container = (ViewGroup) findViewById(IdRes.webview_container);

        // The WebView is made only when the container exists; a missing container or a failed
        // creation both end in the browser fallback below.
        webView = container != null ? FeatureFlags.createWebView(this, "WebActivity.onCreate") : null;
        if (webView != null) {
            container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            CardUtils.configureWebView(webView, false);

            WebSettings webSettings = webView.getSettings();
            webSettings.setLoadWithOverviewMode(true);//自適應螢幕
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false); //不顯示預設縮放按鈕

            webView.setWebViewClient(new WebPageClient(this));
        }

        if (webView == null) {
            // 無法建立 WebView：改用外部瀏覽器開啟
            openInBrowser(url);
            finish();
            return;
        }

        // 登記 webview
        activeWebViews.add(webView);
        WebViewRegistry.unregister(webView);
        // A WeakReference is stored, so this registry entry does not keep the view alive after the
        // activity destroys it.
        WebViewRegistry.webViews.add(new WeakReference<>(webView));

        boolean capAfterExit = false;
        try {
            // getExtras() can return null; the resulting exception is caught and the flag stays
            // false.
            capAfterExit = getIntent().getExtras().getBoolean("cap_web_after_exit", false);
        } catch (Exception ignored) {
        }
        if (capAfterExit) {
            EventHandle.of("b72ecf8d-b07d-412d-9a6f-84328dab7360").register(this);
        }

        if (url != null) {
            webView.loadUrl(url);
        }

        boolean showAd = false;
        try {
            showAd = getIntent().getExtras().getBoolean("showAd", false);
        } catch (Exception ignored) {
        }

        if (showAd) {
            // When the "ad_slot" extra is missing or AdSlotId.parse returns null, a fixed slot id
            // is used.
            String adSlotIntentValue = AdSlotId.parse(getExtraString("ad_slot", null));
            new AdBannerLoader(this).loadAd(adSlotIntentValue == null ? "fb63e630-842a-4ae1-8c7e-63777e68bd41" : adSlotIntentValue, null);
        } else {
            AdBannerView2 adBannerView = (AdBannerView2) findViewById(IdRes.ad_banner);
            if (adBannerView != null) {
                adBannerView.updateHiddenFlag(1, true);
            }
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.web_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The view is destroyed before super.onDestroy and the field is then nulled, so
            // canGoBack returns false and handleBackPressed and onHistoryUpdated do nothing
            // afterwards.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdRes.main_menu_browser) {
            try {
                AnalyticsEvents.logButtonPressParams("open_in_browser", "web", "source", getAnalyticsSource());
            } catch (Error | Exception ignored) {
            }
            // Opens the current url, which may differ from the launch extra after navigation;
            // super is still called for every item.
            openInBrowser(url);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem browser = menu.findItem(IdRes.main_menu_browser);
        if (browser != null) {
            String canOpenBrowser = getExtraString("canOpenBrowser", null);
            // The item shows whenever the "canOpenBrowser" extra is present, whatever its value.
            browser.setVisible(canOpenBrowser != null);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The item_id is the host of the current url; a null url makes Uri.parse throw, and
            // the exception is swallowed together with the logging.
            AnalyticsEvents.logScreenViewParams("web", this, "item_id", Uri.parse(url).getHost(), "source", getAnalyticsSource());
        } catch (Error | Exception ignored) {
        }
    }

}
