/*
 * Shows a house ad full screen, using a WebView held in an AdViewHolder that arrives through the
 * static pendingTokens map under the token in the launch intent. onCreate claims the holder and
 * moves its WebView into a new layout with an optional badge, a delayed close button and, for
 * choice creatives, a hint bubble. onPause and onResume mute or pause the page and clear or
 * restart the main-thread handler's timers, and the first resume records a level-cap hit and a
 * render event. close logs one close event with the time on screen, and onDestroy releases the
 * WebView and points the holder's context back at the application.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import BriveVo.AdDrawables;
import BriveVo.AdsStrings;
import BriveVo.BlockingWebViewClient;
import BriveVo.DispatchCallback;
import android.window.OnBackInvokedDispatcher;
import BriveVo.FullPageActionRunnable;
import BriveVo.FullPageClickListener;
import BriveVo.FullPageWebViewClient;
import BriveVo.MessageFormatter;
import BriveVo.PendingEventQueue;
import BriveVo.RewardStore;
import BriveVo.TouchBlockingLayout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;

public class FullPageActivity extends Activity {
    /**
     * Maps tokens to AdViewHolder. Every access here is synchronized on the map itself, and
     * onCreate removes the entry, so a token can start at most one screen.
     */
    public static final HashMap pendingTokens = new HashMap();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdViewHolder pendingAd;
    public boolean closing;
    public TextView hintView;
    public TextView closeCountdown;
    public long hintUntil; // currentTimeMillis；>0 時顯示等待倒數
    public long hintHideAt; // 設定為 >0 則在該時間點後自動清除
    public long closeEnableAt; // elapsedRealtime 倒數結束時間
    public boolean showThanks;
    public boolean resumed;
    public boolean retryScheduled;
    // render/close 事件狀態
    public long shownAt = -1; // elapsedRealtime；-1 = 尚未開始算
    public boolean pageLoaded; // 頁面已載入完成（FullPageWebViewClient2.onPageFinished）
    public boolean closeLogged;

    /**
     * A single shared instance, so removeCallbacks(ticker) cancels any pending hint timer before a
     * new one is posted; each post of it here comes after such a removal.
     */
    public final FullPageActionRunnable ticker = new FullPageActionRunnable(this, 0);
    public TextView closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = getIntent() != null ? getIntent().getStringExtra("kny_ads_fullpage_token") : null;
        AdViewHolder holder = null;
        HashMap map = pendingTokens;
        // Because the entry is removed under the lock, a second launch with the same token, or an
        // unknown token, finds null and the screen finishes at once.
        synchronized (map) {
            if (token != null) holder = (AdViewHolder) map.remove(token);
        }
        if (holder == null) {
            pendingAd = null;
            finish();
        } else {
            pendingAd = holder;
            // The holder's context wrapper points at this activity while it is shown; onDestroy
            // points it back at the application context.
            pendingAd.contextWrapper.setBaseContext(this);

            FrameLayout root = new FrameLayout(this);
            root.setFitsSystemWindows(true);
            root.setBackgroundColor(Color.WHITE);

            FrameLayout webContainer = null;
            // URL and choice creatives get a focusable, long-clickable WebView in a plain frame,
            // with client variant 0 or 1. Any other creative sits in a touch-blocking layout whose
            // click listener takes the taps.
            if (CreativeUtils2.isUrl(pendingAd.houseAd.creative)) {
                webContainer = new FrameLayout(this);
                pendingAd.webView.setFocusable(true);
                pendingAd.webView.setFocusableInTouchMode(true);
                pendingAd.webView.setLongClickable(true);
                pendingAd.webView.setWebViewClient(new FullPageWebViewClient(this, 0));
            } else if (CreativeUtils.isChoiceCreative(pendingAd.houseAd.creative)) {
                webContainer = new FrameLayout(this);
                pendingAd.webView.setFocusable(true);
                pendingAd.webView.setFocusableInTouchMode(true);
                pendingAd.webView.setLongClickable(true);
                pendingAd.webView.setWebViewClient(new FullPageWebViewClient(this, 1));
            } else {
                TouchBlockingLayout tbl = new TouchBlockingLayout(this);
                pendingAd.webView.setWebViewClient(new BlockingWebViewClient(this));
                webContainer = tbl;
                tbl.setOnClickListener(new FullPageClickListener(this, 0));
            }

            // A view can have only one parent, and addView would throw if the WebView were still
            // attached to its earlier one.
            ViewParent parent = pendingAd.webView.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(pendingAd.webView);
            webContainer.addView(pendingAd.webView, new FrameLayout.LayoutParams(-1, -1));
            root.addView(webContainer, new FrameLayout.LayoutParams(-1, -1));

            // The badge is added only for level "ad", using labelOrDefault with the default badge
            // string.
            if ("ad".equals(AdLevels.levelOf(pendingAd.houseAd))) {
                String badge = WebViews.labelOrDefault(pendingAd.houseAd, getString(AdsStrings.ads_house_badge));
                TextView label = new TextView(this);
                label.setText(badge);
                label.setTextColor(Color.WHITE);
                label.setTextSize(2, 11.0f);
                label.setBackgroundResource(AdDrawables.ads_house_badge_bg);
                int pad = this.dp(5.0f);
                int pad2 = this.dp(1.0f);
                label.setPadding(pad, pad2, pad, pad2);
                root.addView(label, this.buttonParams(8388659));
            }

            long closeDelay = 0;
            AdUnitFile.HouseAd ad = pendingAd.houseAd;
            Integer delay = ad != null ? ad.closeDelaySec : null;
            // The close delay is clamped to 0..15 seconds. Null or negative gives 0, so the button
            // shows at once; 20 gives 15, so closeEnableAt becomes now plus 15000 ms.
            if (delay != null && delay >= 0) {
                closeDelay = Math.min((long) delay.intValue(), 15);
            }
            closeEnableAt = SystemClock.elapsedRealtime() + (closeDelay * 1000);
            closeButton = makeButton("✕");
            closeButton.setContentDescription(getString(AdsStrings.ads_fullpage_close));
            closeButton.setOnClickListener(new FullPageClickListener(this, 1));
            // The countdown and the ✕ share one corner, and updateCloseCountdown keeps only one of
            // them visible.
            closeCountdown = makeButton("");
            root.addView(closeCountdown, this.buttonParams(8388661));
            root.addView(closeButton, this.buttonParams(8388661));

            if (CreativeUtils.isChoiceCreative(pendingAd.houseAd.creative)) {
                TextView hint = new TextView(this);
                hint.setTextColor(Color.WHITE);
                hint.setTextSize(2, 16.0f);
                hint.setGravity(17);
                hint.setPadding(this.dp(16.0f), this.dp(10.0f), this.dp(16.0f), this.dp(10.0f));
                GradientDrawable bgDrawable = new GradientDrawable();
                bgDrawable.setCornerRadius(this.dp(20.0f));
                bgDrawable.setColor(-872415232);
                hint.setBackground(bgDrawable);
                hint.setVisibility(8);
                hintView = hint;
                FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(-2, -2, 81);
                hintParams.setMargins(this.dp(24.0f), this.dp(24.0f), this.dp(24.0f), this.dp(32.0f));
                root.addView(hint, hintParams);
            }
            setContentView(root);
            // Runs once before the first frame so the right one of the two is showing, and queues
            // its recheck while time remains.
            updateCloseCountdown();
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33 and above, back is also routed through the dispatcher callback.
                getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new DispatchCallback(2, this));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        // Clearing every queued callback stops the countdown, hint and retry timers while the
        // screen is hidden; onResume posts them again.
        handler.removeCallbacksAndMessages(null);
        if (pendingAd != null && !closing) {
            WebViews.setMuted(pendingAd.webView, true);
            pendingAd.webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        if (pendingAd != null && !closing) {
            WebViews.setMuted(pendingAd.webView, false);
            pendingAd.webView.onResume();
            // shownAt is below zero only until the first resume, so the cap hit and the render
            // event are recorded once per screen however often it pauses.
            if (shownAt < 0) {
                shownAt = SystemClock.elapsedRealtime();
                LevelCapStore.recordHit(pendingAd.format, AdLevels.levelOf(pendingAd.houseAd), pendingAd.levelCaps, System.currentTimeMillis());
                PendingEventQueue.addEvent(buildEvent("render", pendingAd));
            }
            if (!retryScheduled) {
                FullPageActionRunnable pageRunnable = new FullPageActionRunnable(this, 1);
                handler.postDelayed(pageRunnable, 1000);
            }
            updateCloseCountdown();
            if (showThanks) {
                showThanks();
            } else {
                updateWaitHint();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does nothing until the close delay ends, matching the hidden close button.
        if (SystemClock.elapsedRealtime() >= closeEnableAt) close();
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        AdViewHolder holder = pendingAd;
        pendingAd = null;
        if (holder != null) {
            WebView wv = holder.webView;
            // When closing is false, the WebView is detached, stopped and destroyed here.
            // Exceptions and Errors are logged, not rethrown, so the context is still rebound and
            // super.onDestroy still runs.
            if (!closing) {
                try {
                    ViewParent parent = wv.getParent();
                    if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(wv);
                    wv.stopLoading();
                    wv.destroy();
                } catch (Exception | Error e) {
                    AdRuntime.logAdError("全頁畫面關掉時 WebView 銷毀失敗", e);
                }
            }
            holder.contextWrapper.setBaseContext(getApplicationContext());
        }
        super.onDestroy();
    }

    // ---- 介面建構 ----

    public final TextView makeButton(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(2, 16.0f);
        tv.setGravity(17);
        tv.setMinWidth(this.dp(36.0f));
        tv.setMinHeight(this.dp(36.0f));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(1);
        drawable.setColor(-1728053248);
        tv.setBackground(drawable);
        return tv;
    }

    /**
     * Returns wrap-content params at the given gravity with a 12 dp margin on every side.
     */
    public final FrameLayout.LayoutParams buttonParams(int gravity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, gravity);
        int margin = this.dp(12.0f);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    public final int dp(float value) {
        return Math.round(TypedValue.applyDimension(1, value, getResources().getDisplayMetrics()));
    }

    // ---- 互動 ----

    public final void showHint(String text, long autoHideMs) {
        // Works only when hintView exists (choice creatives). An explicit hint replaces any wait
        // countdown. autoHideMs of 0 keeps it up until cleared; otherwise hintHideAt is set and
        // the ticker fires at that moment.
        TextView tv = hintView;
        if (tv != null) {
            hintUntil = 0;
            tv.setText(text);
            tv.setVisibility(0);
            hintHideAt = autoHideMs > 0 ? SystemClock.elapsedRealtime() + autoHideMs : 0;
            handler.removeCallbacks(ticker);
            if (autoHideMs > 0) handler.postDelayed(ticker, autoHideMs);
        }
    }

    /**
     * The wait countdown uses the wall clock (hintUntil against currentTimeMillis), while
     * auto-hide uses elapsedRealtime; the two are checked in that order.
     */
    public final void updateWaitHint() {
        TextView tv = hintView;
        if (tv != null) {
            handler.removeCallbacks(ticker);
            long diff;
            if (hintUntil > 0) {
                diff = hintUntil - System.currentTimeMillis();
                if (diff <= 0) {
                    hintUntil = 0;
                    tv.setVisibility(8);
                } else {
                    // 剩餘時間以 時:分:秒 顯示
                    long seconds = (Math.max(0L, diff) + 999L) / 1000L;
                    // For example, a diff of 3725400 ms rounds up to 3726 s, shown as 1:02:06. The
                    // ticker then returns in min(diff, 1001 - 400) = 601 ms, just past the next
                    // second boundary.
                    String remaining = String.format(Locale.ROOT, "%d:%02d:%02d",
                            seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
                    tv.setText(getString(AdsStrings.ads_choice_wait, remaining));
                    tv.setVisibility(0);
                    handler.postDelayed(ticker, Math.min(diff, 1001L - (diff % 1000)));
                }
            } else if (hintHideAt > 0 && SystemClock.elapsedRealtime() >= hintHideAt) {
                // The auto-hide moment has passed, so it is cleared and the hint hidden. Before
                // that moment, the branch below reschedules the ticker for the time left.
                hintHideAt = 0;
                tv.setVisibility(8);
            } else {
                if (hintHideAt > 0) handler.postDelayed(ticker, hintHideAt - SystemClock.elapsedRealtime());
            }
        }
    }

    public final void showThanks() {
        showThanks = false;
        hintUntil = 0;
        // The remaining ad-free time chooses the message. For example, 5400000 ms is 1.5 h and
        // rounds to "2 小時"; 90001 ms rounds up to 2 minutes; anything under a minute still shows
        // 1. Zero or less uses the plain thanks string.
        long adFreeUntil = RewardStore.getAdFreeUntil() - System.currentTimeMillis();
        String minutes;
        if (adFreeUntil > 0) {
            long remaining = Math.max(0L, adFreeUntil);
            String duration;
            if (remaining >= 3600000L) {
                duration = Math.round(remaining / 3.6E06) + " 小時";
            } else {
                duration = MessageFormatter.appendWithSuffix(Math.max(1L, (remaining + 59999L) / 60000L), " 分鐘", new StringBuilder());
            }
            minutes = getString(AdsStrings.ads_choice_thanks, duration);
        } else {
            minutes = getString(AdsStrings.ads_choice_thanks_plain);
        }
        // The thanks message stays up with no auto-hide, and another step is posted 2 seconds
        // later.
        showHint(minutes, 0);
        handler.postDelayed(new FullPageActionRunnable(this, 2), 2000);
    }

    /**
     * The ad's page finished loading in this screen. A new page starts with its own sound state,
     * so it gets the screen's: muted while the screen is paused, audible while it is shown.
     */
    public final void onPageLoaded() {
        if (pendingAd != null && !closing) {
            WebViews.setMuted(pendingAd.webView, !resumed);
        }
    }

    public final void updateCloseCountdown() {
        View closeBtn = closeButton;
        TextView countdown = closeCountdown;
        if (closeBtn != null && countdown != null) {
            // For example, 2300 ms left shows "3" (rounded up) and rechecks in 250 ms. Under 250
            // ms, the recheck lands exactly at the end, so the button appears on time.
            long left = closeEnableAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                countdown.setVisibility(8);
                closeBtn.setVisibility(0);
            } else {
                closeBtn.setVisibility(8);
                countdown.setVisibility(0);
                countdown.setText(String.valueOf((999 + left) / 1000));
                handler.postDelayed(new FullPageActionRunnable(this, 3), Math.min(left, 250));
            }
        }
    }

    public final void close() {
        AdViewHolder holder = pendingAd;
        // closeLogged lets repeated close calls log only one event. The time on screen is 0 if the
        // screen never resumed, because shownAt is still -1.
        if (holder != null && !closeLogged) {
            closeLogged = true;
            long dwell = shownAt > 0 ? SystemClock.elapsedRealtime() - shownAt : 0L;
            PendingEventQueue.addEvent(buildEvent("close", holder).shownMs(dwell));
        }
        finish();
        // Passing 0 for both animations turns off the exit transition.
        overridePendingTransition(0, 0);
    }

    public static AdEvent buildEvent(String name, AdViewHolder holder) {
        // Needs a non-null houseAd; rotateIndex is logged as the event version.
        return AdEvent.of(name, holder.unitId, System.currentTimeMillis())
                .source("house", holder.houseAd.id)
                .version(holder.rotateIndex)
                .level(AdLevels.levelOf(holder.houseAd));
    }
}
