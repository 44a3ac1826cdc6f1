/*
 * Shows a rewarded-ad card as an HTML template in a WebView and keeps it in step with the
 * RewardedAdController for unitId. loadCard builds the WebView once, registers this view with the
 * controller, starts or stops loading according to controller status, and posts refreshTask on the
 * main handler; stopLoading removes that registration and cancels pending tasks. pushState reads
 * the controller status, hides the card when the status is final, swaps templates when the license
 * changes, and once pageReady is true writes the state into the page as JSON. setUnitId must come
 * before loadCard, since both methods return early without a unit id.
 */
package com.drameto.ads;

import BriveVo.StoreRewardedCard;
import BriveVo.TaskDispatcher;
import BriveVo.TimeFormatter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import BriveVo.PendingEventQueue;
import BriveVo.AdSession2;
import BriveVo.RewardConfig;
import BriveVo.EewCountdownState;
import BriveVo.RewardedCardHeightCallback;
import BriveVo.ListSorter;
import BriveVo.RewardedCardWebViewClient;
import BriveVo.RawResources;
import BriveVo.AdRuntime;
import BriveVo.AdSignal;
import BriveVo.CacheFailedCallback;
import BriveVo.DispatchRunnable4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 看廣告（獎勵）卡片：以 WebView 顯示 HTML 模板，定時把狀態寫進頁面。
 */
public class AdRewardedCardView extends FrameLayout {
    public static final String TAG = "AdRewardedCardView";
    public WebView webView;
    public AdSignal rewardState;
    public String unitId;

    public CacheFailedCallback listener;
    public Boolean shown;  // null = 尚未通知

    /**
     * Static, so each bundled template is read from raw resources at most once and shared by every
     * card.
     */
    public static String cardHtml;
    public static String cardHtmlLicensed;
    public LinearLayout webContainer;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final DispatchRunnable4 refreshTask = new DispatchRunnable4(1, this);

    public String lastHtml;    // 目前載入的模板（授權不同時換模板）
    public boolean pageReady;  // 頁面載入完成後才寫入狀態
    public boolean loading;
    public boolean disabled;

    public AdRewardedCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 隱藏這張卡片
     */
    public static void hide(AdRewardedCardView self) { self.setShown(false); }

    private void setShown(boolean visible) {
        // Visibility is applied on every call, but the listener hears only about changes; the
        // first call always notifies because shown starts as null.
        setVisibility(visible ? View.VISIBLE : View.GONE);
        Boolean previous = shown;
        if (previous == null || previous.booleanValue() != visible) {
            shown = visible;
            CacheFailedCallback listener = this.listener;
            if (listener != null) {
                // The host is cast to StoreRewardedCard; a failed cast or any other error is
                // logged and skipped, and this view keeps the visibility already set.
                try {
                    ((StoreRewardedCard) listener.host).rewardedCardView.setVisibility(visible ? View.VISIBLE : View.GONE);
                } catch (Exception | Error e) {
                    AdRuntime.logAdError("看廣告卡片通知商城時出錯（略過）", e);
                }
            }
        }
    }

    public final void stopLoading() {
        loading = false;
        handler.removeCallbacks(refreshTask);
        // Turns off auto-loading, drops this card as the controller's holder and cancels the
        // controller's pending retry.
        if (unitId != null) {
            RewardedAdController controller = RewardedAdController.getInstance(unitId);
            controller.autoLoad = false;
            controller.cardHolder = null;
            AdSession2.mainHandler.removeCallbacks(controller.retryTask);
        }
    }

 

