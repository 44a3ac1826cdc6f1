package com.drameto.TaiwanWeatherInformation.common.action;

import BriveVo.AdUnitIds;

import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 把 {@link com.drameto.TaiwanWeatherInformation.common.action.MenuAction 遠端 action} 轉成 {@link MenuLaunchPlan}。
 * <p>
 * 純函式、無 Android 依賴。
 * <p>
 * 分派規則(依 ActionKind):
 * <ul>
 *   <li>WEB → App deep link 走 DEEP_LINK;否則依開啟模式與網域白名單決定 WEB_INTERNAL 或 EXTERNAL_BROWSER</li>
 *   <li>IMAGE → 特定圖片 source 字串對到三個本機圖片播放器(TIDE_IMAGE / ANALYSIS_IMAGE / IMAGE_PLAYER)</li>
 *   <li>SUMMARY → SUMMARY_NATIVE(開原生圖文摘要頁)</li>
 *   <li>INTENT → 白名單 action 允許後 INTENT</li>
 *   <li>NATIVE → 保留給 App 內原生路由(目前回 SKIP)</li>
 * </ul>
 */
public final class MenuActionResolver {

    private MenuActionResolver() {
    }

    /**
     * 解析一個 MenuAction 為 plan。
     *
     * @param action       遠端設定物件(可 null;null 代表 SKIP)
     * @param fallbackName 顯示標題
     * @param hasBanner    目前是否顯示廣告
     */
    public static MenuLaunchPlan resolve(MenuAction action,
                                         String fallbackName,
                                         boolean hasBanner) {
        if (action == null) {
            return MenuLaunchPlan.skip();
        }
        switch (action.kindOrUnknown()) {
            case WEB:
                // Only an explicit false counts; null or true keeps the caller's banner state and
                // the action's ad slot. With false the ad slot is dropped and stripAdParam turns
                // showAd off downstream.
                if (Boolean.FALSE.equals(action.showAd)) {
                    return resolveWeb(fallbackName, action.url, action.open,
                            false,
                            null,
                            true);
                }
                return resolveWeb(fallbackName, action.url, action.open,
                        hasBanner,
                        adSlotOf(action),
                        false);
            case IMAGE:
                return resolveImage(fallbackName, action.source);
            case SUMMARY:
                return resolveSummary(fallbackName, action.source);
            case INTENT:
                return resolveIntent(action.intent);
            case NATIVE:
                // NATIVE 目前不處理。
                return MenuLaunchPlan.skip();
            case UNKNOWN:
            default:
                return MenuLaunchPlan.skip();
        }
    }

    // ---- WEB ----

    private static MenuLaunchPlan resolveWeb(String fallbackName, String url, String openMode,
                                             boolean hasBanner, String adSlot, boolean stripAdParam) {
        // A missing or blank url gives SKIP.
        if (url == null || url.trim().isEmpty()) {
            return MenuLaunchPlan.skip();
        }
        // The scheme test runs before open mode is read, so open is ignored for app deep links.
        if (isDeepLink(url)) {
            Map<String, Object> extras = new LinkedHashMap<>();
            // Trimmed here, while the browser and in-app branches below keep url as given.
            extras.put("url", withWebDeepLinkParams(url.trim(), fallbackName, adSlot, stripAdParam));
            return new MenuLaunchPlan(MenuTarget.DEEP_LINK, extras);
        }
        // Null or unrecognised modes take the auto branch; webview and auto produce the same
        // plans: allowed host goes in-app, any other host to the external browser.
        String mode = openMode == null ? "" : openMode.trim().toLowerCase(Locale.ROOT);
        switch (mode) {
            case "browser":
                return externalBrowser(url);
            case "webview":
                if (MenuWebPolicy.isAllowedHost(url)) {
                    return webInternal(fallbackName, url, hasBanner, adSlot, stripAdParam);
                }
                return externalBrowser(url);
            case "auto":
            default:
                // auto:白名單內 → WEB_INTERNAL;白名單外 → EXTERNAL_BROWSER。
                if (MenuWebPolicy.isAllowedHost(url)) {
                    return webInternal(fallbackName, url, hasBanner, adSlot, stripAdParam);
                }
                return externalBrowser(url);
        }
    }

