package com.drameto.TaiwanWeatherInformation.common.action;

/**
 * 遠端選單 action 的型別。JSON 裡的 "kind" 字串會轉成這裡的 enum。
 * <p>
 * 與 MenuTarget 的關係:
 * action 是遠端設定描述的意圖;target 是本機此刻要走哪條路。Resolver 負責把 action 映成 target。
 */
public enum ActionKind {
    /** 開一則原生圖文摘要頁。 */
    SUMMARY,
    /** 開一則圖片(走 App 的圖片播放器)。 */
    IMAGE,
    /** 開一個網址(依開啟模式與網域白名單決定內建 WebView 或外部瀏覽器)。 */
    WEB,
    /** 丟一個 Android Intent(必須過 intent allowlist)。 */
    INTENT,
    /** 保留給 App 內原生路由。 */
    NATIVE,
    /** JSON 寫了一個不認得的 kind;解析時降級成 SKIP。 */
    UNKNOWN;

    /** 從 JSON 字串轉型別。未知字串 → UNKNOWN(呼叫端應視為不顯示)。 */
    public static ActionKind fromString(String s) {
        // Null and any unlisted string both map to UNKNOWN, which the resolver turns into SKIP.
        // Matching is exact and case-sensitive, so "Web" or " web" also becomes UNKNOWN.
        if (s == null) return UNKNOWN;
        switch (s) {
            case "summary":
                return SUMMARY;
            case "image":
                return IMAGE;
            case "web":
                return WEB;
            case "intent":
                return INTENT;
            case "native":
                return NATIVE;
            default:
                return UNKNOWN;
        }
    }
}