    public final String readRawHtml(int rid) {
        try (InputStream in = getResources().openRawResource(rid)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) buf.write(chunk, 0, n);
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);

        } catch (Exception e) {
            AdRuntime.logAdError("看廣告卡片內建的 HTML 讀不到", e);
            // An empty page keeps the WebView loadable when the resource can't be read.
            return "<html><body></body></html>";
        }
    }

    /**
     * 把卡片狀態（狀態、文字、心形）寫進頁面；模板換了就先重新載入。
     */
    public final void pushState() {
        if (disabled || unitId == null) return;
        // With no WebView (creation failed in loadCard), nothing can be drawn, so the card is
        // hidden.
        if (webView == null) {
            setShown(false);
            return;
        }

        final RewardedAdController controller = RewardedAdController.getInstance(unitId);

            EewCountdownState state = controller.getStatus();
            final long startTime = state.startTime;

            boolean isFinal = state.isFinal;
            setShown(!isFinal);

        if (isFinal) {
            return;
        }
        final long now = System.currentTimeMillis();
        final boolean license = AdRuntime.isAdRemovalAuthorized();
        final RewardConfig config = controller.getConfig();

        // The controller's config can supply its own template; otherwise the bundled one that
        // matches the license is used.
        String html = license ? config.licensedCardHtml : config.cardHtml;
        if (html == null) {
            html = license
                ? cardHtmlLicensed != null ? cardHtmlLicensed : (cardHtmlLicensed = readRawHtml(RawResources.knyads_rewarded_card_licensed))
                : cardHtml != null ? cardHtml : (cardHtml = readRawHtml(RawResources.knyads_rewarded_card));
        }
        // A different template reloads the page and marks it not ready, and no state is written
        // until pageReady is true again.
        if (!html.equals(lastHtml)) {
            lastHtml = html;
            pageReady = false;
            webView.loadDataWithBaseURL("https://ads.example/v1/", html, "text/html", "utf-8", null);
            return;
        }
        if (!pageReady) return;

        AdSignal appSignal = rewardState;
        // Signal expiry is measured on elapsedRealtime, while the state's start and end times are
        // compared with wall-clock now.
        final long ss = SystemClock.elapsedRealtime();
        JsonObject data = new JsonObject();
        // 訊號未過期時沿用訊號的狀態；licensedThanks 只在已授權時沿用
        final String stateKey = (appSignal == null || (appSignal.expiresAt != 0L && ss >= appSignal.expiresAt) || ("licensedThanks".equals(appSignal.state) && !license))
            ? switch (state.resolveState(now, license) - 1) {
                // resolveState values 1 to 4 map to cooldown, licensed, full and counting; for
                // example, 3 gives index 2, which is "full". Any other value gives "expired" if a
                // start time was set, else "idle". A signal with an expiresAt of 0 never expires.
                case 0 -> "cooldown";
                case 1 -> "licensed";
                case 2 -> "full";
                case 3 -> "counting";
                default -> startTime > 0 ? "expired" : "idle";
            }
            : appSignal.state;

        data.addProperty("state", stateKey);
        data.addProperty("ad", ListSorter.dialogStateOf(state, now));
        // adfree is "1" while now is before startTime; for example, a startTime 60000 ms ahead
        // gives "1", and "left" is TimeFormatter's text for 60000 ms.
        data.addProperty("adfree", now < startTime ? "1" : "0");
        data.addProperty("licensed", license ? "1" : "0");

        data.addProperty("hearts", state.startOpacity);
        JsonObject text = new JsonObject();
        text.addProperty("grant", state.formatRemaining());
        text.addProperty("left", TimeFormatter.formatDurationMillis(startTime - now));
        text.addProperty("wait", TimeFormatter.formatDurationMillis(state.endTime - now));
        data.add("text", text);
        JsonArray fills = new JsonArray();
        // One fill per heart; the page adds or removes heart spans until their count matches.
        for (double fill : state.buildFadeSteps()) fills.add(fill);
        data.add("fills", fills);

        // The JSON of data is spliced in as a JavaScript object literal. The script sets root
        // attributes, rewrites text and heart fills only where they differ, and returns [body
        // height with margins, window width], or [0,0] without a body, to
        // RewardedCardHeightCallback.
        try {
            // 回傳頁面實際高度與寬度給 callback
            webView.evaluateJavascript(
                "(function(d){"
                    + "var r=document.documentElement;"
                    + "r.setAttribute('data-knyad-state',d.state);"
                    + "r.setAttribute('data-knyad-ad',d.ad);"
                    + "r.setAttribute('data-knyad-adfree',d.adfree);"
                    + "r.setAttribute('data-knyad-licensed',d.licensed);"
                    + "r.style.setProperty('--knyad-hearts',String(d.hearts));"
                    + "var els=document.querySelectorAll('[data-knyad]');"
                    + "for(var i=0;i<els.length;i++){var el=els[i],k=el.getAttribute('data-knyad');"
                    + "if(k==='hearts'){"
                    + "while(el.children.length>d.fills.length)el.removeChild(el.lastElementChild);"
                    + "while(el.children.length<d.fills.length){var s=document.createElement('span');s.className='knyad-heart';el.appendChild(s);}"
                    + "for(var j=0;j<d.fills.length;j++){var h=el.children[j],f=String(d.fills[j]);"
                    + "if(h.getAttribute('data-fill')!==f){h.setAttribute('data-fill',f);h.style.setProperty('--knyad-fill',f);}}"
                    + "}else if(Object.prototype.hasOwnProperty.call(d.text,k)){if(el.textContent!==d.text[k])el.textContent=d.text[k];}}"
                    + "var b=document.body;if(!b)return [0,0];var cs=getComputedStyle(b);"
                    + "return [Math.ceil(b.getBoundingClientRect().height+(parseFloat(cs.marginTop)||0)+(parseFloat(cs.marginBottom)||0)),window.innerWidth||0];"
                    + "})(" + data + ")",
                new RewardedCardHeightCallback(this));
        } catch (Exception | Error e) {
            AdRuntime.logAdError("看廣告卡片寫進頁面出錯（這一秒略過）", e);
        }
    }

    /**
     * 建立 WebView（第一次時）並開始載入與定時刷新。
     */
    public final void loadCard() {
        if (disabled || unitId == null) return;
        loading = true;
 
        // The labeled block lets a failed WebView creation skip the layout setup while the
        // controller wiring and the refresh still run.
        setup:
        if (webView == null) {
            try {
                webView = WebViews.createWebView(getContext());
            } catch (Exception | Error e) {
                // 建不起 WebView → 不顯示、不中斷
                AdRuntime.logAdError("看廣告卡片的 WebView 建不起來 ⇒ 這張卡不顯示", e);
                setShown(false);
                break setup;
            }
            LinearLayout webContainer = new LinearLayout(getContext());
            webContainer.setOrientation(LinearLayout.VERTICAL);
            webView.setWebViewClient(new RewardedCardWebViewClient(this));
            webContainer.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            com.google.gson.Gson gson = AdRuntime.gson;
            this.webContainer = webContainer;
            addView(webContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        RewardedAdController controller = RewardedAdController.getInstance(unitId);
            // The application context outlives this view, so the controller does not hold on to
            // the activity.
            controller.appContext = getContext().getApplicationContext();
            controller.cardHolder = new TaskDispatcher(2, this);
            controller.autoLoad = true;
            // Before AdRuntime is initialized, only the card view is refreshed and no load is
            // started.
            if (!AdRuntime.isInitialized()) {
                controller.updateCardView();
            } else {
                // With a final status, the cached ad and pending id are dropped, a running load is
                // marked stopped, and a request and a "stopped" no-fill are recorded with the same
                // timestamp.
                if (controller.getStatus().isFinal) {
                    controller.rewardedAd = null;
                    controller.pendingId = null;
                    if (controller.loading) {
                        controller.loading = false;
                        controller.loadSeq++;
                    }
                    long now = System.currentTimeMillis();
                    PendingEventQueue.addEvent(AdEvent.of("request", controller.unitId, now));
                    controller.reportNoFill("stopped", now);
                } else {
                    controller.expireAd();
                    controller.loadIfNeeded();
                }
                controller.scheduleReload();
                controller.updateCardView();
            }

        // Removing first leaves a single pending refreshTask even when loadCard is called again.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    public void setListener(CacheFailedCallback listener) { this.listener = listener; }

    public void setUnitId(String unitId) { this.unitId = unitId; }
}