    private static MenuLaunchPlan webInternal(String fallbackName, String url, boolean hasBanner,
                                              String adSlot, boolean stripAdParam) {
        boolean isFirstParty = MenuWebPolicy.isFirstParty(url);
        // showAd depends only on stripAdParam: false when the action had showAd false, true
        // otherwise.
        boolean showAd = !stripAdParam;

        // 依是否為第一方網域選 banner 廣告單元。
        String banner = isFirstParty ? AdUnitIds.FIRST_PARTY_BANNER : AdUnitIds.DEFAULT_BANNER;

        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("title", fallbackName);
        extras.put("url", url);
        extras.put("showAd", showAd);
        extras.put("canOpenBrowser", Boolean.FALSE);
        extras.put("banner_unit_id", banner);
        // ad_slot is left out when AdSlotId.parse gave null, so WebActivity receives no such
        // extra.
        if (adSlot != null) {
            extras.put("ad_slot", adSlot);
        }
        return new MenuLaunchPlan(MenuTarget.WEB_INTERNAL, extras);
    }

    private static MenuLaunchPlan externalBrowser(String url) {
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("url", url);
        return new MenuLaunchPlan(MenuTarget.EXTERNAL_BROWSER, extras);
    }

    // ---- IMAGE ----

    /** 把遠端 source 字串對到既有三個圖片播放器其中一個。對不上就 SKIP。 */
    private static MenuLaunchPlan resolveImage(String fallbackName, String source) {
        // Only the final path segment counts, compared case-sensitively: "img/tide" and "tide"
        // both choose TIDE_IMAGE, while "Tide" or an unlisted name gives SKIP.
        String key = lastSegment(source);
        switch (key) {
            case "tide":
                return new MenuLaunchPlan(MenuTarget.TIDE_IMAGE,
                        titleOnly(fallbackName));
            case "analysis":
                return new MenuLaunchPlan(MenuTarget.ANALYSIS_IMAGE,
                        titleOnly(fallbackName));
            case "surface-chart": {
                // 固定 category=ForecastUndergroundImage、type=TYPE_0、area=AREA_0。
                Map<String, Object> extras = new LinkedHashMap<>();
                extras.put("category", ObserveImageCategory.ForecastUndergroundImage);
                extras.put("type", ObserveImageType.TYPE_0);
                extras.put("area", ObserveImageArea.AREA_0);
                extras.put("title", fallbackName);
                return new MenuLaunchPlan(MenuTarget.IMAGE_PLAYER, extras);
            }
            default:
                return MenuLaunchPlan.skip();
        }
    }

    private static Map<String, Object> titleOnly(String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        return m;
    }

    /**
     * Null becomes "", which matches no image case. Trailing slashes go first, so "
     * charts/surface-chart/ " trims to "charts/surface-chart" and returns "surface-chart"; a
     * string without a slash is returned whole.
     */
    private static String lastSegment(String source) {
        if (source == null) {
            return "";
        }
        String s = source.trim();
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        int idx = s.lastIndexOf('/');
        return idx >= 0 ? s.substring(idx + 1) : s;
    }

    // ---- SUMMARY (原生圖文摘要頁) ----

    private static MenuLaunchPlan resolveSummary(String fallbackName, String source) {
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("title", fallbackName);
        // source is omitted rather than stored as null; a SUMMARY action is never skipped, even
        // with no source.
        if (source != null) {
            extras.put("source", source);
        }
        return new MenuLaunchPlan(MenuTarget.SUMMARY_NATIVE, extras);
    }

    // ============================================================
    // 廣告 placement 對外公開
    // ============================================================

    /**
     * 取該 action 的廣告 placement id:解析 action.adSlot,action 為 null 時以 null 解析。
     */
    public static String adSlotOf(MenuAction action) {
        // A null action passes null to AdSlotId.parse; whatever it returns, null included, goes
        // straight to resolveWeb, which adds ad_slot only when non-null.
        String raw = action == null ? null : action.adSlot;
        return AdSlotId.parse(raw);
    }

