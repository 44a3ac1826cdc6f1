/*
 * Builds WebViews for ad content with one fixed configuration, mutes their audio where the WebView
 * supports it, and reads a house ad's label text with a fallback.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;
import BriveVo.SilentWebChromeClient;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

// 建立與設定廣告用 WebView 的共用函式。
public abstract class WebViews {

    // 建立一個 WebView，並套用共用設定。
    public static WebView createWebView(Context context) {
        WebView w = new WebView(context);
        // If configuration throws, the new WebView is destroyed and the same exception is
        // rethrown, so callers never receive a half-configured view.
        try {
            configureWebView(w);
            return w;
        } catch (Exception | Error e) {
            // 設定失敗時釋放剛建立的 WebView
            try { w.destroy(); } catch (Exception | Error t) { /* 放掉就好 */ }
            throw e;
        }
    }

    // 支援 MUTE_AUDIO 時設定 WebView 靜音。
    public static void setMuted(WebView w, boolean muted) {
        try {
            // When the feature is unsupported the call leaves audio unchanged and does nothing
            // else; failures are logged, not thrown.
            if (!WebViewFeature.isFeatureSupported("MUTE_AUDIO")) return;
            WebViewCompat.setAudioMuted(w, muted);
        } catch (Exception | Error t) {
            AdRuntime.logAdError("WebView 靜音失敗", t);
        }
    }
    // 廣告標籤的文字，無則用預設值。
    public static String labelOrDefault(AdUnitFile.HouseAd h, String fallback) {
        String t = h != null && h.label != null ? h.label.text : null;
        // The text is trimmed, so a blank label such as "  " returns the fallback, as do a null ad
        // and a null label.
        if (t != null) { t = t.trim(); if (!t.isEmpty()) return t; }
        return fallback;
    }

    // 共用的 WebView 設定。
    public static void configureWebView(WebView wv) {
        WebSettings s = wv.getSettings();
        // Scripts and DOM storage are on, and file and content access are allowed, but pages
        // loaded from file URLs cannot read other files or cross origins.
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setAllowFileAccess(true);
        s.setAllowContentAccess(true);
        s.setAllowFileAccessFromFileURLs(false);
        s.setAllowUniversalAccessFromFileURLs(false);
        s.setGeolocationEnabled(false);
        s.setBlockNetworkLoads(false);
        s.setLoadsImagesAutomatically(true);
        // Compatibility mode lets some insecure content load on secure pages.
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        s.setSafeBrowsingEnabled(true);
        // Media may start playing without a user gesture; setMuted controls the sound separately.
        s.setMediaPlaybackRequiresUserGesture(false);
        // Scripts cannot open new windows, and only a single window is supported.
        s.setJavaScriptCanOpenWindowsAutomatically(false);
        s.setSupportMultipleWindows(false);
        s.setSupportZoom(false);
        s.setBuiltInZoomControls(false);
        s.setDisplayZoomControls(false);
        // The wide viewport meta tag is honoured, but pages are not zoomed out to fit the width.
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(false);

        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true);
        wv.setWebChromeClient(new SilentWebChromeClient(0));
        // The transparent background shows the host view behind the ad content.
        wv.setBackgroundColor(Color.TRANSPARENT);
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        wv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The view takes no focus, long presses or haptic feedback.
        wv.setFocusable(false);
        wv.setFocusableInTouchMode(false);
        wv.setLongClickable(false);
        wv.setHapticFeedbackEnabled(false);
    }
}
