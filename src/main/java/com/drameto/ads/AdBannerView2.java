/*
 * A banner container that shows either a Google Mobile Ads AdView for a fixed ad unit id or, when
 * an ad slot is set, a candidate list built by a background task and tried in order as AdViews or
 * WebView-rendered house ads. Loading runs loadAd, then startRequest, the background load,
 * onAdsLoaded and tryNextAd, and ends in either loadAdView or showHouseAd. Every path settles
 * through reportFill, handleRequestFailure or settleNothingAfterFallback. The counter requestId is
 * raised by each new request and by each invalidation, and callbacks compare their captured id
 * against it so late results are ignored. Hiding is tracked as a bitmask in hiddenFlags, and
 * windowVisible combined with that mask gives visibleToUser. visibleToUser in turn drives pausing,
 * the impression timer and the one-second refresh checks. Attaching binds lifecycle observers and
 * the window insets listener, and detaching unbinds them, invalidates the request and destroys the
 * ad.
 */
package com.drameto.ads;

import BriveVo.TaskDispatcher;
import androidx.core.view.ViewCompat;
import BriveVo.RenderState;
import BriveVo.StringUtils;
import BriveVo.AdRenderTask;
import BriveVo.ImpressionPrecondition;
import BriveVo.BannerRunnable;
import BriveVo.RowClickListener;
import BriveVo.BannerLifecycleObserver;
import BriveVo.BannerPaidListener;
import androidx.lifecycle.Lifecycle;
import BriveVo.AdResultTask;
import androidx.lifecycle.LifecycleOwner;
import BriveVo.BannerAdListener;
import BriveVo.VisibilityTimer;
import BriveVo.DispatchTask3;
import BriveVo.Refreshable;
import BriveVo.AdEventListener;
import BriveVo.PendingEventQueue;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import BriveVo.TaskDispatcher4;
import BriveVo.HandlerState;
import BriveVo.AdRequestInfo;
import BriveVo.AdSlotConfigs;
import BriveVo.SlotConfig;
import BriveVo.ConfigManager;
import BriveVo.AdDrawables;
import BriveVo.BackgroundTask3;
import BriveVo.AdsStrings;
import BriveVo.StyleableIds;
import BriveVo.AdRuntime;
import BriveVo.PurchaseLicense;
import BriveVo.LayoutFit;
import BriveVo.AppUtil;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 橫幅廣告 View：顯示 AdMob 橫幅或自家廣告，可用固定 adUnitId 或遠端設定的 adSlot。
 */
public abstract class AdBannerView2 extends FrameLayout {

    /** 預設高度 50dp. */
    public int getDefaultHeight() {
        // Converts 50dp to pixels and truncates the result, so density 2.0 gives 100 px and
        // density 1.5 gives 75 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
    }
    public void setAdSlot(String value) {
        // Treats null or whitespace-only input as no slot and trims everything else, so "  top "
        // becomes "top".
        String next = (value == null || value.trim().isEmpty()) ? null : value.trim();
        // Setting the same slot again returns here, so a running request is not restarted.
        if (Objects.equals(next, adSlot)) {
            return;
        }
        // The view counts as active when a slot request exists or an ad is loading. Only then is
        // the current ad torn down here and a new load started after the switch.
        boolean wasActive = currentRequest != null || loadingAd || adViewLoading;
        if (wasActive) {
            // If a request exists this abandons it; otherwise it destroys the ad views and
            // collapses.
            resetOrCollapse();
        }
        // Cleared even when the view was idle, so reportFill cannot attach later events to the old
        // slot's request.
        currentRequest = null;
        adSlot = next;
        if (adSlot != null && !isInEditMode()) {
            // Registers the slot with the content manifest, except in the layout editor.
            AdContentManifest.addUnit(adSlot);
        }

        // Visibility depends on whether adSlot is null, so it is recomputed after every change.
        updateLayoutVisibility();
        if (wasActive) {
            // An idle view does not start loading here; it waits for attach or a visibility
            // change.
            loadAd();
        }
    }

    public AdSize getBannerSize() {
        // Not final, so a subclass can return another AdSize, and createAdView applies it.
        return com.google.android.gms.ads.AdSize.BANNER;
    }
    public void setAdUnitId(String adUnitId) {
        // Compares the effective id before and after, so an override equal to the XML id does not
        // reload. A reload also requires loadingAd to be set.
        String oldEffective = getEffectiveAdUnitId();
        this.adUnitIdOverride = adUnitId;
        if (loadingAd && !Objects.equals(oldEffective, getEffectiveAdUnitId())) {
            loadAd();
        }
    }

    public String getAdSlot() {
        return adSlot;
    }

    /**
     * Views are added on attach and removed on detach. The weak keys let a collected view leave
     * the set without an explicit removal.
     */
    public static final Set<AdBannerView2> attachedViews =
            Collections.newSetFromMap(new WeakHashMap<>());

    public AdView adView;
    public String adUnitId;
    public String adUnitIdOverride;
    public boolean autoLoad = true;
    public boolean animateVisibility = true;
    public int adGravity = Gravity.CENTER;
    public int adMarginTop = 0;
    public int adMarginBottom = 0;
    public int adMarginLeft = 0;
    public int adMarginRight = 0;
    /**
     * Cleared by destroyAd, removeExistingAdView and the load failure path. Visibility and reload
     * decisions read it as "an ad is in progress".
     */
    public boolean loadingAd = false;
    /** adView 已建立並開始載入. */
    public boolean adViewLoading = false;
    /**
     * Reset on detach, so every attach that follows a detach is treated as a first attach.
     */
    public boolean attachedOnce = false;
    /** 隱藏 bitmask（hiddenFlags）. visibility 統一由 hiddenFlags != 0 ? GONE : VISIBLE 推算. */
    public int hiddenFlags = 0;
    /**
     * The flags are separate bits that combine by OR, so both set gives 4 | 16 = 20. Any nonzero
     * value keeps the view GONE.
     */
    private static final int HIDDEN_BY_ACTIVITY = 1 << 2;
    private static final int HIDDEN_BY_CONFIG = 1 << 4;

    /** Edit mode 預覽用的位置設定. */
    public int layoutGravity = Gravity.CENTER;
    public int layoutMarginTop = 0;
    public int layoutMarginBottom = 0;
    public int layoutMarginLeft = 0;
    public int layoutMarginRight = 0;

    public String adSlot;
    /**
     * One of "any", "portrait" or "landscape". It is used by fitsScreen only when the slot config
     * gives no orientation.
     */
    public String orientation = "any";
    /**
     * Fallback minimum height for fitsScreen when the slot config has none; the constructor keeps
     * it at zero or above.
     */
    public int minHeightDp = 0;

