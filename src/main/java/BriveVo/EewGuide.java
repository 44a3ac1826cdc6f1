/*
 * Shows an EEW guide banner, and can close its popup, inside a host activity, using guide data
 * resolved once in the constructor. The constructor also subscribes a listener to Tracker. update
 * stores the latest arrival flag, intensity, origin time and event id, then calls showBanner.
 * showBanner checks the user switches and picks a matching rule. It then either hides the banner
 * or loads the rule's HTML into a WebView created on first use and sized in dp. dismiss sets a
 * flag that stops later redraws, unsubscribes, and tears down the dialog and banner. Most steps
 * catch Exception and Error, report them, and fall back to null data, a hidden banner or switches
 * assumed on, rather than throwing.
 */
package BriveVo;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

import java.util.HashSet;

public final class EewGuide {
    public final Activity activity;
    public final View view;
    public final GuideResult eewInfo;
    public final StartupFlagSupplier settings;
    public final EewGuideBanner bannerController;
    public final DeferredAction2 listener;
    /**
     * Holds "id|type" keys that were already logged, so each banner is reported as shown at most
     * once per phase for this instance.
     */
    public final HashSet shownKeys;
    public PromoConfigParser currentBanner;
    public EewGuidePopup dialogHolder;
    /**
     * Set only by dismiss and never cleared. Once it is true, showBanner returns at once.
     */
    public boolean dismissed;
    /**
     * Stays false until the first update, so showBanner draws nothing before any warning values
     * are stored.
     */
    public boolean hasData;
    public boolean arrived;
    /**
     * Starts as NaN and is replaced by the intensity passed to update.
     */
    public float intensity;
    public long originTime;
    public String eventId;

    /**
     * Resolves the guide data first. If that fails, the error is reported and eewInfo stays null,
     * which makes every later showBanner hide the banner. Registering the listener with Tracker
     * comes last, and a failure there is only reported.
     */
    public EewGuide(EEWActivity activity, FrameLayout bannerLayout, View titleView) {
        GuideResult info;
        try {
            System.currentTimeMillis();
            info = EewGuideCache.getInstance(activity).resolveGuide();
            System.currentTimeMillis();
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuide\uff1a\u8b80\u61c9\u8b8a\u6307\u5f15\u51fa\u932f \u21d2 \u4e0d\u51fa\u73fe", e);
            info = null;
        }
        StartupFlagSupplier settings = new StartupFlagSupplier();
        this.listener = new DeferredAction2(0, this);
        this.intensity = Float.NaN;
        this.shownKeys = new HashSet();
        this.activity = activity;
        this.view = titleView;
        TaskDispatcher callback = new TaskDispatcher(20, this);
        this.bannerController = new EewGuideBanner(activity, bannerLayout, callback);
        this.eewInfo = info;
        this.settings = settings;
        try {
            Tracker.listeners.add(this.listener);
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuide\uff1a\u63a5\u4e0d\u4e0a\u300c\u986f\u793a\u5ee3\u544a\u300d\u8b8a\u4e86\u7684\u901a\u77e5\uff08\u53ea\u5f71\u97ff\u4e2d\u9014\u8b8a\u4e86\u8981\u4e0d\u8981\u91cd\u6311\uff09", e);
        }
    }

    /**
     * Sets dismissed before the teardown so any showBanner that runs meanwhile does nothing.
     * Listener removal, dialog closing and banner destruction are guarded separately, so one
     * failure does not skip the rest.
     */
    public final void dismiss() {
        DeferredAction2 listener;
        this.dismissed = true;
        try {
            listener = this.listener;
            Tracker.listeners.remove(listener);
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("", e);
        }
        this.dismissDialog();
        try {
            this.bannerController.destroy();
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuide\uff1a\u6536\u6a6b\u5e45\u51fa\u932f", e);
        }
    }

    /**
     * All four values are stored before the redraw. If anything in the redraw throws, the banner
     * is hidden rather than left showing an old state.
     */
    public final void update(boolean isArrived, float intensity, long originTime, String eventId) {
        try {
            this.hasData = true;
            this.arrived = isArrived;
            this.intensity = intensity;
            this.originTime = originTime;
            this.eventId = eventId;
            this.showBanner();
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuide\uff1a\u66f4\u65b0\u61c9\u8b8a\u6307\u5f15\u51fa\u932f \u21d2 \u4e0d\u51fa\u73fe\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
            this.hideBanner();
        }
    }

