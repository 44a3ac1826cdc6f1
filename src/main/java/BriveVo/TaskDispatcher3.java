/*
 * Serves as a LiveData Observer whose behaviour is chosen by kind, with the observed value and the
 * target cast to match. Kind 0 moves a DialogFragment's view into its dialog once a lifecycle
 * owner arrives; kind 1 applies a background's text color to an AdListView and rebinds its visible
 * rows; kind 2 picks which reminder, if any, a PermissionBannerView shows; any other kind hands a
 * color or reset task to AppUtil.runSafely. A kind that does not match the value or target fails
 * at the first cast with a ClassCastException.
 */
package BriveVo;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class TaskDispatcher3 implements Observer {

    /**
     * The values 0, 1 and 2 each pick their own branch; every other value takes the default
     * branch.
     */
    public final int kind;

    /**
     * The expected type depends on kind: DialogFragment for 0, AdListView for 1,
     * PermissionBannerView for 2 and CityForecastView otherwise.
     */
    public final Object target;

    public TaskDispatcher3(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (kind) {
            case 0: {
                final LifecycleOwner lifecycleHost = (LifecycleOwner) o;
                final DialogFragment fragment = (DialogFragment) target;
                // A null owner, or a fragment not showing as a dialog, leaves everything
                // unchanged.
                if (lifecycleHost != null && fragment.getShowsDialog()) {
                    final View view = fragment.requireView();
                    // The view must have no parent, because setContentView adds it to the dialog
                    // and a View cannot have two parents; a view already in a container goes to
                    // failIllegalState instead.
                    if (view.getParent() == null) {
                        if (fragment.getDialog() != null) {
                            if (FragmentManager.isLoggingEnabled(3)) {
                                Objects.toString(fragment.getDialog());
                            }
                            fragment.getDialog().setContentView(view);
                        }
                    } else {
                        MultiTypeHandler.failIllegalState("DialogFragment can not be attached to a container view");
                    }
                }
                return;
            }
            case 1: {
                final BackgroundImageData backgroundData = (BackgroundImageData) o;
                final AdListView adListView = (AdListView) target;
                final int initialMode = AdListView.EVENT_DATE_CODE;
                Objects.toString(backgroundData);
                // Without a background image or text color, the foreground color is reset;
                // otherwise the color only goes into the adapter's tintColor, and only when an
                // adapter exists.
                if (backgroundData == null || !backgroundData.hasBackgroundImage() || backgroundData.getTextColor() == null) {
                    adListView.resetForegroundColor();
                } else {
                    final Integer color = backgroundData.getTextColor();
                    Integer.toHexString(color);
                    final QuakeReportAdapter2 adapter = adListView.adapter;
                    if (adapter != null) {
                        adapter.tintColor = color;
                        String.format("#%08X", color);
                    }
                }
                if (adListView.recyclerView != null && adListView.adapter != null) {
                    try {
                        // The layout manager is assumed to be linear; a failed cast or any other
                        // exception while rebinding is swallowed.
                        final LinearLayoutManager layoutManager = (LinearLayoutManager) adListView.recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            final int first = layoutManager.findFirstVisibleItemPosition();
                            final int last = layoutManager.findLastVisibleItemPosition();
                            // Only the visible range is rebound: first 3 and last 7 give
                            // notifyItemRangeChanged(3, 5); -1 from either means there is no
                            // visible row, so nothing is notified.
                            if (first != -1 && last != -1) {
                                adListView.adapter.notifyItemRangeChanged(first, last - first + 1);
                            }
                        }
                        return;
                    } catch (final Exception ex) {
                        // refreshing the visible rows is best effort
                    }
                    return;
                }
                return;
            }
            case 2: {
                final PermissionStatusData reminderState = (PermissionStatusData) o;
                Objects.toString(reminderState);
                // A null state leaves the banner as it is, and muted entries are not pruned.
                if (reminderState == null) {
                    return;
                }
                final List weakReminders = reminderState.recommended;
                final List requiredReminders = reminderState.required;
                final PermissionBannerView controller = (PermissionBannerView) target;
                final ActivityRef context = controller.host;
                // Drops muted permissions that no current reminder list or alert key reports any longer, and
                // persists the set only when retainAll actually removed something.
                final Set mutedPermissions = PermissionBannerView.getMutedPermissions();
                if (!mutedPermissions.isEmpty()) {
                    // For example, with A and B muted and only A still required, the set shrinks
                    // to A and "A" is stored under MUTED_PERMISSIONS; if every muted entry is
                    // still reported, nothing is written.
                    final Set set = new HashSet<>();
                    set.addAll(requiredReminders);
                    set.addAll(weakReminders);
                    set.add("EEW_ALERT_OFF_2026103121");
                    set.add("EEW_CANNOT_RECEIVE_2026103121");
                    final AppUpdateInfo currentFcmState = AppUpdateInfo.fetch(context.activity);
                    // Update tags protect muted entries only while an update is available.
                    if (currentFcmState.updateAvailable) {
                        set.addAll(currentFcmState.getUpdateTags());
                    }
                    if (mutedPermissions.retainAll(set)) {
                        final String string = String.join(",", mutedPermissions);
                        SettingsStore.getInstanceIfInitialized("local_app_setting").putString("MUTED_PERMISSIONS", (string == null) ? "" : string);
                        mutedPermissions.toString();
                    }
                }
                // The update state is fetched again here, after pruning. Candidates are then tried
                // in a fixed order: a required update, required reminders, an EEW alert problem,
                // an optional update and recommended reminders. Each needs the banner not already
                // visible and its items not all muted; the first one that qualifies is rendered,
                // shown and ends the method, and if none does the banner is hidden.
                final AppUpdateInfo fcmState = AppUpdateInfo.fetch(context.activity);
                if (fcmState.updateAvailable && fcmState.required && !PermissionBannerView.bannerVisible
                        && !PermissionBannerView.allMuted(fcmState.getUpdateTags())) {
                    Objects.toString(fcmState.getUpdateTags());
                    controller.isUpdate = true;
                    controller.mode = 1;
                    controller.items = fcmState.getUpdateTags();
                    controller.updateInfo = fcmState;
                    // The two required cases render with true; every later case renders with
                    // false.
                    controller.render(true);
                    controller.show();
                    return;
                }
                if (reminderState.hasRequired && !PermissionBannerView.bannerVisible
                        && !PermissionBannerView.allMuted(requiredReminders)) {
                    Objects.toString(requiredReminders);
                    controller.isUpdate = false;
                    controller.mode = 1;
                    // A copy is stored rather than the state's own list.
                    controller.items = new ArrayList<>(requiredReminders);
                    controller.render(true);
                    controller.show();
                    return;
                }
                else {
                    // The EEW push status: alertEnabled is EEW on, sirenEnabled earthquake reports on,
                    // popupEnabled a failed push registration, source the device readiness.
                    final EarthquakeAlert alertSettings = FeatureFlags.getPushStatus(context.activity);
                    final boolean primaryEnabled = alertSettings.alertEnabled;
                    // 1: no alert reminder, 5: cannot receive alerts, others: alerts off
                    int n = 3;
                    // Tracing the branches: alertEnabled and sirenEnabled both false give 2; with
                    // alertEnabled true and popupEnabled false, notifyEnabled and showPopup both
                    // false give 4, notifyEnabled true gives 1, and notifyEnabled false with
                    // showPopup true keeps 3; when none of the three tests in this condition
                    // holds, n is 5.
                    if ((!primaryEnabled && !alertSettings.sirenEnabled) || !alertSettings.popupEnabled
                            || !((ChineseDate) alertSettings.source).hasSpecialDay()) {
                        if (!primaryEnabled) {
                            n = 2;
                        } else {
                            final boolean alertOn = alertSettings.notifyEnabled;
                            if (!alertOn && !alertSettings.showPopup) {
                                n = 4;
                            } else if (alertOn) {
                                n = 1;
                            }
                        }
                    } else {
                        n = 5;
                    }
                    // Mode 1 skips this candidate; mode 5 uses the cannot-receive key and modes 2
                    // to 4 use the alert-off key, both for the mute check and as the single item
                    // shown.
                    if (n != 1 && !PermissionBannerView.bannerVisible) {
                        final String s2 = "EEW_ALERT_OFF_2026103121";
                        if (!PermissionBannerView.allMuted(Collections.singletonList((n == 5) ? "EEW_CANNOT_RECEIVE_2026103121" : "EEW_ALERT_OFF_2026103121"))) {
                            MessageUtils.reminderModeName(n);
                            controller.isUpdate = false;
                            controller.mode = n;
                            controller.items = Collections.singletonList((n == 5) ? "EEW_CANNOT_RECEIVE_2026103121" : s2);
                            controller.render(false);
                            controller.show();
                            return;
                        }
                    }
                    // Reached only when the EEW candidate did not show.
                    if (fcmState.updateAvailable && !fcmState.required && !PermissionBannerView.bannerVisible
                            && !PermissionBannerView.allMuted(fcmState.getUpdateTags())) {
                        Objects.toString(fcmState.getUpdateTags());
                        controller.isUpdate = true;
                        controller.mode = 1;
                        controller.items = fcmState.getUpdateTags();
                        controller.updateInfo = fcmState;
                        controller.render(false);
                        controller.show();
                        return;
                    }
                    // Recommended reminders are not shown, and the banner is hidden instead, when
                    // it is already visible or all of them are muted.
                    if (reminderState.hasRecommended) {
                        if (PermissionBannerView.bannerVisible) {
                            controller.hide();
                        }
                        else if (PermissionBannerView.allMuted(weakReminders)) {
                            controller.hide();
                        }
                        else {
                            Objects.toString(weakReminders);
                            controller.isUpdate = false;
                            controller.mode = 1;
                            controller.items = new ArrayList<>(weakReminders);
                            controller.render(false);
                            controller.show();
                        }
                        return;
                    }
                    // Reached when no candidate applies and there are no recommended reminders.
                    controller.hide();
                    return;
                }
            }
            default: {
                final BackgroundImageData backgroundData2 = (BackgroundImageData) o;
                final int pageIndex = CityForecastView.DEFAULT_LAYOUT_MODE;
                Thread.currentThread().getName();
                Objects.toString(backgroundData2);
                if (backgroundData2 != null) {
                    backgroundData2.hasBackgroundImage();
                    if (backgroundData2.getTextColor() != null) {
                        String.format("#%08X", backgroundData2.getTextColor());
                    }
                }
                // A background image with a text color hands TaskRunnable6 (kind 15), carrying
                // this observer and the color, to AppUtil.runSafely; any other value, null
                // included, hands over CityPageRunnable (kind 3) for the target view instead,
                // under the same label.
                if (backgroundData2 != null && backgroundData2.hasBackgroundImage() && backgroundData2.getTextColor() != null) {
                    final Integer textColor = backgroundData2.getTextColor();
                    String.format("%08X", textColor);
                    AppUtil.runSafely(new TaskRunnable6(this, 15, textColor), "TodayTomorrowPageView.backgroundObserver");
                    return;
                }
                if (backgroundData2 != null) {
                    backgroundData2.hasBackgroundImage();
                }
                if (backgroundData2 != null) {
                    backgroundData2.getTextColor();
                }
                // The target is cast only on this path; the color path gives the runnable this
                // observer rather than the view.
                final CityForecastView cityForecastView = (CityForecastView) target;
                AppUtil.runSafely(new CityPageRunnable(cityForecastView, 3), "TodayTomorrowPageView.backgroundObserver");
                return;
            }
        }
    }
}