    /** 上次讀到的 canShowAds() 值. 用於偵測變化. */
    public boolean lastBlockedState;
    /** 本次請求的序號；過期的回呼以此比對後丟棄. */
    public int requestId;
    /** 本次是否已完成終局 (只一次). */
    public boolean requestCompleted;
    /** 候選廣告清單，依序嘗試. */
    public final ArrayList<AdCandidate> pendingAds = new ArrayList<>();
    /** 本次請求的版本號. */
    public Integer adVersion;
    /** 本次是否已上報終局填充事件. */
    public boolean settled;
    public boolean houseAdLoaded;
    /**
     * Set when an AdMob candidate has no unit id or throws. When the candidate list then runs out,
     * tryNextAd settles with "none" instead of calling handleRequestFailure.
     */
    public boolean noFillPending;
    /**
     * Reason passed to handleRequestFailure when the candidates run out; showHouseAd sets it to
     * "asset_failed".
     */
    public String assetFailReason;
    /**
     * Version reported for the shown AdMob ad. It is null for fallback loads, and
     * checkVisibilityLater reads it when the level is unknown.
     */
    public Integer pendingVersion;
    public AdUnitFile adFile;
    /** 顯示中的自家廣告. */
    public AdUnitFile.HouseAd houseAd;
    public boolean houseAdShowing;
    public TouchBlockerLayout houseAdView;
    public WebView houseWebView;
    public AdRequestInfo currentRequest;
    /**
     * Set when the window goes off screen. On the next visible transition it makes
     * onVisibilityChanged re-render the house ad with reload set.
     */
    public boolean resumePending;
    /**
     * Set when a slot load was blocked because the layout did not fit. onConfigurationChanged
     * calls loadAd once when it fits again.
     */
    public boolean retryAfterConfig;
    /**
     * -1 means no cached report id; loadAd resets it and onAdsLoaded overwrites it with any
     * non-negative id.
     */
    public int filledRequestId = -1;

    /**
     * While true, checkVisibilityLater returns before arming the tracker; a late impression call
     * clears it.
     */
    public boolean skipRender;
    public BannerRunnable timeoutTask;
    public final Refreshable visibilityTracker = new Refreshable();
    public boolean suppressImpression;
    public DispatchTask3 pendingRefresh;

    public final VisibilityTimer impressionTimer = new VisibilityTimer();
    public LifecycleOwner lifecycleOwner;

    /** Lifecycle 觀察者: 可見性變化時回呼. */
    public final BannerLifecycleObserver lifecycleCallback = new BannerLifecycleObserver(0, this);

    /**
     * Timeout and refresh runnables are posted here so that removeCallbacks can cancel them by
     * instance.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ═══════════════════════════════════════════════════════════════════
    // 建構
    // ═══════════════════════════════════════════════════════════════════

    public AdBannerView2(Context context, AttributeSet attrs) {
        // defStyleAttr is 0, so only the XML attributes and theme defaults apply.
        super(context, attrs, 0);

        // In the layout editor the view shows a placeholder and returns before any ad state or
        // manifest registration is set up.
        if (isInEditMode()) {
            // Read layout params for preview positioning
            if (attrs != null) {
                // Only the preview position attributes are read here, and the TypedArray is
                // recycled right after.
                TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.AdBannerView);
                layoutGravity = ta.getInt(StyleableIds.AdBannerView_adGravity, Gravity.CENTER);
                layoutMarginTop = ta.getDimensionPixelSize(StyleableIds.AdBannerView_adMarginTop, 0);
                layoutMarginBottom = ta.getDimensionPixelSize(StyleableIds.AdBannerView_adMarginBottom, 0);
                layoutMarginLeft = ta.getDimensionPixelSize(StyleableIds.AdBannerView_adMarginLeft, 0);
                layoutMarginRight = ta.getDimensionPixelSize(StyleableIds.AdBannerView_adMarginRight, 0);
                ta.recycle();
            }
            // Show a preview placeholder in Android Studio layout editor
            TextView placeholder = new TextView(context);
            placeholder.setText("Ad Banner 320×50");
            placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundResource(AdDrawables.ads_preview_border);

            // Apply size constraints
            int previewW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320,
                    context.getResources().getDisplayMetrics());
            int previewH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    context.getResources().getDisplayMetrics());
            // A fixed 320x50dp child; onLayout positions it with layoutGravity and the layout
            // margins.
            LayoutParams lp = new LayoutParams(previewW, previewH);
            addView(placeholder, lp);
            return;
        }

        Thread.currentThread().getName();

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.AdBannerView);
            // May be null when the attribute is absent; getEffectiveAdUnitId then falls back to
            // any override.
            adUnitId = ta.getString(StyleableIds.AdBannerView_adUnitId);
            autoLoad = ta.getBoolean(StyleableIds.AdBannerView_autoLoad, true);
            ta.getInt(StyleableIds.AdBannerView_testMode, 0); // read but unused

            animateVisibility = ta.getBoolean(StyleableIds.AdBannerView_animateVisibility, true);
            adGravity = ta.getInt(StyleableIds.AdBannerView_adGravity, Gravity.CENTER);
            adMarginTop = ta.getDimensionPixelSize(StyleableIds.AdBannerView_adMarginTop, 0);
            adMarginBottom = ta.getDimensionPixelSize(StyleableIds.AdBannerView_adMarginBottom, 0);
            adMarginLeft = ta.getDimensionPixelSize(StyleableIds.AdBannerView_adMarginLeft, 0);
            adMarginRight = ta.getDimensionPixelSize(StyleableIds.AdBannerView_adMarginRight, 0);

            // adSlot for remote configuration
            String slot = ta.getString(StyleableIds.AdBannerView_adSlot);
            // Uses the same normalization as setAdSlot, so a blank attribute means no slot.
            this.adSlot = (slot != null && !slot.trim().isEmpty()) ? slot.trim() : null;
            if (adSlot != null && !isInEditMode()) {
                AdContentManifest.addUnit(adSlot);
            }
            int orient = ta.getInt(StyleableIds.AdBannerView_adOrientation, 0);
            // Enum value 1 maps to "portrait" and 2 to "landscape". 0 and any other value map to
            // "any".
            this.orientation = orient == 1 ? "portrait" : orient == 2 ? "landscape" : "any";
            // Negative values are clamped, so -5 becomes 0.
            this.minHeightDp = Math.max(0, ta.getInt(StyleableIds.AdBannerView_adMinHeightDp, 0));

            ta.recycle();
        }
        // populate visibility immediately so it is correct before first measure
        updateLayoutVisibility();
    }

    /** Bridge to {@link #settleNothingAfterFallback(String)} for helper classes. */
    public static void settleAfterFallback(AdBannerView2 view, String reason) {
        view.settleNothingAfterFallback(reason);
    }