    /**
     * dialogHolder is cleared even when dismissPopup throws, so the same popup is not dismissed a
     * second time.
     */
    public final void dismissDialog() {
        try {
            if (this.dialogHolder != null) {
                this.dialogHolder.dismissPopup();
            }
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuide\uff1a\u6536\u5f48\u7a97\u51fa\u932f", e);
        }
        this.dialogHolder = null;
    }

    public final void showBanner() {
        RuleMatch active;
        if (this.dismissed || !this.hasData) {
            return;
        }
        GuideResult info = this.eewInfo;
        // Without guide data no rule can match, so the current banner is forgotten and both the
        // popup and the banner are removed.
        if (info == null) {
            this.currentBanner = null;
            this.dismissDialog();
            this.hideBanner();
            return;
        }
        // Rules are matched by phase: "arrived" once update reported arrival, otherwise
        // "countdown".
        String type = this.arrived ? "arrived" : "countdown";
        int lvlIndex = IntensityLevels.indexOf(this.intensity);
        boolean guideLvl;
        try {
            EewPreferenceManager.getInstance().getClass();
            // Reads the master switch eew_guide_all, then the per-level switch eew_guide_<key>;
            // both default to true. An index outside 0..9 uses the fallback key, so for example
            // lvlIndex -1 reads settingKeys[fallbackIndex].
            if (SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_guide_all", true)) {
                String levelName = lvlIndex >= 0 && lvlIndex < 10 ? IntensityLevels.settingKeys[lvlIndex] : IntensityLevels.settingKeys[IntensityLevels.fallbackIndex];
                guideLvl = SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_guide_" + levelName, true);
            } else {
                guideLvl = false;
            }
        }
        catch (Exception | Error e) {
            // If the switches cannot be read, the guide is treated as enabled.
            AppUtil.reportSafely("EEWGuide\uff1a\u8b80\u4e0d\u5230\u61c9\u8b8a\u6307\u5f15\u958b\u95dc \u21d2 \u7576\u958b\u8457", e);
            guideLvl = true;
        }
        if (guideLvl) {
            boolean adVisible = this.isAdEnabled();
            // The rule lookup receives the guide data, the phase, the level index, the origin time
            // and the ad-reward status from isAdEnabled.
            active = CommonUtils.findMatchingAdRule(info.guideData, type, lvlIndex, this.originTime, adVisible);
            if (lvlIndex >= 0 && lvlIndex < 10) {
                String label = IntensityLevels.labels[lvlIndex];
            }
        } else {
            if (lvlIndex >= 0 && lvlIndex < 10) {
                String label = IntensityLevels.labels[lvlIndex];
            }
            active = null;
        }
        // A popup counts only when a holder, its dialog and a visible dialog all exist.
        boolean popupShowing = this.dialogHolder != null && this.dialogHolder.dialog != null && this.dialogHolder.dialog.isShowing();
        PromoConfigParser candidate = active != null ? active.matchedBanner : null;
        // state is 1 only when the guide is enabled and the matched banner has show set and
        // non-null HTML. Otherwise it is 2 if arrived with a popup showing, else 3. The switch
        // acts on StringUtils.ordinal(state), and any result other than 1 or 2 falls through to
        // drawing, which reads active.matchedBanner.
        int state = guideLvl && candidate != null && candidate.show && candidate.bannerHtml != null ? 1 : (this.arrived && popupShowing ? 2 : 3);
        switch (StringUtils.ordinal(state)) {
            case 2: {
                // This case forgets the banner, closes any popup and hides the banner.
                this.currentBanner = null;
                this.dismissDialog();
                this.hideBanner();
                return;
            }
            case 1: {
                // This case hides the banner but leaves any open popup in place.
                this.currentBanner = null;
                this.hideBanner();
                return;
            }
        }
        PromoConfigParser p = active.matchedBanner;
        this.currentBanner = p;
        String html = p.bannerHtml;
        String id = p.id;
        int height = p.bannerHeightDp;
        // The overlay takes taps only when the banner has a popup to open, either as HTML or as a
        // URL.
        boolean clickable = p.popupHtml != null || p.popupUrl != null;
        EewGuideBanner bannerController = this.bannerController;
        Activity activity = (Activity) bannerController.activity;
        FrameLayout bannerLayout = (FrameLayout) bannerController.container;
        // A missing web view only skips drawing; the shown-guide record below still runs.
        draw: {
            try {
                // The WebView, its client and a full-size click overlay are created once, on the
                // first draw, and then reused. If creation returns null, the banner is hidden and
                // drawing is skipped.
                if (((WebView) bannerController.webView) == null) {
                    EEWGuideWebClient client = new EEWGuideWebClient(null);
                    client.onLoadCallback = new TaskRunner(26, bannerController);
                    bannerController.webView = GuideWebView.create(activity, client);
                    if (((WebView) bannerController.webView) != null) {
                        ((WebView) bannerController.webView).setFocusable(false);
                        ((WebView) bannerController.webView).setVerticalScrollBarEnabled(false);
                        ((WebView) bannerController.webView).setHorizontalScrollBarEnabled(false);
                        bannerLayout.addView((WebView) bannerController.webView, new FrameLayout.LayoutParams(-1, -1));
                        bannerController.clickOverlay = new View(activity);
                        ((View) bannerController.clickOverlay).setContentDescription("");
                        ((View) bannerController.clickOverlay).setOnClickListener(new ButtonClickListener(9, bannerController));
                        // The overlay is added after the WebView, so in the FrameLayout it is
                        // drawn on top and receives the taps.
                        bannerLayout.addView((View) bannerController.clickOverlay, new FrameLayout.LayoutParams(-1, -1));
                    } else {
                        bannerController.hide();
                        break draw;
                    }
                }
                // HTML is reloaded only when it differs from what was loaded last, so repeated
                // updates with the same banner don't restart the page.
                if (!html.equals((String) bannerController.loadedHtml)) {
                    GuideWebView.loadHtml((WebView) bannerController.webView, html);
                    bannerController.loadedHtml = html;
                }
                if (bannerController.clickOverlay != null) {
                    ((View) bannerController.clickOverlay).setClickable(clickable);
                    ((View) bannerController.clickOverlay).setEnabled(clickable);
                }
                ViewGroup.LayoutParams lp = bannerLayout.getLayoutParams();
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. For example, 60 dp at density 2.0 gives
                // 120 px. The layout params are reapplied only when the height changes.
                int targetPx = Math.round(TypedValue.applyDimension(1, height, activity.getResources().getDisplayMetrics()));
                if (lp != null && lp.height != targetPx) {
                    lp.height = targetPx;
                    bannerLayout.setLayoutParams(lp);
                }
                // Visibility 0 is View.VISIBLE.
                bannerLayout.setVisibility(0);
            }
            catch (Exception | Error e) {
                AppUtil.reportSafely("EEWGuideBanner\uff1a\u6a6b\u5e45\u756b\u4e0d\u51fa\u4f86 \u21d2 \u6536\u8d77\u4f86\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
                bannerController.hide();
            }
        }
        try {
            // For example, id "b1" in the arrived phase gives "b1|arrived". HashSet.add returns
            // false for a repeat, so each banner and phase pair is logged once.
            String key = id + "|" + type;
            if (this.shownKeys.add(key)) {
                AnalyticsEvents.logGuideShown(this.eventId, id, type, info.configVersion);
            }
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuide\uff1a\u8a18\u300c\u61c9\u8b8a\u6307\u5f15\u51fa\u73fe\u300d\u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", e);
        }
    }

    public final void hideBanner() {
        try {
            this.bannerController.hide();
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuide\uff1a\u6536\u6a6b\u5e45\u51fa\u932f", e);
        }
    }

    /**
     * Asks PurchaseManager whether the ad reward is active. If that call fails, the error is
     * reported and the answer is true.
     */
    public final boolean isAdEnabled() {
        try {
            this.settings.getClass();
            return PurchaseManager.isAdRewardActive();
        }
        catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuide\uff1a\u554f\u4e0d\u5230\u300c\u986f\u793a\u5ee3\u544a\u300d\u21d2 \u7576\u958b\u8457", e);
            return true;
        }
    }

}