    // ============================================================
    // 內部輔助
    // ============================================================

    private static boolean isDeepLink(String url) {
        if (url == null) {
            return false;
        }
        // Case and surrounding spaces are ignored; DeepLinkIntentFactory.isAppDeepLink applies the
        // same two-scheme test when the Launcher builds the Intent.
        String value = url.trim().toLowerCase(Locale.ROOT);
        return value.startsWith(DEEP_LINK_SCHEME + "://")
                || value.startsWith(PRIVILEGED_DEEP_LINK_SCHEME + "://");
    }

    private static final String DEEP_LINK_SCHEME = "knytweew";
    private static final String PRIVILEGED_DEEP_LINK_SCHEME = "knytweewx";

    /**
     * Web 目標的 deep link 作為內嵌頁面入口時,把選單上下文(title / adSlot / showAd)帶進 URL。
     * 已帶 title 的 URL 不覆寫 title。
     */
    public static String withWebDeepLinkParams(String deepLink, String title, String adSlot, boolean stripAdParam) {
        if (!isWebDeepLink(deepLink)) {
            return deepLink;
        }
        String result = deepLink;
        if (title != null && !title.trim().isEmpty() && !UrlQuery.has(result, "title")) {
            result = UrlQuery.set(result, "title", title.trim());
        }
        if (adSlot != null) {
            result = UrlQuery.set(result, "adSlot", adSlot);
        }
        if (stripAdParam) {
            result = UrlQuery.set(result, "showAd", "0");
        }
        return result;
    }

    /**
     * Expects a non-null string; resolveWeb reaches this only after its blank check.
     */
    private static boolean isWebDeepLink(String deepLink) {
        String lower = deepLink.toLowerCase(Locale.ROOT);
        return startsWithWebHost(lower, DEEP_LINK_SCHEME) || startsWithWebHost(lower, PRIVILEGED_DEEP_LINK_SCHEME);
    }

    private static boolean startsWithWebHost(String url, String scheme) {
        String prefix = scheme + "://web";
        if (!url.startsWith(prefix)) {
            return false;
        }
        if (url.length() == prefix.length()) {
            return true;
        }
        char next = url.charAt(prefix.length());
        return next == '?' || next == '/' || next == '#';
    }

    // ---- INTENT ----

    // 只允許白名單內的 intent action,未知 action 不丟給 Android。
    private static final Set<String> ALLOWED_INTENT_ACTIONS =
            new HashSet<>(Arrays.asList(
                    "view",
                    "dial",
                    "call",
                    "sendto",
                    "mail",
                    "share",
                    "search",
                    "otherapp",
                    "market",
                    "settings",
                    "facebook",
                    "activity",
                    "uninstall"
            ));

    private static MenuLaunchPlan resolveIntent(Map<String, Object> config) {
        if (config == null || config.isEmpty()) {
            return MenuLaunchPlan.skip();
        }
        // A null or empty config, a missing action key or a non-String action value all give SKIP.
        Object action = config.get("action");
        if (!(action instanceof String)) {
            return MenuLaunchPlan.skip();
        }
        // Trimmed and lowercased before the allowlist check, so " VIEW " passes as view.
        String actionKey = ((String) action).trim().toLowerCase(Locale.ROOT);
        if (!isAllowedIntentAction(actionKey)) {
            return MenuLaunchPlan.skip();
        }
        Map<String, Object> extras = new LinkedHashMap<>();
        // The whole config map, not just action, is handed on under intent; its other keys are
        // read later when MenuActionLauncher passes it to IntentSpecParser.
        extras.put("intent", config);
        return new MenuLaunchPlan(MenuTarget.INTENT, extras);
    }

    private static boolean isAllowedIntentAction(String actionKey) {
        return actionKey != null && ALLOWED_INTENT_ACTIONS.contains(actionKey.trim().toLowerCase(Locale.ROOT));
    }
}
