package com.drameto.TaiwanWeatherInformation.common.action;

import BriveVo.HttpHeaderParser;
import BriveVo.PurchaseManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

/**
 * 此 app 內「網頁連結」的統一路由策略器。
 *
 * <p>依 URL scheme（及 {@link HttpOpen} 偏好）決定由哪一元件開啟；{@link #decide} 不改任何狀態、不呼叫 Android API。
 * {@link #route} 依 {@link #decide} 結果執行導向。</p>
 *
 * <p><b>路由表</b>：</p>
 * <pre>
 *   knytweew / knytweewx                          → DEEP_LINK
 *   https / http                                  → 依 HttpOpen：IN_PAGE → LOAD_IN_PAGE、WEB_ACTIVITY、BROWSER
 *   無 scheme / blob / data / file / about /
 *   javascript / content                          → LOAD_IN_PAGE
 *   其他 scheme                                    → OTHER_APP
 * </pre>
 */
public final class WebLinkRouter {

    private static final String TAG = "WebLinkRouter";

    /** http/https 連結的開啟行為偏好。 */
    public enum HttpOpen {
        IN_PAGE,      // 在此 webview 內開
        WEB_ACTIVITY, // 開 WebActivity
        BROWSER       // 外部瀏覽器
    }

    /** 路由結果。 */
    public enum Route {
        LOAD_IN_PAGE,  // 交 webview 自行載入
        DEEP_LINK,     // 自家深連結（knytweew/knytweewx）
        WEB_ACTIVITY,  // 開 WebActivity
        BROWSER,       // 開外部瀏覽器
        OTHER_APP,     // 交其他 app 開啟
    }

    private WebLinkRouter() {
    }

    /**
     * 決策（不呼叫 Android）。
     *
     * @param url        原始連結
     * @param httpOpen   http/https 的開啟行為偏好
     */
    public static Route decide(String url, HttpOpen httpOpen) {
        // A null or blank url has no scheme and ends up as LOAD_IN_PAGE.
        String scheme = schemeOf(url);
        if (scheme == null) {
            return Route.LOAD_IN_PAGE;                   // 無 scheme：交 webview 載入
        }
        // 自家深連結 scheme（knytweew / knytweewx）
        if (scheme.equals("knytweew")
                || scheme.equals("knytweewx")) {
            return Route.DEEP_LINK;
        }
        // web（http/https）→ 依偏好
        if (scheme.equals("http") || scheme.equals("https")) {
            // For http/https, httpOpen must not be null, because switching on null throws
            // NullPointerException.
            switch (httpOpen) {
                case WEB_ACTIVITY: return Route.WEB_ACTIVITY;
                case BROWSER:      return Route.BROWSER;
                case IN_PAGE:
                default:           return Route.LOAD_IN_PAGE;
            }
        }
        // webview 可自行處理的 scheme
        switch (scheme) {
            case "javascript": case "data": case "about": case "blob": case "file":
            case "content":
                return Route.LOAD_IN_PAGE;
            default:
                break;
        }
        // 其他 scheme → 交其他 app
        return Route.OTHER_APP;
    }

    /**
     * 執行路由：依 {@link #decide} 結果開啟。
     *
     * @return 是否已處理（false 表示 LOAD_IN_PAGE 由呼叫端自行 loadUrl）
     */
    public static boolean route(Context context, String url, HttpOpen httpOpen, String source) {
        Route route = decide(url, httpOpen);
        // A null url always leads here, so the trim below never sees null.
        if (route == Route.LOAD_IN_PAGE) {
            return false;                                 // 交 webview 載入
        }
        // The URL is trimmed to match schemeOf, which read the scheme from the trimmed string.
        String cleaned = url.trim();
        try {
            switch (route) {
                case DEEP_LINK:
                    launchWeb(context, cleaned, /*open*/null, source);
                    break;
                case WEB_ACTIVITY:
                    launchWeb(context, cleaned, "webview", source);
                    break;
                case BROWSER:
                    launchWeb(context, cleaned, "browser", source);
                    break;
                case OTHER_APP: {
                    // 交其他 app 開啟；非 Activity context 需 NEW_TASK
                    if (context != null && cleaned != null) {
                        Intent external = HttpHeaderParser.createIntent(context, cleaned);
                        if (external != null) {
                            // Starting an activity from a non-Activity context needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (!(context instanceof Activity)) {
                                external.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(external);
                        }
                    }
                    break;
                }
            }
        } catch (Exception ignored) {
            // 開啟失敗不致命；回 true 讓呼叫端不再 loadUrl
        }
        // This returns true even when launching threw or no Intent was created, so the caller
        // never falls back to loadUrl.
        return true;
    }

    /** 以 MenuAction（web）經 MenuActionLauncher 開啟連結。 */
    private static void launchWeb(Context context, String url, String open, String source) {
        MenuAction web = new MenuAction();
        web.kind = "web";
        web.url = url;
        web.open = open;
        MenuActionLauncher.launch(context, web, source, PurchaseManager.isAdRewardActive());
    }

    // ===== scheme 取得 =====

    /** 取 URL scheme（小寫）；無 scheme 回 null。 */
    @SuppressWarnings("null") // lowercase(Locale) 永不回 null
    public static String schemeOf(String url) {
        if (url == null) {
            return null;
        }
        String u = url.trim();
        int colon = u.indexOf(':');
        // A missing colon, or one at index 0 such as ":x", means no scheme.
        if (colon <= 0) {
            return null;
        }
        for (int i = 0; i < colon; i++) {
            char c = u.charAt(i);
            // The first character must be a letter. Digits, '+', '-' and '.' are allowed only
            // after it. For example, "/a?b=c:d" fails on '/' and yields null.
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || (i > 0 && ((c >= '0' && c <= '9') || c == '+' || c == '-' || c == '.'));
            if (!ok) {
                return null;
            }
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, so "HTTP" always gives
        // "http".
        return u.substring(0, colon).toLowerCase(Locale.ROOT);
    }

}
