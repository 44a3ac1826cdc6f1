/*
 * WebViewClient bound to one AdRewardedCardView that ignores callbacks from any WebView other than
 * the card's current one. Detaching clears the card's web state and hides the card, and a finished
 * page marks the card ready and pushes state. Link handling turns the watch link into a shop
 * notification plus a rewarded ad attempt, opens http(s) links externally, and hands other
 * non-knyad links to the system. Every main-frame navigation is consumed, so the card's WebView
 * never loads it itself.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.drameto.ads.AdRewardedCardView;
import com.drameto.ads.AdUnitParser;
import com.drameto.ads.CreativeUtils;
import com.drameto.ads.RewardedAdController;

import java.util.Locale;

/** 看廣告卡片的 WebViewClient：只處理卡片目前這個 WebView 的事件。 */
public final class RewardedCardWebViewClient extends CardWebViewClientBase {

    public final AdRewardedCardView card;

    public RewardedCardWebViewClient(AdRewardedCardView card) {
        super("看廣告卡片");
        this.card = card;
    }

    @Override
    public final void onWebViewDetached(WebView wv) {
        // The identity check stops a late detach of a replaced WebView from wiping state that
        // belongs to the newer one.
        if (wv != card.webView) return;
        AdRewardedCardView c = card;
        c.webView = null;
        c.lastHtml = null;
        c.pageReady = false;
        // 把舊的 WebView 容器從卡片移除
        LinearLayout orphan = c.webContainer;
        c.webContainer = null;
        if (orphan != null) c.removeView(orphan);
        AdRewardedCardView.hide(c);
    }

    @Override
    public final void onPageFinished(WebView wv, String url) {
        if (wv != card.webView) return; // 不是目前的 WebView 就不處理
        card.pageReady = true;
        card.pushState();
    }

    /**
     * knyad://rewarded/watch 連結會通知商城並嘗試播放獎勵廣告；
     * 其餘非 knyad: 的連結，http(s) 外開，其他交給系統處理。
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest request) {
        AdRewardedCardView c = card;
        // Subframe loads proceed normally, while main-frame navigations without a user gesture are
        // blocked outright.
        if (!request.isForMainFrame()) return false;
        if (!request.hasGesture()) return true;

        String url = request.getUrl() == null ? null : request.getUrl().toString();
        boolean isWatchUrl = false;
        if (url != null) {
            // 去掉查詢字串、錨點與結尾斜線後再比對
            String normalized = url.trim().toLowerCase(Locale.ROOT);
            int end = normalized.length();
            char[] stops = {'?', '#'};
            for (int i = 0; i < 2; i++) {
                int idx = normalized.indexOf(stops[i]);
                if (idx >= 0 && idx < end) {
                    end = idx;
                }
            }
            String path = normalized.substring(0, end);
            isWatchUrl = "knyad://rewarded/watch".equals(
                    path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
        }

        if (isWatchUrl) {
            // Without a unit id the watch link is consumed with no effect. The shop is notified
            // before any ad plays, whatever the outcome. A listener that is not a
            // ShopRewardListener fails the cast and is logged like any other error.
            if (c.unitId != null) {
                CacheFailedCallback l = c.listener;
                if (l != null) {
                    try {
                        ((ShopRewardListener) l).notifyReward();
                    } catch (Exception | Error e) {
                        AdRuntime.logAdError(
                                "看廣告卡片通知商城時出錯（略過）", e); // 通知失敗不影響後續流程
                    }
                }
                RewardedAdController ctrl =
                        RewardedAdController.getInstance(c.unitId);
                EewCountdownState st = ctrl.getStatus();
                // Cooldown ordinal 0 means play now, and 1 leaves the card untouched. Any other
                // value calls init when not in cooldown and then refreshes the card.
                int act = StringUtils.ordinal(
                        CreativeUtils.getCooldownState(st, System.currentTimeMillis()));
                if (act == 0) { // 可以播放廣告
                    Activity act2 = null;
                    Context ctx = c.getContext();
                    // Walks the ContextWrapper chain to find the hosting Activity, because the
                    // card's context may be a wrapper. If none is found, the link is still
                    // consumed.
                    while (ctx instanceof ContextWrapper) {
                        if (ctx instanceof Activity) {
                            act2 = (Activity) ctx;
                            break;
                        }
                        ctx = ((ContextWrapper) ctx).getBaseContext();
                    }
                    if (act2 == null) return true; // 找不到宿主 Activity
                    long now = RewardStore.getAdFreeUntil();
                    // The ad-free end time is read before showing and passed to the callback. If
                    // show returns false, pushState refreshes the card.
                    if (!ctrl.show(act2, new AdResponseToRewardCallbackAdapter(now, c))) {
                        c.pushState();
                    }
                    return true;
                }
                if (act != 1) {
                    if (!st.isCooldown) {
                        ctrl.init(c.getContext());
                    }
                    c.pushState();
                }
            }
            return true;
        }

        // knyad: links other than the watch link fall through here and are consumed without any
        // action.
        if (url != null && !url.trim().toLowerCase(Locale.ROOT).startsWith("knyad:")) {
            if (AdUnitParser.isHttpUrl(url)) {
                // 網頁連結固定走外開。
                com.google.gson.JsonObject lob = new com.google.gson.JsonObject();
                lob.addProperty("kind", "web");
                lob.addProperty("url", url);
                lob.addProperty("open", "auto");
                AdRuntime.openAdMenuAction(c.getContext(), lob, null);
                return true;
            }
            // 非 knyad/非 http(s) 的連結交給系統處理。
            AdRuntime.routeWebLink(c.getContext(), request);
        }
        return true;
    }
}
