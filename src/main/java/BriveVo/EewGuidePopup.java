/*
 * Builds and runs a bottom-sheet help popup that stacks a close bar, a WebView and an ad slot,
 * sized by computeHeight from an anchor view. showPopup assembles everything and either loads a
 * URL guarded by a timeout posted to a main-looper handler, or renders fallback HTML directly;
 * showFallback later swaps in the fallback and cancels that timeout. The dialog, webView,
 * timeoutTask and adView fields are shared between showing and teardown: dismissPopup releases all
 * of them and can run repeatedly, while closePopup runs at most once per instance and also clears
 * the owner's dialogHolder and logs the close.
 */
package BriveVo;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.drameto.ads.AdBannerView2;

/**
 * 地震報告的操作說明彈出視窗。
 *
 * 行為：
 * - 頂部：內嵌 H5 說明網頁（WebView）
 * - 底部：廣告
 * - 半彈出式：高度為錨點 View 下方的可視空間（若對不到或不足 40% 則用 60%）
 *
 * 網址無法使用時改顯示備援字串。
 *
 * 所有對 Activity/Window/View/WebView 的操作都包在 try/catch 內，不傳播例外、不影響警報。
 */
public final class EewGuidePopup {

    public final Activity activity;
    public final EewGuide callback;
    /**
     * Bound to the main looper, so the load timeout always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** 底部廣告容器 */
    public FrameLayout adContainer;

    /** 底部廣告 */
    public AdBannerView2 adView;

    /** 是否已開始載入廣告 */
    public boolean adLoaded;
    public BottomSheetDialog dialog;
    public WebView webView;
    /**
     * Pending timeout posted by loadWebPage; removed whenever the fallback is shown or the popup
     * is torn down.
     */
    public NewsResolveTask timeoutTask;
    /**
     * Latches on the first closePopup, so repeated back presses or clicks log a single close
     * event.
     */
    public boolean closed;

