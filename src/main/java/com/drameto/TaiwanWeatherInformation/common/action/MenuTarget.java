package com.drameto.TaiwanWeatherInformation.common.action;

/**
 * 真正要走到哪裡去。Resolver 會依 MenuAction + 廣告策略判定一次,
 * Launcher 依此決定要啟 WebActivity、丟瀏覽器,還是打開原生 Activity。
 */
public enum MenuTarget {
    /** 內建 WebView(WebActivity + showAd / canOpenBrowser extras)。 */
    WEB_INTERNAL,
    /** 外部瀏覽器(系統預設)。 */
    EXTERNAL_BROWSER,
    /** 一般圖片播放器。 */
    IMAGE_PLAYER,
    /** 分析圖。 */
    ANALYSIS_IMAGE,
    /** 潮位圖。 */
    TIDE_IMAGE,
    /** 原生圖文摘要頁(可帶 title / source extra)。 */
    SUMMARY_NATIVE,
    /** App 自身的 deep link URL;交給 DeepLinkIntentFactory 路由。 */
    DEEP_LINK,
    /** 依設定組出的 Android Intent。 */
    INTENT(),
    /** App 內原生路由(目前未使用)。 */
    NATIVE_ROUTE
    /** 什麼都不做。 */
    , SKIP
}