    /** Hides or reveals every banner in the activity's view tree. */
    public static void setHiddenByActivity(Activity activity, boolean hidden) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        try {
            // Walks from the decor view when the window exists and otherwise from the content
            // view. Every banner in the tree gets the activity flag.
            setHiddenByInTree(activity.getWindow() != null ? activity.getWindow().getDecorView()
                    : activity.findViewById(android.R.id.content), hidden);
        } catch (Exception | Error e) {
            AdRuntime.logAdError("setHiddenBy: 走訪畫面失敗", e);
        }
    }

    /** Bridge to {@link #setVisibilityWithAnimation(int)} for helper classes. */
    public static void applyVisibilityWithAnimation(AdBannerView2 view, int visibility) {
        view.setVisibilityWithAnimation(visibility);
    }

    public static void setHiddenByInTree(View view, boolean hidden) {
        // Recursion stops at a banner and does not descend into its children.
        if (view instanceof AdBannerView2) {
            ((AdBannerView2) view).updateHiddenFlag(HIDDEN_BY_ACTIVITY, hidden);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first walk over every child of each ViewGroup.
            for (int i = 0; i < group.getChildCount(); i++) {
                setHiddenByInTree(group.getChildAt(i), hidden);
            }
        }
    }

    /**
     * Sets or clears one bit and reacts only to the transitions between zero and nonzero. For
     * example, old=20 with bit 4 cleared gives 16: the value changed but is still nonzero, so
     * neither branch runs and the view stays hidden.
     */
    public final void updateHiddenFlag(int flag, boolean hide) {
        int old = hiddenFlags;
        hiddenFlags = hide ? old | flag : old & ~flag;
        if (hiddenFlags == old) {
            return;
        }
        // With every flag cleared, the view is shown only when an ad is loading and the banner is
        // allowed. Ads resume only while the window is visible.
        if (hiddenFlags == 0) {
            if ((loadingAd || adViewLoading) && isBannerAllowed()) {
                setVisibility(VISIBLE);
                if (windowVisible) {
                    resumeAds();
                }
            }
            onVisibilityChanged();
        } else if (old == 0) {
            // Cancels any fade and restores full alpha, then hides at once without animation so
            // the banner leaves immediately.
            animate().cancel();
            setAlpha(1f);
            setVisibility(GONE);
            pauseAds();
            onVisibilityChanged();
        }

    }

    /**
     * Returns true only when the banner is allowed and the user can see it. When it is not
     * allowed, the request is abandoned; when it is off screen, the timer is re-armed instead.
     */
    public final boolean refreshIfVisible() {
        if (!isBannerAllowed()) {
            abandonRequest();
            return false;
        }
        if (!visibleToUser) {
            // Off-screen: no swap — just arm the timer for the next tick.
            restartImpressionTimer(houseAd == null);
            return false;
        }
        return true;
    }

    /**
     * With any hidden flag set, this only pauses the ads and leaves visibility unchanged.
     */
    public final void refreshVisibility() {

        if (hiddenFlags != 0) {
            pauseAds();
            return;
        }
        if (AdRuntime.canShowAds()) {
            // When canShowAds() is true, the view is kept only for a house ad whose level is
            // allowed; otherwise it collapses.
            if (houseAd == null || !AdLevels.allowsLevel(AdLevels.levelOf(houseAd), true)) {
                collapse();
                return;
            }
        }
        setMinimumHeight(getDefaultHeight());
        setVisibilityWithAnimation(VISIBLE);
    }

    /**
     * The first attach without a lifecycle owner decides visibility and starts loading here; with
     * an owner, this branch is skipped.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            getVisibility();
            getMinimumHeight();
            Thread.currentThread().getName();
            // 首次 attach 且無 lifecycle owner 時，直接決定可見性與載入.
            if (!attachedOnce) {
                if (ViewTreeLifecycleOwner.get(this) == null) {
                    if (isBannerAllowed()) {
                        String adUnitId = getEffectiveAdUnitId();
                        if (adUnitId != null && !adUnitId.isEmpty()) {
                            setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                                    getResources().getDisplayMetrics()));

                            // Loads when nothing is loading or no AdView exists. Otherwise it only
                            // reveals the existing ad, and only if no hidden flag is set.
                            if (!loadingAd || adView == null) {
                                loadAd();
                            } else {
                                if (hiddenFlags == 0) {
                                    setVisibilityWithAnimation(VISIBLE);
                                }
                            }
                        } else {
                            // Without any ad unit id the view stays GONE at zero height.
                            setMinimumHeight(0);
                            setVisibility(GONE);
                        }
                    } else {
                        collapse();
                    }
                }
                attachedOnce = true;
            }

            // The listener is set before requestApplyInsets so that the requested dispatch reaches
            // it.
            TaskDispatcher insetsListener = new TaskDispatcher(1, this);
            ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener);
            requestApplyInsets();

            // Re-bind lifecycle observers.
            if (lifecycleOwner != null) {
                // Removes the observer from any previous owner and from the primary state before
                // adding it again, so a re-attach never registers it twice.
                lifecycleOwner.getLifecycle().removeObserver(lifecycleCallback);
                lifecycleOwner = null;
            }
            HandlerState.INSTANCE.primaryState.removeObserver(lifecycleCallback);

            // Initial state sync.
            lifecycleOwner = ViewTreeLifecycleOwner.get(this);
            // The initial state is synced directly rather than through onWindowStateChanged, so no
            // pause or resume call fires on attach.
            windowVisible = isOnScreen();
            visibleToUser = windowVisible && hiddenFlags == 0;

            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(lifecycleCallback);
            }
            HandlerState.INSTANCE.primaryState.addObserver(lifecycleCallback);

            attachedViews.add(this);
            AppUtil.startTimeTracking();
            if (autoLoad) {
                getEffectiveAdUnitId();
            }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        // Unbinds listeners and observers first. invalidateRequest then raises requestId so that
        // in-flight callbacks are dropped, and destroyAd releases the AdView and WebView.
        ViewCompat.setOnApplyWindowInsetsListener(this, null);
        attachedViews.remove(this);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleCallback);
            lifecycleOwner = null;
        }
        HandlerState.INSTANCE.primaryState.removeObserver(lifecycleCallback);
        invalidateRequest();
        destroyAd();
        attachedOnce = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only views without a lifecycle owner react to window visibility; with an owner, the
        // lifecycle observer drives these changes.
        if (lifecycleOwner == null && isAttachedToWindow() && !isInEditMode()) {
            onWindowStateChanged();
        }
    }

    public boolean windowVisible;
    public boolean visibleToUser;

    /**
     * Edge-triggered: nothing happens unless the on-screen result changed since the last call.
     */
    public final void onWindowStateChanged() {
        boolean visible = isOnScreen();
        if (visible == windowVisible) {
            return;
        }
        windowVisible = visible;
        if (!windowVisible) {
            pauseAds();
            // Marks that the view was paused, so the next visible transition can re-render the
            // house ad.
            resumePending = true;
        } else if (hiddenFlags == 0) {
            resumeAds();
        }
        onVisibilityChanged();
    }

    /**
     * Returns false when detached. The process-wide primary state check runs only after the owner
     * or window check has passed.
     */
    public final boolean isOnScreen() {
        // Visible only when the owner is RESUMED (or the window is visible) and the app is at least STARTED.
        boolean visible = true;
        if (isAttachedToWindow()) {
            if (lifecycleOwner != null) {
                visible = lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
            } else if (getWindowVisibility() != VISIBLE) {
                visible = false;
            }
            if (visible) {
                visible = HandlerState.INSTANCE.primaryState.getCurrentState()
                        .compareTo(Lifecycle.State.STARTED) >= 0;
            }
        } else {
            visible = false;
        }
        return visible;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only slot banners are re-checked on configuration changes.
        if (isInEditMode() || adSlot == null) {
            return;
        }
        boolean fits = fitsScreen(newConfig);
        boolean atMax = (hiddenFlags & HIDDEN_BY_CONFIG) != 0;
        // A change is needed only when fits equals atMax. Not fitting while unhidden sets the
        // flag, and fitting while hidden clears it. The other two combinations already match and
        // are left alone.
        if (fits == atMax) {
            if (!fits) {
                // no longer fits → hide
                updateHiddenFlag(HIDDEN_BY_CONFIG, true);
            } else {
                // fits again → show and retry a pending load
                updateHiddenFlag(HIDDEN_BY_CONFIG, false);
                // Retries only once, since the flag is cleared before loadAd runs.
                if (retryAfterConfig) {
                    retryAfterConfig = false;
                    loadAd();
                }
            }
        }
    }

    /**
     * 使用者可見狀態變化時處理：隱藏時暫停計時與排程，可見時依計時結果刷新或重新載入.
     */
    public final void onVisibilityChanged() {
        // Edge-triggered on visibleToUser, which is computed from windowVisible and the hidden
        // flags.
        boolean visible = windowVisible && hiddenFlags == 0;
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        long now = SystemClock.elapsedRealtime();
        if (!visible) {
            // The pause time is recorded only while the timer is armed and still running, shown by
            // pausedAt < 0, so repeated hides keep the first timestamp.
            if (impressionTimer.armed && impressionTimer.pausedAt < 0) {
                impressionTimer.pausedAt = now;
            }
            // Cancels the pending refresh and releases the tracker, so no refresh or impression
            // check fires while the banner is unseen.
            cancelRefresh();
            visibilityTracker.release();
            return;
        }

        // Just became visible
        boolean wasReset = resumePending;
        resumePending = false;
        // The switch uses the timer's result minus one, so 2 runs case 1, 3 runs case 2, and any
        // other value runs the default branch.
        switch (impressionTimer.onVisible(now) - 1) {
            case 1:
                if (!isBannerAllowed()) {
                    abandonRequest();
                    break;
                }
                // If canShowAds() changed since the last snapshot, handleConnectivity decides
                // first, and a false return stops this path.
                if (AdRuntime.canShowAds() != lastBlockedState) {
                    if (!handleConnectivity()) return;
                }
                // After a pause, a house ad that is still held is rendered again in reload mode,
                // which also rearms its own checks.
                if (wasReset && houseAd != null && houseAdView != null) {
                    showHouseAd(requestId, houseAd, true);
                    break;
                }
                // Arms an impression check for a house ad that is showing.
                if(houseAd != null || houseAdShowing){
                    checkVisibilityLater(false);
                }

                scheduleRefresh();
                break;
            case 2:
                loadAd();
                break;
            default:
                // Only fixed-unit banners that have loaded at least once check here for a change
                // in canShowAds().
                if (adSlot == null && loadRequested) {
                    if (AdRuntime.canShowAds() != lastBlockedState) {
                        if (!handleConnectivity()) return;
                    }
                }
                break;
        }
    }

    public boolean loadRequested;

    /**
     * Returns true only when a slot banner keeps its house ad. Every other path starts a reload or
     * collapse and returns false, so the caller stops.
     */
    public final boolean handleConnectivity(){
        boolean nowAllow = AdRuntime.canShowAds();
        if (adSlot == null) {
            // Without a slot, the new value is stored. True collapses the banner, because
            // isBannerAllowed rejects fixed units while canShowAds() is true; false reloads it.
            lastBlockedState = nowAllow;
            if (nowAllow) {
                resetOrCollapse();
            } else {
                loadAd();
            }
            return false;
        }else {
            if(nowAllow){
                if(houseAd != null){
                    if(hasFillableAd()){
                        // The house ad is still allowed, so it is kept and the snapshot is set to
                        // true to match the current value.
                        lastBlockedState = true;
                        return  true;
                    }
                }
            }
            // An ad that is no longer allowed is torn down before the reload.
            if (!hasFillableAd()) {
                invalidateRequest();
                removeExistingAdView();
                collapse();
            }
            loadAd();
            return false;
        }

    }


    /**
     * With a live slot request this abandons the request; otherwise it destroys the ads and clears
     * every child.
     */
    public final void resetOrCollapse() {
        if (currentRequest != null) {
            abandonRequest();
            return;
        }
        destroyAd();
        removeAllViews();
        collapse();
    }

    public final void settleNothingAfterFallback(String reason) {
        // The timeout is cancelled first so it cannot fire after settling. settled makes
        // handleRequestFailure ignore any later call for this request.
        cancelTimeout();
        settled = true;
        reportFill("none", null, null, reason);
        removeExistingAdView();
        collapse();
        resetImpressionTimer();
    }



    /**
     * Zero minimum height lets the view shrink fully once the fade sets it GONE.
     */
    public final void collapse() {
        setMinimumHeight(0);
        setVisibilityWithAnimation(GONE);
    }

    /** 依目前廣告檔的輪播秒數重設計時並排程. */
    public final void restartImpressionTimer(boolean acceptOnlyIfOnlineNow) {
        // The delay comes from the rotation seconds of the current ad file. It is measured against
        // elapsedRealtime, so wall-clock changes do not shift it.
        cancelRefresh();
        long delay = AdRotation.rotationMillis(AdRotation.getRotateSec(this.adFile), acceptOnlyIfOnlineNow);
        boolean online = visibleToUser;
        long now = SystemClock.elapsedRealtime();
        impressionTimer.schedule(delay, online, now);
        scheduleRefresh();
    }

    /** Clears the timer without a rotation delay. */
    public final void resetImpressionTimer() {
        // Re-schedules the timer with delay -1 and does not call scheduleRefresh.
        cancelRefresh();
        boolean online = visibleToUser;
        long now = SystemClock.elapsedRealtime();
        impressionTimer.schedule(-1L, online, now);
    }

    /**
     * Re-visibility settle: arm the impression check for the ad that is showing.
     */
    public final void checkVisibilityLater(boolean lateImpression) {
        AdRequestInfo request = currentRequest;
        // Without a current request nothing is armed.
        if (request == null) return;
        if (lateImpression) {
            skipRender = false;
            suppressImpression = false;
        }

        Refreshable tracker = visibilityTracker;
        // Releases any earlier check first, so only one impression check is pending.
        tracker.release();
        if (this.skipRender) {
            return;
        }

        if (visibleToUser) {
            AdUnitFile.HouseAd house = houseAd;
            // An AdView is showing without a house ad object. Its unit id and pendingVersion then
            // identify what is on screen.
            boolean unknownLevel = houseAdShowing && house == null;
            String showingUnitId = unknownLevel && adView != null ? adView.getAdUnitId() : null;
            // Otherwise adVersion is passed only while the request has not completed.
            Integer pending = unknownLevel ? pendingVersion : (requestCompleted ? null : adVersion);
            String level = house != null ? AdLevels.levelOf(house) : "ad";



            ImpressionPrecondition precondition =
                    new ImpressionPrecondition(this, level, house, request, pending, unknownLevel, showingUnitId);

            // No render callback is built when impressions are suppressed or when the request
            // holds neither a house ad nor an unknown-level AdView.
            AdRenderTask callback = !suppressImpression && (house != null || unknownLevel)
                    ? new AdRenderTask(this, level, request, house, showingUnitId, pending)
                    : null;

            tracker.release();
            tracker.view = this;
            tracker.loader = precondition;
            tracker.sheet = callback;
            // Resets the render state so that the check starts from "not ready, not rendered" with
            // no start time.
            RenderState state = (RenderState) tracker.context;
            state.sinceMs = -1L;
            state.ready = false;
            state.rendered = false;
            // The first check runs 200 ms later, on this view's message queue.
            postDelayed((TaskDispatcher4) tracker.listener, 200L);
        }
    }

    /** Whether the slot's configured size/orientation fits the given configuration. */
    public final boolean fitsScreen(Configuration configuration) {
        // Banners without a slot always fit.
        String slot = this.adSlot;
        if (slot == null) {
            return true;
        }
        try {
            SlotConfig slotConfig = AdSlotConfigs.getSlot(slot);
            String configured = slotConfig.orientation;
            // The slot config's orientation and minimum height override the XML values. For
            // example, a null config minimum with XML 60 checks fits(60, width, height, orient).
            String orient = configured == null ? orientation : configured;
            Integer minHeight = slotConfig.minHeightDp;
            return LayoutFit.fits(minHeight != null ? minHeight.intValue() : minHeightDp, configuration.screenWidthDp,
                    configuration.screenHeightDp, orient);
        } catch (Exception | Error e) {
            // Any failure counts as fitting, so a broken slot config does not hide the banner.
            AdRuntime.logAdError("fitsNow: 例外，當成可以出", e);
            return true;
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    // 顯示 / 自家廣告
    // ═══════════════════════════════════════════════════════════════════

    /** Schedules a refresh check in 1s while the impression timer is running. */
    public final void scheduleRefresh() {
        // Cancels first so at most one refresh is pending. A new one is posted only while the
        // timer is armed, has a non-negative delay and is not paused.
        cancelRefresh();
        VisibilityTimer timer = impressionTimer;
        boolean armed = timer.armed;
        boolean shouldSchedule = armed && timer.delayMillis >= 0L && armed && timer.pausedAt < 0L;
        if (shouldSchedule) {
            int myId = requestId;
            // The task carries the current requestId, so a refresh posted for an older request can
            // be matched against it when it runs.
            DispatchTask3 attempt = new DispatchTask3(this, myId, 0);
            pendingRefresh = attempt;
            mainHandler.postDelayed(attempt, 1_000L);
        }
    }

    public final void cancelRefresh() {
        if (pendingRefresh != null) {
            mainHandler.removeCallbacks(pendingRefresh);
            pendingRefresh = null;
        }
    }

    public final void pauseAds() {
        // The AdView and the WebView are paused in separate try blocks, so a failure in one does
        // not skip the other.
        if (adView != null) {
            try {
                adView.pause();
            } catch (Exception | Error e) {
                AdRuntime.logAdError("pause: Error pausing AdView", e);
            }
        }
        if (houseWebView != null) {
            try {
                houseWebView.onPause();
            } catch (Exception | Error e) {
                AdRuntime.logAdError("pause: 自家廣告 WebView 暫停失敗", e);
            }
        }
    }

    public final void resumeAds() {
        // Mirrors pauseAds: each resume is guarded on its own.
        if (adView != null) {
            try {
                adView.resume();
            } catch (Exception | Error e) {
                AdRuntime.logAdError("resume: Error resuming AdView", e);
            }
        }
        if (houseWebView != null) {
            try {
                houseWebView.onResume();
            } catch (Exception | Error e) {
                AdRuntime.logAdError("resume: 自家廣告 WebView 恢復失敗", e);
            }
        }
    }

    /** Hands the request's result to a background task for reporting. */
    public final void reportAdUnitResult(AdRequestInfo request, AdUnitFile file) {
        // The ad state is read on the calling thread before the background task runs. A null house
        // id marks the result as AdMob.
        AdUnitFile.HouseAd house = this.houseAd;
        String houseId = house != null ? house.id : null;
        String showingUnitId = houseAdShowing && adView != null ? adView.getAdUnitId() : null;
        boolean isAdMob = houseId == null;
        int id = requestId;
        AdUnitFile.Meta meta = file.meta;
        Integer version = meta != null ? meta.version : null;
        // The application context is passed, so the background task does not keep this view's
        // activity context.
        Context appContext = getContext().getApplicationContext();
        lastBlockedState = AdRuntime.canShowAds();
        AdRuntime.runInBackground(
                new AdResultTask(this, file, appContext, request, houseId, showingUnitId, id, isAdMob, version));
    }

    /**
     * Destroys the AdView, removes the house container, releases the WebView and clears both
     * loading flags.
     */
    public final void destroyAd() {
        if (adView != null) {
            try {
                adView.destroy();
                adView = null;
            } catch (Exception | Error e) {
                AdRuntime.logAdError("destroyAd: Error destroying AdView", e);
            }
        }
        if (houseAdView != null) {
            removeView(houseAdView);
        }
        releaseHouseAd();
        loadingAd = false;
        adViewLoading = false;
    }

    /** 移除並銷毀自家廣告的 WebView 與容器. */
    public final void releaseHouseAd() {
        // The field is cleared before teardown, so later calls see no WebView. The WebView is
        // detached from its parent and its loading stopped before destroy.
        WebView wv = houseWebView;
        houseWebView = null;
        if (wv != null) {
            try {
                ViewParent p = wv.getParent();
                if (p instanceof ViewGroup) {
                    ((ViewGroup) p).removeView(wv);
                }
                wv.stopLoading();
                wv.destroy();
            } catch (Exception | Error e) {
                AdRuntime.logAdError("橫幅拿掉自家廣告時 WebView 銷毀失敗", e);
            }
        }
        houseAdView = null;
        houseAd = null;
        houseAdShowing = false;
        // Releases the tracker, so a pending impression check does not run for the removed house
        // ad.
        visibilityTracker.release();
    }

    /** Renders a house ad in a WebView; on failure reloads or moves to the next candidate. */
    public final void showHouseAd(int id, AdUnitFile.HouseAd ad, boolean reload) {
        // Replaces whatever is showing with a fresh container. The container carries the ad
        // gravity, the margins and a click listener for this ad.
        String houseId = ad.id;
        try {
            removeExistingAdView();
            TouchBlockerLayout container = new TouchBlockerLayout(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.gravity = adGravity;
            lp.setMargins(adMarginLeft, adMarginTop, adMarginRight, adMarginBottom);
            container.setLayoutParams(lp);
            container.setOnClickListener(new RowClickListener(this, 0, ad));
            addView(container);
            houseAdView = container;
            // Marks an ad as loading, so hidden-flag changes and slot switches treat the view as
            // active.
            adViewLoading = true;
            WebView web = WebViews.createWebView(getContext());
            houseWebView = web;
            web.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The client receives the request id and the reload flag, so it can handle load
            // results for this request.
            HouseAdWebViewClient client = new HouseAdWebViewClient(this, container, id, reload, ad);
            web.setWebViewClient(client);
            container.addView(web);
            // The badge is added only for house ads whose level is "ad".
            if ("ad".equals(AdLevels.levelOf(ad))) {
                addHouseBadge(container, ad);
            }
            com.google.gson.Gson gson = AdRuntime.gson;
            // The creative's HTML is loaded as inline data with a fixed base URL, so relative
            // references inside it resolve against that base.
            web.loadDataWithBaseURL("https://ads.example/v1/", ad.creative.html, "text/html", "utf-8", null);
        } catch (Exception | Error e) {
            AdRuntime.logAdError("adSystem: 自家廣告例外", e);
            // A reload failure restarts the whole load. A first-time failure records
            // "asset_failed" and moves to the next candidate.
            if (reload) {
                loadAd();
            } else {
                assetFailReason = "asset_failed";
                tryNextAd(id);
            }
        }
    }

    /**
     * Calls for an older request or for a completed one are ignored.
     */
    public final void tryNextAd(int id) {
        if (id != requestId || requestCompleted) {
            return;
        }
        if (pendingAds.isEmpty()) {
            // When the list is exhausted after an AdMob no-fill, the request settles with "none".
            // Otherwise handleRequestFailure receives the asset reason or "no_fill".
            if (noFillPending) {
                cancelTimeout();
                settled = true;
                reportFill("none", null, adVersion, null);
                removeExistingAdView();
                collapse();
                resetImpressionTimer();
            } else {
                String reason = assetFailReason;
                handleRequestFailure(id, reason != null ? reason : "no_fill");
            }
            return;
        }
        // Candidates are taken from the front. For example, with [house A, AdMob X], A is shown
        // first; if A fails without reload, X's label is loaded as the unit id.
        AdCandidate candidate = pendingAds.remove(0);
        if (candidate.isAdMob()) {
            loadAdView(id, candidate.label, null);
        } else {
            showHouseAd(id, candidate.ad, false);
        }
    }

    /**
     * 上報 {@code fill} 事件填充.
     */
    public final void reportFill(String source, String sourceId,
                            Integer version, String fallback) {
        // Nothing is reported without a current request.
        if (currentRequest == null) {
            return;
        }
        String id = currentRequest.id;
        PendingEventQueue.addEvent(
                AdEvent.of("fill", id, System.currentTimeMillis())
                        .source(source, sourceId)
                        .version(version)
                        .fallback(fallback));
        // Rotation state is recorded only for direct fills, keyed by the house host or by the
        // "a:"-prefixed AdMob unit id; fallback fills skip it.
        if (fallback == null && "house".equals(source)) {
            RotateStore.setRotate(id, adFile, RotateStore.hostKey(sourceId));
        } else if (fallback == null && "admob".equals(source)) {
            RotateStore.setRotate(id, adFile, "a:" + sourceId);
        }
    }

    public final void onAdsLoaded(int id, Integer version, List<AdCandidate> ads, AdUnitFile file,
                             boolean excludeAdMob, int cachedReportId) {
        // Results from a stale or completed request are dropped.
        if (id != requestId || requestCompleted) {
            return;
        }
        this.adVersion = version;
        this.adFile = file;
        // Only a non-negative cached id replaces filledRequestId, so -1 keeps the reset value.
        if (cachedReportId >= 0) {
            this.filledRequestId = cachedReportId;
        }
        Objects.toString(ads);
        // An empty list goes straight to failure handling with "no_fill".
        if (ads.isEmpty()) {
            handleRequestFailure(id, "no_fill");
            return;
        }
        // Fast path: the top candidate is the ad already showing — keep it and settle.
        AdCandidate top = ads.get(0);
        // If the top AdMob candidate is the unit already showing in a visible banner, the request
        // settles without reloading it.
        if (excludeAdMob && top.isAdMob() && getVisibility() == VISIBLE && loadingAd) {
            boolean sameSource;
            if (top.isAdMob()) {
                sameSource = houseAdShowing && adView != null
                        && top.label != null && top.label.equals(adView.getAdUnitId());
            } else {
                sameSource = houseAd != null && top.ad != null
                        && houseAd.id.equals(top.ad.id) && houseAdView != null;
            }
            if (sameSource) {
                // Settles like a fill: it reports the showing unit, resumes it, arms a late
                // impression check and restarts rotation.
                cancelTimeout();
                settled = true;
                pendingVersion = version;
                reportFill("admob", adView.getAdUnitId(), version, null);
                resumeAds();
                checkVisibilityLater(true);
                restartImpressionTimer(true);
                return;
            }
        }
        // Otherwise the candidate list is replaced and tried from its first entry.
        pendingAds.clear();
        pendingAds.addAll(ads);
        tryNextAd(id);
    }

    /**
     * Raising requestId makes callbacks holding the old id fail their checks. Unlike startRequest,
     * it resets no per-request flags and posts no timeout.
     */
    public final void invalidateRequest() {
        requestId++;
        cancelTimeout();
        cancelRefresh();
        visibilityTracker.release();
        impressionTimer.reset();
        pendingAds.clear();
    }

    public final void onRequestNotShown(int id, Integer version) {
        if (id != requestId) {
            return;
        }
        settleNotShown(version);
    }

    /**
     * 未顯示而結束，並在版面重新符合時重試載入.
     */
    public final void onRequestNotShownRetry(int id, Integer version) {
        // Ignores calls for an older request.
        if (id != requestId) {
            return;
        }
        settleNotShown(version);
        // After settling, the retry flag and the config flag are set so that
        // onConfigurationChanged can reload once the layout fits.
        retryAfterConfig = true;
        updateHiddenFlag(HIDDEN_BY_CONFIG, true); // fitsScreen flip → reveal → loadAd retry
    }

    /**
     * Settles with "none", then clears the ad, collapses and stops the timer.
     */
    private void settleNotShown(Integer version) {
        cancelTimeout();
        settled = true;
        reportFill("none", null, version, null);
        removeExistingAdView();
        collapse();
        resetImpressionTimer();
    }

    /**
     * The badge shows the ad's label or the default string, with 4dp horizontal padding, 1dp
     * vertical padding and 2dp margins.
     */
    public final void addHouseBadge(TouchBlockerLayout wrapper, AdUnitFile.HouseAd ad) {
        android.widget.TextView badge = new android.widget.TextView(getContext());
        badge.setText(WebViews.labelOrDefault(ad,
                getContext().getString(AdsStrings.ads_house_badge)));
        badge.setTextColor(android.graphics.Color.WHITE);
        badge.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setBackgroundResource(AdDrawables.ads_house_badge_bg);
        int pad = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        int vPad = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        int margin = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        badge.setPadding(pad, vPad, pad, vPad);

        android.widget.FrameLayout.LayoutParams lp =
                new android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
        String corner = ad != null && ad.label != null ? ad.label.corner : null;
        // A null or unrecognized corner, such as "center", falls back to "top-right".
        if (!"top-left".equals(corner) && !"bottom-left".equals(corner)
                && !"bottom-right".equals(corner)) {
            corner = "top-right";
        }
        // START and END follow the layout direction, so the badge mirrors in right-to-left
        // layouts.
        lp.gravity = switch (corner) {
            case "top-left" -> android.view.Gravity.TOP | android.view.Gravity.START;
            case "bottom-left" -> android.view.Gravity.BOTTOM | android.view.Gravity.START;
            case "bottom-right" -> android.view.Gravity.BOTTOM | android.view.Gravity.END;
            default -> android.view.Gravity.TOP | android.view.Gravity.END;
        };
        lp.setMargins(margin, margin, margin, margin);
        badge.setLayoutParams(lp);
        wrapper.addView(badge);
    }

    // ═══════════════════════════════════════════════════════════════════
    // Visibility control
    // ═══════════════════════════════════════════════════════════════════

    /**
     * 依是否允許橫幅、版面是否符合與 slot 狀態，決定初始可見性與最小高度.
     */
    public final void updateLayoutVisibility() {
        // Visible only when the banner is allowed, the layout fits, and either there is no slot or
        // canShowAds() is false. A slot banner while canShowAds() is true stays GONE even if
        // allowed.
        boolean isVisible = isBannerAllowed() && fitsScreen(getResources().getConfiguration())
                && (adSlot == null || !AdRuntime.canShowAds());

        if (isVisible) {
            int preferred = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            // Reserves the 50dp default height so that onMeasure has room before an ad arrives.
            setMinimumHeight(preferred);
            setVisibility(View.VISIBLE);
            getVisibility();
            getMinimumHeight();
        } else {
            setMinimumHeight(0);
            setVisibility(View.GONE);
            getVisibility();
            getMinimumHeight();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout editor keeps normal measuring for the placeholder.
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = heightMeasureSpec;
        if (getVisibility() == VISIBLE) {
            // Use the exact height if given, otherwise the default height
            int measuredH;
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Uses the given height only when it is exact and positive, then adds the padding. For
            // example, wrap_content at density 2 with 4px padding on each side measures exactly
            // 100+8=108.
            if (heightMode == MeasureSpec.EXACTLY && measuredHeight > 0) {
                measuredH = measuredHeight;
            } else {
                measuredH = getDefaultHeight();
            }
            measuredH += getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.makeMeasureSpec(measuredH, MeasureSpec.EXACTLY);
        } else {
            // A view that is not VISIBLE is forced to zero height.
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    // ═══════════════════════════════════════════════════════════════════
    // UI / Layout
    // ═══════════════════════════════════════════════════════════════════

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Places the single preview child with layoutGravity and the margins. For example, width
        // 1080, no margins and a 640px child centered give a left edge of (1080-640)/2=220.
        if (isInEditMode() && getChildCount() > 0) {
            // Layout editor: position a single preview child based on our gravity/margins
            View child = getChildAt(0);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            int containerW = right - left - layoutMarginLeft - layoutMarginRight;
            int containerH = bottom - top - layoutMarginTop - layoutMarginBottom;

            int cl = layoutMarginLeft, ct = layoutMarginTop;
            int hg = layoutGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vg = layoutGravity & Gravity.VERTICAL_GRAVITY_MASK;

            if (hg == Gravity.CENTER_HORIZONTAL) cl += (containerW - childW) / 2;
            else if (hg == Gravity.RIGHT) cl += containerW - childW;

            if (vg == Gravity.CENTER_VERTICAL) ct += (containerH - childH) / 2;
            else if (vg == Gravity.BOTTOM) ct += containerH - childH;

            child.layout(cl, ct, cl + childW, ct + childH);
            return;
        }
        // Outside the editor, FrameLayout lays out the AdView or house container using their own
        // gravity.
        super.onLayout(changed, left, top, right, bottom);
    }

    public int getAdGravity() {
        return adGravity;
    }

    // ═══════════════════════════════════════════════════════════════════
    // 公開 API
    // ═══════════════════════════════════════════════════════════════════

    public void setAdGravity(int gravity) {
        // Changes the layout params only of the current AdView; views created later read adGravity
        // when they are built.
        this.adGravity = gravity;
        if (adView != null && adView.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) adView.getLayoutParams();
            lp.gravity = gravity;
            lp.setMargins(adMarginLeft, adMarginTop, adMarginRight, adMarginBottom);
            adView.setLayoutParams(lp);
        }
    }

    /**
     * Slot banners follow the app config's banner switch. No app delegate or a config error counts
     * as disallowed.
     */
    public final boolean isBannerAllowed() {
        if (adSlot != null) {
            getContext();
            PurchaseLicense delegate = AdRuntime.app;
            if (delegate != null) {
                try {
                    ConfigManager snapshot = ConfigManager.getInstance(delegate.context);
                    AppConfig.AdKind kind = AppConfig.AdKind.BANNER;
                    return snapshot.config.adEnabled(kind, null);
                } catch (Exception | Error e) {
                    AdRuntime.logAdError("slotBannerAllowed: App 出錯 ⇒ 當成關著", e);
                    return false;
                }
            }
            return false;
        }
        // Fixed-unit banners need the delegate's ad switch and also require canShowAds() to be
        // false.
        Context context = getContext();
        PurchaseLicense delegate = AdRuntime.app;
        boolean allowed;
        if (delegate != null) {
            try {
                allowed = delegate.isAdEnabled(context);
            } catch (Exception | Error e) {
                AdRuntime.logAdError("bannerAllowed: App 出錯 ⇒ 當成關著", e);
                allowed = false;
            }
        } else {
            allowed = false;
        }
        if (allowed) {
            return !AdRuntime.canShowAds();
        }
        return false;
    }

    public final void loadAd() {
        // Recording the request lets onVisibilityChanged's default branch re-check connectivity
        // later.
        loadRequested = true;
        if (this.adSlot == null) {
            this.lastBlockedState = AdRuntime.canShowAds();
        }
        if (!isBannerAllowed()) {
            // A disallowed banner abandons any live request, or otherwise just collapses.
            if (currentRequest != null) {
                abandonRequest();
            } else {
                collapse();
            }
            return;
        }
        if (this.adSlot != null) {
            Configuration newCfg = getResources().getConfiguration();
            // A slot that does not fit hides the view by config and waits for a configuration
            // change to retry.
            if (!fitsScreen(newCfg)) {
                retryAfterConfig = true;
                updateHiddenFlag(HIDDEN_BY_CONFIG, true);
                return;
            }
            retryAfterConfig = false;


            String slot1 = this.adSlot;
            // Each slot load gets fresh request info, clears the previous ad file and starts a new
            // numbered request with a timeout.
            this.currentRequest = new AdRequestInfo(slot1, getEffectiveAdUnitId());
            this.lastBlockedState = AdRuntime.canShowAds();
            this.adFile = null;
            filledRequestId = -1;
            long timeoutMs = AdRuntime.getAdSystemTimeoutMs();
            int rid = startRequest(currentRequest, timeoutMs);
            long loadStart = SystemClock.elapsedRealtime();
            Context appContext = getContext().getApplicationContext();
            int unitCount = AdContentManifest.getUnitCount(slot1);
            AdLoadCallback2 callback =
                    new AdLoadCallback2(this, currentRequest, rid, appContext, unitCount, loadStart, timeoutMs);
            // The background task gets one extra second beyond the request timeout. For example,
            // 5000 ms gives 6000 ms.
            AdRuntime.runInBackground(new BackgroundTask3(callback, slot1, timeoutMs + 1000, 0));
            return;
        }
        String adUnitId = getEffectiveAdUnitId();
        // A fixed-unit banner without an id does nothing.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }

        // Replaces any existing ad with a new AdView whose events go to a BannerAdListener.
        try {
            removeExistingAdView();
            adView = createAdView(adUnitId);
            adViewLoading = true;
            adView.setAdListener(new BannerAdListener(this));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception | Error e) {
            // A failed setup clears the loading flags and hides the banner.
            AdRuntime.logAdError("loadAd: Error loading ad", e);
            loadingAd = false;
            adViewLoading = false;
            setVisibilityWithAnimation(GONE);
        }
    }

    public String getEffectiveAdUnitId() {
        // Priority: 1. adUnitId set via setAdUnitId()
        //           2. adUnitId from XML
        //           3. null (no ad)
        if (adUnitIdOverride != null && !adUnitIdOverride.isEmpty()) {
            return adUnitIdOverride;
        }
        if (adUnitId != null && !adUnitId.isEmpty()) {
            return adUnitId;
        }
        return null;
    }

    /**
     * 目前顯示中的廣告在現行 canShowAds() 下是否仍可保留.
     */
    public final boolean hasFillableAd() {
        // A house ad is fillable when its level is allowed under the current canShowAds() value.
        if (houseAd != null) {
            String level = AdLevels.levelOf(houseAd);
            return AdLevels.allowsLevel(level, AdRuntime.canShowAds());
        }
        // Nothing showing counts as fillable. An AdView that is showing is fillable only while
        // canShowAds() is false.
        if (!houseAdShowing && adView == null) return true;
        return !AdRuntime.canShowAds();
    }

    /**
     * 開始新一次請求並重設相關狀態，回傳本次請求序號.
     */
    public final int startRequest(AdRequestInfo request, long timeoutMs) {
        // Every new request raises requestId and clears per-request state. For example, 7 becomes
        // 8, and callbacks created with 7 no longer match.
        this.requestId++;
        cancelTimeout();
        cancelRefresh();
        visibilityTracker.release();
        impressionTimer.reset();
        pendingAds.clear();
        adVersion = null;
        settled = false;
        requestCompleted = false;
        noFillPending = false;
        assetFailReason = null;
        houseAdLoaded = false;
        long now = System.currentTimeMillis();
        // A "request" event is queued with the request id before the timeout is posted.
        PendingEventQueue.addEvent(AdEvent.of("request", request.id, now));
        // The timeout carries the new id and is posted after timeoutMs; cancelTimeout removes it
        // by instance.
        this.timeoutTask = new BannerRunnable(this, requestId, timeoutMs);
        mainHandler.postDelayed(timeoutTask, timeoutMs);
        return requestId;
    }

    public final void cancelTimeout() {
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    // House Ad rendering
    // ═══════════════════════════════════════════════════════════════════

    /**
     * 候選用盡時：若仍允許廣告則以 AdMob 作備援，否則以無填充結束.
     */
    public final void handleRequestFailure(int id, String reason) {
        // Acts at most once per request. Stale ids, completed or settled requests, and a missing
        // request are ignored.
        if (id != requestId || requestCompleted || settled || currentRequest == null) {
            return;
        }
        // Marking the request completed makes tryNextAd and onAdsLoaded ignore any later calls for
        // it.
        requestCompleted = true;
        pendingAds.clear();
        String stayLivePkgId = currentRequest.adUnitId != null ? currentRequest.adUnitId : "";
        boolean b = isBannerAllowed() && !AdRuntime.canShowAds();
        // The fallback to the request's own AdMob unit is used only when the banner is allowed and
        // canShowAds() is false. A missing unit id becomes "", which loadAdView settles with the
        // given reason.
        AdCandidate normal = (b) ? new AdCandidate(null, stayLivePkgId) : null;

        if (normal == null) {
            settleNothingAfterFallback(reason);
        } else {
            loadAdView(id, normal.label, reason);
        }
    }

    /**
     * The new AdView is added as a child at once, with full width, wrap-content height, the ad
     * gravity and the margins.
     */
    public final AdView createAdView(String adUnitId) {
        AdView view = new AdView(getContext());
        view.setAdUnitId(adUnitId);
        view.setAdSize(getBannerSize());

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = adGravity;
        lp.setMargins(adMarginLeft, adMarginTop, adMarginRight, adMarginBottom);
        view.setLayoutParams(lp);

        addView(view);
        return view;
    }

    /**
     * Invalidates the request, removes the ad, collapses and stops the timer, in that order.
     */
    public final void abandonRequest() {
        invalidateRequest();
        removeExistingAdView();
        collapse();
        resetImpressionTimer();
    }

    public final void loadAdView(int expectedRequestId, String adUnitId, String fallbackReason) {
        // An empty unit id settles the request when it is a fallback. Otherwise it is treated as a
        // no-fill and the next candidate is tried.
        if (adUnitId == null || adUnitId.isEmpty()) {
            if (fallbackReason != null) {
                settleNothingAfterFallback(fallbackReason);
            } else {
                noFillPending = true;
                tryNextAd(expectedRequestId);
            }
            return;
        }

        try {
            removeExistingAdView();
            AdView view = createAdView(adUnitId);
            adView = view;
            adViewLoading = true;
            // Fallback loads report no version.
            pendingVersion = (fallbackReason != null) ? null : adVersion;

            view.setOnPaidEventListener(new BannerPaidListener(this, view, adUnitId));

            // The listener captures the request id and the fallback reason, so the load result can
            // be matched to this request.
            adView.setAdListener(new AdEventListener(this, view, adUnitId, expectedRequestId, fallbackReason));

            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception | Error e) {
            AdRuntime.logAdError("adSystem: AdMob 例外", e);
            // A failed setup counts as a no-fill and moves on to the next candidate.
            adViewLoading = false;
            noFillPending = true;
            tryNextAd(expectedRequestId);
        }
    }

    /**
     * Destroys the AdView, releases the house ad and removes every child. The loading flags are
     * cleared even if a step throws.
     */
    public final void removeExistingAdView() {
        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            releaseHouseAd();
            removeAllViews();
        } catch (Exception | Error e) {
            AdRuntime.logAdError("removeExistingAdView: Error removing AdView", e);
        }
        loadingAd = false;
        adViewLoading = false;
    }

    private void setVisibilityWithAnimation(int newVisibility) {
        getVisibility();
        Thread.currentThread().getName();
        int oldVisibility = getVisibility();
        // Does nothing when the visibility is already the target.
        if (oldVisibility == newVisibility) {
            return;
        }

        // Fading in sets alpha to 0 and makes the view VISIBLE before animating to 1 over 300 ms.
        if (animateVisibility && newVisibility == VISIBLE) {
            // Fade in
            setAlpha(0f);
            setVisibility(newVisibility);
            animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start();
        } else if (animateVisibility && newVisibility == GONE) {
            // Fade out then hide
            animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction(() -> setVisibility(newVisibility))
                    .start();
        } else {
            // Without animation the visibility changes immediately.
            setVisibility(newVisibility);
        }
        getVisibility();
    }
}