    public EewGuidePopup(Activity activity, EewGuide callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 顯示彈出視窗。
     * @param onlineUrl      有值時 WebView 載入此網址；null 則直接顯示備援字串
     * @param fallbackHtml   備援內容
     * @param loadTimeoutMs  網頁逾時毫秒數
     * @param anchorView     用來對齊高度的 View（null 表示對不到，用 60% 高度）
     * @return true 表示真的有彈出；false 表示沒彈（不影響警報）
     */
    public final boolean showPopup(String onlineUrl,
                      String fallbackHtml,
                      long loadTimeoutMs,
                      View anchorView) {
        try {
            // Returns before creating any view, so nothing needs tearing down on this path.
            if (activity.isFinishing()) return false;
            // 沒網址也沒備援字串 → 沒東西可顯示 → 直接略過（不彈出）
            if (onlineUrl == null && fallbackHtml == null) return false;

            // 建立 WebView
            EEWGuideWebClient client = new EEWGuideWebClient(new TaskDispatcher(21, this));
            client.onLoadCallback = new TaskRunner(27, this);
            WebView wv = GuideWebView.create(activity, client);
            this.webView = wv;
            // The field is assigned before the null check, so a failed WebView creation returns
            // false with nothing else built.
            if (wv == null) return false;

            // === 建構彈出內容 ===
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);

            // 頂部工具列（X 關閉）
            FrameLayout topBar = new FrameLayout(activity);
            ImageButton close = new ImageButton(activity);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setColorFilter(0xFF424242);
            close.setBackground(null);
            close.setContentDescription("關閉");
            close.setOnClickListener(new DismissClickListener(this, 0));
            FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(dpToPx(48), dpToPx(48), Gravity.END);
            topBar.addView(close, closeLp);
            root.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48)));

            // H5 網頁
            LinearLayout.LayoutParams webLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
            // Zero height with weight 1 lets the WebView take whatever the sheet height leaves
            // after the 48dp bar and the wrap-content ad slot.
            root.addView(webView, webLp);

            // 底部廣告區
            adContainer = new FrameLayout(activity);
            LinearLayout.LayoutParams adLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            root.addView(adContainer, adLp);

            int height = computeHeight(anchorView);

            try {
                AdBannerView2 ad;
                // Inflated with attachToRoot false and added explicitly; if the inflated root is
                // not an AdBannerView2 the cast fails and the catch below leaves the popup without
                // an ad.
                ad = (AdBannerView2) LayoutInflater.from(activity).inflate(LayoutIds2.layout_eew_guide_popup_ad, adContainer, false);
                adContainer.addView(ad);
                adView = ad;

            } catch (Exception | Error eAd) {
                AppUtil.reportSafely("EEWGuidePopup：廣告框建不起來 ⇒ 沒有廣告，說明照常", eAd);
                adView = null;
            }

            // A no-op when adView is null, so an ad failure above does not stop the popup.
            loadAd();

            // === 內容載入 ===
            if (onlineUrl != null) {
                loadWebPage(client, onlineUrl, fallbackHtml, loadTimeoutMs);
            } else {
                // fallbackHtml is non-null here, because the early return rejects the case where
                // both inputs are null.
                GuideWebView.loadHtml(wv, fallbackHtml);
            }

            // === 用 BottomSheetDialog 呈現 ===
            BottomSheetDialog sheet = new BottomSheetDialog(activity);
            // The content gets the fixed pixel height from computeHeight rather than wrapping its
            // children.
            sheet.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // Outside taps do not cancel; the touch_outside view gets its own DismissClickListener
            // below instead.
            sheet.setCanceledOnTouchOutside(false);
            // A back press cancels the sheet, which routes to closePopup with reason "back".
            sheet.setOnCancelListener(d -> closePopup("back"));
            BottomSheetBehavior behavior = sheet.getBehavior();
            behavior.setDraggable(false);
            behavior.setSkipCollapsed(true);
            // Peek height equals the full height and collapsing is skipped, so with state 3
            // (STATE_EXPANDED) the sheet opens fully and, not being draggable, stays at that
            // height.
            behavior.setPeekHeight(height, false);
            behavior.setState(3);
            if (sheet.getWindow() != null) {
                sheet.getWindow().setDimAmount(0.25f);
                sheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            sheet.show();

            // Registered after show so the dialog window and its decor view exist.
            registerKeyboardListener(sheet, root, height);
            // 點背景遮罩的處理
            View touchOutside = sheet.findViewById(ViewIds.touch_outside);
            if (touchOutside != null) {
                touchOutside.setOnClickListener(new DismissClickListener(this, 1));
            }
            // Stored only after show succeeds; an exception earlier leaves dialog null when the
            // catch calls dismissPopup.
            dialog = sheet;

            // Passes true to AdBannerView2.setHiddenByActivity for this activity while the popup
            // is up; dismissPopup passes false again.
            setBottomAdVisible(true);
            return true;

        } catch (Exception | Error ex) {
            // 任何例外都不影響警報
            AppUtil.reportSafely("EEWGuidePopup：彈窗跳不出來（不影響警報）", ex);
            // Releases the WebView and resets ad state; closed stays false, so a later closePopup
            // still runs in full.
            dismissPopup();
            return false;
        }
    }

    /**
     * 收起彈窗並記錄關閉方式（只做一次）。
     * @param reason 關閉方式
     */
    public final void closePopup(String reason) {
        if (closed) return;
        closed = true;
        dismissPopup();

        try {
            EewGuide eewGuide = callback;
            // If clearing the owner's dialogHolder throws, the close event is not logged, but the
            // popup is already dismissed.
            eewGuide.dialogHolder = null;
            // 紀錄關操作
            Analytics.logEvent("eew_guide_close", Analytics.bundleOf("method", reason));
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("EEWGuidePopup：關彈窗紀錄出錯", ex);
        }
    }

    // === 內部實作 ===

    public final void dismissPopup() {
        // 1. 收彈窗視窗
        try {
            // Each step has its own guard, so a failing dismiss still lets the timer, ad state and
            // WebView be released.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception | Error ex) { AppUtil.reportSafely("EEWGuidePopup：收彈窗出錯", ex); }
        dialog = null;

        // Removing the timer here stops a pending timeout from running against the WebView
        // destroyed below.
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
        // 2. 廣告 view
        adView = null;
        // Reset so a later showPopup on this instance can load an ad again.
        adLoaded = false;
        setBottomAdVisible(false);
        // 3. WebView
        try {
            if (webView != null) {
                // The field is cleared after destroy, so repeated dismissPopup calls skip it.
                webView.destroy();
                webView = null;
            }
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("EEWGuidePopup：收 WebView 出錯", ex);
        }
    }

    /**
     * 算彈窗高度：可視區底端到錨點下緣的距離；對不到或太矮就用 60% 可視高度。
     */
    public final int computeHeight(View anchor) {
        Rect work = new Rect();
        // The visible display frame excludes system bars and a shown keyboard; if it reports zero
        // height the full display height is used instead.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(work);
        int screenH = work.height();
        if (screenH <= 0) screenH = activity.getResources().getDisplayMetrics().heightPixels;

        int height = 0;
        if (anchor != null && anchor.getHeight() > 0) {
            int[] loc = new int[2];
            anchor.getLocationInWindow(loc);
            int anchorTop = loc[1];
            int bottom = work.bottom;
            // Distance from the anchor's bottom edge to the bottom of the visible frame. Example:
            // frame bottom 2000 and screenH 2000, anchor top 600 and height 200 give 1200, which
            // is kept because it is at least 800 (40%).
            height = bottom - (anchorTop + anchor.getHeight());
        }
        // 太矮（找不到錨點 or 錨點在底部）→ 60% 高
        if (height < screenH * 0.4f) {
            // Example: an anchor ending at 1500 gives 500, below 800, so the height becomes 1200
            // (60% of 2000); a null or unmeasured anchor leaves 0 and takes the same branch.
            height = Math.round(screenH * 0.6f);
        }
        return height;
    }

    public final void loadAd() {
        try {
            AdBannerView2 ad = adView;
            if (ad != null && !adLoaded) {
                // Set before the load call, so an exception from setAdUnitId or loadAd is not
                // retried on a later call.
                adLoaded = true;
                ad.setAdUnitId(AdUnitIds.EEW_GUIDE_POPUP);
                adView.loadAd();
            }
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("EEWGuidePopup：載廣告出錯", ex);
        }
    }

    public final int dpToPx(int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
        return Math.round(px);
    }

    // 上次設定給底部廣告列的狀態
    public boolean bottomAdVisible;

    public final void setBottomAdVisible(boolean visible) {
        try {
            // Skips redundant calls; bottomAdVisible starts false, so passing false before any
            // true does nothing.
            if (visible == bottomAdVisible) return;
            AdBannerView2.setHiddenByActivity(activity, visible);
            // Recorded only after the call succeeds, so a failed call is attempted again next
            // time.
            bottomAdVisible = visible;
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("EEWGuidePopup：收／放底部廣告出錯", ex);
        }
    }

    /**
     * 載入網址，並排定逾時計時器。
     */
    public final void loadWebPage(EEWGuideWebClient client, String onlineUrl, String fallbackHtml, long loadTimeoutMs) {
        WebView wv = webView;
        if (wv == null) return;

        // The same GuideState instance goes to both the pending navigation and the timeout task,
        // so the two share it.
        GuideState interpolator = new GuideState(1);
        // Re-enabled here because showFallback turns it off when swapping in the fallback.
        client.allowHttpNavigation = true;

        GuideNavigation pendingNav = new GuideNavigation();
        pendingNav.state = interpolator;
        pendingNav.client = client;
        pendingNav.fallbackHtml = fallbackHtml;
        pendingNav.popup = this;
        client.pendingNavigation = pendingNav;

        this.timeoutTask = new NewsResolveTask(this, interpolator, client, fallbackHtml, loadTimeoutMs);
        // Posted before loadUrl, so the timeout counts from the start of the request.
        handler.postDelayed(timeoutTask, loadTimeoutMs);
        wv.loadUrl(onlineUrl);
    }

    /**
     * 改顯示備援字串：取消逾時計時器、停止目前載入。
     */
    public final void showFallback(EEWGuideWebClient client, String fallbackHtml) {
        try {
            // Cancelling first keeps the timeout from running after the fallback is already shown.
            if (timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
            client.pendingNavigation = null;
            WebView wv = webView;
            // With no fallback text the page keeps loading; only the timer and the pending
            // navigation are dropped.
            if (wv != null && fallbackHtml != null) {
                client.allowHttpNavigation = false;
                wv.stopLoading();
                GuideWebView.loadHtml(webView, fallbackHtml);
            }
        } catch (Exception | Error ex) {
            AppUtil.reportSafely("EEWGuidePopup：改顯示備援出錯", ex);
        }
    }

    /**
     * 監看視窗版面變化（鍵盤開關），交給 KeyboardLayoutListener 調整內容。
     */
    public final void registerKeyboardListener(BottomSheetDialog sheet, LinearLayout root, int sheetHeight) {
        try {
            if (sheet.getWindow() == null) return;
            final android.view.View decor = sheet.getWindow().getDecorView();
            if (decor == null) return;

            final Rect visible = new Rect();
            // 160dp converted to pixels and passed to the listener as its keyboard threshold.
            final int kbRatioThreshold = dpToPx(160);
            // A one-element array so the listener can keep the last sheet top between layout
            // passes.
            final int[] lastSheetTop = { 0 };

            decor.getViewTreeObserver().addOnGlobalLayoutListener(
                    new KeyboardLayoutListener(decor, visible, lastSheetTop,
                    kbRatioThreshold, sheetHeight, root));

        } catch (Exception | Error ex) {
            AppUtil.reportSafely("EEWGuidePopup：接不到鍵盤的消息（說明頁照常）", ex);
        }
    }
}
