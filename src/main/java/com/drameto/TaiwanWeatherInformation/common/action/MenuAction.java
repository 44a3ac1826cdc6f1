package com.drameto.TaiwanWeatherInformation.common.action;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * 遠端選單設定裡的單一 action。JSON 欄位(camelCase key)以 {@link JsonKey} 對應 Java 欄位。
 * <p>
 * 必填欄位用哪個看 kind:
 * <ul>
 *   <li>SUMMARY → source</li>
 *   <li>IMAGE   → source(圖片識別,取最後一段路徑)</li>
 *   <li>WEB     → url</li>
 *   <li>INTENT  → intent(一個 Map,須含 action)</li>
 * </ul>
 * 其他欄位(showAd、adSlot、params、route)各 kind 通用。
 */
public class MenuAction implements Serializable {

    /** action 種類字串:summary / image / web / intent / native。 */
    @SerializedName("kind")
    public String kind;

    /** SUMMARY / IMAGE 用:內容或圖片資源識別。 */
    @SerializedName("source")
    public String source;

    /** WEB 用:要開的網址。會過網域白名單。 */
    @SerializedName("url")
    public String url;

    /** WEB 用:"browser" 強制外部 / "auto" 依白名單自動 / "webview" 內建 WebView(白名單外改走外部瀏覽器)。 */
    @SerializedName("open")
    public String open;

    /** INTENT 用:Android Intent 的規格(action / data / package / class / extra)。 */
    @SerializedName("intent")
    public Map<String, Object> intent;

    /** 附加參數。 */
    @SerializedName("params")
    public Map<String, String> params;

    /** 廣告旗標;false 代表此則強制不出廣告。 */
    @SerializedName("showAd")
    public Boolean showAd;

    /** 伺服器端決定的廣告位置 id。 */
    @SerializedName("adSlot")
    public String adSlot;

    /** 保留欄位:App 內路由。 */
    @SerializedName("route")
    public String route;

    /** kind 字串轉成 enum。 */
    public ActionKind kindOrUnknown() {
        // This reads kind on every call, so later writes to the public field are picked up.
        // Matching is case-sensitive, so kind must be lowercase in the JSON. Null or an unlisted
        // string yields UNKNOWN, which resolves to SKIP.
        return ActionKind.fromString(kind);
    }
}
