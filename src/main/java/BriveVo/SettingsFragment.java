/*
 * Runs the app's settings screen. onViewCreated looks up the switches and rows, wires each row to
 * a numbered SettingsActionRunnable or toggle listener, and fills one-time values such as the
 * permission badge, the version text and a cache-size task run off the main thread. Each resume
 * refreshes the earthquake warning lines, the notification-channel warning and the ad status,
 * registers the shared ad listener and binds the rewarded-ad row; onPause undoes that registration
 * and binding. While the fragment is resumed, updateAdStatus keeps the ad-free countdown live by
 * reposting refreshRunnable on mainHandler about once a second. onStart and onStop hide the
 * activity's ad banner and show it again.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.ads.AdUnitFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class SettingsFragment extends androidx.fragment.app.Fragment {
    /**
     * Order matters: onViewCreated finds a mode's index here and uses the same index into
     * themeModeLabels, and its loop assumes exactly three entries.
     */
    public static final String[] themeModes = {
            "system",
            "light",
            "dark"
    };

    /**
     * Parallel to themeModes, looked up by position, so both arrays must keep the same length and
     * order.
     */
    public static final String[] themeModeLabels = {
            "",
            "",
            ""
    };

    public android.widget.TextView textThemeModeValue;
    public MaterialSwitch switchShowAd;
    public MaterialSwitch switchBackgroundImage;
    public TextView textShowAdDesc;
    public RewardedSettingsView adBannerController;
    public TextView textStoreBadge;
    public TextView textCacheSize;
    /**
     * Raised only around programmatic setChecked calls in onViewCreated and updateAdStatus.
     * try/finally clears it again even if setChecked throws.
     */
    public boolean updatingSwitches = false;
    /**
     * Main-looper handler that holds the pending countdown tick. updateAdStatus and onPause both
     * remove refreshRunnable first, so at most one tick is queued.
     */
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Action code 0 of SettingsActionRunnable, posted by updateAdStatus as the delayed countdown
     * tick.
     */
    public final SettingsActionRunnable refreshRunnable = new SettingsActionRunnable(this, 0);
    /**
     * One instance is added in onResume and removed in onPause, so the remove matches the earlier
     * add.
     */
    public final SettingsAdListener adListener = new SettingsAdListener(this);
    /**
     * Captured in onViewCreated before onResume can recolor the earthquake description; restored
     * when there are no warnings. Stays 0 if that view is missing.
     */
    public int defaultDescColor;
    /**
     * Used by openStore; results arrive at the SettingsResultCallback registered in the
     * constructor.
     */
    public final ActivityResultLauncher<Intent> activityLauncher;

    /**
     * bg and fg are color resource ids, resolved through the badge's own context. Visibility 0
     * (VISIBLE) shows the badge even if it was hidden before.
     */
    public static void styleBadge(final TextView badge, final String text, final int bg, final int fg) {
        badge.setText((CharSequence)text);
        badge.setBackgroundTintList(ColorStateList.valueOf(badge.getContext().getColor(bg)));
        badge.setTextColor(badge.getContext().getColor(fg));
        badge.setVisibility(0);
    }

    public SettingsFragment() {
        // Registration is only allowed before the fragment is created.
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsResultCallback(this, 0));
    }

    // Inflates the settings layout.
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(SduiLayoutIds.fragment_settings, container, false);
    }

    // Stops the rewarded ad row, the ad listener and the countdown refresh.
    @Override
    public final void onPause() {
        // Null until onViewCreated has run.
        if (this.adBannerController != null) {
            this.adBannerController.attached = false;
            ((Handler) this.adBannerController.handler).removeCallbacks((TaskRunnable3) this.adBannerController.permutation);
            // Null if no binder was ever created, or if onResume cleared it after a binding
            // failure.
            final com.drameto.ads.AdButtonBinder binder = (com.drameto.ads.AdButtonBinder) this.adBannerController.adModel;
            if (binder != null) {
                binder.clickTracker.release();
            }
        }
        com.drameto.ads.RewardedAdController.listeners.remove(this.adListener);
        // Cancels any pending countdown tick. updateAdStatus also checks isResumed before
        // reposting.
        this.mainHandler.removeCallbacks(this.refreshRunnable);
        super.onPause();
    }

    // Refreshes the earthquake, notification and ad rows and starts the rewarded ad row.
    @Override
    public final void onResume() {
        super.onResume();
        final View root = this.getView();
        final Context ctx = this.getContext();
        // Both are null once the view is destroyed or the fragment is detached, so the whole
        // earthquake block is skipped.
        if (root != null && ctx != null) {
            final View lamp = root.findViewById(ViewIds.lamp_earthquake_setting);
            final TextView tvDesc1 = (TextView)root.findViewById(ViewIds.desc_earthquake_setting);
            final TextView tvDesc2 = (TextView)root.findViewById(ViewIds.desc_earthquake_setting_2);
            if (tvDesc1 != null && tvDesc2 != null) {
                try {
                    // Only the first two warning entries are shown. With three entries, the first
                    // goes to tvDesc1, the second to tvDesc2, and the third is not displayed.
                    final ArrayList<String> activeLevels = FeatureFlags.getPushStatus(ctx).getWarnings();
                    final int warnColor = ctx.getColor(ColorIds.settings_warn_minor);
                    // With no warnings, the first line returns to the color captured in
                    // onViewCreated and the second line is hidden (8 = GONE).
                    if (activeLevels.isEmpty()) {
                        tvDesc1.setText((CharSequence)"");
                        tvDesc1.setTextColor(this.defaultDescColor);
                        tvDesc2.setVisibility(8);
                    }
                    else {
                        tvDesc1.setText((CharSequence)activeLevels.get(0));
                        tvDesc1.setTextColor(warnColor);
                        if (activeLevels.size() > 1) {
                            tvDesc2.setText((CharSequence)activeLevels.get(1));
                            tvDesc2.setTextColor(warnColor);
                            tvDesc2.setVisibility(0);
                        }
                        else {
                            tvDesc2.setVisibility(8);
                        }
                    }
                    // Lamp uses the theme primary color when there are no warnings and the
                    // minor-warning color otherwise.
                    if (lamp != null) {
                        lamp.setBackgroundTintList(ColorStateList.valueOf(ctx.getColor(activeLevels.isEmpty() ? BriveVoResourceIds.md_theme_primary : ColorIds.settings_warn_minor)));
                    }
                }
                catch (final Exception | Error ignoredException) {}
            }
        }
        final View currentRoot = this.getView();
        if (currentRoot != null) {
            this.updateNotificationRow(currentRoot);
        }
        // Cancels any pending tick and reschedules it if a countdown is running.
        this.updateAdStatus();
        com.drameto.ads.RewardedAdController.addListener(this.adListener);
        final RewardedSettingsView controller = this.adBannerController;
        if (controller != null) {
            // requireContext would throw if the fragment were detached; during onResume it is
            // attached.
            final Context appContext = this.requireContext();
            controller.attached = true;
            try {
                // A failed init is swallowed, so binding the row is still attempted.
                com.drameto.ads.RewardedAdController.getInstance("").init(appContext);
            }
            catch (final Exception | Error ignoredException) {}
            try {
                com.drameto.ads.AdButtonBinder binder = (com.drameto.ads.AdButtonBinder) controller.adModel;
                // A binder is created once per controller and reused across resumes until a
                // failure below clears it.
                if (binder == null) {
                    binder = new com.drameto.ads.AdButtonBinder(com.drameto.ads.RewardedAdController.getInstance(""), this);
                    controller.adModel = binder;
                }
                final TextView titleView = (TextView) controller.observers;
                // Built-in title, replaced only when the ad unit file for the binder's unit id has
                // a non-null texts.title.
                String title = "\u770b\u5ee3\u544a\uff0c\u9650\u6642\u514d\u5ee3\u544a";
                try {
                    final AdUnitFile file = CacheInitializer.getAdUnit(binder.controller.unitId);
                    final AdUnitFile.Texts texts;
                    final String fileTitle;
                    if (file != null && (texts = file.texts) != null) {
                        fileTitle = texts.title;
                    }
                    else {
                        fileTitle = null;
                    }
                    if (fileTitle != null) {
                        title = fileTitle;
                    }
                }
                catch (final Exception | Error e) {
                    AdRuntime.logAdError("\u8b80\u4e0d\u5230\u5c0f\u6a94 \u21d2 \u7528\u5167\u5efa\u6a19\u984c", e);
                }
                titleView.setText(title);
                ((com.drameto.ads.AdButtonBinder) controller.adModel).bindView((View) controller.host, (SettingsActionRunnable) controller.activeItems);
            }
            catch (final Exception | Error e) {
                // Clearing adModel makes the next onResume build a new binder instead of reusing a
                // broken one.
                controller.adModel = null;
            }
            // Runs whether or not binding succeeded.
            controller.refresh();
        }
    }

    // Hides the activity's ad banner and pads the root above the system bars.
    @Override
    public final void onStart() {
        super.onStart();
        // Hidden for as long as the fragment is started; onStop reverses it.
        com.drameto.ads.AdBannerView2.setHiddenByActivity(this.getActivity(), true);
        final View root = this.getView();
        if (root != null && this.getActivity() != null) {
            int bottomInset = 0;
            try {
                final WindowInsets insets = this.getActivity().getWindow().getDecorView().getRootWindowInsets();
                if (insets != null) {
                    // Takes the bottom inset for the type mask 519 from the decor view's current
                    // insets.
                    bottomInset = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(519).bottom;
                }
            }
            catch (final Exception | Error e) {}
            // Replaces the bottom padding instead of adding to it. If insets are unavailable or
            // throw, the bottom padding becomes 0.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), bottomInset);
        }
    }

    // Shows the activity's ad banner again.
    @Override
    public final void onStop() {
        com.drameto.ads.AdBannerView2.setHiddenByActivity(this.getActivity(), false);
        super.onStop();
    }

    // Binds the settings rows once the view exists.
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Each lookup is null if the layout lacks that id; later code checks for null before use.
        this.switchBackgroundImage = (MaterialSwitch)view.findViewById(ViewIds.switch_background_image);
        this.switchShowAd = (MaterialSwitch)view.findViewById(ViewIds.switch_show_ad);
        this.textShowAdDesc = (TextView)view.findViewById(ViewIds.text_show_ad_desc);
        this.textThemeModeValue = (android.widget.TextView)view.findViewById(ViewIds.text_theme_mode_value);
        this.textStoreBadge = (TextView)view.findViewById(ViewIds.text_store_badge);
        this.textCacheSize = (TextView)view.findViewById(ViewIds.text_cache_size);
        // Built once per view with action 7. onResume and onPause only toggle it and rebind it.
        this.adBannerController = new RewardedSettingsView(view, new SettingsActionRunnable(this, 7));
        final TextView tvDesc = (TextView)view.findViewById(ViewIds.desc_earthquake_setting);
        if (tvDesc != null) {
            this.defaultDescColor = tvDesc.getCurrentTextColor();
        }
        final View rowShowAd = view.findViewById(ViewIds.row_show_ad);
        final MaterialSwitch showAdSwitch = this.switchShowAd;
        final SettingsSwitchAction showAdCallback = new SettingsSwitchAction(this, 1);
        // The row click (SwitchToggleListener code 5) toggles the switch, so all work flows
        // through the switch's SettingsToggleListener, which wraps callback code 1. Both views
        // must exist, or neither listener is set.
        if (rowShowAd != null && showAdSwitch != null) {
            showAdSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 3, showAdCallback));
            rowShowAd.setOnClickListener(new SwitchToggleListener(showAdSwitch, 5));
        }
        final View rowBackgroundImage = view.findViewById(ViewIds.row_background_image);
        final MaterialSwitch backgroundImageSwitch = this.switchBackgroundImage;
        final SettingsSwitchAction backgroundImageCallback = new SettingsSwitchAction(this, 2);
        if (rowBackgroundImage != null && backgroundImageSwitch != null) {
            backgroundImageSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 3, backgroundImageCallback));
            rowBackgroundImage.setOnClickListener(new SwitchToggleListener(backgroundImageSwitch, 5));
        }
        // Each row gets its own SettingsActionRunnable code. bindRow skips rows missing from the
        // layout.
        this.bindRow(view, ViewIds.row_earthquake_setting, new SettingsActionRunnable(this, 11));
        this.bindRow(view, ViewIds.row_notification_alerts, new SettingsActionRunnable(this, 12));
        this.bindRow(view, ViewIds.row_go_purchases, new SettingsActionRunnable(this, 1));
        this.bindRow(view, ViewIds.row_review, new SettingsActionRunnable(this, 2));
        this.bindRow(view, ViewIds.row_email, new SettingsActionRunnable(this, 3));
        this.bindRow(view, ViewIds.row_eula, new SettingsActionRunnable(this, 4));
        this.bindRow(view, ViewIds.row_privacy, new SettingsActionRunnable(this, 5));
        this.bindRow(view, ViewIds.row_share, new SettingsActionRunnable(this, 8));
        this.bindRow(view, ViewIds.row_clear_cache, new SettingsActionRunnable(this, 9));
        this.bindRow(view, ViewIds.row_check_permissions, new SettingsActionRunnable(this, 10));
        // Counts ungranted permissions other than APP_VERSION_CHECK: type 1 counts as danger, type
        // 2 as warn, other types are ignored. For example, 1 danger and 2 warn give "3" in danger
        // colors, 0 danger and 2 warn give "2" in warn colors, and none hides the badge.
        final TextView badgePerm = (TextView)view.findViewById(ViewIds.badge_check_permissions);
        if (badgePerm != null) {
            int dangerCount = 0;
            int warnCount = 0;
            boolean counted = false;
            try {
                final ArrayList<PermissionItem> items = PermissionRepository.buildPermissionItems(this.requireContext());
                for (final PermissionItem it : items) {
                    if (!it.isGranted && it.group != PermissionType.APP_VERSION_CHECK) {
                        if (it.type == 1) {
                            ++dangerCount;
                        }
                        else if (it.type == 2) {
                            ++warnCount;
                        }
                    }
                }
                counted = true;
            }
            catch (final Exception e) {
                badgePerm.setVisibility(8);
            }
            if (counted) {
                final int total = warnCount + dangerCount;
                if (total == 0) {
                    badgePerm.setVisibility(8);
                }
                else if (dangerCount > 0) {
                    // Appending "" turns the total into a string.
                    styleBadge(badgePerm, total + "", ColorIds.settings_badge_danger_bg, ColorIds.settings_badge_danger_text);
                }
                else {
                    styleBadge(badgePerm, total + "", ColorIds.settings_badge_warn_bg, ColorIds.settings_badge_warn_text);
                }
            }
        }
        this.updateNotificationRow(view);
        final View rowTheme = view.findViewById(ViewIds.row_theme_mode);
        // The theme row and its divider are hidden. The label below is still set on
        // textThemeModeValue.
        if (rowTheme != null) {
            rowTheme.setVisibility(8);
            final View divTheme = view.findViewById(ViewIds.divider_theme_mode);
            if (divTheme != null) {
                divTheme.setVisibility(8);
            }
        }
        final TextView tvVer = (TextView)view.findViewById(ViewIds.text_version);
        if (tvVer != null && this.getContext() != null) {
            final Context c = this.requireContext();
            // Displays as name followed by code in parentheses; for example, name 2.1 and code 21
            // give "2.1 (21)".
            tvVer.setText((CharSequence)(AppInfo.getVersionName(c) + " (" + AppInfo.getVersionCode(c) + ")"));
        }
        if (this.textCacheSize != null && this.getContext() != null) {
            // Passes the application context, not the fragment's, to the task run on the primary
            // executor under the given tag.
            final Context contextAppContext = this.requireContext().getApplicationContext();
            final TaskRunnable6 taskRunnable6 = new TaskRunnable6(this, 8, contextAppContext);
            AppUtil.runOnPrimaryExecutor(taskRunnable6, "SettingsSheet.refreshCacheSize");
        }
        view.findViewById(ViewIds.group_debug);
        // Despite the local name, this is the background-image switch, set from the user's
        // show-background-image setting.
        final MaterialSwitch analyticsSwitch = this.switchBackgroundImage;
        final boolean enabled = EewHistoryRepository.getInstance().isShowBackgroundImageByUser();
        if (analyticsSwitch != null) {
            this.updatingSwitches = true;
            try {
                analyticsSwitch.setChecked(enabled);
            }
            finally {
                this.updatingSwitches = false;
            }
        }
        this.updateAdStatus();
        if (this.textThemeModeValue != null) {
            // idx stays 0 if no entry matches. With "dark", the loop stops at i = 2.
            String mode = "dark";
            int idx = 0;
            for (int i = 0; i < 3; ++i) {
                if (themeModes[i].equals(mode)) {
                    idx = i;
                    break;
                }
            }
            this.textThemeModeValue.setText((CharSequence)themeModeLabels[idx]);
        }
    }

    /**
     * Cancels the pending tick, then reads the ad-free end time in epoch milliseconds and
     * refreshes the show-ad switch, its description and the store badge. It reschedules itself
     * only while a countdown is running and the fragment is resumed.
     */
    public final void updateAdStatus() {
        this.mainHandler.removeCallbacks(this.refreshRunnable);
        final long now = System.currentTimeMillis();
        // Stays 0 if reading the end time fails, which means no countdown and no reschedule.
        long until = 0L;
        try {
            final HashMap map = com.drameto.ads.RewardedAdController.cache;
            until = RewardStore.getAdFreeUntil();
        }
        catch (final Exception | Error ignoredException) {}
        final boolean uiWant = LocalSettings.isLfaulEnabled();
        final boolean entLfaul = PurchaseManager.isAdRewardActive();
        if (this.switchShowAd != null) {
            this.updatingSwitches = true;
            try {
                // Checked state follows PurchaseManager.isAdRewardActive, not the local setting
                // read into uiWant.
                this.switchShowAd.setChecked(entLfaul);
            }
            finally {
                this.updatingSwitches = false;
            }
        }
        if (this.textShowAdDesc != null) {
            final String desc;
            if (now < until) {
                // Rounds the remaining time up to whole seconds: 1500 ms left gives (1500 + 999) /
                // 1000 = 2. The parts passed on are hours, minutes mod 60 and seconds mod 60; 3725
                // s gives 1, 2 and 5.
                final long rem = Math.max(0L, (until - now + 999L) / 1000L);
                desc = "\u9650\u6642\u514d\u5ee3\u544a\uff0c\u5269 " + String.format(Locale.US, "", rem / 3600L, rem / 60L % 60L, rem % 60L);
            }
            else {
                // Outside a countdown, uiWant alone picks the description.
                desc = uiWant ? "\u5df2\u8cfc\u8cb7\u89e3\u9664\u5ee3\u544a\u6388\u6b0a\uff0c\u53ef\u95dc\u9589" : "";
            }
            this.textShowAdDesc.setText((CharSequence)desc);
        }
        if (this.textStoreBadge != null) {
            String badge = "";
            // The badge stays neutral unless the purchase status reports ads unlocked. An
            // exception while reading also leaves it neutral.
            boolean active = false;
            try {
                final PurchaseStatus status = LocalSettings.getPurchaseStatus();
                if (status.isAdUnlocked()) {
                    active = true;
                    badge = ((status.getPurchaseType() == PurchaseStatus.PurchaseType.PERMANENT) ? "" : "");
                }
            }
            catch (final Exception ignoredException2) {}
            // styleBadge always makes the badge visible, whatever text it gets.
            styleBadge(this.textStoreBadge, badge, active ? ColorIds.settings_badge_active_bg : ColorIds.settings_badge_neutral_bg, active ? ColorIds.settings_badge_active_text : ColorIds.settings_badge_neutral_text);
        }
        // Tick the countdown again on the next second boundary.
        if (now < until && isResumed()) {
            // Waits for the rest of the current second, with a floor of 50 ms. For example, 2300
            // ms left gives 300 ms, 2020 ms left gives 20, raised to 50, and exactly 2000 ms left
            // gives 0, also raised to 50.
            final long delay = Math.min(1000L, Math.max(50L, (until - now) % 1000L));
            this.mainHandler.postDelayed(this.refreshRunnable, delay);
        }
    }

    /**
     * Does nothing when detached. The extras tell the store screen where it was opened from and
     * whether to scroll to the rewarded section.
     */
    public final void openStore(final String source, final boolean focusRewarded) {
        final Context ctx = this.getContext();
        if (ctx == null) {
            return;
        }
        final Intent intent = new Intent(ctx, KNYStoreActivity.class).putExtra("kny_store_source", source).putExtra("kny_store_scroll_rewarded", focusRewarded);
        this.activityLauncher.launch(intent, null);
    }

    /**
     * Resets the description text and color on every call. The warning line shows the channel
     * count only when it is positive and is hidden for zero or below. Any exception leaves the row
     * as it was.
     */
    public final void updateNotificationRow(final View root) {
        final TextView tvDesc = (TextView)root.findViewById(ViewIds.text_notification_alerts_desc);
        final TextView tvWarn = (TextView)root.findViewById(ViewIds.text_notification_alerts_warn);
        if (tvDesc == null || tvWarn == null) {
            return;
        }
        try {
            final Context ctx = this.getContext();
            if (ctx == null) {
                return;
            }
            tvDesc.setText((CharSequence)"\u8981\u6536\u54ea\u4e9b\u6d88\u606f\u3001\u600e\u9ebc\u63d0\u9192");
            tvDesc.setTextColor(ctx.getColor(ColorIds.settings_desc));
            final int count = AppUtils3.countAvailableChannels(ctx);
            if (count <= 0) {
                tvWarn.setVisibility(8);
            }
            else {
                tvWarn.setText((CharSequence)("" + count + ""));
                tvWarn.setVisibility(0);
            }
        }
        catch (final Exception | Error ex) {}
    }

    /**
     * Rows missing from the layout are skipped. RowClickListener gets the fragment, the action and
     * the row id.
     */
    public final void bindRow(final View root, final int rowId, final Runnable action) {
        final View row = root.findViewById(rowId);
        if (row == null) {
            return;
        }
        row.setOnClickListener(new RowClickListener(this, action, rowId));
    }
}
